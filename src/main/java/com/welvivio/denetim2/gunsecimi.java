/*
 * Cancels the alarms stored in the "paylas" preferences and lets the user pick one of three
 * options before moving on to gun1secim. On creation it reads the stored alarm list and its
 * companion list, cancels each listed alarm, and clears both entries. It then sizes the top bar
 * and logo from the screen metrics, loads a banner ad and sets fonts. The pick is kept in seçilen,
 * and saving writes it under "aralıksayısı" and opens gun1secim for a result. An OK result is
 * passed back to this screen's caller, while the back button finishes with RESULT_CANCELED.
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
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welvivio.denetim2.backgroundservices.AlarmBroadcastReceiver;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

import maes.tech.intentanim.CustomIntent;

public class gunsecimi extends AppCompatActivity {
    Context context=this;
    TextView tv_ust,tv_soru;

    ImageView img_logo;
    /**
     * 0 means no choice yet; 1 to 3 match btn1 to btn3, and the save button refuses to continue
     * while this is 0.
     */
    int seçilen=0;
    ImageButton btn1,btn2,btn3;
    Button btn_kaydet;
    Typeface tf1,tf2,tf3;
    SharedPreferences prefs;
    AdView mAdView;
    String sharedarraytext;
    String sharedarraytext2;
    int width1,height1;
    RelativeLayout ustbar;
    ArrayList<String> alarmlistesi=new ArrayList<String>();
    ArrayList<String> hangisilistesi=new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gunsecimi);
        CustomIntent.customType(this,"left-to-right");
        prefs = getSharedPreferences("paylas", MODE_PRIVATE);
        // The two stored strings are comma-joined lists whose entries are paired by position; the
        // defaults apply only when nothing was ever saved under these keys.
        sharedarraytext = prefs.getString("alarmlistesi", "1902242004");
        sharedarraytext2 = prefs.getString("hangisilistesi", "başlangıç");
        // This runs before any view is looked up, so stored alarms are cancelled and the lists
        // cleared as soon as the screen opens, whatever the user picks later.
        convertToArray(sharedarraytext,sharedarraytext2);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        width1 = metrics.widthPixels;
        height1 = metrics.heightPixels;

        ustbar=findViewById(R.id.ustbar);
        ViewGroup.LayoutParams params = ustbar.getLayoutParams();
        // The bar takes a twelfth of the screen height; on a 1920-pixel-tall screen that is 160
        // pixels.
        params.height = height1/12;
        ustbar.setLayoutParams(params);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        img_logo=findViewById(R.id.imageView3);
        Picasso.get()
                .load(R.drawable.logo)
                .resize(width1/5,width1/5)
                .into(img_logo);
        tv_ust=findViewById(R.id.textView);
        tv_soru=findViewById(R.id.textView6);
        btn_kaydet=findViewById(R.id.button5);

        btn1= findViewById(R.id.imageButton4);
        btn2= findViewById(R.id.imageButton5);
        btn3= findViewById(R.id.imageButton6);

        tf1 = Typeface.createFromAsset(getAssets(), "fonts/antipastolight.ttf");
        tf2 = Typeface.createFromAsset(getAssets(), "fonts/antipastoregular.ttf");
        tf3 = Typeface.createFromAsset(getAssets(), "fonts/bloggerlight.otf");

        tv_ust.setTypeface(tf2);
        tv_soru.setTypeface(tf2);
        btn_kaydet.setTypeface(tf2);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener sets all three images, so exactly one button shows its selected
                // drawable at a time.
                btn1.setImageResource(R.drawable.plan1ok);
                btn2.setImageResource(R.drawable.plan2);
                btn3.setImageResource(R.drawable.plan3);
                seçilen=1;
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn1.setImageResource(R.drawable.plan1);
                btn2.setImageResource(R.drawable.plan2ok);
                btn3.setImageResource(R.drawable.plan3);
                seçilen=2;
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn1.setImageResource(R.drawable.plan1);
                btn2.setImageResource(R.drawable.plan2);
                btn3.setImageResource(R.drawable.plan3ok);
                seçilen=3;
            }
        });



        btn_kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save button only shows a toast until one of the three buttons has been
                // tapped.
                if (seçilen==0){
                    Toast.makeText(gunsecimi.this, "Herhangi bir seçim yapmadınız!", Toast.LENGTH_SHORT).show();
                }
                else{
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("aralıksayısı", seçilen);
                    // commit writes synchronously, so the choice is stored before gun1secim is
                    // started.
                    editor.commit();
                    Intent intent=new Intent(gunsecimi.this,gun1secim.class);
                    startActivityForResult(intent, 1);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used when gun1secim is started from the save button.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
            }
            // The transition is applied for any result code, including a cancelled one where this
            // screen stays open.
            CustomIntent.customType(this,"right-to-left");
        }
    }
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    /**
     * The parsed lists are kept in the fields; the return value is always null.
     */
    private ArrayList<String> convertToArray(String string,String string2){
        alarmlistesi=new ArrayList<String>(Arrays.asList(string.split(",")));
        hangisilistesi=new ArrayList<String>(Arrays.asList(string2.split(",")));
        // A single entry is never cancelled; this covers the default value and an empty string,
        // since splitting "" still yields one element, so nothing reaches Long.parseLong in that
        // case.
        if(alarmlistesi.size()>1){
            for (int i=0;i<alarmlistesi.size();i++){
                Log.d("alarmlistesi",String.valueOf(i)+"  "+String.valueOf(alarmlistesi.get(i))+"-"+String.valueOf(hangisilistesi.get(i)));
                alarmiptalet(Long.parseLong(alarmlistesi.get(i)),hangisilistesi.get(i));
            }
        }
        // Both lists are cleared even when no alarm was cancelled above.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("alarmlistesi", "");
        editor.putString("hangisilistesi", "");
        editor.commit();
        return null;
    }
    /**
     * The alarm id is cast to int and used as the request code; AlarmManager.cancel only removes
     * an alarm whose PendingIntent has the same request code and targets the same receiver.
     */
    public void alarmiptalet(long pid,String hangisi){
        Intent intent = new Intent(getApplicationContext(), AlarmBroadcastReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(),(int)pid, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        //BroadcastReceiver'ı etkin bırak
        ComponentName component = new ComponentName(getApplicationContext(),AlarmBroadcastReceiver.class);
        PackageManager packageManager = getApplicationContext().getPackageManager();
        // DONT_KILL_APP keeps the app process running while the component state changes.
        packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

}
