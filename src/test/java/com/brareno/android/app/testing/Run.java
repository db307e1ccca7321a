package com.brareno.android.app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Runs screens as the system would: starts an activity, lets its main-thread work and timers run,
 * and follows the activity it starts next, until a screen stays.
 */
public final class Run {

    private static final java.util.List<ActivityController<? extends Activity>> STARTED = new java.util.ArrayList<>();

    private Run() {
    }

    /**
     * Ends the screens that start() opened, newest first, as the system does when the process
     * ends (AppCompat keeps a process-wide list of live activities that would outlive the test).
     */
    public static void endAll() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            try {
                STARTED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already ended by the app itself
            }
        }
        STARTED.clear();
    }

    /** Lets queued and delayed main-thread work (up to the given time) run. */
    public static void settle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Activity start(Intent intent) {
        return start(intent, Duration.ofSeconds(5));
    }

    /** Starts the intent's activity and lets its main-thread work run for the given time only. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent, Duration settleTime) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            STARTED.add(controller);
            settle(settleTime);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the activity's work run (the stand-in server answers on other threads) until it starts
     * another activity, and starts that one; fails when none is started in time.
     */
    public static Activity awaitNext(Activity activity, Duration timeout) {
        long end = System.nanoTime() + timeout.toNanos();
        while (System.nanoTime() < end) {
            settle(Duration.ofMillis(200));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next.getComponent() == null ? null : start(next);
            }
            sleep(100);
        }
        throw new AssertionError("No screen followed " + activity.getClass().getSimpleName()
                + "; it shows:\n" + Screen.text(activity));
    }

    /** Lets main-thread work and other threads run until the condition holds; fails after the timeout. */
    public static void until(java.util.function.BooleanSupplier condition, Duration timeout, String what) {
        long end = System.nanoTime() + timeout.toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            settle(Duration.ofMillis(200));
            sleep(100);
        }
    }

    /** Lets main-thread work and other threads run until the screen shows the text; fails with what it shows. */
    public static void untilShown(Activity activity, String text, Duration timeout) {
        long end = System.nanoTime() + timeout.toNanos();
        while (!Screen.text(activity).contains(text)) {
            if (System.nanoTime() > end) {
                throw new AssertionError("Timed out waiting for \"" + text + "\"; "
                        + activity.getClass().getSimpleName() + " shows:\n" + Screen.text(activity));
            }
            settle(Duration.ofMillis(200));
            sleep(100);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the intent's activity and follows each activity started next, at most hops times. */
    public static Activity follow(Intent intent, int hops) {
        Activity activity = start(intent);
        for (int i = 0; i < hops; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = start(next);
        }
        return activity;
    }

    /** Delivers a link as the system would: a VIEW intent, to the activity whose intent filter takes it. */
    public static Activity openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo info = org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new AssertionError("No activity takes " + url);
        }
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(intent);
    }
}
