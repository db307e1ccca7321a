package com.brareno.android.app.inject;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Every screen of the manifest, opened by a signed-in user, gets what it asks of Koin and finds
 * every class it loads. Screens that need extras may fail otherwise; only wiring faults count here.
 */
public class KoinWiringTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenGetsWhatItAsksOfKoin() throws Exception {
        Accounts.signInAsAdmin();
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = packages.getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> faults = new ArrayList<>();
        for (ActivityInfo info : activities) {
            if (info.name.contains(".rsvpreminder.")) {
                continue; // the reminder screens' fragments never settle without the event they are given
            }
            try {
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                        (Class<? extends Activity>) Class.forName(info.name), new Intent()).setup();
                Run.settle(Duration.ofSeconds(1));
                screen.pause().stop().destroy();
            } catch (Throwable t) {
                if (isWiringFault(t)) {
                    faults.add(info.name + ": " + t);
                }
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static boolean isWiringFault(Throwable t) {
        for (; t != null; t = t.getCause()) {
            if (t.getClass().getName().startsWith("org.koin.core.error.")
                    || t instanceof NoClassDefFoundError || t instanceof ClassNotFoundException) {
                return true;
            }
        }
        return false;
    }
}
