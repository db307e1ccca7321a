// Stand-in for Realm Java's io.realm.Realm: a handle on the in-memory store of one configuration.
// As in Realm, each thread shares one instance per configuration with a reference count that
// close() lowers. Writes run in transactions, one at a time; "async" transactions run at once on
// the calling thread (or right after its own open transaction) and call their callbacks there.
package io.realm;

import android.content.Context;
import android.os.Looper;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Hands out one instance per thread and configuration through the store's thread-local slot, and
 * counts references on it. Every instance check reads only that count. A Realm passed to another
 * thread therefore keeps working here, where Realm would throw. Async transactions and their
 * callbacks need no Looper on the calling thread.
 */
public class Realm implements Closeable {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    static volatile File filesDir;
    private static volatile RealmConfiguration defaultConfiguration;

    final Store store;
    private final RealmConfiguration configuration;
    private int references;
    private boolean inTransaction;
    private final List<Runnable> afterTransaction = new ArrayList<>();

    private Realm(Store store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
    }

    // ---- instances ----------------------------------------------------------------------

    /** Realm files live in the context's files folder; the default configuration is reset. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        filesDir = context.getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration config = defaultConfiguration;
        if (config == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(config);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Store store = Store.of(configuration);
        synchronized (store) {
            Realm realm = store.local.get();
            if (realm == null || realm.references == 0) {
                realm = new Realm(store, configuration);
                store.local.set(realm);
                store.openThreads++;
            }
            realm.references++;
            return realm;
        }
    }

    /** How many threads have an instance of this configuration open. */
    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        Store store = Store.of(configuration);
        synchronized (store) {
            return store.openThreads;
        }
    }

    /** How many times this thread opened its instance of this configuration without closing it. */
    public static int getLocalInstanceCount(RealmConfiguration configuration) {
        Store store = Store.of(configuration);
        synchronized (store) {
            Realm realm = store.local.get();
            return realm == null ? 0 : realm.references;
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public void close() {
        synchronized (store) {
            if (references == 0) {
                return;
            }
            if (references > 1) {
                references--;
                return;
            }
        }
        if (inTransaction) {
            cancelTransaction();
        }
        synchronized (store) {
            references = 0;
            store.openThreads--;
            if (store.local.get() == this) {
                store.local.remove();
            }
        }
        store.removeListeners(this);
    }

    public boolean isClosed() {
        synchronized (store) {
            return references == 0;
        }
    }

    /**
     * Realm's own validity check also throws when the instance is used from a thread other than
     * the one that opened it. Here only the reference count is read, so any thread may use the
     * instance.
     */
    void checkOpen() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    // ---- transactions -------------------------------------------------------------------

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public void beginTransaction() {
        if (!configuration.isAllowWritesOnUiThread() && Looper.getMainLooper() != null
                && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Running transactions on the UI thread has been disabled. "
                    + "It can be enabled by setting 'allowWritesOnUiThread(true)'.");
        }
        begin();
    }

    private void begin() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        endTransaction(true);
    }

    /** Undoes what the transaction added or deleted (values set on stored objects stay). */
    public void cancelTransaction() {
        endTransaction(false);
    }

    private void endTransaction(boolean commit) {
        if (!inTransaction) {
            throw new IllegalStateException("No write transaction is active.");
        }
        inTransaction = false;
        if (commit) {
            store.commit();
        } else {
            store.cancel();
        }
        while (!inTransaction && !afterTransaction.isEmpty()) {
            afterTransaction.remove(0).run();
        }
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        run(transaction);
    }

    private void run(Transaction transaction) {
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
        if (inTransaction) {
            commitTransaction();
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    /**
     * Runs the transaction now, or right after this thread's own open transaction commits or is
     * cancelled (the real one waits for the write lock on a background thread). Success and
     * error callbacks run on this thread after it.
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction,
                                                  final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        // Realm throws IllegalStateException here when success or error callbacks are given on a
        // thread that cannot deliver notifications, such as one without a Looper. This stub has no
        // such check, since it calls the callbacks inline.
        checkOpen();
        final boolean[] cancelled = {false};
        Runnable job = () -> {
            if (cancelled[0]) {
                return;
            }
            try {
                begin();
                run(transaction);
            } catch (RuntimeException | Error e) {
                if (onError == null) {
                    throw e;
                }
                onError.onError(e);
                return;
            }
            if (onSuccess != null) {
                onSuccess.onSuccess();
            }
        };
        if (inTransaction) {
            afterTransaction.add(job);
        } else {
            job.run();
        }
        return new RealmAsyncTask() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }

            @Override
            public boolean isCancelled() {
                return cancelled[0];
            }
        };
    }

    // ---- reading ------------------------------------------------------------------------

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        configuration.checkClass(clazz);
        return new RealmQuery<>(this, clazz);
    }

    /** An unmanaged deep copy that keeps its values after the Realm closes. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return detach(checkValid(realmObject), new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E o : realmObjects) {
            copies.add(detach(checkValid(o), done));
        }
        return copies;
    }

    private static <E extends RealmModel> E checkValid(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        // This stub's isValid counts an unmanaged object as valid, so such an object passes and is
        // deep-copied. Realm rejects it with this same message, because it requires the object to
        // be managed as well as valid.
        if (!RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    private static <E> E detach(E src, IdentityHashMap<Object, Object> done) {
        Object copy = done.get(src);
        if (copy == null) {
            Schema schema = Schema.of(src.getClass());
            copy = schema.newInstance();
            done.put(src, copy);
            schema.copyFields(src, copy, v -> detach(v, done));
        }
        return (E) copy;
    }

    // ---- writing ------------------------------------------------------------------------

    private <E> E store(E object, boolean update, IdentityHashMap<Object, Object> done) {
        checkOpen();
        store.requireWriter();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        configuration.checkClass(object.getClass());
        @SuppressWarnings("unchecked") E stored = (E) store.store(object, update, done, true);
        return stored;
    }

    private <E> List<E> storeAll(Iterable<E> objects, boolean update) {
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E o : Store.list(objects)) {
            stored.add(store(o, update, done));
        }
        return stored;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return store(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return storeAll(objects, false);
    }

    /** Stores the object; one with the primary key of a stored object updates that object. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return storeAll(objects, true);
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(java.util.Collection<? extends RealmModel> objects) {
        storeAll(objects, false);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(java.util.Collection<? extends RealmModel> objects) {
        storeAll(objects, true);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        configuration.checkClass(clazz);
        return (E) store.createObject(clazz, primaryKeyValue);
    }

    public void deleteAll() {
        checkOpen();
        store.deleteAll();
    }

    // ---- listeners ----------------------------------------------------------------------

    /** Told after every commit to this Realm's store. */
    public void addChangeListener(RealmChangeListener<Realm> listener) {
        checkOpen();
        store.addListener(this, this, listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        // A null listener falls through to the store's remove-all path, the one
        // removeAllChangeListeners uses, so every listener of this instance is dropped. Realm
        // instead throws IllegalArgumentException for a null listener.
        store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        store.removeListener(this, null);
    }
}
