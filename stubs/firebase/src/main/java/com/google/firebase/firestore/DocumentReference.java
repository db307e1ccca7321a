// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore SDK, not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore db;
    private final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() { return path.substring(path.lastIndexOf('/') + 1); }

    public String getPath() { return path; }

    public Task<DocumentSnapshot> get() { return db.get(this); }

    /** Replaces the document with data (a map or a model object). */
    public Task<Void> set(Object data) { return db.commit(new Object[][]{{this, data, Boolean.FALSE}}); }

    /** Changes the given fields; fails if the document does not exist. */
    public Task<Void> update(Map<String, Object> data) { return db.commit(new Object[][]{{this, data, Boolean.TRUE}}); }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) { return db.listen(null, this, listener); }

    @Override
    public boolean equals(Object o) { return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path); }

    @Override
    public int hashCode() { return path.hashCode(); }
}
