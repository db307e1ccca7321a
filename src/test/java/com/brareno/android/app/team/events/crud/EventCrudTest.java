/*
 * Drives the event create, edit, repeat and delete screens through Robolectric as the admin
 * account, then checks what lands in the test server's events, event_series and tasks data. Most
 * tests start from newEventForm or openEdit, which wait until the form has loaded. They then fill
 * fields, set times with pickTime and press the OK menu item, and Run.until polls the server until
 * the expected result appears or the timeout fails the test. Each title carries System.nanoTime(),
 * so the title lookups in stored and assertLength find only the current test's events.
 * failNextTask installs a task handler that throws once and forwards later tasks, which lets two
 * tests check that a retried save keeps the event's length.
 */
package com.brareno.android.app.team.events.crud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;

import androidx.cardview.widget.CardView;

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

import java.time.Duration;

public class EventCrudTest extends AppTest {

    /**
     * Returns the stored event whose title field equals title, or null while none exists yet;
     * tests poll it inside Run.until until the save reaches the server.
     */
    static JsonObject stored(String title) {
        return TestServer.get().data().find("events", "title", title);
    }

    /** Sets a time of the form through its time picker dialog. */
    static void pickTime(Activity form, int field, int hour, int minute) {
        // Clicking the time field opens a TimePickerDialog, and the settle lets the click's posted
        // work run so the dialog exists before getLatestDialog reads it.
        form.findViewById(field).performClick();
        Run.settle(Duration.ofSeconds(1));
        // The cast assumes the latest dialog is the time picker, so any other dialog opened by the
        // click would make this throw ClassCastException.
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // Pressing the positive button applies the time the way a user's OK would, and the second
        // settle lets the form show the new time before the next step reads or changes it.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Run.settle(Duration.ofSeconds(1));
    }

    /**
     * Team schedule -> New event: the title is required; saving stores the event for the team. An
     * end time before the start time (same day) is taken as the next day's.
     */
    @Test
    public void createAnEventFromTheTeamSchedule() {
        String title = "New practice " + System.nanoTime();
        Activity schedule = newEventForm();
        TextInputLayout name = schedule.findViewById(R.id.tilEventName);
        // The screen text is the assertion message, so a missing name field prints what the form
        // actually shows.
        assertNotNull(Screen.text(schedule), name);
        Menu menu = shadowOf(schedule).getOptionsMenu();
        // With the title still empty the OK action must be disabled, because the title is
        // required.
        assertFalse(menu.findItem(R.id.action_ok).isEnabled());

        name.getEditText().setText(title);
        Run.settle(Duration.ofSeconds(1));
        assertTrue(menu.findItem(R.id.action_ok).isEnabled());
        // A start at 18:00 and an end at 17:00 on the same day puts the end before the start, so
        // the form must move the end to 17:00 the next day, 23 hours later.
        pickTime(schedule, R.id.tvEventStartTime, 18, 0);
        pickTime(schedule, R.id.tvEventEndTime, 17, 0);
        shadowOf(schedule).clickMenuItem(R.id.action_ok);
        Run.until(() -> stored(title) != null, Duration.ofSeconds(20), "the new event on the server");
        JsonObject event = stored(title);
        // The event must be stored for the Tigers team, read here as the id of the first entry in
        // principals.
        assertEquals("tm-tigers", event.getAsJsonArray("principals").get(0).getAsJsonObject().get("id").getAsString());
        // Both instants are shifted into the event's own local_timezone before the wall-clock
        // times are compared, since the stored strings may carry a different offset.
        java.time.ZoneId zone = java.time.ZoneId.of(event.get("local_timezone").getAsString());
        java.time.ZonedDateTime start = java.time.ZonedDateTime.parse(event.get("start_date_time").getAsString()).withZoneSameInstant(zone);
        java.time.ZonedDateTime end = java.time.ZonedDateTime.parse(event.get("end_date_time").getAsString()).withZoneSameInstant(zone);
        // For a start of 18:00 on day D, the expected end is D plus one day at 17:00; the event
        // JSON is the failure message.
        assertEquals(event.toString(), start.toLocalDate().plusDays(1).atTime(17, 0), end.toLocalDateTime());
        // Beyond the server record, the new title must also appear in the schedule's list.
        Views.awaitInList(schedule, title, Duration.ofSeconds(20));
    }

