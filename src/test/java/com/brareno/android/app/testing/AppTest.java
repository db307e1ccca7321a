package com.brareno.android.app.testing;

import com.brareno.android.app.utils.managers.SharedPrefsManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's tests: the real application starts for each test (Robolectric's host), against
 * the stand-in server; Koin, which the application starts, is stopped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @After
    public void stopKoin() {
        // Signing out as the app does ends what the session started (its caches and listeners).
        com.brareno.android.core.api.Api.getInstance().setAuthenticated(false);
        Run.settle(java.time.Duration.ofSeconds(1));
        // The app keeps its preference stores in statics, which outlive each test's application:
        // the sign-out clear keeps one test's session from reaching the next.
        SharedPrefsManager.INSTANCE.clearOnSignout(RuntimeEnvironment.getApplication());
        // Sign-out also forgets what was fetched lately; the next test's Realm starts empty.
        com.brareno.android.core.repositories.base.RateLimiterFetcherController.INSTANCE.clear();
        GlobalContextKt.stopKoin();
    }
}
