/*
 * Walks the emailed sign-in link flow. From the password screen it asks for a link and checks the
 * confirmation screen, then reads the newest row of the stub server's "magic_links" collection to
 * build the URL the email would carry. Opening that URL signs in to the main screen. Opening it a
 * second time must fall back to the sign-in screen showing the could-not-sign-in message, which
 * shows the server honours each link once.
 */
package com.brareno.android.app.account.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brareno.android.app.R;
import com.brareno.android.app.account.activateaccount.ActivateAccountActivity;
import com.brareno.android.app.account.signin.SignInActivity;
import com.brareno.android.app.mainnav.MainActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class MagicLinkTest extends AppTest {

    private static final String EMAIL = "jamie@example.com";

    @Test
    public void asksForAMagicLinkAndSignsInFromItOnce() {
        // Counting before the request lets the test expect exactly one new row, even when other
        // tests have already added links to the same store.
        int before = TestServer.get().data().list("magic_links").size();
        Activity password = Accounts.enterEmail(Accounts.signInScreen(), EMAIL);
        password.findViewById(R.id.tvEmailMagicLink).performClick();
        Activity sent = Run.awaitNext(password, Duration.ofSeconds(20));
        assertEquals(ActivateAccountActivity.class, sent.getClass());
        assertTrue(Screen.text(sent), Screen.text(sent).contains(EMAIL));
        assertTrue(Screen.text(sent), Screen.text(sent).contains(sent.getString(R.string.check_your_email)));

        List<JsonObject> links = TestServer.get().data().list("magic_links");
        assertEquals(before + 1, links.size());
        // Relies on the newest link being last in the list the store returns.
        JsonObject link = links.get(links.size() - 1);
        assertEquals(EMAIL, link.get("email").getAsString());
        String url = "https://localhost:8443/sign_in/magic_link/" + link.get("token").getAsString();

        Activity main = Run.awaitNext(Run.openLink(url), Duration.ofSeconds(30));
        assertEquals(MainActivity.class, main.getClass());

        // The link is spent: a second use falls back to the sign-in screen with the app's message.
        Activity again = Run.openLink(url);
        // Started with a short settle: the message shows for four seconds.
        Run.until(() -> shadowOf(again).peekNextStartedActivity() != null, Duration.ofSeconds(30), "the sign-in screen");
        // Robolectric only records the started intent, so it is launched here by hand and given a
        // second to settle.
        Activity signIn = Run.start(shadowOf(again).getNextStartedActivity(), Duration.ofSeconds(1));
        assertEquals(SignInActivity.class, signIn.getClass());
        assertTrue(Screen.text(signIn), Screen.text(signIn).contains(again.getString(R.string.unable_to_auto_sign_in)));
    }
}
