/*
 * Splash screen: the first image drops in over 2 s, then the second image, kept hidden until then,
 * becomes visible and plays a landing effect for 1.6 s. Separately, a thread waits and then moves
 * on to the main menu.
 */
package com.welvivio.denetim2.views;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.welvivio.denetim2.R;

public class MainActivity extends AppCompatActivity {
    ImageView imgyazi;
    ImageView img;
    TextView tv_duyuruyazi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        img = findViewById(R.id.imageView);
        imgyazi = findViewById(R.id.imageView2);
        // Hidden so the text image does not show before the drop animation ends; onAnimationEnd
        // makes it visible.
        imgyazi.setVisibility(View.INVISIBLE);

        YoYo.with(Techniques.DropOut)
                .duration(2000)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {}
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        imgyazi.setVisibility(View.VISIBLE);
                        // imageView2 is the same view as imgyazi, so the landing plays on the
                        // image just made visible.
                        YoYo.with(Techniques.Landing)
                                .duration(1600)
                                .playOn(findViewById(R.id.imageView2));
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }

                }).playOn(findViewById(R.id.imageView));

        // After a fixed 4 s, independent of the animations (2 s plus 1.6 s), the menu is started
        // from a background thread, unless the splash was left with back, and the splash closes.
        new Thread(){
            @Override
            public void run(){
                try {
                    // If the sleep is interrupted, the exception is only printed and the finally
                    // block still runs, so the menu opens early.
                    sleep(4000);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }

                finally{
                    // Calling finish after startActivity removes the splash from the back stack,
                    // so back from the menu does not return here.
                    if (!isFinishing()) {
                        Intent startintent = new Intent(MainActivity.this, Anamenu.class);
                        startActivity(startintent);
                        finish();
                    }
                }
            }
        }.start();
    }


}
