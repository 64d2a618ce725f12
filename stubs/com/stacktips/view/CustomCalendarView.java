// Stand-in for the month calendar library's view (com.stacktips.view.CustomCalendarView), which is
// not served here: a month grid of DayView cells that starts on the given first weekday, can hide
// the days of the months before and after, runs the decorators on every refresh, and reports a
// tapped day and a month change made with its own previous and next controls.
package com.stacktips.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CustomCalendarView extends LinearLayout {

    private static final int WEEKS = 6;

    private final TextView title;
    private final List<DayView> cells = new ArrayList<>();
    private Calendar month = Calendar.getInstance();
    private int firstDayOfWeek = Calendar.SUNDAY;
    private boolean showOverflowDate = true;
    private List<DayDecorator> decorators = new ArrayList<>();
    private CalendarListener listener;

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> changeMonth(-1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> changeMonth(1));
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        header.addView(next);
        addView(header);

        for (int week = 0; week < WEEKS; week++) {
            LinearLayout row = new LinearLayout(context);
            for (int day = 0; day < 7; day++) {
                DayView cell = new DayView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 16, 0, 16);
                cell.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onDateSelected(((DayView) v).getDate());
                    }
                });
                cells.add(cell);
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row);
        }
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public void setShowOverflowDate(boolean showOverflowDate) {
        this.showOverflowDate = showOverflowDate;
    }

    public void setDecorators(List<DayDecorator> decorators) {
        this.decorators = decorators;
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    public void refreshCalendar(Calendar calendar) {
        month = (Calendar) calendar.clone();
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));

        // The grid starts on the last firstDayOfWeek on or before the 1st of the month, at midnight.
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DATE, -((day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7));

        for (DayView cell : cells) {
            boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
            cell.setDate(day.getTime());
            cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            cell.setTextColor(inMonth ? Color.BLACK : Color.GRAY);
            cell.setBackgroundColor(Color.TRANSPARENT);
            cell.setVisibility(inMonth || showOverflowDate ? View.VISIBLE : View.INVISIBLE);
            for (DayDecorator decorator : decorators) {
                decorator.decorate(cell);
            }
            day.add(Calendar.DATE, 1);
        }
    }

    private void changeMonth(int by) {
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, by);
        refreshCalendar(month);
        if (listener != null) {
            listener.onMonthChanged(month.getTime());
        }
    }
}
