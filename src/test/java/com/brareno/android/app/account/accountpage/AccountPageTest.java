package com.brareno.android.app.account.accountpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brareno.android.app.R;
import com.brareno.android.app.account.accountpage.settings.AccountSettingsActivity;
import com.brareno.android.app.account.signin.SignInActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class AccountPageTest extends AppTest {
    @org.junit.Before public void debugLog() { org.robolectric.shadows.ShadowLog.stream = System.out; }

    /** Signs the user in and opens the Account tab of the main screen. */
    public static Activity accountTab(String email, String password) {
        Activity main = Accounts.signIn(email, password);
        main.findViewById(R.id.accountPageFragment).performClick();
        Run.settle(Duration.ofSeconds(2));
        return main;
    }

    private static java.util.Set<String> tokensOf(long userId) {
        java.util.Set<String> out = new java.util.HashSet<>();
        for (JsonObject token : TestServer.get().data().list("tokens")) {
            if (token.get("user_id").getAsLong() == userId && !token.has("revoked")) {
                out.add(token.get("access_token").getAsString());
            }
        }
        return out;
    }

    @Test
    public void showsMeAndMyProfilesAndSignsOut() {
        java.util.Set<String> earlier = tokensOf(2);
        Activity main = accountTab("jamie@example.com", "Secret123!");
        Run.until(() -> Screen.text(main).contains("Jamie Parent") && Screen.text(main).contains("Riley Parent"),
                Duration.ofSeconds(20), "me and my child's profile on the account page");

        shadowOf(main).clickMenuItem(R.id.item_settings);
        Activity settings = Run.awaitNext(main, Duration.ofSeconds(10));
        assertEquals(AccountSettingsActivity.class, settings.getClass());
        settings.findViewById(R.id.tvSignOut).performClick();
        Activity signIn = Run.awaitNext(settings, Duration.ofSeconds(20));
        assertEquals(SignInActivity.class, signIn.getClass());
        java.util.Set<String> live = tokensOf(2);
        live.removeAll(earlier);
        assertTrue("the session's tokens are revoked: " + live, live.isEmpty());
    }
}
