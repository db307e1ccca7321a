/*
 * Drives the account profile screens of the Robolectric-run app against the test server. family
 * seeds a parent user, a self persona, one child persona and a pending guardian invite straight
 * into the server's Store, and childProfile signs that parent in and opens the child's profile.
 * Each test then acts through the UI with floating-button options, menu clicks and row taps, and
 * polls the Store with Run.until until the server shows the edit, invite, resend or removal. Child
 * names carry a time-based suffix so that rows seeded by earlier tests on the same server don't
 * match the lookups.
 */
package com.brareno.android.app.account.accountpage.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.app.R;
import com.brareno.android.app.account.accountpage.AccountPageTest;
import com.brareno.android.app.team.roster.TeamTools;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestServer;
import com.brareno.android.stub.server.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class UserProfileTest extends AppTest {

    /** A signed-up parent with one child profile; returns the parent's email (password Family123!). */
    public static String family(String child) {
        // Records go straight into the server's store, skipping sign-up; add is called with true
        // for every record here, and the record it returns is read for its generated id.
        Store data = TestServer.get().data();
        // nanoTime keeps each call's parent address unique, so repeated calls on one server don't
        // collide on the email.
        String address = "parent" + System.nanoTime() + "@example.com";
        JsonArray emails = new JsonArray();
        JsonObject email = new JsonObject();
        email.addProperty("address", address);
        email.addProperty("is_primary", true);
        email.addProperty("is_validated", true);
        emails.add(email);
        JsonObject user = new JsonObject();
        user.addProperty("uuid", java.util.UUID.randomUUID().toString());
        user.addProperty("first_name", "Kim");
        user.addProperty("last_name", "Family");
        user.addProperty("password", "Family123!");
        user.addProperty("activated", true);
        user.add("email_addresses", emails);
        // The user's generated id is what links both personas to this account.
        long id = data.add("users", user, true).get("id").getAsLong();
        // The self persona shares the parent's email array, while the child persona gets an empty
        // one.
        data.add("personas", persona(id, "self", "Kim", emails), true);
        long childId = data.add("personas", persona(id, "other", child, new JsonArray()), true).get("id").getAsLong();
        JsonObject invite = new JsonObject();
        invite.addProperty("persona_id", childId);
        // user_id 0 with status pending stands for an invite no account has accepted; the profile
        // screen is later expected to show it as "Invitation pending".
        invite.addProperty("user_id", 0);
        invite.addProperty("status", "pending");
        invite.addProperty("listener_type", "guardian");
        JsonObject inviteEmail = new JsonObject();
        inviteEmail.addProperty("address", "aunt." + child.toLowerCase() + "@example.com");
        invite.add("email_address", inviteEmail);
        // A fixed past last_sent_at lets the resend test detect a resend when the value changes.
        invite.addProperty("last_sent_at", "2020-01-01T00:00:00Z");
        data.add("persona_listenees", invite, true);
        return address;
    }

    /**
     * Builds a persona owned by userId with a fixed surname, gender and birth date and empty phone
     * and image arrays; type is "self" for the parent and "other" for the child.
     */
    private static JsonObject persona(long userId, String type, String firstName, JsonArray emails) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", userId);
        p.addProperty("type", type);
        p.addProperty("first_name", firstName);
        p.addProperty("last_name", "Family");
        p.addProperty("gender", "female");
        p.addProperty("date_of_birth", "2012-05-06");
        p.add("email_addresses", emails);
        p.add("phone_numbers", new JsonArray());
        p.add("profile_images", new JsonArray());
        return p;
    }

    /**
     * Relies on first names being unique across the store, which the time-based suffix of each
     * test's child name provides.
     */
    static JsonObject personaNamed(String firstName) {
        return TestServer.get().data().find("personas", "first_name", firstName);
    }

    /** From the launcher: signs the parent in, opens the Account tab and taps the child's row. */
    static Activity childProfile(String child) {
        // accountTab signs in with the seeded parent's credentials and lands on the Account tab.
        Activity main = AccountPageTest.accountTab(family(child), "Family123!");
        // The row shows the first name plus the fixed surname, e.g. "Ellis4821 Family".
        Run.until(() -> Screen.text(main).contains(child + " Family"), Duration.ofSeconds(20), "the child's row");
        RecyclerView rows = main.findViewById(R.id.rvSubProfiles);
        // Clicks the first sub-profile row, since the seeded parent has exactly one child.
        rows.getChildAt(0).performClick();
        // The click must start UserProfileActivity; the name check that follows then waits for its
        // data to load.
        Activity profile = Run.awaitNext(main, Duration.ofSeconds(10));
        assertEquals(UserProfileActivity.class, profile.getClass());
        Run.until(() -> Screen.text(profile).contains(child + " Family"), Duration.ofSeconds(20), "the child's profile");
        return profile;
    }

    @Test
    public void showsAProfileAndEditsItsDetails() {
        // nanoTime % 100000 gives a suffix from 0 to 99999, e.g. "Ellis4821", so children from
        // earlier tests are very unlikely to share the name.
        String child = "Ellis" + System.nanoTime() % 100000;
        Activity profile = childProfile(child);
        // The id is read once up front, so later lookups by id still find the record after its
        // first name has been changed.
        long id = personaNamed(child).get("id").getAsLong();

        // Opens the edit form through the floating button's option; the settle gives the form time
        // to appear before its fields are read.
        TeamTools.fabOption(profile, profile.getString(R.string.edit_player_info));
        Run.settle(Duration.ofSeconds(2));
        EditText first = profile.findViewById(R.id.etFirstName);
        assertEquals(child, first.getText().toString());
        first.setText(child + "x");
        EditText phone1 = profile.findViewById(R.id.etPhone1);
        EditText phone2 = profile.findViewById(R.id.etPhone2);
        phone1.setText("5551234567");
        phone2.setText("5559876543");
        // Saving is asynchronous, so the test polls the store for the new first name instead of
        // asserting at once.
        shadowOf(profile).clickMenuItem(R.id.action_ok);
        Run.until(() -> (child + "x").equals(TestServer.get().data().find("personas", "id", id).get("first_name").getAsString()),
                Duration.ofSeconds(20), "the edited name on the server");
        // Both phones must be stored as separate entries, each with an id assigned by the server.
        JsonArray phones = TestServer.get().data().find("personas", "id", id).getAsJsonArray("phone_numbers");
        assertEquals(phones.toString(), 2, phones.size());
        assertTrue(phones.toString(), phones.get(0).getAsJsonObject().has("id") && phones.get(1).getAsJsonObject().has("id"));

        // The saved phones show as two numbers; clearing the second removes it.
        TeamTools.fabOption(profile, profile.getString(R.string.edit_player_info));
        Run.settle(Duration.ofSeconds(2));
        phone1 = profile.findViewById(R.id.etPhone1);
        phone2 = profile.findViewById(R.id.etPhone2);
        // \D strips every non-digit, so the check passes however the field formats the number.
        assertEquals("5551234567", phone1.getText().toString().replaceAll("\\D", ""));
        assertEquals("5559876543", phone2.getText().toString().replaceAll("\\D", ""));
        // Emptying the second field is expected to delete that phone, leaving a single entry.
        phone2.setText("");
        shadowOf(profile).clickMenuItem(R.id.action_ok);
        Run.until(() -> TestServer.get().data().find("personas", "id", id).getAsJsonArray("phone_numbers").size() == 1,
                Duration.ofSeconds(20), "the second phone removed on the server");

        // A bad email in an added row is refused with the app's message.
        TeamTools.fabOption(profile, profile.getString(R.string.edit_player_info));
        Run.settle(Duration.ofSeconds(2));
        // Adds a new email row and types an address with no domain part.
        Screen.click(profile, profile.getString(R.string.roster_email_add));
        ((EditText) profile.findViewById(R.id.etEmail)).setText("ben.moss@");
        shadowOf(profile).clickMenuItem(R.id.action_ok);
        // untilShown fails the test if the format error text doesn't appear within five seconds.
        Run.untilShown(profile, profile.getString(R.string.error_email_format), Duration.ofSeconds(5));
    }

    @Test
    public void editsTheEmailBelowARemovedOne() {
        String child = "Sasha" + System.nanoTime() % 100000;
        Activity profile = childProfile(child);
        long id = personaNamed(child).get("id").getAsLong();
        TeamTools.fabOption(profile, profile.getString(R.string.edit_player_info));
        Run.settle(Duration.ofSeconds(2));
        // elvEmails is the container whose children are the email rows.
        android.view.ViewGroup list = profile.findViewById(R.id.elvEmails);
        for (String address : new String[]{"first@example.com", "second@example.com"}) {
            Screen.click(profile, profile.getString(R.string.roster_email_add));
            // Each address goes into the child just before the last one, so the newest row is
            // expected to sit above a final child; the short settle lets the row attach first.
            Run.settle(Duration.ofMillis(200));
            ((EditText) list.getChildAt(list.getChildCount() - 2).findViewById(R.id.etEmail)).setText(address);
        }
        // The first row is blanked and removed; the second, now first, is changed.
        ((EditText) list.getChildAt(1).findViewById(R.id.etEmail)).setText("");
        // Index 1 is read again after the removal, so the list must re-index and the save must
        // carry the edit to the row that moved up.
        list.getChildAt(1).findViewById(R.id.ivRemoveEmail).performClick();
        ((EditText) list.getChildAt(1).findViewById(R.id.etEmail)).setText("third@example.com");
        shadowOf(profile).clickMenuItem(R.id.action_ok);
        // Passes once the stored email array contains the changed address anywhere.
        Run.until(() -> TestServer.get().data().find("personas", "id", id).getAsJsonArray("email_addresses")
                        .toString().contains("third@example.com"),
                Duration.ofSeconds(20), "the changed email on the server");
    }

    @Test
    public void invitesAGuardian() {
        String child = "Jules" + System.nanoTime() % 100000;
        Activity profile = childProfile(child);
        long id = personaNamed(child).get("id").getAsLong();

        // The add-guardian option opens a form whose email field sits inside the tilEmail
        // TextInputLayout.
        TeamTools.fabOption(profile, profile.getString(R.string.account_add_guardian));
        Run.settle(Duration.ofSeconds(2));
        String guardian = "grandma" + System.nanoTime() + "@example.com";
        EditText email = ((com.google.android.material.textfield.TextInputLayout) profile.findViewById(R.id.tilEmail)).getEditText();
        // An address with no domain must be refused with the format error before any invite is
        // made.
        email.setText("grandma@");
        shadowOf(profile).clickMenuItem(R.id.action_ok);
        Run.settle(Duration.ofSeconds(1));
        assertTrue(Screen.text(profile), Screen.text(profile).contains(profile.getString(R.string.error_email_format)));

        // The same field is reused; the nanoTime part of the valid address makes the store lookup
        // match only this invite.
        email.setText(guardian);
        shadowOf(profile).clickMenuItem(R.id.action_ok);
        // Passes when any invite record for this child's persona mentions the new address.
        Run.until(() -> TestServer.get().data().list("persona_listenees").stream().anyMatch(l ->
                        l.get("persona_id").getAsLong() == id && l.toString().contains(guardian)),
                Duration.ofSeconds(20), "the invite on the server");
    }

    /** The shown view with the id in the profile's list (rows of other kinds hide theirs). */
    private static View shown(Activity profile, int id) {
        // Only the rows the RecyclerView currently has as children are searched; the first one
        // whose view with this id isShown wins, skipping rows that carry the id but hide it.
        RecyclerView rows = profile.findViewById(R.id.rvProfileList);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View view = rows.getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        // The failure message includes the screen text to show what was on view.
        throw new AssertionError("No row shows view " + id + ":\n" + Screen.text(profile));
    }

    /** The row of the pending guardian invite. */
    private static View pendingRow(Activity profile) {
        RecyclerView rows = profile.findViewById(R.id.rvProfileList);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // A row matches only if it holds a text view whose text equals "Invitation pending"
            // exactly.
            if (contains(rows.getChildAt(i), "Invitation pending")) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("No pending invite:\n" + Screen.text(profile));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text exactly;
     * contentEquals compares against the CharSequence directly, and a partial match doesn't count.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void resendsEmailsAndRemovesAGuardianWithUndo() {
        String child = "Noa" + System.nanoTime() % 100000;
        Activity profile = childProfile(child);
        long personaId = personaNamed(child).get("id").getAsLong();
        // Waits for the seeded pending invite to render before acting on its row.
        Run.until(() -> Screen.text(profile).contains("Invitation pending"), Duration.ofSeconds(10),
                "the pending guardian invite");
        // Takes the first invite for this persona; family seeds exactly one per child.
        JsonObject invite = TestServer.get().data().list("persona_listenees").stream()
                .filter(l -> l.get("persona_id").getAsLong() == personaId).findFirst().get();

        // Clicks the first shown resend view, then polls until the server's last_sent_at differs
        // from the seeded value.
        shown(profile, R.id.tvResend).performClick();
        Run.until(() -> !"2020-01-01T00:00:00Z".equals(TestServer.get().data()
                        .find("persona_listenees", "id", invite.get("id").getAsLong()).get("last_sent_at").getAsString()),
                Duration.ofSeconds(10), "the invite sent again");

        // The first guardian card is the owner's (the signed-in parent): tap its email.
        android.widget.TextView ownerEmail = (android.widget.TextView) shown(profile, R.id.tvEmailAddress);
        // The address is captured before the click so it can be compared with the intent's
        // recipient.
        String parentEmail = ownerEmail.getText().toString();
        ownerEmail.performClick();
        Run.settle(Duration.ofMillis(500));
        // The mail app may be launched through a chooser, so the inner intent is unwrapped before
        // its data and extras are checked.
        android.content.Intent mail = shadowOf(profile).getNextStartedActivity();
        if (mail != null && android.content.Intent.ACTION_CHOOSER.equals(mail.getAction())) {
            mail = mail.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        }
        // Expects a bare mailto: URI, with the recipient carried in EXTRA_EMAIL and not in the
        // URI.
        assertEquals("mailto:", mail.getDataString());
        assertEquals(parentEmail, mail.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)[0]);

        // Remove, undo, then remove for good.
        for (boolean undo : new boolean[]{true, false}) {
            // The row is looked up again on each pass, because the undo may rebuild the list.
            View row = pendingRow(profile);
            // A long press and then a click on the row come before the delete action, each
            // followed by a settle so the UI can update.
            row.performLongClick();
            Run.settle(Duration.ofSeconds(1));
            row.performClick();
            Run.settle(Duration.ofSeconds(1));
            profile.findViewById(R.id.action_delete).performClick();
            Run.settle(Duration.ofSeconds(1));
            // On the first pass undo is clicked, and after five seconds the invite must still
            // exist on the server; the second pass lets the delete go through.
            if (undo) {
                Screen.click(profile, profile.getString(R.string.undo));
                Run.settle(Duration.ofSeconds(5));
                assertTrue(TestServer.get().data().find("persona_listenees", "id", invite.get("id").getAsLong()) != null);
            }
        }
        // Without an undo, the invite record must disappear from the store within fifteen seconds.
        Run.until(() -> TestServer.get().data().find("persona_listenees", "id", invite.get("id").getAsLong()) == null,
                Duration.ofSeconds(15), "the guardian removed on the server");
    }
}
