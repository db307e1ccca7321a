package com.brareno.android.app.team.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brareno.android.app.R;
import com.brareno.android.app.team.roster.TeamTools;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestServer;
import com.brareno.android.app.testing.Views;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

import java.time.Duration;

/** The schedule of a self-managed team (a TeamService team, which has no NGIN team); a class of its own, as the schedule's share tooltip shows on the first visit of a run only. */
public class SelfManagedTeamScheduleTest extends AppTest {

    /** Sharks -> Schedule lists the team's events, and New event adds one for the team. */
    @Test
    public void listsItsEventsAndCreatesOne() {
        String title = "Sharks practice " + System.nanoTime();
        Activity team = TeamTools.teamPage(Accounts.signIn("sam@example.com", "Player123!"), "tm-sharks");
        Activity schedule = TeamTools.open(team, "Schedule");
        assertEquals(TeamScheduleActivity.class, schedule.getClass());
        Views.awaitInList(schedule, "Shoot-around", Duration.ofSeconds(30));

        TeamTools.fabOption(schedule, "New event");
        Run.until(() -> schedule.findViewById(R.id.tilEventName) != null
                && Screen.describe(schedule).get(0).equals("[title] Sharks"), Duration.ofSeconds(20), "the new event form");
        ((TextInputLayout) schedule.findViewById(R.id.tilEventName)).getEditText().setText(title);
        Run.settle(Duration.ofSeconds(1));
        shadowOf(schedule).clickMenuItem(R.id.action_ok);
        Run.until(() -> TestServer.get().data().find("events", "title", title) != null, Duration.ofSeconds(20), "the new event on the server");
        assertEquals("tm-sharks", TestServer.get().data().find("events", "title", title)
                .getAsJsonArray("principals").get(0).getAsJsonObject().get("id").getAsString());
        Views.awaitInList(schedule, title, Duration.ofSeconds(20));
    }
}
