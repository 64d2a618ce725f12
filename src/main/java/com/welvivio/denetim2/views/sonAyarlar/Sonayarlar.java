/*
 * Lets the user choose which reminders to schedule around each day of up to three saved date
 * ranges, then sets them with AlarmManager. Start and end reminders are fixed on, the four
 * before-end reminders are toggled by buttons, and a checkbox adds one for the day before. Saving
 * writes the choices to the "paylas" preferences and runs AlarmKur, which reads the ranges back
 * and calls getDates1 for the first range. getDates1 walks the days, calls alarmsetting on
 * selected weekdays, which calls setalarmmanager for each reminder, then moves to the next range
 * through the shared counter aralıksayac. After the last range the request-code and type lists are
 * saved and planozeti is opened.
 */
package com.welvivio.denetim2.views.sonAyarlar;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.welvivio.denetim2.R;
import com.welvivio.denetim2.backgroundservices.AlarmBroadcastReceiver;
import com.welvivio.denetim2.databinding.ActivitySonayarlarBinding;
import com.welvivio.denetim2.planozeti;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import maes.tech.intentanim.CustomIntent;

/**
 * Screen state is kept in fields rather than passed around, because the click handlers, the
 * background task and the recursive range walk all read and write the same selection flags, range
 * values and lists.
 */
public class Sonayarlar extends AppCompatActivity {
    ActivitySonayarlarBinding uiBinding;
    SonAyarlarViewModel viewModel;
    AdView mAdView;
    /**
     * Holds, in the order they were set, the yyMMddHHmm request code of every alarm scheduled
     * since the last save; hangisilistesi holds the matching reminder label at the same index, so
     * the two lists stay the same length and are saved side by side as comma-joined strings.
     */
    ArrayList<String> alarmlistesi = new ArrayList<String>();
    ArrayList<String> hangisilistesi = new ArrayList<String>();

    ImageButton btn_baslangic, btn_alarm3sa, btn_alarm1sa, btn_alarm30dk, btn_alarm15dk, btn_bitis;
    Button btn_kaydet, btn_iptal;
    TextView tv_ustyazi, tv_soru;
    CheckBox check_24saat;
    int width1, height1;
    RelativeLayout ustbar;
    Typeface tf2;

    /**
     * Each seçim flag is 0 or 1 and is written to preferences under its own name. seçilen counts
     * only the four before-end toggles, so checking just the day-before box still leaves it at 0
     * and the save is refused.
     */
    int seçim_başlangıç = 0, seçim_bitiş = 0, seçim_3sa = 0, seçim_1sa = 0, seçim_30dk = 0, seçim_15dk = 0, seçim_1günönce = 0, seçilen = 0;
    SharedPreferences prefs;

    /**
     * Number of saved ranges, read once in onCreate. AlarmKur loads range fields only when this is
     * 1, 2 or 3, and getDates1 stops when aralıksayac reaches it.
     */
    int aralıksayısı;
    int aralık1başlangıçyıl, aralık1başlangıçay, aralık1başlangıçgün, aralık1başlangıçsaat, aralık1başlangıçdakika;
    int aralık1bitişyıl, aralık1bitişay, aralık1bitişgün, aralık1bitişsaat, aralık1bitişdakika;
    int aralık1pzt, aralık1sal, aralık1çrş, aralık1prş, aralık1cum, aralık1cts, aralık1paz;
    int aralık2başlangıçyıl, aralık2başlangıçay, aralık2başlangıçgün, aralık2başlangıçsaat, aralık2başlangıçdakika;
    int aralık2bitişyıl, aralık2bitişay, aralık2bitişgün, aralık2bitişsaat, aralık2bitişdakika;
    int aralık2pzt, aralık2sal, aralık2çrş, aralık2prş, aralık2cum, aralık2cts, aralık2paz;
    int aralık3başlangıçyıl, aralık3başlangıçay, aralık3başlangıçgün, aralık3başlangıçsaat, aralık3başlangıçdakika;
    int aralık3bitişyıl, aralık3bitişay, aralık3bitişgün, aralık3bitişsaat, aralık3bitişdakika;
    int aralık3pzt, aralık3sal, aralık3çrş, aralık3prş, aralık3cum, aralık3cts, aralık3paz;
    /**
     * Counts the ranges already walked during one save. It is reset to 0 before each run so that
     * the chain of getDates1 calls starts again at range 1.
     */
    int aralıksayac = 0;
    /**
     * The current minute packed as a yyMMddHHmm number. Because every field has a fixed width, a
     * later time within the same century is always a larger number, which lets setalarmmanager
     * skip past reminders with a plain comparison.
     */
    long şuan;

