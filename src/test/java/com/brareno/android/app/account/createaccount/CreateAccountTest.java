/*
 * Drives sign-up from the sign-in screen: openCreateAccount follows its create-account link, and
 * fill types the fields and picks a birth date through the date picker dialog. The tests check
 * that a valid form leads to ActivateAccountActivity with an inactive user on the test server, and
 * that an email typed on sign-in carries over. They also check that a malformed or already taken
 * email keeps the user on the form.
 */
package com.brareno.android.app.account.createaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.brareno.android.app.R;
import com.brareno.android.app.account.activateaccount.ActivateAccountActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestServer;
import com.brareno.android.views.input.SETextInput;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class CreateAccountTest extends AppTest {

    private static Activity openCreateAccount() {
        Activity signIn = Accounts.signInScreen();
        signIn.findViewById(R.id.tvCreateAccount).performClick();
        Activity create = Run.awaitNext(signIn, Duration.ofSeconds(10));
        assertEquals(CreateAccountActivity.class, create.getClass());
        return create;
    }

    /**
     * The name and password are fixed; the birth date field opens a DatePickerDialog instead of
     * taking typed input, so that dialog is set and confirmed.
     */
    private static void fill(Activity create, String email) {
        ((SETextInput) create.findViewById(R.id.seiEmailAddress)).setInputValue(email);
        ((SETextInput) create.findViewById(R.id.seiFirstName)).setInputValue("Quinn");
        ((SETextInput) create.findViewById(R.id.seiLastName)).setInputValue("Newcomer");
        ((SETextInput) create.findViewById(R.id.seiPassword)).setInputValue("Newcomer123!");
        // The click goes to the inner text field of the date input, tietSEInput from the views
        // module.
        create.findViewById(R.id.seiDateOfBirth).findViewById(com.brareno.android.views.R.id.tietSEInput).performClick();
        Run.settle(Duration.ofSeconds(1));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 0 is the first month.
        picker.updateDate(2000, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Run.settle(Duration.ofSeconds(1));
    }

    @Test
    public void createsAnAccountAndAsksToActivateIt() {
        String email = "quinn" + System.nanoTime() + "@example.com";
        Activity create = openCreateAccount();
        fill(create, email);
        create.findViewById(R.id.btnCreateAccount).performClick();
        // Allows twenty seconds for the server round trip and the next screen.
        Activity activate = Run.awaitNext(create, Duration.ofSeconds(20));
        assertEquals(ActivateAccountActivity.class, activate.getClass());
        assertTrue(Screen.text(activate), Screen.text(activate).contains(email));

        JsonObject user = null;
        // Scans all users; with a nanoTime address only the new one matches, and if several did,
        // the last match would win.
        for (JsonObject u : TestServer.get().data().list("users")) {
            if (u.toString().contains(email)) user = u;
        }
        assertNotNull(user);
        assertEquals("Quinn", user.get("first_name").getAsString());
        // The account must be stored unactivated until the activation step.
        assertFalse(user.get("activated").getAsBoolean());
    }

    @Test
    public void keepsTheEmailEnteredOnSignIn() {
        // An email typed on sign-in before tapping create must be prefilled on the form.
        Activity signIn = Accounts.signInScreen();
        ((SETextInput) signIn.findViewById(R.id.seiEmailAddress)).setInputValue("robin@example.com");
        signIn.findViewById(R.id.tvCreateAccount).performClick();
        Activity create = Run.awaitNext(signIn, Duration.ofSeconds(10));
        assertTrue(Screen.text(create), Screen.text(create).contains("= robin@example.com"));
    }

    @Test
    public void refusesAMalformedEmailAndOneAlreadyTaken() throws InterruptedException {
        Activity create = openCreateAccount();
        fill(create, "quinn@");
        create.findViewById(R.id.btnCreateAccount).performClick();
        Run.settle(Duration.ofSeconds(1));
        // Client-side validation must show the email-required text and start no activity.
        assertTrue(Screen.text(create), Screen.text(create).contains(create.getString(R.string.email_required)));
        assertEquals(null, shadowOf(create).getNextStartedActivity());

        ((SETextInput) create.findViewById(R.id.seiEmailAddress)).setInputValue(Accounts.ADMIN_EMAIL);
        Thread.sleep(1100); // the button takes one press a second
        create.findViewById(R.id.btnCreateAccount).performClick();
        // A well-formed but existing address passes the form check and must be refused by the
        // server with its message.
        Run.until(() -> Screen.text(create).contains("Email has already been taken"), Duration.ofSeconds(20),
                "the server's refusal");
        // The refusal must not start the activation screen or any other activity.
        assertEquals(null, shadowOf(create).getNextStartedActivity());
    }
}
