// Stand-in for the app's REST server: v3 calendar (mine, team), events, games and quick scores,
// event series with their occurrences, RSVPs and reminders, events by originator, and the NGIN
// views of the same events (/event_fetcher as Event2, /games).
package com.brareno.android.stub.server;

import static com.brareno.android.stub.server.Store.*;
import static com.brareno.android.stub.server.Routes.CLIENT;
import static com.brareno.android.stub.server.Routes.USER;
import static com.brareno.android.stub.server.Routes.fields;
import static com.brareno.android.stub.server.Routes.need;
import static com.brareno.android.stub.server.Routes.page;
import static com.brareno.android.stub.server.Routes.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Serves calendar endpoints over a shared in-memory Store: register binds each route to a handler
 * that reads and changes the store's events, event_series, teams, games, tasks and reminders
 * collections. Event and series writes first pass requireAdmin and then prepare, which copies the
 * request body onto an event and fills in defaults such as the principal team, end time, status
 * and game side names. A PUT on an event also passes its game scores and status to the linked NGIN
 * game. Series routes store a series record and expand its recur_info day by day into stored
 * occurrences, stopping at 200, or after ninety days when no end is given. The reply names a task
 * that is sent to the store's listener as queued and then as completed before the handler returns.
 * The NGIN routes store nothing: event2 and gameView build views from stored events and games, and
 * the right to score a game comes from the team admin checks.
 */
final class EventRoutes {
    private EventRoutes() {}

    private static final String[] EVENT_LOCAL = {"id", "eventSeries", "realmUpdatedAt", "event_attendees", "created_at", "updated_at"};

