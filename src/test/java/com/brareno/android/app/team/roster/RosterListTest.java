package com.brareno.android.app.team.roster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brareno.android.app.R;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Screen;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A screen tall enough for the whole roster list and detail: their rows are only built where they show. */
@Config(qualifiers = "h1600dp")
public class RosterListTest extends AppTest {

    @Test
    public void showsPlayersAndStaffSortedByFirstOrLastName() {
        String last = TeamTools.unique("Zwick");
        TeamTools.newMember("player", "Aaron", last, "99");

        Activity roster = TeamTools.open(TeamTools.teamPage("tm-tigers"), "Roster");
        TeamTools.await(roster, "Sam Player");
        String text = Screen.text(roster);
        assertTrue(text, text.indexOf("Aaron " + last) < text.indexOf("Morgan Lee"));
        assertTrue(text, text.indexOf("Riley Parent") < text.indexOf("Sam Player"));
        assertTrue(text, !text.contains("Alex Coach"));

        shadowOf(roster).clickMenuItem(R.id.action_sort);
        TeamTools.clickInDialog("Last name");
        TeamTools.await(roster, "Sam Player");
        text = Screen.text(roster);
        assertTrue(text, text.indexOf("Morgan Lee") < text.indexOf("Aaron " + last));
        assertTrue(text, text.indexOf("Riley Parent") < text.indexOf("Sam Player"));

        roster.findViewById(com.brareno.android.app.R.id.btnStaff).performClick();
        TeamTools.await(roster, "Alex Coach");
        assertEquals(-1, Screen.text(roster).indexOf("Sam Player"));
    }
}
