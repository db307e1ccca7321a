// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database SDK, not served
// here): an immutable copy of a location's data, mapped to the app's models on request.
package com.google.firebase.database;

import com.google.firebase.standin.Beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;
    private final List<Map.Entry<String, Object>> children;

    /** @param children the query's children in order, or null for all of node's. */
    DataSnapshot(DatabaseReference ref, Object node, List<Map.Entry<String, Object>> children) {
        this.ref = ref;
        this.node = node;
        this.children = children;
    }

    public Object getValue() { return Tree.toJava(node); }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) { return (T) Beans.fromPlain(Tree.toJava(node), valueType); }

    public String getKey() { return ref.getKey(); }

    public DatabaseReference getRef() { return ref; }

    public boolean exists() { return node != null; }

    /** Priorities are not kept by the stand-in. */
    public Object getPriority() { return null; }

    public long getChildrenCount() { return entries().size(); }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : entries()) out.add(new DataSnapshot(ref.child(e.getKey()), e.getValue(), null));
        return out;
    }

    private List<Map.Entry<String, Object>> entries() {
        if (children != null) return children;
        List<Map.Entry<String, Object>> out = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                @SuppressWarnings("unchecked") Map.Entry<String, Object> entry = (Map.Entry<String, Object>) e;
                out.add(entry);
            }
        }
        return out;
    }

    @Override
    public String toString() { return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }"; }
}
