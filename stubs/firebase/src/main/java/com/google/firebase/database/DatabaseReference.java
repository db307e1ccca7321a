// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database SDK, not
// served here): a location in the in-memory database, written to with the app's values and models.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class DatabaseReference extends Query {
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, null, null, false, 0);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, Tree.join(path, Tree.split(pathString)));
    }

    /** A child with a new unique key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        return child(FirebaseDatabase.pushId());
    }

    public Task<Void> setValue(Object value) { return db.write(this, Tree.of(value), null); }

    public void setValue(Object value, CompletionListener listener) { db.write(this, Tree.of(value), listener); }

    public Task<Void> removeValue() { return db.write(this, null, null); }

    public void removeValue(CompletionListener listener) { db.write(this, null, listener); }

    public void runTransaction(Transaction.Handler handler) { db.transaction(this, handler); }

    public String getKey() { return path.isEmpty() ? null : path.get(path.size() - 1); }

    /** The location's URL: the database URL and the encoded path. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(db.url);
        try {
            for (String s : path) sb.append('/').append(URLEncoder.encode(s, "UTF-8").replace("+", "%20"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) { return o instanceof DatabaseReference && o.toString().equals(toString()); }

    @Override
    public int hashCode() { return toString().hashCode(); }
}
