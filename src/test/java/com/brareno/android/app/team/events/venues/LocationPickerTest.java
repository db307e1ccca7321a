/*
 * Drives the location picker end to end from three entry points: the new event form, the edit form
 * of an event at an org venue, and the new team form. Each test lets the form start the picker for
 * a result, takes that request from the form's shadow activity, launches its intent with
 * Run.start, works the picker, and then passes the picker's result code and intent back to the
 * form through receiveResult. The outcome is checked on the event stored on the test server or on
 * the form's own field. Places entries are added first so that the picker's search has something
 * to match.
 */
package com.brareno.android.app.team.events.venues;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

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
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Collections;

public class LocationPickerTest extends AppTest {

    /** New event -> location: a place found by search and named returns to the form and is saved with the event. */
    @Test
    public void pickAPlaceForANewEvent() {
        // The nanoTime suffix keeps the title unique among events already on the server, so the
        // later find by title matches this event alone.
        String title = "At the lake " + System.nanoTime();
        // An establishment-type place whose name the search text "Lakeside" matches; its name and
        // address are the values the saved event is checked against at the end.
        Places.addPlace(Place.builder().setId("place-lakeside").setName("Lakeside Field").setAddress("1 Lake Rd, Springfield, IL 62701, USA")
                .setLatLng(new LatLng(39.78, -89.65)).setTypes(Collections.singletonList(Place.Type.ESTABLISHMENT)).build());
        Accounts.signInAsAdmin();
        Activity schedule = Run.awaitNext(TeamScheduleTest.openLink("cynelio://team/tm-tigers/schedule"), Duration.ofSeconds(20));
        TeamTools.fabOption(schedule, "New event");
        // Waits for the name field and for the team's title as the first described element, so the
        // form belongs to the Tigers before any typing.
        Run.until(() -> schedule.findViewById(R.id.tilEventName) != null
                && Screen.describe(schedule).get(0).equals("[title] Tigers U12"), Duration.ofSeconds(20), "the new event form");
        ((TextInputLayout) schedule.findViewById(R.id.tilEventName)).getEditText().setText(title);
        ((TextInputLayout) schedule.findViewById(R.id.tilEventLocation)).getEditText().performClick();
        // peek leaves the request in the queue, so the next line can still take it with
        // getNextStartedActivityForResult.
        Run.until(() -> shadowOf(schedule).peekNextStartedActivityForResult() != null, Duration.ofSeconds(10), "the location picker");
        ShadowActivity.IntentForResult request = shadowOf(schedule).getNextStartedActivityForResult();
        // The shadow only records the started intent, so the picker is launched here as its own
        // activity.
        Activity picker = Run.start(request.intent);
        assertEquals(VenuesLocationHostActivity.class, picker.getClass());
        Run.until(() -> picker.findViewById(R.id.etSearch) != null, Duration.ofSeconds(10), "the search field");
        ((EditText) picker.findViewById(R.id.etSearch)).setText("Lakeside");
        View row = Views.await(picker, "Lakeside Field", Duration.ofSeconds(10));
        // Climbs from the matched text view to the list's direct child, which is the row item the
        // click goes to.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Run.settle(Duration.ofSeconds(2));
        // In the search flow, choosing a row does not finish the picker; the save action does, and
        // the wait below depends on that.
        shadowOf(picker).clickMenuItem(R.id.action_save);
        Run.until(picker::isFinishing, Duration.ofSeconds(10), "the picker to return its place");
        // Passes the picker's result back to the form as the result of the original request.
        shadowOf(schedule).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Run.settle(Duration.ofSeconds(1));
        // Saving the form sends the event, which the next wait finds by its unique title.
        shadowOf(schedule).clickMenuItem(R.id.action_ok);
        Run.until(() -> TestServer.get().data().find("events", "title", title) != null, Duration.ofSeconds(20), "the event on the server");
        JsonObject event = TestServer.get().data().find("events", "title", title);
        assertEquals("Lakeside Field", event.get("location_name").getAsString());
        assertEquals("1 Lake Rd, Springfield, IL 62701, USA", event.get("location_address").getAsString());
    }

