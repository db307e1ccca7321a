// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore SDK, not served
// here): the documents of the default FirebaseApp, held in memory by path. Writes apply at once;
// snapshot listeners are told on the main thread, with the changes since their previous snapshot.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.standin.Beans;
import com.google.firebase.standin.Main;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final FirebaseApp app;
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final Query query;
        final DocumentReference document;
        final EventListener<Object> listener;
        Map<String, Map<String, Object>> last = Collections.emptyMap();
        boolean told;
        volatile boolean active = true;

        @SuppressWarnings("unchecked")
        Registration(Query query, DocumentReference document, EventListener<?> listener) {
            this.query = query;
            this.document = document;
            this.listener = (EventListener<Object>) listener;
        }
    }

    private FirebaseFirestore(FirebaseApp app) { this.app = app; }

    /** The Firestore of the default FirebaseApp, which must be initialised first. */
    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseFirestore(app);
        return instance;
    }

    public CollectionReference collection(String path) { return new CollectionReference(this, checked(path, 1)); }

    public Query collectionGroup(String collectionId) { return new Query(this, null, collectionId, Collections.emptyList()); }

    public DocumentReference document(String path) { return new DocumentReference(this, checked(path, 0)); }

    public Task<Void> runBatch(WriteBatch.Function function) {
        WriteBatch batch = new WriteBatch();
        function.apply(batch);
        return commit(batch.writes.toArray(new Object[0][]));
    }

    private static String checked(String path, int parity) {
        List<String> parts = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) parts.add(s);
        if (parts.isEmpty() || parts.size() % 2 != parity) {
            throw new IllegalArgumentException("Invalid " + (parity == 0 ? "document" : "collection") + " reference: " + path
                    + " has " + parts.size() + " segments");
        }
        return String.join("/", parts);
    }

    /** Each write is {DocumentReference, data, Boolean update}; all apply, or none if an update finds no document. */
    synchronized Task<Void> commit(Object[][] writes) {
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        Date now = new Date();
        Map<String, Map<String, Object>> staged = new LinkedHashMap<>();
        for (Object[] w : writes) {
            String path = ((DocumentReference) w[0]).getPath();
            Object plain = Beans.toPlain(w[1], true, FieldValue.serverTimestamp());
            if (!(plain instanceof Map)) throw new IllegalArgumentException("Invalid data. Data must be a Map or a suitable POJO object");
            Map<String, Object> base = staged.containsKey(path) ? staged.get(path) : documents.get(path);
            if ((Boolean) w[2] && base == null) {
                result.setException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
                return result.getTask();
            }
            Map<String, Object> doc = (Boolean) w[2] ? new LinkedHashMap<>(base) : new LinkedHashMap<>();
            // Update keys are stored as given, so a dotted key becomes one top-level field, where
            // the SDK's update treats it as a path into nested maps.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) plain).entrySet()) doc.put((String) e.getKey(), resolve(e.getValue(), now));
            staged.put(path, doc);
        }
        documents.putAll(staged);
        for (Registration r : registrations) notify(r);
        // The task succeeds as soon as the writes are in memory, where the SDK completes it only
        // once the server has acknowledged them.
        result.setResult(null);
        return result.getTask();
    }

    private static Object resolve(Object v, Date now) {
        // Server timestamps become a java.util.Date here, where the SDK stores a Timestamp and
        // gives one back from snapshots.
        if (v instanceof FieldValue) return now;
        if (!(v instanceof Map)) return v;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put((String) e.getKey(), resolve(e.getValue(), now));
        return out;
    }

    synchronized Task<DocumentSnapshot> get(DocumentReference ref) {
        TaskCompletionSource<DocumentSnapshot> result = new TaskCompletionSource<>();
        result.setResult(new DocumentSnapshot(ref, documents.get(ref.getPath())));
        return result.getTask();
    }

    synchronized Task<QuerySnapshot> get(Query query) {
        TaskCompletionSource<QuerySnapshot> result = new TaskCompletionSource<>();
        result.setResult(snapshot(matching(query), Collections.emptyMap()));
        return result.getTask();
    }

    synchronized ListenerRegistration listen(Query query, DocumentReference document, EventListener<?> listener) {
        Registration r = new Registration(query, document, listener);
        registrations.add(r);
        notify(r);
        return () -> {
            synchronized (FirebaseFirestore.this) {
                r.active = false;
                registrations.remove(r);
            }
        };
    }

    private Map<String, Map<String, Object>> matching(Query query) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            if (query.matches(e.getKey(), e.getValue())) out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    private QuerySnapshot snapshot(Map<String, Map<String, Object>> now, Map<String, Map<String, Object>> before) {
        List<DocumentSnapshot> docs = new ArrayList<>();
        List<DocumentChange> changes = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : before.entrySet()) {
            if (!now.containsKey(e.getKey())) changes.add(new DocumentChange(DocumentChange.Type.REMOVED, doc(e.getKey(), e.getValue())));
        }
        for (Map.Entry<String, Map<String, Object>> e : now.entrySet()) {
            DocumentSnapshot d = doc(e.getKey(), e.getValue());
            docs.add(d);
            if (!before.containsKey(e.getKey())) changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
            else if (!Objects.equals(before.get(e.getKey()), e.getValue())) changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, d));
        }
        return new QuerySnapshot(docs, changes);
    }

    private DocumentSnapshot doc(String path, Map<String, Object> data) { return new DocumentSnapshot(new DocumentReference(this, path), data); }

    /** Tells r's listener of a change since its last snapshot (and always the first time). */
    private void notify(Registration r) {
        Map<String, Map<String, Object>> now;
        if (r.query != null) {
            now = matching(r.query);
        } else {
            Map<String, Object> data = documents.get(r.document.getPath());
            now = data == null ? Collections.emptyMap() : Collections.singletonMap(r.document.getPath(), data);
        }
        if (r.told && now.equals(r.last)) return;
        Object value = r.query != null ? snapshot(now, r.last) : new DocumentSnapshot(r.document, now.get(r.document.getPath()));
        r.last = now;
        r.told = true;
        Main.post(() -> { if (r.active) r.listener.onEvent(value, null); });
    }
}
