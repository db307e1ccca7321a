// Part of the stand-in for Realm Java (io.realm): the in-memory database behind one Realm file
// path. It holds the stored objects per class (keyed by primary key, or by identity for classes
// without one), runs one write transaction at a time on a private copy of the tables that the
// commit publishes, and tells the registered listeners after each commit.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

final class Store {
    private static final Map<String, Store> STORES = new HashMap<>();

    static synchronized Store of(RealmConfiguration config) {
        Store s = STORES.get(config.getPath());
        if (s == null) {
            s = new Store();
            STORES.put(config.getPath(), s);
        }
        return s;
    }

    /** Row key for objects of a class without a primary key: the object itself, by identity. */
    private static final class Ident {
        final Object o;

        Ident(Object o) {
            this.o = o;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(o);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Ident && ((Ident) other).o == o;
        }
    }

    private static final class Table {
        final LinkedHashMap<Object, Object> rows;

        Table(LinkedHashMap<Object, Object> rows) {
            this.rows = rows;
        }
    }

    /** What one write transaction changed, to publish or undo. */
    private static final class Tx {
        final Set<Class<?>> copied = new HashSet<>();
        final List<Object> added = new ArrayList<>();
        final List<Object> deleted = new ArrayList<>();
    }

    // The open Realm instance of each thread, and how many threads hold one.
    final ThreadLocal<Realm> local = new ThreadLocal<>();
    int openThreads;

    private volatile Map<Class<?>, Table> published = new HashMap<>();
    private Map<Class<?>, Table> working;
    private Tx tx;
    private volatile Thread writer;
    private final ReentrantLock writeLock = new ReentrantLock();
    /** Goes up on every write and commit; live results re-run their query when it moved. */
    final AtomicLong version = new AtomicLong();
    private final List<Sub> subs = new CopyOnWriteArrayList<>();

    // ---- object states --------------------------------------------------------------------

    static final int UNMANAGED = 0, MANAGED = 1, DELETED = 2, EMPTY = 3;
    /** States of models that do not extend RealmObject (RealmObject keeps its own). */
    private static final Map<Object, Object[]> OTHER_STATES = new IdentityHashMap<>();

    static int state(Object o) {
        if (o instanceof RealmObject) {
            return ((RealmObject) o).realm$state;
        }
        synchronized (OTHER_STATES) {
            Object[] s = OTHER_STATES.get(o);
            return s == null ? UNMANAGED : (Integer) s[1];
        }
    }

    static Store storeOf(Object o) {
        if (o instanceof RealmObject) {
            return ((RealmObject) o).realm$store;
        }
        synchronized (OTHER_STATES) {
            Object[] s = OTHER_STATES.get(o);
            return s == null ? null : (Store) s[0];
        }
    }

    static void setState(Object o, Store store, int state) {
        if (o instanceof RealmObject) {
            ((RealmObject) o).realm$store = store;
            ((RealmObject) o).realm$state = state;
        } else {
            synchronized (OTHER_STATES) {
                OTHER_STATES.put(o, new Object[]{store, state});
            }
        }
    }

    // ---- reading ---------------------------------------------------------------------------

    /** The rows of a class as this thread sees them: the writer sees its uncommitted changes. */
    List<Object> rows(Class<?> type) {
        Map<Class<?>, Table> view = Thread.currentThread() == writer ? working : published;
        Table t = view.get(type);
        return t == null ? new ArrayList<>() : new ArrayList<>(t.rows.values());
    }

    // ---- transactions ----------------------------------------------------------------------

    void begin() {
        writeLock.lock();
        working = new HashMap<>(published);
        tx = new Tx();
        writer = Thread.currentThread();
    }

    boolean isWriter() {
        return Thread.currentThread() == writer;
    }

    void commit() {
        requireWriter();
        if (!tx.deleted.isEmpty()) {
            unlinkDeleted();
        }
        published = working;
        end();
        notifySubs();
    }

    void cancel() {
        requireWriter();
        for (Object o : tx.deleted) {
            setState(o, this, MANAGED);
        }
        for (Object o : tx.added) {
            setState(o, this, DELETED);
        }
        end();
    }

    private void end() {
        working = null;
        tx = null;
        writer = null;
        version.incrementAndGet();
        writeLock.unlock();
    }

