// Part of the stand-in for Realm Java (io.realm): what the in-memory store knows of a model class,
// read by reflection. Stored fields are the instance fields up to RealmObject that are not static,
// transient, synthetic or @Ignore and hold a type Realm stores; the key is the @PrimaryKey field.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Schema {
    private static final Map<Class<?>, Schema> CACHE = new ConcurrentHashMap<>();

    /** Interface for the value copier used by copyFields: maps a linked model object. */
    interface Linker {
        Object link(Object model);
    }

    final Class<?> type;
    final Map<String, Field> fields = new LinkedHashMap<>();
    final Field primaryKey;
    private final Constructor<?> constructor;

    private Schema(Class<?> type) {
        this.type = type;
        Field pk = null;
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.getName().contains("$") || f.isAnnotationPresent(Ignore.class)
                        || !isStorable(f.getType())) {
                    continue;
                }
                f.setAccessible(true);
                fields.put(f.getName(), f);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    pk = f;
                }
            }
        }
        primaryKey = pk;
        Constructor<?> ctor;
        try {
            ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            ctor = null;
        }
        constructor = ctor;
    }

    static Schema of(Class<?> type) {
        Schema s = CACHE.get(type);
        if (s == null) {
            s = new Schema(type);
            CACHE.put(type, s);
        }
        return s;
    }

    private static boolean isStorable(Class<?> t) {
        return t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class
                || Date.class.isAssignableFrom(t) || t == byte[].class || RealmModel.class.isAssignableFrom(t)
                || t == RealmList.class || t == RealmDictionary.class;
    }

    Object newInstance() {
        if (constructor == null) {
            throw new IllegalArgumentException(type.getName() + " needs a constructor without arguments");
        }
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    Field field(String name) {
        Field f = fields.get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                    + type.getSimpleName() + "'.");
        }
        return f;
    }

    static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object obj, Object value) {
        try {
            if (value == null && f.getType().isPrimitive()) {
                return;
            }
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key the store files an object under: its primary key value, numbers as Long. */
    Object keyOf(Object obj) {
        return normalize(get(primaryKey, obj));
    }

    static Object normalize(Object v) {
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            return ((Number) v).longValue();
        }
        return v;
    }

    /** Copies every stored field of src into dst; linked models go through linker. */
    void copyFields(Object src, Object dst, Linker linker) {
        for (Field f : fields.values()) {
            set(f, dst, copyValue(get(f, src), linker));
        }
    }

    static Object copyValue(Object v, Linker linker) {
        if (v == null) {
            return null;
        } else if (v instanceof RealmModel) {
            return linker.link(v);
        } else if (v instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (RealmList<?>) v) {
                list.add(copyValue(e, linker));
            }
            return list;
        } else if (v instanceof RealmDictionary) {
            RealmDictionary<Object> map = new RealmDictionary<>();
            for (Map.Entry<String, ?> e : ((RealmDictionary<?>) v).entrySet()) {
                map.put(e.getKey(), copyValue(e.getValue(), linker));
            }
            return map;
        } else if (v instanceof Date) {
            return new Date(((Date) v).getTime());
        } else if (v instanceof byte[]) {
            return ((byte[]) v).clone();
        }
        return v;
    }

    /**
     * Checks a dotted field path ("teams.id") against the declared field types and returns the last
     * field (null when a list's element type cannot be read).
     */
    static Field checkPath(Class<?> type, String path) {
        Class<?> c = type;
        Field f = null;
        for (String name : path.split("\\.")) {
            if (c == null) {
                return null;
            }
            f = of(c).field(name);
            Class<?> t = f.getType();
            if (t == RealmList.class) {
                Type g = f.getGenericType();
                Type arg = g instanceof ParameterizedType ? ((ParameterizedType) g).getActualTypeArguments()[0] : null;
                t = arg instanceof Class ? (Class<?>) arg : null;
            }
            c = t != null && RealmModel.class.isAssignableFrom(t) ? t : null;
        }
        return f;
    }

    /**
     * The values a dotted path reaches from obj. A null link gives one null value; a list gives one
     * value per element, so a condition on a to-many path holds when any element matches.
     */
    static List<Object> values(Object obj, String path) {
        List<Object> current = Collections.singletonList(obj);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                Object v = o == null ? null : get(of(o.getClass()).field(name), o);
                if (v instanceof RealmList) {
                    next.addAll((RealmList<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    /** The value at the end of a path without opening a list there (for isEmpty on lists). */
    static Object raw(Object obj, String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return get(of(obj.getClass()).field(path), obj);
        }
        String last = path.substring(dot + 1);
        for (Object o : values(obj, path.substring(0, dot))) {
            if (o != null) {
                return get(of(o.getClass()).field(last), o);
            }
        }
        return null;
    }

    /**
     * A hash of an object's stored content, following links a few levels down, so that a listener
     * is told only when what it watches changed.
     */
    static long fingerprint(Object v, int depth, IdentityHashMap<Object, Boolean> seen) {
        if (v == null) {
            return 17;
        } else if (v instanceof RealmModel) {
            if (depth <= 0 || seen.put(v, Boolean.TRUE) != null) {
                return System.identityHashCode(v);
            }
            long h = System.identityHashCode(v) + (RealmObject.isValid((RealmModel) v) ? 1 : 0);
            for (Field f : of(v.getClass()).fields.values()) {
                h = h * 31 + fingerprint(get(f, v), depth - 1, seen);
            }
            seen.remove(v);
            return h;
        } else if (v instanceof Collection) {
            long h = 1;
            for (Object e : (Collection<?>) v) {
                h = h * 31 + fingerprint(e, depth, seen);
            }
            return h;
        } else if (v instanceof Map) {
            long h = 3;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                h = h * 31 + e.getKey().hashCode() * 7L + fingerprint(e.getValue(), depth, seen);
            }
            return h;
        } else if (v instanceof byte[]) {
            return java.util.Arrays.hashCode((byte[]) v);
        } else if (v instanceof Double || v instanceof Float) {
            return Double.doubleToLongBits(((Number) v).doubleValue());
        } else if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        return v.hashCode();
    }
}
