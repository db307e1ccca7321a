package com.brareno.android.app.testing;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;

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
        GlobalContextKt.stopKoin();
        // The next test's application makes its own FirebaseApp, so the Firebase stand-ins (database,
        // Firestore, storage) start empty and no listener of this test's objects is told of its writes.
        FirebaseApp.clearInstancesForTest();
    }
}
