// Stand-in for Realm Java's io.realm.RealmObject, the base class of the app's models. A model is managed
// once RealmStore holds it and stops being valid when it is deleted from the store.
package io.realm;

public abstract class RealmObject implements RealmModel {

    static final int UNMANAGED = 0, MANAGED = 1, DELETED = 2;

    transient int realmState = UNMANAGED;

    public final boolean isValid() {
        return realmState != DELETED;
    }
}
