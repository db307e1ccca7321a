// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore SDK, not served here):
// a copy of a document's fields, mapped to the app's models by toObject.
package com.google.firebase.firestore;

import com.google.firebase.standin.Beans;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() { return reference.getId(); }

    public DocumentReference getReference() { return reference; }

    public boolean exists() { return data != null; }

    public Map<String, Object> getData() { return data == null ? null : new LinkedHashMap<>(data); }

    /** A field by name or dotted path. */
    public Object get(String field) {
        Object v = data;
        for (String part : field.split("\\.")) v = v instanceof Map ? ((Map<?, ?>) v).get(part) : null;
        return v;
    }

    @SuppressWarnings("unchecked")
    public <T> T toObject(Class<T> valueType) { return data == null ? null : (T) Beans.fromPlain(data, valueType); }

    @Override
    public String toString() { return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + data + "}"; }
}
