/*
 * Exercises the sign-in screens against the stub server. The cases are email then password
 * reaching the main tabs, refusals of a wrong password and of a short or unknown email, the help
 * link, and a hidden access-token entry. Each test starts from Accounts.signInScreen and drives
 * views by id. It then either waits for the next activity with Run.awaitNext or polls the screen
 * text with Run.until until the expected message appears.
 */
package com.brareno.android.app.account.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brareno.android.app.R;
import com.brareno.android.app.account.password.PasswordActivity;
import com.brareno.android.app.mainnav.MainActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class SignInTest extends AppTest {

    @Test
    public void signsInWithEmailAndPasswordAndOpensTheMainTabs() {
        Activity password = Accounts.enterEmail(Accounts.signInScreen(), Accounts.ADMIN_EMAIL);
        assertEquals(PasswordActivity.class, password.getClass());
        Activity main = Run.awaitNext(Accounts.enterPassword(password, Accounts.ADMIN_PASSWORD), Duration.ofSeconds(30));
        assertEquals(MainActivity.class, main.getClass());
        // The token held by the Api singleton is compared with what was persisted in the API
        // preferences.
        String token = com.brareno.android.core.api.Api.getInstance().getToken();
        com.brareno.android.utils.prefs.SharedPreferencesHelper prefs = com.brareno.android.app.utils.managers.SharedPrefsManager.INSTANCE.getApiPrefsHelper(main);
        String stored = prefs.getString("KEY_ACCESS_TOKEN");
        // The raw preference value must exist yet not contain the token, while the encrypted
        // getter must return it, so the token is only ever stored in encrypted form.
        assertTrue(token != null && !token.isEmpty() && stored != null && !stored.contains(token));
        assertEquals(token, prefs.getEncryptedString("KEY_ACCESS_TOKEN"));
    }

    @Test
    public void refusesAWrongPassword() {
        Activity password = Accounts.enterEmail(Accounts.signInScreen(), Accounts.ADMIN_EMAIL);
        Accounts.enterPassword(password, "NotThePassword1");
        String refused = password.getString(R.string.error_password);
        Run.until(() -> Screen.text(password).contains(refused), Duration.ofSeconds(20), "the wrong-password message");
        // No next started activity means the refusal kept the user on the password screen.
        assertEquals(null, shadowOf(password).getNextStartedActivity());
    }

    @Test
    public void refusesATooShortOrUnknownEmail() throws InterruptedException {
        Activity signIn = Accounts.signInScreen();
        ((com.brareno.android.views.input.SETextInput) signIn.findViewById(R.id.seiEmailAddress)).setInputValue("ab");
        signIn.findViewById(R.id.btnNext).performClick();
        // The settle lets the click's validation run before the screen text is read.
        Run.settle(Duration.ofSeconds(1));
        assertTrue(Screen.text(signIn), Screen.text(signIn).contains(signIn.getString(R.string.error_email_invalid)));

        ((com.brareno.android.views.input.SETextInput) signIn.findViewById(R.id.seiEmailAddress)).setInputValue("nobody@example");
        Thread.sleep(1100); // the Next button takes one press a second
        Run.settle(Duration.ofSeconds(1));
        signIn.findViewById(R.id.btnNext).performClick();
        String notFound = signIn.getString(R.string.error_username_not_found);
        Run.until(() -> Screen.text(signIn).contains(notFound), Duration.ofSeconds(20), "the unknown-account message");
        // Neither refusal moves on, so nothing has been queued to start.
        assertEquals(null, shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void needHelpOpensTheSignInHelpPage() {
        Activity signIn = Accounts.signInScreen();
        signIn.findViewById(R.id.tvNeedHelp).performClick();
        // A one-element array lets the lambda store the intent it finds, since a lambda can only
        // capture effectively final locals.
        Intent[] help = new Intent[1];
        Run.until(() -> (help[0] = shadowOf(signIn).getNextStartedActivity()) != null, Duration.ofSeconds(5), "the help page");
        assertEquals(Intent.ACTION_VIEW, help[0].getAction());
        assertEquals("https://help.example.com/sign-in", help[0].getDataString());
    }

    @Test
    public void signsInWithAPastedAccessTokenFromTheHiddenEntry() {
        JsonObject token = new JsonObject();
        // The token is written straight into the server's tokens collection for user 2. It expires
        // 3600 seconds after the current epoch second, one hour ahead, so the server accepts it
        // when it is pasted.
        token.addProperty("access_token", "pasted-token-" + System.nanoTime());
        token.addProperty("refresh_token", "pasted-refresh-" + System.nanoTime());
        token.addProperty("user_id", 2);
        token.addProperty("expires_at", System.currentTimeMillis() / 1000 + 3600);
        TestServer.get().data().add("tokens", token, true);

        Activity signIn = Accounts.signInScreen();
        // Ten taps on the version label reveal the hidden access-token entry, and the isShown
        // check below proves it appeared.
        for (int i = 0; i < 10; i++) {
            signIn.findViewById(R.id.tvVersion).performClick();
        }
        // The EditText sits inside the custom input view and is found by the views library's own
        // id.
        EditText field = signIn.findViewById(R.id.seiAccessToken).findViewById(com.brareno.android.views.R.id.tietSEInput);
        assertTrue(field.isShown());
        field.setText(token.get("access_token").getAsString());
        // Sending IME_ACTION_GO submits the pasted token the way the keyboard's go key would, with
        // no button involved.
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        Activity main = Run.awaitNext(signIn, Duration.ofSeconds(30));
        assertEquals(MainActivity.class, main.getClass());
    }
}
