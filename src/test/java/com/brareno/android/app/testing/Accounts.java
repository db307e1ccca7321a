package com.brareno.android.app.testing;

import android.app.Activity;
import android.content.Intent;

import com.brareno.android.app.R;
import com.brareno.android.app.launch.WelcomeActivity;
import com.brareno.android.views.input.SETextInput;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Signs a seeded user in through the app's own screens, from the launcher on. */
public final class Accounts {

    public static final String ADMIN_EMAIL = "alex@example.com";
    public static final String ADMIN_PASSWORD = "Passw0rd!";

    private Accounts() {
    }

    /** The launcher's route for a signed-out user: the sign-in screen. */
    public static Activity signInScreen() {
        return Run.follow(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class), 3);
    }

    /** Enters the email on the sign-in screen and goes on to the screen that follows. */
    public static Activity enterEmail(Activity signIn, String email) {
        ((SETextInput) signIn.findViewById(R.id.seiEmailAddress)).setInputValue(email);
        signIn.findViewById(R.id.btnNext).performClick();
        return Run.awaitNext(signIn, Duration.ofSeconds(20));
    }

    /** Enters the password on the password screen and signs in; returns the password screen. */
    public static Activity enterPassword(Activity passwordScreen, String password) {
        ((SETextInput) passwordScreen.findViewById(R.id.seiPassword)).setInputValue(password);
        passwordScreen.findViewById(R.id.btnSignIn).performClick();
        return passwordScreen;
    }

    /** Signs the user in from the launcher and returns the screen that opens after sign-in. */
    public static Activity signIn(String email, String password) {
        Activity passwordScreen = enterPassword(enterEmail(signInScreen(), email), password);
        return Run.awaitNext(passwordScreen, Duration.ofSeconds(30));
    }

    public static Activity signInAsAdmin() {
        return signIn(ADMIN_EMAIL, ADMIN_PASSWORD);
    }
}
