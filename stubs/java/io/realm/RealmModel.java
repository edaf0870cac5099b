// Stand-in for Realm Java's io.realm.RealmModel (the marker of storable classes); see RealmStore.
package io.realm;

public interface RealmModel {
}
