package com.welvivio.denetim2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.squareup.picasso.PicassoProvider;
import com.welvivio.denetim2.backgroundservices.BootAlarmBroadcastReceiver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper that plays Android's part for the screens: it creates each activity the app starts,
 * and hands the result of each finished activity back to the one that started it for a result.
 */
class Screens {
    private final Deque<Activity> stack = new ArrayDeque<>();
    private final Map<Activity, ShadowActivity.IntentForResult> startedBy = new HashMap<>();

    Screens() {
        // Picasso.get() takes its context from this provider, which Robolectric does not start by
        // itself.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume until it is visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        stack.push(activity);
        return activity;
    }

    <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    /** Creates the activity that the screen in front started last and puts it in front. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Class<T> expected) throws ClassNotFoundException {
        idle();
        // This takes the start off the shadow's list, so each started screen is opened once.
        ShadowActivity.IntentForResult started = shadowOf(stack.peek()).getNextStartedActivityForResult();
        if (started == null) {
            throw new AssertionError(stack.peek().getClass().getSimpleName() + " started nothing");
        }
        Class<?> type = Class.forName(started.intent.getComponent().getClassName());
        if (type != expected) {
            throw new AssertionError("started " + type.getName() + ", not " + expected.getName());
        }
        T activity = launch((Class<T>) type, started.intent);
        startedBy.put(activity, started);
        return activity;
    }

    /** Hands the result of each finished screen back to the screen under it; returns the one in front. */
    Activity settle() {
        idle();
        // The bottom screen is never popped, so settle always has one to return.
        while (stack.size() > 1 && stack.peek().isFinishing()) {
            Activity done = stack.pop();
            ShadowActivity.IntentForResult started = startedBy.get(done);
            // A plain startActivity is recorded with a negative request code and gets no result,
            // as on Android.
            if (started != null && started.requestCode >= 0) {
                shadowOf(stack.peek()).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            // A result may make the screen under it finish too, so its posted work runs before the
            // next check.
            idle();
        }
        return stack.peek();
    }

    /** Saves alarms as Sonayarlar saves them and sets them as the boot receiver sets them again. */
    static void saveAlarms(String list, String kinds) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("paylas", Context.MODE_PRIVATE).edit()
                .putString("alarmlistesi", list).putString("hangisilistesi", kinds).putString("alarmdurum", "1").commit();
        // The boot receiver is fired directly so it sets the alarms from the stored lists.
        new BootAlarmBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** A touch as the image buttons of the main menu take it: down, then up. */
    static void touch(View view) {
        // Down and up at (1, 1), inside the view, with no modifier keys.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
