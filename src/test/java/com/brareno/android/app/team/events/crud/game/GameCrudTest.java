/*
 * Creates games from the Tigers team schedule as the admin account and checks that opponents and
 * games are stored on the test server. The first game types a new opponent name into the opponent
 * picker, which creates the opponent. A save without a duration is then shown to store nothing,
 * and the save with a duration stores the game. A second game chooses the same opponent from the
 * existing list, and the test waits for two stored events naming it. newGame opens the schedule
 * and presses New game, and pickFirstDuration fills the required duration.
 */
package com.brareno.android.app.team.events.crud.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.app.R;
import com.brareno.android.app.team.roster.TeamTools;
import com.brareno.android.app.team.schedule.TeamScheduleTest;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestServer;
import com.brareno.android.app.testing.Views;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class GameCrudTest extends AppTest {

    /** Team schedule -> New game: a new opponent is created on the server and the game against it is stored; a second game picks that opponent from the list. */
    @Test
    public void createAGameAgainstANewOpponent() {
        // The nanoTime suffix makes the opponent name, and the game title built from it, unique to
        // this run.
        String opponent = "Wolves " + System.nanoTime();
        Accounts.signInAsAdmin();
        Activity schedule = newGame();
        // Waits for the opponent field and for Tigers U12 as the first described element, so the
        // form belongs to that team.
        Run.until(() -> schedule.findViewById(R.id.htvGameSelectOpponent) != null
                && Screen.describe(schedule).get(0).equals("[title] Tigers U12"), Duration.ofSeconds(20), "the new game form");
        Run.settle(Duration.ofSeconds(2));
        schedule.findViewById(R.id.htvGameSelectOpponent).performClick();
        Run.settle(Duration.ofSeconds(2));
        // The latest dialog is the opponent picker, where tilNewGameOpponent takes a new opponent
        // name.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) picker.findViewById(R.id.tilNewGameOpponent)).getEditText().setText(opponent);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the picker's positive button, the positive button of whatever dialog is now latest
        // is pressed as well, before the opponent is awaited on the server.
        Run.settle(Duration.ofSeconds(1));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Run.until(() -> TestServer.get().data().find("opponents", "name", opponent) != null, Duration.ofSeconds(20), "the opponent on the server");
        Run.settle(Duration.ofSeconds(2));
        // A game needs a duration: without one, Done saves nothing.
        shadowOf(schedule).clickMenuItem(R.id.action_ok);
        Run.settle(Duration.ofSeconds(3));
        // Game titles are built as "Tigers U12 vs " plus the opponent's name, so null here shows
        // that the save without a duration stored nothing.
        assertNull(TestServer.get().data().find("events", "title", "Tigers U12 vs " + opponent));

        pickFirstDuration(schedule);
        shadowOf(schedule).clickMenuItem(R.id.action_ok);
        // On a timeout, the error is rethrown with the last stored event and the screen text. This
        // shows what was saved instead, if anything.
        try {
            Run.until(() -> TestServer.get().data().find("events", "title", "Tigers U12 vs " + opponent) != null,
                    Duration.ofSeconds(20), "the game on the server");
        } catch (AssertionError e) {
            java.util.List<JsonObject> all = TestServer.get().data().list("events");
            throw new AssertionError("last event " + all.get(all.size() - 1) + "\nscreen:\n" + Screen.text(schedule));
        }

        // A second game picks that opponent from the existing ones.
        Activity second = newGame();
        Run.until(() -> second.findViewById(R.id.htvGameSelectOpponent) != null, Duration.ofSeconds(20), "the second game form");
        Run.settle(Duration.ofSeconds(2));
        second.findViewById(R.id.htvGameSelectOpponent).performClick();
        Run.settle(Duration.ofSeconds(2));
        AlertDialog existing = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView opponents = existing.findViewById(R.id.rvExistingOpponents);
        // Views.withText finds the view showing the opponent's name, and the click goes to the
        // whole list row that contains it.
        opponents.findContainingItemView(Views.withText(opponents, opponent)).performClick();
        existing.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Run.settle(Duration.ofSeconds(1));
        pickFirstDuration(second);
        shadowOf(second).clickMenuItem(R.id.action_ok);
        // Counts events whose JSON text contains the game title, so both the first and the second
        // game have to be stored.
        Run.until(() -> TestServer.get().data().list("events").stream()
                .filter(e -> e.toString().contains("Tigers U12 vs " + opponent)).count() == 2, Duration.ofSeconds(20), "the second game on the server");
    }

    /** The Tigers' schedule, opened from its link, with New game pressed. */
    private static Activity newGame() {
        // awaitNext returns the schedule activity that the link starts, and fabOption then presses
        // its New game option.
        Activity schedule = Run.awaitNext(TeamScheduleTest.openLink("cynelio://team/tm-tigers/schedule"), Duration.ofSeconds(20));
        TeamTools.fabOption(schedule, "New game");
        return schedule;
    }

    /** Picks the first duration of the game form's duration list. */
    private static void pickFirstDuration(Activity form) {
        form.findViewById(R.id.htvDurationTime).performClick();
        Run.settle(Duration.ofSeconds(1));
        // The first child of rv_time is the first row the duration list has laid out; clicking it
        // and then the positive button sets the form's duration.
        AlertDialog durations = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RecyclerView) durations.findViewById(R.id.rv_time)).getChildAt(0).performClick();
        durations.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Run.settle(Duration.ofSeconds(1));
    }
}
