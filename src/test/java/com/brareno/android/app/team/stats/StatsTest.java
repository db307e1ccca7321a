/*
 * Checks the Stats team tool of the Tigers: the players' table on the first pager page and the
 * team's table on the second. Each test first adds a roster member with a unique last name through
 * TeamTools.newMember. The first test gives that member no season stats and expects no row for
 * them. The second reuses the seeded pss-1 stats row under a new _id, with the member's originator
 * id as player_id and a jersey of 12A, and expects that row ahead of Morgan Lee.
 */
package com.brareno.android.app.team.stats;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brareno.android.app.R;
import com.brareno.android.app.team.roster.TeamTools;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class StatsTest extends AppTest {

    /**
     * Team tools "Stats": the players' and the team's season stats tables. A roster player without
     * season stats has no row.
     */
    @Test
    public void showsThePlayersAndTeamSeasonStats() {
        String last = TeamTools.unique("Nostat");
        TeamTools.newMember("player", "Noa", last, "99");
        Activity team = TeamTools.teamPage("tm-tigers");
        Activity stats = TeamTools.open(team, "Stats");

        // TeamTools.find matches whole text only, so this waits for the exact cell of jersey 10,
        // three spaces, then the name.
        Run.until(() -> TeamTools.find(stats, "10   Sam Player") != null, Duration.ofSeconds(20), "the players' stats:\n" + Screen.text(stats));
        String players = Screen.text(stats);
        // GP, G and A come out as separate lines because they are separate header cells.
        assertTrue(players, players.contains("Riley Parent") && players.contains("Morgan Lee") && players.contains("GP\nG\nA"));
        assertTrue(players, !players.contains(last));

        ((androidx.viewpager.widget.ViewPager) stats.findViewById(R.id.vp_stats_list)).setCurrentItem(1);
        // Setting the pager to item 1 shows the team table; the wait is for its Shots heading.
        Run.until(() -> TeamTools.find(stats, "Shots") != null, Duration.ofSeconds(20), "the team's stats:\n" + Screen.text(stats));
        String teamStats = Screen.text(stats);
        assertTrue(teamStats, teamStats.contains("12") && teamStats.contains("6"));
    }

    /** A jersey that is not a number counts as 0, so its player heads the players' table whatever the name. */
    @Test
    public void aJerseyThatIsNotANumberComesFirst() {
        String last = TeamTools.unique("Zed");
        JsonObject member = TeamTools.newMember("player", "Zed", last, "12A");
        JsonObject row = TestServer.get().data().find("player_season_stats", "_id", "pss-1");
        row.addProperty("_id", "pss-" + last);
        // newMember stores originator_id as a string, so it is parsed into the long that player_id
        // holds in the stats row.
        row.addProperty("player_id", Long.parseLong(member.get("originator_id").getAsString()));
        TestServer.get().data().add("player_season_stats", row, false);
        Activity stats = TeamTools.open(TeamTools.teamPage("tm-tigers"), "Stats");

        // Screen.text is searched here, not a single view, and 12A is followed by two spaces
        // rather than the three after 10 above.
        Run.until(() -> Screen.text(stats).contains("12A  Zed"), Duration.ofSeconds(20), "the players' stats:\n" + Screen.text(stats));
        String players = Screen.text(stats);
        assertTrue(players, players.indexOf("12A  Zed") < players.indexOf("Morgan Lee"));
    }
}
