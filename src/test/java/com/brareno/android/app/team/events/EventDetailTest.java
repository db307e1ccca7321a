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
import com.brareno.android.app.testing.Dialogs;
import com.brareno.android.app.testing.Run;
import com.brareno.android.app.testing.Screen;
import com.brareno.android.app.testing.Taps;
import com.brareno.android.app.testing.TestEvents;
import com.brareno.android.app.testing.TestServer;
import com.brareno.android.app.testing.Views;
import com.brareno.android.schedule.rsvp.views.RSVPDonutChartView;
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
        // The title is found in the schedule list and the click goes to its enclosing CardView,
        // the view that opens the detail.
        Views.up(Views.awaitInList(main, title, Duration.ofSeconds(30)), CardView.class).performClick();
        Activity detail = Run.awaitNext(main, Duration.ofSeconds(20));
        assertEquals(EventDetailActivity.class, detail.getClass());
        Views.await(detail, title, Duration.ofSeconds(30));
        View row = Views.find(detail.findViewById(R.id.rsvpContainer), RsvpRowView.class);
        // rcvMaybe in the first RsvpRowView of rsvpContainer answers maybe, which the server must
        // store for persona "11".
        row.findViewById(R.id.rcvMaybe).performClick();
        Run.until(() -> "maybe".equals(TestEvents.response(event.get("id").getAsString(), "11")), Duration.ofSeconds(20), "the RSVP on the server");

        // Share: the event's title, time and place go to the system's share sheet.
        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(detail).getNextStartedActivity();
        // Unwraps a chooser if the share intent is wrapped in EXTRA_INTENT; otherwise the started
        // intent is the share itself.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT) != null ? share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        assertTrue(String.valueOf(shared.getExtras()), String.valueOf(shared.getExtras()).contains("Springfield Park"));

        // The location opens in a maps app; without one the screen says it cannot.
        android.widget.EditText location = ((com.google.android.material.textfield.TextInputLayout) detail.findViewById(R.id.tilEventLocation)).getEditText();
        location.performClick();
        Run.settle(Duration.ofSeconds(1));
        // With no app resolving the geo intent, the screen must show the "Could not open maps"
        // message.
        assertTrue(Screen.text(detail), Screen.text(detail).contains("Could not open maps"));
        Intent geo = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:0,0?q=x"));
        android.content.pm.ResolveInfo maps = new android.content.pm.ResolveInfo();
        maps.activityInfo = new android.content.pm.ActivityInfo();
        maps.activityInfo.packageName = "com.example.maps";
        maps.activityInfo.name = "com.example.maps.MapActivity";
        // The handler is registered for the exact geo URI the screen builds, with the location
        // URI-encoded, so the second click finds it and starts the intent; a different query
        // string would not match.
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:0,0?q=" + android.net.Uri.encode("Springfield Park"))), maps);
        location.performClick();
        Run.settle(Duration.ofSeconds(1));
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals("geo", opened.getData().getScheme());
        // getSchemeSpecificPart is decoded, so the check sees the plain location name.
        assertTrue(opened.getDataString(), opened.getData().getSchemeSpecificPart().contains("Springfield Park"));
    }

    /** A note typed in the RSVP note dialog when the screen is rebuilt (as on rotation) is still saved by its button. */
    @Test
    public void anRsvpNoteTypedBeforeTheScreenIsRebuiltIsSaved() {
        String title = "RSVP note " + System.nanoTime();
        String id = TestEvents.tigersEvent(title, 2).get("id").getAsString();
        Accounts.signInAsAdmin();
        Activity detail = TeamScheduleTest.openLink("cynelio://event/" + id + "?team_id=tm-tigers");
        Views.await(detail, title, Duration.ofSeconds(30));
        Views.find(detail.findViewById(R.id.rsvpContainer), RsvpRowView.class).findViewById(R.id.ivVertEllipse).performClick();
        Run.settle(Duration.ofSeconds(1));
        // The ellipsis opens a bottom sheet whose "Add note" entry shows the note dialog used
        // below.
        Taps.inDialog((androidx.fragment.app.FragmentActivity) detail, "BottomSheetDialog", "Add note");
        ((android.widget.EditText) Dialogs.latest().findViewById(R.id.et_rsvp_note)).setText("Bringing the cones");
        // recreate destroys and rebuilds the activity as rotation does; the test expects the note
        // typed before it to be what the positive button then saves.
        detail.recreate();
        Run.settle(Duration.ofSeconds(2));
        Dialogs.press(android.content.DialogInterface.BUTTON_POSITIVE);
        // The note may sit anywhere in the event's server record, so its whole text is searched.
        Run.until(() -> TestEvents.event(id).toString().contains("Bringing the cones"), Duration.ofSeconds(20), "the note on the server");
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

        // A game link with type=game for the seeded game ev-g1; the opponent's name is expected on
        // screen.
        Activity game = TeamScheduleTest.openLink("cynelio://game/ev-g1?team_id=tm-tigers&type=game");
        try {
            Run.until(() -> Screen.text(game).contains("Eagles U12"), Duration.ofSeconds(30), "the linked game");
        } catch (AssertionError e) {
            // On timeout the page's text is appended to the failure message, to show what was on
            // screen instead.
            throw new AssertionError(e.getMessage() + "\n" + Screen.text(game));
        }

        Activity noTeam = TeamScheduleTest.openLink("cynelio://event/" + event.get("id").getAsString());
        // Without team_id the link must forward to MainActivity, read as the next activity
        // started.
        assertEquals(MainActivity.class, Run.awaitNext(noTeam, Duration.ofSeconds(10)).getClass());
    }

    /** Send reminders on the event's RSVP tab (players): sending records the reminder on the server. */
    @Test
    public void sendRsvpReminders() {
        String title = "Reminder " + System.nanoTime();
        JsonObject event = TestEvents.tigersEvent(title, 3);
        String id = event.get("id").getAsString();
        Activity detail = rsvpTab(title, id);
        View send = Views.find(detail.findViewById(R.id.rvRsvpList), RSVPDonutChartView.class);
        ((View) send.getParent()).findViewById(R.id.frameSendReminders).performClick();
        Activity reminder = Run.awaitNext(detail, Duration.ofSeconds(10));
        try {
            Run.until(() -> Screen.text(reminder).contains("Send to"), Duration.ofSeconds(20), "the reminder screen");
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "\n" + Screen.text(reminder));
        }
        // The reminder screen has its own frameSendReminders button, which sends the reminder.
        reminder.findViewById(R.id.frameSendReminders).performClick();
        Run.until(() -> TestServer.get().data().find("reminders", "event_id", id) != null, Duration.ofSeconds(20), "the reminder on the server");
        JsonObject sent = TestServer.get().data().find("reminders", "event_id", id);
        assertEquals("tm-tigers", sent.get("team_id").getAsString());
        // The players who have not answered: Riley, Sam and Morgan (and any added since), not the staff member Alex.
        String ids = sent.get("persona_ids").toString();
        assertTrue(ids, ids.startsWith("[\"13\",\"14\",\"16\"") && !ids.contains("\"11\""));
    }

    /** Signs the admin in and opens the RSVPs tab of the Tigers event through its link. */
    private static Activity rsvpTab(String title, String eventId) {
        Accounts.signInAsAdmin();
        Activity detail = TeamScheduleTest.openLink("cynelio://event/" + eventId + "?team_id=tm-tigers");
        Views.await(detail, title, Duration.ofSeconds(30));
        ((com.google.android.material.tabs.TabLayout) detail.findViewById(R.id.tl_toolbar)).getTabAt(1).view.performClick();
        Views.awaitInList(detail, "Sam Player", Duration.ofSeconds(30));
        return detail;
    }

    /** On the RSVPs tab an admin answers for a player: the server stores it; the counts and the donut show it. */
    @Test
    public void adminSetsAMembersRsvpOnTheRsvpTab() {
        String title = "RSVP tab " + System.nanoTime();
        String id = TestEvents.tigersEvent(title, 3).get("id").getAsString();
        Activity detail = rsvpTab(title, id);
        java.util.List<String> screen = Screen.describe(detail);
        // Described entries show check state: Players is expected selected by default, with All
        // and Staff not.
        assertTrue(screen.toString(), screen.containsAll(java.util.List.of("[ ] All", "[x] Players", "[ ] Staff", "[button] Add members")));

        Views.up(Views.withText(detail, "Sam Player"), RsvpRowView.class).findViewById(R.id.rcvGoing).performClick();
        // Sam Player's answer is expected to be stored for persona "14".
        Run.until(() -> "yes".equals(TestEvents.response(id, "14")), Duration.ofSeconds(20), "the RSVP on the server");
        // JsonElement toString keeps the quotes of string values, hence the quoted literals; the
        // count is read live, so players added by other tests are included.
        long players = TestServer.get().data().list("roster_personas").stream().filter(p -> "\"ro-tigers\"".equals(String.valueOf(p.get("roster_id")))
                && "\"player\"".equals(String.valueOf(p.get("roster_role")))).count();
        Run.untilShown(detail, "1 going", Duration.ofSeconds(20));
        // One player answered, so players - 1 have no response; with 8 players that is "7 no
        // response".
        assertTrue(Screen.text(detail).contains((players - 1) + " no response"));
        // The donut: going 1 of the players, in the centre and as its arcs (track, not going, maybe, going; cumulative).
        RSVPDonutChartView donut = Views.find(detail.findViewById(R.id.rvRsvpList), RSVPDonutChartView.class);
        Run.settle(Duration.ofSeconds(1));
        assertEquals("[1, Going]", Screen.describe(donut).toString());
        // The going share in percent: with 8 players 100.0 / 8 = 12.5 rounds to 13, giving "100%,
        // 13%, 13%, 13%", since with no not-going or maybe answers every cumulative arc equals the
        // going share.
        long going = Math.round(100.0 / players);
        assertEquals("100%, " + going + "%, " + going + "%, " + going + "%", donut.getChildAt(0).getContentDescription().toString());
    }

    /** Add members on the RSVPs tab -> Add player: the roster's new-player form, whose save stores the player. */
    @Test
    public void addAPlayerFromTheRsvpTab() {
        String title = "Add member " + System.nanoTime();
        String id = TestEvents.tigersEvent(title, 3).get("id").getAsString();
        Activity detail = rsvpTab(title, id);
        detail.findViewById(R.id.btnAddMembers).performClick();
        Run.settle(Duration.ofSeconds(1));
        // The menu pops up in a window of its own: tap its "Add player" row.
        android.widget.TextView item = null;
        // The popup is a window outside the activity, so WindowManagerGlobal's mViews list is read
        // by reflection to reach it.
        Object windows = org.robolectric.util.ReflectionHelpers.callStaticMethod(
                org.robolectric.util.ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        for (View window : org.robolectric.util.ReflectionHelpers.<java.util.List<View>>getField(windows, "mViews")) {
            // Every window is checked and the last one holding "Add player" wins; item stays null
            // if none does.
            item = Views.withText(window, "Add player") != null ? Views.withText(window, "Add player") : item;
        }
        android.widget.AdapterView<?> menu = Views.up(item, android.widget.AdapterView.class);
        // The item's AdapterView ancestor performs the click at the item's position, as a tap on
        // that row would.
        menu.performItemClick(item, menu.getPositionForView(item), 0);
        Activity roster = Run.awaitNext(detail, Duration.ofSeconds(10));
        Run.until(() -> roster.findViewById(R.id.etPlayerFirstName) != null, Duration.ofSeconds(20), "the new player form");
        Run.untilShown(roster, "New player", Duration.ofSeconds(20));
        String last = "Rsvp" + System.nanoTime();
        ((android.widget.EditText) roster.findViewById(R.id.etPlayerFirstName)).setText("Avery");
        ((android.widget.EditText) roster.findViewById(R.id.etPlayerLastName)).setText(last);
        ((android.widget.EditText) roster.findViewById(R.id.etPlayerEmail)).setText(last + "@example.com");
        shadowOf(roster).clickMenuItem(R.id.action_save);
        // The failure message is built when Run.until is called, right after save, so it shows the
        // screen at that moment rather than at timeout.
        Run.until(() -> TestServer.get().data().find("roster_personas", "name", "Avery " + last) != null, Duration.ofSeconds(20),
                "the new player on the server:\n" + Screen.text(roster));
    }
}
