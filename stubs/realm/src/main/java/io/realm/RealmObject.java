// Stand-in for Realm Java's io.realm.RealmObject, the base class of the app's models. In the
// in-memory store a managed object is the stored instance itself; the transient fields below say
// which store holds it and whether it is still there.
package io.realm;

import io.reactivex.Flowable;

public abstract class RealmObject implements RealmModel {
    transient Store realm$store;
    transient int realm$state;

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    /** Objects of the in-memory store are read at once, so they are always loaded. */
    public final boolean isLoaded() {
        return true;
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        @SuppressWarnings("unchecked") E self = (E) this;
        addChangeListener(self, listener);
    }

    public final void removeAllChangeListeners() {
        removeChangeListener(this, null);
    }

    /** The Realm this thread has open on the object's store, or null for an unmanaged object. */
    public Realm getRealm() {
        Store store = Store.storeOf(this);
        return store == null ? null : store.local.get();
    }

    public final <E extends RealmObject> Flowable<E> asFlowable() {
        @SuppressWarnings("unchecked") E self = (E) this;
        return asFlowable(self);
    }

    /** An unmanaged object is valid; a stored one until it is deleted. */
    public static <E extends RealmModel> boolean isValid(E object) {
        int state = Store.state(object);
        return state == Store.UNMANAGED || state == Store.MANAGED;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return Store.state(object) != Store.UNMANAGED;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Store store = Store.storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(object);
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        openStore(object).addListener(ownerOf(object), object, listener);
    }

    /** Removes listener from object, or every listener on it when listener is null. */
    public static <E extends RealmModel> void removeChangeListener(E object, RealmChangeListener<E> listener) {
        Store store = Store.storeOf(object);
        if (store != null) {
            store.removeListener(object, listener);
        }
    }

    public static <E extends RealmModel> Flowable<E> asFlowable(E object) {
        Realm realm = ownerOf(object);
        return realm.getConfiguration().getRxFactory().from(realm, object);
    }

    private static Store openStore(Object object) {
        Store store = Store.storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Only managed objects can be observed.");
        }
        return store;
    }

    /** The Realm instance this thread has open on the object's store. */
    private static Realm ownerOf(Object object) {
        Realm realm = openStore(object).local.get();
        if (realm == null || realm.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        return realm;
    }
}
