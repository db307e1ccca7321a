package com.brareno.android.app.team.stats;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brareno.android.app.team.roster.TeamTools;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Screen;

import org.junit.Test;

public class StatsTest extends AppTest {

    @Test
    public void showsTeamAndPlayerSeasonStats() {
        Activity stats = TeamTools.open(TeamTools.teamPage("tm-tigers"), "Stats");
        TeamTools.await(stats, "SH");
        String text = Screen.text(stats);
        System.out.println("STATS:\n" + text);
        assertTrue(text, text.contains("12"));

        TeamTools.click(stats, "Player stats");
        TeamTools.await(stats, "Sam Player");
        System.out.println("PLAYER STATS:\n" + Screen.text(stats));
    }
}
