// Stand-in for the app's REST server: one parsed request, one answer, and the error answers in
// the two shapes the app reads (ErrorMessage's {"error":{"messages":[..]}} and OAuth's terse one).
package com.brareno.android.stub.server;

import static com.brareno.android.stub.server.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    private Http() {}

    /** A request: path parameters, query, body fields (JSON, form or multipart) and the caller. */
    static final class Req {
        String method;
        String path;
        String rawPath;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        JsonElement json;
        byte[] raw = new byte[0];
        String base;
        JsonObject user;

        String p(String name) {
            return params.get(name);
        }

        /** A query value; "k" also finds "k[]". Falls back to a body field of the same name. */
        String q(String name) {
            List<String> v = qs(name);
            if (!v.isEmpty()) return v.get(0);
            String b = str(body, name);
            return b.isEmpty() ? null : b;
        }

        List<String> qs(String name) {
            List<String> out = new ArrayList<>();
            if (query.containsKey(name)) out.addAll(query.get(name));
            if (query.containsKey(name + "[]")) out.addAll(query.get(name + "[]"));
            if (out.isEmpty() && body.has(name) && body.get(name).isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray(name)) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
            }
            return out;
        }

        int qi(String name, int dflt) {
            try {
                String v = q(name);
                return v == null ? dflt : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** The body object, or the object under key when the app wraps it ({"comment": {...}}). */
        JsonObject inner(String key) {
            JsonObject o = obj(body, key);
            return o != null ? o : body;
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        int userId() {
            return user == null ? 0 : (int) num(user, "id");
        }
    }

    /** An answer with a status, bytes and a content type. */
    static final class Resp {
        final int status;
        final byte[] body;
        final String type;

        Resp(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        static Resp json(int status, JsonElement e) {
            return json(status, e, null);
        }

        /** base replaces "{base}" (seed URLs of this server's uploads) in the answer. */
        static Resp json(int status, JsonElement e, String base) {
            String text = strip(e).toString();
            if (base != null) text = text.replace("{base}", base);
            return new Resp(status, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    /** Thrown by handlers; answered as {"error":{"status":..,"messages":[..]}}. */
    static final class Fail extends RuntimeException {
        final int status;
        final Resp resp;

        Fail(int status, String message) {
            super(message);
            this.status = status;
            JsonObject err = new JsonObject();
            err.addProperty("status", status);
            JsonArray msgs = new JsonArray();
            msgs.add(message);
            err.add("messages", msgs);
            JsonObject o = new JsonObject();
            o.add("error", err);
            this.resp = Resp.json(status, o);
        }

        /** The OAuth form: {"error": code, "error_description": text}. */
        Fail(int status, String code, String description) {
            super(description);
            this.status = status;
            JsonObject o = new JsonObject();
            o.addProperty("error", code);
            o.addProperty("error_description", description);
            this.resp = Resp.json(status, o);
        }
    }

    static Fail notFound(String what) {
        return new Fail(404, what + " not found");
    }

    static Fail bad(String message) {
        return new Fail(422, message);
    }

    // ---------------------------------------------------------------- body parsing

    static void parseQuery(String rawQuery, Map<String, List<String>> into) {
        if (rawQuery == null || rawQuery.isEmpty()) return;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Fills req.body from a JSON, form-encoded or multipart body. */
    static void parseBody(Req r, String contentType) {
        if (r.raw.length == 0) return;
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/")) {
            int b = ct.indexOf("boundary=");
            if (b >= 0) {
                String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
                for (Map.Entry<String, String> f : multipart(r.raw, boundary).entrySet()) r.body.addProperty(f.getKey(), f.getValue());
            }
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            Map<String, List<String>> m = new LinkedHashMap<>();
            parseQuery(new String(r.raw, StandardCharsets.UTF_8), m);
            for (Map.Entry<String, List<String>> f : m.entrySet()) r.body.addProperty(f.getKey(), f.getValue().get(0));
        } else {
            String text = new String(r.raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    r.json = normalize(JsonParser.parseString(text));
                    if (r.json.isJsonObject()) r.body = r.json.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: kept only as raw bytes (uploads)
                }
            }
        }
    }

    /** The text fields of a multipart/form-data body, by part name. */
    static Map<String, String> multipart(byte[] data, String boundary) {
        Map<String, String> out = new LinkedHashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            int next = indexOf(data, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < next) {
                String head = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
                int bodyStart = headerEnd + 4;
                int bodyEnd = next - 2; // drop the CRLF before the delimiter
                String name = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition")) {
                        int n = line.indexOf("name=\"");
                        if (n >= 0) name = line.substring(n + 6, line.indexOf('"', n + 6));
                    }
                }
                if (name != null && bodyEnd >= bodyStart) {
                    out.put(name, new String(data, bodyStart, bodyEnd - bodyStart, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return out;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
