// Stand-in for the app's REST server: sign-in and account paths of the login host (users/status,
// oauth/token/, oauth/sign_out, oauth/me/, magic_links, users.json, users/password.json,
// account/mobile_activate, firebase/auth), profiles, guardians, role assignments, preferences.
package com.brareno.android.stub.server;

import static com.brareno.android.stub.server.Store.*;
import static com.brareno.android.stub.server.Routes.CLIENT;
import static com.brareno.android.stub.server.Routes.OPEN;
import static com.brareno.android.stub.server.Routes.USER;
import static com.brareno.android.stub.server.Routes.fields;
import static com.brareno.android.stub.server.Routes.need;
import static com.brareno.android.stub.server.Routes.page;
import static com.brareno.android.stub.server.Routes.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.UUID;

final class AccountRoutes {
    private AccountRoutes() {}

    /**
     * Applies nested attributes as the real server takes them: an entry with an id updates the
     * stored one, and with _destroy removes it; an entry without an id is added with a new id.
     */
    private static JsonArray nested(Store s, JsonArray stored, JsonArray sent, String key) {
        long next = nextNestedId(s, key);
        for (JsonElement e : sent) {
            JsonObject in = e.getAsJsonObject().deepCopy();
            JsonObject old = null;
            for (JsonElement m : stored) if (!str(in, "id").isEmpty() && eq(m.getAsJsonObject(), "id", str(in, "id"))) old = m.getAsJsonObject();
            if (bool(in, "_destroy")) {
                if (old != null) stored.remove(old);
            } else if (old != null) {
                merge(old, in);
            } else {
                in.addProperty("id", next++);
                stored.add(in);
            }
        }
        return stored;
    }

    /** One more than the largest id of the entries of that nested list (users', personas', invites'). */
    private static long nextNestedId(Store s, String key) {
        long max = 0;
        for (String c : new String[]{"users", "personas"}) {
            for (JsonObject o : s.col(c)) for (JsonElement e : arr(o, key)) max = Math.max(max, num(e.getAsJsonObject(), "id"));
        }
        if (key.equals("email_addresses")) {
            for (JsonObject l : s.col("persona_listenees")) max = Math.max(max, num(obj(l, "email_address"), "id"));
        }
        return max + 1;
    }

