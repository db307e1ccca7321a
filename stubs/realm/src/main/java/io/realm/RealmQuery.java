// Stand-in for Realm Java's io.realm.RealmQuery: conditions on the stored objects of one class,
// read by field name (dotted paths follow links and lists), joined by AND unless or() stands
// between them, with not() and groups; then sort/distinct/limit in the order called.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Each condition call stores a closure in the innermost open group. Nothing reads the store until
 * findAll, findFirst, count or their async forms build a Plan. Realm's condition methods each
 * check that the instance is open and on its own thread. Conditions here only check that the field
 * path exists, so a closed Realm is first caught in plan().
 */
public class RealmQuery<E> {
    interface Condition {
        boolean test(Object row);
    }

    interface Step {
        List<Object> apply(List<Object> rows);
    }

    /** A group's conditions: a list of AND-ed terms, the terms OR-ed. */
    private static final class Group {
        final List<List<Condition>> anyOf = new ArrayList<>();
        final boolean negated;

        Group(boolean negated) {
            this.negated = negated;
            anyOf.add(new ArrayList<>());
        }

        Condition build() {
            List<List<Condition>> terms = new ArrayList<>();
            for (List<Condition> t : anyOf) {
                terms.add(new ArrayList<>(t));
            }
            return row -> {
                for (List<Condition> term : terms) {
                    boolean all = true;
                    for (Condition c : term) {
                        if (!c.test(row)) {
                            all = false;
                            break;
                        }
                    }
                    if (all) {
                        return true;
                    }
                }
                return false;
            };
        }
    }

