/*
 * Checks the app's smaller screens and background jobs. Help and privacy screens opened from the
 * menu must load their pages into a WebView. The month calendar screen must lay out and grey its
 * days. The daily broadcast and the reminder service must each post a notification that opens a
 * given screen and uses a registered channel. Screens supplies the activities, and Robolectric
 * shadows report the loaded URL, the posted notifications and the toasts.
 */
package com.welvivio.denetim2;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.stacktips.view.DayView;
import com.welvivio.denetim2.backgroundservices.DailyReceiver;
import com.welvivio.denetim2.backgroundservices.NotificationService;
import com.welvivio.denetim2.views.Anamenu;
import com.welvivio.denetim2.views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help, privacy policy, calendar, daily notification, reminder service. */
@RunWith(RobolectricTestRunner.class)
public class SmallJobsTest {
    private final Screens screens = new Screens();
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Clicks the given menu view, checks it started the expected screen, and returns the last URL
     * that screen's WebView was asked to load.
     */
    private String loadedFrom(int opener, Class<? extends android.app.Activity> screen) throws Exception {
        Anamenu menu = screens.launch(Anamenu.class);
        menu.findViewById(opener).performClick();
        return shadowOf((WebView) screens.open(screen).findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void helpShowsTheShippedPage() throws Exception {
        assertEquals("file:///android_asset/yardimsayfasi/index.html", loadedFrom(R.id.imageView5, yardim.class));
        // The page must also exist among the assets and, read as UTF-8, contain "Plan".
        try (InputStream page = app.getAssets().open("yardimsayfasi/index.html")) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("Plan"));
        }
    }

    @Test
    public void privacyPolicyLoadsItsAddress() throws Exception {
        assertEquals("http://www.appdocs.example/denetim/privacypolicy.html", loadedFrom(R.id.textView30, privacypolicy.class));
    }

    /**
     * Depth-first in child order, so cells come out in layout order and the first is the grid's
     * top-left day.
     */
    private static void collect(View view, List<DayView> cells) {
        if (view instanceof DayView) {
            cells.add((DayView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cells);
            }
        }
    }

    /**
     * Gives 0 when the background is not a plain color, so such a cell never matches the grey
     * asserted below.
     */
    private static int background(View view) {
        return view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : 0;
    }

    @Test
    public void calendarShowsThisMonthFromMondayWithPastDaysGrey() {
        takvim screen = screens.launch(takvim.class, new Intent(app, takvim.class));
        List<DayView> cells = new ArrayList<>();
        collect(screen.findViewById(R.id.calendar_view), cells);
        Calendar now = Calendar.getInstance();
        Calendar first = Calendar.getInstance();
        first.setTime(cells.get(0).getDate());
        // A Monday in the first cell shows the screen starts its weeks on Monday.
        assertEquals(Calendar.MONDAY, first.get(Calendar.DAY_OF_WEEK));
        DayView today = null;
        for (DayView cell : cells) {
            Calendar day = Calendar.getInstance();
            day.setTime(cell.getDate());
            boolean inMonth = day.get(Calendar.MONTH) == now.get(Calendar.MONTH);
            // Days of neighbouring months are hidden but keep their place in the grid.
            assertEquals(inMonth ? View.VISIBLE : View.INVISIBLE, cell.getVisibility());
            // In this month, earlier days must have the grey background and later days must not;
            // the day left over is today.
            if (inMonth && day.get(Calendar.DAY_OF_MONTH) < now.get(Calendar.DAY_OF_MONTH)) {
                assertEquals(Color.parseColor("#a9afb9"), background(cell));
            } else if (inMonth && day.get(Calendar.DAY_OF_MONTH) > now.get(Calendar.DAY_OF_MONTH)) {
                assertNotEquals(Color.parseColor("#a9afb9"), background(cell));
            } else if (inMonth) {
                today = cell;
            }
        }
        // Tapping today toasts its date as dd-MM-yyyy.
        today.performClick();
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(now.getTime()), ShadowToast.getTextOfLatestToast());

        // Child 0 of the calendar is its header, whose last child moves to the next month.
        ViewGroup header = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.calendar_view)).getChildAt(0);
        header.getChildAt(header.getChildCount() - 1).performClick();
        // The next month's toast names it as MM-yyyy.
        now.set(Calendar.DAY_OF_MONTH, 1);
        now.add(Calendar.MONTH, 1);
        assertEquals(new SimpleDateFormat("MM-yyyy").format(now.getTime()), ShadowToast.getTextOfLatestToast());
    }

    private Notification posted(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** Android 8 and later drop a notification whose channel does not exist. */
    private void hasChannel(Notification notification) {
        assertNotNull("no channel", notification.getChannelId());
        // The channel must also be registered with the NotificationManager, not only named on the
        // notification.
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(notification.getChannelId()));
    }

    @Test
    public void dailyNotificationOpensTheFirstRangeScreen() {
        // An explicit broadcast to DailyReceiver, which idling the looper delivers before
        // notification 5 is read.
        app.sendBroadcast(new Intent(app, DailyReceiver.class));
        Screens.idle();
        // Tapping notification 5 opens gun1secim.
        assertEquals(gun1secim.class.getName(), shadowOf(posted(5).contentIntent).getSavedIntent().getComponent().getClassName());
        hasChannel(posted(5));
    }

    @Test
    public void reminderServiceNotificationOpensTheApp() {
        // handleIntent runs the service's work on the test thread, so notification 3 exists by the
        // next line.
        Robolectric.buildIntentService(NotificationService.class, new Intent(app, NotificationService.class)).handleIntent();
        Notification notification = posted(3);
        assertEquals("İmza Hatırlatma", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Tapping it opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        hasChannel(notification);
    }
}
