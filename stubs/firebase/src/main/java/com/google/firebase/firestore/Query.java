// Stand-in for com.google.firebase.firestore.Query (Cloud Firestore SDK, not served here): the
// documents of a collection (or of every collection with one id) that pass the filters the app calls.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.standin.Beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseFirestore db;
    final String collectionPath;
    final String collectionGroup;
    private final List<Object[]> filters;

    Query(FirebaseFirestore db, String collectionPath, String collectionGroup, List<Object[]> filters) {
        this.db = db;
        this.collectionPath = collectionPath;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
    }

    /**
     * An empty list makes a query that matches nothing here, whereas Firestore throws
     * IllegalArgumentException for an empty 'in' list.
     */
    public Query whereIn(String field, List<? extends Object> values) { return where(field, "in", Beans.toPlain(values, true, null)); }

    public Query whereGreaterThan(String field, Object value) { return where(field, ">", Beans.toPlain(value, true, null)); }

    private Query where(String field, String op, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[]{field, op, value});
        return new Query(db, collectionPath, collectionGroup, f);
    }

    public Task<QuerySnapshot> get() { return db.get(this); }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) { return db.listen(this, null, listener); }

    boolean matches(String docPath, Map<String, Object> data) {
        String parent = docPath.substring(0, docPath.lastIndexOf('/'));
        if (collectionPath != null ? !parent.equals(collectionPath) : !parent.substring(parent.lastIndexOf('/') + 1).equals(collectionGroup)) {
            return false;
        }
        for (Object[] f : filters) {
            Object v = data.get((String) f[0]);
            if ("in".equals(f[1]) ? !((List<?>) f[2]).contains(v) : compare(v, f[2]) <= 0) return false;
        }
        return true;
    }

    /** Values of different types do not compare (0 = no match for '>'). */
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String && b instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }
}
