/*
 * Opens league games that the app treats as locked, through their game links, and checks the
 * locked edit screen. Each test writes a read_only game for the Tigers straight into the server
 * data and signs in as the admin account. It waits for the detail screen to show the title, then
 * presses the edit button inside snFab and reaches EventUpdateActivity. One test saves team notes
 * and finds them on the server. The other gives the game a to-be-determined time and checks that
 * the locked time text ends in TBD.
 */
package com.brareno.android.app.team.events.crud.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brareno.android.app.R;
import com.brareno.android.app.team.events.crud.EventUpdateActivity;
import com.brareno.android.app.team.schedule.TeamScheduleTest;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestEvents;
import com.brareno.android.app.testing.Views;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class LockedGameTest extends AppTest {

    /** A league (read-only) game opens the locked edit screen, where the team notes are saved. */
    @Test
    public void editALeagueLockedGame() {
        String title = "League game " + System.nanoTime();
        // Starts from the shared Tigers event data and keeps its generated id, so the link below
        // can open this very game.
        JsonObject game = TestEvents.tigersEventData(title, 8);
        String id = game.get("id").getAsString();
        game.addProperty("event_type", "game");
        game.addProperty("type", "game");
        // A game type combined with read_only true is what this test expects to lead to the locked
        // edit screen instead of the full form.
        game.addProperty("read_only", true);
        JsonObject details = new JsonObject();
        details.addProperty("status", "scheduled");
        JsonObject home = new JsonObject();
        home.addProperty("id", "tm-tigers");
        home.addProperty("name", "Tigers U12");
        home.addProperty("is_home_team", true);
        JsonObject away = new JsonObject();
        away.addProperty("id", "tm-eagles");
        away.addProperty("name", "Eagles U12");
        away.addProperty("is_home_team", false);
        // team_1 is the home team (the Tigers) and team_2 the away team, each with its id, its
        // name and an is_home_team flag.
        details.add("team_1", home);
        details.add("team_2", away);
        game.add("game_details", details);
        // The game is written straight to the server data before sign-in, so the app first sees it
        // when the detail loads.
        com.brareno.android.app.testing.TestServer.get().data().add("events", game, false);

        Accounts.signInAsAdmin();
        // The link carries the team id and type=game, so it opens the game detail rather than a
        // plain event.
        Activity detail = TeamScheduleTest.openLink("cynelio://game/" + id + "?team_id=tm-tigers&type=game");
        try {
            // The screen text is added to the timeout message, so a detail screen that never shows
            // the title reports what it does show.
            Run.until(() -> Screen.text(detail).contains(title), Duration.ofSeconds(30), "the game");
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "\n" + Screen.text(detail));
        }
        Run.until(() -> detail.findViewById(R.id.snFab).isShown(), Duration.ofSeconds(20), "the edit button");
        Views.find(detail.findViewById(R.id.snFab), com.google.android.material.floatingactionbutton.FloatingActionButton.class).performClick();
        Activity edit = Run.awaitNext(detail, Duration.ofSeconds(10));
        assertEquals(EventUpdateActivity.class, edit.getClass());
        try {
            // The presence of the notes field marks the locked screen, since the full edit form is
            // checked by other fields elsewhere.
            Run.until(() -> edit.findViewById(R.id.til_event_notes) != null, Duration.ofSeconds(20), "the locked game screen");
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "\n" + Screen.text(edit));
        }
        Run.settle(Duration.ofSeconds(2));
        ((TextInputLayout) edit.findViewById(R.id.til_event_notes)).getEditText().setText("Bring both kits");
        Run.settle(Duration.ofSeconds(1));
        shadowOf(edit).clickMenuItem(R.id.action_ok);
        // The notes are matched anywhere in the stored event's JSON, so the test doesn't depend on
        // which field holds them.
        Run.until(() -> TestEvents.event(id).toString().contains("Bring both kits"), Duration.ofSeconds(20), "the notes on the server");
    }

    /** A league game whose start time is to be determined shows its date with TBD on the locked edit screen. */
    @Test
    public void aLockedGameWithATbdTimeShowsItsDate() {
        String title = "League TBD game " + System.nanoTime();
        JsonObject game = TestEvents.tigersEventData(title, 9);
        String id = game.get("id").getAsString();
        game.addProperty("event_type", "game");
        game.addProperty("type", "game");
        game.addProperty("read_only", true);
        // tbd_time marks the start time as not yet set. Here game_details holds only a status,
        // with no team entries.
        game.addProperty("tbd_time", true);
        JsonObject details = new JsonObject();
        details.addProperty("status", "scheduled");
        game.add("game_details", details);
        com.brareno.android.app.testing.TestServer.get().data().add("events", game, false);

        Accounts.signInAsAdmin();
        Activity detail = TeamScheduleTest.openLink("cynelio://game/" + id + "?team_id=tm-tigers&type=game");
        Run.until(() -> Screen.text(detail).contains(title), Duration.ofSeconds(30), "the game");
        Run.until(() -> detail.findViewById(R.id.snFab).isShown(), Duration.ofSeconds(20), "the edit button");
        Views.find(detail.findViewById(R.id.snFab), com.google.android.material.floatingactionbutton.FloatingActionButton.class).performClick();
        Activity edit = Run.awaitNext(detail, Duration.ofSeconds(10));
        Run.until(() -> edit.findViewById(R.id.tvLockedTime) != null, Duration.ofSeconds(20), "the locked game screen");
        Run.settle(Duration.ofSeconds(2));
        String time = ((android.widget.TextView) edit.findViewById(R.id.tvLockedTime)).getText().toString();
        // matches() must cover the whole text, so the time must end with a four-digit number, a
        // space and TBD, with anything before it.
        assertTrue(time, time.matches(".*\\d{4} TBD"));
    }
}
