// Stand-in for the app's REST server (and for the S3 bucket behind its signed URLs): photo and
// video galleries and their items, s3_signed_url and v3/assets/presign handing out upload URLs
// on this server, the PUT of the bytes, their download, and the multipart gallery posts.
package com.brareno.android.stub.server;

import static com.brareno.android.stub.server.Store.*;
import static com.brareno.android.stub.server.Routes.CLIENT;
import static com.brareno.android.stub.server.Routes.OPEN;
import static com.brareno.android.stub.server.Routes.USER;
import static com.brareno.android.stub.server.Routes.array;
import static com.brareno.android.stub.server.Routes.fields;
import static com.brareno.android.stub.server.Routes.need;
import static com.brareno.android.stub.server.Routes.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class MediaRoutes {
    private MediaRoutes() {}

    /** Per media kind: gallery collection, item collection, item JSON key, gallery id field. */
    private static final String[][] KINDS = {
            {"photo_galleries", "gallery_photos", "gallery_photo", "photo_gallery_id"},
            {"video_galleries", "uploaded_videos", "uploaded_video", "video_gallery_id"}};

    static void register(Routes rt) {
        Store s = rt.s;

        for (String[] k : KINDS) {
            String galleries = k[0];
            String items = k[1];
            String key = k[2];
            String galleryField = k[3];

            rt.on("GET", galleries, CLIENT, r -> array(Routes.byTime(s.where(galleries, g ->
                    (r.q("object_type") == null || eq(g, "object_type", r.q("object_type")))
                            && (r.q("object_id") == null || eq(g, "object_id", r.q("object_id")))), "created_at", true)));

            rt.on("GET", galleries + "/{id}", CLIENT, r -> {
                JsonObject g = need(s.first(galleries, "id", r.p("id")), "Gallery");
                boolean admin = rt.isAdmin(galleryTeam(rt, g), r.user);
                return array(s.where(items, i -> eq(i, galleryField, r.p("id"))
                        && (bool(i, "is_approved") || admin || eq(i, "$user_id", r.userId()))));
            });

            rt.on("GET", items + "/{id}", CLIENT, r -> need(s.first(items, "id", r.p("id")), "Item"));

            rt.on("PUT", items + "/{id}", USER, r -> {
                JsonObject i = need(s.first(items, "id", r.p("id")), "Item");
                JsonObject g = s.first(galleries, "id", str(i, galleryField));
                boolean admin = rt.isAdmin(galleryTeam(rt, g), r.user);
                JsonObject in = r.inner(key);
                if (in.has("is_approved")) {
                    if (!admin) throw new Http.Fail(403, "Not allowed");
                    i.addProperty("is_approved", bool(in, "is_approved"));
                }
                if (in.has("description")) {
                    if (!admin && !eq(i, "$user_id", r.userId())) throw new Http.Fail(403, "Not allowed");
                    i.addProperty("description", str(in, "description"));
                }
                return i;
            });

            rt.on("DELETE", items + "/{id}", USER, r -> {
                JsonObject i = need(s.first(items, "id", r.p("id")), "Item");
                JsonObject g = s.first(galleries, "id", str(i, galleryField));
                if (!rt.isAdmin(galleryTeam(rt, g), r.user) && !eq(i, "$user_id", r.userId())) throw new Http.Fail(403, "Not allowed");
                s.remove(items, i);
                return i;
            });

            // The form UploadWorker posts after putting the bytes to the signed URL.
            rt.on("POST", items, USER, r -> {
                String s3key = r.q(key + "[s3_key]");
                if (s3key == null || s.blob(s3key) == null) throw Http.bad("S3 key has no uploaded file");
                String objectType = r.q(key + "[object_type]");
                String objectId = r.q(key + "[object_id]");
                JsonObject g = r.q(galleryField) == null ? null : s.first(galleries, "id", r.q(galleryField));
                if (g == null) {
                    for (JsonObject x : s.where(galleries, x -> eq(x, "object_type", objectType) && eq(x, "object_id", objectId))) {
                        if (g == null || bool(x, "primary")) g = x;
                    }
                }
                if (g == null) {
                    g = s.insert(galleries, fields("name", "Team " + (key.startsWith("gallery") ? "Photos" : "Videos"),
                            "object_type", objectType, "object_id", num(fields("n", objectId), "n"), "primary", true,
                            "created_at", now(), "created_on", now()), true);
                }
                boolean admin = rt.isAdmin(galleryTeam(rt, g), r.user);
                String url = rt.uploadUrl(r, s3key);
                JsonObject item = fields(galleryField, num(g, "id"), "is_approved", admin,
                        "description", r.q(key + "[description]"), "user_name", rt.fullName(r.user),
                        "filename", r.q(key + "[filename]"), "s3_key", s3key, "$user_id", r.userId(),
                        "comment_element", fields("id", nextCommentElement(rt), "enabled", true, "login_required", true));
                if (key.startsWith("gallery")) {
                    item.add("thumbnails", fields("thumb", url, "small", url, "medium", url, "large", url));
                    item.addProperty("created_on", now());
                } else {
                    JsonArray links = new JsonArray();
                    links.add(url.endsWith(".mp4") ? url : url + ".mp4");
                    item.add("links", links);
                    item.addProperty("created_at", now());
                }
                JsonObject out = new JsonObject();
                out.add(key, s.insert(items, item, true));
                return out;
            });
        }

        // ------------------------------------------------------------ uploads

        rt.on("POST", "s3_signed_url", USER, r -> {
            String k = r.q("key");
            if (k == null || k.isEmpty()) throw Http.bad("Key can't be blank");
            return fields("signed_url", sign(rt, r, k));
        });

        rt.on("POST", "v3/assets/presign", USER, r -> {
            String name = r.q("file_name") == null ? "file" : r.q("file_name").replaceAll("[/\\\\]", "_");
            String k = "assets/" + UUID.randomUUID() + "/" + name;
            return result(fields("key", k, "signed_url", sign(rt, r, k)));
        });

        // Unlike an S3 presigned URL, which stops working once its expiry passes, a signature here
        // is only compared with the stored record for the key. Nothing checks its age or whether
        // the key was already uploaded, so it stays usable and further PUTs to it are accepted. A
        // mismatch is answered with this server's JSON error body at 403, not with the XML error
        // document S3 returns.
        rt.on("PUT", "uploads/{*key}", OPEN, r -> {
            JsonObject pending = s.first("signed_uploads", "key", r.p("key"));
            if (pending == null || !eq(pending, "signature", r.q("signature"))) throw new Http.Fail(403, "Request has expired or signature does not match");
            s.putBlob(r.p("key"), r.raw, r.header("content-type"));
            pending.addProperty("uploaded_at", now());
            pending.addProperty("size", r.raw.length);
            return new Http.Resp(200, new byte[0], "text/plain");
        });

        rt.on("GET", "uploads/{*key}", OPEN, r -> {
            String k = r.p("key");
            // S3 serves an object only under the exact key it was stored with. This stub also
            // retries the key without a trailing ".mp4", which covers the suffix the video post
            // adds to its links. A missing object gives this server's JSON 404 rather than S3's
            // XML NoSuchKey error.
            if (s.blob(k) == null && k.endsWith(".mp4")) k = k.substring(0, k.length() - 4);
            byte[] data = s.blob(k);
            if (data == null) throw Http.notFound("Upload");
            return new Http.Resp(200, data, s.blobType(k));
        });
    }

    /** An upload URL on this server for key, accepted once signed. */
    static String sign(Routes rt, Http.Req r, String key) {
        String sig = rt.token();
        rt.s.insert("signed_uploads", fields("key", key, "signature", sig, "user_id", r.userId(), "created_at", now()), true);
        return rt.uploadUrl(r, key) + "?signature=" + sig;
    }

    static long nextCommentElement(Routes rt) {
        long max = 0;
        List<JsonObject> all = new ArrayList<>();
        for (String c : new String[]{"gallery_photos", "uploaded_videos", "news"}) all.addAll(rt.s.col(c));
        for (JsonObject o : all) max = Math.max(max, num(obj(o, "comment_element"), "id"));
        return max + 1;
    }

    /** The v3 team a gallery belongs to (object_type team_instance, team or game). */
    static JsonObject galleryTeam(Routes rt, JsonObject g) {
        if (g == null) return null;
        String type = str(g, "object_type");
        String id = str(g, "object_id");
        if ("team_instance".equals(type)) {
            JsonObject n = rt.nginTeamByInstance(id);
            return n == null ? null : rt.teamByNginId(str(n, "id"));
        }
        if ("team".equals(type)) return rt.teamByNginId(id);
        if ("game".equals(type)) {
            JsonObject game = rt.s.first("games", "id", id);
            return game == null ? null : rt.teamByNginId(str(obj(game, "team_1"), "id"));
        }
        return rt.s.first("teams", "id", id);
    }
}