    /** Signed in as admin, team schedule -> New event: the empty form. */
    static Activity newEventForm() {
        Accounts.signInAsAdmin();
        // awaitNext waits for the activity started after the schedule link opens, which is the
        // schedule screen itself.
        Activity schedule = Run.awaitNext(TeamScheduleTest.openLink("cynelio://team/tm-tigers/schedule"), Duration.ofSeconds(20));
        TeamTools.fabOption(schedule, "New event");
        // Both conditions must hold: the name field exists, and the first described element is the
        // Tigers U12 title, so the form belongs to that team and is not just inflated.
        Run.until(() -> schedule.findViewById(R.id.tilEventName) != null
                && Screen.describe(schedule).get(0).equals("[title] Tigers U12"), Duration.ofSeconds(20), "the new event form");
        return schedule;
    }

    /** Repeats, then Done on the dialog's rule as it opens. */
    static void takeTheRepeatRule(Activity form) {
        // Opens the repeat dialog. After a settle, the latest dialog's positive button accepts
        // whatever rule the dialog preselects, and the rule text then stays on tvEventRepeats.
        form.findViewById(R.id.tvEventRepeats).performClick();
        Run.settle(Duration.ofSeconds(1));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Run.settle(Duration.ofSeconds(1));
    }

    /** The stand-in backend fails its next series task, so that save is answered with an error. */
    static java.util.concurrent.atomic.AtomicBoolean failNextTask() {
        // The flag is shared between the task handler and the caller, so the test can wait until
        // the refusal has actually happened.
        java.util.concurrent.atomic.AtomicBoolean failed = new java.util.concurrent.atomic.AtomicBoolean();
        TestServer.get().data().onTask(task -> {
            // compareAndSet lets only the first task through this branch, where it throws; each
            // later task goes on to toFirestore.
            if (failed.compareAndSet(false, true)) throw new IllegalStateException("task queue down");
            TestServer.toFirestore(task);
        });
        return failed;
    }

    /** Each stored occurrence of the title lasts the given time. */
    static void assertLength(String title, Duration length) {
        // Scans every stored event and checks those with a matching title. When none match,
        // nothing is asserted, so callers wait for the save before calling this.
        for (JsonObject e : TestServer.get().data().list("events")) {
            if (e.has("title") && title.equals(e.get("title").getAsString())) {
                // Duration.between on the parsed ZonedDateTime values compares instants, so
                // differing offsets don't change the result; for example, 19:00 to 01:00 the next
                // day gives six hours.
                assertEquals(e.toString(), length, Duration.between(java.time.ZonedDateTime.parse(e.get("start_date_time").getAsString()),
                        java.time.ZonedDateTime.parse(e.get("end_date_time").getAsString())));
            }
        }
    }

    /** A repeating event from 19:00 to 01:00, saved again after the server refused the first save, still lasts six hours. */
    @Test
    public void aRepeatingEventSavedAgainAfterAnErrorKeepsItsEnd() {
        String title = "Late drill " + System.nanoTime();
        Activity schedule = newEventForm();
        ((TextInputLayout) schedule.findViewById(R.id.tilEventName)).getEditText().setText(title);
        pickTime(schedule, R.id.tvEventStartTime, 19, 0);
        // Picking 01:00 after a 19:00 start makes the end fall on the next day, so each occurrence
        // should last six hours.
        pickTime(schedule, R.id.tvEventEndTime, 1, 0);
        takeTheRepeatRule(schedule);
        // The failing handler is installed only after the form is filled, so the first series task
        // it sees is this save's.
        java.util.concurrent.atomic.AtomicBoolean failed = failNextTask();
        Menu menu = shadowOf(schedule).getOptionsMenu();
        shadowOf(schedule).clickMenuItem(R.id.action_ok);
        // The wait needs both the refusal and the OK action enabled again, which shows the form is
        // ready for a second save.
        Run.until(() -> failed.get() && menu.findItem(R.id.action_ok).isEnabled(), Duration.ofSeconds(20), "the refused save");
        shadowOf(schedule).clickMenuItem(R.id.action_ok);
        // Waits until events with this title carry two distinct event_series_id values, which this
        // test expects once the retried save has gone through.
        Run.until(() -> TestServer.get().data().list("events").stream()
                .filter(e -> e.has("title") && title.equals(e.get("title").getAsString()))
                .map(e -> e.get("event_series_id").getAsString()).distinct().count() == 2, Duration.ofSeconds(20), "the saved series");
        // Every matching occurrence, from either series id, must last the full six hours.
        assertLength(title, Duration.ofHours(6));
    }

