// Stand-in for Realm Java's io.realm.RealmList: a plain list whose elements the store keeps (and stores
// when the owning object is copied to the Realm); it can be sorted and queried by field name.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(this).sort(fieldName, sortOrder);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }
}
