// Stand-in for Realm Java's io.realm.RealmResults: a snapshot of the objects a query matched, taken when
// it ran (the real class is live; here a new query gives the current state).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {

    RealmResults(Collection<E> items) {
        super(items);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        RealmResults<E> sorted = new RealmResults<>(this);
        sorted.sort(RealmStore.comparator(fieldNames, sortOrders));
        return sorted;
    }

    /** Deletes every object of these results from the store; the results are then empty. */
    public boolean deleteAllFromRealm() {
        boolean deleted = !isEmpty();
        RealmStore.delete(this);
        clear();
        return deleted;
    }
}
