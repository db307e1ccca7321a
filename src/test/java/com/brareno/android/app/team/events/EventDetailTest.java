package com.brareno.android.app.team.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
        System.out.println("DETAIL-----\n" + Screen.text(detail));
        View row = Views.find(detail.findViewById(R.id.rsvpContainer), RsvpRowView.class);
        row.findViewById(R.id.rcvMaybe).performClick();
        Run.until(() -> "maybe".equals(TestEvents.response(event.get("id").getAsString(), "11")), Duration.ofSeconds(20), "the RSVP on the server");
    }

    /** cynelio://event/{id}?team_id= opens the detail; a link without a team goes to my schedule. */
    @Test
    public void eventAndGameLinks() {
        String title = "Linked event " + System.nanoTime();
        JsonObject event = TestEvents.tigersEvent(title, 4);
        Accounts.signInAsAdmin();
        Activity byId = TeamScheduleTest.openLink("cynelio://event/" + event.get("id").getAsString() + "?team_id=tm-tigers");
        assertEquals(EventDetailActivity.class, byId.getClass());
        Views.await(byId, title, Duration.ofSeconds(30));

        Activity noTeam = TeamScheduleTest.openLink("cynelio://event/" + event.get("id").getAsString());
        assertEquals(MainActivity.class, Run.awaitNext(noTeam, Duration.ofSeconds(10)).getClass());
    }

    /** The RSVP tab shows the roster's answers; its send-reminders button opens the reminder, which the server records. */
    @Test
    public void rsvpTabAndReminders() {
        String title = "Reminder " + System.nanoTime();
        JsonObject event = TestEvents.tigersEvent(title, 3);
        Accounts.signInAsAdmin();
        Activity detail = TeamScheduleTest.openLink("cynelio://event/" + event.get("id").getAsString() + "?team_id=tm-tigers");
        Views.await(detail, title, Duration.ofSeconds(30));
        ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.vpEventTabs)).setCurrentItem(1);
        Run.until(() -> Views.find(detail.findViewById(R.id.vpEventTabs), android.widget.FrameLayout.class) != null
                && detail.findViewById(R.id.frameSendReminders) != null && detail.findViewById(R.id.frameSendReminders).isShown(),
                Duration.ofSeconds(20), "the send-reminders button");
        System.out.println("RSVPTAB-----\n" + Screen.text(detail));
        detail.findViewById(R.id.frameSendReminders).performClick();
        Activity reminder = Run.awaitNext(detail, Duration.ofSeconds(10));
        assertEquals(com.brareno.android.app.team.events.rsvpreminder.RsvpReminderActivity.class, reminder.getClass());
        Run.settle(Duration.ofSeconds(3));
        System.out.println("REMINDER-----\n" + Screen.text(reminder));
        reminder.findViewById(R.id.frameSendReminders).performClick();
        Run.until(() -> TestServer.get().data().find("reminders", "event_id", event.get("id").getAsString()) != null,
                Duration.ofSeconds(20), "the reminder on the server");
        System.out.println("SENT " + TestServer.get().data().find("reminders", "event_id", event.get("id").getAsString()));
    }
}
