/*
 * Main menu screen: it binds the layout, sizes the top bar to the screen, scrolls an announcement,
 * loads a banner ad and wires two links and three image buttons to other screens. Each button
 * shows a pressed image on touch down and restores it on touch up, where it starts its screen. The
 * plan button reads alarmdurum from the paylas preferences to choose between the day selection
 * screen and a confirmation dialog. onActivityResult plays a return transition per request code
 * and, when the dialog returns OK, opens day selection.
 */
package com.welvivio.denetim2.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.welvivio.denetim2.R;
import com.welvivio.denetim2.ayarlar;
import com.welvivio.denetim2.databinding.ActivityAnamenuBinding;
import com.welvivio.denetim2.dialog_imzasoru;
import com.welvivio.denetim2.gunsecimi;
import com.welvivio.denetim2.planozeti;
import com.welvivio.denetim2.privacypolicy;
import com.welvivio.denetim2.yardim;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import maes.tech.intentanim.CustomIntent;

public class Anamenu extends AppCompatActivity{

    ImageButton btn_planla,btn_planduzenle;
    ImageButton btn_ayarlar;
    ImageView img_help;
    TextView tv_policy;
    Animation kaydir;
    RelativeLayout ustbar;
    Typeface tf1;
    TextView tv_duyuruyazi;
    TextView tv_ustyazi;
    AdView mAdView;

    SharedPreferences prefs;
    int aralıksayısı;

    int aralık1başlangıçgün,aralık1başlangıçay,aralık1başlangıçyıl,aralık1başlangıçsaat,aralık1başlangıçdakika,
            aralık1bitişgün,aralık1bitişay,aralık1bitişyıl,aralık1bitişsaat,aralık1bitişdakika;
    int aralık1pzt,aralık1sal,aralık1çrş,aralık1prş,aralık1cum,aralık1cts,aralık1paz;

    int seçim_başlangıç,seçim_bitiş,seçim_15dk,seçim_30dk,seçim_1sa,seçim_3sa;

    ActivityAnamenuBinding anamenuBinding;
    Context context;

