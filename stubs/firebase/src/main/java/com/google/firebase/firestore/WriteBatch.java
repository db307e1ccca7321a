// Stand-in for com.google.firebase.firestore.WriteBatch (Cloud Firestore SDK, not served here): the
// writes are applied together, or none of them if one fails.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    public interface Function {
        void apply(WriteBatch batch);
    }

    final List<Object[]> writes = new ArrayList<>();

    WriteBatch() {}

    public WriteBatch update(DocumentReference ref, Map<String, Object> data) {
        writes.add(new Object[]{ref, data, Boolean.TRUE});
        return this;
    }
}