    /** A series moved to 19:00 to 01:00 for this and the following events, saved again after an error, lasts six hours. */
    @Test
    public void aSeriesEditSavedAgainAfterAnErrorKeepsItsEnd() {
        String title = "Night drill " + System.nanoTime();
        Activity schedule = newEventForm();
        ((TextInputLayout) schedule.findViewById(R.id.tilEventName)).getEditText().setText(title);
        // The series is first created with the form's default times and the dialog's default rule.
        // Only the later edit moves it to 19:00 to 01:00.
        takeTheRepeatRule(schedule);
        shadowOf(schedule).clickMenuItem(R.id.action_ok);
        Run.until(() -> stored(title) != null, Duration.ofSeconds(20), "the series on the server");

        Activity edit = openEdit(stored(title).get("id").getAsString(), title);
        pickTime(edit, R.id.tvEventStartTime, 19, 0);
        pickTime(edit, R.id.tvEventEndTime, 1, 0);
        java.util.concurrent.atomic.AtomicBoolean failed = failNextTask();
        // There are two attempts: the first save meets the task failure, and the second is
        // expected to succeed and finish the edit screen.
        for (int attempt = 0; attempt < 2; attempt++) {
            shadowOf(edit).clickMenuItem(R.id.action_ok);
            Run.settle(Duration.ofSeconds(1));
            // Saving a series edit opens a choice dialog, and position 1 is taken as the "this and
            // the following events" option named in the test's description.
            androidx.appcompat.app.AlertDialog which = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            which.getListView().performItemClick(null, 1, 1);
            which.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // Because && binds tighter than ||, this waits for either the refusal with OK enabled
            // again or the screen finishing, so the same wait serves both attempts.
            Run.until(() -> failed.get() && shadowOf(edit).getOptionsMenu().findItem(R.id.action_ok).isEnabled() || edit.isFinishing(),
                    Duration.ofSeconds(20), "the answer to the save");
        }
        // Finishing the edit screen is taken as the sign that the retried series save completed.
        Run.until(edit::isFinishing, Duration.ofSeconds(20), "the saved series");
        assertLength(title, Duration.ofHours(6));
    }

    /** An event from 09:00 to 01:00 the next day keeps its end when only its name is edited. */
    @Test
    public void editingAnEventThatEndsAfterMidnightKeepsItsEnd() {
        String title = "Overnight " + System.nanoTime();
        JsonObject data = com.brareno.android.app.testing.TestEvents.tigersEventData(title, 6);
        // The end is set to the start plus 16 hours, which for the 09:00 start in the description
        // is 01:00 the next day.
        data.addProperty("end_date_time", java.time.ZonedDateTime.parse(data.get("start_date_time").getAsString()).plusHours(16).toString());
        // The event is written straight to the server data, so the app first sees it when the edit
        // form loads it.
        String id = TestServer.get().data().add("events", data, false).get("id").getAsString();
        Accounts.signInAsAdmin();
        Activity edit = openEdit(id, title);
        ((TextInputLayout) edit.findViewById(R.id.tilEventName)).getEditText().setText(title + " moved");
        shadowOf(edit).clickMenuItem(R.id.action_ok);
        Run.until(() -> stored(title + " moved") != null, Duration.ofSeconds(20), "the new name on the server");
        // Only the name changed, so the stored length must still be the 16 hours set above.
        assertLength(title + " moved", Duration.ofHours(16));
    }