    /**
     * Screen size in pixels, set in onCreate; only height1 is read, to size the top bar.
     */
    int width1;
    int height1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anamenu);

        // Sets the bottom-to-up transition for this screen's entrance.
        CustomIntent.customType(Anamenu.this, "bottom-to-up");
        // DataBindingUtil sets the layout as content again and binds it, so the findViewById calls
        // below resolve views of this bound hierarchy; setActivity exposes this activity to the
        // layout's binding expressions.
        anamenuBinding= DataBindingUtil.setContentView(Anamenu.this, R.layout.activity_anamenu);
        anamenuBinding.setLifecycleOwner(Anamenu.this);
        anamenuBinding.setActivity(Anamenu.this);

        // The private preferences file paylas is read here once for aralıksayısı and again on
        // every plan-button release for alarmdurum, so a changed value takes effect without
        // restarting this screen.
        prefs = getSharedPreferences("paylas", Context.MODE_PRIVATE);
        aralıksayısı = prefs.getInt("aralıksayısı", 0); //0 is the default value.

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        width1 = dm.widthPixels;
        height1 = dm.heightPixels;

        ustbar = findViewById(R.id.ustbar);
        ViewGroup.LayoutParams params = ustbar.getLayoutParams();
        // Integer division gives the bar a twelfth of the screen height; for example, 1920 px tall
        // yields 160 px.
        params.height= height1/12;
        ustbar.setLayoutParams(params);

        kaydir = AnimationUtils.loadAnimation(Anamenu.this, R.anim.kaydiranim);

        btn_planla = findViewById(R.id.imageButton);
        btn_planduzenle = findViewById(R.id.imageButton2);
        btn_ayarlar = findViewById(R.id.imageButton3);
        tv_duyuruyazi = findViewById(R.id.textView9);
        tv_ustyazi = findViewById(R.id.textView);
        img_help = findViewById(R.id.imageView5);
        tv_policy=findViewById(R.id.textView30);
        tv_duyuruyazi.setText("Denetimli serbestlik, hükümlülerin suç işlemesine neden olan davranışlarının düzeltilerek, tekrar suç işlemelerinin önlenmesi, ceza infaz kurumundan salıverilen hükümlülerin takip edilmesidir.");
        // Font loaded from assets and applied only to the title and the policy link.
        tf1 = Typeface.createFromAsset(getAssets(), "fonts/antipastoregular.ttf");
        tv_ustyazi.setTypeface(tf1);
        tv_policy.setTypeface(tf1);

        tv_duyuruyazi.startAnimation(kaydir);

        mAdView=findViewById(R.id.adView);

        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        // Policy and help both start with request code 1, so their return plays the right-to-left
        // transition.
        tv_policy.setOnClickListener(v -> {
            Intent intent = new Intent(Anamenu.this, privacypolicy.class);
            startActivityForResult(intent, 1);
        });

        img_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Anamenu.this, yardim.class);
                startActivityForResult(intent, 1);

            }
        });


        // Returning false lets the ImageButton's own touch handling run; because the button is
        // clickable, that handling keeps the gesture, so the ACTION_UP case below is still
        // delivered to this listener.
        btn_planla.setOnTouchListener((v, event) -> {
            int eventaction = event.getAction();

            switch (eventaction) {
                case MotionEvent.ACTION_DOWN:
                    btn_planla.setImageResource(R.drawable.btn_planla2);
                    break;

                case MotionEvent.ACTION_UP:
                    btn_planla.setImageResource(R.drawable.btn_planla1);
                    // A missing or "0" alarmdurum opens day selection directly with code 1; any
                    // other value opens the dialog with code 4, and only its RESULT_OK continues
                    // to day selection in onActivityResult.
                    String alarmdurum = prefs.getString("alarmdurum", "0");
                    if(alarmdurum.equals("0")){
                        Intent intent = new Intent(Anamenu.this, gunsecimi.class);
                        startActivityForResult(intent, 1);
                    }else {
                        Intent intent = new Intent(Anamenu.this, dialog_imzasoru.class);
                        startActivityForResult(intent, 4);
                    }

                    break;
            }
            return false;
        });

        btn_planduzenle.setOnTouchListener((v, event) -> {
                int eventaction = event.getAction();
                switch (eventaction) {
                    case MotionEvent.ACTION_DOWN:
                        btn_planduzenle.setImageResource(R.drawable.btn_planduzenle2);
                        break;

                    case MotionEvent.ACTION_UP:
                        btn_planduzenle.setImageResource(R.drawable.btn_planduzenle1);
                        Intent intent = new Intent(Anamenu.this, planozeti.class);
                        // Only this launch adds an extra, so planozeti receives nereden set to
                        // anamenu from this screen.
                        intent.putExtra("nereden", "anamenu");
                        startActivityForResult(intent, 1);
                        break;
                }
            return false;
        });

        btn_ayarlar.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                btn_ayarlar.setImageResource(R.drawable.btn_ayarlar2);
            }
            else if (event.getAction() == MotionEvent.ACTION_UP){

                btn_ayarlar.setImageResource(R.drawable.btn_ayarlar1);
                Intent intent = new Intent(Anamenu.this, ayarlar.class);
                // Started without a result, so onActivityResult chooses no return transition for
                // this screen.
                startActivity(intent);
            }
            return false;
        });

    }

    /**
     * Runs when a screen started for result returns, and the request code picks the transition;
     * this class itself starts screens only with codes 1 and 4.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("burayageldimi","geldiii");
        if (requestCode == 1) {
            CustomIntent.customType(Anamenu.this, "right-to-left");
        }

        if (requestCode == 2) {
            CustomIntent.customType(Anamenu.this, "left-to-right");
        }

        if (requestCode == 3) {
            CustomIntent.customType(Anamenu.this, "up-to-bottom");
        }

        // Code 4 is the confirmation dialog; on RESULT_OK day selection opens with code 1, so its
        // later return plays right-to-left, while any other result just stays on the menu.
        if (requestCode == 4) {
            CustomIntent.customType(Anamenu.this, "bottom-to-up");
            if (resultCode==RESULT_OK){
                Intent intent = new Intent(Anamenu.this, gunsecimi.class);
                startActivityForResult(intent, 1);
            }
        }
    }

}
