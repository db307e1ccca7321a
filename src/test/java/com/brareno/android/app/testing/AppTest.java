package com.brareno.android.app.testing;

import androidx.work.impl.WorkManagerImpl;

import com.brareno.android.app.utils.managers.SharedPrefsManager;
import com.brareno.android.core.api.loginmanager.LoginManager;
import com.brareno.android.core.repositories.base.RateLimiterFetcherController;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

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
    public void stopKoin() throws ReflectiveOperationException {
        // The next test starts as a fresh process would: signed out and due to fetch again (the app's
        // preference helpers and fetch limiters are singletons that would carry this test's state), with its own FirebaseApp (so the
        // Firebase stand-ins start empty and tell no listener of this test's objects) and its own
        // WorkManager (made by the manifest's initializer for the next application).
        SharedPrefsManager.INSTANCE.clearOnSignout(RuntimeEnvironment.getApplication());
        RateLimiterFetcherController.INSTANCE.clear();
        GlobalContextKt.stopKoin();
        FirebaseAuth.getInstance().signOut();
        FirebaseApp.clearInstancesForTest();
        forget(WorkManagerImpl.class, "sDefaultInstance");
        // The login manager keeps the stores of this test's Koin and its login-in-progress flag.
        forget(LoginManager.class, "sInstance");
    }

    private static void forget(Class<?> type, String singleton) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(singleton);
        field.setAccessible(true);
        field.set(null, null);
    }
}