    private final Realm realm;
    private final Class<E> type;
    private final List<Group> groups = new ArrayList<>();
    private final List<Step> steps = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
        groups.add(new Group(false));
    }

    private RealmQuery<E> add(String field, Condition c) {
        Schema.checkPath(type, field);
        Condition added = negateNext ? row -> !c.test(row) : c;
        negateNext = false;
        Group g = groups.get(groups.size() - 1);
        g.anyOf.get(g.anyOf.size() - 1).add(added);
        return this;
    }

    private RealmQuery<E> any(String field, Condition valueTest) {
        return add(field, row -> {
            for (Object v : Schema.values(row, field)) {
                if (valueTest.test(v)) {
                    return true;
                }
            }
            return false;
        });
    }

    // ---- comparison helpers -----------------------------------------------------------------

    static boolean same(Object a, Object b, Case casing) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        if (a instanceof String && b instanceof String && casing == Case.INSENSITIVE) {
            return ((String) a).equalsIgnoreCase((String) b);
        }
        return a.equals(b);
    }

    /** Orders two stored values; null sorts first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            boolean whole = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
            return whole ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private RealmQuery<E> cmp(String field, Object value, int lowest, int highest) {
        return any(field, v -> {
            if (v == null) {
                return false;
            }
            int c = compare(v, value);
            return c >= lowest && c <= highest;
        });
    }

    private RealmQuery<E> text(String field, String value, Case casing, TextTest test) {
        // Folding lower-cases every character with Locale.ROOT, and same uses equalsIgnoreCase.
        // Realm's case-insensitive matching covers only the Latin character ranges. So Greek or
        // Cyrillic text in another case can match here and not in Realm.
        boolean fold = casing == Case.INSENSITIVE;
        String needle = value == null ? null : fold ? value.toLowerCase(Locale.ROOT) : value;
        return any(field, v -> {
            if (!(v instanceof String) || needle == null) {
                return false;
            }
            String s = fold ? ((String) v).toLowerCase(Locale.ROOT) : (String) v;
            return test.test(s, needle);
        });
    }

    private interface TextTest {
        boolean test(String value, String needle);
    }

    // ---- conditions ---------------------------------------------------------------------

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return any(fieldName, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return any(fieldName, v -> !same(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return any(fieldName, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return any(fieldName, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return any(fieldName, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Date value) {
        return any(fieldName, v -> !same(v, value, Case.SENSITIVE));
    }

    /**
     * No values match nothing, as in Realm 10.
     */
    private RealmQuery<E> oneOf(String fieldName, Object[] values, Case casing) {
        if (values == null || values.length == 0) {
            return any(fieldName, v -> false);
        }
        return any(fieldName, v -> {
            for (Object value : values) {
                if (same(v, value, casing)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return oneOf(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        return oneOf(fieldName, values, casing);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return oneOf(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return oneOf(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return cmp(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return cmp(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return cmp(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return cmp(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return cmp(fieldName, value, 0, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return cmp(fieldName, value, 0, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return cmp(fieldName, value, 0, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return cmp(fieldName, value, 0, 1);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return cmp(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return cmp(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return cmp(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return cmp(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return cmp(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return cmp(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return cmp(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return cmp(fieldName, value, -1, 0);
    }

    private RealmQuery<E> range(String fieldName, Object from, Object to) {
        return any(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, int from, int to) {
        return range(fieldName, from, to);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return range(fieldName, from, to);
    }

    public RealmQuery<E> between(String fieldName, double from, double to) {
        return range(fieldName, from, to);
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return range(fieldName, from, to);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, String::contains);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return beginsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, String::startsWith);
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return endsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> endsWith(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, String::endsWith);
    }

    /** '*' matches any run of characters, '?' one character. */
    public RealmQuery<E> like(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, (s, pattern) -> {
            StringBuilder regex = new StringBuilder();
            for (char ch : pattern.toCharArray()) {
                regex.append(ch == '*' ? ".*" : ch == '?' ? "." : Pattern.quote(String.valueOf(ch)));
            }
            return s.matches(regex.toString());
        });
    }

    public RealmQuery<E> like(String fieldName, String value) {
        return like(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return any(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return any(fieldName, v -> v != null);
    }

    /** An empty string, byte array or list (a missing list counts as empty). */
    public RealmQuery<E> isEmpty(String fieldName) {
        java.lang.reflect.Field f = Schema.checkPath(type, fieldName);
        boolean list = f != null && f.getType() == RealmList.class;
        return add(fieldName, row -> {
            Object v = Schema.raw(row, fieldName);
            return v == null ? list
                    : v instanceof String ? ((String) v).isEmpty()
                    : v instanceof byte[] ? ((byte[]) v).length == 0
                    : v instanceof java.util.Collection && ((java.util.Collection<?>) v).isEmpty();
        });
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        negateNext = !negateNext;
        return isEmpty(fieldName);
    }

    // ---- logic --------------------------------------------------------------------------

    /** Conditions are joined by AND already; this only reads better. */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        Group g = groups.get(groups.size() - 1);
        if (g.anyOf.get(g.anyOf.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        g.anyOf.add(new ArrayList<>());
        return this;
    }

    /** Negates the next condition or group. */
    public RealmQuery<E> not() {
        negateNext = !negateNext;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.add(new Group(negateNext));
        negateNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup without beginGroup");
        }
        Group g = groups.remove(groups.size() - 1);
        Condition built = g.build();
        Condition c = g.negated ? row -> !built.test(row) : built;
        Group parent = groups.get(groups.size() - 1);
        parent.anyOf.get(parent.anyOf.size() - 1).add(c);
        return this;
    }

    // ---- ordering -----------------------------------------------------------------------

    /** Each sort is stable, so a later sort() orders first and earlier ones break its ties. */
    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    /** Orders by the first field, then the next for ties, and so on. */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (String f : fieldNames) {
            Schema.checkPath(type, f);
        }
        Comparator<Object> order = (a, b) -> {
            for (int i = 0; i < fieldNames.length; i++) {
                int c = compare(first(a, fieldNames[i]), first(b, fieldNames[i]));
                if (c != 0) {
                    return sortOrders[i] == Sort.DESCENDING ? -c : c;
                }
            }
            return 0;
        };
        steps.add(rows -> {
            List<Object> sorted = new ArrayList<>(rows);
            sorted.sort(order);
            return sorted;
        });
        return this;
    }

    /** The step the last sort() added, for RealmResults.sort. */
    Step sortStep() {
        return steps.get(steps.size() - 1);
    }

    private static Object first(Object row, String path) {
        List<Object> values = Schema.values(row, path);
        return values.isEmpty() ? null : values.get(0);
    }

    /** Keeps the first object of each distinct combination of the fields' values. */
    public RealmQuery<E> distinct(String fieldName, String... remainingFieldNames) {
        List<String> names = new ArrayList<>();
        names.add(fieldName);
        Collections.addAll(names, remainingFieldNames);
        for (String f : names) {
            Schema.checkPath(type, f);
        }
        steps.add(rows -> {
            Set<List<Object>> seen = new LinkedHashSet<>();
            List<Object> kept = new ArrayList<>();
            for (Object row : rows) {
                List<Object> key = new ArrayList<>();
                for (String f : names) {
                    key.add(Schema.normalize(first(row, f)));
                }
                if (seen.add(key)) {
                    kept.add(row);
                }
            }
            return kept;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        steps.add(rows -> rows.size() > limit ? new ArrayList<>(rows.subList(0, (int) limit)) : rows);
        return this;
    }

    // ---- running ------------------------------------------------------------------------

    /** A fixed copy of this query's conditions and steps that a RealmResults re-runs. */
    final class Plan {
        private final Condition where;
        private final List<Step> steps;

        Plan(Condition where, List<Step> steps) {
            this.where = where;
            this.steps = steps;
        }

        @SuppressWarnings("unchecked")
        List<E> run() {
            List<Object> rows = new ArrayList<>();
            for (Object row : realm.store.rows(type)) {
                if (where.test(row)) {
                    rows.add(row);
                }
            }
            for (Step s : steps) {
                rows = s.apply(rows);
            }
            return (List<E>) rows;
        }

        Plan then(Step step) {
            List<Step> more = new ArrayList<>(steps);
            more.add(step);
            return new Plan(where, more);
        }
    }

    private Plan plan() {
        realm.checkOpen();
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        return new Plan(groups.get(0).build(), new ArrayList<>(steps));
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, type, plan(), false);
    }

    /** Loaded when the calling thread's looper next runs (at once on a thread without one). */
    public RealmResults<E> findAllAsync() {
        // Realm throws IllegalStateException for an async query on a thread that cannot deliver
        // notifications. This stub loads the results there instead.
        return new RealmResults<>(realm, type, plan(), true);
    }

    public E findFirst() {
        List<E> rows = plan().run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The first match, or, when nothing matches, an object of the class that is not valid (as the
     * real findFirstAsync gives once it loaded without a result).
     */
    @SuppressWarnings("unchecked")
    public E findFirstAsync() {
        E found = findFirst();
        if (found != null) {
            return found;
        }
        Object empty = Schema.of(type).newInstance();
        Store.setState(empty, realm.store, Store.EMPTY);
        return (E) empty;
    }

    public long count() {
        return plan().run().size();
    }
}
