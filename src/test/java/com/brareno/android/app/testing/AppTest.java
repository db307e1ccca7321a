package com.brareno.android.app.testing;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: the real application starts for each test (Robolectric's host), against
 * the stand-in server; Koin, which the application starts, is let go after each test, and the
 * signed-in state is wiped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @After
    public void stopKoin() {
        Run.endAll();
        // The app's preference helpers are process-wide singletons that outlive a test's
        // application here: wipe them as sign-out does, so each test starts signed out.
        com.brareno.android.app.utils.managers.SharedPrefsManager.INSTANCE
                .clearOnSignout(org.robolectric.RuntimeEnvironment.getApplication());
        // So is the sign-in manager, which holds the objects of the stopped Koin: a new process
        // starts without it.
        try {
            java.lang.reflect.Field instance =
                    com.brareno.android.core.api.loginmanager.LoginManager.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            Object manager = instance.get(null);
            if (manager != null) {
                com.brareno.android.utils.BusProvider.getInstance().unregister(manager);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The app's Kotlin objects keep the Koin they were first built with for the life of the
        // JVM; the test's Koin is detached, not closed, so those still resolve (a real process
        // holds one Koin). The next application starts its own.
        org.koin.core.context.GlobalContext.INSTANCE.setApp$koin_core(null);
    }
}
