/*
 * Checks the account settings screen. settings signs in, clicks the Account tab's settings item
 * and waits for AccountSettingsActivity. opened clicks a row and reads back what that row tried to
 * launch. The tests check each link row's target, that a plus sign in the signed-in email survives
 * into the feedback form's query, and that flipping the contact-info switch writes the preference
 * to the test server.
 */
package com.brareno.android.app.account.accountpage.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;

import com.brareno.android.app.R;
import com.brareno.android.app.account.accountpage.AccountPageTest;
import com.brareno.android.app.account.accountpage.profile.UserProfileTest;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.TestServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class AccountSettingsTest extends AppTest {

    /** Signs the user in, opens the Account tab and its settings item. */
    public static Activity settings(String email, String password) {
        // Other test classes use this as their way into settings; the two-second settle lets the
        // screen load before callers query its views.
        Activity main = AccountPageTest.accountTab(email, password);
        shadowOf(main).clickMenuItem(R.id.item_settings);
        Activity settings = Run.awaitNext(main, Duration.ofSeconds(10));
        assertEquals(AccountSettingsActivity.class, settings.getClass());
        Run.settle(Duration.ofSeconds(2));
        return settings;
    }

    /**
     * Returns the data URI of the launched activity or, when there is none, as with a share
     * intent, its EXTRA_TEXT. getNextStartedActivity takes the intent off Robolectric's queue, so
     * each call sees only the launch from its own click.
     */
    private static String opened(Activity settings, int row) {
        settings.findViewById(row).performClick();
        Run.settle(Duration.ofMillis(500));
        Intent next = shadowOf(settings).getNextStartedActivity();
        // A chooser wraps the real intent in EXTRA_INTENT, so it is unwrapped first.
        if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
            next = next.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return next.getDataString() != null ? next.getDataString() : next.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void rowsOpenHelpLegalMarketplaceFeedbackAndShare() {
        Activity settings = settings("sam@example.com", "Player123!");
        assertEquals("http://help.teamsite.example", opened(settings, R.id.tvHelp));
        assertTrue(opened(settings, R.id.tvMarketplace).startsWith("https://marketplace.teamsite.example"));
        assertEquals("https://www.mediagroup.example/privacy?intake=TeamSite", opened(settings, R.id.tvPrivacyPolicy));
        assertEquals("http://www.teamsite.example/terms-of-use", opened(settings, R.id.tvTermsOfUse));
        assertEquals("http://www.teamsite.example", opened(settings, R.id.tvCopyright));
        assertTrue(opened(settings, R.id.tvCaNotice).contains("california-consumer-privacy-act"));
        assertTrue(opened(settings, R.id.tvYourPrivacyChoices).contains("/privacy/notrtoo"));
        // The feedback link must carry the signed-in user's email.
        String feedback = opened(settings, R.id.tvFeedback);
        assertTrue(feedback, feedback.contains("sam@example.com"));
        // The share text must include the app's share URL resource.
        assertTrue(opened(settings, R.id.tvShareApp).contains(settings.getString(R.string.sn_share_app_url)));
    }

    @Test
    public void feedbackFormKeepsAPlusSignInMyEmail() {
        // The plus sign is the point of this test: Uri.getQueryParameter decodes a raw plus as a
        // space, so the assertion below holds only if the app encodes it.
        String email = "kim+team" + System.nanoTime() + "@example.com";
        JsonArray emails = new JsonArray();
        JsonObject address = new JsonObject();
        address.addProperty("address", email);
        address.addProperty("is_primary", true);
        address.addProperty("is_validated", true);
        emails.add(address);
        JsonObject user = new JsonObject();
        user.addProperty("uuid", java.util.UUID.randomUUID().toString());
        user.addProperty("first_name", "Kim");
        user.addProperty("last_name", "Plus");
        user.addProperty("password", "Plus1234!");
        user.addProperty("activated", true);
        user.add("email_addresses", emails);
        JsonObject self = new JsonObject();
        // Seeds the user and its self persona directly, as family does, but with this address.
        self.addProperty("user_id", TestServer.get().data().add("users", user, true).get("id").getAsLong());
        self.addProperty("type", "self");
        self.addProperty("first_name", "Kim");
        self.addProperty("last_name", "Plus");
        self.add("email_addresses", emails);
        self.add("phone_numbers", new JsonArray());
        self.add("profile_images", new JsonArray());
        TestServer.get().data().add("personas", self, true);

        Activity settings = settings(email, "Plus1234!");
        String feedback = opened(settings, R.id.tvFeedback);
        // The message argument prints the whole URL if the parameter doesn't match.
        assertEquals(feedback, email, Uri.parse(feedback).getQueryParameter("Email_required"));
    }

    @Test
    public void sharingMyContactInfoIsStoredOnTheServer() {
        // Reuses the family seed for a fresh user, then finds that user's id by scanning users for
        // the email.
        String email = UserProfileTest.family("Toni");
        long userId = TestServer.get().data().list("users").stream()
                .filter(u -> u.toString().contains(email)).findFirst().get().get("id").getAsLong();
        JsonObject pref = new JsonObject();
        pref.addProperty("user_id", userId);
        pref.addProperty("key", "show_contact_information");
        pref.addProperty("display_name", "Show my contact information");
        pref.addProperty("value", true);
        // The preference starts true, so the switch must show as checked before the click turns it
        // off.
        long prefId = TestServer.get().data().add("user_preferences", pref, true).get("id").getAsLong();

        Activity settings = settings(email, "Family123!");
        CompoundButton share = settings.findViewById(R.id.swShowMyContactInfo);
        Run.until(share::isChecked, Duration.ofSeconds(10), "the stored preference on the switch");
        share.performClick();
        // Polls the same preference record by id until the server stores false.
        Run.until(() -> !TestServer.get().data().find("user_preferences", "id", prefId).get("value").getAsBoolean(),
                Duration.ofSeconds(20), "the preference turned off on the server");
    }
}
