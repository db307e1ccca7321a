// Stand-in for Realm Java's io.realm.RealmResults: the live answer of a RealmQuery. It re-runs
// its query whenever the store changed since it last looked, iterates over a snapshot, and tells
// its listeners and Flowables after commits that changed it.
package io.realm;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.realm.rx.CollectionChange;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads go through rows(), which caches the plan's list against the store's version counter, so
 * the query first runs on first use, not at creation. An async result is only flagged loaded
 * later, by a task posted to the creating thread's looper, which also makes the store give its
 * listeners their first call.
 */
public class RealmResults<E> extends AbstractList<E> {
    final Realm realm;
    private final Class<E> type;
    private final RealmQuery<E>.Plan plan;
    private volatile boolean loaded;
    private List<E> rows;
    private long seen = -1;

    RealmResults(Realm realm, Class<E> type, RealmQuery<E>.Plan plan, boolean async) {
        this.realm = realm;
        this.type = type;
        this.plan = plan;
        Looper looper = async ? Looper.myLooper() : null;
        if (looper == null) {
            loaded = true;
        } else {
            new Handler(looper).post(() -> {
                loaded = true;
                realm.store.loaded(this);
            });
        }
    }

    private synchronized List<E> rows() {
        long now = realm.store.version.get();
        if (rows == null || now != seen) {
            seen = now;
            rows = plan.run();
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over the results as they are now, so deleting while iterating skips nothing. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Makes an async result loaded now (its listeners are still told on the looper). */
    public boolean load() {
        loaded = true;
        return true;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    public Realm getRealm() {
        return realm;
    }

    public E first() {
        List<E> r = rows();
        if (r.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return r.get(0);
    }

    public E first(E defaultValue) {
        List<E> r = rows();
        return r.isEmpty() ? defaultValue : r.get(0);
    }

    public E last() {
        List<E> r = rows();
        if (r.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return r.get(r.size() - 1);
    }

    /** Deletes every object in the results; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkOpen();
        List<E> r = new ArrayList<>(rows());
        for (E row : r) {
            realm.store.delete(row);
        }
        return !r.isEmpty();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmQuery<E> order = new RealmQuery<>(realm, type).sort(fieldName, sortOrder);
        return new RealmResults<>(realm, type, plan.then(order.sortStep()), false);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.checkOpen();
        realm.store.addListener(realm, this, listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        realm.checkOpen();
        realm.store.addListener(realm, this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // A null listener here removes every listener on these results, unlike Realm, which throws
        // IllegalArgumentException.
        realm.store.removeListener(this, listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        realm.store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        realm.store.removeListener(this, null);
    }

    public Flowable<RealmResults<E>> asFlowable() {
        return realm.getConfiguration().getRxFactory().from(realm, this);
    }

    public Observable<CollectionChange<RealmResults<E>>> asChangesetObservable() {
        return realm.getConfiguration().getRxFactory().changesetsFrom(realm, this);
    }
}
