/*
 * Binds a RealmInteger model to a row of a Realm table that holds one nullable integer column
 * named value, and moves such objects into and out of a Realm. newProxyInstance fills a
 * thread-local object context, and realm$injectObjectContext reads it once to fix the Realm, row
 * and column keys that every accessor then uses. Unmanaged objects become rows through
 * copyOrUpdate and copy, insert and insertOrUpdate, or the two JSON readers; createDetachedCopy
 * goes the other way. The schema has no primary key, so no path looks up a row by key: each either
 * returns an object already managed by the same Realm file or creates a new row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import in.garvitec.models.RealmInteger;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the accessor interface against the bound row rather than against Java fields, so a
 * managed instance can be used wherever the model type is expected.
 */
@SuppressWarnings("all")
public class in_garvitec_models_RealmIntegerRealmProxy extends RealmInteger
    implements RealmObjectProxy, in_garvitec_models_RealmIntegerRealmProxyInterface {

    /**
     * Holds the column key of value, resolved once per schema so accessors never look the column
     * up by name.
     */
    static final class RealmIntegerColumnInfo extends ColumnInfo {
        long valueColKey;

        RealmIntegerColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of 1 matches the single addColumnDetails call below.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmInteger");
            // Maps the Java field name to the internal column name, both value here, and returns
            // the key used for every row read and write.
            this.valueColKey = addColumnDetails("value", "value", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the mutable flag goes to ColumnInfo, then copy(src, this) carries
         * over the column key.
         */
        RealmIntegerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmIntegerColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be RealmIntegerColumnInfo, or these casts throw
            // ClassCastException.
            final RealmIntegerColumnInfo src = (RealmIntegerColumnInfo) rawSrc;
            final RealmIntegerColumnInfo dst = (RealmIntegerColumnInfo) rawDst;
            dst.valueColKey = src.valueColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both this field and proxyState stay null until realm$injectObjectContext runs, so any
     * accessor called before then throws NullPointerException.
     */
    private RealmIntegerColumnInfo columnInfo;
    private ProxyState<RealmInteger> proxyState;

    /**
     * proxyState is only assigned in realm$injectObjectContext, so this body relies on that method
     * having already run for this instance. After this call, setters take the normal, validated
     * path instead of the construction path.
     */
    in_garvitec_models_RealmIntegerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps the first binding: later calls cannot point the proxy at another
        // row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance filled in. Its Realm, row, column
        // info, default-value flag and excluded fields are copied into this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmIntegerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmInteger>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$value() {
            proxyState.getRealm$realm().checkIfValid();
            // The column is nullable, so a null cell maps to a null Integer rather than 0.
            if (proxyState.getRow$realm().isNull(columnInfo.valueColKey)) {
              return null;
            }
            // The row stores a long and the cast keeps only the low 32 bits, so a stored
            // 4294967297 would read back as 1.
            return (int) proxyState.getRow$realm().getLong(columnInfo.valueColKey);
    }

    public void realmSet$value(Integer value) {
            // During construction the value is dropped if the context refused default values, as
            // newProxyInstance asks. Otherwise it is written through the Table with the trailing
            // flag true, which marks it as a default value.
            if (proxyState.isUnderConstruction()) {
              if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
              }
                final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valueColKey, row.getObjectKey(), true);
              } else {
                row.getTable().setLong(columnInfo.valueColKey, row.getObjectKey(), (int) value, true);
              }
            } else {
              // Outside construction, checkIfValid throws before the write if the Realm is closed
              // or is used from another thread.
              proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.valueColKey);
              } else {
                proxyState.getRow$realm().setLong(columnInfo.valueColKey, (int) value);
              }
            }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments are an empty public name, the internal class name, not embedded, one
        // persisted property and zero computed properties. The counts must match the properties
        // added.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmInteger", false, 1, 0);
        // The three false flags make value neither primary key, nor indexed, nor required, so it
        // may hold null and gives no key to match rows on.
        builder.addPersistedProperty("", "value", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once when the class loads, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column key against the given schema, so the result matches that Realm file's
     * layout.
     */
    public static RealmIntegerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmIntegerColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmInteger";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmInteger";
    }

    /**
     * Each call creates a new row through createObjectInternal, with default values accepted,
     * whatever update is, because there is no primary key to match. Example: {"value":7} stores 7,
     * {"value":null} stores null, and {} creates the row without touching value.
     */
    public static RealmInteger createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                             boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        RealmInteger obj = realm.createObjectInternal(RealmInteger.class, true, excludeFields);

        final in_garvitec_models_RealmIntegerRealmProxyInterface objProxy = (in_garvitec_models_RealmIntegerRealmProxyInterface) obj;
        if (json.has("value")) {
            if (json.isNull("value")) {
                objProxy.realmSet$value(null);
            } else {
                // getInt converts any JSON number by truncation, so 5.9 stores 5, and throws
                // JSONException for a value that is not numeric.
                objProxy.realmSet$value((int) json.getInt("value"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged RealmInteger, then copyToRealm persists it, which
     * needs an open write transaction.
     */
    @SuppressWarnings("cast")
    public static RealmInteger createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmInteger obj = new RealmInteger();
        final in_garvitec_models_RealmIntegerRealmProxyInterface objProxy = (in_garvitec_models_RealmIntegerRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("value")) {
                // A JSON null must still be consumed with skipValue, or the reader would not
                // advance past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$value(null);
                } else {
                    // Unlike the JSONObject path, nextInt throws NumberFormatException for a
                    // number such as 5.9 that is not exactly an int.
                    objProxy.realmSet$value((int) reader.nextInt());
                }
            } else {
                // Names other than value are skipped, so extra keys in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Sets the thread-local context before construction so that realm$injectObjectContext binds
     * the new proxy to row. It clears the context afterwards so that no later construction on this
     * thread picks up the same row.
     */
    static in_garvitec_models_RealmIntegerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmInteger.class), false, Collections.<String> emptyList());
        in_garvitec_models_RealmIntegerRealmProxy obj = new in_garvitec_models_RealmIntegerRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An unfrozen object already managed by a Realm at the same path is returned as is. One whose
     * Realm belongs to another thread throws IllegalArgumentException. Frozen objects and objects
     * from a different file fall through and are copied.
     */
    public static RealmInteger copyOrUpdate(Realm realm, RealmIntegerColumnInfo columnInfo, RealmInteger object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source to its copy, so an object reached twice in one copy pass
        // yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmInteger) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static RealmInteger copy(Realm realm, RealmIntegerColumnInfo columnInfo, RealmInteger newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmInteger) cachedRealmObject;
        } else {
            in_garvitec_models_RealmIntegerRealmProxyInterface realmObjectSource = (in_garvitec_models_RealmIntegerRealmProxyInterface) newObject;

            Table table = realm.getTable(RealmInteger.class);
            // The builder gathers the column values first, and createNewObject writes them as one
            // new row.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // addInteger takes the boxed Integer, so a null value is handed to the builder as is.
            builder.addInteger(columnInfo.valueColKey, realmObjectSource.realmGet$value());

            in_garvitec_models_RealmIntegerRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Caching the proxy against its source lets later references to the same source reuse
            // this row.
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * Returns the object key of the row written. An unfrozen object already managed in the same
     * Realm file returns its own key, and nothing is written.
     */
    public static long insert(Realm realm, RealmInteger object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmInteger.class);
        long tableNativePtr = table.getNativePtr();
        RealmIntegerColumnInfo columnInfo = (RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Integer valueValue = ((in_garvitec_models_RealmIntegerRealmProxyInterface) object).realmGet$value();
        // A null value is not written, so the column keeps the new row's initial content. The
        // trailing false marks this as an ordinary, non-default write.
        if (valueValue != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, objKey, valueValue, false);
        }
        return objKey;
    }

    /**
     * Objects already present in cache are skipped, so a duplicate in the iterator is inserted
     * once. A managed object from the same file only records its existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmInteger.class);
        long tableNativePtr = table.getNativePtr();
        RealmIntegerColumnInfo columnInfo = (RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Integer valueValue = ((in_garvitec_models_RealmIntegerRealmProxyInterface) object).realmGet$value();
                if (valueValue != null) {
                  Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, objKey, valueValue, false);
                }
            }
        }
    }

    /**
     * Same as insert, except that a null value is written explicitly. With no primary key it never
     * finds a row to update, so every unmanaged object gets a new row.
     */
    public static long insertOrUpdate(Realm realm, RealmInteger object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmInteger.class);
        long tableNativePtr = table.getNativePtr();
        RealmIntegerColumnInfo columnInfo = (RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Integer valueValue = ((in_garvitec_models_RealmIntegerRealmProxyInterface) object).realmGet$value();
        if (valueValue != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, objKey, valueValue, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.valueColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same cache rules as the batch insert: each distinct
     * object yields at most one new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmInteger.class);
        long tableNativePtr = table.getNativePtr();
        RealmIntegerColumnInfo columnInfo = (RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Integer valueValue = ((in_garvitec_models_RealmIntegerRealmProxyInterface) object).realmGet$value();
                if (valueValue != null) {
                  Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, objKey, valueValue, false);
                } else {
                  // Writing null explicitly is the only difference from the batch insert loop.
                  Table.nativeSetNull(tableNativePtr, columnInfo.valueColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of an object reached at currentDepth. Null input, or a depth beyond
     * maxDepth, gives null: for example depth 3 with maxDepth 2.
     */
    public static RealmInteger createDetachedCopy(RealmInteger realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each source has been copied.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        RealmInteger unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmInteger();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the object is reached again at the same or a deeper level, the existing copy is
            // returned unchanged. If it is reached at a shallower level, for example first at
            // depth 2 and now at 1, the same copy is refilled and minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmInteger)cachedObject.object;
            }
            unmanagedObject = (RealmInteger) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        in_garvitec_models_RealmIntegerRealmProxyInterface unmanagedCopy = (in_garvitec_models_RealmIntegerRealmProxyInterface) unmanagedObject;
        in_garvitec_models_RealmIntegerRealmProxyInterface realmSource = (in_garvitec_models_RealmIntegerRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // value is a plain Integer, so the copy holds its own boxed value and stays unlinked from
        // the row.
        unmanagedCopy.realmSet$value(realmSource.realmGet$value());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted object, or one whose Realm is closed, prints as Invalid object instead of
        // reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmInteger = proxy[");
            stringBuilder.append("{value:");
            // Example outputs: RealmInteger = proxy[{value:5}], or RealmInteger =
            // proxy[{value:null}] for a null cell.
            stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
            stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity (Realm path, table name and object key), not the stored value, so two
     * rows both holding 5 normally hash differently.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, 4294967299 XOR its upper half 1 gives
        // 4294967298, whose int cast is 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality means the same row seen in the same Realm state: same class, file path, frozen
     * state, version, table name and object key. The stored value is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        in_garvitec_models_RealmIntegerRealmProxy aRealmInteger = (in_garvitec_models_RealmIntegerRealmProxy)o;

        final BaseRealm otherRealm = aRealmInteger.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        final String path = thisRealm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different versions, such as frozen snapshots taken at different times,
        // compare unequal even when they point at the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmInteger.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmInteger.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