    /** The repeat dialog open on the new event form comes back when the screen is rebuilt (as on rotation). */
    @Test
    public void theRepeatDialogComesBackOnARebuiltScreen() {
        Activity schedule = newEventForm();
        // The repeat dialog is opened and left open, and then the activity is recreated the way a
        // configuration change would do it.
        schedule.findViewById(R.id.tvEventRepeats).performClick();
        Run.settle(Duration.ofSeconds(1));
        schedule.recreate();
        Run.settle(Duration.ofSeconds(1));
        // After the rebuild, the latest dialog must be a restored repeat dialog that is showing,
        // with its title, a Weekly option and the Done button.
        android.app.Dialog repeat = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(repeat.isShowing());
        assertTrue(Screen.describe(repeat.getWindow().getDecorView()).containsAll(java.util.List.of("Repeats", "Weekly", "[button] Done")));
    }

    /** The edit screen of a stored event, reached from its detail's edit button. */
    public static Activity openEdit(String id, String title) {
        // Opens the event detail through its link with the Tigers team id, then waits for the
        // title before touching the edit button.
        Activity detail = TeamScheduleTest.openLink("cynelio://event/" + id + "?team_id=tm-tigers");
        Views.await(detail, title, Duration.ofSeconds(30));
        Run.until(() -> detail.findViewById(R.id.snFab).isShown(), Duration.ofSeconds(20), "the edit button");
        // snFab is a container, so Views.find looks inside it for the FloatingActionButton that
        // actually takes the click.
        Views.find(detail.findViewById(R.id.snFab), com.google.android.material.floatingactionbutton.FloatingActionButton.class).performClick();
        Activity edit = Run.awaitNext(detail, Duration.ofSeconds(10));
        assertEquals(EventUpdateActivity.class, edit.getClass());
        // The name field holding the stored title shows the event has been loaded into the form,
        // not just that the layout exists.
        Run.until(() -> edit.findViewById(R.id.tilEventName) != null
                && title.equals(((TextInputLayout) edit.findViewById(R.id.tilEventName)).getEditText().getText().toString()),
                Duration.ofSeconds(20), "the event in the edit form");
        return edit;
    }

    /**
     * Event detail -> edit: a new title and a time zone picked from the server's list are saved on
     * the server; delete (confirmed) removes the event.
     */
    @Test
    public void editAndDeleteAnEvent() {
        String title = "To edit " + System.nanoTime();
        String id = com.brareno.android.app.testing.TestEvents.tigersEvent(title, 6).get("id").getAsString();
        Accounts.signInAsAdmin();
        Activity edit = openEdit(id, title);
        ((TextInputLayout) edit.findViewById(R.id.tilEventName)).getEditText().setText(title + " moved");
        // Opens the time zone list dialog. Its entries come from the server, and each one starts
        // with a zone id followed by a space.
        edit.findViewById(R.id.tvEventTimezone).performClick();
        Run.settle(Duration.ofSeconds(1));
        androidx.appcompat.app.AlertDialog zones = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // -1 means not found. The loop keeps the last matching position, and the assertion below
        // fails with the screen text when no entry matched.
        int denver = -1;
        for (int i = 0; i < zones.getListView().getCount(); i++) {
            if (zones.getListView().getItemAtPosition(i).toString().startsWith("America/Denver ")) denver = i;
        }
        assertTrue(Screen.text(edit), denver >= 0);
        zones.getListView().performItemClick(null, denver, denver);
        Run.settle(Duration.ofSeconds(1));
        // After the pick, the field shows the zone's display name as java.util.TimeZone gives it
        // in the default locale, not the zone id.
        assertEquals(java.util.TimeZone.getTimeZone("America/Denver").getDisplayName(),
                ((android.widget.TextView) edit.findViewById(R.id.tvEventTimezone)).getText().toString());
        shadowOf(edit).clickMenuItem(R.id.action_ok);
        Run.until(() -> (title + " moved").equals(com.brareno.android.app.testing.TestEvents.event(id).get("title").getAsString()),
                Duration.ofSeconds(20), "the new title on the server");
        // The server, by contrast, stores the zone id itself in local_timezone.
        assertEquals("America/Denver", com.brareno.android.app.testing.TestEvents.event(id).get("local_timezone").getAsString());

        // Opening the edit form again with the new title also checks that the saved title loads
        // back into the form.
        Activity delete = openEdit(id, title + " moved");
        // Delete asks for confirmation, and the latest dialog's positive button confirms it;
        // TestEvents.event then returns null once the event is gone.
        delete.findViewById(R.id.btnDelete).performClick();
        Run.settle(Duration.ofSeconds(1));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Run.until(() -> com.brareno.android.app.testing.TestEvents.event(id) == null, Duration.ofSeconds(20), "the event gone from the server");
    }

