package com.brareno.android.app.team.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.brareno.android.app.R;
import com.brareno.android.app.mainnav.MainActivity;
import com.brareno.android.app.team.schedule.TeamScheduleTest;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestEvents;
import com.brareno.android.app.testing.TestServer;
import com.brareno.android.app.testing.Views;
import com.brareno.android.schedule.rsvp.views.RsvpRowView;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class EventDetailTest extends AppTest {

    /** A schedule card opens the event's detail, where the user answers its RSVP. */
    @Test
    public void eventDetailFromACardAndItsRsvp() {
        String title = "Detail RSVP " + System.nanoTime();
        JsonObject event = TestEvents.tigersEvent(title, 2);
        Activity main = Accounts.signInAsAdmin();
        main.findViewById(R.id.scheduleFragment).performClick();
        Views.up(Views.awaitInList(main, title, Duration.ofSeconds(30)), CardView.class).performClick();
        Activity detail = Run.awaitNext(main, Duration.ofSeconds(20));
        assertEquals(EventDetailActivity.class, detail.getClass());
        Views.await(detail, title, Duration.ofSeconds(30));
        View row = Views.find(detail.findViewById(R.id.rsvpContainer), RsvpRowView.class);
        row.findViewById(R.id.rcvMaybe).performClick();
        Run.until(() -> "maybe".equals(TestEvents.response(event.get("id").getAsString(), "11")), Duration.ofSeconds(20), "the RSVP on the server");

        // Share: the event's title, time and place go to the system's share sheet.
        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(detail).getNextStartedActivity();
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT) != null ? share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        assertTrue(String.valueOf(shared.getExtras()), String.valueOf(shared.getExtras()).contains("Springfield Park"));

        // The location opens in a maps app; without one the screen says it cannot.
        android.widget.EditText location = ((com.google.android.material.textfield.TextInputLayout) detail.findViewById(R.id.tilEventLocation)).getEditText();
        location.performClick();
        Run.settle(Duration.ofSeconds(1));
        assertTrue(Screen.text(detail), Screen.text(detail).contains("Could not open maps"));
        Intent geo = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:0,0?q=x"));
        android.content.pm.ResolveInfo maps = new android.content.pm.ResolveInfo();
        maps.activityInfo = new android.content.pm.ActivityInfo();
        maps.activityInfo.packageName = "com.example.maps";
        maps.activityInfo.name = "com.example.maps.MapActivity";
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:0,0?q=" + "Springfield Park")), maps);
        location.performClick();
        Run.settle(Duration.ofSeconds(1));
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals("geo", opened.getData().getScheme());
        assertTrue(opened.getDataString(), opened.getData().getSchemeSpecificPart().contains("Springfield Park"));
    }

    /** cynelio://event/{id}?team_id= and cynelio://game/{id}?team_id=&type=game open the detail; a link without a team goes to my schedule. */
    @Test
    public void eventAndGameLinks() {
        String title = "Linked event " + System.nanoTime();
        JsonObject event = TestEvents.tigersEvent(title, 4);
        Accounts.signInAsAdmin();
        Activity byId = TeamScheduleTest.openLink("cynelio://event/" + event.get("id").getAsString() + "?team_id=tm-tigers");
        assertEquals(EventDetailActivity.class, byId.getClass());
        Views.await(byId, title, Duration.ofSeconds(30));

        Activity game = TeamScheduleTest.openLink("cynelio://game/ev-g1?team_id=tm-tigers&type=game");
        try {
            Run.until(() -> Screen.text(game).contains("Eagles U12"), Duration.ofSeconds(30), "the linked game");
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "\n" + Screen.text(game));
        }

        Activity noTeam = TeamScheduleTest.openLink("cynelio://event/" + event.get("id").getAsString());
        assertEquals(MainActivity.class, Run.awaitNext(noTeam, Duration.ofSeconds(10)).getClass());
    }

    /** The reminder screen as the event's RSVP tab opens it (players): sending records the reminder on the server. */
    @Test
    public void sendRsvpReminders() {
        String title = "Reminder " + System.nanoTime();
        JsonObject event = TestEvents.tigersEvent(title, 3);
        String id = event.get("id").getAsString();
        Accounts.signInAsAdmin();
        Activity detail = TeamScheduleTest.openLink("cynelio://event/" + id + "?team_id=tm-tigers");
        Views.await(detail, title, Duration.ofSeconds(30));
        Activity reminder = Run.start(com.brareno.android.app.team.events.rsvpreminder.RsvpReminderActivity.Companion.getIntent(detail, "tm-tigers", id, "player"));
        try {
            Run.until(() -> Screen.text(reminder).contains("Send to"), Duration.ofSeconds(20), "the reminder screen");
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "\n" + Screen.text(reminder));
        }
        reminder.findViewById(R.id.frameSendReminders).performClick();
        Run.until(() -> TestServer.get().data().find("reminders", "event_id", id) != null, Duration.ofSeconds(20), "the reminder on the server");
        JsonObject sent = TestServer.get().data().find("reminders", "event_id", id);
        assertEquals("tm-tigers", sent.get("team_id").getAsString());
        // The players who have not answered: Riley, Sam and Morgan (not the staff member Alex).
        assertEquals("[\"13\",\"14\",\"16\"]", sent.get("persona_ids").toString());
    }
}
