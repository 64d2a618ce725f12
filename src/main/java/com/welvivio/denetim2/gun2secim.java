/*
 * Collects a second date and time interval: a start and end date, a start and end time of day, and
 * the weekdays it covers. It then stores them in the "paylas" preferences under keys beginning
 * "aralık2". The start-date picker is bounded by the first interval's stored end date. Each end
 * picker is seeded and bounded by the start value just chosen, which the dialog callbacks leave in
 * shared fields. Saving checks that every field is filled, commits, and opens either the final
 * settings screen or the third-interval screen, depending on the stored interval count. A
 * RESULT_OK from that screen is passed back up and closes this one.
 */
package com.welvivio.denetim2;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welvivio.denetim2.views.sonAyarlar.Sonayarlar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Calendar;

import maes.tech.intentanim.CustomIntent;

public class gun2secim extends AppCompatActivity {

    RelativeLayout ustbar;
    /**
     * Screen size in pixels, measured in onCreate and used to size the top bar and the logo.
     */
    int
            height1,
            width1;

    AdView mAdView;

    ImageView img_logo;

    /**
     * Lets the anonymous listeners below reach the activity, since `this` inside them is the
     * listener.
     */
    Context context=this;

    Button
            btn_tarih1,
            btn_tarih2,
            btn_saat1,
            btn_saat2,
            btn_kaydet;

    EditText
            et_tarih1,
            et_tarih2,
            et_saat1,
            et_saat2;

    TextView
            tv_ust,
            tv_soru1,
            tv_soru2,
            tv_soru3;

    CheckBox
            check_pzt,
            check_sal,
            check_crs,
            check_prs,
            check_cum,
            check_cts,
            check_paz;

    int hangigunseciminde=1;
    /**
     * Copy of the chosen start date and time. The end-date and end-time pickers read it to seed
     * and limit themselves. The month is 0-based, as DatePicker delivers it.
     */
    int aragun, araay, arayil, arasaat, aradakika;
    /**
     * Start values that are written on save. The month stays 0-based, so May is stored as 4.
     */
    int başlangıçgün,başlangıçay, başlangıçyıl, başlangıçsaat, başlangıçdakika;
    /**
     * End values, all 0 until an end is picked. An end time of 00:00 is stored here as 23:59.
     */
    int bitişgün, bitişay,bitişyıl, bitişsaat, bitişdakika;
    /**
     * Weekday flags (1 for checked, 0 for not). They are filled only when the save button is
     * pressed.
     */
    int pzt, sal, çrş, prş, cum, cts,paz;

    Typeface tf1,tf2,tf3;

