package com.brareno.android.app.testing;

import android.app.Activity;

import com.brareno.android.app.R;
import com.brareno.android.core.api.Api;

import java.time.Duration;

/**
 * Signs in from the launcher even when an earlier test of the same JVM left its session in the
 * app's statics (the launcher then skips the sign-in screen): that session is ended first.
 */
public final class Session {

    private Session() {
    }

    public static Activity signInAsAdmin() {
        return signIn(Accounts.ADMIN_EMAIL, Accounts.ADMIN_PASSWORD);
    }

    public static Activity signIn(String email, String password) {
        Activity first = Accounts.signInScreen();
        if (first.findViewById(R.id.seiEmailAddress) == null) {
            Api.getInstance().setAuthenticated(false);
            Run.settle(Duration.ofSeconds(2));
            first = Accounts.signInScreen();
        }
        Activity passwordScreen = Accounts.enterEmail(first, email);
        return Run.awaitNext(Accounts.enterPassword(passwordScreen, password), Duration.ofSeconds(30));
    }
}
