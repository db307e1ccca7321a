// Stand-in for com.google.firebase.firestore.QuerySnapshot (Cloud Firestore SDK, not served here):
// the documents a query matched and what changed since the listener's previous snapshot.
package com.google.firebase.firestore;

import java.util.List;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;
    private final List<DocumentChange> changes;

    QuerySnapshot(List<DocumentSnapshot> documents, List<DocumentChange> changes) {
        this.documents = documents;
        this.changes = changes;
    }

    public List<DocumentSnapshot> getDocuments() { return documents; }

    public List<DocumentChange> getDocumentChanges() { return changes; }
}
