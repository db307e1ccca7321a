/*
 * Checks that when every persona in a fixed list has team messages turned off, pressing the write
 * button on the Messages list shows the no-members dialog and starts no compose screen. Before the
 * app opens, the test writes one disabled alert-preference record per persona to the server data,
 * then reaches the list through MessagesTest.messages.
 */
package com.brareno.android.app.team.messages;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brareno.android.app.R;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Dialogs;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Taps;
import com.brareno.android.app.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

/** In a JVM (and stand-in server) of its own: every member of the Tigers has turned team messages off. */
public class NoRecipientsTest extends AppTest {

    @Test
    public void aTeamWithNoOneToMessageCannotStartAMessage() {
        // Each of the three persona ids gets a record with enabled false at the top level and
        // again in its nested contact_preference.
        for (int persona : new int[]{11, 13, 14}) {
            JsonObject off = new JsonObject();
            off.addProperty("context_id", 5);
            off.addProperty("context_type", "Organization");
            off.addProperty("player_id", String.valueOf(persona));
            off.addProperty("enabled", false);
            JsonObject contact = new JsonObject();
            contact.addProperty("persona_id", persona);
            contact.addProperty("enabled", false);
            off.add("contact_preference", contact);
            TestServer.get().data().add("alert_preferences", off, true);
        }
        Activity list = MessagesTest.messages(Accounts.signInAsAdmin());
        Taps.await(list, "Practice moved");
        Run.until(() -> list.findViewById(R.id.mainFab) != null && list.findViewById(R.id.mainFab).isShown(),
                Duration.ofSeconds(20), "the write button");
        list.findViewById(R.id.mainFab).performClick();
        // Waits half a second after the click so the dialog has time to appear.
        Run.settle(Duration.ofMillis(500));
        assertNotNull("the no-members dialog", Dialogs.showing(list.getString(R.string.no_members_to_message)));
        // No next started activity proves the click did not open the compose screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
