/*
 * Opens a player's roster detail and checks that it shows information and stats sections. It then
 * goes back to the list, switches to staff, opens a staff member and checks that no stats section
 * appears there.
 */
package com.brareno.android.app.team.roster;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Screen;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A screen tall enough for the whole roster list and detail: their rows are only built where they show. */
@Config(qualifiers = "h1600dp")
public class RosterDetailTest extends AppTest {

    @Test
    public void showsAPlayersDetailsWithStatsAndAStaffMemberWithout() {
        Activity roster = TeamTools.open(TeamTools.teamPage("tm-tigers"), "Roster");
        TeamTools.await(roster, "Sam Player");
        TeamTools.click(roster, "Sam Player");
        TeamTools.await(roster, "Player stats");
        String text = Screen.text(roster);
        assertTrue(text, text.contains("Player information"));
        assertTrue(text, text.contains("10"));

        // Back returns to the list inside the same activity, which is why the next wait looks for
        // "Players" on the same activity.
        roster.onBackPressed();
        TeamTools.await(roster, "Players");
        roster.findViewById(com.brareno.android.app.R.id.btnStaff).performClick();
        TeamTools.await(roster, "Alex Coach");
        TeamTools.click(roster, "Alex Coach");
        TeamTools.await(roster, "Alex Coach");
        TeamTools.await(roster, "Head Coach");
        assertFalse(Screen.text(roster).contains("Player stats"));
    }
}
