/*
 * Maps the EventImage model onto a Realm table of five string columns, with iphone acting as the
 * primary key. A managed instance reads and writes its row through proxyState and the column keys
 * cached in EventImageColumnInfo. Both are filled by realm$injectObjectContext from the
 * thread-local object context, which callers set just before constructing a proxy and clear
 * afterwards. The static helpers move data into the table from JSON or from plain objects:
 * copyOrUpdate chooses between update and copy by a primary-key lookup, and insert and
 * insertOrUpdate write straight to the native table. createDetachedCopy reads a row back into a
 * plain EventImage, and equals and hashCode identify a proxy by Realm path, table name and object
 * key, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import in.garvitec.models.EventImage;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one EventImage row. Every accessor goes through proxyState, so an instance is
 * usable only after realm$injectObjectContext has run with a context that names a realm, a row and
 * column info.
 */
public class in_garvitec_models_EventImageRealmProxy extends in.garvitec.models.EventImage
    implements RealmObjectProxy, in_garvitec_models_EventImageRealmProxyInterface {

    /**
     * Holds the table column key for each of the five fields, resolved by property name from the
     * schema. Accessors and writers use these keys instead of looking up names on every call.
     */
    static final class EventImageColumnInfo extends ColumnInfo {
        long iphoneColKey;
        long iphone2xColKey;
        long ipadColKey;
        long ipad2xColKey;
        long originalColKey;

        EventImageColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the five columns registered below. Adding a persisted field means raising
            // this count and adding an addColumnDetails call.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventImage");
            this.iphoneColKey = addColumnDetails("iphone", "iphone", objectSchemaInfo);
            this.iphone2xColKey = addColumnDetails("iphone2x", "iphone2x", objectSchemaInfo);
            this.ipadColKey = addColumnDetails("ipad", "ipad", objectSchemaInfo);
            this.ipad2xColKey = addColumnDetails("ipad2x", "ipad2x", objectSchemaInfo);
            this.originalColKey = addColumnDetails("original", "original", objectSchemaInfo);
        }

        /**
         * The base constructor receives src and mutable, and copy then fills the five key fields.
         * A field missing from copy would keep the long default of 0 in every copied instance.
         */
        EventImageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EventImageColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EventImageColumnInfo src = (EventImageColumnInfo) rawSrc;
            final EventImageColumnInfo dst = (EventImageColumnInfo) rawDst;
            dst.iphoneColKey = src.iphoneColKey;
            dst.iphone2xColKey = src.iphone2xColKey;
            dst.ipadColKey = src.ipadColKey;
            dst.ipad2xColKey = src.ipad2xColKey;
            dst.originalColKey = src.originalColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once at class load and shared by getExpectedObjectSchemaInfo. NO_ALIAS is a
     * compile-time constant declared above, so it is ready when this initializer runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext. Until then it is null and every accessor would
     * throw NullPointerException.
     */
    private EventImageColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the acceptDefaultValue flag and the exclude list taken from the
     * object context. The under-construction flag in it decides how the setters behave.
     */
    private ProxyState<in.garvitec.models.EventImage> proxyState;

    /**
     * proxyState must already be non-null here, and its only assignment is in
     * realm$injectObjectContext, which reads the thread-local context. Callers therefore set that
     * context before calling new, as newProxyInstance does. Setters invoked before this line see
     * isUnderConstruction as true.
     */
    in_garvitec_models_EventImageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the first realm, row and column info
        // rather than rebinding to whatever context is current.
        if (this.proxyState != null) {
            return;
        }

        // The context carries what the last objectContext.set call stored on this thread. If
        // nothing was set, the values read here are whatever the context currently holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EventImageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<in.garvitec.models.EventImage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$iphone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.iphoneColKey);
    }

    /**
     * The primary key cannot be written through the proxy. During construction the value is
     * dropped because the row already exists with its key. Afterwards every call throws
     * RealmException once checkIfValid passes.
     */
    public void realmSet$iphone(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the object is created
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'iphone' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$iphone2x() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.iphone2xColKey);
    }

    public void realmSet$iphone2x(String value) {
        // During construction a value is written only when acceptDefaultValue is true. The lookup
        // paths in this file pass false, so an assignment made while a proxy is being built over
        // an existing row leaves that row's stored value untouched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // While under construction the write goes through the table with the row's object key
            // and a final flag of true, unlike the row-level setters used after construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iphone2xColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.iphone2xColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, null clears the column with setNull and any other value replaces it.
        // An empty string is stored as a value, not as null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iphone2xColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.iphone2xColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ipad() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ipadColKey);
    }

    /**
     * Same construction and post-construction rules as realmSet$iphone2x, applied to the ipad
     * column.
     */
    public void realmSet$ipad(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ipadColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ipadColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ipadColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ipadColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ipad2x() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ipad2xColKey);
    }

    /**
     * Same construction and post-construction rules as realmSet$iphone2x, applied to the ipad2x
     * column.
     */
    public void realmSet$ipad2x(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ipad2xColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ipad2xColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ipad2xColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ipad2xColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$original() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originalColKey);
    }

    /**
     * Same construction and post-construction rules as realmSet$iphone2x, applied to the original
     * column.
     */
    public void realmSet$original(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originalColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.originalColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originalColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.originalColKey, value);
        }
    }

    /**
     * Declares the layout this proxy expects: class name EventImage with 5 persisted and 0 further
     * properties. The 5 must match the five addPersistedProperty calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "EventImage", false, 5, 0);
        // iphone is the only property added with its first flag set, and it is the field that the
        // setters and every lookup treat as the primary key. All five properties are STRING.
        builder.addPersistedProperty(NO_ALIAS, "iphone", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "iphone2x", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ipad", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ipad2x", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "original", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load. Callers share it, and no call rebuilds it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves fresh column keys from schemaInfo, so the result reflects the schema
     * passed in.
     */
    public static EventImageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventImageColumnInfo(schemaInfo);
    }

    /**
     * Must match the name used in createExpectedObjectSchemaInfo and in the schema lookup of
     * EventImageColumnInfo, or column resolution looks up a different class.
     */
    public static String getSimpleClassName() {
        return "EventImage";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EventImage";
    }

    /**
     * With update set, an existing row whose iphone equals the JSON value is reused. Otherwise a
     * new row is created, which requires an iphone key in the JSON. The remaining fields are then
     * applied through the proxy setters.
     */
    public static in.garvitec.models.EventImage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        in.garvitec.models.EventImage obj = null;
        if (update) {
            Table table = realm.getTable(in.garvitec.models.EventImage.class);
            EventImageColumnInfo columnInfo = (EventImageColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.EventImage.class);
            long pkColumnKey = columnInfo.iphoneColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so with update on, a missing
            // iphone is searched for as a null key.
            if (json.isNull("iphone")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("iphone"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so building the proxy cannot overwrite the
                    // found row. The finally block clears the context even if construction throws,
                    // so no stale row is left for the next proxy on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(in.garvitec.models.EventImage.class), false, Collections.<String> emptyList());
                    obj = new io.realm.in_garvitec_models_EventImageRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is off or no row matched. The key must be present here, and a
            // JSON null creates the row with a null key.
            if (json.has("iphone")) {
                if (json.isNull("iphone")) {
                    obj = (io.realm.in_garvitec_models_EventImageRealmProxy) realm.createObjectInternal(in.garvitec.models.EventImage.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.in_garvitec_models_EventImageRealmProxy) realm.createObjectInternal(in.garvitec.models.EventImage.class, json.getString("iphone"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'iphone'.");
            }
        }
        // Fields absent from the JSON are not touched: an existing row keeps its values and a new
        // row keeps its defaults. An explicit null clears the field. For example,
        // {"iphone":"a","ipad":null} sets ipad to null and leaves iphone2x, ipad2x and original as
        // they were.
        final in_garvitec_models_EventImageRealmProxyInterface objProxy = (in_garvitec_models_EventImageRealmProxyInterface) obj;
        if (json.has("iphone2x")) {
            if (json.isNull("iphone2x")) {
                objProxy.realmSet$iphone2x(null);
            } else {
                objProxy.realmSet$iphone2x((String) json.getString("iphone2x"));
            }
        }
        if (json.has("ipad")) {
            if (json.isNull("ipad")) {
                objProxy.realmSet$ipad(null);
            } else {
                objProxy.realmSet$ipad((String) json.getString("ipad"));
            }
        }
        if (json.has("ipad2x")) {
            if (json.isNull("ipad2x")) {
                objProxy.realmSet$ipad2x(null);
            } else {
                objProxy.realmSet$ipad2x((String) json.getString("ipad2x"));
            }
        }
        if (json.has("original")) {
            if (json.isNull("original")) {
                objProxy.realmSet$original(null);
            } else {
                objProxy.realmSet$original((String) json.getString("original"));
            }
        }
        return obj;
    }

    /**
     * Parses into a plain EventImage first, then hands it to copyToRealmOrUpdate. The returned
     * object is that managed result, not obj. The iphone check runs only after the whole object
     * has been read.
     */
    @SuppressWarnings("cast")
    public static in.garvitec.models.EventImage createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        in.garvitec.models.EventImage obj = new in.garvitec.models.EventImage();
        final in_garvitec_models_EventImageRealmProxyInterface objProxy = (in_garvitec_models_EventImageRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasIphone = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("iphone")) {
                // On the plain model these setters are its own and are not the proxy's primary-key
                // guard, so iphone can be assigned here.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$iphone((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader moves past it before the
                    // field is set to null.
                    reader.skipValue();
                    objProxy.realmSet$iphone(null);
                }
                // An explicit JSON null still counts as present, so {"iphone":null} passes the
                // check below and imports with a null key.
                hasIphone = true;
            } else if (name.equals("iphone2x")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$iphone2x((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$iphone2x(null);
                }
            } else if (name.equals("ipad")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ipad((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ipad(null);
                }
            } else if (name.equals("ipad2x")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ipad2x((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ipad2x(null);
                }
            } else if (name.equals("original")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$original((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$original(null);
                }
            } else {
                // Unknown names have their whole value skipped, including nested objects or
                // arrays, so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasIphone) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'iphone'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * The context must hold this row before new is called, because injection reads it during
     * construction. The context is cleared right after so later constructions on this thread do
     * not reuse it.
     */
    static in_garvitec_models_EventImageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(in.garvitec.models.EventImage.class), false, Collections.<String> emptyList());
        io.realm.in_garvitec_models_EventImageRealmProxy obj = new io.realm.in_garvitec_models_EventImageRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself if it is a live managed proxy of this same Realm file. Otherwise
     * it reuses a proxy from cache or produces one through update or copy. cache maps source
     * objects to results so the same source is not written twice in one operation.
     */
    public static in.garvitec.models.EventImage copyOrUpdate(Realm realm, EventImageColumnInfo columnInfo, in.garvitec.models.EventImage object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check runs before the path comparison, so a managed object from another
            // thread is rejected even if it belongs to the same file. Frozen objects skip this
            // block and are copied.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lookup comes after the managed check, so a same-file managed object is
        // returned without being cached.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (in.garvitec.models.EventImage) cachedRealmObject;
        }

        in.garvitec.models.EventImage realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(in.garvitec.models.EventImage.class);
            long pkColumnKey = columnInfo.iphoneColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$iphone();
            // The source's key decides the lookup: a null key matches the first row whose key
            // column is null, and any other value matches by string equality.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // With no matching row, an update request falls back to copy and creates a new
                // row.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.in_garvitec_models_EventImageRealmProxy();
                    // The proxy is cached before update runs, so a later encounter of the same
                    // source object in this operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate)
            ? update(realm, columnInfo, realmObject, object, cache, flags)
            : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all five fields, primary key included, into a new row through OsObjectBuilder, wraps
     * that row with newProxyInstance and caches it under newObject. A source already in cache is
     * returned without creating a second row.
     */
    public static in.garvitec.models.EventImage copy(Realm realm, EventImageColumnInfo columnInfo, in.garvitec.models.EventImage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (in.garvitec.models.EventImage) cachedRealmObject;
        }

        in_garvitec_models_EventImageRealmProxyInterface unmanagedSource = (in_garvitec_models_EventImageRealmProxyInterface) newObject;

        Table table = realm.getTable(in.garvitec.models.EventImage.class);
        // flags are forwarded to the builder unchanged, and every addString call below is recorded
        // by it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.iphoneColKey, unmanagedSource.realmGet$iphone());
        builder.addString(columnInfo.iphone2xColKey, unmanagedSource.realmGet$iphone2x());
        builder.addString(columnInfo.ipadColKey, unmanagedSource.realmGet$ipad());
        builder.addString(columnInfo.ipad2xColKey, unmanagedSource.realmGet$ipad2x());
        builder.addString(columnInfo.originalColKey, unmanagedSource.realmGet$original());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        io.realm.in_garvitec_models_EventImageRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Returns the object key of the row written. A managed object of the same file returns its own
     * key with no write. A plain object gets a new row, and an existing row with the same iphone
     * makes throwDuplicatePrimaryKeyException raise.
     */
    public static long insert(Realm realm, in.garvitec.models.EventImage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(in.garvitec.models.EventImage.class);
        // The native pointer lets the writes below go straight to the table without creating
        // proxies.
        long tableNativePtr = table.getNativePtr();
        EventImageColumnInfo columnInfo = (EventImageColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.EventImage.class);
        long pkColumnKey = columnInfo.iphoneColKey;

        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$iphone();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object maps to its new key before the other columns are written.
        cache.put(object, rowIndex);
        String realmGet$iphone2x = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$iphone2x();
        // Null fields are skipped because the row was just created and already holds no value for
        // these columns.
        if (realmGet$iphone2x != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iphone2xColKey, rowIndex, realmGet$iphone2x, false);
        }
        String realmGet$ipad = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$ipad();
        if (realmGet$ipad != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipadColKey, rowIndex, realmGet$ipad, false);
        }
        String realmGet$ipad2x = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$ipad2x();
        if (realmGet$ipad2x != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipad2xColKey, rowIndex, realmGet$ipad2x, false);
        }
        String realmGet$original = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$original();
        if (realmGet$original != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalColKey, rowIndex, realmGet$original, false);
        }
        return rowIndex;
    }

    /**
     * Table and column keys are resolved once for the whole batch. An object already in cache is
     * skipped, so an instance appearing twice in the iterator is written once. A managed same-file
     * object is recorded with its own key and not copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(in.garvitec.models.EventImage.class);
        long tableNativePtr = table.getNativePtr();
        EventImageColumnInfo columnInfo = (EventImageColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.EventImage.class);
        long pkColumnKey = columnInfo.iphoneColKey;
        in.garvitec.models.EventImage object = null;
        while (objects.hasNext()) {
            object = (in.garvitec.models.EventImage) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$iphone();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single-object insert, a second row with an existing iphone raises
                    // rather than overwrites.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$iphone2x = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$iphone2x();
                if (realmGet$iphone2x != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iphone2xColKey, rowIndex, realmGet$iphone2x, false);
                }
                String realmGet$ipad = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$ipad();
                if (realmGet$ipad != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ipadColKey, rowIndex, realmGet$ipad, false);
                }
                String realmGet$ipad2x = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$ipad2x();
                if (realmGet$ipad2x != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ipad2xColKey, rowIndex, realmGet$ipad2x, false);
                }
                String realmGet$original = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$original();
                if (realmGet$original != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalColKey, rowIndex, realmGet$original, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same iphone is reused instead of rejected. Every non-key
     * column is then overwritten, and a null field clears the stored value. Example: a row holding
     * ipad "x" receives an object with ipad null, and ipad becomes null.
     */
    public static long insertOrUpdate(Realm realm, in.garvitec.models.EventImage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(in.garvitec.models.EventImage.class);
        long tableNativePtr = table.getNativePtr();
        EventImageColumnInfo columnInfo = (EventImageColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.EventImage.class);
        long pkColumnKey = columnInfo.iphoneColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$iphone();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; otherwise rowIndex already points at the row being
        // overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$iphone2x = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$iphone2x();
        if (realmGet$iphone2x != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iphone2xColKey, rowIndex, realmGet$iphone2x, false);
        } else {
            // Unlike insert, null is written explicitly because an existing row may hold an older
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.iphone2xColKey, rowIndex, false);
        }
        String realmGet$ipad = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$ipad();
        if (realmGet$ipad != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipadColKey, rowIndex, realmGet$ipad, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ipadColKey, rowIndex, false);
        }
        String realmGet$ipad2x = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$ipad2x();
        if (realmGet$ipad2x != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipad2xColKey, rowIndex, realmGet$ipad2x, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ipad2xColKey, rowIndex, false);
        }
        String realmGet$original = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$original();
        if (realmGet$original != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalColKey, rowIndex, realmGet$original, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same overwrite and null rules. Table and column keys
     * are resolved once, and objects already in cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(in.garvitec.models.EventImage.class);
        long tableNativePtr = table.getNativePtr();
        EventImageColumnInfo columnInfo = (EventImageColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.EventImage.class);
        long pkColumnKey = columnInfo.iphoneColKey;
        in.garvitec.models.EventImage object = null;
        while (objects.hasNext()) {
            object = (in.garvitec.models.EventImage) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$iphone();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // A row is created only when no row has this iphone; a match is reused and its
                // columns are overwritten below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$iphone2x = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$iphone2x();
                if (realmGet$iphone2x != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iphone2xColKey, rowIndex, realmGet$iphone2x, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iphone2xColKey, rowIndex, false);
                }
                String realmGet$ipad = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$ipad();
                if (realmGet$ipad != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ipadColKey, rowIndex, realmGet$ipad, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ipadColKey, rowIndex, false);
                }
                String realmGet$ipad2x = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$ipad2x();
                if (realmGet$ipad2x != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ipad2xColKey, rowIndex, realmGet$ipad2x, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ipad2xColKey, rowIndex, false);
                }
                String realmGet$original = ((in_garvitec_models_EventImageRealmProxyInterface) object).realmGet$original();
                if (realmGet$original != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalColKey, rowIndex, realmGet$original, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originalColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed row into a new plain EventImage. Returns null when realmObject is null or
     * currentDepth exceeds maxDepth. cache keeps the shallowest depth at which each source was
     * met, so repeated visits reuse one plain instance.
     */
    public static in.garvitec.models.EventImage createDetachedCopy(in.garvitec.models.EventImage realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        in.garvitec.models.EventImage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new in.garvitec.models.EventImage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (in.garvitec.models.EventImage)cachedObject.object;
            }
            unmanagedObject = (in.garvitec.models.EventImage)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        in_garvitec_models_EventImageRealmProxyInterface unmanagedCopy = (in_garvitec_models_EventImageRealmProxyInterface) unmanagedObject;
        in_garvitec_models_EventImageRealmProxyInterface realmSource = (in_garvitec_models_EventImageRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The plain model's own setter accepts the primary key, so the key is carried into the
        // detached copy.
        unmanagedCopy.realmSet$iphone(realmSource.realmGet$iphone());
        unmanagedCopy.realmSet$iphone2x(realmSource.realmGet$iphone2x());
        unmanagedCopy.realmSet$ipad(realmSource.realmGet$ipad());
        unmanagedCopy.realmSet$ipad2x(realmSource.realmGet$ipad2x());
        unmanagedCopy.realmSet$original(realmSource.realmGet$original());
        return unmanagedObject;
    }

    /**
     * Writes all five values from newObject onto the existing row bound to realmObject and returns
     * that same managed proxy. The primary key is written too, with the value the row was found
     * by.
     */
    static in.garvitec.models.EventImage update(Realm realm, EventImageColumnInfo columnInfo, in.garvitec.models.EventImage realmObject, in.garvitec.models.EventImage newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        in_garvitec_models_EventImageRealmProxyInterface realmObjectTarget = (in_garvitec_models_EventImageRealmProxyInterface) realmObject;
        in_garvitec_models_EventImageRealmProxyInterface realmObjectSource = (in_garvitec_models_EventImageRealmProxyInterface) newObject;
        Table table = realm.getTable(in.garvitec.models.EventImage.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.iphoneColKey, realmObjectSource.realmGet$iphone());
        builder.addString(columnInfo.iphone2xColKey, realmObjectSource.realmGet$iphone2x());
        builder.addString(columnInfo.ipadColKey, realmObjectSource.realmGet$ipad());
        builder.addString(columnInfo.ipad2xColKey, realmObjectSource.realmGet$ipad2x());
        builder.addString(columnInfo.originalColKey, realmObjectSource.realmGet$original());
        // Staged values are applied to the existing row matched by the key, rather than to a new
        // row as in copy.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object reports only "Invalid object" and reads no columns, since the getters
        // would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: EventImage =
        // proxy[{iphone:a},{iphone2x:null},{ipad:b},{ipad2x:null},{original:c}], with null fields
        // printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("EventImage = proxy[");

        stringBuilder.append("{iphone:");
        stringBuilder.append(realmGet$iphone() != null ? realmGet$iphone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iphone2x:");
        stringBuilder.append(realmGet$iphone2x() != null ? realmGet$iphone2x() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ipad:");
        stringBuilder.append(realmGet$ipad() != null ? realmGet$ipad() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ipad2x:");
        stringBuilder.append(realmGet$ipad2x() != null ? realmGet$ipad2x() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{original:");
        stringBuilder.append(realmGet$original() != null ? realmGet$original() : "null");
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
        // The hash is built from row identity only, so editing a field does not change it. Equal
        // proxies share path, table and key, which keeps hashCode consistent with equals.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by xoring its high and low halves; for a key of 5 this
        // adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal; a plain EventImage with the same
        // field values is not.
        if (o == null || getClass() != o.getClass()) return false;
        in_garvitec_models_EventImageRealmProxy aEventImage = (in_garvitec_models_EventImageRealmProxy)o;

        BaseRealm otherRealm = aEventImage.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();

        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen and a live proxy of the same row compare unequal, as do proxies of the same row
        // read at different Realm versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEventImage.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is checked last; matching path, state, version and table with the same
        // key means the same row.
        if (proxyState.getRow$realm().getObjectKey() != aEventImage.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