    static void register(Routes rt) {
        Store s = rt.s;

        // Whether an identifier exists and what it still needs (activation, reset).
        rt.on("GET", "users/status", CLIENT, r -> {
            String id = r.q("email");
            JsonObject u = rt.userByIdentifier(id);
            if (u == null) throw Http.notFound("User");
            JsonObject primary = Routes.primaryEmail(u);
            JsonObject matched = null;
            for (JsonElement e : arr(u, "email_addresses")) {
                if (id.equalsIgnoreCase(str(e.getAsJsonObject(), "address"))) matched = e.getAsJsonObject();
            }
            boolean activated = !u.has("activated") || bool(u, "activated");
            String primaryAddress = str(primary, "address");
            JsonObject st = fields("message", "ok",
                    "email_is_primary", matched == null ? bool(primary, "is_primary") : bool(matched, "is_primary"),
                    "email_is_validated", matched == null ? bool(primary, "is_validated") : bool(matched, "is_validated"),
                    "user_is_activated", activated,
                    "masked_primary_email", mask(primaryAddress),
                    "force_reset_password", bool(u, "force_reset_password"),
                    "must_change_password", bool(u, "must_change_password"),
                    "primary_email", primaryAddress);
            return st;
        });

        rt.on("POST", "oauth/token", OPEN, r -> token(rt, r));

        rt.on("GET", "oauth/sign_out", USER, r -> {
            String bearer = r.header("authorization").substring(7).trim();
            for (JsonObject t : s.where("tokens", t -> eq(t, "access_token", bearer))) t.addProperty("revoked", true);
            return new JsonObject();
        });

        rt.on("GET", "oauth/me", USER, r -> result(fields("id", r.userId(), "user", rt.userJson(r.user))));

        rt.on("POST", "magic_links", CLIENT, r -> {
            JsonObject u = need(rt.userByIdentifier(r.q("email")), "User");
            s.insert("magic_links", fields("token", rt.token(), "user_id", num(u, "id"), "email", r.q("email"),
                    "created_at", now(), "used", false), true);
            return result(new JsonObject());
        });

        rt.on("POST", "users.json", CLIENT, r -> {
            JsonObject in = r.inner("user");
            String email = str(in, "email").trim();
            String password = str(in, "password");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Http.bad("Email is invalid");
            if (rt.userByIdentifier(email) != null) throw Http.bad("Email has already been taken");
            if (password.length() < 8) throw Http.bad("Password is too short (minimum is 8 characters)");
            if (in.has("password_confirmation") && !password.equals(str(in, "password_confirmation"))) {
                throw Http.bad("Password confirmation doesn't match Password");
            }
            long uid = s.nextId("users");
            JsonArray emails = new JsonArray();
            emails.add(fields("id", uid * 100 + 1, "address", email, "is_primary", true, "is_validated", false));
            JsonObject u = s.insert("users", fields("id", uid, "uuid", UUID.randomUUID().toString(),
                    "first_name", str(in, "first_name"), "last_name", str(in, "last_name"),
                    "email_addresses", emails, "password", password, "activated", false), true);
            JsonObject persona = s.insert("personas", fields("user_id", uid, "type", "self",
                    "first_name", str(in, "first_name"), "last_name", str(in, "last_name"),
                    "date_of_birth", str(in, "date_of_birth"), "email_addresses", emails.deepCopy(),
                    "phone_numbers", new JsonArray(), "profile_images", new JsonArray()), true);
            s.insert("activations", fields("token", rt.token(), "user_id", uid, "created_at", now()), true);
            return result(rt.profileView(persona, u));
        });

        rt.on("POST", "users/password.json", CLIENT, r -> {
            JsonObject u = rt.userByIdentifier(str(r.inner("user"), "email"));
            if (u != null) s.insert("password_resets", fields("token", rt.token(), "user_id", num(u, "id"), "created_at", now()), true);
            return new JsonObject();
        });

        // Activation link: validates the account and gives a one-time sign-in token.
        rt.on("GET", "account/mobile_activate/{token}", CLIENT, r -> {
            JsonObject a = need(s.first("activations", "token", r.p("token")), "Activation");
            JsonObject u = need(s.first("users", "id", str(a, "user_id")), "User");
            u.addProperty("activated", true);
            JsonObject primary = Routes.primaryEmail(u);
            if (primary != null) primary.addProperty("is_validated", true);
            s.remove("activations", a);
            String t = rt.token();
            s.insert("auth_tokens", fields("token", t, "user_id", num(u, "id")), true);
            return fields("authentication_token", t);
        });

        // A Firebase custom token: an unsigned JWT whose payload names the user ("uid" = uuid).
        rt.on("POST", "firebase/auth", USER, r -> {
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            JsonObject payload = fields("uid", str(r.user, "uuid"), "user_id", r.userId(),
                    "iat", Routes.nowSeconds(), "exp", Routes.nowSeconds() + 3600,
                    "claims", fields("email", str(Routes.primaryEmail(r.user), "address"), "name", rt.fullName(r.user)));
            // The token is unsigned (header alg none and an empty third part) and its payload has
            // no iss, sub or aud. Firebase Authentication accepts a custom token only when it is
            // signed with RS256 by a service account key that it names as issuer and subject.
            String jwt = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".";
            return fields("jwt", jwt);
        });

        // ------------------------------------------------------------ profiles

        rt.on("GET", "users/{id}/personas", USER, r -> {
            if (!String.valueOf(r.userId()).equals(r.p("id"))) throw new Http.Fail(403, "Not allowed");
            Set<String> ids = rt.personaIds(r.user);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.col("personas")) if (ids.contains(str(p, "id"))) out.add(rt.profileView(p, r.user));
            return page(r, out);
        });

        rt.on("PUT", "user_personas/{id}", USER, r -> {
            JsonObject p = need(s.first("personas", "id", r.p("id")), "Persona");
            if (!rt.personaIds(r.user).contains(r.p("id"))) throw new Http.Fail(403, "Not allowed");
            JsonObject in = r.body;
            for (String k : new String[]{"first_name", "last_name", "date_of_birth", "gender", "addresses"}) {
                if (in.has(k)) p.add(k, in.get(k).deepCopy());
            }
            for (String k : new String[]{"email_addresses", "phone_numbers"}) {
                if (in.has(k)) p.add(k, nested(s, arr(p, k), arr(in, k), k));
            }
            JsonObject img = obj(in, "profile_image");
            if (img != null) {
                byte[] data = Base64.getMimeDecoder().decode(str(img, "data"));
                String key = "profile_images/" + r.p("id") + "/" + UUID.randomUUID() + "/" + str(img, "filename");
                s.putBlob(key, data, str(img, "filetype"));
                String url = rt.uploadUrl(r, key);
                JsonArray images = new JsonArray();
                images.add(fields("url", url, "image_type", "crop"));
                images.add(fields("url", url, "image_type", "crop_icon"));
                p.add("profile_images", images);
            }
            return result(rt.profileView(p, r.user));
        });

