/*
 * Handles the daily signature check. onCreate reads the saved alarm list, a comma-separated string
 * of yyMMddHHmm numbers, and takes the latest entry for today as the signing deadline. Confirming
 * through dialog_imzaattim cancels every alarm for today and removes each one from both saved
 * lists. Declining lets the user schedule one reminder 15 to 120 minutes ahead, but only if it
 * falls before the deadline. Both paths end by clearing the task and opening Anamenu after a short
 * delay.
 */
package com.welvivio.denetim2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welvivio.denetim2.backgroundservices.AlarmBroadcastReceiver;
import com.welvivio.denetim2.views.Anamenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import maes.tech.intentanim.CustomIntent;

public class imzadurum extends AppCompatActivity {

    RelativeLayout ustbar;
    TextView tv_imzaatmadim, tv_imzaattim, tv_ustyazi, tv_imzayazi;
    ImageButton btn_check, btn_cancel;
    ImageView img_ok;
    Button btn_hatirlatmaekle;
    int width1, height1;
    Typeface tf1, tf2;
    RadioButton radio_15dk, radio_30dk, radio_45dk, radio_60dk, radio_120dk;
    AdView mAdView;
    MediaPlayer mp;
    /**
     * Holds the split saved alarm list. convertToArray2 fills it and convertToArray rebuilds it
     * from sharedarraytext.
     */
    ArrayList<String> alarmlistesi = new ArrayList<>();
    /**
     * Today's entries to cancel after the user confirms. It is only appended to, never cleared.
     */
    ArrayList<String> sillistesi= new ArrayList<>();
    /**
     * Today's entries found in onCreate. Its largest value becomes imzabitişsaati.
     */
    ArrayList<String> aralistesi= new ArrayList<>();
    /**
     * cancelsayac counts cancelalarmmanager calls so the last one can trigger the exit. silbayrak
     * becomes 1 once any alarm for today is cancelled.
     */
    int seçilenyil, seçilenay, seçilengün, cancelsayac = 0, silbayrak = 0;
    /**
     * Signing deadline as a yyMMddHHmm number, or 0 when no alarm exists for today.
     */
    long imzabitişsaati;
    /**
     * Working copy of the saved alarm list. Each cancelalarmmanager call removes one token from
     * it, so later calls see earlier removals.
     */
    String sharedarraytext;
    SharedPreferences prefs;
    /**
     * Set to "evet" by convertToArray2 when even the shortest reminder would land at or after the
     * deadline. The cancel button then refuses to offer reminders.
     */
    String sonimzasaatimi = "hayır";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imzadurum);
        // Applies the library's named transition animation to this screen.
        CustomIntent.customType(this, "up-to-bottom");

        final WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        width1 = metrics.widthPixels;
        height1 = metrics.heightPixels;


        ustbar = findViewById(R.id.ustbar);
        ViewGroup.LayoutParams params = ustbar.getLayoutParams();
        // Sizes the top bar to one twelfth of the screen height, e.g. 160 px on a 1920 px tall
        // display.
        params.height = height1 / 12;
        ustbar.setLayoutParams(params);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The "null" default is split into a single entry that starts with no date prefix. With no
        // alarm for today, aralistesi stays empty and there is no deadline.
        prefs = getSharedPreferences("paylas",MODE_PRIVATE);
        sharedarraytext  = prefs.getString("alarmlistesi", "null");

        final Calendar calendarrr = Calendar.getInstance();
        seçilenyil = calendarrr.get(Calendar.YEAR);
        seçilenay = calendarrr.get(Calendar.MONTH);
        seçilengün = calendarrr.get(Calendar.DAY_OF_MONTH);
        // Builds the six-character yyMMdd prefix of today. degistir zero-pads the month and day,
        // so March 5 gives "0305". Every alarm for today starts with this prefix.
        String bugün = String.valueOf(calendarrr.get(Calendar.YEAR)).substring(2,4)+degistir(calendarrr.get(Calendar.MONTH)+1)+degistir(calendarrr.get(Calendar.DAY_OF_MONTH));
        convertToArray2(sharedarraytext, bugün);


        tf1 = Typeface.createFromAsset(getAssets(), "fonts/antipastoregular.ttf");
        tf2 = Typeface.createFromAsset(getAssets(), "fonts/bloggerlight.otf");
        tv_ustyazi = findViewById(R.id.textView);
        tv_imzayazi = findViewById(R.id.textView14);
        tv_imzaattim = findViewById(R.id.textView15);
        tv_imzaatmadim = findViewById(R.id.textView17);

        tv_ustyazi.setTypeface(tf1);
        tv_imzayazi.setTypeface(tf1);
        tv_imzaattim.setTypeface(tf1);
        tv_imzaatmadim.setTypeface(tf1);

        // The confirmation text and check image stay hidden until onActivityResult receives a
        // confirmed result.
        tv_imzaattim.setVisibility(View.INVISIBLE);
        tv_imzaatmadim.setVisibility(View.INVISIBLE);

        img_ok= findViewById(R.id.imageView4);
        img_ok.setVisibility(View.INVISIBLE);

        btn_check = findViewById(R.id.imageButton14);
        btn_cancel = findViewById(R.id.imageButton13);
        radio_15dk = findViewById(R.id.radioButton8);
        radio_30dk = findViewById(R.id.radioButton9);
        radio_45dk = findViewById(R.id.radioButton10);
        radio_60dk = findViewById(R.id.radioButton11);
        radio_120dk = findViewById(R.id.radioButton12);
        btn_hatirlatmaekle = findViewById(R.id.button10);
        btn_hatirlatmaekle.setTypeface(tf1);

        radio_15dk.setTypeface(tf2);
        radio_30dk.setTypeface(tf2);
        radio_45dk.setTypeface(tf2);
        radio_60dk.setTypeface(tf2);
        radio_120dk.setTypeface(tf2);

        // The reminder button and duration choices stay hidden until the cancel button reveals
        // them.
        btn_hatirlatmaekle.setVisibility(View.INVISIBLE);
        radio_15dk.setVisibility(View.INVISIBLE);
        radio_30dk.setVisibility(View.INVISIBLE);
        radio_45dk.setVisibility(View.INVISIBLE);
        radio_60dk.setVisibility(View.INVISIBLE);
        radio_120dk.setVisibility(View.INVISIBLE);



        btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(imzadurum.this, dialog_imzaattim.class);
                // Request code 1 is the value onActivityResult checks before acting on the
                // dialog's answer.
                startActivityForResult(intent, 1);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reminder options appear only while the deadline can still be met. The 15-minute
                // choice is preselected, and hiding the check button leaves reminders as the only
                // path forward.
                if(sonimzasaatimi.equals("hayır")){
                    btn_cancel.setImageResource(R.drawable.cancelbtn2);
                    btn_hatirlatmaekle.setVisibility(View.VISIBLE);
                    tv_imzaatmadim.setVisibility(View.VISIBLE);
                    radio_15dk.setVisibility(View.VISIBLE);
                    radio_15dk.setChecked(true);
                    radio_30dk.setVisibility(View.VISIBLE);
                    radio_45dk.setVisibility(View.VISIBLE);
                    radio_60dk.setVisibility(View.VISIBLE);
                    radio_120dk.setVisibility(View.VISIBLE);
                    btn_check.setVisibility(View.INVISIBLE);
                    img_ok.setVisibility(View.INVISIBLE);
                }
                else{
                    Toast.makeText(imzadurum.this, "İmza bitiş saatinizi geçirdiniz!\nİmzanızı atmış olmanız gerekir.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_hatirlatmaekle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch moves cal1 ahead by the chosen minutes and compares it with the
                // deadline. cal2 is moved by the same amount only on success, so cal2 ends up as
                // the alarm time. With no choice checked, or no deadline (0), hatirlatmadurum
                // stays "olmaz" and the refusal toast is shown.
                int dakika = 0;
                String hatirlatmadurum = "olmaz";
                Calendar cal1 = Calendar.getInstance();
                Calendar cal2 = Calendar.getInstance();

                if(radio_15dk.isChecked()){
                    cal1.add(Calendar.MINUTE,15);
                    dakika = 15;
                    // Encodes the candidate time in the same yyMMddHHmm form as the saved entries.
                    // For example, 14:50 plus 15 minutes gives an entry ending in "1505". Because
                    // the fields run from largest to smallest with fixed widths, numeric order
                    // matches time order.
                    long temp = Long.parseLong( String.valueOf(cal1.get(Calendar.YEAR)).substring(2,4)+
                            degistir(cal1.get(Calendar.MONTH)+1)+degistir(cal1.get(Calendar.DATE))+degistir(cal1.get(Calendar.HOUR_OF_DAY))+degistir(cal1.get(Calendar.MINUTE)));
                    Log.d("saatler", (String.valueOf(temp) + " - " + String.valueOf(imzabitişsaati)));
                    // A reminder is allowed only strictly before the deadline. A time equal to the
                    // deadline is refused.
                    if(temp < imzabitişsaati){
                        cal2.add(Calendar.MINUTE,15);
                        hatirlatmadurum = "olur";
                    }
                }
                else if(radio_30dk.isChecked()){
                    cal1.add(Calendar.MINUTE,30);
                    dakika = 30;
                    long temp = Long.parseLong( String.valueOf(cal1.get(Calendar.YEAR)).substring(2,4)+
                            degistir(cal1.get(Calendar.MONTH)+1)+degistir(cal1.get(Calendar.DATE))+degistir(cal1.get(Calendar.HOUR_OF_DAY))+degistir(cal1.get(Calendar.MINUTE)));
                    Log.d("saatler", (String.valueOf(temp) + " - " + String.valueOf(imzabitişsaati)));
                    if(temp < imzabitişsaati){
                        cal2.add(Calendar.MINUTE,30);
                        hatirlatmadurum = "olur";
                    }
                }
                else if(radio_45dk.isChecked()){
                    cal1.add(Calendar.MINUTE,45);
                    dakika = 45;
                    long temp = Long.parseLong( String.valueOf(cal1.get(Calendar.YEAR)).substring(2,4)+
                            degistir(cal1.get(Calendar.MONTH)+1)+degistir(cal1.get(Calendar.DATE))+degistir(cal1.get(Calendar.HOUR_OF_DAY))+degistir(cal1.get(Calendar.MINUTE)));
                    Log.d("saatler", (String.valueOf(temp) + " - " + String.valueOf(imzabitişsaati)));
                    if(temp < imzabitişsaati){
                        cal2.add(Calendar.MINUTE,45);
                        hatirlatmadurum = "olur";
                    }
                }
                else if(radio_60dk.isChecked()){
                    cal1.add(Calendar.MINUTE,60);
                    dakika = 60;
                    long temp = Long.parseLong( String.valueOf(cal1.get(Calendar.YEAR)).substring(2,4)+
                            degistir(cal1.get(Calendar.MONTH)+1)+degistir(cal1.get(Calendar.DATE))+degistir(cal1.get(Calendar.HOUR_OF_DAY))+degistir(cal1.get(Calendar.MINUTE)));
                    Log.d("saatler", (String.valueOf(temp) + " - " + String.valueOf(imzabitişsaati)));
                    if(temp < imzabitişsaati){
                        cal2.add(Calendar.MINUTE,60);
                        hatirlatmadurum = "olur";
                    }

                }
                else if(radio_120dk.isChecked()){
                    cal1.add(Calendar.MINUTE,120);
                    dakika = 120;
                    long temp = Long.parseLong( String.valueOf(cal1.get(Calendar.YEAR)).substring(2,4)+
                            degistir(cal1.get(Calendar.MONTH)+1)+degistir(cal1.get(Calendar.DATE))+degistir(cal1.get(Calendar.HOUR_OF_DAY))+degistir(cal1.get(Calendar.MINUTE)));
                    Log.d("saatler", (String.valueOf(temp) + " - " + String.valueOf(imzabitişsaati)));
                    if(temp < imzabitişsaati){
                        cal2.add(Calendar.MINUTE,120);
                        hatirlatmadurum = "olur";
                    }

                }

                if(hatirlatmadurum.equals("olur")){

                    int saat, alarmdakika;
                    saat = cal2.get(Calendar.HOUR_OF_DAY);
                    alarmdakika = cal2.get(Calendar.MINUTE);

                    SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
                    // The parts are not zero-padded, for example "9-7" for 09:07, which
                    // SimpleDateFormat still parses because the dashes separate the numeric
                    // fields. Parsing also drops the seconds, so the alarm fires at the start of
                    // the chosen minute.
                    String reg_date = String.valueOf(cal2.get(Calendar.YEAR))+"-"+String.valueOf(cal2.get(Calendar.MONTH)+1)+"-" +String.valueOf(cal2.get(Calendar.DAY_OF_MONTH))+"-"+String.valueOf(saat)+"-" +String.valueOf(alarmdakika) ;
                    try {
                        Date date_reg = date_format.parse(reg_date);
                        // The token uses the same yyMMddHHmm encoding as the saved entries, and
                        // setalarmmanager uses it as the PendingIntent request code.
                        long token = Long.parseLong( String.valueOf(cal2.get(Calendar.YEAR)).substring(2,4)+
                                    degistir(cal2.get(Calendar.MONTH)+1)+degistir(cal2.get(Calendar.DATE))+degistir(saat)+degistir(alarmdakika));
                        // The receiver gets "kurulan" plus the deadline as its alarmtur extra.
                        setalarmmanager(date_reg, token, "kurulan" + String.valueOf(imzabitişsaati));
                        Log.d("deneeeee", String.valueOf(imzabitişsaati).substring(6,10));

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Toast.makeText(imzadurum.this, dakika+" dakika sonraya hatırlatma kuruldu!", Toast.LENGTH_SHORT).show();
                    // A one-second timer delays the return to Anamenu so the toast is visible.
                    // finishAffinity closes this task's activities before Anamenu starts.
                    new CountDownTimer(1000, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            finishAffinity();
                            Intent intent = new Intent(imzadurum.this, Anamenu.class);
                            startActivity(intent);
                        }
                    }.start();
                }
                else{
                    Toast.makeText(imzadurum.this, "İmza bitiş saatinden sonraya alarm kuramazsınız!", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }


    /**
     * Releases any previous player before creating a new one, so repeated calls never leave two
     * players holding audio resources. Any failure to create or start the player is only printed.
     */
    public void playimza(){
        if(mp != null) {
            mp.release();
            mp = null;
        }
        try {
            mp=MediaPlayer.create(imzadurum.this, R.raw.imza);
            mp.setVolume(1.0f, 1.0f);
            mp.start();

        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player if playimza left one active.
        if(mp != null) {
            mp.release();
            mp = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("burayageldimi", "geldiii");
        // Only the dialog started by the check button is handled. A result other than RESULT_OK
        // changes nothing except the transition animation.
        if (requestCode == 1) {
            CustomIntent.customType(imzadurum.this, "bottom-to-up");
            if(resultCode == RESULT_OK) {

                // Disabling the cancel button after confirming keeps the reminder path from being
                // opened while today's alarms are being cancelled.
                btn_cancel.setEnabled(false);
                btn_check.setVisibility(View.INVISIBLE);
                img_ok.setVisibility(View.VISIBLE);
                tv_imzaattim.setVisibility(View.VISIBLE);
                playimza();
                // Loads the check animation without disk caching. The target below limits a GIF to
                // a single loop, so it plays once and stops.
                Glide.with(imzadurum.this)
                        .load(R.drawable.check1)
                        .apply(RequestOptions.diskCacheStrategyOf( DiskCacheStrategy.NONE ) )
                        .into(new DrawableImageViewTarget(img_ok) {
                            @Override
                            public void onResourceReady(final Drawable resource, final Transition<? super Drawable> transition) {
                                if (resource instanceof GifDrawable) {
                                    ((GifDrawable) resource).setLoopCount(1);
                                }
                                super.onResourceReady(resource, transition);
                            }
                        });
                final Calendar calendar = Calendar.getInstance();
                seçilenyil = calendar.get(Calendar.YEAR);
                seçilenay = calendar.get(Calendar.MONTH);
                seçilengün = calendar.get(Calendar.DAY_OF_MONTH);
                String bugün = String.valueOf(calendar.get(Calendar.YEAR)).substring(2,4)+degistir(calendar.get(Calendar.MONTH)+1)+degistir(calendar.get(Calendar.DAY_OF_MONTH));
                // Recomputes today's prefix at confirmation time and cancels every saved entry
                // that starts with it. The last cancellation closes the screen.
                convertToArray(sharedarraytext, bugün);






            }
        }

    }


    /**
     * Zero-pads values 0 through 9 to two characters. Every other value, including 10 to 12, is
     * returned as String.valueOf gives it. For example, 7 gives "07" and 23 gives "23".
     */
    public String degistir(int degisecek) {
        if (degisecek == 0)
            return "00";
        else if (degisecek == 1) {
            return "01";
        }
        else if (degisecek == 2) {
            return "02";
        }
        else if (degisecek == 3) {
            return "03";
        }
        else if (degisecek == 4) {
            return "04";
        }
        else if (degisecek == 5) {
            return "05";
        }
        else if (degisecek == 6) {
            return "06";
        }
        else if (degisecek == 7) {
            return "07";
        }
        else if (degisecek == 8) {
            return "08";
        }
        else if (degisecek == 9) {
            return "09";
        }
        else if (degisecek == 10) {
            return "10";
        }
        else if (degisecek == 11) {
            return "11";
        }
        else if (degisecek == 12) {
            return "12";
        }else {
            return String.valueOf(degisecek);
        }
    }


    /**
     * Schedules a wake-up broadcast to AlarmBroadcastReceiver at the given date. The token becomes
     * the request code, so cancelalarmmanager can find the alarm again by the same token.
     */
    public void setalarmmanager(Date date, long token, String hangisi) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Intent  intent = new Intent(getApplicationContext(), AlarmBroadcastReceiver.class);
        intent.putExtra("alarmtur", hangisi);
        // Extras are not part of PendingIntent matching, so the bare intent built in
        // cancelalarmmanager matches this one through the same receiver class and request code.
        // FLAG_UPDATE_CURRENT replaces the extra when the same token is scheduled again.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), (int) token, intent,PendingIntent.FLAG_UPDATE_CURRENT );

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // From API 23, setExactAndAllowWhileIdle lets the alarm fire in Doze. From API 19, plain
        // set became inexact, so setExact keeps the exact time. Older versions use set, which is
        // already exact there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),pendingIntent);

        }
        else {
            alarmManager.set(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),pendingIntent);

        }

        Log.d("denezamantimemillis", "Alarm Kuruldu!!!   "+String.valueOf(token));
        ComponentName receiver = new ComponentName(getApplicationContext(), AlarmBroadcastReceiver.class);
        PackageManager pm = getApplicationContext().getPackageManager();

        // Enables the receiver component so it can receive the broadcast. DONT_KILL_APP keeps the
        // running app alive while the setting changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

    }


    /**
     * Cancels the alarm with this token and removes the token from the saved alarm list and its
     * kind from the parallel list. cikisdurum is the total number of calls expected in this round.
     */
    public void cancelalarmmanager(long token, final int cikisdurum) {
        // The counter is never reset, so it lines up with cikisdurum only on the first round of
        // cancellations for this activity.
        cancelsayac++;
        Intent intent = new Intent(getApplicationContext(), AlarmBroadcastReceiver.class);


        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), (int) token, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(pendingIntent);

        // The entry is removed together with the comma on its left, or on its right when it is
        // first, or alone when it is the only one. A token that is a substring of another entry
        // could remove the wrong text.
        String eskiliste = sharedarraytext;
        if(sharedarraytext.contains(","+String.valueOf(token) )){
            sharedarraytext = sharedarraytext.replace(","+String.valueOf(token), "");
        }
        else{
            sharedarraytext = sharedarraytext.equals(String.valueOf(token)) ? "" : sharedarraytext.replace(String.valueOf(token)+",", "");
        }
        // When the entry left alarmlistesi, the kind at the same position leaves hangisilistesi,
        // so entry i of both lists still belongs to the same alarm.
        ArrayList<String> hangisilistesi = new ArrayList<String>(Arrays.asList(prefs.getString("hangisilistesi", "null").split(",")));
        if(!sharedarraytext.equals(eskiliste)){
            // The index comes from the list before removal. For example, removing token B from
            // "A,B,C" removes kind 1 from hangisilistesi, keeping both lists aligned.
            hangisilistesi.remove(Arrays.asList(eskiliste.split(",")).indexOf(String.valueOf(token)));
        }


        SharedPreferences.Editor editor= prefs.edit();
        editor.putString("alarmlistesi", sharedarraytext);
        editor.putString("hangisilistesi", TextUtils.join(",", hangisilistesi));
        // commit writes synchronously, so both lists are saved before finishAffinity runs.
        editor.commit();
        Log.d("alarmlistesi", sharedarraytext);
        Log.d("denezamantimemillis", "Alarm İptal Edildi!!!  "+String.valueOf(token));

        // Only the call that brings the counter to the expected total shows the toast and
        // schedules the two-second exit to Anamenu.
        if(cikisdurum == cancelsayac){
            Toast.makeText(imzadurum.this, "İmzanızı attınız...\n\nBugüne ait alarmlarınız iptal edildi!", Toast.LENGTH_SHORT).show();
            new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    finishAffinity();
                    Intent intent = new Intent(imzadurum.this, Anamenu.class);
                    startActivity(intent);
                }
            }.start();
        }

    }


    // Alarm entries are yyMMddHHmm numbers; the latest one of today is the signing deadline.
    private ArrayList<String> convertToArray2(String string, String aranacak){
        // The split entries are kept in alarmlistesi, and today's entries are gathered into
        // aralistesi, which is never cleared.
        alarmlistesi = new ArrayList<String>(Arrays.asList(string.split(",")));
        for(int i = 0; i<alarmlistesi.size(); i++){
            Log.d("alarmlistesi", (String.valueOf(i)+"  "+ String.valueOf(alarmlistesi.get(i))) );
            if(alarmlistesi.get(i).startsWith(aranacak)){
                aralistesi.add(alarmlistesi.get(i));
            }
        }
        // No alarm today: imzabitişsaati stays 0, so no reminder can be set.
        if(aralistesi.isEmpty()){
            return null;
        }

        // Collections.max compares strings, which matches numeric order here because all entries
        // have the same ten-digit width.
        imzabitişsaati = Long.parseLong(Collections.max(aralistesi));
        Log.d("enyüksekolandene", String.valueOf(imzabitişsaati).substring(6,10));
        Log.d("enyüksekolan", String.valueOf(Collections.max(aralistesi)));

        // Tests the shortest reminder, 15 minutes from now. If it is not before the deadline, none
        // of the longer choices can be either.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE,15);
        long temp = Long.parseLong( String.valueOf(cal.get(Calendar.YEAR)).substring(2,4)+
                degistir(cal.get(Calendar.MONTH)+1)+degistir(cal.get(Calendar.DATE))+degistir(cal.get(Calendar.HOUR_OF_DAY))+degistir(cal.get(Calendar.MINUTE)));
        Log.d("saatler", (String.valueOf(temp) + " - " + String.valueOf(imzabitişsaati)));
        if(temp >= imzabitişsaati){
            sonimzasaatimi = "evet";
        }

        // Both conversion methods always return null. Their results are never used, and they work
        // only through fields.
        return null;
    }



    /**
     * Cancels every saved alarm whose entry starts with the given day prefix. It passes the total
     * count so the last cancellation triggers the exit.
     */
    private ArrayList<String> convertToArray(String string, String aranacak){
        alarmlistesi = new ArrayList<String>(Arrays.asList(string.split(",")));
        // Only logs the largest entry. An empty saved string still splits into one empty element,
        // so max does not fail here.
        Log.d("enyüksekolan", String.valueOf(Collections.max(alarmlistesi)));
        Log.d("calendarrr", aranacak+"  "+ String.valueOf(alarmlistesi.get(0)));
        int silinenadet = 0;
        for(int i = 0; i<alarmlistesi.size(); i++){
            Log.d("alarmlistesi", (String.valueOf(i)+"  "+ String.valueOf(alarmlistesi.get(i))) );
            if(alarmlistesi.get(i).startsWith(aranacak)){
                sillistesi.add(alarmlistesi.get(i));
                silinenadet++;
            }
        }

        // Each call receives the same total, silinenadet, which cancelalarmmanager compares
        // against its running count.
        for(int i=0; i<sillistesi.size(); i++){
            silbayrak = 1;
            cancelalarmmanager(Long.parseLong(sillistesi.get(i)), silinenadet);
        }



        Log.d("denezamansilbayrak", String.valueOf(silbayrak));
        // With nothing to cancel, only the toast is shown. No exit timer starts, and the user
        // stays on this screen.
        if(silbayrak == 0){
            Toast.makeText(imzadurum.this, "İmzanızı attınız...\n\nBugüne ait alarmlarınız iptal edildi!", Toast.LENGTH_SHORT).show();
        }


        return null;
    }

}