    void requireWriter() {
        if (Thread.currentThread() != writer) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private Table writable(Class<?> type) {
        Table t = working.get(type);
        if (tx.copied.add(type)) {
            t = new Table(t == null ? new LinkedHashMap<>() : new LinkedHashMap<>(t.rows));
            working.put(type, t);
        }
        version.incrementAndGet();
        return t;
    }

    // ---- writing ---------------------------------------------------------------------------

    /**
     * Stores src and everything it links (copyToRealm / copyToRealmOrUpdate / insert). Objects of
     * this store are linked as they are; a primary key that is already stored is updated in place
     * when update is set and refused otherwise.
     */
    Object store(Object src, boolean update, IdentityHashMap<Object, Object> done, boolean top) {
        if (src == null) {
            return null;
        }
        if (storeOf(src) == this && state(src) == MANAGED) {
            return src;
        }
        Object copy = done.get(src);
        if (copy != null) {
            return copy;
        }
        Schema schema = Schema.of(src.getClass());
        Object dst;
        if (schema.primaryKey != null) {
            Object key = schema.keyOf(src);
            dst = writable(src.getClass()).rows.get(key);
            if (dst != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key + " ("
                        + src.getClass().getSimpleName() + ")");
            }
            if (dst == null) {
                dst = add(schema, key);
            }
        } else {
            if (top && update) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                        + src.getClass());
            }
            dst = add(schema, null);
        }
        done.put(src, dst);
        schema.copyFields(src, dst, v -> store(v, update, done, false));
        return dst;
    }

    /** A new stored object of the schema's class, filed under key (identity when null). */
    Object add(Schema schema, Object key) {
        Object row = schema.newInstance();
        if (schema.primaryKey != null) {
            Schema.set(schema.primaryKey, row, key instanceof Long ? narrow((Long) key, schema.primaryKey) : key);
        }
        writable(schema.type).rows.put(schema.primaryKey == null ? new Ident(row) : key, row);
        setState(row, this, MANAGED);
        tx.added.add(row);
        return row;
    }

    Object createObject(Class<?> type, Object primaryKey) {
        requireWriter();
        Schema schema = Schema.of(type);
        if (schema.primaryKey == null) {
            throw new IllegalStateException(type.getSimpleName() + " has no primary key defined");
        }
        Object key = Schema.normalize(primaryKey);
        if (writable(type).rows.containsKey(key)) {
            throw new IllegalArgumentException("Primary key value already exists: " + key);
        }
        return add(schema, key);
    }

    private static Object narrow(Long key, Field f) {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) return key.intValue();
        if (t == short.class || t == Short.class) return key.shortValue();
        if (t == byte.class || t == Byte.class) return key.byteValue();
        return key;
    }

    void delete(Object row) {
        requireWriter();
        if (storeOf(row) != this || state(row) != MANAGED) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        Table t = writable(row.getClass());
        Iterator<Object> it = t.rows.values().iterator();
        while (it.hasNext()) {
            if (it.next() == row) {
                it.remove();
                break;
            }
        }
        setState(row, this, DELETED);
        tx.deleted.add(row);
    }

    void deleteClass(Class<?> type) {
        for (Object row : rows(type)) {
            delete(row);
        }
    }

    void deleteAll() {
        requireWriter();
        for (Class<?> type : new ArrayList<>(working.keySet())) {
            deleteClass(type);
        }
    }

    /** Takes deleted objects out of the links and lists of the objects still stored. */
    private void unlinkDeleted() {
        Set<Object> gone = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(tx.deleted);
        for (Table t : working.values()) {
            for (Object row : t.rows.values()) {
                for (Field f : Schema.of(row.getClass()).fields.values()) {
                    Object v = Schema.get(f, row);
                    if (v instanceof RealmModel && gone.contains(v)) {
                        Schema.set(f, row, null);
                    } else if (v instanceof RealmList) {
                        ((RealmList<?>) v).removeIf(gone::contains);
                    } else if (v instanceof RealmDictionary) {
                        ((RealmDictionary<?>) v).values().removeIf(gone::contains);
                    }
                }
            }
        }
    }

    // ---- listeners -------------------------------------------------------------------------

    /**
     * One listener on a RealmResults, a model object or a Realm. It runs on the looper of the
     * thread that added it (at once when that thread has none) and only when what it watches
     * changed since it was last told.
     */
    final class Sub {
        final Realm owner;
        final Object target;
        final Object listener;
        final Handler handler;
        long last;
        boolean told;

        Sub(Realm owner, Object target, Object listener) {
            this.owner = owner;
            this.target = target;
            this.listener = listener;
            Looper looper = Looper.myLooper();
            this.handler = looper == null ? null : new Handler(looper);
            this.last = fingerprint();
        }

        private long fingerprint() {
            if (target instanceof Realm) {
                return version.get();
            }
            return Schema.fingerprint(target, 3, new IdentityHashMap<>());
        }

        void schedule(boolean initial) {
            if (handler == null || handler.getLooper() == Looper.myLooper() && initial) {
                check(initial);
            } else {
                handler.post(() -> check(initial));
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void check(boolean initial) {
            if (owner.isClosed()) {
                subs.remove(this);
                return;
            }
            if (!subs.contains(this)) {
                return;
            }
            if (target instanceof RealmResults && !((RealmResults<?>) target).isLoaded()) {
                return;
            }
            long now = fingerprint();
            if (!initial && now == last) {
                return;
            }
            last = now;
            if (listener instanceof OrderedRealmCollectionChangeListener) {
                OrderedCollectionChangeSet.State state = told ? OrderedCollectionChangeSet.State.UPDATE
                        : OrderedCollectionChangeSet.State.INITIAL;
                told = true;
                ((OrderedRealmCollectionChangeListener) listener).onChange(target, () -> state);
            } else {
                told = true;
                ((RealmChangeListener) listener).onChange(target);
            }
        }
    }

    void addListener(Realm owner, Object target, Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        subs.add(new Sub(owner, target, listener));
    }

    void removeListener(Object target, Object listener) {
        for (Sub s : subs) {
            if (s.target == target && (listener == null || s.listener == listener)) {
                subs.remove(s);
            }
        }
    }

    void removeListeners(Realm owner) {
        for (Sub s : subs) {
            if (s.owner == owner) {
                subs.remove(s);
            }
        }
    }

    /** The first delivery after an async query loaded, to the listeners already on it. */
    void loaded(Object target) {
        for (Sub s : subs) {
            if (s.target == target) {
                s.schedule(true);
            }
        }
    }

    private void notifySubs() {
        for (Sub s : subs) {
            s.schedule(false);
        }
    }

    static <T> List<T> list(Iterable<T> items) {
        if (items instanceof Collection) {
            return new ArrayList<>((Collection<T>) items);
        }
        List<T> out = new ArrayList<>();
        for (T t : items) {
            out.add(t);
        }
        return out;
    }
}