        rt.on("DELETE", "accounts/remove_email_address/{id}", USER, r -> {
            JsonArray emails = arr(r.user, "email_addresses");
            for (int i = 0; i < emails.size(); i++) {
                JsonObject m = emails.get(i).getAsJsonObject();
                if (eq(m, "id", r.p("id"))) {
                    if (bool(m, "is_primary")) throw Http.bad("The primary email address cannot be removed");
                    emails.remove(i);
                    return result(new JsonObject());
                }
            }
            throw Http.notFound("Email address");
        });

        // ------------------------------------------------------------ guardians

        rt.on("POST", "persona_listenees", USER, r -> {
            String personaId = str(r.body, "persona_id");
            need(s.first("personas", "id", personaId), "Persona");
            String email = str(r.body, "email");
            JsonObject invited = rt.userByIdentifier(email);
            JsonObject l = s.insert("persona_listenees", fields("persona_id", Long.parseLong(personaId),
                    "user_id", invited == null ? 0 : num(invited, "id"), "status", "pending",
                    "listener_type", str(r.body, "listener_type").isEmpty() ? "guardian" : str(r.body, "listener_type"),
                    "email_address", fields("id", nextNestedId(s, "email_addresses"), "address", email), "initiator", str(r.body, "initiator"),
                    "team_id", str(r.body, "team_id"), "invited_by_user_id", r.userId(), "last_sent_at", now()), true);
            return result(rt.listenerView(l));
        });

        rt.on("PUT", "persona_listenees/{id}/resend_invite", USER, r -> {
            JsonObject l = need(s.first("persona_listenees", "id", r.p("id")), "Persona listenee");
            l.addProperty("last_sent_at", now());
            return result(rt.listenerView(l));
        });

        rt.on("DELETE", "persona_listenees/{id}", USER, r -> {
            JsonObject l = need(s.first("persona_listenees", "id", r.p("id")), "Persona listenee");
            s.remove("persona_listenees", l);
            return new JsonObject();
        });

        // ------------------------------------------------------------ role assignments

        rt.on("GET", "personas/{pid}/role_assignments", USER, r -> page(r, s.where("role_assignments",
                ra -> eq(ra, "principal_id", r.p("pid")) && (r.q("resource_id") == null || eq(ra, "resource_id", r.q("resource_id"))))));

        rt.on("POST", "personas/{pid}/role_assignments", USER, r -> {
            JsonObject ra = r.body.deepCopy();
            ra.remove("id");
            ra.remove("primary_key");
            ra.addProperty("principal_id", Long.parseLong(r.p("pid")));
            if (!ra.has("principal_type")) ra.addProperty("principal_type", "Persona");
            JsonObject team = s.first("teams", "id", str(ra, "resource_id"));
            if (team != null) rt.requireAdmin(team, r);
            return result(s.insert("role_assignments", ra, true));
        });

        rt.on("DELETE", "personas/{pid}/role_assignments/{id}", USER, r -> {
            JsonObject ra = need(s.first("role_assignments", "id", r.p("id")), "Role assignment");
            JsonObject team = s.first("teams", "id", str(ra, "resource_id"));
            if (team != null) rt.requireAdmin(team, r);
            s.remove("role_assignments", ra);
            return Routes.deleted(r.p("id"));
        });

        // ------------------------------------------------------------ preferences

        rt.on("GET", "user_preferences", USER, r -> page(r, s.where("user_preferences", p -> eq(p, "user_id", r.userId()))));

