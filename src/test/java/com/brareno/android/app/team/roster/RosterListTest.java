/*
 * Checks the roster list: players sorted by first name and then by last name, players and staff
 * kept on separate tabs, the add-player shortcut opening its form once across a rebuild, and the
 * sort sheet surviving a rebuild. Order checks compare positions in Screen.text, so every row must
 * be laid out, which the tall-screen qualifier provides.
 */
package com.brareno.android.app.team.roster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brareno.android.app.R;
import com.brareno.android.app.team.base.BaseTeamActivity;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Dialogs;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A screen tall enough for the whole roster list and detail: their rows are only built where they show. */
@Config(qualifiers = "h1600dp")
public class RosterListTest extends AppTest {

    @Test
    public void showsPlayersAndStaffSortedByFirstOrLastName() {
        String last = TeamTools.unique("Zwick");
        // The new player sorts before the seeded players by first name but after them by last
        // name, so the same pair proves both orders.
        TeamTools.newMember("player", "Aaron", last, "99");

        Activity roster = TeamTools.open(TeamTools.teamPage("tm-tigers"), "Roster");
        TeamTools.await(roster, "Sam Player");
        String text = Screen.text(roster);
        assertTrue(text, text.indexOf("Aaron " + last) < text.indexOf("Morgan Lee"));
        assertTrue(text, text.indexOf("Riley Parent") < text.indexOf("Sam Player"));
        // The player list must not show staff.
        assertTrue(text, !text.contains("Alex Coach"));

        shadowOf(roster).clickMenuItem(R.id.action_sort);
        TeamTools.clickInDialog("Last name");
        TeamTools.await(roster, "Sam Player");
        text = Screen.text(roster);
        assertTrue(text, text.indexOf("Morgan Lee") < text.indexOf("Aaron " + last));
        assertTrue(text, text.indexOf("Riley Parent") < text.indexOf("Sam Player"));

        roster.findViewById(com.brareno.android.app.R.id.btnStaff).performClick();
        TeamTools.await(roster, "Alex Coach");
        // The staff tab must not show players.
        assertEquals(-1, Screen.text(roster).indexOf("Sam Player"));
    }

    /** The team page's "add player" shortcut opens the new player form once, not again after a rotation. */
    @Test
    public void addPlayerShortcutOpensTheFormOnlyOnce() {
        Activity team = TeamTools.teamPage("tm-tigers");
        // The intent the team page's roster card sends when "Add player" is picked.
        Intent intent = BaseTeamActivity.createTeamPageIntent(team, RosterActivity.class, "tm-tigers")
                .putExtra("go_to_player_creation_screen", true)
                .putExtra("go_to_staff_creation_screen", false);
        ActivityController<RosterActivity> controller = Robolectric.buildActivity(RosterActivity.class, intent).setup();
        try {
            // The intent extra must open the new player form directly when the screen first
            // starts.
            TeamTools.awaitView(controller.get(), R.id.etPlayerFirstName, "the new player form");
            controller.get().onBackPressed();
            TeamTools.await(controller.get(), "Sam Player");

            // recreate keeps the same intent, so the extra asking for the form is still present;
            // after the rebuild the list must show and the form must not appear again.
            Activity roster = controller.recreate().get();
            TeamTools.await(roster, "Sam Player");
            Run.settle(Duration.ofSeconds(2));
            assertNull(Screen.text(roster), roster.findViewById(R.id.etPlayerFirstName));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** The sort sheet shows its options again after the roster screen is rebuilt (as on rotation). */
    @Test
    public void sortSheetShowsItsOptionsAfterARebuild() {
        Activity roster = TeamTools.open(TeamTools.teamPage("tm-tigers"), "Roster");
        TeamTools.await(roster, "Sam Player");
        shadowOf(roster).clickMenuItem(R.id.action_sort);
        Run.settle(Duration.ofSeconds(1));
        // Rebuilds the activity while the sort sheet is open; the sheet must come back with its
        // "Last name" option showing.
        roster.recreate();
        Run.settle(Duration.ofSeconds(1));
        assertNotNull(Dialogs.showing("Last name"));
    }
}
