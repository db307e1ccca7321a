// Stand-in for com.google.firebase.firestore.DocumentChange (Cloud Firestore SDK, not served here).
package com.google.firebase.firestore;

/**
 * Holds no old or new index, unlike the SDK's DocumentChange.
 */
public class DocumentChange {
    public enum Type { ADDED, MODIFIED, REMOVED }

    private final Type type;
    private final DocumentSnapshot document;

    DocumentChange(Type type, DocumentSnapshot document) {
        this.type = type;
        this.document = document;
    }

    public Type getType() { return type; }

    public DocumentSnapshot getDocument() { return document; }
}
