/*
 * Shows the stored alarms for one chosen day as up to seven check boxes and cancels the ones the
 * user ticks. Alarm entries are kept in the "paylas" preferences as comma-separated text under two
 * keys: entries in "alarmlistesi" are digit strings read as yyMMddHHmm, and "hangisilistesi" is
 * kept the same length, position by position. convertToArray rebuilds the boxes when the screen
 * opens and after each date pick, matching entries by their yyMMdd prefix and striking through and
 * disabling those whose time has passed. Pressing the cancel button calls cancelalarmmanager once
 * for each ticked box, which cancels the AlarmManager broadcast, removes the entry from both lists
 * and saves them, and closes the screen with RESULT_OK once every ticked box is done. Banner and
 * interstitial ads are also loaded in onCreate.
 */
package com.welvivio.denetim2;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welvivio.denetim2.backgroundservices.AlarmBroadcastReceiver;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import maes.tech.intentanim.CustomIntent;

/**
 * Box state lives in parallel field sets (ch1 to ch7, ch1seçim to ch7seçim, seçim1 to seçim7,
 * hangisi1 to hangisi7), where the same digit always refers to the same box, so a change to one
 * box must be made in all four sets.
 */
public class planduzenle extends AppCompatActivity {

    Context context = this;
    /**
     * Stored alarm entries for every day, split from sharedarraytext by convertToArray, each read
     * as yyMMddHHmm.
     */
    ArrayList<String> alarmlistesi = new ArrayList<String>();
    /**
     * Split from the "hangisilistesi" text; cancelalarmmanager removes items from it by the
     * position an entry had in alarmlistesi, so both lists must stay the same length and order.
     */
    ArrayList<String> hangisilistesi = new ArrayList<String>();
    /**
     * Number of entries that matched the chosen day in the last convertToArray pass; the cancel
     * handler uses it to decide how many boxes to inspect.
     */
    int checksayac = 0;
    /**
     * Each chNseçim is 1 while box N is ticked and 0 otherwise, kept up to date by the box
     * listeners, so their sum is the number of ticked boxes.
     */
    int ch1seçim = 0;
    int ch2seçim = 0;
    int ch3seçim = 0;
    int ch4seçim = 0;
    int ch5seçim = 0;
    int ch6seçim = 0;
    int ch7seçim = 0;
    Typeface tf1;
    Typeface tf3;
    RelativeLayout ustbar;
    int width1, height1;
    /**
     * In-memory copy of the stored alarm text; cancelalarmmanager edits it and saves it, and later
     * date picks rebuild the boxes from this copy rather than rereading preferences.
     */
    String sharedarraytext;
    String sharedarraytext2;
    SharedPreferences prefs;
    EditText et_tarih;
    int seçilenyil;
    int seçilenay;
    int seçilengün;
    Button btn_seç;
    Button btn_alarmiptal;
    /**
     * Current minute as yyMMddHHmm, written by convertToArray for comparing against entries.
     */
    String şuan;
    CheckBox ch1,ch2,ch3,ch4,ch5,ch6,ch7;
    /**
     * Full stored entry shown in box N; it is parsed to a long and passed to cancelalarmmanager.
     */
    String seçim1,seçim2,seçim3,seçim4,seçim5,seçim6,seçim7;
    /**
     * Position in alarmlistesi of the entry shown in box N; the values rise from box 1 to box 7
     * because the boxes are filled in list order.
     */
    int hangisi1,hangisi2,hangisi3,hangisi4,hangisi5,hangisi6,hangisi7;
    String nereden;
    /**
     * Number of cancellations done so far on this screen; it shifts removal positions and tells
     * when the last ticked box has been handled.
     */
    int cancelsayac=0;
    private InterstitialAd mInterstitialAd;
    /**
     * Set false in onPause and true in onResume, so the ad listener can tell whether this screen
     * is in front.
     */
    boolean isActivityIsVisible = true;
    AdView mAdView;
    TextView tv_ustyazi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planduzenle);
        CustomIntent.customType(this, "left-to-right");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitialAd.show();
            }
        });

        // Because isActivityIsVisible is cleared in onPause, an interstitial that finishes loading
        // while another screen covers this one is not shown.
        mInterstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                //reklam yalnızca activity ekrandayken gösterilir
                if(isActivityIsVisible)
                {
                    mInterstitialAd.show();
                }

            }
            @Override
            public void onAdClosed() {

            }
        });

        //ekran boyutumuzu çekiyoruz
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        //ekran genişliğimizi alma
        width1 = outMetrics.widthPixels;
        //ekran yüksekliğimizi alma
        height1 = outMetrics.heightPixels;
        //ustbar boyutunu belirledik
        ustbar = findViewById(R.id.ustbar);
        ViewGroup.LayoutParams params5=ustbar.getLayoutParams();
        // The top bar takes one twelfth of the screen height; on a display 1920 pixels tall it
        // becomes 160 pixels.
        params5.height= (height1/12);
        ustbar.setLayoutParams(params5);
        //BANNER REKLAM
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //fontumuzu aldık
        tf1 = Typeface.createFromAsset(getAssets(), "fonts/antipastoregular.ttf");
        tf3 = Typeface.createFromAsset(getAssets(), "fonts/bloggerlight.otf");
        //Tarih editText
        et_tarih =findViewById(R.id.editText5);
        //düzenleme yapmamasını sağladık.
        et_tarih.setEnabled(false);
        //fontumuzu uyguladık
        et_tarih.setTypeface(tf3);
        tv_ustyazi=findViewById(R.id.textView);
        tv_ustyazi.setTypeface(tf1);

        ch1=findViewById(R.id.checkBox11);
        ch2=findViewById(R.id.checkBox12);
        ch3=findViewById(R.id.checkBox13);
        ch4=findViewById(R.id.checkBox14);
        ch5=findViewById(R.id.checkBox15);
        ch6=findViewById(R.id.checkBox16);
        ch7=findViewById(R.id.checkBox17);

        // Boxes start hidden and are shown only when convertToArray assigns an entry to them, so
        // unused boxes never appear.
        checkinvisible();

        ch1.setTypeface(tf3);
        ch2.setTypeface(tf3);
        ch3.setTypeface(tf3);
        ch4.setTypeface(tf3);
        ch5.setTypeface(tf3);
        ch6.setTypeface(tf3);
        ch7.setTypeface(tf3);

        btn_seç=findViewById(R.id.button8);
        btn_alarmiptal=findViewById(R.id.button9);

        btn_seç.setTypeface(tf1);
        btn_alarmiptal.setTypeface(tf1);

        prefs=getSharedPreferences("paylas", Context.MODE_PRIVATE);
        // With no stored value each string is "null", which matches no date prefix, so the screen
        // reports that the day has no alarms.
        sharedarraytext=prefs.getString("alarmlistesi", "null");
        sharedarraytext2=prefs.getString("hangisilistesi", "null");

        Log.d("liste-alarmlistesi",sharedarraytext);
        Log.d("liste-hangisilistesi",sharedarraytext2);

        Calendar dt= Calendar.getInstance();
        seçilenyil=dt.get(Calendar.YEAR);
        seçilenay=dt.get(Calendar.MONTH);
        seçilengün=dt.get(Calendar.DAY_OF_MONTH);

        // Builds the yyMMdd prefix of today: the last two digits of the year, then the month
        // (Calendar months start at 0, hence the +1) and the day, each padded by degistir, so
        // month index 0 gives "01" and day 7 gives "07".
        String günönek=String.valueOf(dt.get(Calendar.YEAR)).substring(2,4)+degistir(dt.get(Calendar.MONTH)+1)+degistir(dt.get(Calendar.DAY_OF_MONTH));
        convertToArray(sharedarraytext,sharedarraytext2,günönek);


        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // aydegisimi takes the zero-based Calendar month directly, so no +1 is applied here,
        // unlike the numeric prefix above.
        et_tarih.setText(day + " " + aydegisimi(month) + " " + year);



        // Each of these seven listeners only copies the checked state of its box into the matching
        // chNseçim field as 1 or 0.
        ch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                {
                    ch1seçim=1;
                }
                else
                {
                    ch1seçim=0;
                }
            }
        });
        ch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                {
                    ch2seçim=1;
                }
                else
                {
                    ch2seçim=0;
                }
            }
        });
        ch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                {
                    ch3seçim=1;
                }
                else
                {
                    ch3seçim=0;
                }
            }
        });
        ch4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                {
                    ch4seçim=1;
                }
                else
                {
                    ch4seçim=0;
                }
            }
        });
        ch5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                {
                    ch5seçim=1;
                }
                else
                {
                    ch5seçim=0;
                }
            }
        });
        ch6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                {
                    ch6seçim=1;
                }
                else
                {
                    ch6seçim=0;
                }
            }
        });
        ch7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                {
                    ch7seçim=1;
                }
                else
                {
                    ch7seçim=0;
                }
            }
        });

        btn_seç.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecking every box also resets each chNseçim to 0 through the listeners, so
                // ticks made for the previous day cannot be counted after the day changes.
                ch1.setChecked(false);
                ch2.setChecked(false);
                ch3.setChecked(false);
                ch4.setChecked(false);
                ch5.setChecked(false);
                ch6.setChecked(false);
                ch7.setChecked(false);
                Calendar c1 = Calendar.getInstance();
                int year = c1.get(Calendar.YEAR);
                int month = c1.get(Calendar.MONTH);
                int day = c1.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int yıl,int ay,int gün)
                            {
                                et_tarih.setText(gün+" "+aydegisimi(ay)+" "+yıl);

                                seçilenay = ay;
                                seçilengün = gün;
                                seçilenyil = yıl;
                                Calendar dt= Calendar.getInstance();
                                dt.set(yıl,ay,gün,0,0);


                                String günönek=String.valueOf(dt.get(Calendar.YEAR)).substring(2,4)+degistir(dt.get(Calendar.MONTH)+1)+degistir(dt.get(Calendar.DAY_OF_MONTH));
                                // The boxes are rebuilt from the in-memory text, which already
                                // lacks any entries cancelled earlier on this screen.
                                convertToArray(sharedarraytext,sharedarraytext2,günönek);
                            }


                        }, year, month, day);
                // The picker's lowest allowed date is the current moment, so days before today
                // cannot be chosen.
                datePickerDialog.getDatePicker().setMinDate(c1.getTimeInMillis());
                datePickerDialog.setTitle("Tarih Seçiniz");
                // The dialog itself is passed as the click listener; a DatePickerDialog reports
                // the picked date to its OnDateSetListener on the positive button and only closes
                // on the negative one.
                datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE,"Seç", datePickerDialog);
                datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE,"İptal", datePickerDialog);

                datePickerDialog.show();
            }
        });

        btn_alarmiptal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //işaretli kutu sayısı
                int sayacdizi=ch1seçim+ch2seçim+ch3seçim+ch4seçim+ch5seçim+ch6seçim+ch7seçim;
                // Only the boxes that convertToArray filled (the first checksayac of them) are
                // inspected; each branch checks boxes in order 1 to 7, which keeps the positions
                // passed to cancelalarmmanager rising, as its index shift needs.
                if(checksayac==1)
                {
                    Log.d("seçim1:",seçim1);

                    if(ch1.isChecked())
                    {
                        // The entry is parsed back to a long, which becomes both the request code
                        // and the value removed from the stored text, and sayacdizi tells
                        // cancelalarmmanager how many calls this press will make.
                        cancelalarmmanager(Long.parseLong(seçim1),hangisi1,sayacdizi);
                    }

                }
                if(checksayac==2)
                {
                    Log.d("seçim1:",seçim1);
                    Log.d("seçim2:",seçim2);

                    if(ch1.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim1),hangisi1,sayacdizi);
                    }
                    if(ch2.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim2),hangisi2,sayacdizi);
                    }
                }
                if(checksayac==3)
                {
                    Log.d("seçim1:",seçim1);
                    Log.d("seçim2:",seçim2);
                    Log.d("seçim3:",seçim3);

                    if(ch1.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim1),hangisi1,sayacdizi);
                    }
                    if(ch2.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim2),hangisi2,sayacdizi);
                    }
                    if(ch3.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim3),hangisi3,sayacdizi);
                    }
                }
                if(checksayac==4)
                {
                    Log.d("seçim1:",seçim1);
                    Log.d("seçim2:",seçim2);
                    Log.d("seçim3:",seçim3);
                    Log.d("seçim4:",seçim4);

                    if(ch1.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim1),hangisi1,sayacdizi);
                    }
                    if(ch2.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim2),hangisi2,sayacdizi);
                    }
                    if(ch3.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim3),hangisi3,sayacdizi);
                    }
                    if(ch4.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim4),hangisi4,sayacdizi);
                    }
                }
                if(checksayac==5)
                {
                    Log.d("seçim1:",seçim1);
                    Log.d("seçim2:",seçim2);
                    Log.d("seçim3:",seçim3);
                    Log.d("seçim4:",seçim4);
                    Log.d("seçim5:",seçim5);

                    if(ch1.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim1),hangisi1,sayacdizi);
                    }
                    if(ch2.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim2),hangisi2,sayacdizi);
                    }
                    if(ch3.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim3),hangisi3,sayacdizi);
                    }
                    if(ch4.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim4),hangisi4,sayacdizi);
                    }
                    if(ch5.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim5),hangisi5,sayacdizi);
                    }
                }
                if(checksayac==6)
                {
                    Log.d("seçim1:",seçim1);
                    Log.d("seçim2:",seçim2);
                    Log.d("seçim3:",seçim3);
                    Log.d("seçim4:",seçim4);
                    Log.d("seçim5:",seçim5);
                    Log.d("seçim6:",seçim6);

                    if(ch1.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim1),hangisi1,sayacdizi);
                    }
                    if(ch2.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim2),hangisi2,sayacdizi);
                    }
                    if(ch3.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim3),hangisi3,sayacdizi);
                    }
                    if(ch4.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim4),hangisi4,sayacdizi);
                    }
                    if(ch5.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim5),hangisi5,sayacdizi);
                    }
                    if(ch6.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim6),hangisi6,sayacdizi);
                    }
                }
                // Any count of seven or more is handled as seven, since only seven boxes can hold
                // entries.
                if(checksayac>=7)
                {
                    Log.d("seçim1:",seçim1);
                    Log.d("seçim2:",seçim2);
                    Log.d("seçim3:",seçim3);
                    Log.d("seçim4:",seçim4);
                    Log.d("seçim5:",seçim5);
                    Log.d("seçim6:",seçim6);
                    Log.d("seçim7:",seçim7);

                    if(ch1.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim1),hangisi1,sayacdizi);
                    }
                    if(ch2.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim2),hangisi2,sayacdizi);
                    }
                    if(ch3.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim3),hangisi3,sayacdizi);
                    }
                    if(ch4.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim4),hangisi4,sayacdizi);
                    }
                    if(ch5.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim5),hangisi5,sayacdizi);
                    }
                    if(ch6.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim6),hangisi6,sayacdizi);
                    }
                    if(ch7.isChecked())
                    {
                        cancelalarmmanager(Long.parseLong(seçim7),hangisi7,sayacdizi);
                    }
                }


            }
        });



    }
    //seçilen güne (yyMMdd) ait alarmları kutulara yerleştirir, geçmiş olanları üstü çizili ve pasif yapar
    private ArrayList<String> convertToArray(String sharedarraytext,String sharedarraytext2, String aranacak)
    {
        Calendar dt4= Calendar.getInstance();

        // Same padded layout as the day prefix plus hour and minute, giving ten digits that
        // compare in time order as numbers because every field has fixed width and the larger
        // units come first.
        şuan= String.valueOf(dt4.get(Calendar.YEAR)).substring(2,4)+degistir(dt4.get(Calendar.MONTH)+1)+degistir(dt4.get(Calendar.DAY_OF_MONTH))+degistir(dt4.get(Calendar.HOUR_OF_DAY))+degistir(dt4.get(Calendar.MINUTE));

        // Both lists are rebuilt from the given text on each call, so the box positions stored in
        // hangisi1 to hangisi7 always refer to the current split.
        alarmlistesi = new ArrayList<>(Arrays.asList(sharedarraytext.split(",")));
        hangisilistesi= new ArrayList<>(Arrays.asList(sharedarraytext2.split(",")));
        checkinvisible();

        // Strike-through and disabled state left over from a previous day are cleared before the
        // boxes are filled again.
        ch1.setPaintFlags(0);
        ch1.setEnabled(true);
        ch2.setPaintFlags(0);
        ch2.setEnabled(true);
        ch3.setPaintFlags(0);
        ch3.setEnabled(true);
        ch4.setPaintFlags(0);
        ch4.setEnabled(true);
        ch5.setPaintFlags(0);
        ch5.setEnabled(true);
        ch6.setPaintFlags(0);
        ch6.setEnabled(true);
        ch7.setPaintFlags(0);
        ch7.setEnabled(true);


        Log.d("calendarrr",aranacak+"  "+String.valueOf(alarmlistesi.get(0)));

        // Reset so that matches for the new day fill the boxes starting from the first one.
        checksayac=0;

        for(int a=0;a<alarmlistesi.size();a++)
        {
            Log.d("alarmlistesi",String.valueOf(a)+"  "+String.valueOf(alarmlistesi.get(a)));
            // An entry belongs to the chosen day when its first six digits equal the prefix;
            // entries of other days are skipped and keep checksayac unchanged.
            if(alarmlistesi.get(a).startsWith(aranacak))
            {
                // checksayac picks the box: the first match goes to ch1, the second to ch2, and so
                // on, because the counter is raised only after one of these branches has run.
                if(checksayac==0)
                {
                    // Removing the six-digit day prefix leaves the time digits; for an entry
                    // ending in "0930" the box reads "09:30". Entries need at least ten
                    // characters, or the substring calls throw.
                    String a1= alarmlistesi.get(a).replace(alarmlistesi.get(a).substring(0,6),"");
                    ch1.setText(a1.substring(0,2)+":"+a1.substring(2,4));
                    ch1.setVisibility(View.VISIBLE);
                    Log.d("alarmliskarşılaştır",şuan+" "+alarmlistesi.get(a));
                    seçim1=alarmlistesi.get(a);
                    hangisi1=a;
                    // An entry at or before the current minute is treated as past: its box is
                    // struck through and disabled so it cannot be ticked. With the same day, an
                    // entry ending 1830 against a current time ending 1845 is past.
                    if( Long.parseLong(şuan) >= Long.parseLong(alarmlistesi.get(a)))
                    {
                        ch1.setPaintFlags(ch1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        ch1.setEnabled(false);
                    }
                }
                if(checksayac==1)
                {
                    String a1= alarmlistesi.get(a).replace(alarmlistesi.get(a).substring(0,6),"");
                    ch2.setText(a1.substring(0,2)+":"+a1.substring(2,4));
                    ch2.setVisibility(View.VISIBLE);
                    seçim2=alarmlistesi.get(a);
                    hangisi2=a;
                    if( Long.parseLong(şuan) >= Long.parseLong(alarmlistesi.get(a)))
                    {
                        ch2.setPaintFlags(ch2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        ch2.setEnabled(false);
                    }
                }
                if(checksayac==2)
                {
                    String a1= alarmlistesi.get(a).replace(alarmlistesi.get(a).substring(0,6),"");
                    ch3.setText(a1.substring(0,2)+":"+a1.substring(2,4));
                    ch3.setVisibility(View.VISIBLE);
                    seçim3=alarmlistesi.get(a);
                    hangisi3=a;
                    if( Long.parseLong(şuan) >= Long.parseLong(alarmlistesi.get(a)))
                    {
                        ch3.setPaintFlags(ch3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        ch3.setEnabled(false);
                    }
                }
                if(checksayac==3)
                {
                    String a1= alarmlistesi.get(a).replace(alarmlistesi.get(a).substring(0,6),"");
                    ch4.setText(a1.substring(0,2)+":"+a1.substring(2,4));
                    ch4.setVisibility(View.VISIBLE);
                    seçim4=alarmlistesi.get(a);
                    hangisi4=a;
                    if( Long.parseLong(şuan) >= Long.parseLong(alarmlistesi.get(a)))
                    {
                        ch4.setPaintFlags(ch4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        ch4.setEnabled(false);
                    }
                }
                if(checksayac==4)
                {
                    String a1= alarmlistesi.get(a).replace(alarmlistesi.get(a).substring(0,6),"");
                    ch5.setText(a1.substring(0,2)+":"+a1.substring(2,4));
                    ch5.setVisibility(View.VISIBLE);
                    seçim5=alarmlistesi.get(a);
                    hangisi5=a;
                    if( Long.parseLong(şuan) >= Long.parseLong(alarmlistesi.get(a)))
                    {
                        ch5.setPaintFlags(ch5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        ch5.setEnabled(false);
                    }
                }
                if(checksayac==5)
                {
                    String a1= alarmlistesi.get(a).replace(alarmlistesi.get(a).substring(0,6),"");
                    ch6.setText(a1.substring(0,2)+":"+a1.substring(2,4));
                    ch6.setVisibility(View.VISIBLE);
                    seçim6=alarmlistesi.get(a);
                    hangisi6=a;
                    if( Long.parseLong(şuan) >= Long.parseLong(alarmlistesi.get(a)))
                    {
                        ch6.setPaintFlags(ch6.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        ch6.setEnabled(false);
                    }
                }
                if(checksayac==6)
                {
                    String a1= alarmlistesi.get(a).replace(alarmlistesi.get(a).substring(0,6),"");
                    ch7.setText(a1.substring(0,2)+":"+a1.substring(2,4));
                    ch7.setVisibility(View.VISIBLE);
                    seçim7=alarmlistesi.get(a);
                    hangisi7=a;
                    if( Long.parseLong(şuan) >= Long.parseLong(alarmlistesi.get(a)))
                    {
                        ch7.setPaintFlags(ch7.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        ch7.setEnabled(false);
                    }
                }
                // Only seven boxes exist. Matches after the seventh still increase checksayac but
                // fill no box, and the cancel handler treats counts above 7 as 7.
                checksayac++;
            }

        }
        // With no match the cancel button is hidden, so it is only usable when at least one box is
        // filled.
        if(checksayac==0)
        {
            btn_alarmiptal.setVisibility(View.INVISIBLE);
            Toast.makeText(this,"Seçtiğiniz güne ait alarm kaydı yoktur!",Toast.LENGTH_SHORT).show();
        }
        else
        {
            btn_alarmiptal.setVisibility(View.VISIBLE);
        }
        return null;
    }
    /**
     * Pads values 0 to 9 with a leading zero so every date and time field is two digits; values 10
     * and above come back unchanged, so 5 gives "05" and 23 gives "23".
     */
    public String degistir(int degisecek)
    {
        if(degisecek==0)
            return "00";
        else if(degisecek==1)
            return "01";
        else if(degisecek==2)
            return "02";
        else if(degisecek==3)
            return "03";
        else if(degisecek==4)
            return "04";
        else if(degisecek==5)
            return "05";
        else if(degisecek==6)
            return "06";
        else if(degisecek==7)
            return "07";
        else if(degisecek==8)
            return "08";
        else if(degisecek==9)
            return "09";
        else if(degisecek==10)
            return "10";
        else if(degisecek==11)
            return "11";
        else if(degisecek==12)
            return "12";
        else return String.valueOf(degisecek);
    }

    /**
     * Hides all seven boxes; convertToArray calls this before refilling so boxes from an earlier
     * day do not stay visible.
     */
    public void checkinvisible()
    {
        ch1.setVisibility(View.INVISIBLE);
        ch2.setVisibility(View.INVISIBLE);
        ch3.setVisibility(View.INVISIBLE);
        ch4.setVisibility(View.INVISIBLE);
        ch5.setVisibility(View.INVISIBLE);
        ch6.setVisibility(View.INVISIBLE);
        ch7.setVisibility(View.INVISIBLE);
    }

    /**
     * Joins the list with commas and no trailing comma, the same form the stored text is split
     * from; ["3","5"] gives "3,5" and an empty list gives "".
     */
    private String convertToString2(ArrayList<String> list){
        StringBuilder sb = new StringBuilder();
        String delim = "";
        for (String s : list) {
            sb.append(delim);
            sb.append(s);
            delim = ",";
        }
        return sb.toString();
    }


    //alarmı iptal eder, listelerden çıkarır; tüm seçililer iptal edilince activity kapanır
    public void cancelalarmmanager(long vcalendar, int hangisi, int sayharici)
    {
        // AlarmManager.cancel removes alarms whose PendingIntent matches this one by target
        // component and request code, so this intent and request code must be built the same way
        // as when the alarm was set.
        Intent intent = new Intent(getApplicationContext(), AlarmBroadcastReceiver.class);
        // The request code is the entry narrowed to int by a cast, which keeps only its low 32
        // bits.
        int requestCode = (int)vcalendar;
        PendingIntent pendingIntent=PendingIntent.getBroadcast(getApplicationContext(), requestCode,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager=(AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // The entry is usually stored after a comma, so ",value" is removed first. Only the first
        // element has no leading comma, and then "value," is removed instead. A list holding a
        // single entry becomes empty.
        if(sharedarraytext.contains(","+String.valueOf(vcalendar)))
        {
            sharedarraytext=sharedarraytext.replace(","+String.valueOf(vcalendar),"");
        }
        else
        {
            sharedarraytext=sharedarraytext.equals(String.valueOf(vcalendar)) ? "" : sharedarraytext.replace(String.valueOf(vcalendar)+",","");
        }
        // Every earlier removal shifted later items down by one, so subtracting the number already
        // removed finds the right item; with boxes at positions 2 and 5, the first call removes
        // index 2 and the second removes index 5 - 1 = 4.
        hangisilistesi.remove(hangisi-cancelsayac);
        sharedarraytext2=convertToString2(hangisilistesi);

        cancelsayac++;

        SharedPreferences.Editor editor=prefs.edit();
        editor.putString("alarmlistesi",sharedarraytext);
        editor.putString("hangisilistesi",sharedarraytext2);
        // commit writes synchronously, so both keys are saved before the next cancellation or the
        // finish below.
        editor.commit();

        Log.d("liste-alarmlistesi",sharedarraytext);
        Log.d("liste-hangisilistesi",sharedarraytext2);

        // Once the number of cancellations reaches the number of ticked boxes passed in, the whole
        // press has been handled.
        if(sayharici==cancelsayac)
        {
            // A second press before the screen closes would cancel the same boxes again.
            btn_alarmiptal.setEnabled(false);
            Toast.makeText(this,"Seçili Alarmlar İptal Edildi.",Toast.LENGTH_SHORT).show();
            // The one-second delay lets the toast show before finish(). RESULT_OK tells the caller
            // the stored lists changed.
            new CountDownTimer(1000, 1000) {
                public void onTick(long millisUntilFinished) {


                }
                public void onFinish() {

                    Intent resultIntent = new Intent();
                    setResult(RESULT_OK, resultIntent);
                    finish();

                }
            }.start();

        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        isActivityIsVisible = false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        isActivityIsVisible = true;
    }

    @Override
    public void onBackPressed() {
        Intent backIntent = new Intent();
        setResult(Activity.RESULT_CANCELED, backIntent);
        finish();
    }

    /**
     * Turns a zero-based Calendar month index into its Turkish month name; any value outside 0 to
     * 11 gives null.
     */
    public String aydegisimi(int ay)
    {
        if(ay==0)
        {
            return "Ocak";
        }
        else if(ay==1)
        {
            return "Şubat";
        }
        else if(ay==2)
        {
            return "Mart";
        }
        else if(ay==3)
        {
            return "Nisan";
        }
        else if(ay==4)
        {
            return "Mayıs";
        }
        else if(ay==5)
        {
            return "Haziran";
        }
        else if(ay==6)
        {
            return "Temmuz";
        }
        else if(ay==7)
        {
            return "Ağustos";
        }
        else if(ay==8)
        {
            return "Eylül";
        }
        else if(ay==9)
        {
            return "Ekim";
        }
        else if(ay==10)
        {
            return "Kasım";
        }
        else if(ay==11)
        {
            return "Aralık";
        }
        else
        {
            return null;
        }
    }


}
