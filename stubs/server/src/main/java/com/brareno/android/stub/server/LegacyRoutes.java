// Stand-in for the app's REST server: the legacy (NGIN) paths of the api host: /teams/{id},
// players (made from the v3 roster), positions, stats, standings, plays, time zones, team
// messages, news, comments and content reports.
package com.brareno.android.stub.server;

import static com.brareno.android.stub.server.Store.*;
import static com.brareno.android.stub.server.Routes.CLIENT;
import static com.brareno.android.stub.server.Routes.OPEN;
import static com.brareno.android.stub.server.Routes.USER;
import static com.brareno.android.stub.server.Routes.array;
import static com.brareno.android.stub.server.Routes.fields;
import static com.brareno.android.stub.server.Routes.need;
import static com.brareno.android.stub.server.Routes.page;
import static com.brareno.android.stub.server.Routes.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LegacyRoutes {
    private LegacyRoutes() {}

    /** Whether the user is an admin of a team that owns the photo, video or article of a comment element. */
    static boolean moderates(Routes rt, JsonObject user, String elementId) {
        for (String[] g : new String[][]{{"gallery_photos", "photo_galleries", "photo_gallery_id"},
                {"uploaded_videos", "video_galleries", "video_gallery_id"}}) {
            for (JsonObject item : rt.s.where(g[0], x -> eq(obj(x, "comment_element"), "id", elementId))) {
                if (rt.isAdmin(MediaRoutes.galleryTeam(rt, rt.s.first(g[1], "id", str(item, g[2]))), user)) return true;
            }
        }
        for (JsonObject n : rt.s.where("news", x -> eq(obj(x, "comment_element"), "id", elementId))) {
            for (JsonElement t : arr(n, "$team_ids")) if (rt.isAdmin(rt.teamByNginId(t.getAsString()), user)) return true;
        }
        return false;
    }

    static void register(Routes rt) {
        Store s = rt.s;

        rt.on("GET", "teams/{id}", CLIENT, r -> result(nginTeamView(rt, r, need(s.first("ngin_teams", "id", r.p("id")), "Team"))));

        // ------------------------------------------------------------ players (the v3 roster of NGIN teams)

        rt.on("GET", "players", USER, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rp : s.col("roster_personas")) {
                JsonObject p = player(rt, rp);
                if (p == null) continue;
                if (r.q("team_id") != null && !eq(p, "team_id", r.q("team_id"))) continue;
                if (r.q("team_instance_id") != null && !eq(p, "team_instance_id", r.q("team_instance_id"))) continue;
                if (r.q("roster_id") != null && !eq(p, "roster_id", r.q("roster_id"))) continue;
                if (r.q("persona_id") != null && !eq(p, "persona_id", r.q("persona_id"))) continue;
                out.add(p);
            }
            return page(r, out);
        });

        rt.on("GET", "players/{id}", USER, r -> result(need(player(rt, need(rosterPlayer(rt, r.p("id")), "Player")), "Player")));

        rt.on("GET", "positions", OPEN, r -> page(r, s.where("positions", p -> r.q("sport_id") == null || eq(p, "sport_id", r.q("sport_id")))));

        rt.on("GET", "time_zones", OPEN, r -> page(r, s.col("time_zones")));

        // ------------------------------------------------------------ stats

        rt.on("GET", "stat_modules", CLIENT, r -> array(s.where("stat_modules", m -> r.q("sport_id") == null || eq(m, "ngin_sport_id", r.q("sport_id")))));

        rt.on("GET", "game_team_stats", CLIENT, r -> page(r, s.where("game_team_stats", g -> r.qs("game_ids").contains(str(g, "game_id")))));

        rt.on("GET", "plays", CLIENT, r -> page(r, s.where("plays", p -> eq(p, "game_id", r.q("game_id")))));

        rt.on("GET", "game_player_stats", CLIENT, r -> {
            List<String> modules = r.qs("stat_module_ids");
            List<String> subseasons = r.qs("subseason_ids");
            JsonArray out = new JsonArray();
            for (String m : modules) {
                JsonArray rows = new JsonArray();
                for (JsonObject row : s.col("player_game_stats")) {
                    if (!eq(row, "stat_module_id", m)) continue;
                    if (r.q("game_id") != null && !eq(row, "game_id", r.q("game_id"))) continue;
                    if (r.q("player_id") != null && !eq(row, "player_id", r.q("player_id"))) continue;
                    if (!subseasons.isEmpty() && !subseasons.contains(str(row, "subseason_id"))) continue;
                    rows.add(row);
                }
                String key = r.q("game_id") != null ? r.q("game_id") : r.q("player_id") + "_" + String.join("_", subseasons);
                out.add(fields("_id", m + "_" + key, "stat_module_id", m, "player_id", r.q("player_id"),
                        "subseason_ids", Routes.strings(subseasons), "results", rows));
            }
            return out;
        });

        rt.on("GET", "subseason_player_stats", CLIENT, r -> {
            List<String> modules = r.qs("stat_module_ids");
            List<String> subseasons = new ArrayList<>(r.qs("subseason_ids"));
            if (r.q("subseason_id") != null) subseasons.add(r.q("subseason_id"));
            return array(s.where("player_season_stats", row -> (modules.isEmpty() || modules.contains(str(row, "stat_module_id")))
                    && (r.q("team_id") == null || eq(row, "team_id", r.q("team_id")))
                    && (r.q("player_id") == null || eq(row, "player_id", r.q("player_id")))
                    && (subseasons.isEmpty() || subseasons.contains(str(row, "subseason_id")))));
        });

        rt.on("GET", "subseason_team_stats", CLIENT, r -> {
            List<String> modules = r.qs("stat_module_ids");
            JsonArray stats = new JsonArray();
            JsonArray opponents = new JsonArray();
            for (JsonObject row : s.col("team_season_stats")) {
                if (!modules.isEmpty() && !modules.contains(str(row, "stat_module_id"))) continue;
                if (!eq(row, "team_id", r.q("team_id")) || !eq(row, "subseason_id", r.q("subseason_id"))) continue;
                (bool(row, "opponent") ? opponents : stats).add(row);
            }
            return fields("id", r.q("team_id") + "_" + r.q("subseason_id"), "stats", stats, "opponent_stats", opponents);
        });

        rt.on("GET", "standings", CLIENT, r -> array(s.where("standings", row -> eq(row, "subseason_id", r.q("subseason_id")))));

        // ------------------------------------------------------------ team messages

        rt.on("GET", "team_messages", USER, r -> {
            String folder = r.q("mail_folder_name") == null ? "Inbox" : r.q("mail_folder_name");
            String uid = String.valueOf(r.userId());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.col("team_messages")) {
                if (r.q("team_id") != null && !eq(m, "team_id", r.q("team_id"))) continue;
                if (folder.equals(str(obj(m, "$folders"), uid))) out.add(messageView(m, uid));
            }
            return page(r, Routes.byTime(out, "sent_on", !"asc".equals(r.q("direction"))));
        });

        rt.on("GET", "team_messages/{id}", USER, r -> result(messageView(myMessage(rt, r), String.valueOf(r.userId()))));

        rt.on("PUT", "team_messages/{id}", USER, r -> {
            JsonObject m = myMessage(rt, r);
            String uid = String.valueOf(r.userId());
            if (r.body.has("read")) obj(m, "$read").addProperty(uid, bool(r.body, "read"));
            String folder = str(r.body, "mail_folder_name");
            if (!folder.isEmpty()) obj(m, "$folders").addProperty(uid, folder);
            return result(messageView(m, uid));
        });

        rt.on("POST", "team_messages", USER, r -> {
            JsonObject team = need(rt.teamByNginId(r.q("team_id")), "Team");
            if (!rt.isMember(team, r.user)) throw new Http.Fail(403, "Not allowed");
            JsonObject msg = r.inner("message");
            if (str(msg, "subject").trim().isEmpty() && str(msg, "body").trim().isEmpty()) throw Http.bad("Message can't be blank");
            Map<String, JsonObject> recipients = new LinkedHashMap<>();
            JsonElement to = r.body.get("recipients");
            Set<String> wanted = new LinkedHashSet<>();
            if (to != null && to.isJsonArray()) for (JsonElement e : to.getAsJsonArray()) wanted.add(e.getAsString());
            boolean all = to == null || to.isJsonPrimitive() && "all".equals(to.getAsString());
            for (JsonObject rp : rt.rosterPersonasOfTeam(str(team, "id"))) {
                String pid = Routes.rpPersonaId(rp);
                if (all || wanted.contains(pid)) recipients.put(pid, rp);
            }
            if (recipients.isEmpty()) throw Http.bad("Recipients can't be blank");
            JsonObject folders = new JsonObject();
            JsonArray recips = new JsonArray();
            for (Map.Entry<String, JsonObject> e : recipients.entrySet()) {
                recips.add(fields("id", Long.parseLong(e.getKey()), "name", str(e.getValue(), "name")));
                for (String uid : usersOfPersona(rt, e.getKey())) folders.addProperty(uid, "Inbox");
            }
            String me = String.valueOf(r.userId());
            folders.addProperty(me, "Sent");
            JsonObject read = new JsonObject();
            read.addProperty(me, true);
            JsonArray from = new JsonArray();
            for (JsonObject rp : rt.myRosterPersonas(team, r.user)) from.add(Long.parseLong(Routes.rpPersonaId(rp)));
            JsonObject m = s.insert("team_messages", fields("team_id", num(fields("n", r.q("team_id")), "n"),
                    "season_id", r.q("season_id"), "from_user", rt.fullName(r.user), "from_user_id", r.userId(),
                    "from_persona_ids", from, "subject", str(msg, "subject"), "body", str(msg, "body"),
                    "mode", str(msg, "mode").isEmpty() ? "plaintext" : str(msg, "mode"), "sent_on", now(),
                    "recipients", recips, "$folders", folders, "$read", read), true);
            return result(messageView(m, me));
        });

        // ------------------------------------------------------------ news and comments

        rt.on("GET", "news_articles", CLIENT, r -> {
            List<String> teams = r.qs("connections[team]");
            List<JsonObject> out = Routes.byTime(s.where("news", n -> {
                if (teams.isEmpty()) return true;
                for (JsonElement t : arr(n, "$team_ids")) if (teams.contains(t.getAsString())) return true;
                return false;
            }), "news_date", true);
            int limit = r.qi("limit", 100);
            return array(out.subList(0, Math.min(limit, out.size())));
        });

        rt.on("GET", "news_articles/{id}", CLIENT, r -> need(s.first("news", "id", r.p("id")), "News article"));

        rt.on("GET", "comment_elements/{id}/comments", CLIENT, r -> array(Routes.byTime(s.where("comments",
                c -> eq(c, "comment_element_id", r.p("id")) && (bool(c, "approved") || eq(c, "$user_id", r.userId())
                        || moderates(rt, r.user, r.p("id")))),
                "created_at", false)));

        rt.on("POST", "comment_elements/{id}/comments", USER, r -> {
            String text = str(r.inner("comment"), "comment_text").trim();
            if (text.isEmpty()) throw Http.bad("Comment text can't be blank");
            JsonObject self = rt.selfPersona(r.user);
            return s.insert("comments", fields("comment_element_id", Long.parseLong(r.p("id")), "comment_text", text,
                    "commenters_name", rt.fullName(r.user), "created_at", now(), "approved", true,
                    "persona_id", self == null ? 0 : num(self, "id"), "$user_id", r.userId()), true);
        });

        rt.on("PUT", "comments/{id}", USER, r -> {
            JsonObject c = need(s.first("comments", "id", r.p("id")), "Comment");
            JsonObject in = r.inner("comment");
            if (in.has("comment_text")) {
                if (!eq(c, "$user_id", r.userId())) throw new Http.Fail(403, "Not allowed");
                c.addProperty("comment_text", str(in, "comment_text"));
            }
            if (in.has("approved")) c.addProperty("approved", bool(in, "approved"));
            return c;
        });

        rt.on("DELETE", "comments/{id}", USER, r -> {
            JsonObject c = need(s.first("comments", "id", r.p("id")), "Comment");
            if (!eq(c, "$user_id", r.userId()) && !moderates(rt, r.user, str(c, "comment_element_id"))) throw new Http.Fail(403, "Not allowed");
            s.remove("comments", c);
            return c;
        });

        rt.on("POST", "content_reports", USER, r -> {
            JsonObject rep = r.body.deepCopy();
            rep.addProperty("reported_by_user_id", r.userId());
            rep.addProperty("created_at", now());
            s.insert("content_reports", rep, true);
            return new JsonObject();
        });
    }

    // ---------------------------------------------------------------- NGIN teams and players

    static JsonObject nginTeamView(Routes rt, Http.Req r, JsonObject n) {
        JsonObject o = n.deepCopy();
        JsonObject team = rt.teamByNginId(str(n, "id"));
        boolean admin = rt.isAdmin(team, r.user);
        o.add("permissions", fields("team_id", num(n, "id"), "read", true, "write", admin, "team_center", admin));
        for (JsonElement se : arr(o, "seasons")) se.getAsJsonObject().add("permissions", fields("write", admin));
        o.addProperty("rostered_on_current_season", team != null && !rt.myRosterPersonas(team, r.user).isEmpty());
        return o;
    }

    static JsonObject rosterPlayer(Routes rt, String id) {
        if (id == null) return null;
        for (JsonObject rp : rt.s.col("roster_personas")) if (eq(rp, "originator_id", id) || eq(rp, "id", id)) return rp;
        return null;
    }

    /** A roster persona of an NGIN team as the app's RosterPlayer (null for other teams). */
    static JsonObject player(Routes rt, JsonObject rp) {
        JsonObject ro = rt.s.first("rosters", "id", str(rp, "roster_id"));
        JsonObject team = ro == null ? null : rt.s.first("teams", "id", str(ro, "team_id"));
        String nid = team == null ? "" : attr(team, "extended_attributes", "ngin_team_id");
        if (nid.isEmpty()) return null;
        JsonObject ngin = rt.s.first("ngin_teams", "id", nid);
        JsonObject season = null;
        for (JsonElement se : arr(ngin, "seasons")) {
            if (season == null || bool(se.getAsJsonObject(), "current")) season = se.getAsJsonObject();
        }
        JsonObject o = fields("id", str(rp, "originator_id").isEmpty() ? str(rp, "id") : str(rp, "originator_id"),
                "roster_id", str(rp, "roster_id"), "persona_id", num(fields("n", Routes.rpPersonaId(rp)), "n"),
                "team_id", Long.parseLong(nid), "team_instance_id", num(season, "season_team_id"), "season_id", num(season, "id"),
                "org_id", arr(ngin, "org_id").size() > 0 ? arr(ngin, "org_id").get(0).getAsLong() : 0,
                "status", str(rp, "participation_status"), "effective_status", str(rp, "participation_status"),
                "first_name", str(rp, "first_name"), "last_name", str(rp, "last_name"),
                "jersey_number", str(rp, "jersey_number"), "positions", arr(rp, "positions"),
                "type", "staff".equals(str(rp, "roster_role")) ? "staff" : "player",
                "title", attr(rp, "extended_attributes", "title"));
        JsonObject inv = obj(rp, "invitation");
        String st = str(inv, "status");
        if ("sent".equals(st) || "created".equals(st)) o.addProperty("invite_status", "pending");
        if ("accepted".equals(st)) o.addProperty("invite_status", "accepted");
        if (!str(inv, "email_address").isEmpty()) o.addProperty("invite_email", str(inv, "email_address"));
        JsonObject urls = obj(obj(rp, "headshot"), "image_urls");
        if (urls != null) {
            o.add("thumbnails", fields("thumb", str(urls, "small"), "small", str(urls, "small"),
                    "medium", str(urls, "medium"), "large", str(urls, "large")));
        } else {
            o.add("thumbnails", new JsonObject()); // no headshot: the sizes are absent, the object is not
        }
        JsonObject meta = new JsonObject();
        for (JsonElement e : arr(rp, "extended_attributes")) meta.addProperty(str(e.getAsJsonObject(), "key"), str(e.getAsJsonObject(), "value"));
        o.add("metadata_attrs", meta);
        return o;
    }

    // ---------------------------------------------------------------- messages

    static JsonObject myMessage(Routes rt, Http.Req r) {
        JsonObject m = need(rt.s.first("team_messages", "id", r.p("id")), "Message");
        if (str(obj(m, "$folders"), String.valueOf(r.userId())).isEmpty()) throw Http.notFound("Message");
        return m;
    }

    static JsonObject messageView(JsonObject m, String uid) {
        JsonObject o = m.deepCopy();
        o.addProperty("mail_folder_name", str(obj(m, "$folders"), uid));
        o.addProperty("read", bool(obj(m, "$read"), uid));
        return o;
    }

    /** Users who get mail for a persona: its owner and its accepted guardians. */
    static Set<String> usersOfPersona(Routes rt, String personaId) {
        Set<String> out = new LinkedHashSet<>();
        JsonObject p = rt.s.first("personas", "id", personaId);
        if (p != null && !str(p, "user_id").isEmpty()) out.add(str(p, "user_id"));
        for (JsonObject l : rt.s.col("persona_listenees")) {
            if (eq(l, "persona_id", personaId) && "accepted".equals(str(l, "status"))) out.add(str(l, "user_id"));
        }
        return out;
    }
}
