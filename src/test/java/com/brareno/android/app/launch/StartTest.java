package com.brareno.android.app.launch;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.brareno.android.app.account.signin.SignInActivity;
import com.brareno.android.app.mainnav.MainActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherSendsASignedOutUserToSignIn() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        Activity screen = Run.follow(launch, 3);
        assertEquals(SignInActivity.class, screen.getClass());
    }

    @Test
    public void launcherSendsASignedInUserToTheMainTabs() {
        Accounts.signInAsAdmin();
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        Activity screen = Run.follow(launch, 3);
        assertEquals(MainActivity.class, screen.getClass());
    }
}
