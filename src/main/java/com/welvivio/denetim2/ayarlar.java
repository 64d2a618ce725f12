package com.welvivio.denetim2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import maes.tech.intentanim.CustomIntent;

/**
 * Settings screen: the alarm tone (1 to 6, played from raw/alarm1 … alarm6) and vibration, saved in
 * "paylas" as "alarmsesi" and "titresimdurum" (1 on, 0 off), which AlarmBroadcastReceiver reads.
 */
public class ayarlar extends AppCompatActivity {
    RelativeLayout ustbar;
    int height1;
    Typeface tf1;
    TextView tv_ustyazi, tv_alarmsesi;
    RadioGroup radio_alarmsesi;
    CheckBox check_titresim;
    Button btn_kaydet;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayarlar);
        CustomIntent.customType(this, "left-to-right");

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        height1 = metrics.heightPixels;
        ustbar = findViewById(R.id.ustbar);
        ViewGroup.LayoutParams params = ustbar.getLayoutParams();
        // Like the other screens, the top bar takes one twelfth of the screen height.
        params.height = height1 / 12;
        ustbar.setLayoutParams(params);

        tf1 = Typeface.createFromAsset(getAssets(), "fonts/antipastoregular.ttf");
        tv_ustyazi = findViewById(R.id.textView);
        tv_alarmsesi = findViewById(R.id.textView31);
        radio_alarmsesi = findViewById(R.id.radioGroup);
        check_titresim = findViewById(R.id.checkBox3);
        btn_kaydet = findViewById(R.id.button11);
        tv_ustyazi.setTypeface(tf1);
        tv_alarmsesi.setTypeface(tf1);
        btn_kaydet.setTypeface(tf1);

        // The saved values are shown, with the receiver's defaults: tone 6 and vibration on.
        prefs = getSharedPreferences("paylas", MODE_PRIVATE);
        // The tone buttons stand in the group in order, so tone n is child n - 1.
        ((RadioButton) radio_alarmsesi.getChildAt(prefs.getInt("alarmsesi", 6) - 1)).setChecked(true);
        check_titresim.setChecked(prefs.getInt("titresimdurum", 1) == 1);

        // A button is always checked here, because onCreate checks the saved one.
        btn_kaydet.setOnClickListener(v -> {
            SharedPreferences.Editor editor = prefs.edit();
            // The tone is saved 1-based: the third button (child 2) saves 3. onCreate checks child
            // alarmsesi - 1, so both sides must keep this offset.
            editor.putInt("alarmsesi", radio_alarmsesi.indexOfChild(findViewById(radio_alarmsesi.getCheckedRadioButtonId())) + 1);
            editor.putInt("titresimdurum", check_titresim.isChecked() ? 1 : 0);
            // commit() writes before finish(), so an alarm fired right after already reads the new
            // tone and vibration.
            editor.commit();
            Toast.makeText(ayarlar.this, "Ayarlarınız kaydedildi!", Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
