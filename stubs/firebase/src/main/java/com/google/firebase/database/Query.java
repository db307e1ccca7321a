// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database SDK, not served here):
// a path with the ordering, filter and limit the app calls; listeners on it are told of each change.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    final String orderByChild;
    final Object equalTo;
    final boolean hasEqualTo;
    final int limitToLast;

    Query(FirebaseDatabase db, List<String> path, String orderByChild, Object equalTo, boolean hasEqualTo, int limitToLast) {
        this.db = db;
        this.path = path;
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
        this.hasEqualTo = hasEqualTo;
        this.limitToLast = limitToLast;
    }

    public Query orderByChild(String child) { return new Query(db, path, child, equalTo, hasEqualTo, limitToLast); }

    public Query equalTo(boolean value) { return new Query(db, path, orderByChild, value, true, limitToLast); }

    /**
     * A limit of zero or below is taken here as no limit at all, where the SDK throws for a limit
     * that is not positive.
     */
    public Query limitToLast(int limit) { return new Query(db, path, orderByChild, equalTo, hasEqualTo, limit); }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) { db.listen(this, listener, true); }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.listen(this, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) { db.unlisten(path, listener); }

    public void removeEventListener(ChildEventListener listener) { db.unlisten(path, listener); }

    /** All data is held in memory, so there is nothing to keep synced. */
    public void keepSynced(boolean keepSynced) {}

    boolean isPlain() { return orderByChild == null && !hasEqualTo && limitToLast == 0; }

    /** The children this query selects from node, in query order. */
    List<Map.Entry<String, Object>> select(Object node) {
        List<Map.Entry<String, Object>> out = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                @SuppressWarnings("unchecked") Map.Entry<String, Object> entry = (Map.Entry<String, Object>) e;
                if (!hasEqualTo || Tree.compare(orderValue(entry.getValue()), equalTo) == 0) out.add(entry);
            }
        }
        if (orderByChild != null) {
            out.sort((a, b) -> {
                int c = Tree.compare(orderValue(a.getValue()), orderValue(b.getValue()));
                return c != 0 ? c : Tree.KEYS.compare(a.getKey(), b.getKey());
            });
        }
        return limitToLast > 0 && out.size() > limitToLast ? new ArrayList<>(out.subList(out.size() - limitToLast, out.size())) : out;
    }

    private Object orderValue(Object child) {
        return orderByChild == null ? null : Tree.get(child, Tree.split(orderByChild));
    }
}
