// Stand-in for Realm Java's io.realm.Realm (not the real library): one in-memory store shared
// by the whole process. Rows are kept per model class, keyed by the field marked @PrimaryKey,
// in insertion order. The stored objects themselves are handed out by queries, so changes made
// to them (inside a transaction, as the callers do) stay in the store.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    private static final Map<Class<?>, LinkedHashMap<Object, RealmObject>> STORE = new HashMap<>();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void beginTransaction() {
        WRITE_LOCK.lock();
    }

    public void commitTransaction() {
        WRITE_LOCK.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            // If the transaction throws, the changes made so far are kept; Realm Java cancels the
            // transaction instead.
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public void insertOrUpdate(RealmObject object) {
        put(object);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // Returns the same object, not a managed copy, and accepts classes without a primary key,
        // where Realm Java throws.
        put(object);
        return object;
    }

    public void deleteAll() {
        synchronized (STORE) {
            STORE.clear();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void close() {
    }

    static <E> List<E> rows(Class<E> clazz) {
        synchronized (STORE) {
            List<E> rows = new ArrayList<>();
            LinkedHashMap<Object, RealmObject> table = STORE.get(clazz);
            if (table != null) {
                for (RealmObject row : table.values()) {
                    rows.add(clazz.cast(row));
                }
            }
            return rows;
        }
    }

    static void remove(RealmObject object) {
        synchronized (STORE) {
            LinkedHashMap<Object, RealmObject> table = STORE.get(object.getClass());
            if (table != null) {
                table.remove(primaryKey(object));
            }
        }
    }

    private static void put(RealmObject object) {
        synchronized (STORE) {
            LinkedHashMap<Object, RealmObject> table = STORE.get(object.getClass());
            if (table == null) {
                table = new LinkedHashMap<>();
                STORE.put(object.getClass(), table);
            }
            table.put(primaryKey(object), object);
        }
    }

    /**
     * The value of the @PrimaryKey field; a class without one keys each row by the object itself,
     * so every insert adds a row.
     */
    private static Object primaryKey(RealmObject object) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return fieldValue(object, field);
                }
            }
        }
        return object;
    }

    static Object fieldValue(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                return fieldValue(object, c.getDeclaredField(fieldName));
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + object.getClass().getSimpleName());
    }

    private static Object fieldValue(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
