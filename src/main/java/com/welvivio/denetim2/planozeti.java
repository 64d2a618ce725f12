/*
 * Shows a read-only summary of up to three saved date and time intervals and routes the user
 * onward according to where the screen was opened from. onCreate sizes the top bar and loads the
 * ads. It then reads the interval count and each interval's fields from the "paylas" preferences
 * and fills three text lines per interval: the date range, the chosen weekdays and the time range.
 * degistir zero-pads the numbers and aydegisimi turns a month index into a Turkish month name. The
 * confirm button, the back key and onActivityResult each close the screen with a result code, or
 * open planduzenle and pass its OK result back to this screen's caller.
 */
package com.welvivio.denetim2;

import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import maes.tech.intentanim.CustomIntent;

public class planozeti extends AppCompatActivity {

    /**
     * Full-screen ad created in onCreate; the listener shows it as soon as it loads, but only
     * while the screen is in the foreground.
     */
    private InterstitialAd mInterstitialAd;
    AdView mAdView;
    SharedPreferences prefs;
    RelativeLayout ustbar;
    int width1;
    int height1;
    Button btn_secim;
    TextView tv_ustyazi, tv_aralık1ustyazi, tv_aralık2ustyazi, tv_aralık3ustyazi, tv_aralık1, tv_aralık2, tv_aralık3, tv_aralık1gunler, tv_aralık2gunler, tv_aralık3gunler, tv_aralık1saat, tv_aralık2saat, tv_aralık3saat, tv_çubuk1, tv_çubuk2;
    /**
     * Set in onResume and cleared in onPause, so a late ad load never calls show() while the
     * activity is hidden. It starts true because the ad request is sent in onCreate, before the
     * first onResume runs.
     */
    boolean isActivityIsVisible = true;
    Typeface tf1, tf2;

    /**
     * Each interval keeps a start and an end date and time as day, month index, year, hour and
     * minute, plus seven weekday flags from Monday (pzt) to Sunday (paz). A flag counts as
     * selected only when it equals 1. Any field missing from preferences reads as 0.
     */
    int aralıksayısı, aralık1başlangıçgün, aralık1başlangıçay, aralık1başlangıçyıl, aralık1başlangıçsaat, aralık1başlangıçdakika, aralık1bitişgün, aralık1bitişay, aralık1bitişyıl, aralık1bitişsaat, aralık1bitişdakika, aralık1pzt, aralık1sal, aralık1çrş, aralık1prş, aralık1cum, aralık1cts, aralık1paz;
    int aralık2başlangıçgün, aralık2başlangıçay, aralık2başlangıçyıl, aralık2başlangıçsaat, aralık2başlangıçdakika, aralık2bitişgün, aralık2bitişay, aralık2bitişyıl, aralık2bitişsaat, aralık2bitişdakika, aralık2pzt, aralık2sal, aralık2çrş, aralık2prş, aralık2cum, aralık2cts, aralık2paz;
    int aralık3başlangıçgün, aralık3başlangıçay, aralık3başlangıçyıl, aralık3başlangıçsaat, aralık3başlangıçdakika, aralık3bitişgün, aralık3bitişay, aralık3bitişyıl, aralık3bitişsaat, aralık3bitişdakika, aralık3pzt, aralık3sal, aralık3çrş, aralık3prş, aralık3cum, aralık3cts, aralık3paz;

