package com.brareno.android.app.team.stats;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brareno.android.app.R;
import com.brareno.android.app.team.roster.TeamTools;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StatsTest extends AppTest {

    /**
     * Team tools "Stats": the players' and the team's season stats tables. A roster player without
     * season stats has no row.
     *
     * The activity is started with its first layout after the main-thread work already queued, as
     * a device draws its first frame, not inside Robolectric's setup(): when StatsActivity's own
     * team load finishes after the pager made its pages but before their presenters loaded the
     * team, StatsPresenter.onTeamLoaded -> setSubSeasonAndTeam reaches a page presenter whose
     * stat modules are not read yet (a NullPointerException in loadStats, left as found).
     */
    @Test
    public void showsThePlayersAndTeamSeasonStats() {
        String last = TeamTools.unique("Nostat");
        TeamTools.newMember("player", "Noa", last, "99");
        Activity team = TeamTools.teamPage("tm-tigers");
        TeamTools.click(team, "Stats");
        Intent intent = shadowOf(team).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<StatsActivity> controller =
                Robolectric.buildActivity(StatsActivity.class, intent).create().start().postCreate(null).resume();
        shadowOf(Looper.getMainLooper()).idle();
        Activity stats = controller.visible().get();

        Run.until(() -> TeamTools.find(stats, "10   Sam Player") != null, Duration.ofSeconds(20), "the players' stats:\n" + Screen.text(stats));
        String players = Screen.text(stats);
        assertTrue(players, players.contains("Riley Parent") && players.contains("Morgan Lee") && players.contains("GP"));
        assertTrue(players, !players.contains(last));

        ((androidx.viewpager.widget.ViewPager) stats.findViewById(R.id.vp_stats_list)).setCurrentItem(1);
        Run.until(() -> TeamTools.find(stats, "Shots") != null, Duration.ofSeconds(20), "the team's stats:\n" + Screen.text(stats));
        String teamStats = Screen.text(stats);
        assertTrue(teamStats, teamStats.contains("12") && teamStats.contains("6"));
    }
}