    /**
     * New event -> Repeats (the repeat rule as the dialog gives it): the series and its occurrences
     * are stored. Editing it for this and all following events waits on the processing screen for
     * the series task (in Firestore) to complete, then returns it.
     */
    @Test
    public void createAndEditARepeatingEvent() {
        String title = "Weekly drill " + System.nanoTime();
        Activity schedule = newEventForm();
        ((TextInputLayout) schedule.findViewById(R.id.tilEventName)).getEditText().setText(title);
        schedule.findViewById(R.id.tvEventRepeats).performClick();
        Run.settle(Duration.ofSeconds(1));
        androidx.appcompat.app.AlertDialog repeat = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Accepts the rule the repeat dialog preselects; the resulting rule text is kept only for
        // the failure message below.
        repeat.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Run.settle(Duration.ofSeconds(1));
        String rule = ((android.widget.TextView) schedule.findViewById(R.id.tvEventRepeats)).getText().toString();
        shadowOf(schedule).clickMenuItem(R.id.action_ok);
        Run.until(() -> stored(title) != null, Duration.ofSeconds(20), "the series on the server");
        JsonObject first = stored(title);
        String series = first.get("event_series_id").getAsString();
        // Counts every stored event that shares the first event's series id, and more than one
        // proves that occurrences were generated.
        long occurrences = TestServer.get().data().list("events").stream()
                .filter(e -> e.has("event_series_id") && series.equals(e.get("event_series_id").getAsString())).count();
        assertTrue(rule + ": " + occurrences, occurrences > 1);
        assertNotNull(TestServer.get().data().find("event_series", "id", series));

        Activity edit = openEdit(first.get("id").getAsString(), title);
        ((TextInputLayout) edit.findViewById(R.id.tilEventName)).getEditText().setText(title + " renamed");
        Run.settle(Duration.ofSeconds(1));
        shadowOf(edit).clickMenuItem(R.id.action_ok);
        Run.settle(Duration.ofSeconds(1));
        androidx.appcompat.app.AlertDialog which = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Position 1 of the scope dialog applies the rename to this event and all following ones,
        // which makes the app run a series task.
        which.getListView().performItemClick(null, 1, 1);
        which.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The edit screen finishes only after the processing screen reports that the series task
        // is done.
        Run.until(edit::isFinishing, Duration.ofSeconds(20), "the processing screen to return the finished task");
        // The result code must be exactly 5000, the value this flow sets on success.
        assertEquals(5000, shadowOf(edit).getResultCode());
        String task = ((EventUpdateActivity) edit).getCurrentTaskId();
        // The task id the activity tracked must be stored as completed, and then every occurrence
        // of the series must carry the new title.
        assertEquals("completed", TestServer.get().data().find("tasks", "taskId", task).get("status").getAsString());
        assertTrue(TestServer.get().data().list("events").stream()
                .filter(e -> e.has("event_series_id") && series.equals(e.get("event_series_id").getAsString()))
                .allMatch(e -> (title + " renamed").equals(e.get("title").getAsString())));
    }
}
