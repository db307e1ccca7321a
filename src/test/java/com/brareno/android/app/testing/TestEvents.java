package com.brareno.android.app.testing;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

/** Events of the seed's Tigers team (Ngin, Alex is its admin) stored on the stand-in server for one test. */
public final class TestEvents {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    private TestEvents() {
    }

    /** Stores a Tigers practice that starts in the given days at 15:00 UTC, lasting an hour, with
     * Alex's invitation awaiting an answer; returns it. */
    public static JsonObject tigersEvent(String title, int inDays) {
        return TestServer.get().data().add("events", tigersEventData(title, inDays), false);
    }

    /** The same Tigers practice, not stored yet. */
    public static JsonObject tigersEventData(String title, int inDays) {
        ZonedDateTime start = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS).plusDays(inDays).withHour(15);
        JsonObject e = new JsonObject();
        String id = "ev-test-" + System.nanoTime();
        e.addProperty("id", id);
        e.addProperty("originator_id", id);
        e.addProperty("originator_system", "TeamService");
        e.addProperty("originator_type", "event");
        e.addProperty("event_type", "event");
        e.addProperty("type", "event");
        e.addProperty("title", title);
        e.addProperty("status", "scheduled");
        e.addProperty("sport_key", "soccer");
        e.addProperty("start_date_time", ISO.format(start));
        e.addProperty("end_date_time", ISO.format(start.plusHours(1)));
        e.addProperty("initial_start_date_time", ISO.format(start));
        e.addProperty("local_timezone", "America/Chicago");
        e.addProperty("location_name", "Springfield Park");
        e.addProperty("allow_rsvp", true);
        JsonObject team = new JsonObject();
        team.addProperty("id", "tm-tigers");
        team.addProperty("type", "team");
        team.addProperty("system", "Ngin");
        team.addProperty("name", "Tigers U12");
        JsonArray principals = new JsonArray();
        principals.add(team);
        e.add("principals", principals);
        JsonArray attendees = new JsonArray();
        JsonObject alex = new JsonObject();
        alex.addProperty("id", id + "_tm-tigers_11");
        alex.addProperty("event_id", id);
        alex.addProperty("persona_id", "11");
        alex.addProperty("principal_id", "tm-tigers");
        alex.addProperty("principal_type", "team");
        alex.addProperty("principal_system", "Ngin");
        alex.addProperty("response", "awaiting");
        attendees.add(alex);
        e.add("event_attendees", attendees);
        e.addProperty("created_at", ISO.format(start.minusDays(10)));
        e.addProperty("updated_at", ISO.format(start.minusDays(10)));
        return e;
    }

    /** The response of the persona to the event, as the server holds it now. */
    public static String response(String eventId, String personaId) {
        for (com.google.gson.JsonElement a : event(eventId).getAsJsonArray("event_attendees")) {
            JsonObject o = a.getAsJsonObject();
            if (personaId.equals(o.get("persona_id").getAsString())) {
                return o.get("response").getAsString();
            }
        }
        return null;
    }

    /** The stored event with this id, as the server holds it now. */
    public static JsonObject event(String id) {
        return TestServer.get().data().find("events", "id", id);
    }
}
