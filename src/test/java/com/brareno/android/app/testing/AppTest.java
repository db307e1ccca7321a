package com.brareno.android.app.testing;

import com.brareno.android.app.utils.managers.SharedPrefsManager;
import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.loginmanager.LoginManager;
import com.brareno.android.core.repositories.base.RateLimiterFetcherController;
import com.brareno.android.utils.BusProvider;

import io.realm.Realm;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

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
        // The app keeps its preference stores, Realm and fetch rate limits in statics, which
        // outlive each test's application: what sign-out clears (BrareNoApplication.logout) is
        // cleared here, so that no test sees another's session.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        realm.close();
        SharedPrefsManager.INSTANCE.clearOnSignout(RuntimeEnvironment.getApplication());
        RateLimiterFetcherController.INSTANCE.clear();
        // These singletons hold parts of this test's Koin (the session manager among them): the
        // next test's application makes them again.
        LoginManager login = ReflectionHelpers.getStaticField(LoginManager.class, "sInstance");
        if (login != null) {
            BusProvider.getInstance().unregister(login);
        }
        ReflectionHelpers.setStaticField(LoginManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(Api.class, "sInstance", null);
        GlobalContextKt.stopKoin();
    }
}
