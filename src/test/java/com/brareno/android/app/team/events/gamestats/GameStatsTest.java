package com.brareno.android.app.team.events.gamestats;

import android.app.Activity;

import com.brareno.android.app.team.roster.TeamTools;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;

import org.junit.Test;

import java.time.Duration;

public class GameStatsTest extends AppTest {

    @Test
    public void showsBoxScoreStatsAndPlays() {
        Activity schedule = TeamTools.open(TeamTools.teamPage("tm-tigers"), "Schedule");
        Run.settle(Duration.ofSeconds(5));
        System.out.println("SCHEDULE:\n" + Screen.text(schedule));
        TeamTools.dump(schedule.getWindow().getDecorView(), "");
    }
}
