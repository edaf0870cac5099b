// Stand-in for Realm Java's io.realm.RealmQuery: conditions on fields read by name (a dotted name goes
// through links and lists: "speakers.value" matches when any element matches). Conditions are joined by
// AND; or() starts an alternative (AND binds tighter); not() negates the next condition. distinct and
// sort apply in the order they are called, after the filter.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmQuery<E> {

    private interface Condition {
        boolean matches(Object object);
    }

    private interface Step<E> {
        List<E> apply(List<E> objects);
    }

    private final Class<E> clazz;
    private final List<E> source;
    private final List<List<Condition>> alternatives = new ArrayList<>();
    private final List<Step<E>> steps = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
        this.source = null;
        alternatives.add(new ArrayList<>());
    }

    /**
     * Reads any list, managed or not; Realm Java's RealmList.where() throws
     * UnsupportedOperationException on an unmanaged list.
     */
    RealmQuery(List<E> source) {
        this.clazz = null;
        this.source = source;
        alternatives.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return anyValue(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return anyValue(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return anyValue(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return anyValue(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return anyValue(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return anyValue(fieldName, v -> inArray(v, values));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return anyValue(fieldName, v -> inArray(v, values));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return anyValue(fieldName, v -> v == null);
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> distinct(String firstFieldName, String... remainingFieldNames) {
        List<String> names = new ArrayList<>();
        names.add(firstFieldName);
        names.addAll(Arrays.asList(remainingFieldNames));
        steps.add(objects -> {
            Map<List<Object>, E> firsts = new LinkedHashMap<>();
            for (E object : objects) {
                List<Object> key = new ArrayList<>();
                for (String name : names) {
                    key.add(RealmStore.values(object, name));
                }
                firsts.putIfAbsent(key, object);
            }
            return new ArrayList<>(firsts.values());
        });
        return this;
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        steps.add(objects -> {
            objects.sort(RealmStore.comparator(fieldNames, sortOrders));
            return objects;
        });
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> objects = new ArrayList<>();
        for (E object : source != null ? new ArrayList<>(source) : RealmStore.objects(clazz)) {
            if (matches(object)) {
                objects.add(object);
            }
        }
        for (Step<E> step : steps) {
            objects = step.apply(objects);
        }
        return new RealmResults<>(objects);
    }

    public E findFirst() {
        List<E> objects = findAll();
        return objects.isEmpty() ? null : objects.get(0);
    }

    private boolean matches(Object object) {
        for (List<Condition> conditions : alternatives) {
            boolean all = true;
            for (Condition condition : conditions) {
                all = all && condition.matches(object);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /**
     * The field name is only checked when findAll reads an object, so an unknown name goes
     * unnoticed while nothing is read, and a value of another type simply fails to match; Realm
     * Java throws IllegalArgumentException for both as soon as the condition is added.
     */
    private RealmQuery<E> anyValue(String fieldName, Condition valueCondition) {
        boolean negate = negateNext;
        negateNext = false;
        alternatives.get(alternatives.size() - 1).add(object -> {
            boolean any = false;
            for (Object value : RealmStore.values(object, fieldName)) {
                any = any || valueCondition.matches(value);
            }
            return any != negate;
        });
        return this;
    }

    private static boolean inArray(Object value, Object[] values) {
        for (Object candidate : values) {
            if (RealmStore.same(value, candidate)) {
                return true;
            }
        }
        return false;
    }
}
