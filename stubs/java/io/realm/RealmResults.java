// Stand-in for Realm Java's io.realm.RealmResults (not the real library): the rows a query found
// in the in-memory store, as a read-only list taken when the query ran.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Removes these rows from the store and empties this list; false if there was nothing to
     * delete.
     */
    public boolean deleteAllFromRealm() {
        // Unlike Realm Java, no open transaction is needed here.
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            Realm.remove(row);
        }
        rows.clear();
        return true;
    }
}
