// Stand-in for Realm Java's io.realm.RealmAsyncTask. The in-memory store runs "async" transactions
// at once (or right after the caller's own transaction), so a task can only be cancelled before
// that.
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
