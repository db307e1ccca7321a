package com.brareno.android.app.account.signin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.brareno.android.app.account.password.PasswordActivity;
import com.brareno.android.app.mainnav.MainActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;

import org.junit.Test;

import java.time.Duration;

public class SignInTest extends AppTest {

    @Test
    public void signsInWithEmailAndPasswordAndOpensTheMainTabs() {
        Activity password = Accounts.enterEmail(Accounts.signInScreen(), Accounts.ADMIN_EMAIL);
        assertEquals(PasswordActivity.class, password.getClass());
        Activity main = Run.awaitNext(Accounts.enterPassword(password, Accounts.ADMIN_PASSWORD), Duration.ofSeconds(30));
        assertEquals(MainActivity.class, main.getClass());
    }
}
