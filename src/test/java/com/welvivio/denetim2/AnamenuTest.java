/*
 * Checks that the splash screen hands over to the menu and closes itself, and that each menu entry
 * starts the screen it belongs to. Before each touch, the "alarmdurum" preference is written to
 * pick between a direct start and the question dialog for replacing a plan.
 */
package com.welvivio.denetim2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welvivio.denetim2.views.Anamenu;
import com.welvivio.denetim2.views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen and the main menu. */
@RunWith(RobolectricTestRunner.class)
public class AnamenuTest {
    private final Screens screens = new Screens();

    @Test
    public void splashOpensTheMenuAfterFourSeconds() throws Exception {
        Activity splash = screens.launch(MainActivity.class);
        Intent next = null;
        // Each round moves the test clock and also sleeps the same time for real, so whichever
        // clock the splash waits on, twenty rounds give it up to ten seconds.
        for (int i = 0; i < 20 && next == null; i++) {
            Screens.waitFor(Duration.ofMillis(500));
            Thread.sleep(500);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("nothing started", next);
        assertEquals(Anamenu.class.getName(), next.getComponent().getClassName());
        // Gives the splash a moment to finish after it has started the menu.
        Thread.sleep(100);
        assertTrue("back from the menu would show the splash again", splash.isFinishing());
    }

    private ShadowActivity.IntentForResult touch(int button, String alarmdurum) {
        // Written before the menu is launched, since the menu uses this value to choose its path.
        RuntimeEnvironment.getApplication().getSharedPreferences("paylas", Context.MODE_PRIVATE)
                .edit().putString("alarmdurum", alarmdurum).commit();
        Anamenu menu = screens.launch(Anamenu.class);
        Screens.touch(menu.findViewById(button));
        return shadowOf(menu).getNextStartedActivityForResult();
    }

    @Test
    public void planlaAsksFirstOnlyWhenAPlanExists() {
        // With "0" no plan is saved, so Planla opens day selection at once.
        ShadowActivity.IntentForResult started = touch(R.id.imageButton, "0");
        assertEquals(gunsecimi.class.getName(), started.intent.getComponent().getClassName());
        started = touch(R.id.imageButton, "1");
        assertEquals(dialog_imzasoru.class.getName(), started.intent.getComponent().getClassName());
        // With "1" it asks first, and the menu expects the answer under request code 4.
        assertEquals(4, started.requestCode);
    }

    @Test
    public void eachMenuEntryOpensItsScreen() {
        ShadowActivity.IntentForResult started = touch(R.id.imageButton2, "0");
        assertEquals(planozeti.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("anamenu", started.intent.getStringExtra("nereden"));
        assertEquals(ayarlar.class.getName(), touch(R.id.imageButton3, "0").intent.getComponent().getClassName());

        // Help and the privacy text start with a plain start, not one for a result, so they are
        // read with getNextStartedActivity.
        Anamenu menu = Robolectric.buildActivity(Anamenu.class).setup().get();
        menu.findViewById(R.id.imageView5).performClick();
        assertEquals(yardim.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.textView30).performClick();
        assertEquals(privacypolicy.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
