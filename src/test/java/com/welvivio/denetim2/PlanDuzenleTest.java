/*
 * Covers the plan summary and the edit screen, where chosen alarms of one day are cancelled. Setup
 * saves a plan with one range, from today at 09:00 to tomorrow at 17:30 on Tuesdays and Saturdays.
 * It also saves five alarm entries and lets them be scheduled. Each test then reaches planduzenle
 * through the menu and the summary, picks a day, and checks the day's checkboxes, the two
 * preference lists and the alarms that stay set.
 */
package com.welvivio.denetim2;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;

import com.welvivio.denetim2.views.Anamenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.welvivio.denetim2.PlanTest.code;
import static com.welvivio.denetim2.PlanTest.date;
import static com.welvivio.denetim2.PlanTest.daysFromNow;
import static com.welvivio.denetim2.PlanTest.pickDate;
import static com.welvivio.denetim2.PlanTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plan summary and cancelling chosen alarms of a day. */
@RunWith(RobolectricTestRunner.class)
public class PlanDuzenleTest {
    private final Screens screens = new Screens();
    private final Calendar today = daysFromNow(0), tomorrow = daysFromNow(1);
    private SharedPreferences prefs;
    private ShadowAlarmManager alarms;
    private String list, kinds;

    /** A one-range plan saved as Sonayarlar saves it, its alarms set as the boot receiver sets them. */
    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("paylas", Context.MODE_PRIVATE);
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Three entries tomorrow at 09:00, 17:00 and 17:30, plus today at 00:00, which is past,
        // and today at 23:59.
        list = String.join(",", code(tomorrow, 9, 0), code(tomorrow, 17, 0), code(tomorrow, 17, 30), code(today, 0, 0), code(today, 23, 59));
        kinds = "başlangıç,3saatönce,bitiş,başlangıç,bitiş";
        // Range fields take one key per part with the range number in the name; "sal" and "cts"
        // flagged 1 select Tuesday and Saturday.
        prefs.edit().putInt("aralıksayısı", 1)
                .putInt("aralık1başlangıçgün", today.get(Calendar.DAY_OF_MONTH)).putInt("aralık1başlangıçay", today.get(Calendar.MONTH))
                .putInt("aralık1başlangıçyıl", today.get(Calendar.YEAR)).putInt("aralık1başlangıçsaat", 9)
                .putInt("aralık1bitişgün", tomorrow.get(Calendar.DAY_OF_MONTH)).putInt("aralık1bitişay", tomorrow.get(Calendar.MONTH))
                .putInt("aralık1bitişyıl", tomorrow.get(Calendar.YEAR)).putInt("aralık1bitişsaat", 17).putInt("aralık1bitişdakika", 30)
                .putInt("aralık1sal", 1).putInt("aralık1cts", 1).commit();
        // Four of the five are set, since today's 00:00 has passed.
        Screens.saveAlarms(list, kinds);
    }

    private planduzenle openEdit(Anamenu menu) throws Exception {
        Screens.touch(menu.findViewById(R.id.imageButton2));
        planozeti summary = screens.open(planozeti.class);
        // button12 on the summary is "Plan Düzenle", the way into the edit screen.
        summary.findViewById(R.id.button12).performClick();
        return screens.open(planduzenle.class);
    }

    private static CheckBox box(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** The minutes at which alarms are set. */
    private List<Long> alarmTimes() {
        List<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // The boot receiver leaves the milliseconds of the moment it ran.
            times.add(alarm.getTriggerAtMs() / 60000);
        }
        return times;
    }

    private static long at(Calendar day, int hour, int minute) {
        // Cloned so the shared today and tomorrow fields keep their value for the other
        // assertions.
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are cleared so the minute matches an alarm set on a whole
        // minute.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 60000;
    }

    @Test
    public void summaryThenCancelTwoAlarmsOfADay() throws Exception {
        Anamenu menu = screens.launch(Anamenu.class);
        Screens.touch(menu.findViewById(R.id.imageButton2));
        planozeti summary = screens.open(planozeti.class);
        assertEquals("Plan Düzenle", text(summary, R.id.button12));
        assertEquals(date(today) + " - " + date(tomorrow), text(summary, R.id.textView18));
        // Weekdays are listed by their names, comma-separated, in the summary.
        assertEquals("Salı,Cumartesi", text(summary, R.id.textView19));
        assertEquals("09:00 - 17:30", text(summary, R.id.textView20));
        assertEquals(View.INVISIBLE, summary.findViewById(R.id.textView22).getVisibility());
        summary.findViewById(R.id.button12).performClick();

        planduzenle edit = screens.open(planduzenle.class);
        // Tomorrow holds three alarms, shown in time order as checkBox11, 12 and 13.
        pickDate(edit, R.id.button8, tomorrow);
        assertEquals("09:00", box(edit, R.id.checkBox11).getText().toString());
        assertEquals("17:30", box(edit, R.id.checkBox13).getText().toString());
        box(edit, R.id.checkBox11).setChecked(true);
        box(edit, R.id.checkBox13).setChecked(true);
        // button9 cancels the checked alarms of the chosen day.
        edit.findViewById(R.id.button9).performClick();
        assertEquals("Seçili Alarmlar İptal Edildi.", ShadowToast.getTextOfLatestToast());
        // A second touch of the same button, then a one-second wait, leaves the menu in front.
        Screens.touch(edit.findViewById(R.id.button9));
        Screens.waitFor(Duration.ofSeconds(1));
        assertEquals(menu, screens.settle());

        // 09:00 and 17:30 of tomorrow are removed from both lists, and the remaining codes keep
        // their order.
        assertEquals(String.join(",", code(tomorrow, 17, 0), code(today, 0, 0), code(today, 23, 59)), prefs.getString("alarmlistesi", null));
        assertEquals("3saatönce,başlangıç,bitiş", prefs.getString("hangisilistesi", null));
        List<Long> times = alarmTimes();
        // Two alarms stay set: tomorrow 17:00 and today 23:59, as today's 00:00 is past.
        assertEquals(2, times.size());
        assertTrue(times.contains(at(tomorrow, 17, 0)));
        assertTrue(times.contains(at(today, 23, 59)));
    }

    @Test
    public void cancellingTheOnlyAlarmEmptiesBothLists() throws Exception {
        Screens.saveAlarms(code(tomorrow, 9, 0), "başlangıç");
        planduzenle edit = openEdit(screens.launch(Anamenu.class));
        pickDate(edit, R.id.button8, tomorrow);
        box(edit, R.id.checkBox11).setChecked(true);
        edit.findViewById(R.id.button9).performClick();
        // With the last entry cancelled, both lists are empty strings rather than removed keys.
        assertEquals("", prefs.getString("alarmlistesi", null));
        assertEquals("", prefs.getString("hangisilistesi", null));
        assertFalse(alarmTimes().contains(at(tomorrow, 9, 0)));
    }

    @Test
    public void todayShowsPastAlarmsStruckAndDisabled() throws Exception {
        planduzenle edit = openEdit(screens.launch(Anamenu.class));
        // The screen opens on today, with the month shown by its name from PlanTest.AYLAR.
        assertEquals(today.get(Calendar.DAY_OF_MONTH) + " " + PlanTest.AYLAR[today.get(Calendar.MONTH)] + " " + today.get(Calendar.YEAR),
                text(edit, R.id.editText5));
        CheckBox past = box(edit, R.id.checkBox11), coming = box(edit, R.id.checkBox12);
        assertEquals("00:00", past.getText().toString());
        // A past alarm is shown but disabled and struck through, so it cannot be chosen for
        // cancelling.
        assertFalse(past.isEnabled());
        assertTrue((past.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("23:59", coming.getText().toString());
        assertTrue(coming.isEnabled());
        // Today has only two entries, so the third box is hidden.
        assertEquals(View.INVISIBLE, box(edit, R.id.checkBox13).getVisibility());
    }

    @Test
    public void aDayWithoutAlarmsSaysSo() throws Exception {
        planduzenle edit = openEdit(screens.launch(Anamenu.class));
        // Two days from now has no entries at all, so there is nothing to cancel.
        pickDate(edit, R.id.button8, daysFromNow(2));
        assertEquals("Seçtiğiniz güne ait alarm kaydı yoktur!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, edit.findViewById(R.id.button9).getVisibility());
        assertEquals(View.INVISIBLE, box(edit, R.id.checkBox11).getVisibility());
    }

    @Test
    public void backFromEditChangesNothing() throws Exception {
        planduzenle edit = openEdit(screens.launch(Anamenu.class));
        pickDate(edit, R.id.button8, tomorrow);
        box(edit, R.id.checkBox11).setChecked(true);
        // Back leaves without cancelling, so the checked box has no effect.
        edit.onBackPressed();
        assertTrue(screens.settle() instanceof planozeti);
        assertEquals(list, prefs.getString("alarmlistesi", null));
        assertEquals(kinds, prefs.getString("hangisilistesi", null));
        // All four alarms set in setUp are still held.
        assertEquals(4, alarms.getScheduledAlarms().size());
    }
}
