package com.brareno.android.app.team.schedule;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestEvents;
import com.brareno.android.app.testing.Views;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class TeamScheduleTest extends AppTest {

    /** The link as the system delivers it: to the activity whose intent filter takes it. */
    public static Activity openLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return Run.start(view);
    }

    /** The team's schedule link opens the team schedule with the team's events and the share tooltip. */
    @Test
    public void teamScheduleFromItsLink() {
        String title = "Team schedule " + System.nanoTime();
        TestEvents.tigersEvent(title, 5);
        Accounts.signInAsAdmin();
        Activity team = openLink("cynelio://team/tm-tigers/schedule");
        Intent[] next = new Intent[1];
        Run.until(() -> (next[0] = org.robolectric.Shadows.shadowOf(team).getNextStartedActivity()) != null, Duration.ofSeconds(20), "the team schedule");
        Activity schedule = Run.start(next[0], Duration.ofSeconds(1));
        assertEquals(TeamScheduleActivity.class, schedule.getClass());
        // The first visit points at the share button with a tooltip, for 5 seconds.
        Run.untilShown(schedule, "Share this schedule with your calendar app", Duration.ofSeconds(3));
        Views.awaitInList(schedule, title, Duration.ofSeconds(30));
    }
}
