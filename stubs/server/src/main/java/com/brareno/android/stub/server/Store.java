// Stand-in for the app's REST server: the in-memory data it holds (collections of JSON objects,
// uploaded bytes), loaded from a seed file and changed by the requests it serves.
package com.brareno.android.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Named collections of JSON objects. Keys that start with "$" are kept by the server only and are
 * never sent. All methods lock the store, so handlers may call them from any thread.
 */
public final class Store {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final Pattern NO_COLON_OFFSET =
            Pattern.compile("^(\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d(?::\\d\\d(?:\\.\\d+)?)?)([+-]\\d\\d)(\\d\\d)$");
    private static final Pattern RELATIVE = Pattern.compile("^now((?:[+-]\\d+[dhm])*)(?:@(\\d\\d):(\\d\\d))?$");
    private static final Pattern REL_PART = Pattern.compile("([+-]\\d+)([dhm])");

    private final Map<String, List<JsonObject>> cols = new LinkedHashMap<>();
    private final Map<String, byte[]> blobs = new LinkedHashMap<>();
    private final Map<String, String> blobTypes = new LinkedHashMap<>();
    private java.util.function.Consumer<JsonObject> taskListener = t -> { };

    /** Loads every top-level array of the seed as a collection, and objects as one-item ones. */
    static Store load(Path seed) throws IOException {
        Store s = new Store();
        if (seed == null) return s;
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if ("uploads".equals(e.getKey())) {
                // [{"key", "content_type", "data" (base64)}]: files served at {base}/uploads/<key>
                for (JsonElement u : e.getValue().getAsJsonArray()) {
                    JsonObject o = u.getAsJsonObject();
                    s.putBlob(str(o, "key"), java.util.Base64.getMimeDecoder().decode(str(o, "data")), str(o, "content_type"));
                }
                continue;
            }
            List<JsonObject> list = s.col(e.getKey());
            if (e.getValue().isJsonArray()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) list.add(normalize(item).getAsJsonObject());
            } else if (e.getValue().isJsonObject()) {
                list.add(normalize(e.getValue()).getAsJsonObject());
            }
        }
        return s;
    }

    // ---------------------------------------------------------------- public accessors for tests

    /** Copies of the objects in a collection (empty when it does not exist). */
    public synchronized List<JsonObject> list(String collection) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : col(collection)) out.add(o.deepCopy());
        return out;
    }

    /** A copy of the first object of a collection whose field equals value, or null. */
    public synchronized JsonObject find(String collection, String field, Object value) {
        JsonObject o = first(collection, field, value);
        return o == null ? null : o.deepCopy();
    }

    /** Names of the collections held. */
    public synchronized List<String> collections() {
        return new ArrayList<>(cols.keySet());
    }

    /** The bytes stored under an upload key, or null. */
    public synchronized byte[] upload(String key) {
        return blobs.get(key);
    }

    /** The keys of all uploads held. */
    public synchronized List<String> uploadKeys() {
        return new ArrayList<>(blobs.keySet());
    }

    /** Adds an object to a collection (an id is given when it has none) and returns a copy. */
    public synchronized JsonObject add(String collection, JsonObject o, boolean numericId) {
        return insert(collection, o.deepCopy(), numericId).deepCopy();
    }

    /** Whom the server tells of each state of a background task (a copy), as the backend tells Firestore. */
    public synchronized void onTask(java.util.function.Consumer<JsonObject> listener) {
        taskListener = listener;
    }

    // ---------------------------------------------------------------- used by the handlers

    void told(JsonObject task) {
        java.util.function.Consumer<JsonObject> l;
        JsonObject copy;
        synchronized (this) {
            l = taskListener;
            copy = task.deepCopy();
        }
        l.accept(copy);
    }

    synchronized List<JsonObject> col(String name) {
        return cols.computeIfAbsent(name, k -> new ArrayList<>());
    }

    synchronized List<JsonObject> where(String collection, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : col(collection)) if (p.test(o)) out.add(o);
        return out;
    }

    synchronized JsonObject first(String collection, String field, Object value) {
        for (JsonObject o : col(collection)) if (eq(o, field, value)) return o;
        return null;
    }

    synchronized JsonObject insert(String collection, JsonObject o, boolean numericId) {
        if (!o.has("id") || o.get("id").isJsonNull() || str(o, "id").isEmpty()) {
            if (numericId) o.addProperty("id", nextId(collection));
            else o.addProperty("id", UUID.randomUUID().toString());
        }
        col(collection).add(o);
        return o;
    }

    synchronized boolean remove(String collection, JsonObject o) {
        return col(collection).remove(o);
    }

    synchronized int removeIf(String collection, Predicate<JsonObject> p) {
        List<JsonObject> l = col(collection);
        int n = l.size();
        l.removeIf(p);
        return n - l.size();
    }

    /** One more than the largest numeric id of the collection (at least 1). */
    synchronized long nextId(String collection) {
        long max = 0;
        for (JsonObject o : col(collection)) {
            try {
                max = Math.max(max, Long.parseLong(str(o, "id")));
            } catch (NumberFormatException ignored) {
            }
        }
        return max + 1;
    }

    synchronized void putBlob(String key, byte[] data, String type) {
        blobs.put(key, data);
        blobTypes.put(key, type == null ? "application/octet-stream" : type);
    }

    synchronized byte[] blob(String key) {
        return blobs.get(key);
    }

    synchronized String blobType(String key) {
        return blobTypes.get(key);
    }

    // ---------------------------------------------------------------- JSON helpers

    static String str(JsonObject o, String field) {
        if (o == null) return "";
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
            }
            return p.getAsString();
        }
        return e.toString();
    }

    static long num(JsonObject o, String field) {
        try {
            return (long) Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String field) {
        String s = str(o, field);
        return "true".equals(s) || "1".equals(s);
    }

    static JsonObject obj(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static boolean eq(JsonObject o, String field, Object value) {
        return value != null && Objects.equals(str(o, field), String.valueOf(value));
    }

    /** Value of a key of an array of {key, value} objects (the app's extended_attributes). */
    static String attr(JsonObject o, String field, String key) {
        for (JsonElement e : arr(o, field)) {
            if (e.isJsonObject() && key.equals(str(e.getAsJsonObject(), "key"))) return str(e.getAsJsonObject(), "value");
        }
        return "";
    }

    static String now() {
        return ISO.format(ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS));
    }

    /** Reads the app's date-times ("...-0500", "...-05:00", "...Z") and plain dates. */
    static ZonedDateTime time(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            s = fixOffset(s);
            if (s.length() == 10) return java.time.LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC);
            return ZonedDateTime.parse(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String fixOffset(String s) {
        Matcher m = NO_COLON_OFFSET.matcher(s);
        return m.matches() ? m.group(1) + m.group(2) + ":" + m.group(3) : s;
    }

    /**
     * Makes incoming dates readable by the app again (its serializers write "-0500", which its own
     * deserializers refuse) and turns seed dates like "now+2d@18:00" into real ones.
     */
    static JsonElement normalize(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(normalize(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, normalize(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            Matcher r = RELATIVE.matcher(s);
            if (r.matches()) {
                ZonedDateTime t = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MINUTES);
                Matcher p = REL_PART.matcher(r.group(1));
                while (p.find()) {
                    long n = Long.parseLong(p.group(1));
                    t = "d".equals(p.group(2)) ? t.plusDays(n) : "h".equals(p.group(2)) ? t.plusHours(n) : t.plusMinutes(n);
                }
                if (r.group(2) != null) t = t.with(LocalTime.of(Integer.parseInt(r.group(2)), Integer.parseInt(r.group(3))));
                return new JsonPrimitive(ISO.format(t));
            }
            String f = fixOffset(s);
            if (!f.equals(s)) return new JsonPrimitive(f);
        }
        return e;
    }

    /** A copy without the server-only "$" keys. */
    static JsonElement strip(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("$")) out.add(en.getKey(), strip(en.getValue()));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(strip(x));
            return out;
        }
        return e;
    }

    /** Copies every field of src onto dst (a shallow merge, as a PUT of some fields does). */
    static JsonObject merge(JsonObject dst, JsonObject src) {
        if (src != null) for (Map.Entry<String, JsonElement> en : src.entrySet()) {
            if (!"id".equals(en.getKey())) dst.add(en.getKey(), en.getValue().deepCopy());
        }
        return dst;
    }
}
