// Stand-in for the app's REST server: v3 teams (mine, admin, search, create/edit/delete, logo),
// favourites, rosters and roster personas with invitations, opponents, positions, team menu
// items, feature instances, venues (api_venues_host), sports (api_boss_host and legacy) and UTD.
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
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Registers the team, favourite, roster, invitation, venue, sport and UTD routes on a Routes
 * instance, and each handler reads and changes collections of its Store. Creating a team also
 * inserts its roster, an admin role assignment for the caller's persona when there is one, three
 * menu items and, unless add_favorites is "false", a favourite; deleting the team removes those
 * rows again. Writes to a roster persona or its invitation first pass through adminOfRoster, which
 * finds the roster's team and asks requireAdmin. createRosterPersona and updateRosterPersona set
 * the request's "id" parameter before calling invite, because invite reads the persona id from
 * there.
 */
final class TeamRoutes {
    private TeamRoutes() {}

    private static final String[] TEAM_LOCAL = {"id", "rosters", "trigger_roster_personas", "originator_permissions",
            "teamPermissions", "realmUpdatedAt", "created_at", "updated_at", "logo_image_key"};
    private static final String[] RP_EDITABLE = {"name", "first_name", "last_name", "jersey_number", "positions", "roster_role",
            "roster_status", "participation_status", "team_permission", "extended_attributes"};