    /**
     * Shared with AlarmKur, which creates it in onPreExecute and dismisses it in onPostExecute.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        uiBinding = DataBindingUtil.setContentView(this, R.layout.activity_sonayarlar);
        uiBinding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(SonAyarlarViewModel.class);
        uiBinding.setViewModel(viewModel);
        setContentView(R.layout.activity_sonayarlar);
        CustomIntent.customType(this, "left-to-right");
        final Calendar c2 = Calendar.getInstance();
        // Builds the two-digit year from characters 2 and 3 of the four-digit year, then pads
        // month, day, hour and minute with degistir. For example, year yy, month 3, day 5 at 9:05
        // gives yy03050905.
        String şuankigün = String.valueOf(c2.get(Calendar.YEAR)).substring(2, 4) + degistir(c2.get(Calendar.MONTH) + 1) + degistir(c2.get(Calendar.DAY_OF_MONTH)) + degistir(c2.get(Calendar.HOUR_OF_DAY)) + degistir(c2.get(Calendar.MINUTE));
        şuan = Long.parseLong(şuankigün);

        Log.d("şuannnnn", String.valueOf(şuan));
        // All screens share this preference file: the range fields and aralıksayısı are read from
        // it, and the choices and alarm lists are written back to it.
        prefs = getSharedPreferences("paylas", MODE_PRIVATE);
        aralıksayısı = prefs.getInt("aralıksayısı", 0);
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        width1 = displayMetrics.widthPixels;
        height1 = displayMetrics.heightPixels;
        ustbar = findViewById(R.id.ustbar);
        ViewGroup.LayoutParams layoutParams = ustbar.getLayoutParams();
        // The top bar takes one twelfth of the screen height in pixels; for example, a
        // 1920-pixel-high display gives a 160-pixel bar.
        layoutParams.height = height1 / 12;
        ustbar.setLayoutParams(layoutParams);

        //REKLAM
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The end-of-line comments record the value each button drives: start and end stay at 1,
        // and the four middle buttons toggle their flag between 0 and 1.
        btn_baslangic = findViewById(R.id.imageButton7); //seçim_başlangıç-->1
        btn_alarm3sa = findViewById(R.id.imageButton8); //seçim_3sa--->0 veya 1
        btn_alarm1sa = findViewById(R.id.imageButton9); //seçim_1sa---->0 veya 1
        btn_alarm30dk = findViewById(R.id.imageButton10); //seçim_30dk--->0 veya 1
        btn_alarm15dk = findViewById(R.id.imageButton11); //seçim_15dk--->0 veya 1
        btn_bitis = findViewById(R.id.imageButton12);//seçim_bitiş-->1
        btn_kaydet = findViewById(R.id.button6);//seçimleri kaydet ve alarmları kur
        btn_iptal = findViewById(R.id.button7);
        check_24saat = findViewById(R.id.checkBox2); //seçim_1gün önce ise 1

        tv_ustyazi = findViewById(R.id.textView);
        tf2 = Typeface.createFromAsset(getAssets(), "fonts/antipastoregular.ttf");
        tv_ustyazi.setTypeface(tf2);
        // Only the flag and the text colour change here. The save handler reads
        // check_24saat.isChecked() directly, so the stored value follows the box even if the flag
        // were out of step.
        check_24saat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {

                    seçim_1günönce = 1;
                    check_24saat.setTextColor(Color.parseColor("#d61146"));

                } else {
                    seçim_1günönce = 0;
                    check_24saat.setTextColor(Color.parseColor("#969696"));
                }

            }
        });
        // Start and end reminders cannot be turned off. Their buttons only show a toast, and these
        // two flags are written as 1 on every save.
        seçim_başlangıç = 1;
        seçim_bitiş = 1;
        btn_baslangic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(Sonayarlar.this, "İmza Başlangıç Saati Zorunludur!", Toast.LENGTH_SHORT).show();

            }
        });
        btn_alarm3sa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each toggle keeps seçilen and its flag in step. Turning a reminder on adds 1 and
                // turning it off subtracts 1, so seçilen never goes below 0 and never goes above
                // 4.
                if (seçim_3sa == 0) {
                    seçilen++;
                    seçim_3sa = 1;
                    btn_alarm3sa.setImageResource(R.drawable.btn_alarm3sa_2);
                } else {
                    seçilen--;
                    seçim_3sa = 0;
                    btn_alarm3sa.setImageResource(R.drawable.btn_alarm3sa_1);
                }
            }
        });
        btn_alarm1sa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (seçim_1sa == 0) {
                    seçilen++;
                    seçim_1sa = 1;
                    btn_alarm1sa.setImageResource(R.drawable.btn_alarm1sa_2);
                } else {
                    seçilen--;
                    seçim_1sa = 0;
                    btn_alarm1sa.setImageResource(R.drawable.btn_alarm1sa_1);
                }
            }
        });
        btn_alarm30dk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (seçim_30dk == 0) {
                    seçilen++;
                    seçim_30dk = 1;
                    btn_alarm30dk.setImageResource(R.drawable.btn_alarm30dk_2);
                } else {
                    seçilen--;
                    seçim_30dk = 0;
                    btn_alarm30dk.setImageResource(R.drawable.btn_alarm30dk_1);
                }
            }
        });
        btn_alarm15dk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (seçim_15dk == 0) {
                    seçilen++;
                    seçim_15dk = 1;
                    btn_alarm15dk.setImageResource(R.drawable.btn_alarm15dk_2);
                } else {
                    seçilen--;
                    seçim_15dk = 0;
                    btn_alarm15dk.setImageResource(R.drawable.btn_alarm15dk_1);
                }
            }
        });
        btn_bitis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(Sonayarlar.this, "İmza Bitiş Saati Zorunludur!", Toast.LENGTH_SHORT).show();

            }
        });
        btn_iptal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This cancels the broadcasts that this screen registered, with their yyMMddHHmm
                // request codes.
                int adet = alarmlistesi.size();
                // alarmlistesi lives only in memory and is refilled by a save on this screen, so
                // pressing cancel before any save here cancels nothing.
                for (int i = 0; i <= adet - 1; i++) {
                    Intent alarmIntent = new Intent(getApplicationContext(), AlarmBroadcastReceiver.class);
                    // The code is cast to int exactly as setalarmmanager casts it, so the request
                    // codes line up. Intent matching ignores extras, so this intent without
                    // alarmtur still matches the scheduled one.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), (int) Long.parseLong(alarmlistesi.get(i)), alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    alarmManager.cancel(pendingIntent);
                    Log.d("denezamantimemillis", "Alarm İptal Edildi!!!");
                }

            }

        });
        btn_kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A save needs at least one before-end reminder; the fixed start and end reminders
                // and the day-before box are not counted.
                if (seçilen == 0) {
                    Toast.makeText(Sonayarlar.this, "Herhangi bir seçim yapmadınız!", Toast.LENGTH_SHORT).show();

                } else {
                    SharedPreferences.Editor editor = prefs.edit();

                    // The day-before choice is taken from the checkbox state at the moment of
                    // saving rather than from seçim_1günönce.
                    if (check_24saat.isChecked()) {
                        editor.putInt("seçim_1günönce", 1);
                    } else {
                        editor.putInt("seçim_1günönce", 0);
                    }
                    editor.putInt("seçim_başlangıç", seçim_başlangıç);
                    editor.putInt("seçim_bitiş", seçim_bitiş);
                    editor.putInt("seçim_3sa", seçim_3sa);
                    editor.putInt("seçim_1sa", seçim_1sa);
                    editor.putInt("seçim_30dk", seçim_30dk);
                    editor.putInt("seçim_15dk", seçim_15dk);
                    // commit writes synchronously, so the values are already in preferences when
                    // AlarmKur reads them back on its background thread.
                    editor.commit();
                    // A save after an earlier one starts the ranges and both lists over.
                    aralıksayac = 0;
                    alarmlistesi.clear();
                    hangisilistesi.clear();
                    // The alarms are built off the main thread; the dialog opened in onPreExecute
                    // blocks the screen until doInBackground returns.
                    new AlarmKur(Sonayarlar.this).execute();

                }

            }
        });

    }


    /**
     * Leaving by back reports RESULT_CANCELED with an empty intent, so the caller can tell this
     * apart from a finished plan, which reports RESULT_OK through onActivityResult.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent());
        finish();

    }

    //**************************************            ALARMLAR YAZILIYOR!!!!!!!!!!!!!!!!!            ********************************************
    // Aralıktaki seçili günlere alarm kurar, sonra sıradaki aralığa geçer; son aralıktan sonra listeyi kaydeder
    @SuppressLint("SimpleDateFormat")
    private List<Date> getDates1(String dateString1, String dateString2, int başlangıçsaat, int başlangıçdakika, int bitişsaat, int bitişdakika,
                                 int seçim_1günönce, int seçim_başlangıç, int seçim_bitiş, int seçim_3sa, int seçim_1sa, int seçim_30dk, int seçim_15dk, int pzt, int sal, int çrş, int prş, int cum, int cts, int paz) {
        // The range is walked from the start moment to the end moment, a day at a time. The alarms
        // themselves are the result: they are set through alarmsetting as side effects, and the
        // shared lists collect their codes.
        ArrayList<Date> dates = new ArrayList<Date>();
        @SuppressLint("SimpleDateFormat") DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
        Date date1 = null;
        Date date2 = null;
        try {
            // Both strings come in as year-MM-dd-HH-mm, with the month already moved to 1-based
            // and the other fields padded by the caller.
            date1 = df1.parse(dateString1);
            date2 = df1.parse(dateString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        // cal1 keeps the start time on every step, so the last day is included only if its start
        // time is not later than the end time. For example, a 09:00 start with a 17:00 end
        // includes the end day, but a 22:00 start with a 06:00 end stops the day before.
        while (!cal1.after(cal2)) {
            // A day flag of 1 selects that weekday.
            if (cal1.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY && pzt == 1) {
                alarmsetting(cal1, seçim_1günönce, seçim_başlangıç, seçim_bitiş, seçim_3sa, seçim_1sa, seçim_30dk, seçim_15dk, başlangıçsaat, başlangıçdakika, bitişsaat, bitişdakika);
            }
            if (cal1.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY && sal == 1) {
                alarmsetting(cal1, seçim_1günönce, seçim_başlangıç, seçim_bitiş, seçim_3sa, seçim_1sa, seçim_30dk, seçim_15dk, başlangıçsaat, başlangıçdakika, bitişsaat, bitişdakika);
            }
            if (cal1.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY && çrş == 1) {
                alarmsetting(cal1, seçim_1günönce, seçim_başlangıç, seçim_bitiş, seçim_3sa, seçim_1sa, seçim_30dk, seçim_15dk, başlangıçsaat, başlangıçdakika, bitişsaat, bitişdakika);
            }
            if (cal1.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY && prş == 1) {
                alarmsetting(cal1, seçim_1günönce, seçim_başlangıç, seçim_bitiş, seçim_3sa, seçim_1sa, seçim_30dk, seçim_15dk, başlangıçsaat, başlangıçdakika, bitişsaat, bitişdakika);
            }
            if (cal1.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && cum == 1) {
                alarmsetting(cal1, seçim_1günönce, seçim_başlangıç, seçim_bitiş, seçim_3sa, seçim_1sa, seçim_30dk, seçim_15dk, başlangıçsaat, başlangıçdakika, bitişsaat, bitişdakika);

            }
            if (cal1.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && cts == 1) {
                alarmsetting(cal1, seçim_1günönce, seçim_başlangıç, seçim_bitiş, seçim_3sa, seçim_1sa, seçim_30dk, seçim_15dk, başlangıçsaat, başlangıçdakika, bitişsaat, bitişdakika);

            }
            if (cal1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && paz == 1) {
                alarmsetting(cal1, seçim_1günönce, seçim_başlangıç, seçim_bitiş, seçim_3sa, seçim_1sa, seçim_30dk, seçim_15dk, başlangıçsaat, başlangıçdakika, bitişsaat, bitişdakika);
            }
            // Adding one DATE moves to the next calendar day at the same clock time, crossing
            // month and year boundaries through Calendar.
            cal1.add(Calendar.DATE, 1);
        }

        // This is the only place the counter grows. The check keeps it from climbing past
        // aralıksayısı + 1.
        if (aralıksayac <= aralıksayısı) {
            aralıksayac = aralıksayac + 1;
        }

        Log.d("aralıksayac", String.valueOf(aralıksayac) + "  " + String.valueOf(aralıksayısı));
        // Reaching the range count means every range has been walked, so the lists are saved and
        // the plan summary is opened. This test runs before the next-range branches, which is why
        // a nested call that finishes the last range does not cause its callers to repeat the
        // work.
        if (aralıksayac == aralıksayısı) {
            Log.d("dizi", convertToString(alarmlistesi));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("alarmlistesi", convertToString(alarmlistesi));
            editor.putString("hangisilistesi", convertToString(hangisilistesi));
            editor.putString("alarmdurum", "1");
            Log.d("liste-alarmlistesi", convertToString(alarmlistesi));
            Log.d("liste-hangisilistesi", convertToString(hangisilistesi));

            editor.commit();
            Log.d("alarmsonugeldi", "geldi");
            cikis();
        }
        else if (aralıksayac == 1) {
            // After range 1, with more ranges saved, range 2 is walked by a nested call. Inside
            // that call the counter becomes 2, and the call either finishes (two ranges) or goes
            // on to range 3 (three ranges).
            String başlangıçtarihi = String.valueOf(aralık2başlangıçyıl) + "-" + degistir(aralık2başlangıçay + 1) + "-" + degistir(aralık2başlangıçgün) + "-" + degistir(aralık2başlangıçsaat) + "-" + degistir(aralık2başlangıçdakika);
            String bitiştarihi = String.valueOf(aralık2bitişyıl) + "-" + degistir(aralık2bitişay + 1) + "-" + degistir(aralık2bitişgün) + "-" + degistir(aralık2bitişsaat) + "-" + degistir(aralık2bitişdakika);
            Log.d("Denezaman", başlangıçtarihi + "   " + bitiştarihi);
            List<Date> dates2 = getDates1(başlangıçtarihi, bitiştarihi, aralık2başlangıçsaat, aralık2başlangıçdakika, aralık2bitişsaat,
                    aralık2bitişdakika, seçim_1günönce, seçim_başlangıç,
                    seçim_bitiş, seçim_3sa, seçim_1sa, seçim_30dk, seçim_15dk, aralık2pzt,
                    aralık2sal, aralık2çrş, aralık2prş, aralık2cum, aralık2cts, aralık2paz);
            for (Date date : dates2) {
                Log.d("Tarihler2:", String.valueOf(date));
            }


        } else if (aralıksayac == 2) {
            // Range 3 is walked from inside the range-2 call. There the counter becomes 3, equals
            // aralıksayısı, and the lists are saved.
            String başlangıçtarihi = String.valueOf(aralık3başlangıçyıl) + "-" + degistir(aralık3başlangıçay + 1) + "-" + degistir(aralık3başlangıçgün) + "-" + degistir(aralık3başlangıçsaat) + "-" + degistir(aralık3başlangıçdakika);
            String bitiştarihi = String.valueOf(aralık3bitişyıl) + "-" + degistir(aralık3bitişay + 1) + "-" + degistir(aralık3bitişgün) + "-" + degistir(aralık3bitişsaat) + "-" + degistir(aralık3bitişdakika);
            Log.d("Denezaman", başlangıçtarihi + "   " + bitiştarihi);
            List<Date> dates3 = getDates1(başlangıçtarihi, bitiştarihi, aralık3başlangıçsaat, aralık3başlangıçdakika, aralık3bitişsaat,
                    aralık3bitişdakika, seçim_1günönce, seçim_başlangıç,
                    seçim_bitiş, seçim_3sa, seçim_1sa, seçim_30dk, seçim_15dk, aralık3pzt,
                    aralık3sal, aralık3çrş, aralık3prş, aralık3cum, aralık3cts, aralık3paz);
            for (Date date : dates3) {
                Log.d("Tarihler3:", String.valueOf(date));
            }


        }
        return dates;
    }

    /**
     * Builds each chosen reminder for one range day and passes two forms of it to setalarmmanager:
     * a Date parsed from unpadded year-month-day-hour-minute text for the alarm time, and a padded
     * yyMMddHHmm number used as both request code and list entry.
     */
    public void alarmsetting(Calendar cal1, int seçim_1günönce, int seçim_başlangıç, int seçim_bitiş, int seçim_3sa, int seçim_1sa, int seçim_30dk, int seçim_15dk, int başlangıçsaat, int başlangıçdakika, int bitişsaat, int bitişdakika) {
        SimpleDateFormat sdf;
        Date alarm;
        try {
            long millis;

            sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm");

            // The day-before reminder is set one minute before the start time, on the previous
            // calendar day. For a 09:00 start this gives 08:59 the day before. For a 09:15 start
            // it gives 09:14, and for a 00:00 start it gives 23:59.
            if (seçim_1günönce == 1) {
                Calendar calendar = Calendar.getInstance();
                int hour = 0;
                int minute = 0;
                if (başlangıçdakika == 0) {
                    if (başlangıçsaat == 0) {
                        hour = 23;
                        Log.d("denezamangirdi", "girdi1");
                    } else {
                        hour = başlangıçsaat - 1;
                        Log.d("denezamangirdi", "girdi2");
                    }
                    minute = 59;
                } else {
                    minute = başlangıçdakika - 1;
                    hour = başlangıçsaat;
                    Log.d("denezamangirdi", "girdi3");
                }
                // The calendar is placed on the range day at the start time and then moved back
                // one day, so month and year changes come from Calendar. Only its date fields are
                // used afterwards, together with the adjusted hour and minute.
                calendar.set(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH),
                        cal1.get(Calendar.DAY_OF_MONTH), başlangıçsaat, başlangıçdakika);
                calendar.add(Calendar.DATE, -1);
                Log.d("günler", String.valueOf(cal1.get(Calendar.DAY_OF_WEEK)) + "     " + cal1.get(Calendar.DATE));
                alarm = sdf.parse(String.valueOf(calendar.get(Calendar.YEAR)) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1)
                        + "-" + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)) + "-" + String.valueOf(hour) + "-" + String.valueOf(minute) + "");
                // The request code uses the moved date with the adjusted hour and minute, so it
                // names the same minute as the parsed alarm.
                millis = Long.parseLong(String.valueOf(calendar.get(Calendar.YEAR)).substring(2, 4) + degistir(calendar.get(Calendar.MONTH) + 1)
                        + degistir(calendar.get(Calendar.DAY_OF_MONTH)) + degistir(hour) + degistir(minute));
                setalarmmanager(alarm, millis, "1günönce");
                Log.d("denezamangeçicical", String.valueOf(millis) + " başsaat: " + String.valueOf(başlangıçsaat) + " başdak : " + String.valueOf(başlangıçdakika));
            }
            // The start reminder fires at the range's start time on the day being walked.
            if (seçim_başlangıç == 1) {

                alarm = sdf.parse(String.valueOf(cal1.get(Calendar.YEAR)) + "-" + String.valueOf(cal1.get(Calendar.MONTH) + 1) + "-" + String.valueOf(cal1.get(Calendar.DAY_OF_MONTH)) + "-" + String.valueOf(başlangıçsaat) + "-" + String.valueOf(başlangıçdakika));
                millis = Long.parseLong(String.valueOf(cal1.get(Calendar.YEAR)).substring(2, 4) + degistir(cal1.get(Calendar.MONTH) + 1) + degistir(cal1.get(Calendar.DAY_OF_MONTH)) + degistir(başlangıçsaat) + degistir(başlangıçdakika));
                setalarmmanager(alarm, millis, "başlangıç");

            }
            // An alarm that would fall before midnight of the range day is not set: an end before
            // 03:00 has no 3-hour alarm, and an end before 01:00 none before it.
            if (seçim_3sa == 1 && bitişsaat >= 3) {
                // With an end at 17:20, the three-hour reminder is 14:20 and the one-hour reminder
                // below is 16:20 on the same day.
                alarm = sdf.parse(String.valueOf(cal1.get(Calendar.YEAR)) + "-" + String.valueOf(cal1.get(Calendar.MONTH) + 1) + "-" + String.valueOf(cal1.get(Calendar.DAY_OF_MONTH)) + "-" + String.valueOf(bitişsaat - 3) + "-" + String.valueOf(bitişdakika));
                millis = Long.parseLong(String.valueOf(cal1.get(Calendar.YEAR)).substring(2, 4) + degistir(cal1.get(Calendar.MONTH) + 1) + degistir(cal1.get(Calendar.DAY_OF_MONTH)) + degistir(bitişsaat - 3) + degistir(bitişdakika));
                setalarmmanager(alarm, millis, "3saatönce");

            }
            if (seçim_1sa == 1 && bitişsaat >= 1) {
                alarm = sdf.parse(String.valueOf(cal1.get(Calendar.YEAR)) + "-" + String.valueOf(cal1.get(Calendar.MONTH) + 1) + "-" + String.valueOf(cal1.get(Calendar.DAY_OF_MONTH)) + "-" + String.valueOf(bitişsaat - 1) + "-" + String.valueOf(bitişdakika));
                millis = Long.parseLong(String.valueOf(cal1.get(Calendar.YEAR)).substring(2, 4) + degistir(cal1.get(Calendar.MONTH) + 1) + degistir(cal1.get(Calendar.DAY_OF_MONTH)) + degistir(bitişsaat - 1) + degistir(bitişdakika));
                setalarmmanager(alarm, millis, "1saatönce");

            }
            if (seçim_30dk == 1) {
                // An end minute of 30 or more stays in the same hour: 17:45 gives 17:15.
                if (bitişdakika >= 30) {
                    alarm = sdf.parse(String.valueOf(cal1.get(Calendar.YEAR)) + "-" + String.valueOf(cal1.get(Calendar.MONTH) + 1) + "-" + String.valueOf(cal1.get(Calendar.DAY_OF_MONTH)) + "-" + String.valueOf(bitişsaat) + "-" + String.valueOf(bitişdakika - 30));
                    millis = Long.parseLong(String.valueOf(cal1.get(Calendar.YEAR)).substring(2, 4) + degistir(cal1.get(Calendar.MONTH) + 1) + degistir(cal1.get(Calendar.DAY_OF_MONTH)) + degistir(bitişsaat) + degistir(bitişdakika - 30));
                    setalarmmanager(alarm, millis, "30dakikaönce");
                }
                // An earlier end minute borrows an hour: 17:10 gives 16:40. An end at 00:10 gets
                // no 30-minute reminder, because the hour cannot go below 0.
                if (bitişdakika < 30 && bitişsaat >= 1) {
                    alarm = sdf.parse(String.valueOf(cal1.get(Calendar.YEAR)) + "-" + String.valueOf(cal1.get(Calendar.MONTH) + 1) + "-" + String.valueOf(cal1.get(Calendar.DAY_OF_MONTH)) + "-" + String.valueOf(bitişsaat - 1) + "-" + String.valueOf(bitişdakika + 30));
                    millis = Long.parseLong(String.valueOf(cal1.get(Calendar.YEAR)).substring(2, 4) + degistir(cal1.get(Calendar.MONTH) + 1) + degistir(cal1.get(Calendar.DAY_OF_MONTH)) + degistir(bitişsaat - 1) + degistir(bitişdakika + 30));
                    setalarmmanager(alarm, millis, "30dakikaönce");
                }
            }
            if (seçim_15dk == 1) {
                // An end minute of 15 or more stays in the same hour: 17:20 gives 17:05.
                if (bitişdakika >= 15) {
                    alarm = sdf.parse(String.valueOf(cal1.get(Calendar.YEAR)) + "-" + String.valueOf(cal1.get(Calendar.MONTH) + 1) + "-" + String.valueOf(cal1.get(Calendar.DAY_OF_MONTH)) + "-" + String.valueOf(bitişsaat) + "-" + String.valueOf(bitişdakika - 15));
                    millis = Long.parseLong(String.valueOf(cal1.get(Calendar.YEAR)).substring(2, 4) + degistir(cal1.get(Calendar.MONTH) + 1) + degistir(cal1.get(Calendar.DAY_OF_MONTH)) + degistir(bitişsaat) + degistir(bitişdakika - 15));
                    setalarmmanager(alarm, millis, "15dakikaönce");
                }
                // An earlier end minute borrows an hour and adds 45: 17:10 gives 16:55. No
                // reminder is set for ends in hour 0.
                if (bitişdakika < 15 && bitişsaat >= 1) {
                    alarm = sdf.parse(String.valueOf(cal1.get(Calendar.YEAR)) + "-" + String.valueOf(cal1.get(Calendar.MONTH) + 1) + "-" + String.valueOf(cal1.get(Calendar.DAY_OF_MONTH)) + "-" + String.valueOf(bitişsaat - 1) + "-" + String.valueOf(bitişdakika + 45));
                    millis = Long.parseLong(String.valueOf(cal1.get(Calendar.YEAR)).substring(2, 4) + degistir(cal1.get(Calendar.MONTH) + 1) + degistir(cal1.get(Calendar.DAY_OF_MONTH)) + degistir(bitişsaat - 1) + degistir(bitişdakika + 45));
                    setalarmmanager(alarm, millis, "15dakikaönce");
                }
            }
            // The end reminder fires at the range's end time on the day being walked. It is
            // handled last, so within one day the labels are appended in the order day-before,
            // start, 3h, 1h, 30min, 15min, end.
            if (seçim_bitiş == 1) {
                alarm = sdf.parse(String.valueOf(cal1.get(Calendar.YEAR)) + "-" + String.valueOf(cal1.get(Calendar.MONTH) + 1) + "-" + String.valueOf(cal1.get(Calendar.DAY_OF_MONTH)) + "-" + String.valueOf(bitişsaat) + "-" + String.valueOf(bitişdakika));
                millis = Long.parseLong(String.valueOf(cal1.get(Calendar.YEAR)).substring(2, 4) + degistir(cal1.get(Calendar.MONTH) + 1) + degistir(cal1.get(Calendar.DAY_OF_MONTH)) + degistir(bitişsaat) + degistir(bitişdakika));
                setalarmmanager(alarm, millis, "bitiş");

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    // alarmKodu yyMMddHHmm biçimindedir; yalnızca şu andan sonraki alarmlar kurulur
    public void setalarmmanager(Date alarmTarihi, long alarmKodu, String hangisi) {
        // Reminders at the current minute or earlier are dropped without being recorded, so they
        // appear in neither list nor in the saved strings.
        if (alarmKodu > şuan) {
            Calendar time2 = Calendar.getInstance();
            time2.setTime(alarmTarihi);
            Intent dataIntent1 = new Intent(this.getApplicationContext(), AlarmBroadcastReceiver.class);
            dataIntent1.putExtra("alarmtur", hangisi);
            // The request code identifies the alarm. A second reminder in the same minute reuses
            // the same PendingIntent, FLAG_UPDATE_CURRENT replaces its alarmtur extra, and its
            // code is added to the lists a second time.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), (int) alarmKodu, dataIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // On API 23 and above setExactAndAllowWhileIdle fires at the exact minute even in
            // Doze. Below that, setExact is exact from API 19, and plain set is used on older
            // releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time2.getTimeInMillis(), pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, time2.getTimeInMillis(), pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, time2.getTimeInMillis(), pendingIntent);
            }
            Log.d("denezamantimemillis", "Alarm Kuruldu!!!");
            // The code and label are appended together so that index i in both lists always
            // describes the same alarm.
            alarmlistesi.add(String.valueOf(alarmKodu));
            hangisilistesi.add(hangisi);

            ComponentName receiver = new ComponentName(getApplicationContext(), AlarmBroadcastReceiver.class);
            PackageManager pm = getApplicationContext().getPackageManager();
            // The receiver component is turned on each time an alarm is set; DONT_KILL_APP keeps
            // the app process alive while the setting changes.
            pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Pads 0 to 9 with a leading zero. For 10 to 12, and any other value, it returns
     * String.valueOf, so two-digit numbers come back unchanged and negative numbers get no
     * padding.
     */
    public String degistir(int degisecek) {
        if (degisecek == 0) {
            return "00";
        } else if (degisecek == 1) {
            return "01";
        } else if (degisecek == 2) {
            return "02";
        } else if (degisecek == 3) {
            return "03";
        } else if (degisecek == 4) {
            return "04";
        } else if (degisecek == 5) {
            return "05";
        } else if (degisecek == 6) {
            return "06";
        } else if (degisecek == 7) {
            return "07";
        } else if (degisecek == 8) {
            return "08";
        } else if (degisecek == 9) {
            return "09";
        } else if (degisecek == 10) {
            return "10";
        } else if (degisecek == 11) {
            return "11";
        } else if (degisecek == 12) {
            return "12";
        } else {
            return String.valueOf(degisecek);
        }

    }

    /**
     * Joins with commas and no trailing separator. For example, codes a, b and c become "a,b,c",
     * and an empty list gives an empty string.
     */
    private String convertToString(ArrayList<String> list) {
        StringBuilder sb = new StringBuilder();
        String delim = "";
        for (String s : list) {
            sb.append(delim).append(s);
            delim = ",";
        }
        return sb.toString();

    }

    /**
     * Opens the plan summary with request code 1 and marks the caller with "nereden" =
     * "sonayarlar". The result is handled in onActivityResult.
     */
    public void cikis() {
        Log.d("alarmsonucikisgeldi", "geldi");
        Intent i = new Intent(Sonayarlar.this, planozeti.class);
        i.putExtra("nereden", "sonayarlar");
        startActivityForResult(i, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the summary closes this screen with RESULT_OK. Any other result
        // leaves it open, and the slide animation runs either way.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
            CustomIntent.customType(this, "right-to-left");

        }
    }

    /**
     * Runs one save. onPreExecute shows a non-cancelable progress dialog, doInBackground loads the
     * ranges and choices and starts the range walk, and onPostExecute closes the dialog.
     */
    private class AlarmKur extends AsyncTask<String, String, String> {
        private Context context;

        public AlarmKur(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A failure to build or show the dialog is only logged. onPostExecute still reads pd
            // afterwards.
            try {
                pd = new ProgressDialog(context);
                pd.setMessage("Alarmlar Hazırlanıyor...");
                pd.setCancelable(false);
                pd.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Only as many ranges as aralıksayısı says are loaded; a missing key reads as 0. With
            // a count of 2, range 3's fields keep whatever values they already had.
            if (aralıksayısı == 3) {
                aralık1başlangıçgün = prefs.getInt("aralık1başlangıçgün", 0);
                aralık1başlangıçay = prefs.getInt("aralık1başlangıçay", 0);
                aralık1başlangıçyıl = prefs.getInt("aralık1başlangıçyıl", 0);
                aralık1başlangıçsaat = prefs.getInt("aralık1başlangıçsaat", 0);
                aralık1başlangıçdakika = prefs.getInt("aralık1başlangıçdakika", 0);

                aralık1bitişgün = prefs.getInt("aralık1bitişgün", 0);
                aralık1bitişay = prefs.getInt("aralık1bitişay", 0);
                aralık1bitişyıl = prefs.getInt("aralık1bitişyıl", 0);
                aralık1bitişsaat = prefs.getInt("aralık1bitişsaat", 0);
                aralık1bitişdakika = prefs.getInt("aralık1bitişdakika", 0);

                aralık1pzt = prefs.getInt("aralık1pzt", 0);
                aralık1sal = prefs.getInt("aralık1sal", 0);
                aralık1çrş = prefs.getInt("aralık1çrş", 0);
                aralık1prş = prefs.getInt("aralık1prş", 0);
                aralık1cum = prefs.getInt("aralık1cum", 0);
                aralık1cts = prefs.getInt("aralık1cts", 0);
                aralık1paz = prefs.getInt("aralık1paz", 0);

                aralık2başlangıçgün = prefs.getInt("aralık2başlangıçgün", 0);
                aralık2başlangıçay = prefs.getInt("aralık2başlangıçay", 0);
                aralık2başlangıçyıl = prefs.getInt("aralık2başlangıçyıl", 0);
                aralık2başlangıçsaat = prefs.getInt("aralık2başlangıçsaat", 0);
                aralık2başlangıçdakika = prefs.getInt("aralık2başlangıçdakika", 0);

                aralık2bitişgün = prefs.getInt("aralık2bitişgün", 0);
                aralık2bitişay = prefs.getInt("aralık2bitişay", 0);
                aralık2bitişyıl = prefs.getInt("aralık2bitişyıl", 0);
                aralık2bitişsaat = prefs.getInt("aralık2bitişsaat", 0);
                aralık2bitişdakika = prefs.getInt("aralık2bitişdakika", 0);

                aralık2pzt = prefs.getInt("aralık2pzt", 0);
                aralık2sal = prefs.getInt("aralık2sal", 0);
                aralık2çrş = prefs.getInt("aralık2çrş", 0);
                aralık2prş = prefs.getInt("aralık2prş", 0);
                aralık2cum = prefs.getInt("aralık2cum", 0);
                aralık2cts = prefs.getInt("aralık2cts", 0);
                aralık2paz = prefs.getInt("aralık2paz", 0);

                aralık3başlangıçgün = prefs.getInt("aralık3başlangıçgün", 0);
                aralık3başlangıçay = prefs.getInt("aralık3başlangıçay", 0);
                aralık3başlangıçyıl = prefs.getInt("aralık3başlangıçyıl", 0);
                aralık3başlangıçsaat = prefs.getInt("aralık3başlangıçsaat", 0);
                aralık3başlangıçdakika = prefs.getInt("aralık3başlangıçdakika", 0);

                aralık3bitişgün = prefs.getInt("aralık3bitişgün", 0);
                aralık3bitişay = prefs.getInt("aralık3bitişay", 0);
                aralık3bitişyıl = prefs.getInt("aralık3bitişyıl", 0);
                aralık3bitişsaat = prefs.getInt("aralık3bitişsaat", 0);
                aralık3bitişdakika = prefs.getInt("aralık3bitişdakika", 0);

                aralık3pzt = prefs.getInt("aralık3pzt", 0);
                aralık3sal = prefs.getInt("aralık3sal", 0);
                aralık3çrş = prefs.getInt("aralık3çrş", 0);
                aralık3prş = prefs.getInt("aralık3prş", 0);
                aralık3cum = prefs.getInt("aralık3cum", 0);
                aralık3cts = prefs.getInt("aralık3cts", 0);
                aralık3paz = prefs.getInt("aralık3paz", 0);
            }

            if (aralıksayısı == 2) {
                aralık1başlangıçgün = prefs.getInt("aralık1başlangıçgün", 0);
                aralık1başlangıçay = prefs.getInt("aralık1başlangıçay", 0);
                aralık1başlangıçyıl = prefs.getInt("aralık1başlangıçyıl", 0);
                aralık1başlangıçsaat = prefs.getInt("aralık1başlangıçsaat", 0);
                aralık1başlangıçdakika = prefs.getInt("aralık1başlangıçdakika", 0);

                aralık1bitişgün = prefs.getInt("aralık1bitişgün", 0);
                aralık1bitişay = prefs.getInt("aralık1bitişay", 0);
                aralık1bitişyıl = prefs.getInt("aralık1bitişyıl", 0);
                aralık1bitişsaat = prefs.getInt("aralık1bitişsaat", 0);
                aralık1bitişdakika = prefs.getInt("aralık1bitişdakika", 0);

                aralık1pzt = prefs.getInt("aralık1pzt", 0);
                aralık1sal = prefs.getInt("aralık1sal", 0);
                aralık1çrş = prefs.getInt("aralık1çrş", 0);
                aralık1prş = prefs.getInt("aralık1prş", 0);
                aralık1cum = prefs.getInt("aralık1cum", 0);
                aralık1cts = prefs.getInt("aralık1cts", 0);
                aralık1paz = prefs.getInt("aralık1paz", 0);

                aralık2başlangıçgün = prefs.getInt("aralık2başlangıçgün", 0);
                aralık2başlangıçay = prefs.getInt("aralık2başlangıçay", 0);
                aralık2başlangıçyıl = prefs.getInt("aralık2başlangıçyıl", 0);
                aralık2başlangıçsaat = prefs.getInt("aralık2başlangıçsaat", 0);
                aralık2başlangıçdakika = prefs.getInt("aralık2başlangıçdakika", 0);

                aralık2bitişgün = prefs.getInt("aralık2bitişgün", 0);
                aralık2bitişay = prefs.getInt("aralık2bitişay", 0);
                aralık2bitişyıl = prefs.getInt("aralık2bitişyıl", 0);
                aralık2bitişsaat = prefs.getInt("aralık2bitişsaat", 0);
                aralık2bitişdakika = prefs.getInt("aralık2bitişdakika", 0);

                aralık2pzt = prefs.getInt("aralık2pzt", 0);
                aralık2sal = prefs.getInt("aralık2sal", 0);
                aralık2çrş = prefs.getInt("aralık2çrş", 0);
                aralık2prş = prefs.getInt("aralık2prş", 0);
                aralık2cum = prefs.getInt("aralık2cum", 0);
                aralık2cts = prefs.getInt("aralık2cts", 0);
                aralık2paz = prefs.getInt("aralık2paz", 0);

            }
            if (aralıksayısı == 1) {
                aralık1başlangıçgün = prefs.getInt("aralık1başlangıçgün", 0);
                aralık1başlangıçay = prefs.getInt("aralık1başlangıçay", 0);
                aralık1başlangıçyıl = prefs.getInt("aralık1başlangıçyıl", 0);
                aralık1başlangıçsaat = prefs.getInt("aralık1başlangıçsaat", 0);
                aralık1başlangıçdakika = prefs.getInt("aralık1başlangıçdakika", 0);

                aralık1bitişgün = prefs.getInt("aralık1bitişgün", 0);
                aralık1bitişay = prefs.getInt("aralık1bitişay", 0);
                aralık1bitişyıl = prefs.getInt("aralık1bitişyıl", 0);
                aralık1bitişsaat = prefs.getInt("aralık1bitişsaat", 0);
                aralık1bitişdakika = prefs.getInt("aralık1bitişdakika", 0);

                aralık1pzt = prefs.getInt("aralık1pzt", 0);
                aralık1sal = prefs.getInt("aralık1sal", 0);
                aralık1çrş = prefs.getInt("aralık1çrş", 0);
                aralık1prş = prefs.getInt("aralık1prş", 0);
                aralık1cum = prefs.getInt("aralık1cum", 0);
                aralık1cts = prefs.getInt("aralık1cts", 0);
                aralık1paz = prefs.getInt("aralık1paz", 0);
            }
            // The choices are read back from the preferences that the save handler has just
            // committed, so the walk uses the saved values.
            seçim_1günönce = prefs.getInt("seçim_1günönce", 0);
            seçim_başlangıç = prefs.getInt("seçim_başlangıç", 0);
            seçim_bitiş = prefs.getInt("seçim_bitiş", 0);
            seçim_3sa = prefs.getInt("seçim_3sa", 0);
            seçim_1sa = prefs.getInt("seçim_1sa", 0);
            seçim_30dk = prefs.getInt("seçim_30dk", 0);
            seçim_15dk = prefs.getInt("seçim_15dk", 0);
            // The stored month is treated as zero-based, as in Calendar.MONTH, so 1 is added
            // before padding. For example, a stored 2 becomes "03".
            String başlangıçtarihi = String.valueOf(aralık1başlangıçyıl) + "-" + degistir(aralık1başlangıçay + 1) + "-" + degistir(aralık1başlangıçgün) + "-" + degistir(aralık1başlangıçsaat) + "-" + degistir(aralık1başlangıçdakika);
            String bitiştarihi = String.valueOf(aralık1bitişyıl) + "-" + degistir(aralık1bitişay + 1) + "-" + degistir(aralık1bitişgün) + "-" + degistir(aralık1bitişsaat) + "-" + degistir(aralık1bitişdakika);
            Log.d("Denezaman", başlangıçtarihi + "   " + bitiştarihi);
            // This single call drives the whole save: through the counter it walks any further
            // ranges, persists the lists and opens the summary before returning here.
            List<Date> dates = getDates1(başlangıçtarihi, bitiştarihi, aralık1başlangıçsaat, aralık1başlangıçdakika, aralık1bitişsaat,
                    aralık1bitişdakika, seçim_1günönce, seçim_başlangıç,
                    seçim_bitiş, seçim_3sa, seçim_1sa, seçim_30dk, seçim_15dk, aralık1pzt,
                    aralık1sal, aralık1çrş, aralık1prş, aralık1cum, aralık1cts, aralık1paz);
            for (Date date : dates) {
                Log.d("Tarihler:", String.valueOf(date));
            }


            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // can use UI thread here
            if (pd.isShowing()) {
                pd.dismiss();
            }
        }

    }


}
