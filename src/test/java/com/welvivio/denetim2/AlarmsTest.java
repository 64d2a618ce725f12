/*
 * Fires each alarm kind at AlarmBroadcastReceiver and checks the notification it posts under id
 * 100: its text, its title and the screen a tap opens. Plans are stored in the "paylas"
 * preferences as two comma lists kept in step by position: "alarmlistesi" holds the yyMMddHHmm
 * codes and "hangisilistesi" the kind of each. Several tests open imzadurum through a notification
 * and then sign or set a reminder. They check both lists, the alarms held by the shadow
 * AlarmManager, and the alarms a boot broadcast sets again from the lists.
 */
package com.welvivio.denetim2;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

import com.welvivio.denetim2.backgroundservices.AlarmBroadcastReceiver;
import com.welvivio.denetim2.views.Anamenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import static com.welvivio.denetim2.PlanTest.code;
import static com.welvivio.denetim2.PlanTest.daysFromNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Alarm notifications, the signature status screen, alarms set again after a reboot. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
    private final Screens screens = new Screens();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file that the app's screens and the receiver read, so a test can seed
     * it or check what the screens wrote.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("paylas", Context.MODE_PRIVATE);
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        // The shadows record every alarm set and every notification posted, which the assertions
        // read back without a device.
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The alarm fires as AlarmManager fires it: a broadcast to the receiver with its kind. */
    private Notification fire(String alarmtur) {
        // An explicit intent to the receiver, with the kind in the "alarmtur" extra just as a
        // scheduled alarm carries it.
        app.sendBroadcast(new Intent(app, AlarmBroadcastReceiver.class).putExtra("alarmtur", alarmtur));
        // Runs queued work so the broadcast has been handled before the notification is read.
        Screens.idle();
        // Every kind posts under id 100, so each fire replaces the previous notification and this
        // always reads the latest one.
        return notifications.getNotification(100);
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private static String opens(Notification notification) {
        // The shadow of the content PendingIntent keeps the Intent it was built from; its
        // component names the activity a tap would start.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    /** The yyMMddHHmm code of the minute that lies the given minutes from now. */
    private static String inMinutes(int minutes) {
        Calendar c = Calendar.getInstance();
        // Adding to the minute field rolls over hours and days, so at 23:50 a shift of 60 gives
        // 00:50 with the next day's date in the code.
        c.add(Calendar.MINUTE, minutes);
        return code(c, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    @Test
    public void eachAlarmKindPostsItsText() {
        // Columns are the kind, the expected body and the activity it opens; only "1günönce" leads
        // to the menu, every other kind to imzadurum.
        String[][] kinds = {
                {"1günönce", "Yarın imza atmanız gerekiyor!", Anamenu.class.getName()},
                {"başlangıç", "İmza saatiniz başladı...", imzadurum.class.getName()},
                {"bitiş", "İmza saatiniz bitti!!!", imzadurum.class.getName()},
                {"3saatönce", "İmza saatinizin bitmesine 3 saat kaldı!", imzadurum.class.getName()},
                {"1saatönce", "İmza saatinizin bitmesine 1 saat kaldı!", imzadurum.class.getName()},
                {"30dakikaönce", "İmza saatinizin bitmesine 30 dakika kaldı!", imzadurum.class.getName()},
                {"15dakikaönce", "İmza saatinizin bitmesine 15 dakika kaldı!", imzadurum.class.getName()}};
        for (String[] kind : kinds) {
            Notification notification = fire(kind[0]);
            assertEquals(kind[1], text(notification));
            // The kind is the failure message, so a wrong target names the kind that broke.
            assertEquals(kind[0], kind[2], opens(notification));
            assertEquals("İmza Bilgilendirme", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        }
    }

    @Test
    public void reminderCountsDownToTheDeadline() {
        Calendar now = Calendar.getInstance();
        // Minutes from now to 23:59, e.g. at 21:15 it is 1439 - 1275 = 164.
        int left = 23 * 60 + 59 - (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE));
        // 164 minutes reads as "2 saat 44 dakika"; below an hour only minutes are shown, so 39
        // stays "39 dakika".
        String expected = left >= 60 ? (left / 60) + " saat " + (left % 60) + " dakika" : left + " dakika";
        // A "kurulan" reminder carries the code of the deadline it counts down to, here 23:59 of
        // today.
        Notification notification = fire("kurulan" + code(now, 23, 59));
        assertEquals("İmzanızın bitmesine " + expected + " kaldı!", text(notification));
        assertEquals(imzadurum.class.getName(), opens(notification));
    }

    /** Opens imzadurum from the notification of an alarm, as a tap on it would. */
    private imzadurum openFromNotification() {
        // Launches with the very intent stored in the notification, so the screen gets whatever
        // extras the receiver put there.
        return screens.launch(imzadurum.class, shadowOf(fire("bitiş").contentIntent).getSavedIntent());
    }

    @Test
    public void signingCancelsTodaysAlarmsOnly() throws Exception {
        Calendar yesterday = daysFromNow(-1), today = daysFromNow(0), tomorrow = daysFromNow(1);
        // Five entries: one past, two today and two tomorrow, with their kinds in the same order.
        Screens.saveAlarms(String.join(",", code(yesterday, 9, 0), code(today, 23, 58), code(tomorrow, 9, 0), code(today, 23, 59), code(tomorrow, 14, 0)),
                "bitiş,başlangıç,başlangıç,bitiş,bitiş");
        // Only four are set, so the entry from yesterday is skipped when the alarms are scheduled.
        assertEquals(4, alarms.getScheduledAlarms().size());

        imzadurum status = openFromNotification();
        status.findViewById(R.id.imageButton14).performClick();
        // imageButton14 asks dialog_imzaattim, and button14 is its "Evet", which returns RESULT_OK
        // to imzadurum.
        screens.open(dialog_imzaattim.class).findViewById(R.id.button14).performClick();
        screens.settle();
        assertEquals(View.VISIBLE, status.findViewById(R.id.imageView4).getVisibility());
        assertEquals(View.VISIBLE, status.findViewById(R.id.textView15).getVisibility());
        // Both of today's entries are gone from each list while the others keep their order, so
        // codes and kinds stay paired.
        assertEquals(String.join(",", code(yesterday, 9, 0), code(tomorrow, 9, 0), code(tomorrow, 14, 0)), prefs.getString("alarmlistesi", null));
        assertEquals("bitiş,başlangıç,bitiş", prefs.getString("hangisilistesi", null));
        // Today's two alarms are cancelled, leaving tomorrow's 09:00 and 14:00.
        assertEquals(2, alarms.getScheduledAlarms().size());

        // About two seconds after signing, the screen finishes and hands over to the menu.
        Screens.waitFor(Duration.ofSeconds(2));
        assertTrue(status.isFinishing());
        assertEquals(Anamenu.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());

        // After a reboot the receiver sets alarms again from the lists; yesterday's entry is past,
        // so the count stays at two.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Screens.idle();
        assertEquals(2, alarms.getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // After the removal, 09:00 must still carry "başlangıç" and 14:00 "bitiş", which shows
            // the kinds moved with their codes.
            assertEquals(at.get(Calendar.HOUR_OF_DAY) == 9 ? "başlangıç" : "bitiş",
                    shadowOf(alarm.operation).getSavedIntent().getStringExtra("alarmtur"));
        }
        // The notification still opens the screen once no alarm of today is left.
        assertEquals(View.VISIBLE, openFromNotification().findViewById(R.id.imageButton14).getVisibility());
    }

    @Test
    public void reminderIsSetOnlyBeforeTheDeadline() {
        // The deadline lies an hour ahead, so there is room for a short reminder but not for a
        // long one.
        Screens.saveAlarms(inMinutes(60), "bitiş");
        imzadurum status = openFromNotification();
        status.findViewById(R.id.imageButton13).performClick();
        assertEquals(View.VISIBLE, status.findViewById(R.id.button10).getVisibility());
        ((RadioButton) status.findViewById(R.id.radioButton12)).setChecked(true);
        status.findViewById(R.id.button10).performClick();
        assertEquals("İmza bitiş saatinden sonraya alarm kuramazsınız!", ShadowToast.getTextOfLatestToast());
        // The reminder past the deadline is refused and only the deadline alarm stays set.
        assertEquals(1, alarms.getScheduledAlarms().size());

        ((RadioButton) status.findViewById(R.id.radioButton9)).setChecked(true);
        status.findViewById(R.id.button10).performClick();
        assertEquals("30 dakika sonraya hatırlatma kuruldu!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, alarms.getScheduledAlarms().size());
        // The earliest alarm is the reminder, 30 minutes out, which comes before the deadline at
        // 60.
        ShadowAlarmManager.ScheduledAlarm reminder = alarms.peekNextScheduledAlarm();
        assertEquals("kurulan" + inMinutes(60), shadowOf(reminder.operation).getSavedIntent().getStringExtra("alarmtur"));
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 30);
        // Compared in whole minutes, so seconds that pass while the test runs do not matter.
        assertEquals(at.getTimeInMillis() / 60000, reminder.getTriggerAtMs() / 60000);
        Screens.waitFor(Duration.ofSeconds(1));
        assertEquals(Anamenu.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noReminderWithinFifteenMinutesOfTheDeadline() {
        // Ten minutes before the deadline, below the fifteen-minute mark, no reminder can be
        // offered.
        Screens.saveAlarms(inMinutes(10), "bitiş");
        imzadurum status = openFromNotification();
        status.findViewById(R.id.imageButton13).performClick();
        assertEquals("İmza bitiş saatinizi geçirdiniz!\nİmzanızı atmış olmanız gerekir.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, status.findViewById(R.id.button10).getVisibility());
    }

    @Test
    public void bootSetsTheFutureAlarmsAgainOnly() {
        Calendar yesterday = daysFromNow(-1), tomorrow = daysFromNow(1);
        // The yesterday entry is past, and tomorrow's two carry the kinds "3saatönce" and "bitiş".
        prefs.edit().putString("alarmlistesi", String.join(",", code(yesterday, 9, 0), code(tomorrow, 9, 0), code(tomorrow, 17, 0)))
                .putString("hangisilistesi", "başlangıç,3saatönce,bitiş").commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Screens.idle();
        assertEquals(2, alarms.getScheduledAlarms().size());
        // Kinds are paired by position, so the earliest alarm, tomorrow at 09:00, must carry
        // "3saatönce".
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        assertEquals("3saatönce", shadowOf(first.operation).getSavedIntent().getStringExtra("alarmtur"));
        tomorrow.set(Calendar.HOUR_OF_DAY, 9);
        tomorrow.set(Calendar.MINUTE, 0);
        assertEquals(tomorrow.getTimeInMillis() / 60000, first.getTriggerAtMs() / 60000);
    }
}
