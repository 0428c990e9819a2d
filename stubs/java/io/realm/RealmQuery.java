// Stand-in for Realm Java's io.realm.RealmQuery (not the real library): filters the rows of one
// model class in the in-memory store kept by Realm, matching field values by reflection.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // Unknown fields fail only when rows are matched; Realm Java rejects them here.
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E row : Realm.rows(clazz)) {
            if (matches(row)) {
                found.add(row);
            }
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        for (E row : Realm.rows(clazz)) {
            if (matches(row)) {
                return row;
            }
        }
        return null;
    }

    public long count() {
        return findAll().size();
    }

    private boolean matches(E row) {
        for (int i = 0; i < fieldNames.size(); i++) {
            Object value = Realm.fieldValue(row, fieldNames.get(i));
            if (value == null ? values.get(i) != null : !value.equals(values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