    /**
     * Names the screen that launched this one; "sonayarlar" and "anamenu" are the values checked.
     * It is compared with equals() directly, so the launching intent has to supply the extra.
     */
    String nereden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planozeti);
        // Slide transition played on entry; onActivityResult plays the opposite direction when the
        // user comes back from planduzenle.
        CustomIntent.customType(this, "left-to-right");
        Intent intent = getIntent();
        nereden = intent.getStringExtra("nereden");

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
        // This is the listener in effect for the interstitial. It shows the ad on load only if the
        // screen is visible, and closing the ad does nothing.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (isActivityIsVisible) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {

            }
        });
        // Full display size in pixels; only the height is used below, to scale the top bar.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        width1 = displayMetrics.widthPixels;
        height1 = displayMetrics.heightPixels;

        ustbar = findViewById(R.id.ustbar);

        ViewGroup.LayoutParams params2 = ustbar.getLayoutParams();
        // The top bar takes one twelfth of the screen height, with integer division, so a 1920 px
        // tall screen gives a 160 px bar.
        params2.height = height1 / 12;
        ustbar.setLayoutParams(params2);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner gets its own request, separate from the interstitial.
        mAdView.loadAd(adRequest);

        // Both fonts load from the app's assets folder; tf1 is for the button and title, and tf2
        // for all interval text.
        tf1 = Typeface.createFromAsset(getAssets(), "fonts/antipastoregular.ttf");
        tf2 = Typeface.createFromAsset(getAssets(), "fonts/bloggerlight.otf");

        btn_secim = findViewById(R.id.button12);
        tv_çubuk1 = findViewById(R.id.textView11);
        tv_çubuk2 = findViewById(R.id.textView25);

        tv_ustyazi = findViewById(R.id.textView);
        tv_aralık1ustyazi = findViewById(R.id.textView16);
        tv_aralık2ustyazi = findViewById(R.id.textView21);
        tv_aralık3ustyazi = findViewById(R.id.textView26);
        tv_aralık1 = findViewById(R.id.textView18);
        tv_aralık2 = findViewById(R.id.textView22);
        tv_aralık3 = findViewById(R.id.textView27);

        tv_aralık1gunler = findViewById(R.id.textView19);
        tv_aralık2gunler = findViewById(R.id.textView23);
        tv_aralık3gunler = findViewById(R.id.textView28);

        tv_aralık1saat = findViewById(R.id.textView20);
        tv_aralık2saat = findViewById(R.id.textView24);
        tv_aralık3saat = findViewById(R.id.textView29);

        btn_secim.setTypeface(tf1);
        // The button label matches what a click will do: "Tamam" closes with RESULT_OK, and "Plan
        // Düzenle" opens the editor. For any other origin the label stays as the layout defines
        // it, but a click still opens the editor.
        if(nereden.equals("sonayarlar")) {
            btn_secim.setText("Tamam");
        }
        if(nereden.equals("anamenu")) {
            btn_secim.setText("Plan Düzenle");
        }
        tv_ustyazi.setTypeface(tf1);
        tv_aralık1ustyazi.setTypeface(tf2);
        tv_aralık2ustyazi.setTypeface(tf2);
        tv_aralık3ustyazi.setTypeface(tf2);
        tv_aralık1.setTypeface(tf2);
        tv_aralık2.setTypeface(tf2);
        tv_aralık3.setTypeface(tf2);
        tv_aralık1gunler.setTypeface(tf2);
        tv_aralık2gunler.setTypeface(tf2);
        tv_aralık3gunler.setTypeface(tf2);
        tv_aralık1saat.setTypeface(tf2);
        tv_aralık2saat.setTypeface(tf2);
        tv_aralık3saat.setTypeface(tf2);

        // Every interval row and both separators start hidden, and the branches below reveal only
        // as many as the stored count asks for. A count of 0, or any value other than 1, 2 or 3,
        // leaves the whole list hidden.
        tv_aralık1ustyazi.setVisibility(View.INVISIBLE);
        tv_aralık1.setVisibility(View.INVISIBLE);
        tv_aralık1gunler.setVisibility(View.INVISIBLE);
        tv_aralık1saat.setVisibility(View.INVISIBLE);
        tv_aralık2ustyazi.setVisibility(View.INVISIBLE);
        tv_aralık2.setVisibility(View.INVISIBLE);
        tv_aralık2gunler.setVisibility(View.INVISIBLE);
        tv_aralık2saat.setVisibility(View.INVISIBLE);
        tv_aralık3ustyazi.setVisibility(View.INVISIBLE);
        tv_aralık3.setVisibility(View.INVISIBLE);
        tv_aralık3gunler.setVisibility(View.INVISIBLE);
        tv_aralık3saat.setVisibility(View.INVISIBLE);

        tv_çubuk1.setVisibility(View.INVISIBLE);
        tv_çubuk2.setVisibility(View.INVISIBLE);

        // Private preferences file "paylas"; this screen only reads from it. Every key must match
        // exactly what the editing screen writes, including the Turkish characters.
        prefs = getSharedPreferences("paylas", MODE_PRIVATE);

        // Number of intervals to show; it picks one of the three branches below.
        aralıksayısı = prefs.getInt("aralıksayısı", 0);

        // One interval: only the first row group is shown and no separator is needed.
        if (aralıksayısı == 1) {
            tv_aralık1ustyazi.setVisibility(View.VISIBLE);
            tv_aralık1.setVisibility(View.VISIBLE);
            tv_aralık1gunler.setVisibility(View.VISIBLE);
            tv_aralık1saat.setVisibility(View.VISIBLE);

            // The first interval is read inside each branch, not once before them, so the three
            // branches repeat the same reads and formatting. A change to the key names or the
            // display format has to be made in every copy.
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

            // Builds the weekday list in a fixed order from Monday to Sunday, whatever order the
            // days were picked in. Each selected day adds its name and a comma.
            String gunlerhamveri = "";

            if (aralık1pzt == 1) {
                gunlerhamveri = gunlerhamveri + "Pazartesi,";
            }
            if (aralık1sal == 1) {
                gunlerhamveri = gunlerhamveri + "Salı,";
            }
            if (aralık1çrş == 1) {
                gunlerhamveri = gunlerhamveri + "Çarşamba,";
            }
            if (aralık1prş == 1) {
                gunlerhamveri = gunlerhamveri + "Perşembe,";
            }
            if (aralık1cum == 1) {
                gunlerhamveri = gunlerhamveri + "Cuma,";
            }
            if (aralık1cts == 1) {
                gunlerhamveri = gunlerhamveri + "Cumartesi,";
            }
            if (aralık1paz == 1) {
                gunlerhamveri = gunlerhamveri + "Pazar,";
            }
            // Drops the trailing comma by cutting off the last character. With pzt=1 and cum=1 the
            // raw text "Pazartesi,Cuma," becomes "Pazartesi,Cuma". This needs at least one flag
            // set to 1, since an empty string gives an end index of -1.
            String netgunler = gunlerhamveri.substring(0, gunlerhamveri.length() - 1);

            // Date line in the form "day month year - day month year". Day 5, month index 2 and
            // year 30 give "05 Mart 30". A four-digit year passes through degistir unchanged.
            tv_aralık1.setText(degistir(aralık1başlangıçgün) + " " + aydegisimi(aralık1başlangıçay) + " " + degistir(aralık1başlangıçyıl) + " - " + degistir(aralık1bitişgün) + " " + aydegisimi(aralık1bitişay) + " " + degistir(aralık1bitişyıl));
            tv_aralık1gunler.setText(netgunler);
            // Time line "HH:MM - HH:MM": start 9:5 and end 17:30 give "09:05 - 17:30". Hours and
            // minutes above 12 are already two digits, so only 0 to 9 need padding, and degistir
            // covers them.
            tv_aralık1saat.setText(degistir(aralık1başlangıçsaat) + ":" + degistir(aralık1başlangıçdakika) + " - " + degistir(aralık1bitişsaat) + ":" + degistir(aralık1bitişdakika));

        } else if (aralıksayısı == 2) {
            tv_aralık1ustyazi.setVisibility(View.VISIBLE);
            tv_aralık1.setVisibility(View.VISIBLE);
            tv_aralık1gunler.setVisibility(View.VISIBLE);
            tv_aralık1saat.setVisibility(View.VISIBLE);

            tv_aralık2ustyazi.setVisibility(View.VISIBLE);
            tv_aralık2.setVisibility(View.VISIBLE);
            tv_aralık2gunler.setVisibility(View.VISIBLE);
            tv_aralık2saat.setVisibility(View.VISIBLE);

            // One separator goes between the first and second row groups.
            tv_çubuk1.setVisibility(View.VISIBLE);

            // Same keys and formatting as the single-interval branch.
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

            String gunlerhamveri = "";

            if (aralık1pzt == 1) {
                gunlerhamveri = gunlerhamveri + "Pazartesi,";
            }
            if (aralık1sal == 1) {
                gunlerhamveri = gunlerhamveri + "Salı,";
            }
            if (aralık1çrş == 1) {
                gunlerhamveri = gunlerhamveri + "Çarşamba,";
            }
            if (aralık1prş == 1) {
                gunlerhamveri = gunlerhamveri + "Perşembe,";
            }
            if (aralık1cum == 1) {
                gunlerhamveri = gunlerhamveri + "Cuma,";
            }
            if (aralık1cts == 1) {
                gunlerhamveri = gunlerhamveri + "Cumartesi,";
            }
            if (aralık1paz == 1) {
                gunlerhamveri = gunlerhamveri + "Pazar,";
            }
            String netgunler = gunlerhamveri.substring(0, gunlerhamveri.length() - 1);

            tv_aralık1.setText(degistir(aralık1başlangıçgün) + " " + aydegisimi(aralık1başlangıçay) + " " + degistir(aralık1başlangıçyıl) + " - " + degistir(aralık1bitişgün) + " " + aydegisimi(aralık1bitişay) + " " + degistir(aralık1bitişyıl));
            tv_aralık1gunler.setText(netgunler);
            tv_aralık1saat.setText(degistir(aralık1başlangıçsaat) + ":" + degistir(aralık1başlangıçdakika) + " - " + degistir(aralık1bitişsaat) + ":" + degistir(aralık1bitişdakika));



            // The second interval uses the same key layout with the prefix "aralık2" and fills its
            // own set of views.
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

            String gunlerhamveri2 = "";

            if (aralık2pzt == 1) {
                gunlerhamveri2 = gunlerhamveri2 + "Pazartesi,";
            }
            if (aralık2sal == 1) {
                gunlerhamveri2 = gunlerhamveri2 + "Salı,";
            }
            if (aralık2çrş == 1) {
                gunlerhamveri2 = gunlerhamveri2 + "Çarşamba,";
            }
            if (aralık2prş == 1) {
                gunlerhamveri2 = gunlerhamveri2 + "Perşembe,";
            }
            if (aralık2cum == 1) {
                gunlerhamveri2 = gunlerhamveri2 + "Cuma,";
            }
            if (aralık2cts == 1) {
                gunlerhamveri2 = gunlerhamveri2 + "Cumartesi,";
            }
            if (aralık2paz == 1) {
                gunlerhamveri2 = gunlerhamveri2 + "Pazar,";
            }
            // Same trailing-comma trim as the first interval, with the same need for at least one
            // selected day.
            String netgunler2 = gunlerhamveri2.substring(0, gunlerhamveri2.length() - 1);

            tv_aralık2.setText(degistir(aralık2başlangıçgün) + " " + aydegisimi(aralık2başlangıçay) + " " + degistir(aralık2başlangıçyıl) + " - " + degistir(aralık2bitişgün) + " " + aydegisimi(aralık2bitişay) + " " + degistir(aralık2bitişyıl));
            tv_aralık2gunler.setText(netgunler2);
            tv_aralık2saat.setText(degistir(aralık2başlangıçsaat) + ":" + degistir(aralık2başlangıçdakika) + " - " + degistir(aralık2bitişsaat) + ":" + degistir(aralık2bitişdakika));

        }
        else if (aralıksayısı == 3) {
            tv_aralık1ustyazi.setVisibility(View.VISIBLE);
            tv_aralık1.setVisibility(View.VISIBLE);
            tv_aralık1gunler.setVisibility(View.VISIBLE);
            tv_aralık1saat.setVisibility(View.VISIBLE);

            tv_aralık2ustyazi.setVisibility(View.VISIBLE);
            tv_aralık2.setVisibility(View.VISIBLE);
            tv_aralık2gunler.setVisibility(View.VISIBLE);
            tv_aralık2saat.setVisibility(View.VISIBLE);

            tv_aralık3ustyazi.setVisibility(View.VISIBLE);
            tv_aralık3.setVisibility(View.VISIBLE);
            tv_aralık3gunler.setVisibility(View.VISIBLE);
            tv_aralık3saat.setVisibility(View.VISIBLE);

            // With three intervals, both separators are shown, one after each of the first two
            // groups.
            tv_çubuk1.setVisibility(View.VISIBLE);
            tv_çubuk2.setVisibility(View.VISIBLE);

            // The first and second intervals are read and formatted just as in the two-interval
            // branch.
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

            String gunlerhamveri = "";

            if (aralık1pzt == 1) {
                gunlerhamveri = gunlerhamveri + "Pazartesi,";
            }
            if (aralık1sal == 1) {
                gunlerhamveri = gunlerhamveri + "Salı,";
            }
            if (aralık1çrş == 1) {
                gunlerhamveri = gunlerhamveri + "Çarşamba,";
            }
            if (aralık1prş == 1) {
                gunlerhamveri = gunlerhamveri + "Perşembe,";
            }
            if (aralık1cum == 1) {
                gunlerhamveri = gunlerhamveri + "Cuma,";
            }
            if (aralık1cts == 1) {
                gunlerhamveri = gunlerhamveri + "Cumartesi,";
            }
            if (aralık1paz == 1) {
                gunlerhamveri = gunlerhamveri + "Pazar,";
            }
            String netgunler = gunlerhamveri.substring(0, gunlerhamveri.length() - 1);

            tv_aralık1.setText(degistir(aralık1başlangıçgün) + " " + aydegisimi(aralık1başlangıçay) + " " + degistir(aralık1başlangıçyıl) + " - " + degistir(aralık1bitişgün) + " " + aydegisimi(aralık1bitişay) + " " + degistir(aralık1bitişyıl));
            tv_aralık1gunler.setText(netgunler);
            tv_aralık1saat.setText(degistir(aralık1başlangıçsaat) + ":" + degistir(aralık1başlangıçdakika) + " - " + degistir(aralık1bitişsaat) + ":" + degistir(aralık1bitişdakika));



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

            String gunlerhamveri2 = "";

            if (aralık2pzt == 1) {
                gunlerhamveri2 = gunlerhamveri2 + "Pazartesi,";
            }
            if (aralık2sal == 1) {
                gunlerhamveri2 = gunlerhamveri2 + "Salı,";
            }
            if (aralık2çrş == 1) {
                gunlerhamveri2 = gunlerhamveri2 + "Çarşamba,";
            }
            if (aralık2prş == 1) {
                gunlerhamveri2 = gunlerhamveri2 + "Perşembe,";
            }
            if (aralık2cum == 1) {
                gunlerhamveri2 = gunlerhamveri2 + "Cuma,";
            }
            if (aralık2cts == 1) {
                gunlerhamveri2 = gunlerhamveri2 + "Cumartesi,";
            }
            if (aralık2paz == 1) {
                gunlerhamveri2 = gunlerhamveri2 + "Pazar,";
            }
            String netgunler2 = gunlerhamveri2.substring(0, gunlerhamveri2.length() - 1);

            tv_aralık2.setText(degistir(aralık2başlangıçgün) + " " + aydegisimi(aralık2başlangıçay) + " " + degistir(aralık2başlangıçyıl) + " - " + degistir(aralık2bitişgün) + " " + aydegisimi(aralık2bitişay) + " " + degistir(aralık2bitişyıl));
            tv_aralık2gunler.setText(netgunler2);
            tv_aralık2saat.setText(degistir(aralık2başlangıçsaat) + ":" + degistir(aralık2başlangıçdakika) + " - " + degistir(aralık2bitişsaat) + ":" + degistir(aralık2bitişdakika));



            // The third interval uses the prefix "aralık3". Its fields are loaded only in this
            // branch, so they stay 0 for smaller counts.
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

            String gunlerhamveri3 = "";

            if (aralık3pzt == 1) {
                gunlerhamveri3 = gunlerhamveri3 + "Pazartesi,";
            }
            if (aralık3sal == 1) {
                gunlerhamveri3 = gunlerhamveri3 + "Salı,";
            }
            if (aralık3çrş == 1) {
                gunlerhamveri3 = gunlerhamveri3 + "Çarşamba,";
            }
            if (aralık3prş == 1) {
                gunlerhamveri3 = gunlerhamveri3 + "Perşembe,";
            }
            if (aralık3cum == 1) {
                gunlerhamveri3 = gunlerhamveri3 + "Cuma,";
            }
            if (aralık3cts == 1) {
                gunlerhamveri3 = gunlerhamveri3 + "Cumartesi,";
            }
            if (aralık3paz == 1) {
                gunlerhamveri3 = gunlerhamveri3 + "Pazar,";
            }
            // The third interval's day list is trimmed the same way and also needs at least one
            // day flag set to 1.
            String netgunler3 = gunlerhamveri3.substring(0, gunlerhamveri3.length() - 1);

            tv_aralık3.setText(degistir(aralık3başlangıçgün) + " " + aydegisimi(aralık3başlangıçay) + " " + degistir(aralık3başlangıçyıl) + " - " + degistir(aralık3bitişgün) + " " + aydegisimi(aralık3bitişay) + " " + degistir(aralık3bitişyıl));
            tv_aralık3gunler.setText(netgunler3);
            tv_aralık3saat.setText(degistir(aralık3başlangıçsaat) + ":" + degistir(aralık3başlangıçdakika) + " - " + degistir(aralık3bitişsaat) + ":" + degistir(aralık3bitişdakika));
        }

        // The click follows the same origin test as the label. From "sonayarlar" it returns
        // RESULT_OK to the caller. From anywhere else it opens the editor and waits for its
        // answer.
        btn_secim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty intent is sent as the result data; the caller only receives the result
                // code.
                if(nereden.equals("sonayarlar")) {
                    Intent resultIntent = new Intent();
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                else {
                    // Request code 1 is the one onActivityResult checks to tell the editor's
                    // answer apart.
                    Intent intent = new Intent(planozeti.this, planduzenle.class);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * Back from the main menu reports RESULT_CANCELED. Back from any other source reports
     * RESULT_OK, the same as pressing the confirm button.
     */
    public void onBackPressed() {
        if(nereden.equals("anamenu")) {
            Intent backIntent = new Intent();
            setResult(RESULT_CANCELED, backIntent);
            finish();
        }
        else {
            Intent backIntent = new Intent();
            setResult(RESULT_OK, backIntent);
            finish();
        }
    }

    /**
     * Turns a number into display text, zero-padding 0 to 9 to two digits: 0 gives "00" and 7
     * gives "07". 10 to 12 come back unchanged, and so does every other value, through the else
     * branch.
     */
    public String degistir(int degisecek) {
        if(degisecek==0) {
            return "00";
        }
        else if(degisecek==1) {
            return "01";
        }
        else if(degisecek==2) {
            return "02";
        }
        else if(degisecek==3) {
            return "03";
        }
        else if(degisecek==4) {
            return "04";
        }
        else if(degisecek==5) {
            return "05";
        }
        else if(degisecek==6) {
            return "06";
        }
        else if(degisecek==7) {
            return "07";
        }
        else if(degisecek==8) {
            return "08";
        }
        else if(degisecek==9) {
            return "09";
        }
        else if(degisecek==10) {
            return "10";
        }
        else if(degisecek==11) {
            return "11";
        }
        else if(degisecek==12) {
            return "12";
        }
        else {
            // Values above 12 and negative values are printed as they are, with no padding: 30
            // gives "30" and -1 gives "-1".
            return String.valueOf(degisecek);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, from the button, is handled here; results for other codes are
        // passed to the superclass only.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Intent resultIntent = new Intent();
                setResult(RESULT_OK, resultIntent);
                finish();
            }
            // Reverse slide transition, played whether or not the editor returned OK.
            CustomIntent.customType(planozeti.this, "right-to-left");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the screen as hidden so the interstitial listener skips show() for an ad that
        // finishes loading in the background.
        isActivityIsVisible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the screen as visible again. An ad that loaded while it was paused is not shown
        // here; only a load that completes later is shown.
        isActivityIsVisible = true;
    }


    /**
     * Maps a zero-based month index to its Turkish name: 0 gives "Ocak" and 11 gives "Aralık".
     * Stored month values are expected to use this 0 to 11 range.
     */
    public String aydegisimi(int degisecekay) {
        if(degisecekay==0) {
            return "Ocak";
        }
        else if(degisecekay==1) {
            return "Şubat";
        }
        else if(degisecekay==2) {
            return "Mart";
        }
        else if(degisecekay==3) {
            return "Nisan";
        }
        else if(degisecekay==4) {
            return "Mayıs";
        }
        else if(degisecekay==5) {
            return "Haziran";
        }
        else if(degisecekay==6) {
            return "Temmuz";
        }
        else if(degisecekay==7) {
            return "Ağustos";
        }
        else if(degisecekay==8) {
            return "Eylül";
        }
        else if(degisecekay==9) {
            return "Ekim";
        }
        else if(degisecekay==10) {
            return "Kasım";
        }
        else if(degisecekay==11) {
            return "Aralık";
        }
        // An index outside 0 to 11 returns null. String concatenation in the date lines then
        // prints it as the text "null".
        return null;
    }
}
