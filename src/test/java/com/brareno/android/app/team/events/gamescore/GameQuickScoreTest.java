/*
 * Scores games through the quick score form, reached from a game's event detail and its score
 * action, and checks the scores stored on the test server. gameDetail asks the team page to
 * navigate to an event as a game, and scoreForm waits for the score action, presses it and waits
 * for the score fields. The tests show three things: non-numeric input hides the OK action, saved
 * scores land under game_details team_1 and team_2, and an edited score survives a rebuilt screen.
 * menuItem returns null until an options menu exists, so the waits can poll it safely.
 */
package com.brareno.android.app.team.events.gamescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.brareno.android.app.R;
import com.brareno.android.app.team.TeamActivity;
import com.brareno.android.app.team.roster.TeamTools;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.TestServer;
import com.brareno.android.core.intent.EventIntent;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class GameQuickScoreTest extends AppTest {

    /** The event detail of a game, opened as the team page's event cards open it. */
    public static Activity gameDetail(String eventId) {
        // Uses the Tigers team page and the tm-tigers team id for games created by the tests
        // themselves.
        return gameDetail(TeamTools.teamPage("tm-tigers"), "tm-tigers", eventId);
    }

    /**
     * Calls navigateToEvent with an EventIntent marked as a game, in the same way as the team
     * page's cards, then waits for the activity it starts.
     */
    private static Activity gameDetail(Activity teamPage, String teamId, String eventId) {
        ((TeamActivity) teamPage).navigateToEvent(teamId, new EventIntent.Builder().setEventId(eventId).setIsGame());
        return Run.awaitNext(teamPage, Duration.ofSeconds(20));
    }

    /** The quick score form, opened from the game's score action. */
    private static Activity scoreForm(Activity event) {
        // The options menu can still be missing or hold a hidden score action, so the wait checks
        // both before clicking.
        Run.until(() -> menuItem(event, R.id.action_score_game) != null && menuItem(event, R.id.action_score_game).isVisible(),
                Duration.ofSeconds(30), "the score action");
        shadowOf(event).clickMenuItem(R.id.action_score_game);
        Activity score = Run.awaitNext(event, Duration.ofSeconds(20));
        TeamTools.awaitView(score, R.id.et_home_score, "the score form");
        return score;
    }

    private static MenuItem menuItem(Activity activity, int id) {
        // Before the activity has built its options menu, getOptionsMenu is null, and this returns
        // null instead of throwing.
        return shadowOf(activity).getOptionsMenu() == null ? null : shadowOf(activity).getOptionsMenu().findItem(id);
    }

    @Test
    public void scoresAGameOnlyWithNumbers() {
        // Creates a new game for the Tigers under a unique title and uses the returned event id.
        String eventId = TeamTools.newGame(TeamTools.unique("Scrimmage "));
        Activity score = scoreForm(gameDetail(eventId));
        TeamTools.await(score, "Tigers U12");

        ((EditText) score.findViewById(R.id.et_home_score)).setText("x");
        Run.settle(Duration.ofMillis(500));
        // Rebuilding the menu after the input settles makes the OK action's visibility reflect the
        // current score text.
        score.invalidateOptionsMenu();
        Run.settle(Duration.ofMillis(500));
        // With "x" in the home score, the OK action must be either missing or hidden.
        assertFalse(menuItem(score, R.id.action_ok) != null && menuItem(score, R.id.action_ok).isVisible());

        ((EditText) score.findViewById(R.id.et_home_score)).setText("4");
        ((EditText) score.findViewById(R.id.et_away_score)).setText("2");
        Run.settle(Duration.ofMillis(500));
        shadowOf(score).clickMenuItem(R.id.action_ok);
        // The home score is saved under team_1 and the away score under team_2, which this waits
        // for and then checks.
        Run.until(() -> "4".equals(score(eventId, "team_1")), Duration.ofSeconds(20), "the score on the server");
        assertEquals("2", score(eventId, "team_2"));
    }

    /** A self-managed team's game against one of its opponents (Sharks vs Hornets): the form names both, and the score is saved. */
    @Test
    public void scoresASelfManagedTeamsGameAgainstItsOpponent() {
        // Signs in as a different account and opens the tm-sharks team page, whose existing game
        // ev-s2 is scored below.
        Activity sharks = TeamTools.teamPage(Accounts.signIn("sam@example.com", "Player123!"), "tm-sharks");
        Activity score = scoreForm(gameDetail(sharks, "tm-sharks", "ev-s2"));
        // Both team names must appear on the form before scores are typed.
        TeamTools.await(score, "Hornets");
        TeamTools.await(score, "Sharks");
        ((EditText) score.findViewById(R.id.et_home_score)).setText("55");
        ((EditText) score.findViewById(R.id.et_away_score)).setText("48");
        Run.settle(Duration.ofMillis(500));
        shadowOf(score).clickMenuItem(R.id.action_ok);
        Run.until(() -> "55".equals(score("ev-s2", "team_1")), Duration.ofSeconds(20), "the score on the server");
        assertEquals("48", score("ev-s2", "team_2"));
    }

    /** A score edited before the screen is rebuilt (as on rotation) stays on the rebuilt form, with its save action. */
    @Test
    public void keepsAnEditedScoreWhenTheScreenIsRebuilt() {
        String eventId = TeamTools.newGame(TeamTools.unique("Scrimmage "));
        Activity score = scoreForm(gameDetail(eventId));
        TeamTools.await(score, "Tigers U12");
        ((EditText) score.findViewById(R.id.et_home_score)).setText("3");
        Run.settle(Duration.ofMillis(500));
        // Recreating replaces this activity instance, so the old reference no longer stands for
        // the visible form.
        score.recreate();
        Run.settle(Duration.ofSeconds(1));
        // Finds the rebuilt form as the resumed GameQuickScoreActivity; get() throws if no such
        // activity is resumed.
        Activity rebuilt = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(a -> a instanceof GameQuickScoreActivity).findFirst().get();
        rebuilt.invalidateOptionsMenu();
        Run.settle(Duration.ofMillis(500));
        assertEquals("3", ((EditText) rebuilt.findViewById(R.id.et_home_score)).getText().toString());
        // The typed 3 must be kept, and the OK action must be visible because the kept score is
        // valid.
        assertTrue(menuItem(rebuilt, R.id.action_ok).isVisible());
    }

    private static String score(String eventId, String side) {
        JsonObject e = TestServer.get().data().find("events", "id", eventId);
        JsonObject t = e.getAsJsonObject("game_details").getAsJsonObject(side);
        // Scores may come back as numbers such as 4.0, so ".0" is removed to compare against "4";
        // a side without a score gives "".
        return t.has("score") ? t.get("score").getAsString().replace(".0", "") : "";
    }
}
