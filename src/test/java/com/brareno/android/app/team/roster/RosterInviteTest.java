/*
 * Covers inviting a roster member by e-mail through the Add email dialog: rejecting a malformed
 * address, sending a valid one, resending, and keeping the dialog usable across a rotation. Every
 * step is confirmed on the server's invitations records, matched by roster_persona_id.
 */
package com.brareno.android.app.team.roster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class RosterInviteTest extends AppTest {

    @Test
    public void invitesAMemberRejectsABadEmailAndResends() {
        String last = TeamTools.unique("Invitee");
        JsonObject rp = TeamTools.newMember("player", "Ivy", last, "8");
        String id = rp.get("id").getAsString();
        Activity roster = TeamTools.open(TeamTools.teamPage("tm-tigers"), "Roster");
        TeamTools.await(roster, "Ivy " + last);
        TeamTools.click(roster, "Ivy " + last);
        TeamTools.await(roster, "Add email");
        TeamTools.click(roster, "Add email");

        // The latest dialog is the one that the Add email tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.tiet_email);
        email.setText("not-an-email");
        TeamTools.clickInDialog("Invite");
        // A malformed address puts an error on the field and keeps the dialog open, so no
        // invitation is sent.
        assertEquals("Enter a valid email address", String.valueOf(email.getError()));
        assertTrue(dialog.isShowing());

        email.setText(last + "@example.com");
        TeamTools.clickInDialog("Invite");
        Run.until(() -> TestServer.get().data().find("invitations", "roster_persona_id", id) != null,
                Duration.ofSeconds(20), "the invitation on the server");
        assertEquals(last + "@example.com", TestServer.get().data().find("invitations", "roster_persona_id", id)
                .get("email_address").getAsString());

        // Records the first send time, then sleeps 1.1 s so that a resend's timestamp can differ
        // even if the server stores whole seconds.
        String sent = TestServer.get().data().find("invitations", "roster_persona_id", id).get("last_sent_at").getAsString();
        try { Thread.sleep(1100); } catch (InterruptedException e) { throw new AssertionError(e); }
        TeamTools.await(roster, "Resend invite");
        TeamTools.click(roster, "Resend invite");
        // The resend is proven only by last_sent_at changing on the same invitation record.
        Run.until(() -> !sent.equals(TestServer.get().data().find("invitations", "roster_persona_id", id).get("last_sent_at").getAsString()),
                Duration.ofSeconds(20), "the invitation resent");
    }

    /** The e-mail dialog, open while the screen is rotated, keeps its title and still sends the invitation. */
    @Test
    public void theEmailDialogStillInvitesAfterARotation() {
        String last = TeamTools.unique("Turned");
        String id = TeamTools.newMember("player", "Rita", last, "9").get("id").getAsString();
        Activity team = TeamTools.teamPage("tm-tigers");
        // Built with an ActivityController rather than TeamTools.open, so the test can call
        // recreate and rebuild the activity as a rotation would.
        ActivityController<RosterActivity> controller = Robolectric.buildActivity(RosterActivity.class,
                BaseTeamActivity.createTeamPageIntent(team, RosterActivity.class, "tm-tigers")).setup();
        try {
            TeamTools.await(controller.get(), "Rita " + last);
            TeamTools.click(controller.get(), "Rita " + last);
            TeamTools.await(controller.get(), "Add email");
            TeamTools.click(controller.get(), "Add email");
            // Rebuilds the activity while the dialog is open, so the dialog checked next is the
            // one restored by the new activity.
            controller.recreate();
            Run.settle(Duration.ofSeconds(1));
            Dialog dialog = ShadowDialog.getLatestDialog();
            String shown = Screen.describe(dialog.getWindow().getDecorView()).toString();
            // The restored dialog must still carry its title with the member's first name.
            assertTrue(shown, shown.contains("Add email for Rita"));
            ((EditText) dialog.findViewById(R.id.tiet_email)).setText(last + "@example.com");
            TeamTools.clickInDialog("Invite");
            Run.until(() -> TestServer.get().data().find("invitations", "roster_persona_id", id) != null,
                    Duration.ofSeconds(20), "the invitation on the server");
        } finally {
            // Tears the controller down in finally, so the activity does not outlive the test even
            // when an assertion fails.
            controller.pause().stop().destroy();
        }
    }
}
