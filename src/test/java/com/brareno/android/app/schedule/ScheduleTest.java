/*
 * Covers the schedule tab after signing in as the admin. It lists events seeded through
 * TestEvents, checks the All filter and the today button, checks the calendar share screen and the
 * intent it starts, and checks that an RSVP tap reaches the test server. Rows are found by title
 * with Views.awaitInList, and server state is polled with Run.until.
 */
package com.brareno.android.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brareno.android.app.R;
import com.brareno.android.app.testing.Accounts;
import com.brareno.android.app.testing.AppTest;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.TestEvents;
import com.brareno.android.app.testing.Views;
import com.brareno.android.schedule.rsvp.views.RsvpRowView;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class ScheduleTest extends AppTest {

    /** The schedule tab lists the events of the user's teams; "All" adds past ones. */
    @Test
    public void myScheduleShowsTheEventsOfMyTeams() {
        String title = "Schedule tab " + System.nanoTime();
        // Seeds an event for the team, which must be listed with the team's name and without
        // "Final" until All is chosen.
        TestEvents.tigersEvent(title, 3);
        Activity main = Accounts.signInAsAdmin();
        main.findViewById(R.id.scheduleFragment).performClick();
        Views.awaitInList(main, title, Duration.ofSeconds(30));
        assertTrue(Screen.text(main).contains("Tigers U12"));
        assertTrue(!Screen.text(main).contains("Final"));

        main.findViewById(R.id.btn_all).performClick();
        // "Final" must show once All adds past events.
        Views.awaitInList(main, "Final", Duration.ofSeconds(20));

        RecyclerView list = main.findViewById(R.id.rv_schedule);
        // Scrolls to the top first, so that the today button moves the list, and then the view
        // description must mention Today.
        list.scrollToPosition(0);
        Run.settle(Duration.ofSeconds(2));
        View today = main.findViewById(R.id.view_today_button);
        today.performClick();
        Run.settle(Duration.ofSeconds(2));
        assertTrue(Screen.text(main), Screen.describe(main).contains("Today"));
    }

    /** The share button opens the calendar subscription; Google Calendar gets the webcal link of my calendar. */
    @Test
    public void subscribeToMyCalendar() {
        Activity main = Accounts.signInAsAdmin();
        main.findViewById(R.id.scheduleFragment).performClick();
        Run.settle(Duration.ofSeconds(2));
        // Clicks the toolbar share item; the next activity must be ShareScheduleActivity with the
        // calendar option already checked.
        org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.action_share);
        Activity share = Run.awaitNext(main, Duration.ofSeconds(10));
        assertEquals(com.brareno.android.schedule.share.ShareScheduleActivity.class, share.getClass());
        assertTrue(((android.widget.RadioButton) share.findViewById(R.id.rbGoogleCalendar)).isChecked());
        // OK must start an intent whose data is the calendar subscription link carrying the webcal
        // URL of this user's calendar.
        org.robolectric.Shadows.shadowOf(share).clickMenuItem(R.id.action_ok);
        android.content.Intent google = org.robolectric.Shadows.shadowOf(share).getNextStartedActivity();
        assertEquals("https://calendar.google.com/calendar/u/0/r?cid=webcal://localhost:8443/v3/calendar/ical?uuid=6f1c2a10-0001-4a5b-9c3d-000000000001",
                google.getDataString());
    }

    /** A tap on "going" in the card's RSVP row saves the answer on the server. */
    @Test
    public void rsvpFromAScheduleCard() {
        String title = "Card RSVP " + System.nanoTime();
        JsonObject event = TestEvents.tigersEvent(title, 2);
        Activity main = Accounts.signInAsAdmin();
        main.findViewById(R.id.scheduleFragment).performClick();
        // Walks up from the title view to its CardView and then down to the RsvpRowView, so the
        // tap hits this event's card.
        View card = Views.up(Views.awaitInList(main, title, Duration.ofSeconds(30)), androidx.cardview.widget.CardView.class);
        RsvpRowView row = Views.find(card, RsvpRowView.class);
        row.findViewById(R.id.rcvGoing).performClick();
        // Polls the server's response for this event and the user id "11" until it reads yes.
        Run.until(() -> "yes".equals(TestEvents.response(event.get("id").getAsString(), "11")), Duration.ofSeconds(20), "the RSVP on the server");
    }
}
