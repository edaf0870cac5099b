// Stand-in for Realm Java's io.realm.Realm (Realm's native engine cannot load on a desktop JVM). Every
// instance is a handle on the one in-memory store (RealmStore); as in Realm, a thread gets the same
// instance until it closes it as many times as it got it. Transactions only mark the instance: each
// store operation is atomic on its own.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm implements Closeable {

    private static final ThreadLocal<Realm> THREAD_INSTANCE = new ThreadLocal<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private int openCount;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * A new application starts with an empty store, as a newly installed app starts with no Realm file.
     */
    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (applicationContext != appContext) {
            RealmStore.deleteAll();
            THREAD_INSTANCE.remove();
        }
        applicationContext = appContext;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return getInstance(defaultConfiguration);
    }

    private static Realm getInstance(RealmConfiguration configuration) {
        Realm realm = THREAD_INSTANCE.get();
        if (realm == null) {
            realm = new Realm(configuration);
            THREAD_INSTANCE.set(realm);
        }
        realm.openCount++;
        return realm;
    }

    /** Opens the instance for the calling thread's looper and hands it to the callback there, unless cancelled. */
    public static RealmAsyncTask getInstanceAsync(RealmConfiguration configuration, Callback callback) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        boolean[] cancelled = {false};
        new Handler(looper).post(() -> {
            if (!cancelled[0]) {
                callback.onSuccess(getInstance(configuration));
            }
        });
        return () -> cancelled[0] = true;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public void close() {
        if (openCount > 0 && --openCount == 0 && THREAD_INSTANCE.get() == this) {
            THREAD_INSTANCE.remove();
        }
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    /** Ends the transaction; as each store operation applies at once, what it changed stays. */
    public void cancelTransaction() {
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public boolean isClosed() {
        return openCount == 0;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return RealmStore.create(clazz);
    }

    /** As copyToRealmOrUpdate: the store keeps one object per primary key. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return copyToRealmOrUpdate(object);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyToRealmOrUpdate(objects);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return RealmStore.copyOrUpdate(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        IdentityHashMap<Object, Object> copied = new IdentityHashMap<>();
        for (E object : objects) {
            stored.add(RealmStore.copyOrUpdate(object, copied));
        }
        return stored;
    }

    /** Detached copies, with the objects they link to: later changes to either side don't reach the other. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return RealmStore.copyOut(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        IdentityHashMap<Object, Object> copied = new IdentityHashMap<>();
        for (E object : objects) {
            copies.add(RealmStore.copyOut(object, copied));
        }
        return copies;
    }

    public void deleteAll() {
        RealmStore.deleteAll();
    }

    public abstract static class Callback {
        public abstract void onSuccess(Realm realm);
    }
}
