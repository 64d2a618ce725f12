/*
 * Calendar screen. It sizes the top bar to a twelfth of the screen height and sets up a
 * CustomCalendarView with Monday as the first day and without days from neighbouring months.
 * Picking a date or changing the month shows it in a short toast. ColorDecorator greys out days
 * earlier than the current moment, using toCalendar to compare each cell's Date.
 */
package com.welvivio.denetim2;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.stacktips.view.CalendarListener;
import com.stacktips.view.CustomCalendarView;
import com.stacktips.view.DayDecorator;
import com.stacktips.view.DayView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import maes.tech.intentanim.CustomIntent;

public class takvim extends AppCompatActivity {

    CustomCalendarView calendarView;
    RelativeLayout ustbar;
    int width1,height1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takvim);
        //animasyon türü
        CustomIntent.customType(this, "left-to-right");
        //ekran boyutu
        WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        width1 = metrics.widthPixels;
        height1 = metrics.heightPixels;

        ustbar=findViewById(R.id.ustbar);
        ViewGroup.LayoutParams params1=ustbar.getLayoutParams();
        // A twelfth of the full screen height, for example 1920 px gives a 160 px bar.
        params1.height=height1/12;
        ustbar.setLayoutParams(params1);

        calendarView=findViewById(R.id.calendar_view);

        final Calendar currentCalendar =Calendar.getInstance(Locale.getDefault());
        calendarView.setFirstDayOfWeek(Calendar.MONDAY);
        calendarView.setShowOverflowDate(false);
        calendarView.refreshCalendar(currentCalendar);

        calendarView.setCalendarListener(new CalendarListener() {
            @Override
            public void onDateSelected(Date date) {
                // Day-month-year with a four-digit year, in the device's default locale.
                SimpleDateFormat df=new SimpleDateFormat("dd-MM-yyyy");
                Toast.makeText(takvim.this, df.format(date), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onMonthChanged(Date date) {
                SimpleDateFormat df=new SimpleDateFormat("MM-yyyy");
                Toast.makeText(takvim.this, df.format(date), Toast.LENGTH_SHORT).show();
            }
        });

        List<DayDecorator> decorators=new ArrayList<>();
        decorators.add(new ColorDecorator());
        calendarView.setDecorators(decorators);
        // Drawn again after the decorator list is set, so the grey colouring reaches the cells.
        calendarView.refreshCalendar(currentCalendar);
    }

    //geçmiş günleri gri boyar
    private class ColorDecorator implements DayDecorator
    {

        @Override
        public void decorate(DayView cell) {
            // The comparison uses the current moment including time of day, not just the date.
            if(toCalendar(cell.getDate()).compareTo(Calendar.getInstance())==-1)
            {
                cell.setBackgroundColor(Color.parseColor("#a9afb9"));
            }
            Log.d("renkgünler", String.valueOf(cell.getDate()));
        }
    }
    /**
     * Wraps a Date in a Calendar in the default time zone, so Calendar's compareTo can be used.
     */
    public static Calendar toCalendar(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }
}
