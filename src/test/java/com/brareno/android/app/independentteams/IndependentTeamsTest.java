/*
 * Drives the team form end to end against the test server. A signed-in admin opens the form and
 * fills it through its name field, two list dialogs, a location picker result and the color
 * picker. The admin saves it, then reopens it by team id to rename the team and then delete it.
 * Each step waits through the Run helpers, and each outcome is checked both on screen and in the
 * server's stored teams, which teamNamed looks up by name. The second test checks that an empty
 * form sends nothing and that a delete the server refuses leaves the form open.
 */
package com.brareno.android.app.independentteams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.brareno.android.app.R;
import com.brareno.android.app.team.TeamActivity;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.Dialogs;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class IndependentTeamsTest extends AppTest {

    /** Picks the first entry of the list dialog that the field opens. */
    private static void pickFirst(Activity crud, int field, int title) {
        // The choices load in the background: a tap before they arrive shows an error instead.
        Run.until(() -> {
            // Each attempt taps the field again, so a tap that came before the choices loaded is
            // retried until a dialog with the expected title shows or 20 seconds pass.
            crud.findViewById(field).performClick();
            Run.settle(Duration.ofSeconds(1));
            // A real one-second pause on top of settling, giving background loading wall-clock
            // time between taps.
            sleep(1000);
            return Dialogs.titled(crud.getString(title)) != null;
        }, Duration.ofSeconds(20), "the choices of " + crud.getString(title));
        // The dialog is fetched again outside the loop, which only reported whether it existed;
        // the assertion message holds the latest dialog and the screen text, so a failure shows
        // what appeared instead.
        Dialog choices = Dialogs.titled(crud.getString(title));
        assertNotNull("no choice dialog; the latest shows " + (Dialogs.latest() == null ? "nothing"
                : Screen.describe(Dialogs.latest().getWindow().getDecorView())) + "; the screen shows " + Screen.text(crud), choices);
        // Selecting entry 0 does not apply it by itself; the positive button applies the choice to
        // the field.
        Dialogs.choose(choices, 0);
        Dialogs.press(choices, DialogInterface.BUTTON_POSITIVE);
        Run.settle(Duration.ofSeconds(1));
    }

    /** Fills the create form through its fields, pickers and dialogs. */
    static void fillForm(FragmentActivity crud, String name) {
        ((EditText) crud.findViewById(R.id.itTeamNameEditText)).setText(name);
        // Sport and age group are both list dialogs, told apart by their titles, so each waits for
        // its own choices.
        pickFirst(crud, R.id.itSportEditText, R.string.independent_crud_sport_dialog_title);
        pickFirst(crud, R.id.itAgeGroupEditText, R.string.independent_crud_age_group_dialog_title);

        crud.findViewById(R.id.itLocationEditText).performClick();
        Run.settle(Duration.ofSeconds(1));
        // The location tap starts a screen for a result; the test answers that start directly with
        // a chosen place instead of running the picker.
        ShadowActivity.IntentForResult picker = shadowOf(crud).getNextStartedActivityForResult();
        // Robolectric records a start for result in the plain started-activity queue as well;
        // popping it here leaves that queue holding only what the save starts.
        shadowOf(crud).getNextStartedActivity();
        // The result's extras carry the place's label and its id.
        shadowOf(crud).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("SELECTED_LOCATION", "Springfield, IL").putExtra("SELECTED_LOCATION_ID", "place-1"));

        crud.findViewById(R.id.itColorEditText).performClick();
        Run.settle(Duration.ofSeconds(1));
        // The color picker is a dialog fragment found by its tag; its positive button accepts the
        // color already selected, which the check after save expects as primary_color.
        DialogFragment colors = (DialogFragment) crud.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        Dialogs.press(colors.getDialog(), DialogInterface.BUTTON_POSITIVE);
        Run.settle(Duration.ofSeconds(1));
    }

    /**
     * Sleeps without throwing InterruptedException, restoring the thread's interrupt flag so the
     * interruption can still be seen.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static JsonObject teamNamed(String name) {
        // Finds the stored team by its exact name; the delete checks rely on this giving null once
        // the team is gone.
        return TestServer.get().data().find("teams", "name", name);
    }

    @Test
    public void createsEditsAndDeletesATeam() {
        Activity main = Accounts.signInAsAdmin();
        // Waiting for a seeded team's name makes sure the main tabs have loaded before the add
        // tap.
        Run.untilShown(main, "Tigers U12", Duration.ofSeconds(20));
        main.findViewById(R.id.tvAddTeam).performClick();
        // The add tap opens the form screen on its new-team prompt; the form itself shows after
        // the prompt's button is tapped.
        Activity interstitial = Run.awaitNext(main, Duration.ofSeconds(10));
        assertEquals(IndependentTeamsActivity.class, interstitial.getClass());
        interstitial.findViewById(R.id.tvNewTeamCTAButton).performClick();
        Run.settle(Duration.ofSeconds(1));

        // The nanosecond suffix keeps the name unique among teams already on the server, so the
        // lookup by name finds only this team.
        String name = "Created " + System.nanoTime();
        fillForm((FragmentActivity) interstitial, name);
        shadowOf(interstitial).clickMenuItem(R.id.action_save);
        // Saving a new team moves on to that team's own screen rather than just closing the form.
        Activity team = Run.awaitNext(interstitial, Duration.ofSeconds(20));
        assertEquals(TeamActivity.class, team.getClass());
        JsonObject created = teamNamed(name);
        assertNotNull(created);
        // Checks that the dialog and color choices reached the server, not only the name.
        assertEquals(true, created.has("sport") && created.has("primary_color"));
        Run.untilShown(team, name, Duration.ofSeconds(20));

        // Edit: the form opens filled with the team; a new name is saved.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), IndependentTeamsActivity.class)
                .putExtra("intent_activity_request_code", 50034).putExtra("teamId", created.get("id").getAsString());
        // The intent carries the new team's id, and the same intent is started again for the
        // delete pass.
        Activity form = Run.start(edit);
        // The form loads the team in the background, so the name field is polled until it holds
        // the saved name before it is typed over.
        Run.until(() -> name.equals(((EditText) form.findViewById(R.id.itTeamNameEditText)).getText().toString()),
                Duration.ofSeconds(20), "the form filled with the team");
        String renamed = name + " renamed";
        ((EditText) form.findViewById(R.id.itTeamNameEditText)).setText(renamed);
        shadowOf(form).clickMenuItem(R.id.action_save);
        // Saving an edit finishes the form instead of starting another screen.
        Run.until(form::isFinishing, Duration.ofSeconds(20), "the edit to be saved");
        assertNotNull(teamNamed(renamed));

        // Delete, confirmed.
        Activity again = Run.start(edit);
        Run.until(() -> renamed.equals(((EditText) again.findViewById(R.id.itTeamNameEditText)).getText().toString()),
                Duration.ofSeconds(20), "the form filled again");
        // Delete asks for confirmation; the positive button of the latest dialog confirms it.
        again.findViewById(R.id.mbDeleteButton).performClick();
        Run.settle(Duration.ofSeconds(1));
        Dialogs.press(DialogInterface.BUTTON_POSITIVE);
        Run.until(again::isFinishing, Duration.ofSeconds(20), "the team to be deleted");
        // The form reports the deletion to its caller through its result code.
        assertEquals(IndependentTeamsActivity.RESULT_DELETE, shadowOf(again).getResultCode());
        assertNull(teamNamed(renamed));
    }

    @Test
    public void anEmptyFormIsNotSentAndAFailedDeleteKeepsTheForm() {
        Accounts.signInAsAdmin();
        // Started with no team id, the form opens as a new team.
        Activity create = Run.start(new Intent(RuntimeEnvironment.getApplication(), IndependentTeamsActivity.class));
        create.findViewById(R.id.tvNewTeamCTAButton).performClick();
        Run.settle(Duration.ofSeconds(1));
        // Counted before saving so the check below shows that no team was added.
        int teams = TestServer.get().data().list("teams").size();
        shadowOf(create).clickMenuItem(R.id.action_save);
        Run.settle(Duration.ofSeconds(2));
        String form = Screen.text(create);
        // The name error in the screen text shows validation stopped the save; that text is also
        // the failure message.
        assertEquals(form, true, form.contains(create.getString(R.string.independent_crud_error_team_name)));
        assertEquals(teams, TestServer.get().data().list("teams").size());

        // The admin does not run Eagles U12: the server refuses to delete it.
        Activity edit = Run.start(new Intent(RuntimeEnvironment.getApplication(), IndependentTeamsActivity.class)
                .putExtra("teamId", "tm-eagles"));
        // Waits for the seeded team's name so the form is filled before the delete tap.
        Run.untilShown(edit, "Eagles U12", Duration.ofSeconds(20));
        edit.findViewById(R.id.mbDeleteButton).performClick();
        Run.settle(Duration.ofSeconds(1));
        Dialogs.press(DialogInterface.BUTTON_POSITIVE);
        // A longer settle lets the refused request's answer come back before the checks.
        Run.settle(Duration.ofSeconds(3));
        // After the refusal the form stays open and the team is still on the server.
        assertEquals(false, edit.isFinishing());
        assertNotNull(TestServer.get().data().find("teams", "id", "tm-eagles"));
    }
}
