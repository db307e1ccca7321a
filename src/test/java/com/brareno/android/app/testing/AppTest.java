package com.brareno.android.app.testing;

import androidx.work.impl.WorkManagerImpl;

import com.brareno.android.app.utils.managers.SharedPrefsManager;
import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.loginmanager.LoginManager;
import com.brareno.android.core.repositories.base.RateLimiterFetcherController;
import com.brareno.android.utils.BusProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import io.realm.Realm;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the app's tests: the real application starts for each test (Robolectric's host), against
 * the stand-in server. Android gives each process fresh statics; the tests share one JVM, so after
 * each test what sign-out clears (BrareNoApplication.logout) is cleared, and the app's singletons
 * that hold this test's application are dropped, so that no test sees another's session.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @After
    public void endApplication() {
        // Signing out as the app does ends what the session started (its caches and listeners).
        Api.getInstance().setAuthenticated(false);
        Run.settle(java.time.Duration.ofSeconds(1));
        Run.endAll();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        realm.close();
        SharedPrefsManager.INSTANCE.clearOnSignout(RuntimeEnvironment.getApplication());
        RateLimiterFetcherController.INSTANCE.clear();
        LoginManager login = ReflectionHelpers.getStaticField(LoginManager.class, "sInstance");
        if (login != null) {
            BusProvider.getInstance().unregister(login);
        }
        ReflectionHelpers.setStaticField(LoginManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(Api.class, "sInstance", null);
        // The next test's application makes its own FirebaseApp, so the Firebase stand-ins start
        // as in a new process (the database from its seed, Firestore and storage empty) and no
        // listener of this test is told of writes.
        FirebaseAuth.getInstance().signOut();
        FirebaseApp.clearInstancesForTest();
        // The next application's WorkManager is made by the manifest's initializer.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        // The app's Kotlin objects keep the Koin they were first built with for the life of the
        // JVM; the test's Koin is detached, not closed, so those still resolve (a real process
        // holds one Koin). The next application starts its own.
        org.koin.core.context.GlobalContext.INSTANCE.setApp$koin_core(null);
    }
}