    static void register(Routes rt) {
        Store s = rt.s;

        rt.on("GET", "v3/calendar/mine", USER, r -> {
            Set<String> teams = new LinkedHashSet<>();
            boolean favorites = "true".equals(r.q("include_favorites"));
            for (JsonObject t : s.col("teams")) {
                if (rt.isMember(t, r.user) || favorites && rt.isFavorite(t, r.user)) teams.add(str(t, "id"));
            }
            return page(r, calendar(rt, r, teams));
        });

        rt.on("GET", "v3/calendar/team/{tid}", CLIENT, r -> {
            need(s.first("teams", "id", r.p("tid")), "Team");
            return page(r, calendar(rt, r, Set.of(r.p("tid"))));
        });

        rt.on("POST", "v3/calendar/team/{tid}/event", USER, r -> {
            JsonObject team = rt.requireAdmin(s.first("teams", "id", r.p("tid")), r);
            JsonObject e = prepare(rt, team, r.body, new JsonObject());
            e.addProperty("created_at", now());
            return result(s.insert("events", e, false));
        });

        rt.on("GET", "v3/calendar/team/{tid}/event/{eid}", CLIENT, r -> result(teamEvent(rt, r)));

        rt.on("PUT", "v3/calendar/team/{tid}/event/{eid}", USER, r -> {
            JsonObject team = rt.requireAdmin(s.first("teams", "id", r.p("tid")), r);
            JsonObject e = teamEvent(rt, r);
            prepare(rt, team, r.body, e);
            syncNginGame(rt, e);
            return result(e);
        });

        rt.on("DELETE", "v3/calendar/team/{tid}/event/{eid}", USER, r -> {
            rt.requireAdmin(s.first("teams", "id", r.p("tid")), r);
            s.remove("events", teamEvent(rt, r));
            return Routes.deleted(r.p("eid"));
        });

        rt.on("POST", "v3/calendar/team/{tid}/event_series", USER, r -> {
            JsonObject team = rt.requireAdmin(s.first("teams", "id", r.p("tid")), r);
            JsonObject template = prepare(rt, team, r.body, new JsonObject());
            JsonObject recur = obj(template, "recur_info");
            if (recur == null) throw Http.bad("Recur info can't be blank");
            JsonObject series = s.insert("event_series", fields("team_id", r.p("tid"), "recur_info", recur.deepCopy(),
                    "start_date_time", str(recur, "start_date_time").isEmpty() ? str(template, "start_date_time") : str(recur, "start_date_time"),
                    "end_date_time", str(recur, "end_date_time")), false);
            String sid = str(series, "id");
            String convert = str(r.body, "id");
            if (!convert.isEmpty()) s.removeIf("events", x -> eq(x, "id", convert));
            expand(rt, template, sid, null);
            return result(queued(rt, series, true));
        });

        rt.on("GET", "v3/calendar/team/{tid}/event_series/{sid}", CLIENT, r ->
                result(seriesView(rt, series(rt, r), "1".equals(r.q("show_events")), null)));

        rt.on("PUT", "v3/calendar/team/{tid}/event_series/{sid}", USER, r -> {
            JsonObject team = rt.requireAdmin(s.first("teams", "id", r.p("tid")), r);
            JsonObject series = series(rt, r);
            String sid = str(series, "id");
            ZonedDateTime from = fromEvent(rt, r);
            JsonObject template = prepare(rt, team, r.body, new JsonObject());
            JsonObject recur = obj(template, "recur_info");
            // Occurrences from the chosen one on are made again from the new data.
            s.removeIf("events", e -> eq(e, "event_series_id", sid) && !start(e).isBefore(from));
            if (recur != null) series.add("recur_info", recur.deepCopy());
            else template.add("recur_info", obj(series, "recur_info").deepCopy());
            expand(rt, template, sid, from);
            return result(queued(rt, series, "1".equals(r.q("show_events"))));
        });

        rt.on("DELETE", "v3/calendar/team/{tid}/event_series/{sid}", USER, r -> {
            rt.requireAdmin(s.first("teams", "id", r.p("tid")), r);
            JsonObject series = series(rt, r);
            String sid = str(series, "id");
            ZonedDateTime from = r.q("event_id") == null ? null : fromEvent(rt, r);
            s.removeIf("events", e -> eq(e, "event_series_id", sid) && (from == null || !start(e).isBefore(from)));
            if (s.where("events", e -> eq(e, "event_series_id", sid)).isEmpty()) s.remove("event_series", series);
            return Routes.deleted(sid);
        });

        rt.on("GET", "v3/events", CLIENT, r -> page(r, s.where("events", e ->
                (r.q("originator_id") == null || eq(e, "originator_id", r.q("originator_id")) || str(e, "originator_id").startsWith(r.q("originator_id") + "_"))
                        && (r.q("originator_system") == null || eq(e, "originator_system", r.q("originator_system"))))));

        // An RSVP of one persona for one team of an event: {event_id, team_id, persona_id, response, note}.
        rt.on("POST", "v3/rsvp", USER, r -> {
            JsonObject in = r.body;
            JsonObject e = need(s.first("events", "id", str(in, "event_id")), "Event");
            String teamId = str(in, "team_id").isEmpty() ? str(in, "principal_id") : str(in, "team_id");
            if (teamId.isEmpty()) teamId = str(arr(e, "principals").size() > 0 ? arr(e, "principals").get(0).getAsJsonObject() : null, "id");
            JsonObject team = need(s.first("teams", "id", teamId), "Team");
            String pid = str(in, "persona_id");
            boolean rostered = false;
            for (JsonObject rp : rt.rosterPersonasOfTeam(teamId)) if (pid.equals(Routes.rpPersonaId(rp))) rostered = true;
            if (!rostered) throw Http.bad("Persona is not on the team's roster");
            if (!rt.personaIds(r.user).contains(pid) && !rt.isAdmin(team, r.user)) throw new Http.Fail(403, "Not allowed");
            String response = str(in, "response").isEmpty() ? str(in, "rsvp_response") : str(in, "response");
            if (!List.of("yes", "no", "maybe", "pending", "awaiting").contains(response)) throw Http.bad("Response is not included in the list");
            String id = str(e, "id") + "_" + teamId + "_" + pid;
            JsonArray attendees = arr(e, "event_attendees");
            JsonObject a = null;
            for (JsonElement x : attendees) if (eq(x.getAsJsonObject(), "id", id)) a = x.getAsJsonObject();
            if (a == null) {
                a = fields("id", id, "event_id", str(e, "id"), "persona_id", pid, "principal_id", teamId,
                        "principal_system", str(team, "originator_system"), "principal_type", "team");
                attendees.add(a);
                e.add("event_attendees", attendees);
            }
            a.addProperty("response", response);
            if (in.has("note")) a.addProperty("note", str(in, "note"));
            a.addProperty("responded_at", now());
            return result(a);
        });

        rt.on("POST", "v3/rsvp/remind", USER, r -> {
            JsonObject e = need(s.first("events", "id", str(r.body, "event_id")), "Event");
            String teamId = str(r.body, "team_id");
            rt.requireAdmin(s.first("teams", "id", teamId), r);
            List<String> wanted = new ArrayList<>();
            for (JsonElement x : arr(r.body, "rsvp_response")) wanted.add(x.getAsString());
            JsonArray personas = new JsonArray();
            for (JsonObject rp : rt.rosterPersonasOfTeam(teamId)) {
                String role = str(r.body, "roster_role");
                if (!role.isEmpty() && !role.equals(str(rp, "roster_role"))) continue;
                String resp = "no_response";
                for (JsonElement x : arr(e, "event_attendees")) {
                    JsonObject a = x.getAsJsonObject();
                    // The app counts any answer but yes, no and maybe (e.g. awaiting, pending) as no response.
                    if (eq(a, "persona_id", Routes.rpPersonaId(rp)) && eq(a, "principal_id", teamId)
                            && Arrays.asList("yes", "no", "maybe").contains(str(a, "response"))) resp = str(a, "response");
                }
                if (wanted.isEmpty() || wanted.contains(resp)) personas.add(Routes.rpPersonaId(rp));
            }
            return result(s.insert("reminders", fields("event_id", str(e, "id"), "team_id", teamId,
                    "persona_ids", personas, "sent_by_user_id", r.userId(), "sent_at", now()), true));
        });

        // ------------------------------------------------------------ NGIN views

        rt.on("GET", "event_fetcher", CLIENT, r -> {
            Set<String> teams = new LinkedHashSet<>();
            if (r.q("team_id") != null) teams.add(r.q("team_id"));
            for (String ti : r.qs("team_instance_ids")) {
                JsonObject n = rt.nginTeamByInstance(ti);
                if (n != null) teams.add(str(n, "id"));
            }
            ZonedDateTime from = time(r.q("date_time"));
            int range = r.qi("range", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : byStart(s.where("events", x -> "Ngin".equals(str(x, "originator_system"))))) {
                JsonObject v = event2(rt, r, e);
                if (r.q("event_id") != null && !eq(v, "id", r.q("event_id"))) continue;
                if ("true".equals(r.q("games_only")) && !"game".equals(str(e, "event_type"))) continue;
                if (!teams.isEmpty()) {
                    boolean any = false;
                    for (JsonElement t : arr(v, "teams")) if (teams.contains(str(t.getAsJsonObject(), "id"))) any = true;
                    if (!any) continue;
                }
                if (from != null && range > 0) {
                    ZonedDateTime st = start(e);
                    if (st.isBefore(from) || !st.isBefore(from.plusDays(range))) continue;
                }
                out.add(v);
            }
            return page(r, out);
        });

        rt.on("GET", "games/{id}", CLIENT, r -> result(gameView(rt, r, need(s.first("games", "id", r.p("id")), "Game"))));

        rt.on("GET", "games", CLIENT, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : s.col("games")) {
                String t = r.q("team_id");
                if (t == null || eq(obj(g, "team_1"), "id", t) || eq(obj(g, "team_2"), "id", t)) out.add(gameView(rt, r, g));
            }
            return page(r, out);
        });
    }

    // ---------------------------------------------------------------- events

    static ZonedDateTime start(JsonObject e) {
        ZonedDateTime t = time(str(e, "start_date_time"));
        return t == null ? ZonedDateTime.of(1970, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC) : t;
    }

    static List<JsonObject> byStart(List<JsonObject> l) {
        l.sort((a, b) -> start(a).compareTo(start(b)));
        return l;
    }

    static boolean forTeam(JsonObject e, Collection<String> teams) {
        for (JsonElement p : arr(e, "principals")) if (teams.contains(str(p.getAsJsonObject(), "id"))) return true;
        return false;
    }

    /** Events of the teams; date_time with past=true gives those before it, latest first. */
    static List<JsonObject> calendar(Routes rt, Http.Req r, Collection<String> teams) {
        ZonedDateTime at = time(r.q("date_time"));
        boolean past = "true".equals(r.q("past"));
        boolean games = "true".equals(r.q("games_only"));
        List<JsonObject> out = byStart(rt.s.where("events", e -> forTeam(e, teams)
                && (!games || "game".equals(str(e, "event_type")))
                && (at == null || (past ? start(e).isBefore(at) : !start(e).isBefore(at.truncatedTo(java.time.temporal.ChronoUnit.DAYS))))));
        if (past) java.util.Collections.reverse(out);
        return out;
    }

    static JsonObject teamEvent(Routes rt, Http.Req r) {
        JsonObject e = need(rt.s.first("events", "id", r.p("eid")), "Event");
        if (!forTeam(e, Set.of(r.p("tid")))) throw Http.notFound("Event");
        return e;
    }

    /** Applies an app body (Event, EventNotRealm or the game JSON) to e and fills what it lacks. */
    static JsonObject prepare(Routes rt, JsonObject team, JsonObject in, JsonObject e) {
        JsonObject body = in.deepCopy();
        for (String k : EVENT_LOCAL) body.remove(k);
        JsonObject game = obj(body, "game_details");
        body.remove("game_details");
        merge(e, body);
        if (str(e, "event_type").isEmpty()) e.addProperty("event_type", str(e, "type").isEmpty() ? "event" : str(e, "type"));
        if (str(e, "type").isEmpty()) e.addProperty("type", str(e, "event_type"));
        JsonArray principals = arr(e, "principals");
        if (principals.size() == 0) principals.add(new JsonObject());
        JsonObject p0 = principals.get(0).getAsJsonObject();
        if (str(p0, "id").isEmpty()) {
            p0.addProperty("id", str(team, "id"));
            p0.addProperty("type", "team");
            p0.addProperty("system", str(team, "originator_system"));
            p0.addProperty("principal_originator_id", str(team, "originator_id"));
            p0.addProperty("principal_originator_type", str(team, "originator_type"));
            p0.addProperty("principal_originator_system", str(team, "originator_system"));
        }
        if (str(p0, "name").isEmpty()) p0.addProperty("name", str(team, "name"));
        e.add("principals", principals);
        if (str(e, "start_date_time").isEmpty()) throw Http.bad("Start date time can't be blank");
        if (str(e, "end_date_time").isEmpty()) e.addProperty("end_date_time", str(e, "start_date_time"));
        if (str(e, "initial_start_date_time").isEmpty()) e.addProperty("initial_start_date_time", str(e, "start_date_time"));
        if (!e.has("allow_rsvp")) e.addProperty("allow_rsvp", true);
        if (!e.has("event_attendees")) e.add("event_attendees", new JsonArray());
        if (str(e, "sport_key").isEmpty()) e.addProperty("sport_key", str(team, "sport"));
        if (str(e, "originator_system").isEmpty()) e.addProperty("originator_system", "TeamService");
        if (str(e, "status").isEmpty()) e.addProperty("status", "scheduled");
        if (game != null) {
            JsonObject g = obj(e, "game_details");
            if (g == null) {
                g = new JsonObject();
                e.add("game_details", g);
            }
            for (String side : new String[]{"team_1", "team_2"}) {
                JsonObject inSide = obj(game, side);
                if (inSide == null) continue;
                JsonObject t = obj(g, side);
                if (t == null || inSide.has("id") && !eq(t, "id", str(inSide, "id"))) {
                    t = new JsonObject();
                    g.add(side, t);
                }
                merge(t, inSide);
                if (inSide.has("id")) t.addProperty("id", str(inSide, "id"));
                fillGameTeam(rt, team, t);
            }
            for (String k : new String[]{"status", "score_allowed", "originator_id", "originator_system", "originator_type"}) {
                if (game.has(k)) g.add(k, game.get(k).deepCopy());
            }
            if (!g.has("score_allowed")) g.addProperty("score_allowed", !"Ngin".equals(str(team, "originator_system")));
            if (str(g, "status").isEmpty()) g.addProperty("status", "scheduled");
            if (str(e, "title").isEmpty()) {
                e.addProperty("title", str(obj(g, "team_1"), "name") + " vs " + str(obj(g, "team_2"), "name"));
            }
        }
        e.addProperty("updated_at", now());
        return e;
    }

    private static void fillGameTeam(Routes rt, JsonObject team, JsonObject t) {
        String id = str(t, "id");
        if (id.isEmpty()) {
            if (str(t, "name").isEmpty()) t.addProperty("name", "TBD");
            return;
        }
        JsonObject named = rt.s.first("teams", "id", id);
        if (named == null) named = rt.s.first("opponents", "id", id);
        if (named != null) {
            t.addProperty("name", str(named, "name"));
            if (!str(named, "primary_color").isEmpty()) t.addProperty("primary_color", str(named, "primary_color"));
            if (!str(named, "originator_id").isEmpty()) t.addProperty("originator_id", str(named, "originator_id"));
        }
    }

    /** A score saved on a v3 game also goes to the NGIN game it stands for. */
    static void syncNginGame(Routes rt, JsonObject e) {
        JsonObject gd = obj(e, "game_details");
        JsonObject game = gd == null ? null : rt.s.first("games", "id", str(gd, "originator_id"));
        if (game == null) return;
        for (String side : new String[]{"team_1", "team_2"}) {
            JsonObject v3 = obj(gd, side);
            if (v3 == null || str(v3, "score").isEmpty()) continue;
            String nid = attr(rt.s.first("teams", "id", str(v3, "id")), "extended_attributes", "ngin_team_id");
            for (String gs : new String[]{"team_1", "team_2"}) {
                JsonObject gt = obj(game, gs);
                if (gt != null && (eq(gt, "id", nid) || eq(gt, "id", str(v3, "originator_id")))) {
                    try {
                        gt.addProperty("score", Double.parseDouble(str(v3, "score")));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        if (!str(gd, "status").isEmpty()) game.addProperty("status", str(gd, "status"));
    }

    // ---------------------------------------------------------------- series

    static JsonObject series(Routes rt, Http.Req r) {
        JsonObject se = need(rt.s.first("event_series", "id", r.p("sid")), "Event series");
        if (!eq(se, "team_id", r.p("tid"))) throw Http.notFound("Event series");
        return se;
    }

    static ZonedDateTime fromEvent(Routes rt, Http.Req r) {
        JsonObject e = rt.s.first("events", "id", r.q("event_id"));
        return e == null ? ZonedDateTime.of(1970, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC) : start(e);
    }

    /**
     * The series change runs at once here, but as the backend's task: the reply (the series view)
     * names the task while it is queued, then the task (FirestoreTask's fields; its id is the
     * series') is completed. Each state goes to the store's task listener (the backend's Firestore).
     */
    static JsonObject queued(Routes rt, JsonObject series, boolean events) {
        String id = UUID.randomUUID().toString();
        long at = Routes.nowSeconds();
        JsonObject task = rt.s.insert("tasks", fields("id", str(series, "id"), "taskId", id, "team_id", str(series, "team_id"),
                "type", "event_series", "status", "queued", "created_at", at, "updated_at", at, "expire_at", at + 86400), false);
        rt.s.told(task);
        series.addProperty("task_id", id);
        series.addProperty("series_status", "queued");
        JsonObject reply = seriesView(rt, series, events, id);
        task.addProperty("status", "completed");
        series.addProperty("series_status", "completed");
        rt.s.told(task);
        return reply;
    }

    static JsonObject seriesView(Routes rt, JsonObject series, boolean events, String taskId) {
        JsonObject o = series.deepCopy();
        if (taskId != null) o.addProperty("task_id", taskId);
        List<JsonObject> list = byStart(rt.s.where("events", e -> eq(e, "event_series_id", str(series, "id"))));
        if (!list.isEmpty()) {
            o.addProperty("start_date_time", str(list.get(0), "start_date_time"));
            o.addProperty("end_date_time", str(list.get(list.size() - 1), "end_date_time"));
        }
        if (events) {
            JsonArray a = new JsonArray();
            for (JsonObject e : list) {
                a.add(fields("id", str(e, "id"), "event_series_id", str(series, "id"), "title", str(e, "title"),
                        "start_date_time", str(e, "start_date_time"), "end_date_time", str(e, "end_date_time")));
            }
            o.add("event_list", a);
        }
        return o;
    }

    /** Stores the occurrences of template's recur_info (daily, weekly on days, monthly), from on. */
    static void expand(Routes rt, JsonObject template, String seriesId, ZonedDateTime from) {
        JsonObject recur = obj(template, "recur_info");
        ZoneId zone;
        try {
            zone = ZoneId.of(str(template, "local_timezone"));
        } catch (RuntimeException e) {
            zone = ZoneOffset.UTC;
        }
        ZonedDateTime first = start(template).withZoneSameInstant(zone);
        ZonedDateTime endT = time(str(template, "end_date_time"));
        Duration length = endT == null ? Duration.ZERO : Duration.between(start(template), endT);
        if (length.isNegative() || length.isZero() && num(recur, "duration_min") > 0) length = Duration.ofMinutes(num(recur, "duration_min"));
        ZonedDateTime rs = time(str(recur, "start_date_time"));
        ZonedDateTime re = time(str(recur, "end_date_time"));
        LocalDate day = rs == null ? first.toLocalDate() : rs.withZoneSameInstant(zone).toLocalDate();
        LocalDate last = re == null ? day.plusDays(90) : re.withZoneSameInstant(zone).toLocalDate();
        String freq = str(recur, "frequency");
        int interval = (int) Math.max(1, num(recur, "interval"));
        JsonObject days = obj(recur, "day");
        Set<DayOfWeek> weekdays = new LinkedHashSet<>();
        for (DayOfWeek d : DayOfWeek.values()) if (bool(days, d.name().toLowerCase())) weekdays.add(d);
        if (weekdays.isEmpty()) weekdays.add(first.getDayOfWeek());
        int monthDay = (int) num(recur, "month_day");
        LocalDate weekStart = day.minusDays(day.getDayOfWeek().getValue() % 7);
        int made = 0;
        for (LocalDate d = day; !d.isAfter(last) && made < 200; d = d.plusDays(1)) {
            boolean on;
            switch (freq) {
                case "daily":
                    on = java.time.temporal.ChronoUnit.DAYS.between(day, d) % interval == 0;
                    break;
                case "monthly":
                    long months = java.time.temporal.ChronoUnit.MONTHS.between(day.withDayOfMonth(1), d.withDayOfMonth(1));
                    on = months % interval == 0 && d.getDayOfMonth() == (monthDay > 0 ? monthDay : first.getDayOfMonth());
                    break;
                default:
                    long weeks = java.time.temporal.ChronoUnit.WEEKS.between(weekStart, d);
                    on = weeks % interval == 0 && weekdays.contains(d.getDayOfWeek());
            }
            if (!on) continue;
            ZonedDateTime st = ZonedDateTime.of(d, first.toLocalTime(), zone);
            if (from != null && st.isBefore(from)) continue;
            JsonObject e = template.deepCopy();
            e.addProperty("start_date_time", ISO.format(st));
            e.addProperty("initial_start_date_time", ISO.format(st));
            e.addProperty("end_date_time", ISO.format(st.plus(length)));
            e.addProperty("event_series_id", seriesId);
            e.addProperty("created_at", now());
            rt.s.insert("events", e, false);
            made++;
        }
    }

    // ---------------------------------------------------------------- NGIN views

    /** A v3 event that stands for an NGIN one, as the app's Event2. */
    static JsonObject event2(Routes rt, Http.Req r, JsonObject e) {
        JsonObject o = new JsonObject();
        String nginId = str(e, "originator_id").split("_")[0];
        try {
            o.addProperty("id", Long.parseLong(nginId));
        } catch (NumberFormatException ex) {
            o.addProperty("id", 0);
        }
        Routes.copy(e, o, "title", "description", "start_date_time", "end_date_time", "location_url", "all_day_event",
                "tbd_time", "local_timezone", "status", "read_only");
        o.addProperty("utc_start_date_time", str(e, "start_date_time"));
        o.addProperty("location", str(e, "location_name").isEmpty() ? str(e, "location") : str(e, "location_name"));
        o.addProperty("location_details", str(e, "location_description"));
        o.addProperty("shared_event", bool(obj(e, "shared_event"), "is_shared_event"));
        JsonArray teams = new JsonArray();
        JsonArray bags = new JsonArray();
        for (JsonElement pe : arr(e, "principals")) {
            JsonObject team = rt.s.first("teams", "id", str(pe.getAsJsonObject(), "id"));
            String nid = team == null ? "" : attr(team, "extended_attributes", "ngin_team_id");
            if (nid.isEmpty()) continue;
            JsonObject ngin = rt.s.first("ngin_teams", "id", nid);
            teams.add(fields("id", Long.parseLong(nid), "name", str(team, "name"), "primary_color", str(team, "primary_color"),
                    "thumbnails", ngin == null ? null : obj(ngin, "thumbnails")));
        }
        o.add("teams", teams);
        o.add("event_team_instance_bags", bags);
        JsonObject gd = obj(e, "game_details");
        JsonObject game = gd == null ? null : rt.s.first("games", "id", str(gd, "originator_id"));
        if (game != null) o.add("game", gameView(rt, r, game));
        JsonArray invitations = new JsonArray();
        for (JsonElement x : arr(e, "event_attendees")) {
            JsonObject a = x.getAsJsonObject();
            JsonObject persona = rt.s.first("personas", "id", str(a, "persona_id"));
            JsonObject team = rt.s.first("teams", "id", str(a, "principal_id"));
            String resp = str(a, "response");
            boolean answered = List.of("yes", "no", "maybe").contains(resp);
            invitations.add(fields("id", Math.abs(str(a, "id").hashCode()), "event_id", num(o, "id"),
                    "persona", fields("id", num(a, "persona_id"), "first_name", str(persona, "first_name"), "last_name", str(persona, "last_name")),
                    "status", answered ? "complete" : "awaiting",
                    "team_id", team == null ? 0 : num(fields("n", attr(team, "extended_attributes", "ngin_team_id")), "n"),
                    "event_rsvp", answered ? fields("id", Math.abs(str(a, "id").hashCode()), "response", resp, "note", str(a, "note"),
                            "responded_at", str(a, "responded_at")) : null));
        }
        o.add("event_invitations", invitations);
        return o;
    }

    /** An NGIN game with the caller's right to score it. */
    static JsonObject gameView(Routes rt, Http.Req r, JsonObject g) {
        JsonObject o = g.deepCopy();
        boolean canScore = false;
        for (String side : new String[]{"team_1", "team_2"}) {
            JsonObject t = rt.teamByNginId(str(obj(g, side), "id"));
            if (rt.isAdmin(t, r.user)) canScore = true;
        }
        o.add("permissions", fields("game_id", num(g, "id"), "user_can_score", canScore));
        return o;
    }
}
