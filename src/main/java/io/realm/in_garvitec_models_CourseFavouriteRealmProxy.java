/*
 * Maps the CourseFavourite model onto a Realm table row whose single column, "ids", is a list of
 * links to RealmInteger objects. Managed instances are proxies. newProxyInstance places the realm,
 * row and column info in the thread's object context, realm$injectObjectContext copies them into
 * proxyState, and realmGet$ids/realmSet$ids then read and write the row's native list through that
 * state. Static helpers copy plain objects into a realm, insert them without building proxies,
 * build them from JSON, and make detached copies down to a depth limit. The copy, insert and
 * detached-copy helpers share an identity cache so an object met twice, or in a cycle, maps to one
 * row, and they hand each list item to the RealmInteger proxy's method of the same name.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import in.garvitec.models.CourseFavourite;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class in_garvitec_models_CourseFavouriteRealmProxy extends CourseFavourite
        implements RealmObjectProxy, in_garvitec_models_CourseFavouriteRealmProxyInterface {

    /**
     * Holds the key of the "ids" column, looked up by name in the live schema rather than fixed,
     * so it follows whatever key the opened file assigns; the copy constructor and both copy
     * methods carry that one key between instances.
     */
    static final class CourseFavouriteColumnInfo extends ColumnInfo {
        long idsColKey;

        CourseFavouriteColumnInfo(OsSchemaInfo schemaInfo) {
            // The base is sized for one column because this model persists only "ids".
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CourseFavourite");
            this.idsColKey = this.addColumnDetails("ids", "ids", objectSchemaInfo);
        }

        CourseFavouriteColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this step idsColKey would keep its default of 0 in the new instance instead
            // of the key held by src.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CourseFavouriteColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CourseFavouriteColumnInfo src = (CourseFavouriteColumnInfo) rawSrc;
            final CourseFavouriteColumnInfo dst = (CourseFavouriteColumnInfo) rawDst;
            dst.idsColKey = src.idsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private CourseFavouriteColumnInfo columnInfo;
    private ProxyState<CourseFavourite> proxyState;
    /**
     * Caches the list wrapper so repeated realmGet$ids calls return the same RealmList instead of
     * wrapping the native list again each time.
     */
    private RealmList<in.garvitec.models.RealmInteger> idsRealmList;

    in_garvitec_models_CourseFavouriteRealmProxy() {
        // This body relies on proxyState already being set by realm$injectObjectContext, which
        // reads the context that newProxyInstance places on the thread just before calling this
        // constructor.
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call keeps the state from the first injection; the context is only read once
        // per proxy.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so this must run on the thread that called
        // objectContext.set and before it calls clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CourseFavouriteColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CourseFavourite>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<in.garvitec.models.RealmInteger> realmGet$ids() {
        // Checks the realm is still usable before touching the row or returning the cached list.
        proxyState.getRealm$realm().checkIfValid();

        // use the cached value if available
        if (idsRealmList != null) {
            return idsRealmList;
        } else {
            // On first access the row's native link list is wrapped; later reads reuse the
            // wrapper, which stays backed by the row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.idsColKey);
            idsRealmList = new RealmList<in.garvitec.models.RealmInteger>(in.garvitec.models.RealmInteger.class, osList, proxyState.getRealm$realm());
            return idsRealmList;
        }
    }

    @Override
    public void realmSet$ids(RealmList<in.garvitec.models.RealmInteger> value) {
        // While the proxy is still being built, a value is applied only when the context accepts
        // default values and "ids" is not excluded; createOrUpdateUsingJsonObject excludes "ids"
        // whenever its JSON has that key, so the JSON value is applied afterwards instead.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ids")) {
                return;
            }
            // An unmanaged list is rebuilt rather than changed in place: null and already-managed
            // items are kept as they are, and every other item is replaced by its copyToRealm
            // result, because the native list can only hold row keys.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.garvitec.models.RealmInteger> original = value;
                value = new RealmList<in.garvitec.models.RealmInteger>();
                for (in.garvitec.models.RealmInteger item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.idsColKey);
        // A null value counts as zero items, but the equal-size branch also requires a non-null
        // value, so null always clears the list.
        int objects = (value != null) ? value.size() : 0;
        // Equal lengths overwrite slots in place. For example, a row list of 3 and a value of 3
        // gives three setRow calls; a value of 2 gives removeAll and two addRow calls; null gives
        // removeAll and an early return.
        if (osList.size() == objects && value != null) {
            // For lists of equal lengths, we need to set each element directly
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                in.garvitec.models.RealmInteger linkedObject = value.get(i);
                // Each item is checked before the cast to RealmObjectProxy, whose row object key
                // is what the native list actually stores.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                in.garvitec.models.RealmInteger linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * The expected schema declares one persisted property: "ids", a list of links to the
     * "RealmInteger" class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CourseFavourite", false, 1, 0);
        builder.addPersistedLinkProperty(NO_ALIAS, "ids", RealmFieldType.LIST, "RealmInteger");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema, unlike the expected schema info, which only
     * describes the shape.
     */
    public static CourseFavouriteColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CourseFavouriteColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CourseFavourite";
    }

    @SuppressWarnings("cast")
    public static in.garvitec.models.CourseFavourite createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Excluding "ids" while the object is created keeps any default list away from the row, so
        // only the JSON value below is written.
        final java.util.List<String> excludeFields = new java.util.ArrayList<String>(1);
        if (json.has("ids")) {
            excludeFields.add("ids");
        }
        // The object is created with default values accepted for fields other than "ids", and it
        // is managed from the start.
        in.garvitec.models.CourseFavourite obj = realm.createObjectInternal(in.garvitec.models.CourseFavourite.class, true, excludeFields);

        final in_garvitec_models_CourseFavouriteRealmProxyInterface objProxy = (in_garvitec_models_CourseFavouriteRealmProxyInterface) obj;
        if (json.has("ids")) {
            // A JSON null clears the list, and an array replaces it. For example, [{…},{…}] clears
            // the list and then adds two RealmInteger objects built by that proxy with the same
            // update flag. An absent key leaves the list as created.
            if (json.isNull("ids")) {
                objProxy.realmSet$ids(null);
            } else {
                objProxy.realmGet$ids().clear();
                JSONArray array = json.getJSONArray("ids");
                for (int i = 0; i < array.length(); i++) {
                    in.garvitec.models.RealmInteger item = in_garvitec_models_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$ids().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static in.garvitec.models.CourseFavourite createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is filled while unmanaged and reaches the realm only through copyToRealm at
        // the end; keys other than "ids" are skipped unread.
        final in.garvitec.models.CourseFavourite obj = new in.garvitec.models.CourseFavourite();
        final in_garvitec_models_CourseFavouriteRealmProxyInterface objProxy = (in_garvitec_models_CourseFavouriteRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ids")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ids(null);
                } else {
                    // A fresh unmanaged list is set first so that the adds below have a list to
                    // append to.
                    objProxy.realmSet$ids(new RealmList<in.garvitec.models.RealmInteger>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        in.garvitec.models.RealmInteger item = in_garvitec_models_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$ids().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * The context is set only for the length of the constructor call. It has no excluded fields
     * and default values are not accepted, and it is cleared afterwards so the next proxy built on
     * this thread cannot pick up this row.
     */
    static in_garvitec_models_CourseFavouriteRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CourseFavourite.class), false, Collections.<String>emptyList());
        in_garvitec_models_CourseFavouriteRealmProxy obj = new in_garvitec_models_CourseFavouriteRealmProxy();
        objectContext.clear();
        return obj;
    }

    @SuppressWarnings("cast")
    public static in.garvitec.models.CourseFavourite copyOrUpdate(Realm realm, CourseFavouriteColumnInfo columnInfo, in.garvitec.models.CourseFavourite object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy that belongs to a realm on another thread is refused. One from this
        // thread with the same path is returned as it is. One with a different path, and any
        // frozen object, falls through to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied earlier in the same operation returns its earlier copy, so a
        // shared object becomes one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (in.garvitec.models.CourseFavourite) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static in.garvitec.models.CourseFavourite copy(Realm realm, CourseFavouriteColumnInfo columnInfo, in.garvitec.models.CourseFavourite newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again here because copy is public and can be called without
        // copyOrUpdate in front of it.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (in.garvitec.models.CourseFavourite) cachedRealmObject;
        }

        in_garvitec_models_CourseFavouriteRealmProxyInterface realmObjectSource = (in_garvitec_models_CourseFavouriteRealmProxyInterface) newObject;

        Table table = realm.getTable(in.garvitec.models.CourseFavourite.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        in_garvitec_models_CourseFavouriteRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<in.garvitec.models.RealmInteger> idsList = realmObjectSource.realmGet$ids();
        // A null source list leaves the new row's list as it was created.
        if (idsList != null) {
            RealmList<in.garvitec.models.RealmInteger> idsManagedCopy = realmObjectCopy.realmGet$ids();
            // The managed list is cleared before the items are appended, so the copy holds exactly
            // the source items in the source order.
            idsManagedCopy.clear();
            for (int i = 0; i < idsList.size(); i++) {
                in.garvitec.models.RealmInteger idsItem = idsList.get(i);
                // Items copied earlier in this operation are reused, and others go through
                // RealmInteger's copyOrUpdate with the same cache and flags, which also stores
                // them for later hits.
                in.garvitec.models.RealmInteger cacheidsItem = (in.garvitec.models.RealmInteger) cache.get(idsItem);
                if (cacheidsItem != null) {
                    idsManagedCopy.add(cacheidsItem);
                } else {
                    idsManagedCopy.add(in_garvitec_models_RealmIntegerRealmProxy.copyOrUpdate(realm, (in_garvitec_models_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.RealmInteger.class), idsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns the existing object key for an unfrozen proxy already in this realm's file;
     * otherwise it writes a new row and returns its key, without building any proxy.
     */
    public static long insert(Realm realm, in.garvitec.models.CourseFavourite object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(in.garvitec.models.CourseFavourite.class);
        long tableNativePtr = table.getNativePtr();
        CourseFavouriteColumnInfo columnInfo = (CourseFavouriteColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.CourseFavourite.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before the list is walked, so a cycle leading back to this object
        // finds the key instead of inserting it again.
        cache.put(object, rowIndex);
        RealmList<in.garvitec.models.RealmInteger> idsList = ((in_garvitec_models_CourseFavouriteRealmProxyInterface) object).realmGet$ids();
        if (idsList != null) {
            OsList idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.idsColKey);
            for (in.garvitec.models.RealmInteger idsItem : idsList) {
                // Duplicate items reuse one key. For example, a list [a, a] inserts a once and
                // adds its key twice.
                Long cacheItemIndexids = cache.get(idsItem);
                if (cacheItemIndexids == null) {
                    cacheItemIndexids = in_garvitec_models_RealmIntegerRealmProxy.insert(realm, idsItem, cache);
                }
                idsOsList.addRow(cacheItemIndexids);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: it returns nothing, and the key of every object it handles, whether
     * inserted or already managed here, is left in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(in.garvitec.models.CourseFavourite.class);
        long tableNativePtr = table.getNativePtr();
        CourseFavouriteColumnInfo columnInfo = (CourseFavouriteColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.CourseFavourite.class);
        in.garvitec.models.CourseFavourite object = null;
        while (objects.hasNext()) {
            object = (in.garvitec.models.CourseFavourite) objects.next();
            // Objects already in the cache, including ones handled by an earlier item's list, are
            // skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            RealmList<in.garvitec.models.RealmInteger> idsList = ((in_garvitec_models_CourseFavouriteRealmProxyInterface) object).realmGet$ids();
            if (idsList != null) {
                OsList idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.idsColKey);
                for (in.garvitec.models.RealmInteger idsItem : idsList) {
                    Long cacheItemIndexids = cache.get(idsItem);
                    if (cacheItemIndexids == null) {
                        cacheItemIndexids = in_garvitec_models_RealmIntegerRealmProxy.insert(realm, idsItem, cache);
                    }
                    idsOsList.addRow(cacheItemIndexids);
                }
            }
        }
    }

    /**
     * A new row is created on every call. Because a new row's list starts empty, the setRow branch
     * runs only for an empty source list, and any other list is appended item by item after
     * removeAll.
     */
    public static long insertOrUpdate(Realm realm, in.garvitec.models.CourseFavourite object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(in.garvitec.models.CourseFavourite.class);
        long tableNativePtr = table.getNativePtr();
        CourseFavouriteColumnInfo columnInfo = (CourseFavouriteColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.CourseFavourite.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        OsList idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.idsColKey);
        RealmList<in.garvitec.models.RealmInteger> idsList = ((in_garvitec_models_CourseFavouriteRealmProxyInterface) object).realmGet$ids();
        if (idsList != null && idsList.size() == idsOsList.size()) {
            int objectCount = idsList.size();
            for (int i = 0; i < objectCount; i++) {
                in.garvitec.models.RealmInteger idsItem = idsList.get(i);
                Long cacheItemIndexids = cache.get(idsItem);
                if (cacheItemIndexids == null) {
                    // List items go through RealmInteger's insertOrUpdate instead of insert, with
                    // the same shared cache.
                    cacheItemIndexids = in_garvitec_models_RealmIntegerRealmProxy.insertOrUpdate(realm, idsItem, cache);
                }
                idsOsList.setRow(i, cacheItemIndexids);
            }
        } else {
            idsOsList.removeAll();
            if (idsList != null) {
                for (in.garvitec.models.RealmInteger idsItem : idsList) {
                    Long cacheItemIndexids = cache.get(idsItem);
                    if (cacheItemIndexids == null) {
                        cacheItemIndexids = in_garvitec_models_RealmIntegerRealmProxy.insertOrUpdate(realm, idsItem, cache);
                    }
                    idsOsList.addRow(cacheItemIndexids);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Like the batch insert, it skips cached objects and records the
     * keys of objects already managed here without writing them.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(in.garvitec.models.CourseFavourite.class);
        long tableNativePtr = table.getNativePtr();
        CourseFavouriteColumnInfo columnInfo = (CourseFavouriteColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.CourseFavourite.class);
        in.garvitec.models.CourseFavourite object = null;
        while (objects.hasNext()) {
            object = (in.garvitec.models.CourseFavourite) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);

            OsList idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.idsColKey);
            RealmList<in.garvitec.models.RealmInteger> idsList = ((in_garvitec_models_CourseFavouriteRealmProxyInterface) object).realmGet$ids();
            if (idsList != null && idsList.size() == idsOsList.size()) {
                int objectCount = idsList.size();
                for (int i = 0; i < objectCount; i++) {
                    in.garvitec.models.RealmInteger idsItem = idsList.get(i);
                    Long cacheItemIndexids = cache.get(idsItem);
                    if (cacheItemIndexids == null) {
                        cacheItemIndexids = in_garvitec_models_RealmIntegerRealmProxy.insertOrUpdate(realm, idsItem, cache);
                    }
                    idsOsList.setRow(i, cacheItemIndexids);
                }
            } else {
                idsOsList.removeAll();
                if (idsList != null) {
                    for (in.garvitec.models.RealmInteger idsItem : idsList) {
                        Long cacheItemIndexids = cache.get(idsItem);
                        if (cacheItemIndexids == null) {
                            cacheItemIndexids = in_garvitec_models_RealmIntegerRealmProxy.insertOrUpdate(realm, idsItem, cache);
                        }
                        idsOsList.addRow(cacheItemIndexids);
                    }
                }
            }
        }
    }

    public static in.garvitec.models.CourseFavourite createDetachedCopy(in.garvitec.models.CourseFavourite realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The result is null past the depth limit or for a null source, so a list item at that
        // depth is added as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        in.garvitec.models.CourseFavourite unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new in.garvitec.models.CourseFavourite();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The cache records the shallowest depth at which each object was copied. A revisit at
            // the same or a deeper depth reuses that copy, and a shallower revisit fills it again
            // so its links reach further.
            if (currentDepth >= cachedObject.minDepth) {
                return (in.garvitec.models.CourseFavourite) cachedObject.object;
            }
            unmanagedObject = (in.garvitec.models.CourseFavourite) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        in_garvitec_models_CourseFavouriteRealmProxyInterface unmanagedCopy = (in_garvitec_models_CourseFavouriteRealmProxyInterface) unmanagedObject;
        in_garvitec_models_CourseFavouriteRealmProxyInterface realmSource = (in_garvitec_models_CourseFavouriteRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // At the depth limit the list is set to null instead of being copied. For example, with
        // maxDepth 1 the top object gets a list of RealmInteger copies made at depth 1.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$ids(null);
        } else {
            RealmList<in.garvitec.models.RealmInteger> managedidsList = realmSource.realmGet$ids();
            RealmList<in.garvitec.models.RealmInteger> unmanagedidsList = new RealmList<in.garvitec.models.RealmInteger>();
            // The empty list is attached before it is filled, so items added below show up in the
            // copy that a cache entry may already point to.
            unmanagedCopy.realmSet$ids(unmanagedidsList);
            int nextDepth = currentDepth + 1;
            int size = managedidsList.size();
            for (int i = 0; i < size; i++) {
                in.garvitec.models.RealmInteger item = in_garvitec_models_RealmIntegerRealmProxy.createDetachedCopy(managedidsList.get(i), nextDepth, maxDepth, cache);
                unmanagedidsList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object prints a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CourseFavourite = proxy[");
        stringBuilder.append("{ids:");
        // Only the list's size is printed, not its items.
        stringBuilder.append("RealmList<RealmInteger>[").append(realmGet$ids().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses the realm path, table name and object key, the same identity equals
        // compares, but not the frozen flag or version, which equals also checks.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XORing its high half into its low half. For
        // example, key 5 contributes 5, and key 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        in_garvitec_models_CourseFavouriteRealmProxy aCourseFavourite = (in_garvitec_models_CourseFavouriteRealmProxy)o;

        final BaseRealm otherRealm = aCourseFavourite.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for the same row read at different versions, or one frozen and one live, are not
        // equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCourseFavourite.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal means same file path, frozen state, version, table name and row key, not equal
        // field values.
        if (proxyState.getRow$realm().getObjectKey() != aCourseFavourite.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static final class ClassNameHelper {
        /**
         * Holds the same class name string that the schema info and getSimpleClassName use.
         */
        public static final String INTERNAL_CLASS_NAME = "CourseFavourite";
    }

}
