package com.brareno.android.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;

import org.junit.Test;

/**
 * The program's start, as the README's start command runs it: the real application under
 * Robolectric, the launcher activity from the manifest, and the screens it leads to, against the
 * stand-in server. Prints what the resting screen shows.
 */
public class StartProgram extends AppTest {

    @Test
    public void start() {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = packages.getLaunchIntentForPackage(
                RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Run.follow(launch, 3);
        System.out.println("=== " + screen.getClass().getSimpleName());
        System.out.println(Screen.text(screen));
    }
}
