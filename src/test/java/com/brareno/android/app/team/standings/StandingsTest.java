package com.brareno.android.app.team.standings;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brareno.android.app.team.roster.TeamTools;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Screen;

import org.junit.Test;

public class StandingsTest extends AppTest {

    @Test
    public void showsTheLeagueStandings() {
        Activity standings = TeamTools.open(TeamTools.teamPage("tm-tigers"), "Standings");
        TeamTools.await(standings, "Eagles U12");
        String text = Screen.text(standings);
        assertTrue(text, text.lastIndexOf("Tigers U12") < text.lastIndexOf("Eagles U12"));
        assertTrue(text, text.contains("w"));
    }
}
