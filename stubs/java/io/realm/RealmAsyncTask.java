// Stand-in for Realm Java's io.realm.RealmAsyncTask, returned by Realm.getInstanceAsync.
package io.realm;

public interface RealmAsyncTask {
    void cancel();
}
