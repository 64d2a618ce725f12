/*
 * Shows the privacy policy as a web page in a WebView under a header bar. The bar's height is set
 * from the screen metrics to one twelfth of the display height, and its title uses a font loaded
 * from the app assets. The page loads once in onCreate, with no other navigation handled here.
 */
package com.welvivio.denetim2;

import android.content.Context;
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

public class privacypolicy extends AppCompatActivity {

    RelativeLayout ustbar;
    Typeface tf2;
    int width1, height1;
    TextView tv_baslik;
    WebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);
        // Applies the library's left-to-right transition when this screen opens.
        CustomIntent.customType(privacypolicy.this,"left-to-right");
        ustbar = findViewById(R.id.ustbar);

        final WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        width1 = metrics.widthPixels;
        height1 = metrics.heightPixels;

        ViewGroup.LayoutParams params = ustbar.getLayoutParams();
        // Matches the header height used on other screens, for example 160 px on a 1920 px tall
        // display.
        params.height = height1 / 12;
        ustbar.setLayoutParams(params);

        tv_baslik = findViewById(R.id.text_baslik);
        tf2 = Typeface.createFromAsset(getAssets(), "fonts/antipastoregular.ttf");
        tv_baslik.setTypeface(tf2);

        wv = findViewById(R.id.webView);
        wv.loadUrl("http://www.appdocs.example/denetim/privacypolicy.html");
    }
}
