/*
 * Checks the two routes into the password-reset screen. A user seeded with force_reset_password is
 * sent straight to the reset screen by the email step of sign-in. For a user already signed in,
 * the main screen's intent opens the reset screen when its reset flag is set. Both tests wait
 * until the stub server's "password_resets" collection gains a row for that user, counted by
 * resetsFor.
 */
package com.brareno.android.app.account.resetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brareno.android.app.mainnav.MainActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestServer;
import com.brareno.android.stub.server.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class ResetPasswordTest extends AppTest {

    /**
     * Run.until calls this on every poll, so each call rescans the collection and sees rows added
     * after the reset screen opened.
     */
    private static long resetsFor(long userId) {
        return TestServer.get().data().list("password_resets").stream()
                .filter(r -> r.get("user_id").getAsLong() == userId).count();
    }

    @Test
    public void signInAsksForAResetWhenTheServerRequiresOne() {
        Store data = TestServer.get().data();
        String address = "reset" + System.nanoTime() + "@example.com";
        JsonObject email = new JsonObject();
        email.addProperty("address", address);
        email.addProperty("is_primary", true);
        email.addProperty("is_validated", true);
        JsonArray emails = new JsonArray();
        emails.add(email);
        JsonObject user = new JsonObject();
        user.addProperty("first_name", "Reese");
        user.addProperty("password", "Old12345!");
        user.addProperty("activated", true);
        user.addProperty("force_reset_password", true);
        user.add("email_addresses", emails);
        long id = data.add("users", user, true).get("id").getAsLong();

        Activity reset = Accounts.enterEmail(Accounts.signInScreen(), address);
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        assertTrue(Screen.text(reset), Screen.text(reset).contains(address));
        // Exactly one is expected because the user was created moments earlier and can have no
        // earlier reset rows.
        Run.until(() -> resetsFor(id) == 1, Duration.ofSeconds(20), "the reset request");
    }

    @Test
    public void mainActivityOpensTheResetScreenFromItsExtra() {
        Activity main = Accounts.signIn("sam@example.com", "Player123!");
        // User 3 may already have reset rows from other tests, so the wait below is for one more
        // than this baseline rather than for an absolute count.
        long before = resetsFor(3);
        Activity reset = Run.awaitNext(
                Run.start(MainActivity.createMainActivityIntent(main, true, "sam@example.com")), Duration.ofSeconds(20));
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        assertTrue(Screen.text(reset), Screen.text(reset).contains("sam@example.com"));
        Run.until(() -> resetsFor(3) == before + 1, Duration.ofSeconds(20), "the reset request");
    }
}
