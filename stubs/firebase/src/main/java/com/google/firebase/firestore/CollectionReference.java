// Stand-in for com.google.firebase.firestore.CollectionReference (Cloud Firestore SDK, not served here).
package com.google.firebase.firestore;

import java.util.Collections;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path, null, Collections.emptyList());
    }

    public String getPath() { return collectionPath; }
}
