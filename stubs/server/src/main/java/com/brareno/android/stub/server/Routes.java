// Stand-in for the app's REST server: the route table, the caller checks (Bearer token or the
// client-signed auth-client-id/auth-timestamp/auth-key headers) and the views shared by the
// handlers (users, profiles, teams as a given user sees them).
package com.brareno.android.stub.server;

import static com.brareno.android.stub.server.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Routes {
    static final int OPEN = 0;   // anyone
    static final int CLIENT = 1; // a signed-in user or a client-signed request
    static final int USER = 2;   // a signed-in user (Bearer token)
    static final long TOKEN_TTL = 7200;

    interface H {
        Object run(Http.Req r);
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final int access;
        final H h;

        Route(String method, String pattern, int access, H h) {
            this.method = method;
            this.segs = pattern.isEmpty() ? new String[0] : pattern.split("/");
            this.access = access;
            this.h = h;
        }
    }

    final Store s;
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    Routes(Store s) {
        this.s = s;
        AccountRoutes.register(this);
        TeamRoutes.register(this);
        EventRoutes.register(this);
        LegacyRoutes.register(this);
        MediaRoutes.register(this);
    }

    void on(String method, String pattern, int access, H h) {
        routes.add(new Route(method, pattern, access, h));
    }

    // ---------------------------------------------------------------- dispatch

    Http.Resp dispatch(Http.Req r) {
        synchronized (s) {
            r.user = bearerUser(r);
            String path = r.path;
            // api_boss_host may carry the path prefix "boss/"; its only call, "sports/", keeps its
            // trailing slash, which tells it from the legacy "sports" list of the api host.
            if (path.startsWith("boss/")) path = "boss:" + path.substring(5);
            else if (r.rawPath.endsWith("/sports/")) path = "boss:" + path;
            String[] segs = path.isEmpty() ? new String[0] : path.split("/");
            boolean pathKnown = false;
            for (Route rt : routes) {
                r.params.clear();
                if (!match(rt.segs, segs, r)) continue;
                pathKnown = true;
                if (!rt.method.equals(r.method)) continue;
                check(rt.access, r);
                Object out = rt.h.run(r);
                if (out instanceof Http.Resp) return (Http.Resp) out;
                return Http.Resp.json(200, out == null ? new JsonObject() : (JsonElement) out, r.base);
            }
            throw new Http.Fail(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "No route: ") + r.method + " " + r.path);
        }
    }

    private static boolean match(String[] pat, String[] segs, Http.Req r) {
        for (int i = 0; i < pat.length; i++) {
            if (pat[i].startsWith("{*")) {
                if (i >= segs.length) return false;
                StringBuilder rest = new StringBuilder();
                for (int j = i; j < segs.length; j++) rest.append(j > i ? "/" : "").append(segs[j]);
                r.params.put(pat[i].substring(2, pat[i].length() - 1), rest.toString());
                return true;
            }
            if (i >= segs.length) return false;
            if (pat[i].startsWith("{")) r.params.put(pat[i].substring(1, pat[i].length() - 1), segs[i]);
            else if (!pat[i].equals(segs[i])) return false;
        }
        return pat.length == segs.length;
    }

    private JsonObject bearerUser(Http.Req r) {
        String auth = r.header("authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String token = auth.substring(7).trim();
        JsonObject t = s.first("tokens", "access_token", token);
        if (t == null || bool(t, "revoked") || num(t, "expires_at") < nowSeconds()) return null;
        return s.first("users", "id", str(t, "user_id"));
    }

    private void check(int access, Http.Req r) {
        if (access == OPEN || r.user != null) return;
        if (access == CLIENT && r.header("authorization") == null) {
            checkClientSignature(r);
            return;
        }
        // The app expires its token and queues the call again only on "User not authorized", so
        // that answer is kept for a Bearer token that is unknown, revoked or expired.
        throw new Http.Fail(401, r.header("authorization") == null ? "Authentication required" : "User not authorized");
    }

    /** The client-signed headers: HMAC-SHA256 of "clientId/timestamp" keyed by the hex secret. */
    private void checkClientSignature(Http.Req r) {
        String id = r.header("auth-client-id");
        String ts = r.header("auth-timestamp");
        String key = r.header("auth-key");
        if (id == null || ts == null || key == null) throw new Http.Fail(401, "Client not authorized");
        List<JsonObject> clients = s.col("clients");
        if (clients.isEmpty()) return;
        JsonObject c = s.first("clients", "client_id", id);
        if (c == null || !key.equals(hmacHex(str(c, "client_secret"), id + "/" + ts))) {
            throw new Http.Fail(403, "Invalid client signature");
        }
        try {
            if (Math.abs(Long.parseLong(ts) - nowSeconds()) > 300) throw new Http.Fail(403, "Client timestamp out of range");
        } catch (NumberFormatException e) {
            throw new Http.Fail(403, "Invalid client timestamp");
        }
    }

    /** The key is the secret read two characters a byte as hex digits (any other character is -1). */
    static String hmacHex(String hexSecret, String data) {
        try {
            byte[] k = new byte[hexSecret.length() / 2];
            for (int i = 0; i < k.length; i++) k[i] = (byte) ((hexDigit(hexSecret.charAt(2 * i)) << 4) | hexDigit(hexSecret.charAt(2 * i + 1)));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(k, "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static int hexDigit(char c) {
        int d = Character.digit(c, 16);
        return d < 0 ? -1 : d;
    }

    /** True when no clients are configured or id/secret name one of them. */
    boolean clientOk(String id, String secret) {
        if (s.col("clients").isEmpty()) return true;
        JsonObject c = s.first("clients", "client_id", id);
        return c != null && str(c, "client_secret").equals(secret);
    }

    static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    String token() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    // ---------------------------------------------------------------- envelopes

    static JsonObject result(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("result", e == null ? new JsonObject() : e);
        return o;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /** {"result": [page], "metadata": {"pagination": {...}}}, paged by page/per_page. */
    static JsonObject page(Http.Req r, List<JsonObject> items) {
        int per = Math.max(1, r.qi("per_page", 30));
        int page = Math.max(1, r.qi("page", 1));
        int total = items.size();
        int pages = Math.max(1, (total + per - 1) / per);
        int from = Math.min(total, (page - 1) * per);
        JsonObject out = result(array(items.subList(from, Math.min(total, from + per))));
        JsonObject p = new JsonObject();
        p.addProperty("total", total);
        p.addProperty("total_pages", pages);
        p.addProperty("first_page", page == 1);
        p.addProperty("last_page", page >= pages);
        p.addProperty("current_page", page);
        p.addProperty("limit", per);
        p.addProperty("offset", from);
        JsonObject meta = new JsonObject();
        meta.add("pagination", p);
        out.add("metadata", meta);
        return out;
    }

    static JsonObject deleted(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "deleted " + id);
        return o;
    }

    static JsonObject need(JsonObject o, String what) {
        if (o == null) throw Http.notFound(what);
        return o;
    }

    static List<JsonObject> byTime(List<JsonObject> l, String field, boolean desc) {
        Comparator<JsonObject> c = Comparator.comparing(o -> str(o, field));
        l.sort(desc ? c.reversed() : c);
        return l;
    }

    static JsonArray strings(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(new JsonPrimitive(v));
        return a;
    }

    // ---------------------------------------------------------------- users and profiles

    JsonObject userByIdentifier(String identifier) {
        if (identifier == null) return null;
        for (JsonObject u : s.col("users")) {
            if (identifier.equalsIgnoreCase(str(u, "user_name"))) return u;
            for (JsonElement e : arr(u, "email_addresses")) {
                if (identifier.equalsIgnoreCase(str(e.getAsJsonObject(), "address"))) return u;
            }
        }
        return null;
    }

    static JsonObject primaryEmail(JsonObject u) {
        JsonObject first = null;
        for (JsonElement e : arr(u, "email_addresses")) {
            JsonObject m = e.getAsJsonObject();
            if (first == null) first = m;
            if (bool(m, "is_primary")) return m;
        }
        return first;
    }

    /** The app's User (oauth/me). */
    JsonObject userJson(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "uuid", "user_name", "first_name", "last_name"}) if (u.has(k)) o.add(k, u.get(k));
        JsonArray emails = new JsonArray();
        for (JsonElement e : arr(u, "email_addresses")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("user_id", num(u, "id"));
            m.addProperty("validated", bool(m, "is_validated"));
            emails.add(m);
        }
        o.add("email_addresses", emails);
        JsonArray roles = new JsonArray();
        Set<String> personas = ownPersonaIds(u);
        for (JsonObject ra : s.col("role_assignments")) if (personas.contains(str(ra, "principal_id"))) roles.add(ra);
        o.add("role_assignments", roles);
        return o;
    }

    /** The app's UserInfo (a profile's "user", a listener's user). */
    JsonObject userInfo(JsonObject u) {
        if (u == null) return null;
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "user_name", "first_name", "last_name", "email_addresses", "phone_numbers"}) {
            if (u.has(k)) o.add(k, u.get(k));
        }
        JsonObject self = selfPersona(u);
        if (self != null && self.has("profile_images")) o.add("profile_images", self.get("profile_images"));
        return o;
    }

    JsonObject selfPersona(JsonObject u) {
        for (JsonObject p : s.col("personas")) {
            if (eq(p, "user_id", str(u, "id")) && "self".equals(str(p, "type"))) return p;
        }
        return null;
    }

    /** Ids of the personas the user owns. */
    Set<String> ownPersonaIds(JsonObject u) {
        Set<String> ids = new LinkedHashSet<>();
        if (u == null) return ids;
        for (JsonObject p : s.col("personas")) if (eq(p, "user_id", str(u, "id"))) ids.add(str(p, "id"));
        return ids;
    }

    /** Ids of the personas the user owns or is an accepted guardian of. */
    Set<String> personaIds(JsonObject u) {
        Set<String> ids = ownPersonaIds(u);
        if (u == null) return ids;
        for (JsonObject l : s.col("persona_listenees")) {
            if (eq(l, "user_id", str(u, "id")) && "accepted".equals(str(l, "status"))) ids.add(str(l, "persona_id"));
        }
        return ids;
    }

    /** A persona as the app's UserProfile, seen by viewer (persona_listenee: viewer is a guardian). */
    JsonObject profileView(JsonObject p, JsonObject viewer) {
        JsonObject o = p.deepCopy();
        JsonObject owner = s.first("users", "id", str(p, "user_id"));
        if (owner != null) o.add("user", userInfo(owner));
        o.addProperty("persona_listenee", viewer != null && !eq(p, "user_id", str(viewer, "id")));
        JsonArray listeners = new JsonArray();
        for (JsonObject l : s.col("persona_listenees")) if (eq(l, "persona_id", str(p, "id"))) listeners.add(listenerView(l));
        o.add("persona_listeners", listeners);
        return o;
    }

    JsonObject listenerView(JsonObject l) {
        JsonObject o = l.deepCopy();
        JsonObject u = s.first("users", "id", str(l, "user_id"));
        if (u != null) {
            o.add("user", userInfo(u));
            JsonObject self = selfPersona(u);
            if (self != null && self.has("profile_images")) o.add("profile_images", self.get("profile_images"));
        }
        return o;
    }

    String fullName(JsonObject u) {
        return (str(u, "first_name") + " " + str(u, "last_name")).trim();
    }

    // ---------------------------------------------------------------- teams as a user sees them

    List<JsonObject> rosterPersonasOfTeam(String teamId) {
        Set<String> rosters = new LinkedHashSet<>();
        for (JsonObject ro : s.col("rosters")) if (eq(ro, "team_id", teamId)) rosters.add(str(ro, "id"));
        return s.where("roster_personas", rp -> rosters.contains(str(rp, "roster_id")));
    }

    static String rpPersonaId(JsonObject rp) {
        String id = str(rp, "persona_id");
        return id.isEmpty() ? str(obj(rp, "persona"), "persona_id") : id;
    }

    /** The user's roster entries on the team (their own persona or one they are guardian of). */
    List<JsonObject> myRosterPersonas(JsonObject team, JsonObject u) {
        Set<String> mine = personaIds(u);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rp : rosterPersonasOfTeam(str(team, "id"))) if (mine.contains(rpPersonaId(rp))) out.add(rp);
        return out;
    }

    boolean isAdmin(JsonObject team, JsonObject u) {
        if (u == null || team == null) return false;
        Set<String> own = ownPersonaIds(u);
        for (JsonObject ra : s.col("role_assignments")) {
            if (own.contains(str(ra, "principal_id")) && eq(ra, "resource_id", str(team, "id"))
                    && "admin".equals(str(ra, "role"))) return true;
        }
        for (JsonObject rp : rosterPersonasOfTeam(str(team, "id"))) {
            if (own.contains(rpPersonaId(rp)) && "admin".equals(str(rp, "team_permission"))) return true;
        }
        return false;
    }

    boolean isFavorite(JsonObject team, JsonObject u) {
        return u != null && !s.where("favorites", f -> eq(f, "user_id", str(u, "id"))
                && eq(f, "team_id", str(team, "id"))).isEmpty();
    }

    boolean isMember(JsonObject team, JsonObject u) {
        return !myRosterPersonas(team, u).isEmpty() || isAdmin(team, u);
    }

    JsonObject requireAdmin(JsonObject team, Http.Req r) {
        need(team, "Team");
        if (!isAdmin(team, r.user)) throw new Http.Fail(403, "Not allowed");
        return team;
    }

    /** A team with the caller's roster triggers, permissions and the team's rosters. */
    JsonObject teamView(JsonObject t, JsonObject u) {
        JsonObject o = t.deepCopy();
        JsonArray triggers = new JsonArray();
        for (JsonObject rp : myRosterPersonas(t, u)) {
            JsonObject tr = new JsonObject();
            tr.addProperty("roster_persona_id", str(rp, "id"));
            tr.addProperty("nickname", str(rp, "first_name"));
            tr.addProperty("roster_role", str(rp, "roster_role"));
            triggers.add(tr);
        }
        o.add("trigger_roster_personas", triggers);
        JsonObject perms = new JsonObject();
        perms.addProperty("read", true);
        perms.addProperty("admin", isAdmin(t, u));
        o.add("originator_permissions", perms);
        JsonArray rosters = new JsonArray();
        for (JsonObject ro : s.col("rosters")) if (eq(ro, "team_id", str(t, "id"))) rosters.add(ro);
        o.add("rosters", rosters);
        return o;
    }

    /** The v3 team that carries an NGIN team id (extended attribute "ngin_team_id"). */
    JsonObject teamByNginId(String nginId) {
        for (JsonObject t : s.col("teams")) if (nginId != null && nginId.equals(attr(t, "extended_attributes", "ngin_team_id"))) return t;
        return null;
    }

    /** The NGIN team whose season has this team instance id. */
    JsonObject nginTeamByInstance(String instanceId) {
        for (JsonObject n : s.col("ngin_teams")) {
            for (JsonElement se : arr(n, "seasons")) if (eq(se.getAsJsonObject(), "season_team_id", instanceId)) return n;
        }
        return null;
    }

    /** The URL of an uploaded file, refusing keys with nothing uploaded under them. */
    String uploadedUrl(Http.Req r, String key) {
        if (s.blob(key) == null) throw Http.bad("No file was uploaded for " + key);
        return uploadUrl(r, key);
    }

    String uploadUrl(Http.Req r, String key) {
        StringBuilder sb = new StringBuilder(r.base).append("/uploads");
        for (String part : key.split("/")) sb.append('/').append(java.net.URLEncoder.encode(part, StandardCharsets.UTF_8).replace("+", "%20"));
        return sb.toString();
    }

    static JsonObject fields(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k).deepCopy());
    }
}
