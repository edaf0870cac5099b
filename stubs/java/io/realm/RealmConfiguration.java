// Stand-in for Realm Java's io.realm.RealmConfiguration. The in-memory store has no file and no schema
// versions, so there is never a migration to delete for.
package io.realm;

public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
