/*
 * Covers the settings screen from end to end, from the choice saved in preferences to the alarm
 * notification, and both question dialogs through the screens that open them. Each dialog is
 * answered with button13 for "Hayır" or button14 for "Evet". The tests then check which screen
 * ends up in front and whether the saved plan data changed.
 */
package com.welvivio.denetim2;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welvivio.denetim2.backgroundservices.AlarmBroadcastReceiver;
import com.welvivio.denetim2.views.Anamenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static com.welvivio.denetim2.PlanTest.code;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, and the two question dialogs through the screens that ask them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Screens screens = new Screens();
    private final Context app = RuntimeEnvironment.getApplication();

    /** Whether the alarm notification vibrates: on Android 8 and above its channel decides. */
    private boolean alarmVibrates() {
        // A "başlangıç" alarm is fired only to get a notification whose channel can be inspected.
        app.sendBroadcast(new Intent(app, AlarmBroadcastReceiver.class).putExtra("alarmtur", "başlangıç"));
        Screens.idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8 and above vibration belongs to the channel, not to the notification, so its
        // shouldVibrate answer is what counts.
        return nm.getNotificationChannel(shadowOf(nm).getNotification(100).getChannelId()).shouldVibrate();
    }

    private void save(boolean vibration) throws Exception {
        Anamenu menu = screens.launch(Anamenu.class);
        Screens.touch(menu.findViewById(R.id.imageButton3));
        ayarlar settings = screens.open(ayarlar.class);
        ((RadioButton) ((RadioGroup) settings.findViewById(R.id.radioGroup)).getChildAt(2)).setChecked(true);
        ((CheckBox) settings.findViewById(R.id.checkBox3)).setChecked(vibration);
        settings.findViewById(R.id.button11).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsReachTheAlarmNotification() throws Exception {
        save(false);
        // The third button, index 2, is stored as tone 3.
        assertEquals(3, app.getSharedPreferences("paylas", Context.MODE_PRIVATE).getInt("alarmsesi", 0));
        assertFalse(alarmVibrates());

        save(true);
        assertTrue(alarmVibrates());
        ayarlar again = screens.launch(ayarlar.class);
        // Reopening settings checks child alarmsesi - 1 = 2, so the saved choice is shown again.
        assertTrue(((RadioButton) ((RadioGroup) again.findViewById(R.id.radioGroup)).getChildAt(2)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.checkBox3)).isChecked());
    }

    /** Touches Planla with a plan saved and answers the dialog; returns what is in front then. */
    private Activity answerNewPlan(int button) throws Exception {
        // "1" marks a saved plan, which makes Planla ask before starting a new one.
        app.getSharedPreferences("paylas", Context.MODE_PRIVATE).edit().putString("alarmdurum", "1").commit();
        Anamenu menu = screens.launch(Anamenu.class);
        Screens.touch(menu.findViewById(R.id.imageButton));
        screens.open(dialog_imzasoru.class).findViewById(button).performClick();
        return screens.settle();
    }

    @Test
    public void newPlanDialogGoesOnOnlyOnYes() throws Exception {
        Activity menu = answerNewPlan(R.id.button13);
        assertTrue(menu instanceof Anamenu);
        // On "Hayır" the menu stays in front and nothing is started for a result.
        assertNull(shadowOf(menu).getNextStartedActivityForResult());
        answerNewPlan(R.id.button14);
        // On "Evet" the flow goes on to day selection.
        screens.open(gunsecimi.class);
    }

    @Test
    public void signedDialogNoKeepsTodaysAlarms() throws Exception {
        Calendar now = Calendar.getInstance();
        // Today's deadline at 23:59 is still ahead, so it stays set until the user signs.
        Screens.saveAlarms(code(now, 23, 59), "bitiş");
        imzadurum status = screens.launch(imzadurum.class);
        status.findViewById(R.id.imageButton14).performClick();
        screens.open(dialog_imzaattim.class).findViewById(R.id.button13).performClick();
        assertEquals(status, screens.settle());
        assertEquals(code(now, 23, 59), app.getSharedPreferences("paylas", Context.MODE_PRIVATE).getString("alarmlistesi", null));
        // Answering "Hayır" leaves the list as saved and keeps the sign button on screen.
        assertTrue(status.findViewById(R.id.imageButton14).isShown());
    }
}
