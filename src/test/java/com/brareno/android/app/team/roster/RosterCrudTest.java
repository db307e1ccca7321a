/*
 * Adds, edits and removes roster members and toggles team admin through the Roster screen,
 * confirming each change by polling the server's roster_personas records. member looks a record up
 * by full name. field reads one property as a string and returns "" when the record or property is
 * absent or JSON null, so polls can compare values without null checks. Last names come from
 * TeamTools.unique, so records left by other tests cannot match.
 */
package com.brareno.android.app.team.roster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.brareno.android.app.R;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A screen tall enough for the whole roster list and detail: their rows are only built where they show. */
@Config(qualifiers = "h1600dp")
public class RosterCrudTest extends AppTest {

    private static JsonObject member(String name) {
        return TestServer.get().data().find("roster_personas", "name", name);
    }

    private static String field(String name, String field) {
        JsonObject o = member(name);
        // For example, field on a member that is not yet saved returns "", so a poll comparing it
        // to "55" keeps waiting instead of failing.
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    @Test
    public void addsAPlayerOnlyWithAFirstName() {
        String last = TeamTools.unique("Newman");
        Activity roster = TeamTools.open(TeamTools.teamPage("tm-tigers"), "Roster");
        TeamTools.await(roster, "Sam Player");
        TeamTools.fabOption(roster, "New player");
        TeamTools.awaitView(roster, R.id.etPlayerFirstName, "the new player form");
        TeamTools.await(roster, "New player");

        // Saving the empty form must show the first-name error.
        shadowOf(roster).clickMenuItem(R.id.action_save);
        TeamTools.await(roster, "First name is required");

        ((EditText) roster.findViewById(R.id.etPlayerFirstName)).setText("Quinn");
        ((EditText) roster.findViewById(R.id.etPlayerLastName)).setText(last);
        ((EditText) roster.findViewById(R.id.etJersey)).setText("42");
        ((EditText) roster.findViewById(R.id.etPlayerEmail)).setText(last + "@example.com");
        shadowOf(roster).clickMenuItem(R.id.action_save);
        // On timeout the failure message carries the screen text, so it shows which form error
        // blocked the save.
        Run.until(() -> member("Quinn " + last) != null, Duration.ofSeconds(20), "the new player on the server:\n"
                + com.brareno.android.app.testing.Screen.text(roster));
        assertEquals("42", field("Quinn " + last, "jersey_number"));
        // Waits four seconds for the screen to return to the list and refresh before the new name
        // is looked for there.
        Run.settle(Duration.ofSeconds(4));
        TeamTools.await(roster, "Quinn " + last);
    }

    @Test
    public void editsAPlayerAndRemovesIt() {
        String last = TeamTools.unique("Edison");
        // The member is created on the server before the screen opens, so it is already in the
        // list when the roster loads.
        JsonObject rp = TeamTools.newMember("player", "Eddie", last, "5");
        Activity roster = TeamTools.open(TeamTools.teamPage("tm-tigers"), "Roster");
        TeamTools.await(roster, "Eddie " + last);
        TeamTools.click(roster, "Eddie " + last);
        TeamTools.await(roster, "Player information");

        TeamTools.fabOption(roster, "Edit roster info");
        TeamTools.awaitView(roster, R.id.etJersey, "the edit form");
        // The edit form first shows the stored jersey, "5", before it is replaced with "55".
        TeamTools.await(roster, "5");
        ((EditText) roster.findViewById(R.id.etJersey)).setText("55");
        shadowOf(roster).clickMenuItem(R.id.action_save);
        Run.until(() -> "55".equals(field("Eddie " + last, "jersey_number")), Duration.ofSeconds(20), "the new jersey");
        Run.settle(Duration.ofSeconds(4));

        TeamTools.await(roster, "Player information");
        TeamTools.fabOption(roster, "Remove player");
        TeamTools.clickInDialog("Yes");
        // Polls by record id rather than by name, so the check does not depend on how names are
        // matched.
        Run.until(() -> TestServer.get().data().find("roster_personas", "id", rp.get("id").getAsString()) == null,
                Duration.ofSeconds(20), "the player removed on the server");
        assertNull(member("Eddie " + last));
    }

    @Test
    public void grantsAndRevokesTeamAdmin() {
        String last = TeamTools.unique("Helper");
        // Staff members are created with a null jersey.
        JsonObject rp = TeamTools.newMember("staff", "Hana", last, null);
        Activity roster = TeamTools.open(TeamTools.teamPage("tm-tigers"), "Roster");
        TeamTools.await(roster, "Players");
        // Switches the roster to its staff list, where the new staff member appears.
        roster.findViewById(com.brareno.android.app.R.id.btnStaff).performClick();
        TeamTools.await(roster, "Hana " + last);
        TeamTools.click(roster, "Hana " + last);
        TeamTools.awaitView(roster, R.id.swTeamManager, "the admin switch");

        android.view.View sw = roster.findViewById(R.id.swTeamManager);
        sw.setPressed(true);
        sw.performClick();
        Run.until(() -> "admin".equals(field("Hana " + last, "team_permission")),
                Duration.ofSeconds(20), "admin granted on the server");
        Run.settle(Duration.ofSeconds(2));
        // The switch is looked up again after the pause instead of reusing the earlier reference,
        // in case the detail view was rebuilt after the first save.
        sw = roster.findViewById(R.id.swTeamManager);
        sw.setPressed(true);
        sw.performClick();
        // Revocation passes on any value other than "admin", including "" when the field is gone.
        Run.until(() -> !"admin".equals(field("Hana " + last, "team_permission")),
                Duration.ofSeconds(20), "admin revoked on the server");
        assertNotNull(rp);
    }
}