    static void register(Routes rt) {
        Store s = rt.s;

        // ------------------------------------------------------------ teams

        rt.on("GET", "v3/teams/mine", USER, r -> {
            boolean favorites = !"0".equals(r.q("include_favorites"));
            List<String> systems = csv(r.q("originator_system"));
            boolean retired = !"false".equals(r.q("with_retired"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : s.col("teams")) {
                if (!systems.isEmpty() && !systems.contains(str(t, "originator_system"))) continue;
                if (!retired && "inactive".equals(str(t, "status"))) continue;
                if (rt.isMember(t, r.user) || favorites && rt.isFavorite(t, r.user)) out.add(rt.teamView(t, r.user));
            }
            return page(r, out);
        });

        rt.on("GET", "v3/teams/mine/admin", USER, r -> {
            List<String> ids = csv(r.q("t_ids"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : s.col("teams")) {
                if ((ids.isEmpty() || ids.contains(str(t, "id"))) && rt.isAdmin(t, r.user)) out.add(rt.teamView(t, r.user));
            }
            return page(r, out);
        });

        rt.on("GET", "v3/teams", OPEN, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : s.col("teams")) {
                if (r.q("originator_id") != null && !eq(t, "originator_id", r.q("originator_id"))) continue;
                if (r.q("originator_type") != null && !eq(t, "originator_type", r.q("originator_type"))) continue;
                if (r.q("originator_system") != null && !eq(t, "originator_system", r.q("originator_system"))) continue;
                out.add(rt.teamView(t, r.user));
            }
            return page(r, out);
        });

        rt.on("GET", "v3/teams/search", OPEN, r -> {
            String q = r.q("q") == null ? "" : r.q("q").toLowerCase(Locale.ROOT);
            List<String> systems = csv(r.q("originator_systems"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : s.col("teams")) {
                if (!systems.isEmpty() && !systems.contains(str(t, "originator_system"))) continue;
                if ("inactive".equals(str(t, "status"))) continue;
                String text = (str(t, "name") + " " + str(t, "program_primary_text") + " "
                        + str(t, "program_secondary_text") + " " + str(obj(t, "org_details"), "name")).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String w : q.split("\\s+")) if (!w.isEmpty() && !text.contains(w)) all = false;
                if (all) out.add(rt.teamView(t, r.user));
            }
            return page(r, out);
        });

        rt.on("POST", "v3/teams/search_relevancy", CLIENT, r -> {
            s.insert("search_relevancy", r.body.deepCopy(), true);
            return new JsonObject();
        });

        // With with_opponents, a team's opponent (which is no team of its own) answers as a team.
        rt.on("GET", "v3/teams/{id}", OPEN, r -> r.q("with_opponents") != null && s.first("teams", "id", r.p("id")) == null
                ? result(need(s.first("opponents", "id", r.p("id")), "Team"))
                : result(rt.teamView(need(s.first("teams", "id", r.p("id")), "Team"), r.user)));

        Routes.H create = r -> {
            JsonObject in = r.body.deepCopy();
            for (String k : TEAM_LOCAL) in.remove(k);
            if (str(in, "name").trim().isEmpty()) throw Http.bad("Name can't be blank");
            in.addProperty("id", java.util.UUID.randomUUID().toString());
            in.addProperty("originator_system", "TeamService");
            in.addProperty("originator_type", "independent_team");
            in.addProperty("originator_id", str(in, "id"));
            if (!in.has("status")) in.addProperty("status", "active");
            if (!in.has("display_status")) in.addProperty("display_status", "public");
            in.addProperty("created_at", now());
            in.addProperty("updated_at", now());
            JsonObject t = s.insert("teams", in, false);
            String tid = str(t, "id");
            s.insert("rosters", fields("name", "Official Roster", "team_id", tid, "roster_type", "club", "state", "active",
                    "created_at", now(), "updated_at", now()), false);
            JsonObject self = rt.selfPersona(r.user);
            if (self != null) {
                s.insert("role_assignments", fields("principal_id", num(self, "id"), "principal_type", "Persona",
                        "resource_id", tid, "resource_type", "Team", "resource_system", "TeamService", "role", "admin"), true);
            }
            for (String tool : new String[]{"Schedule", "Roster", "Chat"}) s.insert("menu_items", fields("team_id", tid, "display_name", tool), true);
            if (!"false".equals(r.q("add_favorites"))) {
                s.insert("favorites", fields("user_id", r.userId(), "team_id", tid, "originator_system", "TeamService",
                        "originator_type", "independent_team", "originator_id", tid), true);
            }
            return result(rt.teamView(t, r.user));
        };
        rt.on("POST", "v3/teams", USER, create);

        rt.on("PUT", "v3/teams/{id}", USER, r -> {
            JsonObject t = rt.requireAdmin(s.first("teams", "id", r.p("id")), r);
            String logoKey = str(r.body, "logo_image_key");
            JsonObject in = r.body.deepCopy();
            for (String k : TEAM_LOCAL) in.remove(k);
            for (String k : new String[]{"originator_system", "originator_type", "originator_id"}) in.remove(k);
            merge(t, in);
            if (!logoKey.isEmpty()) {
                String url = rt.uploadedUrl(r, Http.decode(logoKey));
                t.add("logo", fields("label", "logo", "image_urls", fields("large_square", url, "medium_square", url,
                        "large", url, "medium", url, "small", url)));
            }
            t.addProperty("updated_at", now());
            return result(rt.teamView(t, r.user));
        });

        rt.on("DELETE", "v3/teams/{id}", USER, r -> {
            JsonObject t = rt.requireAdmin(s.first("teams", "id", r.p("id")), r);
            String tid = str(t, "id");
            for (JsonObject rp : rt.rosterPersonasOfTeam(tid)) s.remove("roster_personas", rp);
            s.removeIf("rosters", x -> eq(x, "team_id", tid));
            s.removeIf("favorites", x -> eq(x, "team_id", tid));
            s.removeIf("menu_items", x -> eq(x, "team_id", tid));
            s.removeIf("role_assignments", x -> eq(x, "resource_id", tid));
            s.removeIf("events", e -> EventRoutes.forTeam(e, java.util.Set.of(tid)) && arr(e, "principals").size() == 1);
            s.remove("teams", t);
            return new JsonObject();
        });

        rt.on("GET", "v3/teams/{id}/opponents", USER, r -> page(r, s.where("opponents", o -> eq(o, "team_id", r.p("id")))));

        rt.on("POST", "v3/teams/{id}/opponents", USER, r -> {
            rt.requireAdmin(s.first("teams", "id", r.p("id")), r);
            String name = str(r.body, "name").trim();
            if (name.isEmpty()) throw Http.bad("Name can't be blank");
            String abbrev = str(r.body, "abbrev");
            return result(s.insert("opponents", fields("team_id", r.p("id"), "name", name,
                    "abbrev", abbrev.isEmpty() ? name.substring(0, Math.min(3, name.length())).toUpperCase(Locale.ROOT) : abbrev), false));
        });

        rt.on("GET", "v3/teams/{id}/positions", OPEN, r -> {
            JsonObject t = need(s.first("teams", "id", r.p("id")), "Team");
            return page(r, s.where("positions", p -> eq(p, "sport_key", str(t, "sport"))));
        });

        rt.on("GET", "v3/teams/{id}/menu_items", OPEN, r -> {
            JsonObject t = need(s.first("teams", "id", r.p("id")), "Team");
            boolean fan = !rt.isMember(t, r.user);
            boolean hide = "1".equals(r.q("hide_for_fans"));
            return page(r, s.where("menu_items", m -> eq(m, "team_id", r.p("id"))
                    && !(hide && fan && Arrays.asList("Messages", "Chat").contains(str(m, "display_name")))));
        });

        // ------------------------------------------------------------ favourites

        rt.on("POST", "v3/user_favorite_teams", USER, r -> {
            JsonObject t = s.first("teams", "id", r.q("t_id") != null ? r.q("t_id") : str(r.body, "team_id"));
            if (t == null) {
                for (JsonObject x : s.col("teams")) {
                    if (eq(x, "originator_id", str(r.body, "originator_id"))
                            && eq(x, "originator_system", str(r.body, "originator_system"))) t = x;
                }
            }
            need(t, "Team");
            String tid = str(t, "id");
            for (JsonObject f : s.col("favorites")) if (eq(f, "user_id", r.userId()) && eq(f, "team_id", tid)) return result(f);
            return result(s.insert("favorites", fields("user_id", r.userId(), "team_id", tid,
                    "originator_system", str(t, "originator_system"), "originator_type", str(t, "originator_type"),
                    "originator_id", str(t, "originator_id")), true)); // the app reads a numeric id
        });

        rt.on("DELETE", "v3/user_favorite_teams/by_team_id/{tid}", USER, r -> {
            int n = s.removeIf("favorites", f -> eq(f, "user_id", r.userId()) && eq(f, "team_id", r.p("tid")));
            if (n == 0) throw Http.notFound("Favorite");
            return new JsonObject();
        });

        // ------------------------------------------------------------ rosters

        rt.on("GET", "v3/rosters/{id}/public", OPEN, r -> {
            JsonObject ro = need(s.first("rosters", "id", r.p("id")), "Roster").deepCopy();
            ro.add("roster_personas", array(s.where("roster_personas", rp -> eq(rp, "roster_id", r.p("id")))));
            return result(ro);
        });

        rt.on("GET", "v3/roster_personas", USER, r -> {
            List<JsonObject> out = r.q("team_id") != null ? rt.rosterPersonasOfTeam(r.q("team_id")) : s.col("roster_personas");
            List<JsonObject> filtered = new ArrayList<>();
            for (JsonObject rp : out) if (r.q("roster_id") == null || eq(rp, "roster_id", r.q("roster_id"))) filtered.add(rp);
            return page(r, filtered);
        });

        rt.on("GET", "v3/roster_personas/{id}", USER, r -> result(need(s.first("roster_personas", "id", r.p("id")), "Roster persona")));

        rt.on("POST", "v3/roster_personas", USER, r -> result(createRosterPersona(rt, r, r.body)));

        rt.on("PUT", "v3/roster_personas/{id}", USER, r -> {
            JsonObject rp = need(s.first("roster_personas", "id", r.p("id")), "Roster persona");
            adminOfRoster(rt, r, str(rp, "roster_id"));
            return result(updateRosterPersona(rt, r, rp, r.body));
        });

        rt.on("DELETE", "v3/roster_personas/{id}", USER, r -> {
            JsonObject rp = need(s.first("roster_personas", "id", r.p("id")), "Roster persona");
            adminOfRoster(rt, r, str(rp, "roster_id"));
            s.remove("roster_personas", rp);
            s.removeIf("invitations", i -> eq(i, "roster_persona_id", r.p("id")));
            return Routes.deleted(r.p("id"));
        });

        // Invitations of a roster persona to claim it (TeamInvite), mirrored in its "invitation".
        rt.on("POST", "v3/roster_personas/{id}/invitations", USER, r -> result(invite(rt, r, str(r.body, "email_address"))));
        rt.on("PUT", "v3/roster_personas/{id}/invitations", USER, r -> result(invite(rt, r, str(r.body, "email_address"))));
        rt.on("DELETE", "v3/roster_personas/{id}/invitations", USER, r -> {
            JsonObject rp = need(s.first("roster_personas", "id", r.p("id")), "Roster persona");
            adminOfRoster(rt, r, str(rp, "roster_id"));
            JsonObject inv = need(s.first("invitations", "roster_persona_id", r.p("id")), "Invitation");
            inv.addProperty("status", "cancelled");
            inv.addProperty("discarded_at", now());
            inv.addProperty("updated_at", now());
            rp.add("invitation", fields("status", "uninvited"));
            return result(inv);
        });
        rt.on("PUT", "v3/roster_personas/{id}/invitations/remind", USER, r -> {
            JsonObject rp = need(s.first("roster_personas", "id", r.p("id")), "Roster persona");
            adminOfRoster(rt, r, str(rp, "roster_id"));
            JsonObject inv = need(s.first("invitations", "roster_persona_id", r.p("id")), "Invitation");
            inv.addProperty("last_sent_at", now());
            inv.addProperty("status", "sent");
            JsonObject mirror = obj(rp, "invitation");
            if (mirror != null) mirror.addProperty("last_sent_at", now());
            return result(inv);
        });

        // ------------------------------------------------------------ features, venues, sports

        rt.on("GET", "feature_instances", CLIENT, r -> page(r, s.where("feature_instances", f ->
                (r.q("organization_id") == null || eq(f, "org_id", r.q("organization_id")))
                        && (r.q("context_id") == null || eq(f, "team_id", r.q("context_id"))))));

        rt.on("POST", "venues", USER, r -> {
            JsonObject v = fields("org_id", num(r.body, "org_id"), "name", str(r.body, "name"));
            if (str(v, "name").trim().isEmpty()) throw Http.bad("Name can't be blank");
            JsonObject addr = obj(r.body, "address");
            if (addr != null) {
                addr = addr.deepCopy();
                addr.addProperty("id", java.util.UUID.randomUUID().toString());
                v.add("address", addr);
            }
            return result(s.insert("venues", v, false));
        });
        rt.on("GET", "venues", USER, r -> page(r, s.where("venues", v -> r.q("org_id") == null || eq(v, "org_id", r.q("org_id")))));
        rt.on("GET", "subvenues", USER, r -> page(r, s.where("subvenues", v -> eq(v, "venue_id", r.q("venue_id")))));
        rt.on("POST", "venues/{id}/subvenues", USER, r -> {
            JsonObject v = need(s.first("venues", "id", r.p("id")), "Venue");
            String name = r.q("name");
            if (name == null || name.trim().isEmpty()) throw Http.bad("Name can't be blank");
            return result(s.insert("subvenues", fields("name", name, "venue_id", r.p("id"), "venue_name", str(v, "name")), false));
        });

        rt.on("GET", "boss:sports", OPEN, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sp : s.col("sports")) out.add(fields("id", num(sp, "id"), "name", str(sp, "name"), "sport_key", str(sp, "key")));
            return page(r, out);
        });
        rt.on("GET", "sports", OPEN, r -> array(s.col("sports")));

        rt.on("GET", "v3/utd", USER, r -> result(need(first(s.where("utd", u -> eq(u, "uuid", r.q("uuid"))
                && (r.q("org_id") == null || eq(u, "org_id", r.q("org_id"))))), "UTD")));
    }

    static JsonObject first(List<JsonObject> l) {
        return l.isEmpty() ? null : l.get(0);
    }

    static List<String> csv(String v) {
        List<String> out = new ArrayList<>();
        if (v != null) for (String x : v.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    static JsonObject adminOfRoster(Routes rt, Http.Req r, String rosterId) {
        JsonObject ro = need(rt.s.first("rosters", "id", rosterId), "Roster");
        return rt.requireAdmin(rt.s.first("teams", "id", str(ro, "team_id")), r);
    }

    /**
     * Adds a member from any of the app's bodies: a whole RosterPersona (Retrofit), the legacy
     * payload ({"persona": {"id": ..}, "gender", "invitation": {"email_address"}}) or the chat's
     * {persona_id, name, roster_id, roster_role}. A member without a persona gets a new one.
     */
    static JsonObject createRosterPersona(Routes rt, Http.Req r, JsonObject in) {
        Store s = rt.s;
        JsonObject team = adminOfRoster(rt, r, str(in, "roster_id"));
        JsonObject personaIn = obj(in, "persona");
        String pid = str(personaIn, "persona_id");
        if (pid.isEmpty() || "0".equals(pid)) pid = str(personaIn, "id");
        if (pid.isEmpty() || "0".equals(pid)) pid = str(in, "persona_id");
        JsonObject persona = pid.isEmpty() ? null : s.first("personas", "id", pid);
        String first = str(in, "first_name");
        String last = str(in, "last_name");
        if (first.isEmpty() && persona != null) {
            first = str(persona, "first_name");
            last = str(persona, "last_name");
        }
        if (first.isEmpty() && !str(in, "name").isEmpty()) {
            String[] parts = str(in, "name").trim().split("\\s+", 2);
            first = parts[0];
            last = parts.length > 1 ? parts[1] : "";
        }
        if (first.isEmpty()) throw Http.bad("First name can't be blank");
        String gender = personaIn != null && personaIn.has("gender") ? str(personaIn, "gender") : str(in, "gender");
        String dob = personaIn != null && personaIn.has("date_of_birth") ? str(personaIn, "date_of_birth") : str(in, "date_of_birth");
        if (persona == null) {
            persona = s.insert("personas", fields("type", "roster_member", "first_name", first, "last_name", last,
                    "gender", gender.isEmpty() ? null : gender, "date_of_birth", dob.isEmpty() ? null : dob,
                    "email_addresses", new JsonArray(), "phone_numbers", new JsonArray(), "profile_images", new JsonArray()), true);
        }
        JsonObject rp = new JsonObject();
        for (String k : RP_EDITABLE) if (in.has(k) && !in.get(k).isJsonNull()) rp.add(k, in.get(k).deepCopy());
        rp.addProperty("roster_id", str(in, "roster_id"));
        rp.addProperty("first_name", first);
        rp.addProperty("last_name", last);
        if (str(rp, "name").isEmpty()) rp.addProperty("name", (first + " " + last).trim());
        if (str(rp, "roster_role").isEmpty()) rp.addProperty("roster_role", "player");
        if (str(rp, "roster_status").isEmpty()) rp.addProperty("roster_status", "no_approval_required");
        if (str(rp, "participation_status").isEmpty()) rp.addProperty("participation_status", "active");
        rp.addProperty("persona_id", str(persona, "id"));
        rp.add("persona", fields("persona_id", num(persona, "id"), "gender", str(persona, "gender"),
                "date_of_birth", str(persona, "date_of_birth")));
        boolean ngin = "Ngin".equals(str(team, "originator_system"));
        rp.addProperty("originator_system", ngin ? "Ngin" : "TeamService");
        rp.addProperty("originator_type", ngin ? "roster_player" : "roster_persona");
        if (ngin) rp.addProperty("originator_id", String.valueOf(nextPlayerId(s)));
        rp.addProperty("created_at", now());
        rp.addProperty("updated_at", now());
        if (!rp.has("extended_attributes")) rp.add("extended_attributes", new JsonArray());
        rp.add("invitation", fields("status", "uninvited"));
        s.insert("roster_personas", rp, false);
        if (!ngin) rp.addProperty("originator_id", str(rp, "id"));
        String email = str(obj(in, "invitation"), "email_address");
        if (!email.isEmpty()) {
            r.params.put("id", str(rp, "id"));
            invite(rt, r, email);
        }
        return rp;
    }

    static long nextPlayerId(Store s) {
        long max = 1000;
        for (JsonObject rp : s.col("roster_personas")) {
            try {
                max = Math.max(max, Long.parseLong(str(rp, "originator_id")));
            } catch (NumberFormatException ignored) {
            }
        }
        return max + 1;
    }

    static JsonObject updateRosterPersona(Routes rt, Http.Req r, JsonObject rp, JsonObject in) {
        for (String k : RP_EDITABLE) if (in.has(k) && !in.get(k).isJsonNull()) rp.add(k, in.get(k).deepCopy());
        if ((in.has("first_name") || in.has("last_name")) && !in.has("name")) {
            rp.addProperty("name", (str(rp, "first_name") + " " + str(rp, "last_name")).trim());
        }
        JsonObject personaIn = obj(in, "persona");
        JsonObject persona = rt.s.first("personas", "id", rpPersona(rp));
        JsonObject mirror = obj(rp, "persona");
        for (String k : new String[]{"gender", "date_of_birth"}) {
            String v = personaIn != null && personaIn.has(k) ? str(personaIn, k) : in.has(k) ? str(in, k) : null;
            if (v == null) continue;
            if (mirror != null) mirror.addProperty(k, v);
            if (persona != null && "roster_member".equals(str(persona, "type"))) persona.addProperty(k, v);
        }
        String key = str(in, "headshot_image_key");
        if (!key.isEmpty()) {
            String url = rt.uploadedUrl(r, Http.decode(key));
            rp.add("headshot", fields("image_type", "headshot", "label", "headshot",
                    "image_urls", fields("small", url, "medium", url, "large", url, "extra_large", url)));
        }
        String email = str(obj(in, "invitation"), "email_address");
        if (!email.isEmpty() && !email.equalsIgnoreCase(str(obj(rp, "invitation"), "email_address"))) {
            r.params.put("id", str(rp, "id"));
            invite(rt, r, email);
        }
        rp.addProperty("updated_at", now());
        return rp;
    }

    static String rpPersona(JsonObject rp) {
        return Routes.rpPersonaId(rp);
    }

    /** Creates or re-sends the invitation of roster persona {id} to email. */
    static JsonObject invite(Routes rt, Http.Req r, String email) {
        Store s = rt.s;
        JsonObject rp = need(s.first("roster_personas", "id", r.p("id")), "Roster persona");
        JsonObject team = adminOfRoster(rt, r, str(rp, "roster_id"));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Http.bad("Email address is invalid");
        JsonObject inv = s.first("invitations", "roster_persona_id", r.p("id"));
        if (inv == null) {
            inv = s.insert("invitations", fields("roster_persona_id", r.p("id"), "created_by_user_id", r.userId(),
                    "org_id", num(obj(team, "org_details"), "id"), "read_only", false, "created_at", now()), false);
        }
        inv.addProperty("email_address", email);
        inv.addProperty("status", "sent");
        inv.addProperty("last_sent_at", now());
        inv.addProperty("updated_at", now());
        inv.remove("discarded_at");
        rp.add("invitation", fields("status", "sent", "email_address", email, "last_sent_at", now()));
        return inv;
    }
}
