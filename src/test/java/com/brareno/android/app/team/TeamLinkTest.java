package com.brareno.android.app.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;

import com.brareno.android.app.team.schedule.TeamScheduleActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

public class TeamLinkTest extends AppTest {


    /** The link as the system delivers it: to the activity whose intent filter takes it. */
    static Activity openLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // resolveActivity returns null when no filter matches, so a link nothing routes fails here
        // with a NullPointerException.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // Setting the class name makes the intent explicit, so Run.start launches the resolved
        // activity directly.
        view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return Run.start(view);
    }

    @Test
    public void opensATeamFromItsLinks() {
        Accounts.signInAsAdmin();
        Activity byNginId = openLink("cynelio://team/101");
        assertEquals(TeamActivity.class, byNginId.getClass());
        Run.untilShown(byNginId, "Tigers U12", Duration.ofSeconds(20));

        Activity byId = openLink("cynelio://team/tm-eagles");
        Run.untilShown(byId, "Eagles U12", Duration.ofSeconds(20));

        Activity schedule = openLink("cynelio://team/tm-tigers/schedule");
        // The team activity opened by the schedule link is expected to start TeamScheduleActivity,
        // carrying the same team id.
        Run.until(() -> shadowOf(schedule).peekNextStartedActivity() != null, Duration.ofSeconds(20), "the schedule");
        Intent next = shadowOf(schedule).getNextStartedActivity();
        assertEquals(TeamScheduleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tm-tigers", next.getStringExtra("team_id"));
    }

    @Test
    public void aLinkToAMissingTeamEndsInAnError() {
        Accounts.signInAsAdmin();
        // The nanoTime suffix gives an id no seeded or earlier team has; the page is expected to
        // finish itself after its load fails.
        Activity team = openLink("cynelio://team/tm-gone-" + System.nanoTime());
        Run.until(team::isFinishing, Duration.ofSeconds(20), "the team page to close after its error");
    }

    @Test
    public void launcherShortcutsOpenMyTeams() {
        Accounts.signInAsAdmin();
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        // Polls until at least one dynamic shortcut exists; the first one's own intent is then
        // started and its short label must appear on the page.
        Run.until(() -> !shortcuts.getDynamicShortcuts().isEmpty(), Duration.ofSeconds(20), "the launcher shortcuts");
        ShortcutInfo first = shortcuts.getDynamicShortcuts().get(0);
        Activity team = Run.start(first.getIntent());
        assertEquals(TeamActivity.class, team.getClass());
        Run.untilShown(team, first.getShortLabel().toString(), Duration.ofSeconds(20));
    }
}
