/*
 * Collects the first time window of a schedule: a start and end date, a start and end clock time,
 * and the weekdays it applies to. Each value is filled only through picker dialogs or checkboxes.
 * The pickers store their choices in fields shared by all listeners, and the start pickers clear
 * the matching end text when the stored end no longer follows the new start. The save button
 * checks that every part was chosen, writes the values under keys prefixed aralık1 to the paylas
 * preferences, and opens either the final settings screen or the second-window screen. A RESULT_OK
 * coming back from that screen is passed up and closes this one; the back key returns
 * RESULT_CANCELED.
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

/**
 * Screen for the first interval. Its pickers and save handler all read and write the same instance
 * fields, so the end pickers depend on the start pickers having run first; each end picker refuses
 * to open until its start text is filled.
 */
public class gun1secim extends AppCompatActivity {
    int width1; //cihaz genişliği
    int height1; //cihaz yüksekliği
    RelativeLayout ustbar; //cihaz yukarısındaki bar
    AdView mAdView; //reklam banner
    ImageView img_logo; //logo
    /**
     * Kept so the anonymous listeners below can hand the activity to the dialog constructors,
     * where this would refer to the listener object instead.
     */
    Context context = this;
    Button btn_tarih1,btn_tarih2,btn_saat1,btn_saat2,btn_kaydet;
    EditText et_tarih1,et_tarih2,et_saat1,et_saat2;
    int hangigunseciminde =1; // 1. gun seciminde,2. gun seciminde  şeklinde
    /**
     * The ara values are set alongside the başlangıç values in the start handlers and serve as the
     * seed and lower bound for the end pickers; the başlangıç and bitiş values are what gets
     * saved. Until a picker runs, all of them are 0.
     */
    int başlangıçgün,başlangıçay,başlangıçyıl,başlangıçsaat,başlangıçdakika,bitişgün,bitişay,bitişyıl,bitişsaat,bitişdakika,araay,aragun,arayil,arasaat,aradakika;
    SharedPreferences prefs; // paylaşılan tercihler
    /**
     * Number of intervals read from preferences; it decides both the save button label and which
     * screen follows a save.
     */
    int aralıksayısı; // aralık sayısı
    Typeface tf1,tf2,tf3; // font değişkenleri
    TextView tv_ust,tv_soru1,tv_soru2,tv_soru3; // texview değişkenleri
    CheckBox check_pzt,check_sal,check_crs,check_prs,check_cum,check_cts,check_paz; // checkbox değişkenleri
    /**
     * Each is 1 when its weekday box was ticked at the last save attempt and 0 otherwise; they are
     * refreshed on every press of the save button, before validation.
     */
    int pzt,sal,çrş,prş,cum,cts,paz; // hangi gün seçimlerinin yapıldığını kontrol için
    /**
     * Builds the screen once: reads the interval count, sizes the top bar and logo from the
     * display, loads the banner ad, applies fonts and wires the five button listeners. Nothing is
     * read from savedInstanceState, so the picked values live only in the fields of this instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gun1secim);
        CustomIntent.customType(gun1secim.this, "left-to-right"); // geçiş animasyonu

        prefs = getSharedPreferences("paylas", MODE_PRIVATE);
        // When no count has been stored, 0 is used. With 0 the label branch below picks Kaydet ve
        // Bitir, while the navigation after saving compares against exactly 1 and so opens
        // gun2secim.
        aralıksayısı = prefs.getInt("aralıksayısı", 0); // aralık sayısını tercihlerden çekiyorum


        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE); // cihaz büyüklüklerini çekiyoruz
        Display display = wm.getDefaultDisplay(); // ekran boyutlarını çekeceğiz
        DisplayMetrics metrics = new DisplayMetrics(); // piksel ölçeği
        display.getMetrics(metrics); // ekran boyutlarını ölçüyoruz
        width1 = metrics.widthPixels;
        height1 = metrics.heightPixels;
        ustbar = findViewById(R.id.ustbar);
        ViewGroup.LayoutParams params2 = ustbar.getLayoutParams(); // üst bar ayarı
        // The bar takes one twelfth of the screen height in pixels, so a 2400 px tall display
        // gives a 200 px bar; integer division drops any remainder.
        params2.height = height1/12; // üst bar cihazı 12ye böldükten sonra 1 lik kısım
        ustbar.setLayoutParams(params2);

        // Reklam banner ayarı
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // logo ayarı
        img_logo = findViewById(R.id.imageView3); // image viewa logo atayacağız
        img_logo.setVisibility(View.GONE); // logo şimdilik gizli
        // The logo is decoded at a square one fifth of the screen width, 216 px for a 1080 px wide
        // display, even though it stays hidden after the line above.
        Picasso.get().load(R.drawable.logo).resize(width1/5,width1/5).into(img_logo); // picasso kütüphanesi ile logoyu yeniden boyutlandırıp yüklüyoruz

        et_tarih1 = findViewById(R.id.editText); // edittextlerimiz
        et_tarih2 = findViewById(R.id.editText2);
        et_saat1 = findViewById(R.id.editText3);
        et_saat2 = findViewById(R.id.editText4);

        btn_tarih1 = findViewById(R.id.button);
        btn_tarih2 = findViewById(R.id.button2); // butonlarımız
        btn_saat1 = findViewById(R.id.button3);
        btn_saat2 = findViewById(R.id.button4);
        btn_kaydet = findViewById(R.id.button6);

        tv_ust= findViewById(R.id.textView);
        tv_soru1 = findViewById(R.id.textView2); // texviewlerimiz
        tv_soru2 = findViewById(R.id.textView4);
        tv_soru3 = findViewById(R.id.textView7);


        // 7 adet checkboxla tanımladık
        check_pzt = findViewById(R.id.checkBox6);
        check_sal = findViewById(R.id.checkBox5); // checkboxlarımız
        check_crs = findViewById(R.id.checkBox8);
        check_prs = findViewById(R.id.checkBox9);
        check_cum = findViewById(R.id.checkBox);
        check_cts = findViewById(R.id.checkBox7);
        check_paz = findViewById(R.id.checkBox10);

        // editextleri kullanılamaz yaptık
        et_tarih1.setEnabled(false);
        et_tarih2.setEnabled(false);
        et_saat1.setEnabled(false);
        et_saat2.setEnabled(false);

        // Only the label depends on this test; the choice of next screen is made again in the save
        // handler with its own condition.
        if(aralıksayısı > 1){ // tek aralık varsa yoksa iki aralık varsa
            btn_kaydet.setText("Kaydet ve İlerle"); // ikinci aralığa geçilecek
        }
        else{
            btn_kaydet.setText("Kaydet ve Bitir"); // tek aralık var
        }

        // Fontlar ayarlanıyor
        tf1= Typeface.createFromAsset(getAssets(),"fonts/antipastolight.ttf");
        tf2= Typeface.createFromAsset(getAssets(),"fonts/antipastoregular.ttf");
        tf3= Typeface.createFromAsset(getAssets(),"fonts/bloggerlight.otf");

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
        check_pzt.setTypeface(tf2);
        check_sal.setTypeface(tf2);
        check_crs.setTypeface(tf2);
        check_prs.setTypeface(tf2);
        check_cum.setTypeface(tf2);
        check_cts.setTypeface(tf2);
        check_paz.setTypeface(tf2);

        // tarih seçim işlemi ilk tarih için oncllick düzeni
        btn_tarih1.setOnClickListener(new View.OnClickListener() { // tarih seçim menüsü açılması için tıklama ayarı
            @Override
            public void onClick(View v) {
                // The start date dialog opens on today's date, and no minimum is set on it, so a
                // past day can be chosen as the start.
                Calendar takvim = Calendar.getInstance(); // tarih seçim takvimi
                int yıl = takvim.get(Calendar.YEAR); // şuanki yılı gibi veriler çekilir
                int ay = takvim.get(Calendar.MONTH);
                int gün = takvim.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() { // tarih seçim işlemi için dialog açılıyor
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) { // gelen year değerlernii değişkenlere atıyoruz
                        // monthOfYear is 0-based as the picker supplies it, which is why
                        // aydegisimi maps 0 to the first month name; the same 0-based value is
                        // stored and later saved.
                        et_tarih1.setText(dayOfMonth + " " + aydegisimi(monthOfYear) + " " + year);
                        aragun = dayOfMonth;
                        araay = monthOfYear;
                        arayil = year;
                        başlangıçgün = dayOfMonth;
                        başlangıçay = monthOfYear;
                        başlangıçyıl = year;
                        // bitiş tarihi artık başlangıçtan sonra değilse yeniden seçilmeli
                        if(bitişyıl*10000 + bitişay*100 + bitişgün <= year*10000 + monthOfYear*100 + dayOfMonth){
                            et_tarih2.setText("");
                        }
                    }
                }, yıl, ay, gün); // dialog için parametreler
                datePickerDialog.setTitle("Tarih Seçiniz"); // dialog için başlık
                // Passing the dialog as its own button listener keeps the platform handling, which
                // reports the picked date to onDateSet, while relabeling the two buttons.
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Seç", datePickerDialog); // dialog da seç olarak yazdır
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);// dialogda iptal olarak yazdır

                datePickerDialog.show(); // dialogu göster
            }
        });

        // tarih seçim işlemi son tarih için oncllick düzeni
        btn_tarih2.setOnClickListener(new View.OnClickListener() { // son tarih seçim işlemi için tıklama düzeni
            @Override
            public void onClick(View v) {
                // The start date text is the gate because arayil, araay and aragun only hold a
                // real date once the start picker has run.
                if(et_tarih1.getText().toString().equals("")) { // başlangı tarihi seçilmeden son tarihe basamaz
                    Toast.makeText(gun1secim.this, "Önce başlangıç tarihini seçmelisiniz!", Toast.LENGTH_SHORT).show();
                }
                else {
                    DatePickerDialog dpd = new DatePickerDialog(context,new DatePickerDialog.OnDateSetListener() { // date picker dialog ekranda açılıryor
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) { // new date picker dialog oncllick düzeni
                            // value gelen değerlerimi editetxlerimiz otomatik set ediyorum.
                            et_tarih2.setText(dayOfMonth + " " + aydegisimi(monthOfYear) + " " + year);
                            bitişgün = dayOfMonth;
                            bitişay = monthOfYear;
                            bitişyıl = year;
                        }
                    }, arayil, araay, aragun + 1);



                    // The minimum date is built from the start date plus one day, so the end date
                    // must fall strictly after the start. Calendar.getInstance is lenient, so a
                    // day past the month's end rolls over: start day 31 of month index 0 yields
                    // day 32, which becomes day 1 of month index 1. Hour and minute keep the
                    // current clock time because only the date fields are set.
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.MONTH,araay);
                    c.set(Calendar.DAY_OF_MONTH,aragun + 1);
                    c.set(Calendar.YEAR,arayil);
                    dpd.getDatePicker().setMinDate(c.getTimeInMillis());
                    dpd.setTitle("Tarih Seçiniz");
                    dpd.setButton(DialogInterface.BUTTON_POSITIVE, "Seç", dpd);
                    dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dpd);
                    dpd.show();
                }
            }
        });

        // başlangıç saatinin seçimi için oncllick düzeni
        btn_saat1.setOnClickListener(new View.OnClickListener() { // saat seçim işlemi açılması için tıklama düzeni
            @Override
            public void onClick(View v) {
                //  timepicker işlemleri için oncllick düzeni
                Calendar mcurrentTime = Calendar.getInstance(); // saat seçim takvimi
                // The start time dialog opens at the current clock time in 24-hour mode.
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE); // güncel tarihi çekiyoruz başlangıçta
                TimePickerDialog mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() { // timepickerdialog açılıyor
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) { // new timepickerdialog oncllick düzeni
                        String gidecek1 = "";
                        String gidecek2 = "";
                        // Values below 10 go through saatdegisimi to get a leading zero, so 9:05
                        // shows as 09:05; larger values are already two digits. The same test
                        // keeps saatdegisimi away from the values it returns null for.
                        if(selectedHour < 10){
                            gidecek1 = saatdegisimi(selectedHour);
                        }
                        else{
                            gidecek1 = String.valueOf(selectedHour);
                        }

                        if(selectedMinute < 10){
                            gidecek2 = saatdegisimi(selectedMinute);
                        }
                        else{
                            gidecek2 = String.valueOf(selectedMinute);
                        }
                        et_saat1.setText(gidecek1 + ":" + gidecek2); // value gelen değişeri edittexte set ediyoruz
                        başlangıçsaat = selectedHour;
                        başlangıçdakika = selectedMinute;
                        arasaat = selectedHour;
                        aradakika = selectedMinute;
                        // bitiş saati artık başlangıçtan sonra değilse yeniden seçilmeli
                        if(bitişsaat*60 + bitişdakika <= selectedHour*60 + selectedMinute){
                            et_saat2.setText("");
                        }
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Saat Seçiniz");
                mTimePicker.setButton(DialogInterface.BUTTON_POSITIVE, "Seç", mTimePicker);
                mTimePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", mTimePicker);
                mTimePicker.show();
            }
        });

        // bitiş saatinin seçimi için oncllick düzeni
        btn_saat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // burada eğer seçilen saat 16:00 ise diğer seçim timepicker dialogunda 8:00 değil 0:00 açılmalı

                //  timepicker işlemleri
                // The end picker opens 8 hours after the start time, so a 09:30 start opens at
                // 17:30. From 16:00 on it wraps past midnight: 16:00 opens at 00:00, 17:30 at 01:30.
                int düzeltme1 = (arasaat + 8) % 24;
                // Only the hour is shifted; the minute is carried over as is. Both are computed
                // before the guard below, from the ara fields, which are 0 until a start time is
                // picked.
                int düzeltme2 = aradakika;
                // Without a start time there is no bound to check against, so no dialog opens.
                if(et_saat1.getText().toString().equals("")){ // başlangıç saati seçilmeden bitiş saati seçilemez
                    Toast.makeText(gun1secim.this, "Önce başlangıç saatini seçmelisiniz!", Toast.LENGTH_SHORT).show();
                }
                else {
                    //  timepicker işlemleri
                    TimePickerDialog mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() { // timepickerdialog açılıyor
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) { // new timepicker dialogun onclick düzeni
                            String gidecek1 = "";
                            String gidecek2 = "";
                            // Same zero padding as in the start handler; it runs before the checks
                            // below, so the text is built even when the choice is then rejected.
                            if (selectedHour < 10) {
                                gidecek1 = saatdegisimi(selectedHour);
                            } else {
                                gidecek1 = String.valueOf(selectedHour);
                            }

                            if (selectedMinute < 10) {
                                gidecek2 = saatdegisimi(selectedMinute);
                            } else {
                                gidecek2 = String.valueOf(selectedMinute);
                            }

                            // Midnight is accepted as the end of the day whatever the start is:
                            // the field shows 00:00 while 23:59 is kept, so the stored end is
                            // numerically at or after any start.
                            if(selectedHour == 0 && selectedMinute ==0){
                                et_saat2.setText("00:00");
                                bitişsaat = 23;
                                bitişdakika = 59;
                            }
                            else{
                                // An end that is not after the start leaves et_saat2 and bitişsaat
                                // unchanged.
                                if (selectedHour < arasaat || selectedHour == arasaat && selectedMinute <= aradakika) { // başlangıç saati bitiş saatten büyük olamaz
                                    Toast.makeText(gun1secim.this, "Bitiş saati başlangıç saatinden küçük olamaz!", Toast.LENGTH_SHORT).show();
                                } else {
                                    et_saat2.setText(gidecek1 + ":" + gidecek2); // bitiş saatini edittexte yerleştiriyoruz
                                    bitişsaat = selectedHour;
                                    bitişdakika = selectedMinute;
                                }
                            }
                        }
                    }, düzeltme1, düzeltme2, true);//Yes 24 hour time
                    mTimePicker.setTitle("Saat Seçiniz");
                    mTimePicker.setButton(DialogInterface.BUTTON_POSITIVE, "Seç", mTimePicker);
                    mTimePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", mTimePicker);
                    mTimePicker.show();
                }
            }
        });

        // kaydet butonun oncllick düzeni
        btn_kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is rebuilt from the checkboxes on every press and each day flag is
                // overwritten with it, so a box unticked after an earlier failed attempt is
                // reflected here.
                int günsecimisayısı = 0;
                if(check_pzt.isChecked()){
                    günsecimisayısı += 1;
                    pzt = 1; // pazartesi seçildi
                }
                else{
                    pzt = 0;
                }
                if(check_sal.isChecked()){
                    günsecimisayısı += 1; // salı seçildi
                    sal = 1;
                }
                else{
                    sal = 0;
                }
                if(check_crs.isChecked()){
                    günsecimisayısı += 1; // çarşamba seçildi
                    çrş = 1;
                }
                else{
                    çrş = 0;
                }
                if(check_prs.isChecked()){
                    günsecimisayısı += 1; // perşembe seçildi
                    prş = 1;
                }
                else{
                    prş = 0;
                }
                if(check_cum.isChecked()){
                    günsecimisayısı += 1; // cuma seçildi
                    cum = 1;
                }
                else{
                    cum = 0;
                }
                if(check_cts.isChecked()){
                    günsecimisayısı += 1; // cumartesi seçildi
                    cts = 1;
                }
                else{
                    cts = 0;
                }
                if(check_paz.isChecked()){
                    günsecimisayısı += 1; // pazar seçildi
                    paz = 1;
                }
                else{
                    paz = 0;
                }

                // The checks run in a fixed order, start date, end date, start time, end time,
                // then at least one day, and only the first failing one shows its message. The
                // order of the values themselves is not checked here; it comes from the end date
                // minimum, the strict end time test and the clearing done by the start handlers.
                if(et_tarih1.getText().toString().equals("")){ // başlangıç tarihi set edilmediyse hata vermesi
                    Toast.makeText(gun1secim.this, "Başlangıç tarihi boş geçilemez!", Toast.LENGTH_SHORT).show();
                }
                else{
                    if(et_tarih2.getText().toString().equals("")){ // bitiş tarihinin set edilmediyse hata vermesi
                        Toast.makeText(gun1secim.this, "Bitiş tarihi boş geçilemez!", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        if(et_saat1.getText().toString().equals("")){ // başlangıç saatinin set edilmediyse hata vermesi
                            Toast.makeText(gun1secim.this, "Başlangıç saati boş geçilemez!", Toast.LENGTH_SHORT).show();
                        }
                        else{
                            if(et_saat2.getText().toString().equals("")){ // bitiş saatinin set edilmediyse hata vermesi
                                Toast.makeText(gun1secim.this, "Bitiş saati boş geçilemez!", Toast.LENGTH_SHORT).show();
                            }
                            else{
                                if(günsecimisayısı == 0){ // bu aralıkta en az 1 gün seçilmeli
                                    Toast.makeText(gun1secim.this, "En az 1 gün seçimi yapmalısınız!", Toast.LENGTH_SHORT).show();
                                }
                                else{ // bütün seçimleri yaptı, kaydet ve ilerle
                                    // Every key carries the aralık1 prefix; months are saved
                                    // 0-based as the pickers report them, and a 00:00 end is saved
                                    // as 23 and 59.
                                    SharedPreferences.Editor pedit = prefs.edit();
                                    pedit.putInt("aralık1başlangıçgün",başlangıçgün);
                                    pedit.putInt("aralık1başlangıçay",başlangıçay);
                                    pedit.putInt("aralık1başlangıçyıl",başlangıçyıl);
                                    pedit.putInt("aralık1başlangıçsaat",başlangıçsaat);
                                    pedit.putInt("aralık1başlangıçdakika",başlangıçdakika);
                                    pedit.putInt("aralık1bitişgün",bitişgün);
                                    pedit.putInt("aralık1bitişay",bitişay);
                                    pedit.putInt("aralık1bitişyıl",bitişyıl);
                                    pedit.putInt("aralık1bitişsaat",bitişsaat);
                                    pedit.putInt("aralık1bitişdakika",bitişdakika);
                                    pedit.putInt("aralık1pzt",pzt);
                                    pedit.putInt("aralık1sal",sal);
                                    pedit.putInt("aralık1çrş",çrş);
                                    pedit.putInt("aralık1prş",prş);
                                    pedit.putInt("aralık1cum",cum);
                                    pedit.putInt("aralık1cts",cts);
                                    pedit.putInt("aralık1paz",paz);
                                    // commit writes synchronously, so the values are stored before
                                    // the next screen is started.
                                    pedit.commit();
                                    Toast.makeText(gun1secim.this, "Tarih Zaman Kayıtları Başarılı!", Toast.LENGTH_SHORT).show();

                                    // Both branches use request code 1, which onActivityResult
                                    // checks. Only a count of exactly 1 goes to Sonayarlar; any
                                    // other count goes to gun2secim.
                                    if(aralıksayısı == 1){
                                        // sadece 1 aralık var, son ayarlara geç
                                        Intent next1 = new Intent(gun1secim.this, Sonayarlar.class);
                                        startActivityForResult(next1, 1);
                                    }
                                    else{
                                        // 2 aralık var, ikinci aralık seçimine geç
                                        Intent next1 = new Intent(gun1secim.this, gun2secim.class);
                                        startActivityForResult(next1, 1);
                                    }

                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Reacts to the screen opened after saving. On RESULT_OK it shows the alarm message, returns
     * RESULT_OK to its own caller and closes, so a success travels back through each screen in the
     * chain. Any other result leaves this screen open with its fields as they were, so the user
     * can change the choices and save again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1){
            if (resultCode == RESULT_OK) {
                // ayarlar başarıyla alındı
                Toast.makeText(gun1secim.this, "Alarmlarınız Kuruldu!", Toast.LENGTH_LONG).show();
                setResult(RESULT_OK, new Intent());
                finish();
            }
            // The transition animation is applied for every result with request code 1, including
            // cancellations.
            CustomIntent.customType(gun1secim.this, "right-to-left"); // geçiş animasyonu
        }
    }

    @Override
    public void onBackPressed() {
        // geri tuşuna basılınca cancel sonucu dönüyor
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    // tek haneli saat/dakika değerini iki haneli metne çeviriyoruz
    public String saatdegisimi(int gelen){
        // Returns the two-digit text for 0 through 9 and null for anything else; both callers only
        // pass values below 10.
        if(gelen == 0){
            return "00";
        }
        else if(gelen == 1){
            return "01";
        }
        else if(gelen == 2){
            return "02";
        }
        else if(gelen == 3){
            return "03";
        }
        else if(gelen == 4){
            return "04";
        }
        else if(gelen == 5){
            return "05";
        }
        else if(gelen == 6){
            return "06";
        }
        else if(gelen == 7){
            return "07";
        }
        else if(gelen == 8){
            return "08";
        }
        else if(gelen == 9){
            return "09";
        }
        else{
            return null;
        }
    }

    // ay numarasını (0-11) ay adına çeviriyoruz
    public String aydegisimi(int gelen) {
        // Maps the 0-based month index from the date pickers to a Turkish month name, 0 to Ocak
        // through 11 to Aralık. Any other value gives null, which string concatenation would show
        // as the word null.
        if (gelen == 0) {
            return "Ocak";

        } else if (gelen == 1) {
            return "Şubat";

        } else if (gelen == 2) {
            return "Mart";

        } else if (gelen == 3) {
            return "Nisan";

        } else if (gelen == 4) {
            return "Mayıs";

        } else if (gelen == 5) {
            return "Haziran";

        } else if (gelen == 6) {
            return "Temmuz";

        } else if (gelen == 7) {
            return "Ağustos";

        } else if (gelen == 8) {
            return "Eylül";

        } else if (gelen == 9) {
            return "Ekim";

        } else if (gelen == 10) {
            return "Kasım";

        } else if (gelen == 11) {
            return "Aralık";

        } else {
            return null;
        }
    }
}