    SharedPreferences prefs;
    /**
     * Interval count read from preferences. It picks the save button label and the screen opened
     * after saving.
     */
    int aralıksayısı=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gun2secim);
        CustomIntent.customType(gun2secim.this,"left-to-right");

        // Reads the count from the same preferences file that the save button writes to.
        prefs= this.getSharedPreferences("paylas",MODE_PRIVATE);
        aralıksayısı=prefs.getInt("aralıksayısı",0);

        final Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        width1=metrics.widthPixels;
        height1=metrics.heightPixels;

        ustbar=findViewById(R.id.ustbar);
        ViewGroup.LayoutParams layoutParams=ustbar.getLayoutParams();
        // Top bar height is one twelfth of the screen height, so a 1920 px tall screen gives 160
        // px.
        layoutParams.height=height1/12;
        ustbar.setLayoutParams(layoutParams);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        img_logo=findViewById(R.id.imageView3);
        img_logo.setVisibility(View.GONE);
        // The logo is hidden above but still loaded as a square a fifth of the screen wide, e.g.
        // 216 px on a 1080 px screen.
        Picasso.get().load(R.drawable.logo).resize(width1/5,width1/5).into(img_logo);

        et_tarih1=findViewById(R.id.editText);
        et_tarih2=findViewById(R.id.editText2);
        et_saat1=findViewById(R.id.editText3);
        et_saat2=findViewById(R.id.editText4);

        btn_tarih1=findViewById(R.id.button);
        btn_tarih2=findViewById(R.id.button2);
        btn_saat1=findViewById(R.id.button3);
        btn_saat2=findViewById(R.id.button4);

        btn_kaydet=findViewById(R.id.button6);

        tv_ust=findViewById(R.id.textView);
        tv_soru1=findViewById(R.id.textView2);
        tv_soru2=findViewById(R.id.textView4);
        tv_soru3=findViewById(R.id.textView7);

        check_pzt=findViewById(R.id.checkBox6);
        check_sal=findViewById(R.id.checkBox5);
        check_crs=findViewById(R.id.checkBox8);
        check_prs=findViewById(R.id.checkBox9);
        check_cum=findViewById(R.id.checkBox);
        check_cts=findViewById(R.id.checkBox7);
        check_paz=findViewById(R.id.checkBox10);

        // The text fields are read-only, so only the pickers fill them. The save checks treat an
        // empty field as "not picked yet".
        et_tarih1.setEnabled(false);
        et_tarih2.setEnabled(false);
        et_saat1.setEnabled(false);
        et_saat2.setEnabled(false);

        // With more than one interval the label offers to continue; otherwise it offers to finish.
        if(aralıksayısı>1){ btn_kaydet.setText("Kaydet ve İlerle");}else{ btn_kaydet.setText("Kaydet ve Bitir");}

        tf1= Typeface.createFromAsset(this.getAssets(),"fonts/antipastolight.ttf");
        tf2= Typeface.createFromAsset(this.getAssets(),"fonts/antipastoregular.ttf");
        tf3= Typeface.createFromAsset(this.getAssets(),"fonts/bloggerlight.otf");

        tv_ust.setTypeface(tf2);
        tv_soru1.setTypeface(tf2);
        tv_soru2.setTypeface(tf2);
        tv_soru3.setTypeface(tf2);

        btn_kaydet.setTypeface(tf2);
        btn_saat1.setTypeface(tf2);
        btn_saat2.setTypeface(tf2);
        btn_tarih1.setTypeface(tf2);
        btn_tarih2.setTypeface(tf2);

        et_tarih1.setTypeface(tf3);
        et_tarih2.setTypeface(tf3);
        et_saat1.setTypeface(tf3);
        et_saat2.setTypeface(tf3);

        check_pzt.setTypeface(tf2); check_sal.setTypeface(tf2); check_crs.setTypeface(tf2); check_prs.setTypeface(tf2); check_cum.setTypeface(tf2); check_cts.setTypeface(tf2);check_paz.setTypeface(tf2);


        btn_tarih1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The new interval has to start after the first interval's stored end, so one day
                // is added. If those keys are missing, the defaults of 0 are used.
                int yil=prefs.getInt("aralık1bitişyıl",0);
                int ay=prefs.getInt("aralık1bitişay",0);
                int gün=prefs.getInt("aralık1bitişgün",0)+1;

                DatePickerDialog tarih = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        et_tarih1.setText(day+" "+aydegisimi(month)+" "+year);
                        // The ara copies feed the end-date picker. The başlangıç copies are the
                        // ones saved.
                        aragun=day;
                        araay=month;
                        arayil=year;
                        // The check below compares dates as year*10000 + month*100 + day with a
                        // 0-based month. For example, 9 May 2024 becomes 20240409. Before any end
                        // date is chosen the bitiş fields are 0, so the check clears the end field
                        // then too, which changes nothing because it is already empty.
                        başlangıçgün=day;
                        başlangıçay=month;
                        başlangıçyıl=year;
                        // An end date no longer after the start has to be picked again.
                        if(bitişyıl*10000+bitişay*100+bitişgün <= year*10000+month*100+day){et_tarih2.setText("");}
                    }
                }, yil, ay, gün);

                // The minimum date starts from now, so it keeps the current time of day. Calendar
                // is lenient by default, so a day past the month's end rolls over: day 31 + 1 in a
                // 31-day month becomes the 1st of the next month.
                Calendar min=Calendar.getInstance();
                min.set(Calendar.MONTH, ay);
                min.set(Calendar.DAY_OF_MONTH, gün);
                min.set(Calendar.YEAR, yil);
                tarih.getDatePicker().setMinDate(min.getTimeInMillis());

                tarih.setTitle("Tarih Seçiniz");
                // Passing the dialog as its own button listener keeps its built-in handling, so
                // only the positive button delivers a date to onDateSet.
                tarih.setButton(DialogInterface.BUTTON_POSITIVE,"Seç",tarih);
                tarih.setButton(DialogInterface.BUTTON_NEGATIVE,"İptal",tarih);
                tarih.show();
            }
        });

        btn_tarih2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end-date picker needs the start date, because it is seeded and bounded from
                // the ara fields.
                if(et_tarih1.getText().toString().equals("")){
                    Toast.makeText(gun2secim.this, "Önce başlangıç tarihini seçmelisiniz!", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Choosing an end date does not re-check it against the start. The minimum set
                    // below is what keeps it later than the start.
                    DatePickerDialog tarih = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            et_tarih2.setText(day+" "+aydegisimi(month)+" "+year);
                            bitişgün=day;
                            bitişay=month;
                            bitişyıl=year;
                        }
                    }, arayil, araay, aragun + 1);

                    Calendar min=Calendar.getInstance();
                    min.set(Calendar.MONTH, araay);
                    min.set(Calendar.DAY_OF_MONTH, aragun+1);
                    min.set(Calendar.YEAR, arayil);
                    // Setting the minimum one day after the start means the end date is always
                    // strictly later than the start date.
                    tarih.getDatePicker().setMinDate(min.getTimeInMillis());

                    tarih.setTitle("Tarih Seçiniz");
                    tarih.setButton(DialogInterface.BUTTON_POSITIVE, "Seç", tarih);
                    tarih.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", tarih);
                    tarih.show();
                }
            }
        });

        btn_saat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start-time picker opens at the current time and uses the 24-hour format.
                Calendar c = Calendar.getInstance();
                int hourOfDay=c.get(Calendar.HOUR_OF_DAY);
                int minute=c.get(Calendar.MINUTE);
                TimePickerDialog saat= new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String saatmetni,dakika;
                        // Hours and minutes below 10 are zero-padded through saatdegisimi, so 7:05
                        // shows as "07:05".
                        if(hourOfDay<10){saatmetni=saatdegisimi(hourOfDay);}else{saatmetni=String.valueOf(hourOfDay);}
                        if(minute<10){dakika=saatdegisimi(minute);}else{dakika=String.valueOf(minute);}
                        et_saat1.setText(saatmetni+":"+dakika);
                        başlangıçsaat=hourOfDay;
                        başlangıçdakika=minute;
                        // arasaat and aradakika seed the end-time default and drive its rejection
                        // check. The check below compares minutes since midnight: start 09:30 is
                        // 570, and a stored end of 17:00 (1020) is kept.
                        arasaat=hourOfDay;
                        aradakika=minute;
                        // An end time no longer after the start has to be picked again.
                        if(bitişsaat*60+bitişdakika <= hourOfDay*60+minute){et_saat2.setText("");}
                    }
                }, hourOfDay,minute,true);
                saat.setTitle("Saat Seçiniz");
                saat.setButton(DialogInterface.BUTTON_POSITIVE,"Seç",saat);
                saat.setButton(DialogInterface.BUTTON_NEGATIVE,"İptal",saat);
                saat.show();
            }
        });

        btn_saat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end time defaults to the start plus 8 hours, so 09:30 gives 17:30, wrapping
                // past midnight from 16:00 on (16:00 gives 00:00). This default is computed before
                // the empty-start check and only seeds the dialog.
                int hourOfDay=(arasaat+8)%24, minute=aradakika;

                // The end-time check compares against the start time, so without a start there
                // would be nothing to compare.
                if(et_saat1.getText().toString().equals("")){
                    Toast.makeText(context, "Önce başlangıç saatini seçmelisiniz!", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The hourOfDay and minute parameters of this callback hide the seed values
                    // computed above.
                    TimePickerDialog saat = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            String saatmetni,dakika;
                            if(hourOfDay<10){saatmetni=saatdegisimi(hourOfDay);}else{saatmetni=String.valueOf(hourOfDay);}
                            if(minute<10){dakika=saatdegisimi(minute);}else{dakika=String.valueOf(minute);}

                            // Midnight is read as the end of the day. It shows "00:00" but stores
                            // 23:59, so it always passes, even after a late start time.
                            if(hourOfDay==0 && minute==0){
                                et_saat2.setText("00:00");
                                bitişsaat=23;
                                bitişdakika=59;
                            }
                            else if(hourOfDay<arasaat || hourOfDay==arasaat && minute<=aradakika){
                                Toast.makeText(gun2secim.this, "Bitiş saati başlangıç saatinden küçük olamaz!", Toast.LENGTH_SHORT).show();
                            }
                            else{
                                et_saat2.setText(saatmetni+":"+dakika);
                                bitişsaat=hourOfDay;
                                bitişdakika=minute;
                            }
                        }
                    }, hourOfDay, minute, true);
                    saat.setTitle("Saat Seçiniz");
                    saat.setButton(DialogInterface.BUTTON_POSITIVE, "Seç", saat);
                    saat.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", saat);
                    saat.show();
                }
            }
        });

        btn_kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the checked weekdays. Each flag is set here even when a later check stops
                // the save.
                int sec=0;
                if(check_pzt.isChecked()){
                    sec++;
                    pzt=1;
                }
                else{ pzt=0;}
                if(check_sal.isChecked()){
                    sec++;
                    sal=1;
                }
                else{ sal=0;}
                if(check_crs.isChecked()){
                    sec++;
                    çrş=1;
                }
                else{ çrş=0;}
                if(check_prs.isChecked()){
                    sec++;
                    prş=1;
                }
                else{ prş=0;}
                if(check_cum.isChecked()){
                    sec++;
                    cum=1;
                }
                else{ cum=0;}
                if(check_cts.isChecked()){
                    sec++;
                    cts=1;
                }
                else{ cts=0;}
                if(check_paz.isChecked()){
                    sec++;
                    paz=1;
                }
                else{ paz=0;}

                // The checks run in a fixed order and only the first missing item is reported. The
                // weekday check comes last.
                if(et_tarih1.getText().toString().equals("")){
                    Toast.makeText(context, "Başlangıç tarihi boş geçilemez!", Toast.LENGTH_SHORT).show();
                }
                else if(et_tarih2.getText().toString().equals("")){
                    Toast.makeText(gun2secim.this, "Bitiş tarihi boş geçilemez!", Toast.LENGTH_SHORT).show();
                }
                else if(et_saat1.getText().toString().equals("")){
                    Toast.makeText(gun2secim.this, "Başlangıç saati boş geçilemez!", Toast.LENGTH_SHORT).show();
                }
                else if(et_saat2.getText().toString().equals("")){
                    Toast.makeText(gun2secim.this, "Bitiş saati boş geçilemez!", Toast.LENGTH_SHORT).show();
                }
                else if(sec==0){
                    Toast.makeText(gun2secim.this, "En az 1 gün seçimi yapmalısınız!", Toast.LENGTH_SHORT).show();
                }
                else{
                    // The stored month values stay 0-based, matching what the first interval's
                    // reader above expects for its own keys.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("aralık2başlangıçgün",başlangıçgün);
                    editor.putInt("aralık2başlangıçay",başlangıçay);
                    editor.putInt("aralık2başlangıçyıl",başlangıçyıl);
                    editor.putInt("aralık2başlangıçsaat",başlangıçsaat);
                    editor.putInt("aralık2başlangıçdakika",başlangıçdakika);
                    editor.putInt("aralık2bitişgün",bitişgün);
                    editor.putInt("aralık2bitişay",bitişay);
                    editor.putInt("aralık2bitişyıl",bitişyıl);
                    editor.putInt("aralık2bitişsaat",bitişsaat);
                    editor.putInt("aralık2bitişdakika",bitişdakika);
                    editor.putInt("aralık2pzt",pzt);
                    editor.putInt("aralık2sal",sal);
                    editor.putInt("aralık2çrş",çrş);
                    editor.putInt("aralık2prş",prş);
                    editor.putInt("aralık2cum",cum);
                    editor.putInt("aralık2cts",cts);
                    editor.putInt("aralık2paz",paz);
                    // commit() writes synchronously, so the values are on disk before the next
                    // screen starts.
                    editor.commit();

                    Toast.makeText(gun2secim.this, "Tarih Zaman Kayıtları Başarılı!", Toast.LENGTH_SHORT).show();

                    // A count of exactly 2 leads to the final settings screen. Any other count
                    // opens the third-interval screen. Both use request code 1, which
                    // onActivityResult matches.
                    if(aralıksayısı==2){
                        int requestCode = 1;
                        Intent intent = new Intent(gun2secim.this, Sonayarlar.class);
                        startActivityForResult(intent, requestCode);
                    }
                    else{

                        int requestCode = 1;
                        Intent intent = new Intent(gun2secim.this, gun3secim.class);
                        startActivityForResult(intent, requestCode);
                    }
                }
            }
        });




    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if(resultCode == RESULT_OK){
                setResult(RESULT_OK,new Intent());
                finish();
            }
            CustomIntent.customType(gun2secim.this,"right-to-left");
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCELED, which a check like the one in onActivityResult treats as
        // "stay open" rather than closing too.
        setResult(RESULT_CANCELED,new Intent());
        finish();
    }

    /**
     * Maps DatePicker's 0-based month to its Turkish name, so 0 gives "Ocak" and 11 gives
     * "Aralık". Any other value returns null.
     */
    public String aydegisimi(int gelen){
        if(gelen==0){return "Ocak";}
        if(gelen==1){return "Şubat";}
        if(gelen==2){return "Mart";}
        if(gelen==3){return "Nisan";}
        if(gelen==4){return "Mayıs";}
        if(gelen==5){return "Haziran";}
        if(gelen==6){return "Temmuz";}
        if(gelen==7){return "Ağustos";}
        if(gelen==8){return "Eylül";}
        if(gelen==9){return "Ekim";}
        if(gelen==10){return "Kasım";}
        if(gelen==11){return "Aralık";}
        return null;
    }

    /**
     * Returns a two-digit string for 0 to 9 and null for anything else. The time callbacks call it
     * only for values below 10, so 7 gives "07".
     */
    public String saatdegisimi(int gelen){
        if(gelen==0){return "00";}
        if(gelen==1){return "01";}
        if(gelen==2){return "02";}
        if(gelen==3){return "03";}
        if(gelen==4){return "04";}
        if(gelen==5){return "05";}
        if(gelen==6){return "06";}
        if(gelen==7){return "07";}
        if(gelen==8){return "08";}
        if(gelen==9){return "09";}
        return null;
    }
}