    /** The clickable row of a list that shows text. */
    static View row(Activity activity, String text) {
        // The text must sit inside a RecyclerView, since the walk stops only at a parent of that
        // type; the returned view is the list's direct child.
        View row = Views.await(activity, text, Duration.ofSeconds(20));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Edit an event at an org venue -> location: the org's venue list, then its sub-venues; the pick is saved with the event. */
    @Test
    public void pickAVenueAndSubVenue() {
        String title = "At the park " + System.nanoTime();
        // Seeds the event with venue_id ven-1, the value the last assertion expects to survive the
        // sub-venue pick.
        JsonObject stored = com.brareno.android.app.testing.TestEvents.tigersEventData(title, 5);
        stored.addProperty("venue_id", "ven-1");
        // add returns the stored record, and its assigned id is what opens the edit form.
        String id = TestServer.get().data().add("events", stored, false).get("id").getAsString();
        Accounts.signInAsAdmin();
        Activity edit = com.brareno.android.app.team.events.crud.EventCrudTest.openEdit(id, title);
        ((TextInputLayout) edit.findViewById(R.id.tilEventLocation)).getEditText().performClick();
        Run.until(() -> shadowOf(edit).peekNextStartedActivityForResult() != null, Duration.ofSeconds(10), "the location picker");
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        Activity picker = Run.start(request.intent);
        assertEquals(VenuesLocationHostActivity.class, picker.getClass());
        // The venue tap leads on to its sub-venues; the sub-venue tap finishes the picker with no
        // save action, unlike the search flow.
        row(picker, "Springfield Park").performClick();
        row(picker, "Field 2").performClick();
        Run.until(picker::isFinishing, Duration.ofSeconds(10), "the picker to return the sub-venue");
        shadowOf(edit).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Run.settle(Duration.ofSeconds(1));
        shadowOf(edit).clickMenuItem(R.id.action_ok);
        // The seeded event has no subvenue_id, so its appearance marks the edit reaching the
        // server.
        Run.until(() -> com.brareno.android.app.testing.TestEvents.event(id).has("subvenue_id"), Duration.ofSeconds(20), "the sub-venue on the server");
        assertEquals("sub-2", com.brareno.android.app.testing.TestEvents.event(id).get("subvenue_id").getAsString());
        assertEquals("ven-1", com.brareno.android.app.testing.TestEvents.event(id).get("venue_id").getAsString());
    }

    /** New team -> location: the autocomplete picker lists only cities (Places), and the city tapped is returned to the form. */
    @Test
    public void pickACityWithAutocomplete() {
        // Two places share the prefix "Shelby": a locality and an establishment; only the locality
        // is expected in the list.
        Places.addPlace(Place.builder().setId("place-shelbyville").setName("Shelbyville").setAddress("IL, USA")
                .setLatLng(new LatLng(39.41, -88.79)).setTypes(Collections.singletonList(Place.Type.LOCALITY)).build());
        Places.addPlace(Place.builder().setId("place-shelby-gym").setName("Shelby Gym").setAddress("2 Main St, Shelbyville, IL 62565, USA")
                .setLatLng(new LatLng(39.40, -88.80)).setTypes(Collections.singletonList(Place.Type.ESTABLISHMENT)).build());
        Activity main = Accounts.signInAsAdmin();
        Run.untilShown(main, "Tigers U12", Duration.ofSeconds(20));
        main.findViewById(R.id.tvAddTeam).performClick();
        Activity teams = Run.awaitNext(main, Duration.ofSeconds(10));
        teams.findViewById(R.id.tvNewTeamCTAButton).performClick();
        Run.settle(Duration.ofSeconds(1));
        // The team form's location field starts the autocomplete picker.
        teams.findViewById(R.id.itLocationEditText).performClick();
        // Started for a result: the screens before it were too (the queue is the app's).
        java.util.concurrent.atomic.AtomicReference<ShadowActivity.IntentForResult> found = new java.util.concurrent.atomic.AtomicReference<>();
        // Drains every queued for-result request and keeps the last one aimed at the autocomplete
        // picker; requests the app queued earlier for other screens are dropped.
        Run.until(() -> {
            for (ShadowActivity.IntentForResult r; (r = shadowOf(teams).getNextStartedActivityForResult()) != null; ) {
                if (r.intent.getComponent().getClassName().endsWith(".AutocompleteLocationPickerActivity")) found.set(r);
            }
            return found.get() != null;
        }, Duration.ofSeconds(10), "the location picker");
        ShadowActivity.IntentForResult request = found.get();
        Activity picker = Run.start(request.intent);
        ((EditText) picker.findViewById(R.id.etSearch)).setText("Shelby");
        View city = row(picker, "Shelbyville");
        Run.settle(Duration.ofSeconds(1));
        // Counts adapter items rather than shown rows: one item means the establishment was left
        // out; the screen text becomes the failure message.
        assertEquals(Screen.text(picker), 1, ((RecyclerView) city.getParent()).getAdapter().getItemCount());
        city.performClick();
        Run.until(picker::isFinishing, Duration.ofSeconds(10), "the picker to return the city");
        shadowOf(teams).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Run.settle(Duration.ofSeconds(1));
        // The field joins the city's name and address with a comma and space: "Shelbyville" and
        // "IL, USA" give "Shelbyville, IL, USA".
        assertEquals("Shelbyville, IL, USA", ((EditText) teams.findViewById(R.id.itLocationEditText)).getText().toString());
    }
}
