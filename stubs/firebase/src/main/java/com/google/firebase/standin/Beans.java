// Stand-in helper (no Firebase counterpart): turns the app's values and model objects into plain
// trees (Map, List, String, Long, Double, Boolean, Date) and back, through bean getters, setters and
// fields, as the Realtime Database and Firestore SDKs store objects. @Exclude is honoured, and a null
// @ServerTimestamp property becomes the caller's server-time marker.
package com.google.firebase.standin;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Beans {
    /** Values written as they are, resolved by the store (FieldValue). */
    public interface Sentinel {}

    private Beans() {}

    /** @param serverTime what a null @ServerTimestamp property becomes (null: left out). */
    public static Object toPlain(Object v, boolean keepNulls, Object serverTime) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Sentinel
                || v instanceof Date) return v;
        if (v instanceof Double || v instanceof Float) return ((Number) v).doubleValue();
        if (v instanceof Number) return ((Number) v).longValue();
        // Characters become one-letter strings here, whereas Firebase's object mapping rejects
        // them and asks for Strings.
        if (v instanceof Character || v instanceof Enum) return v instanceof Enum ? ((Enum<?>) v).name() : v.toString();
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                Object p = toPlain(e.getValue(), keepNulls, serverTime);
                // Keys of any type are turned into strings here, whereas Firebase's object mapping
                // throws for a Map with non-String keys.
                if (p != null || keepNulls) out.put(String.valueOf(e.getKey()), p);
            }
            return out;
        }
        // Arrays are written as lists here, whereas Firebase's object mapping refuses arrays and
        // asks for Lists.
        if (v instanceof Collection || v.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            if (v instanceof Collection) for (Object o : (Collection<?>) v) out.add(toPlain(o, keepNulls, serverTime));
            else for (int i = 0; i < java.lang.reflect.Array.getLength(v); i++)
                out.add(toPlain(java.lang.reflect.Array.get(v, i), keepNulls, serverTime));
            return out;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        Class<?> c = v.getClass();
        try {
            for (Method m : c.getMethods()) {
                String name = getterName(m);
                if (name == null || excluded(c, m, name)) continue;
                put(out, name, m.invoke(v), c, m, keepNulls, serverTime);
            }
            for (Field f : c.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())
                        || out.containsKey(f.getName()) || excluded(c, f, f.getName())) continue;
                put(out, f.getName(), f.get(v), c, f, keepNulls, serverTime);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + c.getName(), e);
        }
        return out;
    }

    private static void put(Map<String, Object> out, String name, Object value, Class<?> c,
                            AnnotatedElement member, boolean keepNulls, Object serverTime) {
        if (value == null && serverTime != null && (has(member, "ServerTimestamp") || has(field(c, name), "ServerTimestamp"))) {
            value = serverTime;
        }
        Object p = toPlain(value, keepNulls, serverTime);
        if (p != null || keepNulls) out.put(name, p);
    }

    /** Converts a plain tree to the given type (a model class, a generic Map/List, a boxed value). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object fromPlain(Object v, Type type) {
        Class<?> raw = raw(type);
        if (v == null) return raw == boolean.class ? Boolean.FALSE : raw.isPrimitive() ? fromPlain(0L, raw) : null;
        if (raw == Object.class || raw.isInstance(v) && !(v instanceof Map) && !(v instanceof List)) return v;
        if (raw == String.class) {
            if (v instanceof Map || v instanceof List) throw fail(v, raw);
            return String.valueOf(v);
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (raw == long.class || raw == Long.class) return n.longValue();
            // A long out of int range is silently truncated here, whereas Firestore's object
            // mapping throws when a number does not fit an int.
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            if (raw == short.class || raw == Short.class) return n.shortValue();
            if (raw == byte.class || raw == Byte.class) return n.byteValue();
            if (raw == Date.class) return new Date(n.longValue());
        }
        if ((raw == boolean.class || raw == Boolean.class) && v instanceof Boolean) return v;
        if (raw.isEnum() && v instanceof String) return Enum.valueOf((Class<Enum>) raw, (String) v);
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : new Type[0];
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> out = raw.isInterface() || raw == HashMap.class ? new HashMap<>() : (Map<String, Object>) create(raw);
            Map<?, ?> in = v instanceof List ? indexed((List<?>) v) : (Map<?, ?>) asMap(v, raw);
            for (Map.Entry<?, ?> e : in.entrySet()) out.put(String.valueOf(e.getKey()), fromPlain(e.getValue(), args.length == 2 ? args[1] : Object.class));
            return out;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Collection<Object> out = raw.isInterface() ? new ArrayList<>() : (Collection<Object>) create(raw);
            Collection<?> in = v instanceof Map ? ((Map<?, ?>) v).values() : (Collection<?>) v;
            for (Object o : in) out.add(fromPlain(o, args.length == 1 ? args[0] : Object.class));
            return out;
        }
        Object bean = create(raw);
        for (Map.Entry<?, ?> e : asMap(v, raw).entrySet()) {
            if (e.getValue() == null) continue;
            String name = String.valueOf(e.getKey());
            try {
                Method setter = setter(raw, name);
                if (setter != null) {
                    setter.invoke(bean, fromPlain(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field f = field(raw, name);
                if (f != null && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(bean, fromPlain(e.getValue(), f.getGenericType()));
                }
            } catch (ReflectiveOperationException ex) {
                throw new IllegalArgumentException("Could not set " + name + " on " + raw.getName(), ex);
            }
        }
        return bean;
    }

    private static Map<?, ?> asMap(Object v, Class<?> raw) {
        if (!(v instanceof Map)) throw fail(v, raw);
        return (Map<?, ?>) v;
    }

    private static Map<String, Object> indexed(List<?> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) m.put(String.valueOf(i), list.get(i));
        return m;
    }

    private static IllegalArgumentException fail(Object v, Class<?> raw) {
        return new IllegalArgumentException("Failed to convert value of type " + v.getClass().getName() + " to " + raw.getName());
    }

    private static Object create(Class<?> c) {
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + c.getName() + " does not define a no-argument constructor", e);
        }
    }

    private static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) t).getRawType();
        return Object.class;
    }

    private static String getterName(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0 || m.isBridge()
                || m.getDeclaringClass() == Object.class || m.getReturnType() == void.class) return null;
        String n = m.getName();
        if (n.startsWith("get") && n.length() > 3) return decap(n.substring(3));
        boolean bool = m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class;
        return bool && n.startsWith("is") && n.length() > 2 ? decap(n.substring(2)) : null;
    }

    private static Method setter(Class<?> c, String name) {
        for (Method m : c.getMethods()) {
            String n = m.getName();
            if (!Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length == 1 && n.startsWith("set")
                    && n.length() > 3 && decap(n.substring(3)).equals(name)) return m;
        }
        return null;
    }

    private static Field field(Class<?> c, String name) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            try {
                return k.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static boolean excluded(Class<?> c, AnnotatedElement member, String name) {
        return has(member, "Exclude") || has(field(c, name), "Exclude");
    }

    private static boolean has(AnnotatedElement e, String simpleName) {
        if (e == null) return false;
        for (Annotation a : e.getAnnotations()) if (a.annotationType().getSimpleName().equals(simpleName)) return true;
        return false;
    }

    private static String decap(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }
}
