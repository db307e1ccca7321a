/*
 * Checks the league standings table reached from the Tigers' team tools. The first test reads the
 * screen text and expects Tigers U12 to appear before Eagles U12, comparing where each name last
 * appears. The second test adds forty extra teams and one team with no data, so the table is
 * longer than the screen and its row views get reused. It then scrolls row by row and expects the
 * row of the team without data to show its name alone.
 */
package com.brareno.android.app.team.standings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.app.team.roster.TeamTools;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestServer;
import com.brareno.android.app.testing.Views;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.Collections;

public class StandingsTest extends AppTest {

    @Test
    public void showsTheLeagueStandings() {
        Activity standings = TeamTools.open(TeamTools.teamPage("tm-tigers"), "Standings");
        TeamTools.await(standings, "Eagles U12");
        String text = Screen.text(standings);
        assertTrue(text, text.lastIndexOf("Tigers U12") < text.lastIndexOf("Eagles U12"));
        assertTrue(text, text.contains("w"));
    }

    @Test
    public void aTeamWithoutResultsShowsNoOtherTeamsResults() {
        JsonObject eagles = TestServer.get().data().find("standings", "team_id", 2002);
        // The Eagles object is changed and added on each pass, so the store gets team ids 3000 to
        // 3039, named Lions 0 to Lions 39.
        for (int i = 0; i < 40; i++) {
            eagles.addProperty("team_id", 3000 + i);
            eagles.addProperty("team_instance_name", "Lions " + i);
            TestServer.get().data().add("standings", eagles, false);
        }
        eagles.addProperty("team_id", 3100);
        eagles.addProperty("team_instance_name", "Hornets U12");
        // Without its data entry Hornets U12 has no results; if a reused row kept figures from
        // another team, they would show up next to this name.
        eagles.remove("data");
        TestServer.get().data().add("standings", eagles, false);

        Activity standings = TeamTools.open(TeamTools.teamPage("tm-tigers"), "Standings");
        TeamTools.await(standings, "Eagles U12");
        RecyclerView table = standings.findViewById(com.brareno.android.views.R.id.rv_stl_main_view);
        // Scrolled a row at a time, as a person would, so rows that left the screen are reused.
        for (int i = 0; i < table.getAdapter().getItemCount(); i++) {
            // Scrolling one position at a time, with a short settle after each, binds every row in
            // turn so that views leaving the screen are handed to later rows.
            table.scrollToPosition(i);
            Run.settle(Duration.ofMillis(50));
        }
        View hornets = Views.await(standings, "Hornets U12", Duration.ofSeconds(10));
        View row = (View) Views.up(hornets, LinearLayout.class).getParent();
        // The parent of the LinearLayout holding the name is the whole row, which must describe as
        // just the name, with no figures.
        assertEquals(Collections.singletonList("Hornets U12"), Screen.describe(row));
    }
}
