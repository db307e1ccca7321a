package com.brareno.android.app.team.events.gamestats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brareno.android.app.R;
import com.brareno.android.app.team.events.EventDetailActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Views;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The event detail of the seed's finished game (9002): box score, team and player stats, plays. A screen tall enough for
 * every play under the score header: the list builds rows only where they show.
 */
@Config(qualifiers = "h1600dp")
public class GameStatsTest extends AppTest {

    /**
     * Waits in real time with little simulated time passing, so that the event detail's 10-second
     * data timeout (simulated clock) does not run out while the stand-in server answers.
     */
    private static void await(java.util.function.BooleanSupplier condition, String what) {
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("Timed out waiting for " + what);
            Run.settle(Duration.ofMillis(50));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown texts of the tab page on screen. */
    private static String page(Activity detail) {
        StringBuilder out = new StringBuilder();
        for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments())
            for (Fragment g : f.getChildFragmentManager().getFragments())
                if (g.isResumed() && g.getUserVisibleHint() && g.getView() != null) texts(g.getView(), out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static String tab(Activity detail, String title) {
        TabLayout tabs = detail.findViewById(R.id.tl_toolbar);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).view.performClick();
        }
        await(() -> tabs.getSelectedTabPosition() >= 0 && title.contentEquals(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()), title);
        Run.settle(Duration.ofMillis(500));
        return page(detail);
    }

    @Test
    public void showsTheBoxScoreStatsAndPlaysOfAFinishedGame() {
        Activity main = Accounts.signInAsAdmin();
        main.findViewById(R.id.scheduleFragment).performClick();
        Run.settle(Duration.ofSeconds(2));
        main.findViewById(R.id.btn_all).performClick();
        Views.up(Views.awaitInList(main, "Final", Duration.ofSeconds(30)), CardView.class).performClick();
        Activity detail = Run.awaitNext(main, Duration.ofSeconds(20));
        assertEquals(EventDetailActivity.class, detail.getClass());
        TabLayout tabs = detail.findViewById(R.id.tl_toolbar);
        await(() -> tabs.getTabCount() == 5, "the game's tabs");

        // Summary: the score, the box score and the scoring plays.
        await(() -> tab(detail, "Summary").contains("Goal by Sam Player"), "the summary's plays");
        String summary = page(detail);
        assertTrue(summary, summary.contains("Final") && summary.contains("Tigers U12") && summary.contains("1st Half"));

        // Stats: the team stats of both sides, then the players of the Tigers (the away team).
        await(() -> tab(detail, "Stats").contains("Shots"), "the team stats");
        String teams = page(detail);
        assertTrue(teams, teams.contains("12") && teams.contains("6"));
        detail.findViewById(R.id.btnAwayTeam).performClick();
        Run.settle(Duration.ofMillis(500));
        String players = page(detail);
        assertTrue(players, players.contains("Sam Player") && players.contains("Riley Parent") && !players.contains("Shots"));

        // Plays: every play, by half.
        await(() -> tab(detail, "Plays").contains("Goal by Casey Eagle"), "the play-by-play");
        assertTrue(page(detail).contains("2nd Half"));
    }

    /** Each team stat row shows the away team's (Tigers) value first and the home team's (Eagles) second, as the score does. */
    @Test
    public void showsEachTeamsStatsOnItsOwnSide() {
        Activity main = Accounts.signInAsAdmin();
        main.findViewById(R.id.scheduleFragment).performClick();
        Run.settle(Duration.ofSeconds(2));
        main.findViewById(R.id.btn_all).performClick();
        Views.up(Views.awaitInList(main, "Final", Duration.ofSeconds(30)), CardView.class).performClick();
        Activity detail = Run.awaitNext(main, Duration.ofSeconds(20));
        TabLayout tabs = detail.findViewById(R.id.tl_toolbar);
        await(() -> tabs.getTabCount() == 5, "the game's tabs");
        await(() -> tab(detail, "Stats").contains("Shots"), "the team stats");
        String teams = page(detail);
        assertTrue(teams, teams.contains("Goals\n3\n1\n") && teams.contains("Shots\n12\n6\n"));
    }
}