        rt.on("PUT", "user_preferences", USER, r -> {
            String key = str(r.body, "key");
            if (key.isEmpty()) throw Http.bad("Key can't be blank");
            JsonObject p = null;
            for (JsonObject x : s.where("user_preferences", x -> eq(x, "user_id", r.userId()) && eq(x, "key", key))) p = x;
            if (p == null) p = s.insert("user_preferences", fields("user_id", r.userId(), "key", key, "display_name", key), true);
            p.addProperty("value", bool(r.body, "value"));
            return result(p);
        });

        rt.on("GET", "alert_preferences", USER, r -> {
            String ctx = r.q("context_id");
            String type = r.q("context_type");
            List<JsonObject> out = new ArrayList<>();
            for (String pid : r.qs("persona_id")) {
                List<JsonObject> found = s.where("alert_preferences", a -> eq(a, "context_id", ctx)
                        && eq(a, "context_type", type) && eq(a, "player_id", pid));
                if (found.isEmpty() && "1".equals(r.q("find_or_create"))) {
                    found.add(s.insert("alert_preferences", fields("context_id", Long.parseLong(ctx), "context_type", type,
                            "player_id", pid, "enabled", true, "contact_preference", fields("persona_id", Long.parseLong(pid), "enabled", true)), true));
                }
                out.addAll(found);
            }
            return page(r, out);
        });

        // Notes of the platform for the version now installed.
        rt.on("GET", "mobile_apps/release_notes", OPEN, r -> page(r, s.where("release_notes", n ->
                (r.q("platform") == null || eq(n, "platform", r.q("platform")))
                        && (r.q("current_version") == null || eq(n, "version", r.q("current_version"))))));
    }

    /** The password, magic_link, devise_authentication_token and refresh_token grants. */
    private static Object token(Routes rt, Http.Req r) {
        Store s = rt.s;
        JsonObject in = r.body;
        String grant = str(in, "grant_type");
        if (!rt.clientOk(str(in, "client_id"), str(in, "client_secret"))) {
            throw new Http.Fail(401, "invalid_client", "Client authentication failed due to unknown client, no client authentication included, or unsupported authentication method.");
        }
        String invalid = "The provided authorization grant is invalid, expired, revoked, does not match the redirection URI used in the authorization request, or was issued to another client.";
        JsonObject u;
        switch (grant) {
            case "password": {
                u = rt.userByIdentifier(str(in, "username"));
                if (u == null || !str(u, "password").equals(str(in, "password"))) throw new Http.Fail(400, "invalid_grant", invalid);
                if (u.has("activated") && !bool(u, "activated")) throw new Http.Fail(400, "invalid_grant", "Account not activated.");
                break;
            }
            case "magic_link": {
                JsonObject m = s.first("magic_links", "token", str(in, "magic_link"));
                if (m == null || bool(m, "used")) throw new Http.Fail(400, "invalid_grant", invalid);
                m.addProperty("used", true);
                u = s.first("users", "id", str(m, "user_id"));
                break;
            }
            case "devise_authentication_token": {
                JsonObject a = s.first("auth_tokens", "token", str(in, "devise_authentication_token"));
                if (a == null) throw new Http.Fail(400, "invalid_grant", invalid);
                s.remove("auth_tokens", a);
                u = s.first("users", "id", str(a, "user_id"));
                break;
            }
            case "refresh_token": {
                JsonObject t = s.first("tokens", "refresh_token", str(in, "refresh_token"));
                if (t == null || bool(t, "revoked")) throw new Http.Fail(400, "invalid_grant", invalid);
                t.addProperty("revoked", true);
                u = s.first("users", "id", str(t, "user_id"));
                break;
            }
            default:
                throw new Http.Fail(400, "unsupported_grant_type", "The authorization grant type is not supported by the authorization server.");
        }
        if (u == null) throw new Http.Fail(400, "invalid_grant", invalid);
        long expires = Routes.nowSeconds() + Routes.TOKEN_TTL;
        JsonObject t = fields("access_token", rt.token(), "refresh_token", rt.token(), "token_type", "Bearer",
                "expires_at", expires, "user_id", num(u, "id"), "grant_type", grant, "created_at", now());
        s.insert("tokens", t, true);
        return fields("id", num(u, "id"), "access_token", str(t, "access_token"), "token_type", "Bearer",
                "expires_at", expires, "refresh_token", str(t, "refresh_token"));
    }

    static String mask(String email) {
        int at = email.indexOf('@');
        if (at <= 0) return email;
        return email.charAt(0) + "***" + email.substring(at);
    }
}
