// Stands in for Realm Java's storage engine: the process-wide in-memory store behind the io.realm
// stand-ins. Objects are kept per class in insertion order; a class with a @PrimaryKey field has one
// object per key. Fields are read and written by reflection, by their Java names.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class RealmStore {

    private static final Map<Class<?>, List<RealmObject>> TABLES = new HashMap<>();
    private static final Map<Class<?>, Field[]> FIELDS = new HashMap<>();

    private RealmStore() {
    }

    @SuppressWarnings("unchecked")
    static synchronized <E> List<E> objects(Class<E> clazz) {
        List<RealmObject> table = TABLES.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) (List<?>) table);
    }

    static synchronized <E extends RealmModel> E create(Class<E> clazz) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            manage((RealmObject) object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    /**
     * Copies an object into the store, with the objects it links to: an object whose key is stored
     * updates the stored one in place; any other becomes a new stored copy. A stored object is kept and
     * only its links are stored. Returns the stored object.
     */
    @SuppressWarnings("unchecked")
    static synchronized <E> E copyOrUpdate(E object, Map<Object, Object> copied) {
        // A key already stored is updated in place and a class without @PrimaryKey gets a new
        // copy, both without error; Realm Java's copyToRealm throws on a key already stored and
        // copyToRealmOrUpdate throws on a class with no primary key.
        if (!(object instanceof RealmObject)) {
            return object;
        }
        if (copied.containsKey(object)) {
            return (E) copied.get(object);
        }
        RealmObject source = (RealmObject) object;
        RealmObject target = source.realmState == RealmObject.MANAGED ? source : findByKey(source);
        try {
            if (target == null) {
                target = source.getClass().getDeclaredConstructor().newInstance();
                manage(target);
            }
            copied.put(source, target);
            for (Field field : fields(source.getClass())) {
                Object value = field.get(source);
                if (value instanceof RealmList) {
                    RealmList<Object> stored = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        stored.add(copyOrUpdate(element, copied));
                    }
                    Object current = field.get(target);
                    if (current instanceof RealmList) {
                        ((RealmList<Object>) current).clear();
                        ((RealmList<Object>) current).addAll(stored);
                    } else {
                        field.set(target, stored);
                    }
                } else {
                    field.set(target, copyOrUpdate(value, copied));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot store " + source.getClass().getName(), e);
        }
        return (E) target;
    }

    /** An unmanaged copy of a stored object and of the objects it links to; only stored objects can be copied. */
    static synchronized <E> E copyOut(E object, Map<Object, Object> copied) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).realmState != RealmObject.MANAGED) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return copyLinked(object, copied);
    }

    @SuppressWarnings("unchecked")
    private static <E> E copyLinked(E object, Map<Object, Object> copied) {
        if (copied.containsKey(object)) {
            return (E) copied.get(object);
        }
        try {
            RealmObject copy = (RealmObject) object.getClass().getDeclaredConstructor().newInstance();
            copied.put(object, copy);
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof RealmObject ? copyLinked(element, copied) : element);
                    }
                    value = list;
                } else if (value instanceof RealmObject) {
                    value = copyLinked(value, copied);
                }
                field.set(copy, value);
            }
            return (E) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    /** Deletes the objects from the store and drops the links other stored objects have to them. */
    static synchronized void delete(Collection<?> objects) {
        IdentityHashMap<Object, Boolean> deleted = new IdentityHashMap<>();
        for (Object object : objects) {
            RealmObject realmObject = (RealmObject) object;
            if (realmObject.realmState == RealmObject.MANAGED) {
                List<RealmObject> table = TABLES.get(realmObject.getClass());
                table.remove(indexOf(table, realmObject));
                realmObject.realmState = RealmObject.DELETED;
                deleted.put(realmObject, true);
            }
        }
        if (deleted.isEmpty()) {
            return;
        }
        try {
            for (List<RealmObject> table : TABLES.values()) {
                for (RealmObject stored : table) {
                    for (Field field : fields(stored.getClass())) {
                        Object value = field.get(stored);
                        if (value instanceof RealmList) {
                            ((RealmList<?>) value).removeIf(deleted::containsKey);
                        } else if (value != null && deleted.containsKey(value)) {
                            field.set(stored, null);
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized void deleteAll() {
        for (List<RealmObject> table : TABLES.values()) {
            for (RealmObject object : table) {
                object.realmState = RealmObject.DELETED;
            }
        }
        TABLES.clear();
    }

    /**
     * The values a field name reaches from an object; a dotted name follows links and goes into every
     * element of a list on the way. A null link gives a null value.
     */
    static List<Object> values(Object object, String fieldName) {
        List<Object> values = new ArrayList<>();
        values.add(object);
        for (String name : fieldName.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object value : values) {
                if (value instanceof RealmList) {
                    for (Object element : (RealmList<?>) value) {
                        next.add(read(element, name));
                    }
                } else {
                    next.add(value == null ? null : read(value, name));
                }
            }
            values = next;
        }
        return values;
    }

    /** Equality as a query sees it: numbers of any boxed type compare by value. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    /** Orders by the fields in turn; nulls come first in ascending order. */
    static <E> Comparator<E> comparator(String[] fieldNames, Sort[] sortOrders) {
        // The two arrays are not checked against each other: extra sort orders are ignored, and
        // too few give ArrayIndexOutOfBoundsException only once a comparison reaches the missing
        // one; Realm Java rejects arrays of unequal length up front.
        return (a, b) -> {
            for (int i = 0; i < fieldNames.length; i++) {
                int result = compare(read(a, fieldNames[i]), read(b, fieldNames[i]));
                if (result != 0) {
                    return sortOrders[i] == Sort.DESCENDING ? -result : result;
                }
            }
            return 0;
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }

    private static Object read(Object object, String name) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(name)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + object.getClass().getName());
    }

    private static void manage(RealmObject object) {
        TABLES.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
        object.realmState = RealmObject.MANAGED;
    }

    private static RealmObject findByKey(RealmObject object) {
        Field key = primaryKey(object.getClass());
        List<RealmObject> table = TABLES.get(object.getClass());
        if (key == null || table == null) {
            return null;
        }
        try {
            Object value = key.get(object);
            for (RealmObject stored : table) {
                if (Objects.equals(value, key.get(stored))) {
                    return stored;
                }
            }
            return null;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int indexOf(List<RealmObject> table, RealmObject object) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The persisted fields of a model: its non-static fields and those of its superclasses below RealmObject. */
    private static synchronized Field[] fields(Class<?> clazz) {
        Field[] fields = FIELDS.get(clazz);
        if (fields == null) {
            List<Field> list = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())
                            && !field.isSynthetic()) {
                        field.setAccessible(true);
                        list.add(field);
                    }
                }
            }
            fields = list.toArray(new Field[0]);
            FIELDS.put(clazz, fields);
        }
        return fields;
    }
}
