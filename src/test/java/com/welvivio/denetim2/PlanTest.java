/*
 * Drives the plan flow through its screens under Robolectric and checks what it leaves behind. The
 * menu leads to the range-count screen, then one to three range screens, the alarm-kind screen and
 * the summary. The comma lists saved in the "paylas" preferences and the alarms held by the shadow
 * AlarmManager are then compared with lists rebuilt here by the days and code helpers. Screens
 * creates each activity that the one in front started, so every open call also checks which screen
 * came next. AsyncTask work waits on a paused executor until a test calls background.runAll, so
 * each save of the kinds screen is followed by that call.
 */
package com.welvivio.denetim2;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welvivio.denetim2.views.Anamenu;
import com.welvivio.denetim2.views.sonAyarlar.Sonayarlar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new plan through the screens. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {
    private final Screens screens = new Screens();
    /**
     * Holds queued AsyncTask work until runAll, which returns how many tasks it ran.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private SharedPreferences prefs;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        // Set before any screen is launched, so every AsyncTask the app starts lands on the paused
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("paylas", Context.MODE_PRIVATE);
        alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Keeps the current time of day, so two calls made in order differ by whole days plus the few
     * milliseconds between them; days relies on that to include an end date.
     */
    static Calendar daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c;
    }

    /**
     * Opens the date picker with the button, sets the day and confirms it, then idles the main
     * looper so that work the screen posted in response has run before the next step.
     */
    static void pickDate(Activity screen, int button, Calendar day) {
        screen.findViewById(button).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    /**
     * Unlike pickDate, this leaves the main looper alone; tests read the time handlers' toasts
     * right after it.
     */
    static void pickTime(Activity screen, int button, int hour, int minute) {
        screen.findViewById(button).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Every weekday box of a range screen. */
    static final int[] ALL_DAYS = {R.id.checkBox6, R.id.checkBox5, R.id.checkBox8, R.id.checkBox9, R.id.checkBox, R.id.checkBox7, R.id.checkBox10};

    /** Fills a range screen: the dates, 09:00 to 17:30, and the given weekday boxes. */
    static void fillRange(Activity screen, Calendar start, Calendar end, int... days) {
        fillRangeAt(screen, start, end, 9, 0, 17, 30, days);
    }

    /** Fills a range screen: the dates, the signing window, and the given weekday boxes. */
    static void fillRangeAt(Activity screen, Calendar start, Calendar end, int fromHour, int fromMinute, int toHour, int toMinute, int... days) {
        // On every range screen, button and button2 pick the start and end dates, button3 and
        // button4 the start and end times, and button6 saves.
        pickDate(screen, R.id.button, start);
        pickDate(screen, R.id.button2, end);
        pickTime(screen, R.id.button3, fromHour, fromMinute);
        pickTime(screen, R.id.button4, toHour, toMinute);
        for (int day : days) {
            ((CheckBox) screen.findViewById(day)).setChecked(true);
        }
        // A valid save starts the next screen, which the caller picks up with Screens.open.
        screen.findViewById(R.id.button6).performClick();
    }

    /** The days from start to end, in order, that fall on one of the weekdays. */
    static List<Calendar> days(Calendar start, Calendar end, int... weekdays) {
        List<Calendar> days = new ArrayList<>();
        // Walks day by day from a copy of start, keeping start's time of day, and stops once a day
        // passes end; the end day counts only when end's time of day is not earlier than start's,
        // which holds when end was made after start.
        for (Calendar day = (Calendar) start.clone(); !day.after(end); day.add(Calendar.DATE, 1)) {
            // Weekdays are Calendar.DAY_OF_WEEK values, 1 for Sunday through 7 for Saturday; a
            // weekday given twice adds the day twice.
            for (int weekday : weekdays) {
                if (day.get(Calendar.DAY_OF_WEEK) == weekday) {
                    days.add((Calendar) day.clone());
                }
            }
        }
        return days;
    }

    /**
     * Ten digits, two each for the year modulo 100, the month counted from 1, the day, the hour
     * and the minute; the fixed width makes the codes sort in time order and lets them be compared
     * as longs.
     */
    static String code(Calendar day, int hour, int minute) {
        return String.format("%02d%02d%02d%02d%02d", day.get(Calendar.YEAR) % 100, day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH), hour, minute);
    }

    /**
     * Turkish month names indexed by Calendar.MONTH, which counts from 0.
     */
    static final String[] AYLAR = {"Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"};

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The summary's date text: two-digit day, month name, four-digit year.
     */
    static String date(Calendar day) {
        return String.format("%02d %s %d", day.get(Calendar.DAY_OF_MONTH), AYLAR[day.get(Calendar.MONTH)], day.get(Calendar.YEAR));
    }

    @Test
    public void threeRangesSetTheirAlarmsAndShowTheSummary() throws Exception {
        Anamenu menu = screens.launch(Anamenu.class);
        // Goes through Screens.touch, since the menu's image buttons act on touch events rather
        // than clicks.
        Screens.touch(menu.findViewById(R.id.imageButton));
        gunsecimi ranges = screens.open(gunsecimi.class);
        // After imageButton6 and button5, gun1secim, gun2secim and gun3secim open in turn, one per
        // range below.
        ranges.findViewById(R.id.imageButton6).performClick();
        ranges.findViewById(R.id.button5).performClick();

        // Each range spans seven days, and any seven consecutive days hold each weekday once, so
        // the ticks below pick exactly one Monday, one Friday, one Saturday and one Sunday: four
        // days.
        Calendar[] starts = {daysFromNow(2), daysFromNow(10), daysFromNow(18)};
        Calendar[] ends = {daysFromNow(8), daysFromNow(16), daysFromNow(24)};
        // The summary below shows checkBox6 as Monday, checkBox as Friday, and checkBox7 with
        // checkBox10 as Saturday and Sunday.
        fillRange(screens.open(gun1secim.class), starts[0], ends[0], R.id.checkBox6);
        fillRange(screens.open(gun2secim.class), starts[1], ends[1], R.id.checkBox);
        fillRange(screens.open(gun3secim.class), starts[2], ends[2], R.id.checkBox7, R.id.checkBox10);

        Sonayarlar kinds = screens.open(Sonayarlar.class);
        // Together, imageButton9, imageButton11 and checkBox2 select the five kinds listed in
        // hangisilistesi below.
        kinds.findViewById(R.id.imageButton9).performClick();
        kinds.findViewById(R.id.imageButton11).performClick();
        ((CheckBox) kinds.findViewById(R.id.checkBox2)).setChecked(true);
        kinds.findViewById(R.id.button6).performClick();
        // Runs the task queued by the save; the assertions on alarmlistesi and the scheduled
        // alarms depend on it.
        background.runAll();

        planozeti summary = screens.open(planozeti.class);
        assertEquals("Tamam", text(summary, R.id.button12));
        assertEquals(date(starts[0]) + " - " + date(ends[0]), text(summary, R.id.textView18));
        assertEquals("Pazartesi", text(summary, R.id.textView19));
        assertEquals("Cuma", text(summary, R.id.textView23));
        assertEquals("Cumartesi,Pazar", text(summary, R.id.textView28));
        assertEquals("09:00 - 17:30", text(summary, R.id.textView29));
        // Tamam closes the summary, and settle returning the menu shows every screen above it has
        // finished.
        summary.findViewById(R.id.button12).performClick();
        assertEquals(menu, screens.settle());
        assertEquals("Alarmlarınız Kuruldu!", ShadowToast.getTextOfLatestToast());

        // Each ticked weekday gets the day before at 08:59, the start, 1 hour and 15 minutes
        // before the end, and the end.
        List<Calendar> days = days(starts[0], ends[0], Calendar.MONDAY);
        days.addAll(days(starts[1], ends[1], Calendar.FRIDAY));
        days.addAll(days(starts[2], ends[2], Calendar.SATURDAY, Calendar.SUNDAY));
        List<String> expected = new ArrayList<>();
        for (Calendar day : days) {
            // Calendar arithmetic handles month and year edges, so the day before the 1st is the
            // last day of the previous month.
            Calendar before = (Calendar) day.clone();
            before.add(Calendar.DATE, -1);
            expected.addAll(Arrays.asList(code(before, 8, 59), code(day, 9, 0), code(day, 16, 30), code(day, 17, 15), code(day, 17, 30)));
        }
        // Codes run day by day in range order: 4 days × 5 slots = 20.
        assertEquals(String.join(",", expected), prefs.getString("alarmlistesi", null));
        // The kinds repeat once per day, in the same order as the codes.
        assertEquals(String.join(",", Collections.nCopies(4, "1günönce,başlangıç,1saatönce,15dakikaönce,bitiş")),
                prefs.getString("hangisilistesi", null));
        assertEquals("1", prefs.getString("alarmdurum", null));
        assertEquals(20, alarms.getScheduledAlarms().size());
        // days.get(1) is the Friday; it is changed in place only after expected was built from it.
        Calendar end = days.get(1);
        end.set(Calendar.HOUR_OF_DAY, 17);
        end.set(Calendar.MINUTE, 30);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        // Index 9 is the fifth slot of the second day (0–4 first day, 5–9 second), its 17:30 end
        // with seconds and milliseconds zeroed.
        assertEquals(end.getTimeInMillis(), alarms.getScheduledAlarms().get(9).getTriggerAtMs());
    }

    @Test
    public void rangeCountMustBeChosen() {
        gunsecimi ranges = screens.launch(gunsecimi.class);
        ranges.findViewById(R.id.button5).performClick();
        assertEquals("Herhangi bir seçim yapmadınız!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ranges).getNextStartedActivity());
    }

    private static void saveSays(Activity screen, String toast) {
        screen.findViewById(R.id.button6).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rangeScreenChecksItsFieldsInOrder() {
        gun1secim range = screens.launch(gun1secim.class);
        // Neither end button works before its start value exists, and neither opens a picker, as
        // the dialog count shows.
        range.findViewById(R.id.button2).performClick();
        assertEquals("Önce başlangıç tarihini seçmelisiniz!", ShadowToast.getTextOfLatestToast());
        range.findViewById(R.id.button4).performClick();
        assertEquals("Önce başlangıç saatini seçmelisiniz!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // Each save names the first missing field, in the order start date, end date, start time,
        // end time, weekdays.
        saveSays(range, "Başlangıç tarihi boş geçilemez!");
        pickDate(range, R.id.button, daysFromNow(1));
        saveSays(range, "Bitiş tarihi boş geçilemez!");
        pickDate(range, R.id.button2, daysFromNow(3));
        // Choosing the start again on the end's day leaves the end date counted as empty at the
        // next save.
        pickDate(range, R.id.button, daysFromNow(3));
        saveSays(range, "Bitiş tarihi boş geçilemez!");
        pickDate(range, R.id.button2, daysFromNow(4));
        saveSays(range, "Başlangıç saati boş geçilemez!");
        pickTime(range, R.id.button3, 17, 0);
        range.findViewById(R.id.button4).performClick();
        // After a 17:00 start, the end picker opens at hour 1; this dialog is left unconfirmed.
        assertEquals(1, shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog()).getHourOfDay());
        pickTime(range, R.id.button3, 10, 30);
        pickTime(range, R.id.button4, 9, 45);
        assertEquals("Bitiş saati başlangıç saatinden küçük olamaz!", ShadowToast.getTextOfLatestToast());
        // 10:15 is still before the 10:30 start, so it is not kept and the save reports an empty
        // end time.
        pickTime(range, R.id.button4, 10, 15);
        saveSays(range, "Bitiş saati boş geçilemez!");
        pickTime(range, R.id.button4, 12, 0);
        saveSays(range, "En az 1 gün seçimi yapmalısınız!");
        assertNull(shadowOf(range).getNextStartedActivity());
        // A failed save writes nothing, not even the first range's start-day key.
        assertFalse(prefs.contains("aralık1başlangıçgün"));
    }

    @Test
    public void laterRangeScreensRefuseAnEndBeforeTheStartInTheSameHour() {
        for (Class<? extends Activity> type : Arrays.asList(gun2secim.class, gun3secim.class)) {
            Activity range = screens.launch(type);
            pickTime(range, R.id.button3, 10, 30);
            // The end here equals the start, and gun2secim and gun3secim refuse it, leaving
            // editText4 empty.
            pickTime(range, R.id.button4, 10, 30);
            assertEquals("Bitiş saati başlangıç saatinden küçük olamaz!", ShadowToast.getTextOfLatestToast());
            assertEquals("", text(range, R.id.editText4));
        }
    }

    @Test
    public void alarmKindsMustBeChosen() {
        Sonayarlar kinds = screens.launch(Sonayarlar.class);
        kinds.findViewById(R.id.imageButton8).performClick();
        // The second click turns the kind off again, leaving none chosen.
        kinds.findViewById(R.id.imageButton8).performClick();
        kinds.findViewById(R.id.button6).performClick();
        assertEquals("Herhangi bir seçim yapmadınız!", ShadowToast.getTextOfLatestToast());
        // 0 tasks ran: the refused save queued no background work.
        assertEquals(0, background.runAll());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void pastSlotsOfOneRangeAreNotSet() throws Exception {
        // With the count stored in advance, gun1secim can be launched directly and its save leads
        // straight to Sonayarlar.
        prefs.edit().putInt("aralıksayısı", 1).commit();
        Calendar yesterday = daysFromNow(-1), tomorrow = daysFromNow(1);
        fillRange(screens.launch(gun1secim.class), yesterday, tomorrow, ALL_DAYS);
        Sonayarlar kinds = screens.open(Sonayarlar.class);
        // As the expected codes below show, this kind sets 09:00, 17:00 and 17:30 each day.
        kinds.findViewById(R.id.imageButton10).performClick();
        kinds.findViewById(R.id.button6).performClick();
        background.runAll();

        String now = code(Calendar.getInstance(), Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
        List<String> expected = new ArrayList<>();
        // Yesterday, today and tomorrow with every weekday gives nine slots before the past ones
        // are dropped.
        for (Calendar day : days(yesterday, tomorrow, 1, 2, 3, 4, 5, 6, 7)) {
            for (String slot : new String[]{code(day, 9, 0), code(day, 17, 0), code(day, 17, 30)}) {
                // Only slots after the current minute are expected: all of yesterday's and today's
                // earlier ones are left out.
                if (Long.parseLong(slot) > Long.parseLong(now)) {
                    expected.add(slot);
                }
            }
        }
        assertEquals(String.join(",", expected), prefs.getString("alarmlistesi", null));
        assertEquals(expected.size(), alarms.getScheduledAlarms().size());
        // The summary still follows when some slots were dropped.
        screens.open(planozeti.class);
    }

    @Test
    public void aNightRangeSavedAgainThenCancelled() throws Exception {
        prefs.edit().putInt("aralıksayısı", 1).commit();
        Calendar start = daysFromNow(1), end = daysFromNow(2);
        // Every weekday over two days with a 01:00 to 02:30 window gives four codes, start and end
        // for each day.
        fillRangeAt(screens.launch(gun1secim.class), start, end, 1, 0, 2, 30, ALL_DAYS);
        Sonayarlar kinds = screens.open(Sonayarlar.class);
        kinds.findViewById(R.id.imageButton8).performClick();
        String list = String.join(",", code(start, 1, 0), code(start, 2, 30), code(end, 1, 0), code(end, 2, 30));
        // The summary closes without a result, as when Android ends it, and the plan is saved again.
        for (int save = 0; save < 2; save++) {
            kinds.findViewById(R.id.button6).performClick();
            background.runAll();
            // Finishing the summary without a result must bring Sonayarlar back to the front,
            // ready to save again.
            screens.open(planozeti.class).finish();
            assertEquals(kinds, screens.settle());
            // The second save leaves the same lists as the first, so saving replaces them rather
            // than appending.
            assertEquals(list, prefs.getString("alarmlistesi", null));
            assertEquals("başlangıç,bitiş,başlangıç,bitiş", prefs.getString("hangisilistesi", null));
        }
        // Four alarms after two saves: the second save did not add another set.
        assertEquals(4, alarms.getScheduledAlarms().size());
        // button7 on the kinds screen cancels every scheduled alarm.
        kinds.findViewById(R.id.button7).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void aNewPlanCancelsTheOldAlarms() throws Exception {
        prefs.edit().putInt("aralıksayısı", 1).commit();
        fillRange(screens.launch(gun1secim.class), daysFromNow(1), daysFromNow(3), R.id.checkBox6, R.id.checkBox, R.id.checkBox10);
        Sonayarlar kinds = screens.open(Sonayarlar.class);
        kinds.findViewById(R.id.imageButton8).performClick();
        kinds.findViewById(R.id.button6).performClick();
        background.runAll();
        assertFalse(alarms.getScheduledAlarms().isEmpty());

        // Launching the range-count screen alone cancels the old alarms and sets both lists to an
        // empty string instead of removing them.
        screens.launch(gunsecimi.class);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals("", prefs.getString("alarmlistesi", null));
        assertEquals("", prefs.getString("hangisilistesi", null));
    }
}
