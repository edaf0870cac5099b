/*
 * Binds ExhibitorImage objects to rows of the Realm table named "ExhibitorImage", which has two
 * string columns: square, flagged as the primary key, and square2x. Field reads and writes go
 * through proxyState, which holds the Realm and row that this proxy wraps, and they use the column
 * keys cached in ExhibitorImageColumnInfo. The static methods bring data in from JSON, copy or
 * update unmanaged objects into a Realm, bulk-insert through native table calls, and make detached
 * copies. Every proxy is built the same way: the thread-local BaseRealm.objectContext is set to
 * the target row, the proxy is constructed, and the context is then cleared so the next proxy on
 * the thread does not pick up that row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import in.garvitec.models.ExhibitorImage;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

public class in_garvitec_models_ExhibitorImageRealmProxy extends ExhibitorImage
    implements RealmObjectProxy, in_garvitec_models_ExhibitorImageRealmProxyInterface {

    /**
     * Holds the two column keys, looked up by property name in the "ExhibitorImage" object schema.
     * The accessors and the static copy and insert methods index rows with these keys instead of
     * searching by name.
     */
    static final class ExhibitorImageColumnInfo extends ColumnInfo {
        long squareColKey;
        long square2xColKey;

        ExhibitorImageColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ExhibitorImage");
            this.squareColKey = addColumnDetails("square", "square", objectSchemaInfo);
            this.square2xColKey = addColumnDetails("square2x", "square2x", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor copies the shared
         * ColumnInfo state, and copy(src, this) then copies the two keys specific to this class.
         */
        ExhibitorImageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ExhibitorImageColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be ExhibitorImageColumnInfo. Passing any other ColumnInfo type
            // fails here with a ClassCastException.
            final ExhibitorImageColumnInfo src = (ExhibitorImageColumnInfo) rawSrc;
            final ExhibitorImageColumnInfo dst = (ExhibitorImageColumnInfo) rawDst;
            dst.squareColKey = src.squareColKey;
            dst.square2xColKey = src.square2xColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Assigned in realm$injectObjectContext. Every field getter and setter uses its keys to
     * address columns.
     */
    private ExhibitorImageColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the construction flag and the default-value flag for this proxy.
     * It is null until realm$injectObjectContext runs.
     */
    private ProxyState<ExhibitorImage> proxyState;

    in_garvitec_models_ExhibitorImageRealmProxy() {
        // proxyState is dereferenced here, so realm$injectObjectContext must already have assigned
        // it before this body runs. Once construction is marked finished, setters switch from
        // building mode to the checked write path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when proxyState is already set, so repeated calls keep the first row
        // binding and ignore any later context.
        if (this.proxyState != null) {
            return;
        }

        // The context comes from a thread-local that the creating code fills just before it calls
        // new, for example newProxyInstance or the lookup branches in copyOrUpdate and
        // createOrUpdateUsingJsonObject.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ExhibitorImageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$square() {
        // Checks the Realm before touching the native row, so a read on a closed or invalid Realm
        // fails as a Realm error rather than as a raw row access.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.squareColKey);
    }

    @Override
    public void realmSet$square(String value) {
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            // Checks validity before throwing, so an invalid Realm is reported instead of the
            // primary-key error.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'square' cannot be changed after object was created.");
        }
        // No need to do anything; field is `@PrimaryKey` and already set by the `OsObjectBuilder`
    }

    @Override
    public String realmGet$square2x() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.square2xColKey);
    }

    @Override
    public void realmSet$square2x(String value) {
        // While the object is still being built, a write is kept only if the context accepted
        // default values. Every context set in this class passes false, so such writes are dropped
        // and the value placed by the builder or importer stays.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.square2xColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.square2xColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // After construction this is an ordinary write: null clears the column, and any other
        // value replaces the stored string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.square2xColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.square2xColKey, value);
        }
    }

    /**
     * Describes the schema this class expects, with two persisted properties and none computed.
     * square is the one marked as primary key, and square2x is a plain string.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
                "", "ExhibitorImage", false, 2, 0);
        builder.addPersistedProperty("", "square", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "square2x", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Built once when the class loads and shared by every call to getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ExhibitorImageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExhibitorImageColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ExhibitorImage";
    }

    /**
     * With update set, it first looks for a row whose square matches the JSON value, using a null
     * search when the value is null. If one is found, it wraps that row; if not, it creates a new
     * object with that primary key. Afterwards only square2x is applied, and only when the key is
     * present, so for an existing row {"square":"a"} keeps its current square2x.
     */
    public static ExhibitorImage createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                               boolean update)
        throws JSONException {
        final java.util.List<String> excludeFields = Collections.<String> emptyList();
        ExhibitorImage obj = null;
        if (update) {
            Table table = realm.getTable(ExhibitorImage.class);
            long pkColumnKey = ((ExhibitorImageColumnInfo) realm.getSchema().getColumnInfo(ExhibitorImage.class)).squareColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent entirely. So with update set
            // and no "square" in the JSON, an existing row with a null key is found and updated
            // without the missing-key error below.
            if (json.isNull("square")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("square"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally block clears the thread-local context even if proxy construction
                // throws. Otherwise a later proxy created on this thread would bind to this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ExhibitorImage.class), false, Collections.<String> emptyList());
                    obj = new io.realm.in_garvitec_models_ExhibitorImageRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached only when no existing row was reused: either update was false, or the lookup
            // found nothing.
            if (!json.has("square")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'square'.");
            }
            if (json.isNull("square")) {
                obj = (io.realm.in_garvitec_models_ExhibitorImageRealmProxy) realm.createObjectInternal(ExhibitorImage.class, null, true, excludeFields);
            } else {
                obj = (io.realm.in_garvitec_models_ExhibitorImageRealmProxy) realm.createObjectInternal(ExhibitorImage.class, json.getString("square"), true, excludeFields);
            }
        }

        // obj is either a fresh or a reused proxy. Because construction has finished, the setter
        // below writes straight to the row.
        final in_garvitec_models_ExhibitorImageRealmProxyInterface objProxy = (in_garvitec_models_ExhibitorImageRealmProxyInterface) obj;
        if (json.has("square2x")) {
            if (json.isNull("square2x")) {
                objProxy.realmSet$square2x(null);
            } else {
                objProxy.realmSet$square2x((String) json.getString("square2x"));
            }
        }
        return obj;
    }

    /**
     * Streams the JSON into a plain, unmanaged ExhibitorImage and then persists it with
     * copyToRealmOrUpdate, so a row that already has the same square is overwritten. obj is not
     * this proxy class, so the primary-key setter that throws here is not the one called.
     */
    @SuppressWarnings("cast")
    public static ExhibitorImage createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final ExhibitorImage obj = new ExhibitorImage();
        final in_garvitec_models_ExhibitorImageRealmProxyInterface objProxy = (in_garvitec_models_ExhibitorImageRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("square")) {
                // A JSON null must still be consumed with skipValue, or the reader would stay on
                // that token and the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$square((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$square(null);
                }
                // Set for a null square as well, so {"square":null} counts as having a key. Only a
                // missing "square" name triggers the exception below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("square2x")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$square2x((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$square2x(null);
                }
            } else {
                // Names other than the two properties are skipped, so extra JSON fields are
                // ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'square'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The false flag makes constructor-time field
     * assignments be ignored, and the empty list excludes no fields.
     */
    static in_garvitec_models_ExhibitorImageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ExhibitorImage.class), false, Collections.<String> emptyList());
        in_garvitec_models_ExhibitorImageRealmProxy obj = new in_garvitec_models_ExhibitorImageRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static ExhibitorImage copyOrUpdate(Realm realm, ExhibitorImageColumnInfo columnInfo,
                                              ExhibitorImage object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                                              Set<ImportFlag> flags) {
        // A live managed object is returned unchanged when its Realm has the same path. One owned
        // by a Realm on another thread is rejected. Frozen objects, and objects from a Realm at a
        // different path, fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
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
        // The cache maps each source object to its managed result within one copy operation, so a
        // source reached twice maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ExhibitorImage) cachedRealmObject;
        }

        ExhibitorImage realmObject = null;
        // Drops to false when no row holds this primary key. Even with update requested, the
        // object is then created through copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ExhibitorImage.class);
            long pkColumnKey = columnInfo.squareColKey;
            in_garvitec_models_ExhibitorImageRealmProxyInterface unmanagedObject = (in_garvitec_models_ExhibitorImageRealmProxyInterface)object;
            String primaryKeyValue = unmanagedObject.realmGet$square();
            // Only the primary key decides which row is updated, and a null key matches the first
            // row whose key is null.
            long rowIndex = primaryKeyValue == null ? table.findFirstNull(pkColumnKey) : table.findFirstString(pkColumnKey, primaryKeyValue);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.in_garvitec_models_ExhibitorImageRealmProxy();
                    // Cached before update runs, so this source resolves to the same proxy if it
                    // is met again during the same operation.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update writes the source's fields into the row that was found. copy builds a new row
        // from them.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from the source's field values and returns a proxy for it. A source already
     * in the cache returns its earlier copy and creates no second row.
     */
    public static ExhibitorImage copy(Realm realm, ExhibitorImageColumnInfo columnInfo,
                                      ExhibitorImage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                                      Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ExhibitorImage) cachedRealmObject;
        }

        in_garvitec_models_ExhibitorImageRealmProxyInterface unmanagedSource = (in_garvitec_models_ExhibitorImageRealmProxyInterface) newObject;

        Table table = realm.getTable(ExhibitorImage.class);
        // The builder collects all column values first and writes them when the object is created,
        // so the primary key is in place when the row comes into existence.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.squareColKey, unmanagedSource.realmGet$square());
        builder.addString(columnInfo.square2xColKey, unmanagedSource.realmGet$square2x());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        in_garvitec_models_ExhibitorImageRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching here lets later lookups for the same source, within the same operation, reuse
        // this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts without creating proxies and returns the row's object key. An object already managed
     * by a Realm at the same path is not rewritten; its existing key is returned.
     */
    public static long insert(Realm realm, ExhibitorImage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ExhibitorImage.class);
        long tableNativePtr = table.getNativePtr();
        ExhibitorImageColumnInfo columnInfo = (ExhibitorImageColumnInfo) realm.getSchema().getColumnInfo(ExhibitorImage.class);
        long pkColumnKey = columnInfo.squareColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((in_garvitec_models_ExhibitorImageRealmProxyInterface) object).realmGet$square();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Plain insert never overwrites: finding an existing row with the same square raises
            // the duplicate-primary-key exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$square2x = ((in_garvitec_models_ExhibitorImageRealmProxyInterface) object).realmGet$square2x();
        // A null square2x is simply not written, which leaves the new row's column at whatever
        // value it was created with.
        if (realmGet$square2x != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.square2xColKey, rowIndex, realmGet$square2x, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insert. The table, column info and key column are resolved once for the
     * whole iterator. An object already in the cache is skipped, so one repeated in the iterator
     * is inserted only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ExhibitorImage.class);
        long tableNativePtr = table.getNativePtr();
        ExhibitorImageColumnInfo columnInfo = (ExhibitorImageColumnInfo) realm.getSchema().getColumnInfo(ExhibitorImage.class);
        long pkColumnKey = columnInfo.squareColKey;
        ExhibitorImage object = null;
        while (objects.hasNext()) {
            object = (ExhibitorImage) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same Realm is recorded with its existing key, so
                    // later lookups in the cache find it, and no write is made.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((in_garvitec_models_ExhibitorImageRealmProxyInterface) object).realmGet$square();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Raises the duplicate-key exception for the first object whose square is already
                // in the table. Objects processed before it have already been written by then.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$square2x = ((in_garvitec_models_ExhibitorImageRealmProxyInterface) object).realmGet$square2x();
            if (realmGet$square2x != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.square2xColKey, rowIndex, realmGet$square2x, false);
            }
        }
    }

    /**
     * Same lookup as insert, except that an existing row with the same square is reused and
     * overwritten instead of raising the duplicate-key exception.
     */
    public static long insertOrUpdate(Realm realm, ExhibitorImage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ExhibitorImage.class);
        long tableNativePtr = table.getNativePtr();
        ExhibitorImageColumnInfo columnInfo = (ExhibitorImageColumnInfo) realm.getSchema().getColumnInfo(ExhibitorImage.class);
        long pkColumnKey = columnInfo.squareColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((in_garvitec_models_ExhibitorImageRealmProxyInterface) object).realmGet$square();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$square2x = ((in_garvitec_models_ExhibitorImageRealmProxyInterface) object).realmGet$square2x();
        if (realmGet$square2x != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.square2xColKey, rowIndex, realmGet$square2x, false);
        } else {
            // Unlike insert, a null square2x is written explicitly, so an updated row loses its
            // old value rather than keeping it.
            Table.nativeSetNull(tableNativePtr, columnInfo.square2xColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate. It follows the same cache and same-Realm skipping rules as
     * the bulk insert, but updates rows that already exist.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ExhibitorImage.class);
        long tableNativePtr = table.getNativePtr();
        ExhibitorImageColumnInfo columnInfo = (ExhibitorImageColumnInfo) realm.getSchema().getColumnInfo(ExhibitorImage.class);
        long pkColumnKey = columnInfo.squareColKey;
        ExhibitorImage object = null;
        while (objects.hasNext()) {
            object = (ExhibitorImage) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((in_garvitec_models_ExhibitorImageRealmProxyInterface) object).realmGet$square();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$square2x = ((in_garvitec_models_ExhibitorImageRealmProxyInterface) object).realmGet$square2x();
            if (realmGet$square2x != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.square2xColKey, rowIndex, realmGet$square2x, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.square2xColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged ExhibitorImage. It returns null for a null
     * object or when currentDepth exceeds maxDepth. Each cache entry records the smallest depth at
     * which the object was reached.
     */
    public static ExhibitorImage createDetachedCopy(ExhibitorImage realmObject, int currentDepth,
                                                    int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ExhibitorImage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ExhibitorImage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ExhibitorImage) cachedObject.object;
            }
            unmanagedObject = (ExhibitorImage) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        in_garvitec_models_ExhibitorImageRealmProxyInterface unmanagedCopy = (in_garvitec_models_ExhibitorImageRealmProxyInterface) unmanagedObject;
        in_garvitec_models_ExhibitorImageRealmProxyInterface realmSource = (in_garvitec_models_ExhibitorImageRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$square(realmSource.realmGet$square());
        unmanagedCopy.realmSet$square2x(realmSource.realmGet$square2x());

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject, including square, into the existing row for that primary
     * key, then returns the managed realmObject that was passed in rather than newObject.
     */
    static ExhibitorImage update(Realm realm, ExhibitorImageColumnInfo columnInfo,
                                 ExhibitorImage realmObject, ExhibitorImage newObject, Map<RealmModel, RealmObjectProxy> cache,
                                 Set<ImportFlag> flags) {
        in_garvitec_models_ExhibitorImageRealmProxyInterface realmObjectTarget = (in_garvitec_models_ExhibitorImageRealmProxyInterface) realmObject;
        in_garvitec_models_ExhibitorImageRealmProxyInterface realmObjectSource = (in_garvitec_models_ExhibitorImageRealmProxyInterface) newObject;
        Table table = realm.getTable(ExhibitorImage.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.squareColKey, realmObjectSource.realmGet$square());
        builder.addString(columnInfo.square2xColKey, realmObjectSource.realmGet$square2x());

        // Applies the collected values to the row whose primary key matches, instead of creating a
        // new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Reading an invalid proxy would throw, so that case returns a fixed text instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: ExhibitorImage = proxy[{square:a},{square2x:null}], where a null field
        // is printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("ExhibitorImage = proxy[");
        stringBuilder.append("{square:");
        stringBuilder.append(realmGet$square() != null ? realmGet$square() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{square2x:");
        stringBuilder.append(realmGet$square2x() != null ? realmGet$square2x() : "null");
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
        // The hash is built from the Realm path, the table name and the row's object key, not from
        // field values. So it stays the same when fields change, and two proxies for one row hash
        // alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XOR-ing its high half into its low half
        // before the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        in_garvitec_models_ExhibitorImageRealmProxy aExhibitorImage = (in_garvitec_models_ExhibitorImageRealmProxy)o;

        final BaseRealm otherRealm = proxyState.getRealm$realm();
        final BaseRealm thisRealm =  aExhibitorImage.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aExhibitorImage.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aExhibitorImage.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static final class ClassNameHelper {
        /**
         * Table name used for this model.
         */
        public static final String INTERNAL_CLASS_NAME = "ExhibitorImage";
    }
}
