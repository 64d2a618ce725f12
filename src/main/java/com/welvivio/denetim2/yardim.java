/*
 * Help screen. It sizes the top bar to a twelfth of the screen height and gives the title a custom
 * font loaded from the app's assets. A WebView shows a help page bundled in the assets.
 */
package com.welvivio.denetim2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import maes.tech.intentanim.CustomIntent;

public class yardim extends AppCompatActivity {
    Typeface tf1;
    TextView tv_ustyazi;
    RelativeLayout ustbar;
    int width1,height1;
    WebView wv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yardim);
        //animasyon türü
        CustomIntent.customType(this, "left-to-right");
        //ekran boyutu
        WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        width1 = metrics.widthPixels;
        height1 = metrics.heightPixels;

        ustbar=findViewById(R.id.ustbar);
        ViewGroup.LayoutParams params1=ustbar.getLayoutParams();
        // A twelfth of the screen height, the same rule as the calendar screen's bar.
        params1.height=height1/12;
        ustbar.setLayoutParams(params1);
        // The font file has to exist under assets/fonts; Typeface.createFromAsset throws when it
        // cannot find it.
        tf1= Typeface.createFromAsset(getAssets(), "fonts/antipastoregular.ttf");
        tv_ustyazi=findViewById(R.id.textView);
        tv_ustyazi.setTypeface(tf1);
        wv=findViewById(R.id.webView);
        // The android_asset prefix maps to the app's assets folder, so the page and any relative
        // files it uses load from assets/yardimsayfasi.
        wv.loadUrl("file:///android_asset/yardimsayfasi/index.html");

    }
}
