/*
 * Drives account activation through a deep link against the stub server. It seeds an unactivated
 * user with an unvalidated primary email and a matching activation token in the shared Store, then
 * opens the activation link and expects the main screen, with the stored user now activated. The
 * same link is opened a second time and must land on the sign-in screen, so the order matters: the
 * first opening spends the token.
 */
package com.brareno.android.app.account.deeplinksignin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brareno.android.app.account.signin.SignInActivity;
import com.brareno.android.app.mainnav.MainActivity;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.TestServer;
import com.brareno.android.stub.server.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class ActivationLinkTest extends AppTest {

    @Test
    public void activatesTheAccountFromItsLinkAndSignsIn() {
        Store data = TestServer.get().data();
        JsonObject user = new JsonObject();
        JsonArray emails = new JsonArray();
        JsonObject email = new JsonObject();
        // The nanoTime suffix keeps the address unique, so repeated runs against the same store
        // never seed two users with one address.
        email.addProperty("address", "activate" + System.nanoTime() + "@example.com");
        email.addProperty("is_primary", true);
        email.addProperty("is_validated", false);
        emails.add(email);
        user.addProperty("uuid", java.util.UUID.randomUUID().toString());
        user.addProperty("first_name", "Robin");
        user.addProperty("last_name", "Fresh");
        user.addProperty("password", "Fresh1234!");
        user.addProperty("activated", false);
        user.add("email_addresses", emails);
        // The row returned by add carries the "id" the store assigned, and that id ties the
        // activation row below to this user.
        long id = data.add("users", user, true).get("id").getAsLong();
        JsonObject activation = new JsonObject();
        activation.addProperty("token", "abc" + Long.toHexString(System.nanoTime()));
        activation.addProperty("user_id", id);
        data.add("activations", activation, true);

        Activity main = Run.awaitNext(Run.openLink("https://localhost:8443/activate/" + activation.get("token").getAsString()),
                Duration.ofSeconds(30));
        assertEquals(MainActivity.class, main.getClass());
        // Reads the user back from the Store rather than the local JsonObject, so the check sees
        // the flag the server side flipped.
        assertTrue(data.find("users", "id", id).get("activated").getAsBoolean());

        // A link whose token is unknown (here: already used) falls back to the sign-in screen.
        Activity signIn = Run.awaitNext(Run.openLink("https://localhost:8443/activate/" + activation.get("token").getAsString()),
                Duration.ofSeconds(30));
        assertEquals(SignInActivity.class, signIn.getClass());
    }
}
