/*
 * Maps the MultiEventSetup model onto a table of six string columns, with uuid as the primary key.
 * MultiEventSetupColumnInfo resolves the column keys once per schema, and every path below reads
 * keys from it. A proxy instance is bound to one row through the thread-local
 * BaseRealm.objectContext: callers set the context, construct the proxy, then clear it, and
 * realm$injectObjectContext copies realm, row and flags out of it into proxyState. Accessors read
 * and write that row directly after checking the realm is usable. Static helpers create or update
 * rows from JSON, copy unmanaged objects in through copyOrUpdate (which picks copy or update),
 * insert rows through native table calls, and build detached unmanaged copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import in.garvitec.models.MultiEventSetup;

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
 * Managed view of one MultiEventSetup row: every getter and setter goes through proxyState's row
 * rather than fields of the superclass, so a proxy is unusable until proxyState is populated.
 */
public class in_garvitec_models_MultiEventSetupRealmProxy extends MultiEventSetup
        implements RealmObjectProxy, in_garvitec_models_MultiEventSetupRealmProxyInterface {

    /**
     * Holds the six column keys for this class, looked up by property name, so accessors and
     * static helpers never search columns by name on each call.
     */
    static final class MultiEventSetupColumnInfo extends ColumnInfo {
        long uuidColKey;
        long backgroundColKey;
        long colorPrimaryColKey;
        long colorAccentColKey;
        long textColorColKey;
        long textColorPrimaryColKey;

        /**
         * super(6) sizes the info for six columns, and each addColumnDetails resolves a property
         * name to its key in the "MultiEventSetup" object schema. A new persisted property needs a
         * field and a line here, a line in copy, a line in createExpectedObjectSchemaInfo, and
         * both counts of 6 raised.
         */
        MultiEventSetupColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MultiEventSetup");
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.backgroundColKey = addColumnDetails("background", "background", objectSchemaInfo);
            this.colorPrimaryColKey = addColumnDetails("colorPrimary", "colorPrimary", objectSchemaInfo);
            this.colorAccentColKey = addColumnDetails("colorAccent", "colorAccent", objectSchemaInfo);
            this.textColorColKey = addColumnDetails("textColor", "textColor", objectSchemaInfo);
            this.textColorPrimaryColKey = addColumnDetails("textColorPrimary", "textColorPrimary", objectSchemaInfo);
        }

        /**
         * The superclass constructor handles the shared details and the mutable flag; copy(src,
         * this) then moves the six keys, so a copy is complete only once both steps have run.
         */
        MultiEventSetupColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Lets the base class duplicate this info as mutable or immutable without knowing the
            // subclass type.
            return new MultiEventSetupColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is another ColumnInfo
            // subclass, so this only pairs instances built for MultiEventSetup.
            final MultiEventSetupColumnInfo src = (MultiEventSetupColumnInfo) rawSrc;
            final MultiEventSetupColumnInfo dst = (MultiEventSetupColumnInfo) rawDst;
            dst.uuidColKey = src.uuidColKey;
            dst.backgroundColKey = src.backgroundColKey;
            dst.colorPrimaryColKey = src.colorPrimaryColKey;
            dst.colorAccentColKey = src.colorAccentColKey;
            dst.textColorColKey = src.textColorColKey;
            dst.textColorPrimaryColKey = src.textColorPrimaryColKey;
        }
    }

    /**
     * Passed as the alias argument to every schema builder call below.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor, hashCode and
     * equals dereference them and would throw NullPointerException on an uninjected instance.
     */
    private MultiEventSetupColumnInfo columnInfo;
    private ProxyState<MultiEventSetup> proxyState;

    /**
     * Relies on proxyState already being set through realm$injectObjectContext; marking
     * construction finished switches the setters from their default-value branch to their normal
     * write path.
     */
    in_garvitec_models_MultiEventSetupRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MultiEventSetupColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MultiEventSetup>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        // checkIfValid throws if the realm cannot be used right now, so a read never touches a row
        // of a closed realm; a null column value comes back as null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    @Override
    public void realmSet$uuid(String value) {
        // While under construction the call is ignored, so a uuid default assigned by the model's
        // own constructor never reaches the row. After that, every call throws, even one that
        // passes the current value, because the primary key is fixed once the row exists.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$background() {
        // Same read path as realmGet$uuid, for the background column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.backgroundColKey);
    }

    @Override
    public void realmSet$background(String value) {
        // Under construction the value is dropped unless acceptDefaultValue is set; when it is
        // set, the write goes through the Table with a trailing true flag, the marker for a
        // default-value write, and null goes to setNull because setString is only called with
        // non-null text.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.backgroundColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.backgroundColKey, row.getObjectKey(), value, true);
            return;
        }
        // Normal path after construction: validate the realm, then write the row; null clears the
        // column, which the schema leaves nullable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.backgroundColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.backgroundColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$colorPrimary() {
        // Same read path as realmGet$uuid, for the colorPrimary column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.colorPrimaryColKey);
    }

    @Override
    public void realmSet$colorPrimary(String value) {
        // Same construction-time handling as realmSet$background: the value is dropped unless
        // defaults are accepted, and null goes to setNull.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.colorPrimaryColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.colorPrimaryColKey, row.getObjectKey(), value, true);
            return;
        }
        // Post-construction write; passing null stores null instead of failing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorPrimaryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.colorPrimaryColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$colorAccent() {
        // Same read path as the other getters, for the colorAccent column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.colorAccentColKey);
    }

    @Override
    public void realmSet$colorAccent(String value) {
        // Same construction-time default-value rule as realmSet$background, applied to
        // colorAccent.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.colorAccentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.colorAccentColKey, row.getObjectKey(), value, true);
            return;
        }
        // Post-construction write; null clears the column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorAccentColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.colorAccentColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$textColor() {
        // Same read path as the other getters, for the textColor column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.textColorColKey);
    }

    @Override
    public void realmSet$textColor(String value) {
        // Same construction-time default-value rule as realmSet$background, applied to textColor.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.textColorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.textColorColKey, row.getObjectKey(), value, true);
            return;
        }
        // Post-construction write; null clears the column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.textColorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.textColorColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$textColorPrimary() {
        // Same read path as the other getters, for the textColorPrimary column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.textColorPrimaryColKey);
    }

    @Override
    public void realmSet$textColorPrimary(String value) {
        // Same construction-time default-value rule as realmSet$background, applied to
        // textColorPrimary.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.textColorPrimaryColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.textColorPrimaryColKey, row.getObjectKey(), value, true);
            return;
        }
        // Post-construction write; null clears the column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.textColorPrimaryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.textColorPrimaryColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 6 matches the six addPersistedProperty calls below and the super(6) in
        // MultiEventSetupColumnInfo; the 0 is the second capacity argument, and no other kind of
        // property is added.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "MultiEventSetup", false, 6, 0);
        // Only uuid sets the first boolean flag, marking it as the primary key that every lookup
        // in this class searches. All six properties leave the last flag false, so null is
        // accepted in each column, uuid included, which is why the lookups below handle a null key
        // with findFirstNull.
        builder.addPersistedProperty(NO_ALIAS, "uuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "background", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "colorPrimary", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "colorAccent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "textColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "textColorPrimary", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the live schema; each call builds a new instance.
     */
    public static MultiEventSetupColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MultiEventSetupColumnInfo(schemaInfo);
    }

    /**
     * Same name the schema builder and ClassNameHelper use.
     */
    public static String getSimpleClassName() {
        return "MultiEventSetup";
    }

    /**
     * Update mode first looks for an existing row by uuid and wraps it; otherwise, or when no row
     * matches, a new object is created with the JSON uuid as its key. After that only keys present
     * in the JSON are applied, so absent keys keep their current values and an explicit JSON null
     * clears a column. Example: {"uuid":"a","textColor":null} with update true and row "a" present
     * sets textColor to null and leaves the other four columns unchanged.
     */
    public static MultiEventSetup createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        in_garvitec_models_MultiEventSetupRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MultiEventSetup.class);
            long pkColumnKey = ((MultiEventSetupColumnInfo) realm.getSchema().getColumnInfo(MultiEventSetup.class)).uuidColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so in update mode a JSON
            // object without "uuid" searches for a row whose key is null before the missing-key
            // check further down is reached.
            if (json.isNull("uuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally clears the thread-local context even if the constructor throws, so a
                // later proxy construction on this thread cannot pick up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MultiEventSetup.class), false, Collections.<String> emptyList());
                    obj = new io.realm.in_garvitec_models_MultiEventSetupRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Only the create branch insists on the key: with update false, or with no matching
            // row, a missing "uuid" raises IllegalArgumentException, while an explicit null
            // creates the row with a null key.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (io.realm.in_garvitec_models_MultiEventSetupRealmProxy) realm.createObjectInternal(MultiEventSetup.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.in_garvitec_models_MultiEventSetupRealmProxy) realm.createObjectInternal(MultiEventSetup.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
        // obj is now a fully constructed managed proxy, so these setters take their normal write
        // path and write straight into the row.
        final in_garvitec_models_MultiEventSetupRealmProxyInterface objProxy = (in_garvitec_models_MultiEventSetupRealmProxyInterface) obj;
        if (json.has("background")) {
            if (json.isNull("background")) {
                objProxy.realmSet$background(null);
            } else {
                objProxy.realmSet$background((String) json.getString("background"));
            }
        }
        if (json.has("colorPrimary")) {
            if (json.isNull("colorPrimary")) {
                objProxy.realmSet$colorPrimary(null);
            } else {
                objProxy.realmSet$colorPrimary((String) json.getString("colorPrimary"));
            }
        }
        if (json.has("colorAccent")) {
            if (json.isNull("colorAccent")) {
                objProxy.realmSet$colorAccent(null);
            } else {
                objProxy.realmSet$colorAccent((String) json.getString("colorAccent"));
            }
        }
        if (json.has("textColor")) {
            if (json.isNull("textColor")) {
                objProxy.realmSet$textColor(null);
            } else {
                objProxy.realmSet$textColor((String) json.getString("textColor"));
            }
        }
        if (json.has("textColorPrimary")) {
            if (json.isNull("textColorPrimary")) {
                objProxy.realmSet$textColorPrimary(null);
            } else {
                objProxy.realmSet$textColorPrimary((String) json.getString("textColorPrimary"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MultiEventSetup createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MultiEventSetup obj = new MultiEventSetup();
        final in_garvitec_models_MultiEventSetupRealmProxyInterface objProxy = (in_garvitec_models_MultiEventSetupRealmProxyInterface) obj;
        boolean foundPrimaryKey = false;
        reader.beginObject();
        // Every name is consumed along with its value, and unknown names are skipped, so the
        // reader stays in step until endObject.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // nextString would fail on a NULL token, so a null is consumed with skipValue and
                // then stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    final String _tmpUuid = (String) reader.nextString();
                    objProxy.realmSet$uuid(_tmpUuid);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                // Set whether the uuid value was text or null, so an explicit null key passes the
                // check after the loop, while a missing "uuid" name does not.
                foundPrimaryKey = true;
            } else if (name.equals("background")) {
                if (reader.peek() != JsonToken.NULL) {
                    final String _tmpBackground = (String) reader.nextString();
                    objProxy.realmSet$background(_tmpBackground);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$background(null);
                }
            } else if (name.equals("colorPrimary")) {
                if (reader.peek() != JsonToken.NULL) {
                    final String _tmpColorPrimary = (String) reader.nextString();
                    objProxy.realmSet$colorPrimary(_tmpColorPrimary);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$colorPrimary(null);
                }
            } else if (name.equals("colorAccent")) {
                if (reader.peek() != JsonToken.NULL) {
                    final String _tmpColorAccent = (String) reader.nextString();
                    objProxy.realmSet$colorAccent(_tmpColorAccent);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$colorAccent(null);
                }
            } else if (name.equals("textColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    final String _tmpTextColor = (String) reader.nextString();
                    objProxy.realmSet$textColor(_tmpTextColor);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$textColor(null);
                }
            } else if (name.equals("textColorPrimary")) {
                if (reader.peek() != JsonToken.NULL) {
                    final String _tmpTextColorPrimary = (String) reader.nextString();
                    objProxy.realmSet$textColorPrimary(_tmpTextColorPrimary);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$textColorPrimary(null);
                }
            } else {
                // Skips the value of any name not in the schema, including nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing key is reported only once the whole object
        // has been read.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    static in_garvitec_models_MultiEventSetupRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Binds the new proxy to row by putting the row and this class's column info in the
        // thread-local context for the duration of the constructor, then clearing it so the
        // context is not reused.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MultiEventSetup.class), false, Collections.<String> emptyList());
        io.realm.in_garvitec_models_MultiEventSetupRealmProxy obj = new io.realm.in_garvitec_models_MultiEventSetupRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static MultiEventSetup copyOrUpdate(Realm realm, MultiEventSetupColumnInfo columnInfo, MultiEventSetup object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from another thread throws; one already in a realm at the same
        // path is returned as is. Frozen objects and objects from a realm at another path fall
        // through and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object and shared across one copy operation, so an object
        // reached twice yields the same managed result instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MultiEventSetup) cachedRealmObject;
        } else {
            in_garvitec_models_MultiEventSetupRealmProxy realmObject = null;
            boolean canUpdate = update;
            // In update mode an existing row with the same uuid (null matched by findFirstNull) is
            // wrapped, cached, then overwritten by update. With no match canUpdate drops to false
            // and copy creates a new row. Example: update true and uuid "x" absent from the table
            // leads to copy.
            if (canUpdate) {
                Table table = realm.getTable(MultiEventSetup.class);
                long pkColumnKey = columnInfo.uuidColKey;
                String value = ((in_garvitec_models_MultiEventSetupRealmProxyInterface) object).realmGet$uuid();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnKey);
                } else {
                    rowIndex = table.findFirstString(pkColumnKey, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    // The finally clears the thread-local context even if the proxy constructor
                    // throws.
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.in_garvitec_models_MultiEventSetupRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static MultiEventSetup copy(Realm realm, MultiEventSetupColumnInfo columnInfo, MultiEventSetup newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can also be reached without copyOrUpdate having consulted the
        // cache.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MultiEventSetup) cachedRealmObject;
        } else {
            in_garvitec_models_MultiEventSetupRealmProxyInterface source = (in_garvitec_models_MultiEventSetupRealmProxyInterface) newObject;

            Table table = realm.getTable(MultiEventSetup.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.uuidColKey, source.realmGet$uuid());
            // All six values go into the builder, null ones included, so the new row mirrors the
            // source exactly, its uuid becoming the primary key.
            builder.addString(columnInfo.backgroundColKey, source.realmGet$background());
            builder.addString(columnInfo.colorPrimaryColKey, source.realmGet$colorPrimary());
            builder.addString(columnInfo.colorAccentColKey, source.realmGet$colorAccent());
            builder.addString(columnInfo.textColorColKey, source.realmGet$textColor());
            builder.addString(columnInfo.textColorPrimaryColKey, source.realmGet$textColorPrimary());

            // Create the underlying object and cache it
            io.realm.in_garvitec_models_MultiEventSetupRealmProxy realmObject = (io.realm.in_garvitec_models_MultiEventSetupRealmProxy) newProxyInstance(realm, builder.createNewObject());
            // Cached only after the row exists, so a failed createNewObject leaves no cache entry
            // behind.
            cache.put(newObject, realmObject);

            return realmObject;
        }
    }

    public static long insert(Realm realm, MultiEventSetup object, Map<RealmModel,Long> cache) {
        // Fast path: an object already managed by a realm at this path just reports its object
        // key, and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null && cachedProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MultiEventSetup.class);
        long tableNativePtr = table.getNativePtr();
        MultiEventSetupColumnInfo columnInfo = (MultiEventSetupColumnInfo) realm.getSchema().getColumnInfo(MultiEventSetup.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((in_garvitec_models_MultiEventSetupRealmProxyInterface) object).realmGet$uuid();
        // An existing row with the same key, null included, makes
        // throwDuplicatePrimaryKeyException throw, so insert never overwrites; a new row is
        // created only when the search finds nothing.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the new key before the columns are filled; callers can use the cache to resolve
        // the same object to this row.
        cache.put(object, rowIndex);
        String realmGet$background = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$background();
        // Null values are skipped rather than written, so those columns keep whatever value the
        // freshly created row starts with.
        if (realmGet$background != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundColKey, rowIndex, realmGet$background, false);
        }
        String realmGet$colorPrimary = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$colorPrimary();
        if (realmGet$colorPrimary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorPrimaryColKey, rowIndex, realmGet$colorPrimary, false);
        }
        String realmGet$colorAccent = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$colorAccent();
        if (realmGet$colorAccent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorAccentColKey, rowIndex, realmGet$colorAccent, false);
        }
        String realmGet$textColor = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$textColor();
        if (realmGet$textColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColorColKey, rowIndex, realmGet$textColor, false);
        }
        String realmGet$textColorPrimary = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$textColorPrimary();
        if (realmGet$textColorPrimary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColorPrimaryColKey, rowIndex, realmGet$textColorPrimary, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, native pointer and column info are resolved once for the whole batch instead of
        // per object; every element is cast to MultiEventSetup, so another model type throws
        // ClassCastException.
        Table table = realm.getTable(MultiEventSetup.class);
        long tableNativePtr = table.getNativePtr();
        MultiEventSetupColumnInfo columnInfo = (MultiEventSetupColumnInfo) realm.getSchema().getColumnInfo(MultiEventSetup.class);
        long pkColumnKey = columnInfo.uuidColKey;
        MultiEventSetup object = null;
        while (objects.hasNext()) {
            object = (MultiEventSetup) objects.next();
            // The same instance seen again in the iterator is skipped, but two distinct objects
            // with the same uuid still hit the duplicate-key exception below.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
                    if (cachedProxy.realmGet$proxyState().getRealm$realm() != null && cachedProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from a realm at this path is only recorded with its
                        // existing key and skipped via continue.
                        cache.put(object, cachedProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((in_garvitec_models_MultiEventSetupRealmProxyInterface) object).realmGet$uuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Same rule as single insert: a new row only when the key is absent, otherwise
                    // an exception aborts the rest of the batch.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$background = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$background();
                if (realmGet$background != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.backgroundColKey, rowIndex, realmGet$background, false);
                }
                String realmGet$colorPrimary = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$colorPrimary();
                if (realmGet$colorPrimary != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorPrimaryColKey, rowIndex, realmGet$colorPrimary, false);
                }
                String realmGet$colorAccent = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$colorAccent();
                if (realmGet$colorAccent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorAccentColKey, rowIndex, realmGet$colorAccent, false);
                }
                String realmGet$textColor = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$textColor();
                if (realmGet$textColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textColorColKey, rowIndex, realmGet$textColor, false);
                }
                String realmGet$textColorPrimary = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$textColorPrimary();
                if (realmGet$textColorPrimary != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textColorPrimaryColKey, rowIndex, realmGet$textColorPrimary, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, MultiEventSetup object, Map<RealmModel,Long> cache) {
        // Same fast path as insert: an object already managed by a realm at this path returns its
        // key without writing anything.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null && cachedProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MultiEventSetup.class);
        long tableNativePtr = table.getNativePtr();
        MultiEventSetupColumnInfo columnInfo = (MultiEventSetupColumnInfo) realm.getSchema().getColumnInfo(MultiEventSetup.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((in_garvitec_models_MultiEventSetupRealmProxyInterface) object).realmGet$uuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Unlike insert, a matching row is reused, not rejected, so this upserts by uuid.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$background = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$background();
        // Each column is written even when the value is null, via nativeSetNull, so stale values
        // in a reused row are cleared. Example: row "a" with background "x" and an object with
        // uuid "a" and background null ends with background null.
        if (realmGet$background != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundColKey, rowIndex, realmGet$background, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.backgroundColKey, rowIndex, false);
        }
        String realmGet$colorPrimary = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$colorPrimary();
        if (realmGet$colorPrimary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorPrimaryColKey, rowIndex, realmGet$colorPrimary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorPrimaryColKey, rowIndex, false);
        }
        String realmGet$colorAccent = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$colorAccent();
        if (realmGet$colorAccent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorAccentColKey, rowIndex, realmGet$colorAccent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorAccentColKey, rowIndex, false);
        }
        String realmGet$textColor = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$textColor();
        if (realmGet$textColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColorColKey, rowIndex, realmGet$textColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textColorColKey, rowIndex, false);
        }
        String realmGet$textColorPrimary = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$textColorPrimary();
        if (realmGet$textColorPrimary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColorPrimaryColKey, rowIndex, realmGet$textColorPrimary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textColorPrimaryColKey, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insertOrUpdate with table, pointer and column info resolved once; unlike
        // the single-object form, it skips objects already in the cache.
        Table table = realm.getTable(MultiEventSetup.class);
        long tableNativePtr = table.getNativePtr();
        MultiEventSetupColumnInfo columnInfo = (MultiEventSetupColumnInfo) realm.getSchema().getColumnInfo(MultiEventSetup.class);
        long pkColumnKey = columnInfo.uuidColKey;
        MultiEventSetup object = null;
        while (objects.hasNext()) {
            object = (MultiEventSetup) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
                    if (cachedProxy.realmGet$proxyState().getRealm$realm() != null && cachedProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((in_garvitec_models_MultiEventSetupRealmProxyInterface) object).realmGet$uuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                // An existing key reuses its row and a missing one creates it, so a batch with
                // repeated uuids leaves the last object's values in that row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$background = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$background();
                // Nulls are written with nativeSetNull, so each column of a reused row takes the
                // object's current value.
                if (realmGet$background != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.backgroundColKey, rowIndex, realmGet$background, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.backgroundColKey, rowIndex, false);
                }
                String realmGet$colorPrimary = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$colorPrimary();
                if (realmGet$colorPrimary != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorPrimaryColKey, rowIndex, realmGet$colorPrimary, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.colorPrimaryColKey, rowIndex, false);
                }
                String realmGet$colorAccent = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$colorAccent();
                if (realmGet$colorAccent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorAccentColKey, rowIndex, realmGet$colorAccent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.colorAccentColKey, rowIndex, false);
                }
                String realmGet$textColor = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$textColor();
                if (realmGet$textColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textColorColKey, rowIndex, realmGet$textColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textColorColKey, rowIndex, false);
                }
                String realmGet$textColorPrimary = ((in_garvitec_models_MultiEventSetupRealmProxyInterface)object).realmGet$textColorPrimary();
                if (realmGet$textColorPrimary != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textColorPrimaryColKey, rowIndex, realmGet$textColorPrimary, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textColorPrimaryColKey, rowIndex, false);
                }
            }
        }
    }

    public static MultiEventSetup createDetachedCopy(MultiEventSetup realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null input. The cache pairs each managed object with
        // its copy and the smallest depth it was reached at: a revisit at the same or a deeper
        // level reuses the copy, while a shallower one refills it and lowers minDepth. Example:
        // maxDepth 2, first seen at depth 2 then at depth 1, so the second visit copies again and
        // sets minDepth to 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MultiEventSetup unmanagedObject;
        if (cachedObject == null) {
            // A plain MultiEventSetup, not this proxy class, so the primary-key guard of this
            // class's realmSet$uuid does not apply when the uuid is copied below.
            unmanagedObject = new MultiEventSetup();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MultiEventSetup)cachedObject.object;
            }
            unmanagedObject = (MultiEventSetup)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        in_garvitec_models_MultiEventSetupRealmProxyInterface unmanagedCopy = (in_garvitec_models_MultiEventSetupRealmProxyInterface) unmanagedObject;
        in_garvitec_models_MultiEventSetupRealmProxyInterface realmSource = (in_garvitec_models_MultiEventSetupRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of uuid
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());

        // Deep copy of background
        unmanagedCopy.realmSet$background(realmSource.realmGet$background());

        // Deep copy of colorPrimary
        unmanagedCopy.realmSet$colorPrimary(realmSource.realmGet$colorPrimary());

        // Deep copy of colorAccent
        unmanagedCopy.realmSet$colorAccent(realmSource.realmGet$colorAccent());

        // Deep copy of textColor
        unmanagedCopy.realmSet$textColor(realmSource.realmGet$textColor());

        // Deep copy of textColorPrimary
        unmanagedCopy.realmSet$textColorPrimary(realmSource.realmGet$textColorPrimary());

        return unmanagedObject;
    }

    static MultiEventSetup update(Realm realm, MultiEventSetupColumnInfo columnInfo, MultiEventSetup realmObject, MultiEventSetup newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Overwrites the row behind realmObject with all six values of newObject through
        // updateExistingTopLevelObject, nulls included, then returns the same managed proxy.
        // copyOrUpdate reaches it only after finding that row by the same uuid, so the key written
        // here equals the row's existing key.
        in_garvitec_models_MultiEventSetupRealmProxyInterface realmObjectTarget = (in_garvitec_models_MultiEventSetupRealmProxyInterface) realmObject;
        in_garvitec_models_MultiEventSetupRealmProxyInterface realmObjectSource = (in_garvitec_models_MultiEventSetupRealmProxyInterface) newObject;
        Table table = realm.getTable(MultiEventSetup.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.backgroundColKey, realmObjectSource.realmGet$background());
        builder.addString(columnInfo.colorPrimaryColKey, realmObjectSource.realmGet$colorPrimary());
        builder.addString(columnInfo.colorAccentColKey, realmObjectSource.realmGet$colorAccent());
        builder.addString(columnInfo.textColorColKey, realmObjectSource.realmGet$textColor());
        builder.addString(columnInfo.textColorPrimaryColKey, realmObjectSource.realmGet$textColorPrimary());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        in_garvitec_models_MultiEventSetupRealmProxy aMultiEventSetup = (in_garvitec_models_MultiEventSetupRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aMultiEventSetup.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the underlying shared realm versions, so two frozen copies taken at different
        // versions are different objects.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMultiEventSetup.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aMultiEventSetup.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static final class ClassNameHelper {
        /**
         * Same "MultiEventSetup" name used by the schema builder, the column lookup and
         * getSimpleClassName.
         */
        public static final String INTERNAL_CLASS_NAME = "MultiEventSetup";
    }
}
