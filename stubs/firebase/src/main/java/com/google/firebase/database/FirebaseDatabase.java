// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database SDK, not
// served here): one in-memory JSON tree for the default FirebaseApp, starting from seed.json (what the
// chat backend holds for the stand-in server's seed: the teams' chat channels and their members).
// Writes apply at once and every listener whose location they touch is told on the main thread, as
// the SDK does for local writes.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.standin.Main;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime;
    private static long pushCount;

    private final FirebaseApp app;
    final String url;
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final Query query;
        final Object listener;
        boolean told;
        Object lastNode;
        List<Map.Entry<String, Object>> lastChildren = Collections.emptyList();
        volatile boolean active = true;

        Registration(Query query, Object listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
        String configured = app.getOptions().getDatabaseUrl();
        url = configured != null ? configured.replaceAll("/+$", "") : "https://" + app.getOptions().getProjectId() + "-default-rtdb.firebaseio.com";
        root = Tree.of(new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(
                new InputStreamReader(FirebaseDatabase.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Map.class));
    }

    /** The database of the default FirebaseApp, which must be initialised first. */
    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseDatabase(app);
        return instance;
    }

    /** The data lives in memory either way. */
    public void setPersistenceEnabled(boolean enabled) {}

    public DatabaseReference getReference() { return new DatabaseReference(this, Collections.emptyList()); }

    public DatabaseReference getReference(String path) { return new DatabaseReference(this, Tree.split(path)); }

    static synchronized String pushId() {
        lastPushTime = Math.max(lastPushTime, System.currentTimeMillis());
        char[] id = new char[20];
        long t = lastPushTime, n = ++pushCount;
        for (int i = 7; i >= 0; i--, t /= 64) id[i] = PUSH_CHARS.charAt((int) (t % 64));
        // The last twelve characters count the pushes made by this process, where the SDK fills
        // them with random characters, so ids here are predictable, though they still sort by
        // creation time.
        for (int i = 19; i >= 8; i--, n /= 64) id[i] = PUSH_CHARS.charAt((int) (n % 64));
        return new String(id);
    }

    synchronized void listen(Query query, Object listener, boolean once) {
        Registration r = new Registration(query, listener);
        if (once) {
            Object node = Tree.get(root, query.path);
            DataSnapshot snapshot = snapshot(query, node);
            Main.post(() -> ((ValueEventListener) listener).onDataChange(snapshot));
            return;
        }
        registrations.add(r);
        notify(r);
    }

    synchronized void unlisten(List<String> path, Object listener) {
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.listener == listener && r.query.path.equals(path)) {
                r.active = false;
                registrations.remove(r);
            }
        }
    }

    synchronized Task<Void> write(DatabaseReference ref, Object node, DatabaseReference.CompletionListener listener) {
        root = Tree.set(root, ref.path, 0, node);
        for (Registration r : registrations) notify(r);
        // The task and the completion listener finish as soon as the write is applied in memory,
        // where the SDK waits for the server to acknowledge the write.
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        done.setResult(null);
        if (listener != null) Main.post(() -> listener.onComplete(null, ref));
        return done.getTask();
    }

    void transaction(DatabaseReference ref, Transaction.Handler handler) {
        DataSnapshot result;
        DatabaseError error = null;
        boolean committed = false;
        synchronized (this) {
            Object current = Tree.get(root, ref.path);
            try {
                Transaction.Result r = handler.doTransaction(new MutableData(current));
                if (r.success) {
                    write(ref, r.node, null);
                    current = r.node;
                    committed = true;
                }
            } catch (RuntimeException e) {
                error = new DatabaseError(DatabaseError.USER_CODE_EXCEPTION, "User code called from the Firebase Database runloop threw an exception:\n" + e, e.toString());
            }
            result = error == null ? new DataSnapshot(ref, current, null) : null;
        }
        DatabaseError e = error;
        boolean c = committed;
        Main.post(() -> handler.onComplete(e, c, result));
    }

    private DataSnapshot snapshot(Query q, Object node) {
        DatabaseReference ref = new DatabaseReference(this, q.path);
        if (q.isPlain()) return new DataSnapshot(ref, node, null);
        List<Map.Entry<String, Object>> children = q.select(node);
        Map<String, Object> selected = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children) selected.put(e.getKey(), e.getValue());
        return new DataSnapshot(ref, selected.isEmpty() ? null : selected, children);
    }

    /** Tells r's listener what changed since it was last told (everything, the first time). */
    private void notify(Registration r) {
        Object node = Tree.get(root, r.query.path);
        // No listener here is ever sent onCancelled, whereas the SDK calls it when the server
        // refuses a listen.
        if (r.listener instanceof ValueEventListener) {
            DataSnapshot snapshot = snapshot(r.query, node);
            Object seen = r.query.isPlain() ? node : snapshot.getValue();
            if (r.told && Objects.equals(seen, r.lastNode)) return;
            r.lastNode = seen;
            r.told = true;
            ValueEventListener l = (ValueEventListener) r.listener;
            Main.post(() -> { if (r.active) l.onDataChange(snapshot); });
            return;
        }
        List<Map.Entry<String, Object>> now = r.query.select(node);
        Map<String, Object> before = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : r.lastChildren) before.put(e.getKey(), e.getValue());
        List<Runnable> events = new ArrayList<>();
        ChildEventListener l = (ChildEventListener) r.listener;
        DatabaseReference ref = new DatabaseReference(this, r.query.path);
        List<String> kept = new ArrayList<>();
        for (Map.Entry<String, Object> e : now) kept.add(e.getKey());
        for (Map.Entry<String, Object> e : before.entrySet()) {
            if (!kept.contains(e.getKey())) {
                DataSnapshot s = new DataSnapshot(ref.child(e.getKey()), e.getValue(), null);
                events.add(() -> l.onChildRemoved(s));
            }
        }
        // Only added, changed and removed children are reported; onChildMoved is never called,
        // unlike the SDK, which reports a child whose place in the query order changes.
        String previous = null;
        for (Map.Entry<String, Object> e : now) {
            DataSnapshot s = new DataSnapshot(ref.child(e.getKey()), e.getValue(), null);
            String prev = previous;
            if (!before.containsKey(e.getKey())) events.add(() -> l.onChildAdded(s, prev));
            else if (!Objects.equals(before.get(e.getKey()), e.getValue())) events.add(() -> l.onChildChanged(s, prev));
            previous = e.getKey();
        }
        r.lastChildren = now;
        if (!events.isEmpty()) Main.post(() -> { for (Runnable ev : events) if (r.active) ev.run(); });
    }
}
