/*
 * Maps the Tile model onto a Realm table. A managed Tile is an instance of this subclass, whose
 * realmGet$/realmSet$ accessors read and write a native Row through column keys held in
 * TileColumnInfo rather than Java fields. Static entry points bring outside data into rows: JSON
 * objects and streams, unmanaged Tiles through copy, copyOrUpdate and update, and bulk insert and
 * insertOrUpdate, which write through native Table calls without building proxies. Each path
 * carries the rules list of ConditionRule links, passes uncached elements to the ConditionRule
 * proxy's counterpart, and shares an identity cache so one source object maps to one row.
 * createDetachedCopy goes the other way, from rows back to unmanaged objects, down to a depth
 * limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import in.garvitec.models.ConditionRule;
import in.garvitec.models.Tile;

import io.realm.exceptions.RealmException;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass the Realm uses for managed Tile objects. It keeps no property values of its own, only a
 * proxy state that points at a row and a cached wrapper for the rules list, so every read and
 * write goes to the database. Proxies get their Realm, row and column keys only through the
 * thread's BaseRealm.objectContext. That context must be set before the constructor runs and
 * cleared afterwards.
 */
public class in_garvitec_models_TileRealmProxy extends in.garvitec.models.Tile
    implements RealmObjectProxy, in_garvitec_models_TileRealmProxyInterface {

    /**
     * Maps each of the 24 persisted Tile properties to the column key that the open Realm file
     * assigned, so accessors can address a cell without looking it up by name. A proxy must use
     * the TileColumnInfo from the same schema as its row, because keys are resolved per schema.
     */
    static final class TileColumnInfo extends ColumnInfo {
        /**
         * Column keys, one per persisted property. The schema constructor fills them, and
         * copy(ColumnInfo, ColumnInfo) transfers them field by field, so a new column needs a line
         * in both places.
         */
        long idColKey;
        long setupIdColKey;
        long featureColKey;
        long nameColKey;
        long positionColKey;
        long valueColKey;
        long iconColKey;
        long tile_colorColKey;
        long tile_alphaColKey;
        long badgeColKey;
        long text_colorColKey;
        long imageColKey;
        long uppercaseColKey;
        long cropColKey;
        long gravityColKey;
        long tileRowColKey;
        long tileColumnColKey;
        long condition_typeColKey;
        long condition_columnColKey;
        long condition_operatorColKey;
        long condition_valueColKey;
        long queryOperatorColKey;
        long rulesColKey;
        long condition_visibleColKey;

        /**
         * Resolves every key from the live schema under the class name "Tile". The 24 passed to
         * super must equal the number of addColumnDetails calls that follow. Each call passes the
         * same name twice, once as the Java-side name and once as the stored name, because no
         * property here is renamed.
         */
        TileColumnInfo(OsSchemaInfo schemaInfo) {
            super(24);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Tile");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.setupIdColKey = addColumnDetails("setupId", "setupId", objectSchemaInfo);
            this.featureColKey = addColumnDetails("feature", "feature", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.positionColKey = addColumnDetails("position", "position", objectSchemaInfo);
            this.valueColKey = addColumnDetails("value", "value", objectSchemaInfo);
            this.iconColKey = addColumnDetails("icon", "icon", objectSchemaInfo);
            this.tile_colorColKey = addColumnDetails("tile_color", "tile_color", objectSchemaInfo);
            this.tile_alphaColKey = addColumnDetails("tile_alpha", "tile_alpha", objectSchemaInfo);
            this.badgeColKey = addColumnDetails("badge", "badge", objectSchemaInfo);
            this.text_colorColKey = addColumnDetails("text_color", "text_color", objectSchemaInfo);
            this.imageColKey = addColumnDetails("image", "image", objectSchemaInfo);
            this.uppercaseColKey = addColumnDetails("uppercase", "uppercase", objectSchemaInfo);
            this.cropColKey = addColumnDetails("crop", "crop", objectSchemaInfo);
            this.gravityColKey = addColumnDetails("gravity", "gravity", objectSchemaInfo);
            this.tileRowColKey = addColumnDetails("tileRow", "tileRow", objectSchemaInfo);
            this.tileColumnColKey = addColumnDetails("tileColumn", "tileColumn", objectSchemaInfo);
            this.condition_typeColKey = addColumnDetails("condition_type", "condition_type", objectSchemaInfo);
            this.condition_columnColKey = addColumnDetails("condition_column", "condition_column", objectSchemaInfo);
            this.condition_operatorColKey = addColumnDetails("condition_operator", "condition_operator", objectSchemaInfo);
            this.condition_valueColKey = addColumnDetails("condition_value", "condition_value", objectSchemaInfo);
            this.queryOperatorColKey = addColumnDetails("queryOperator", "queryOperator", objectSchemaInfo);
            this.rulesColKey = addColumnDetails("rules", "rules", objectSchemaInfo);
            this.condition_visibleColKey = addColumnDetails("condition_visible", "condition_visible", objectSchemaInfo);
        }

        /**
         * Builds a copy of another TileColumnInfo with the requested mutability. super copies the
         * base bookkeeping, and copy(src, this) then copies the 24 keys.
         */
        TileColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new TileColumnInfo with the same keys, and passes the mutable flag through
            // to the base class.
            return new TileColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the base class only pairs TileColumnInfo instances. A key missing
            // from this list would keep whatever value dst already had.
            final TileColumnInfo src = (TileColumnInfo) rawSrc;
            final TileColumnInfo dst = (TileColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.setupIdColKey = src.setupIdColKey;
            dst.featureColKey = src.featureColKey;
            dst.nameColKey = src.nameColKey;
            dst.positionColKey = src.positionColKey;
            dst.valueColKey = src.valueColKey;
            dst.iconColKey = src.iconColKey;
            dst.tile_colorColKey = src.tile_colorColKey;
            dst.tile_alphaColKey = src.tile_alphaColKey;
            dst.badgeColKey = src.badgeColKey;
            dst.text_colorColKey = src.text_colorColKey;
            dst.imageColKey = src.imageColKey;
            dst.uppercaseColKey = src.uppercaseColKey;
            dst.cropColKey = src.cropColKey;
            dst.gravityColKey = src.gravityColKey;
            dst.tileRowColKey = src.tileRowColKey;
            dst.tileColumnColKey = src.tileColumnColKey;
            dst.condition_typeColKey = src.condition_typeColKey;
            dst.condition_columnColKey = src.condition_columnColKey;
            dst.condition_operatorColKey = src.condition_operatorColKey;
            dst.condition_valueColKey = src.condition_valueColKey;
            dst.queryOperatorColKey = src.queryOperatorColKey;
            dst.rulesColKey = src.rulesColKey;
            dst.condition_visibleColKey = src.condition_visibleColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and describes the table layout the accessors expect.
     * getExpectedObjectSchemaInfo hands out this single instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's Realm, taken from the object context in
     * realm$injectObjectContext. Every getter and setter below reads it, so it must be set before
     * any accessor is called.
     */
    private TileColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the construction flag, the accept-default-value flag and the
     * excluded fields. It stays null until realm$injectObjectContext runs.
     */
    private ProxyState<Tile> proxyState;
    /**
     * Lazily built wrapper around the row's native link list. realmGet$rules keeps returning the
     * same RealmList instance after its first call.
     */
    private RealmList<ConditionRule> rulesRealmList;

    /**
     * Package-private constructor, meant to be called while the thread's object context holds a
     * row. proxyState must already be non-null here, so realm$injectObjectContext has to run
     * before this line. Marking construction finished moves every setter from its construction
     * branch to its normal branch.
     */
    in_garvitec_models_TileRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes the injection happen once per proxy. A later call leaves the existing state
        // untouched, even if the thread context now holds another row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject stage just before they construct a proxy. The proxy binds
        // to whichever realm, row and column info were staged there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TileColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Tile>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction, such as model initializers, write to
        // the row. Every staging call in this class passes false, while createObjectInternal in
        // the JSON path passes true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded names make realmSet$rules skip the list during construction. The JSON path uses
        // this to keep a default list out of a row whose list it fills itself.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        // Each getter first checks that the owning Realm is still usable, then reads the cell. The
        // (int) cast keeps only the low 32 bits of the stored 64-bit value.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(int value) {
        // The construction check comes first, so an id assigned during construction is dropped
        // silently rather than raising the exception below.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction, any change to id fails. The validity check runs first, so a closed
        // Realm reports that problem, and then RealmException is thrown whatever the value is.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$setupId() {
        proxyState.getRealm$realm().checkIfValid();
        // setupId is a required integer column, so there is no null branch in the getter or the
        // setter.
        return (int) proxyState.getRow$realm().getLong(columnInfo.setupIdColKey);
    }

    @Override
    public void realmSet$setupId(int value) {
        // During construction the value is written only if the context accepted defaults. The
        // Table call addresses the cell by the row's object key, and its trailing true marks the
        // write as a default value. Outside construction the value goes straight to the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.setupIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal path: validity check, then a direct write to the row's cell.
        proxyState.getRow$realm().setLong(columnInfo.setupIdColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$feature() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.featureColKey);
    }

    @Override
    public void realmSet$feature(String value) {
        // The string columns are declared nullable, so a null value becomes an explicit setNull on
        // both paths rather than an empty or missing write. The construction branch and the normal
        // branch mirror each other.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.featureColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.featureColKey, row.getObjectKey(), value, true);
            return;
        }
        // Runs only after construction is finished. A non-null value replaces the cell's string
        // and a null one clears it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.featureColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.featureColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Same nullable-string pattern as feature: setNull on the table for construction,
                // with the default flag true.
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$position() {
        proxyState.getRealm$realm().checkIfValid();
        // position, value, tile_alpha, tileRow and tileColumn are all required integers, read as
        // long and narrowed to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.positionColKey);
    }

    @Override
    public void realmSet$position(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // With acceptDefaultValue false, as the staging calls in this class set it, an
            // initializer value for position never reaches an existing row.
            row.getTable().setLong(columnInfo.positionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.positionColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$value() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.valueColKey);
    }

    @Override
    public void realmSet$value(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.valueColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.valueColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$icon() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the cell is null, because the icon column is nullable.
        return proxyState.getRow$realm().getString(columnInfo.iconColKey);
    }

    @Override
    public void realmSet$icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.iconColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.iconColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$tile_color() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tile_colorColKey);
    }

    @Override
    public void realmSet$tile_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tile_colorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tile_colorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tile_colorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tile_colorColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$tile_alpha() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tile_alphaColKey);
    }

    @Override
    public void realmSet$tile_alpha(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tile_alphaColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tile_alphaColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$badge() {
        proxyState.getRealm$realm().checkIfValid();
        // badge is the only nullable integer column. The isNull check decides between returning
        // null and boxing the stored number, so a stored 0 and a null cell come back differently.
        if (proxyState.getRow$realm().isNull(columnInfo.badgeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.badgeColKey);
    }

    @Override
    public void realmSet$badge(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null Integer maps to setNull. A non-null one is unboxed into setLong, so 0 and
            // null stay distinct in storage.
            if (value == null) {
                row.getTable().setNull(columnInfo.badgeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.badgeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.badgeColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.badgeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$text_color() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.text_colorColKey);
    }

    @Override
    public void realmSet$text_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.text_colorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.text_colorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.text_colorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.text_colorColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$image() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageColKey);
    }

    @Override
    public void realmSet$image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$uppercase() {
        proxyState.getRealm$realm().checkIfValid();
        // uppercase and condition_visible are required boolean columns, so neither their getters
        // nor their setters have a null branch.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.uppercaseColKey);
    }

    @Override
    public void realmSet$uppercase(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Boolean writes during construction also carry the default flag true, the same as the
            // integer and string setters.
            row.getTable().setBoolean(columnInfo.uppercaseColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.uppercaseColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$crop() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cropColKey);
    }

    @Override
    public void realmSet$crop(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cropColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cropColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cropColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cropColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$gravity() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.gravityColKey);
    }

    @Override
    public void realmSet$gravity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gravityColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.gravityColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gravityColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.gravityColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$tileRow() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tileRowColKey);
    }

    @Override
    public void realmSet$tileRow(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tileRowColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tileRowColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$tileColumn() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tileColumnColKey);
    }

    @Override
    public void realmSet$tileColumn(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tileColumnColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tileColumnColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$condition_type() {
        proxyState.getRealm$realm().checkIfValid();
        // The condition_* and queryOperator columns are nullable strings and follow the same
        // getter and setter pattern as feature.
        return proxyState.getRow$realm().getString(columnInfo.condition_typeColKey);
    }

    @Override
    public void realmSet$condition_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.condition_typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.condition_typeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.condition_typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.condition_typeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$condition_column() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.condition_columnColKey);
    }

    @Override
    public void realmSet$condition_column(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.condition_columnColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.condition_columnColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.condition_columnColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.condition_columnColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$condition_operator() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.condition_operatorColKey);
    }

    @Override
    public void realmSet$condition_operator(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.condition_operatorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.condition_operatorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.condition_operatorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.condition_operatorColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$condition_value() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.condition_valueColKey);
    }

    @Override
    public void realmSet$condition_value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.condition_valueColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.condition_valueColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.condition_valueColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.condition_valueColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$queryOperator() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.queryOperatorColKey);
    }

    @Override
    public void realmSet$queryOperator(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.queryOperatorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.queryOperatorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.queryOperatorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.queryOperatorColKey, value);
    }

    @Override
    public RealmList<ConditionRule> realmGet$rules() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (rulesRealmList != null) {
            return rulesRealmList;
        } else {
            // On the first call, wraps the row's native link list in a RealmList bound to this
            // Realm and element class. Later calls return that same wrapper instead of creating a
            // new one.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.rulesColKey);
            rulesRealmList = new RealmList<ConditionRule>(ConditionRule.class, osList, proxyState.getRealm$realm());
            return rulesRealmList;
        }
    }

    @Override
    public void realmSet$rules(RealmList<ConditionRule> value) {
        // During construction the list is skipped when defaults are not accepted or when rules is
        // excluded. Otherwise an unmanaged list is rebuilt so that its elements are managed: null
        // items and already managed items are kept as they are, and the rest are copied in with
        // copyToRealm on the Realm taken from the proxy state.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("rules")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ConditionRule> original = value;
                value = new RealmList<ConditionRule>();
                for (ConditionRule item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the construction branch has no return and falls through. Both
        // phases therefore write the list through the same code below.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.rulesColKey);
        // For lists of equal lengths, we need to set each element directly
        if (value != null && value.size() == osList.size()) {
            // Example: a stored list of 3 links and a new list of 3 items rewrites slots 0 to 2 in
            // place with setRow. A new list of 2 items takes the else branch instead, clearing all
            // 3 links and then appending 2.
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked with checkValidObject before its row key is read. The
                // cast to RealmObjectProxy on the next line depends on the element being a managed
                // object.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll runs before the null test, so passing null empties the stored list rather
            // than leaving it as it was.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Links are appended in source order, so the stored order matches the order of
                // value.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$condition_visible() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.condition_visibleColKey);
    }

    @Override
    public void realmSet$condition_visible(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction write of condition_visible also uses the table call with the
            // default flag.
            row.getTable().setBoolean(columnInfo.condition_visibleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.condition_visibleColKey, value);
    }

    /**
     * Declares the expected layout in the same order as TileColumnInfo: 24 persisted properties
     * and no computed ones, which is what the last two builder arguments give. In
     * addPersistedProperty the three booleans are primary key, indexed and required. So id alone
     * is the primary key; the integer and boolean columns other than badge are required; the
     * strings and badge are nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Tile", false, 24, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "setupId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "feature", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "position", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "value", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "icon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tile_color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tile_alpha", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "badge", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "text_color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "image", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "uppercase", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "crop", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "gravity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tileRow", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "tileColumn", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "condition_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "condition_column", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "condition_operator", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "condition_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "queryOperator", RealmFieldType.STRING, false, false, false);
        // rules is a LIST link to the ConditionRule class, so that class must be part of the same
        // schema for this description to hold.
        builder.addPersistedLinkProperty("", "rules", RealmFieldType.LIST, "ConditionRule");
        builder.addPersistedProperty("", "condition_visible", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the one instance built at class load rather than building a description per
        // call.
        return expectedObjectSchemaInfo;
    }

    public static TileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a new TileColumnInfo from the given schema. All name-to-key lookups happen here
        // once, not in the accessors.
        return new TileColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Name of the class in the schema. It matches the name given to the schema builder and to
        // TileColumnInfo.
        return "Tile";
    }

    public static final class ClassNameHelper {
        /**
         * Same table name, exposed as a constant so it can be referred to without calling a
         * method.
         */
        public static final String INTERNAL_CLASS_NAME = "Tile";
    }

    /**
     * Imports one JSON object. With update true it first looks for a row whose id matches and
     * binds a proxy to it. Otherwise, or when nothing matches, it creates a row keyed by id. A
     * property is applied only when its key is present, so absent keys leave current or default
     * values alone. Example: {"id":5,"name":null} with update true and row 5 present clears only
     * name; the same input without row 5 creates row 5 first.
     */
    @SuppressWarnings("cast")
    public static Tile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, because rules is the only name that can be added.
        final List<String> excludeFields = new ArrayList<String>(1);
        in_garvitec_models_TileRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Tile.class);
            TileColumnInfo columnInfo = (TileColumnInfo) realm.getSchema().getColumnInfo(Tile.class);
            long pkColumnKey = columnInfo.idColKey;
            // Stays NO_MATCH when id is null or missing, so such input never matches a row and
            // goes on to the create path.
            long rowKey = Table.NO_MATCH;
            if (!json.isNull("id")) {
                rowKey = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Stages false for accept-default-value, so initializers run during
                    // construction do not overwrite the found row. The finally block clears the
                    // thread-local context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(Tile.class), false, Collections.<String> emptyList());
                    obj = new in_garvitec_models_TileRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (obj == null) {
            // Excluding rules keeps a default list from the model's initializers out of the new
            // row when the JSON supplies its own list further down.
            if (json.has("rules")) {
                excludeFields.add("rules");
            }
            // Reached whenever no row was bound. This includes update with a missing id, because
            // org.json's isNull is true for an absent key; a JSON object without an id key
            // therefore always fails here.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // The true argument lets initializer values land in the new row, except for the names
            // in excludeFields. A JSON null id passes a null primary key value on to
            // createObjectInternal.
            if (json.isNull("id")) {
                obj = (in_garvitec_models_TileRealmProxy) realm.createObjectInternal(Tile.class, null, true, excludeFields);
            } else {
                // getInt applies org.json's conversion, so a numeric string or a fractional number
                // is converted there rather than rejected here.
                obj = (in_garvitec_models_TileRealmProxy) realm.createObjectInternal(Tile.class, json.getInt("id"), true, excludeFields);
            }
        }

        // Setters are called through the interface, so they reach this proxy's row-backed
        // implementations now that construction has finished.
        final in_garvitec_models_TileRealmProxyInterface objProxy = (in_garvitec_models_TileRealmProxyInterface) obj;
        // A required column throws on an explicit JSON null, while a missing key is simply
        // skipped. The same pattern repeats for position, value, tile_alpha, uppercase, tileRow,
        // tileColumn and condition_visible.
        if (json.has("setupId")) {
            if (json.isNull("setupId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'setupId' to null.");
            } else {
                objProxy.realmSet$setupId((int) json.getInt("setupId"));
            }
        }
        if (json.has("feature")) {
            // A JSON null on a nullable column clears the cell instead of throwing.
            if (json.isNull("feature")) {
                objProxy.realmSet$feature(null);
            } else {
                objProxy.realmSet$feature((String) json.getString("feature"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
            } else {
                objProxy.realmSet$position((int) json.getInt("position"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            } else {
                objProxy.realmSet$value((int) json.getInt("value"));
            }
        }
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                objProxy.realmSet$icon(null);
            } else {
                objProxy.realmSet$icon((String) json.getString("icon"));
            }
        }
        if (json.has("tile_color")) {
            if (json.isNull("tile_color")) {
                objProxy.realmSet$tile_color(null);
            } else {
                objProxy.realmSet$tile_color((String) json.getString("tile_color"));
            }
        }
        if (json.has("tile_alpha")) {
            if (json.isNull("tile_alpha")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tile_alpha' to null.");
            } else {
                objProxy.realmSet$tile_alpha((int) json.getInt("tile_alpha"));
            }
        }
        if (json.has("badge")) {
            if (json.isNull("badge")) {
                // An explicit JSON null on badge stores null rather than 0.
                objProxy.realmSet$badge(null);
            } else {
                objProxy.realmSet$badge((int) json.getInt("badge"));
            }
        }
        if (json.has("text_color")) {
            if (json.isNull("text_color")) {
                objProxy.realmSet$text_color(null);
            } else {
                objProxy.realmSet$text_color((String) json.getString("text_color"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                objProxy.realmSet$image(null);
            } else {
                objProxy.realmSet$image((String) json.getString("image"));
            }
        }
        if (json.has("uppercase")) {
            if (json.isNull("uppercase")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uppercase' to null.");
            } else {
                objProxy.realmSet$uppercase((boolean) json.getBoolean("uppercase"));
            }
        }
        if (json.has("crop")) {
            if (json.isNull("crop")) {
                objProxy.realmSet$crop(null);
            } else {
                objProxy.realmSet$crop((String) json.getString("crop"));
            }
        }
        if (json.has("gravity")) {
            if (json.isNull("gravity")) {
                objProxy.realmSet$gravity(null);
            } else {
                objProxy.realmSet$gravity((String) json.getString("gravity"));
            }
        }
        if (json.has("tileRow")) {
            if (json.isNull("tileRow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tileRow' to null.");
            } else {
                objProxy.realmSet$tileRow((int) json.getInt("tileRow"));
            }
        }
        if (json.has("tileColumn")) {
            if (json.isNull("tileColumn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tileColumn' to null.");
            } else {
                objProxy.realmSet$tileColumn((int) json.getInt("tileColumn"));
            }
        }
        if (json.has("condition_type")) {
            if (json.isNull("condition_type")) {
                objProxy.realmSet$condition_type(null);
            } else {
                objProxy.realmSet$condition_type((String) json.getString("condition_type"));
            }
        }
        if (json.has("condition_column")) {
            if (json.isNull("condition_column")) {
                objProxy.realmSet$condition_column(null);
            } else {
                objProxy.realmSet$condition_column((String) json.getString("condition_column"));
            }
        }
        if (json.has("condition_operator")) {
            if (json.isNull("condition_operator")) {
                objProxy.realmSet$condition_operator(null);
            } else {
                objProxy.realmSet$condition_operator((String) json.getString("condition_operator"));
            }
        }
        if (json.has("condition_value")) {
            if (json.isNull("condition_value")) {
                objProxy.realmSet$condition_value(null);
            } else {
                objProxy.realmSet$condition_value((String) json.getString("condition_value"));
            }
        }
        if (json.has("queryOperator")) {
            if (json.isNull("queryOperator")) {
                objProxy.realmSet$queryOperator(null);
            } else {
                objProxy.realmSet$queryOperator((String) json.getString("queryOperator"));
            }
        }
        if (json.has("rules")) {
            if (json.isNull("rules")) {
                // JSON null empties the stored list, because realmSet$rules(null) removes all
                // links.
                objProxy.realmSet$rules(null);
            } else {
                // A non-null array replaces the list. Existing links are cleared first, then each
                // element is imported by ConditionRule's createOrUpdateUsingJsonObject with the
                // same update flag and appended in array order. realmGet$rules returns the cached
                // wrapper, so calling it inside the loop does not rebuild it.
                objProxy.realmGet$rules().clear();
                JSONArray array = json.getJSONArray("rules");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException when an element is not an object.
                    // Elements appended before the failing one stay in the list.
                    JSONObject item = array.getJSONObject(i);
                    ConditionRule realmGetInstance = in_garvitec_models_ConditionRuleRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$rules().add(realmGetInstance);
                }
            }
        }
        if (json.has("condition_visible")) {
            if (json.isNull("condition_visible")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'condition_visible' to null.");
            } else {
                objProxy.realmSet$condition_visible((boolean) json.getBoolean("condition_visible"));
            }
        }
        // Returns the managed proxy: the existing row's object when update found one, otherwise
        // the newly created one.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Tile and only then hands it to
     * copyToRealmOrUpdate, so an existing row with the same id is updated rather than rejected.
     * Keys may appear in any order, and unknown keys are skipped. A null on a required field, id
     * included, throws after its token has been consumed.
     */
    @SuppressWarnings("cast")
    public static Tile createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether id appeared anywhere, because with keys in any order the check can only
        // run after endObject.
        boolean jsonHasPrimaryKey = false;

        final Tile obj = new Tile();
        final in_garvitec_models_TileRealmProxyInterface objProxy = (in_garvitec_models_TileRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception, so the reader sits after
                    // the bad value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // obj is a plain Tile, not a proxy, so this calls the model's own realmSet$id.
                    // The construction rule that drops id changes in this class does not apply.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("setupId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'setupId' to null.");
                } else {
                    objProxy.realmSet$setupId((int) reader.nextInt());
                }
            } else if (name.equals("feature")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // For nullable columns, the null token is skipped and the field set to null
                    // explicitly.
                    objProxy.realmSet$feature(null);
                } else {
                    objProxy.realmSet$feature((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
                } else {
                    objProxy.realmSet$position((int) reader.nextInt());
                }
            } else if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
                } else {
                    objProxy.realmSet$value((int) reader.nextInt());
                }
            } else if (name.equals("icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$icon(null);
                } else {
                    objProxy.realmSet$icon((String) reader.nextString());
                }
            } else if (name.equals("tile_color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tile_color(null);
                } else {
                    objProxy.realmSet$tile_color((String) reader.nextString());
                }
            } else if (name.equals("tile_alpha")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tile_alpha' to null.");
                } else {
                    objProxy.realmSet$tile_alpha((int) reader.nextInt());
                }
            } else if (name.equals("badge")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$badge(null);
                } else {
                    objProxy.realmSet$badge((int) reader.nextInt());
                }
            } else if (name.equals("text_color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$text_color(null);
                } else {
                    objProxy.realmSet$text_color((String) reader.nextString());
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$image(null);
                } else {
                    objProxy.realmSet$image((String) reader.nextString());
                }
            } else if (name.equals("uppercase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uppercase' to null.");
                } else {
                    objProxy.realmSet$uppercase((boolean) reader.nextBoolean());
                }
            } else if (name.equals("crop")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$crop(null);
                } else {
                    objProxy.realmSet$crop((String) reader.nextString());
                }
            } else if (name.equals("gravity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$gravity(null);
                } else {
                    objProxy.realmSet$gravity((String) reader.nextString());
                }
            } else if (name.equals("tileRow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tileRow' to null.");
                } else {
                    objProxy.realmSet$tileRow((int) reader.nextInt());
                }
            } else if (name.equals("tileColumn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tileColumn' to null.");
                } else {
                    objProxy.realmSet$tileColumn((int) reader.nextInt());
                }
            } else if (name.equals("condition_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$condition_type(null);
                } else {
                    objProxy.realmSet$condition_type((String) reader.nextString());
                }
            } else if (name.equals("condition_column")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$condition_column(null);
                } else {
                    objProxy.realmSet$condition_column((String) reader.nextString());
                }
            } else if (name.equals("condition_operator")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$condition_operator(null);
                } else {
                    objProxy.realmSet$condition_operator((String) reader.nextString());
                }
            } else if (name.equals("condition_value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$condition_value(null);
                } else {
                    objProxy.realmSet$condition_value((String) reader.nextString());
                }
            } else if (name.equals("queryOperator")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$queryOperator(null);
                } else {
                    objProxy.realmSet$queryOperator((String) reader.nextString());
                }
            } else if (name.equals("rules")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rules(null);
                } else {
                    // A fresh unmanaged RealmList is attached first and then filled through
                    // realmGet$rules. Each array element is read by ConditionRule's
                    // createUsingJsonStream until the array ends.
                    objProxy.realmSet$rules(new RealmList<ConditionRule>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ConditionRule item = in_garvitec_models_ConditionRuleRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$rules().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("condition_visible")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'condition_visible' to null.");
                } else {
                    objProxy.realmSet$condition_visible((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped whole by skipValue, including nested objects and
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so id may appear in any position.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Returns the managed result of copyToRealmOrUpdate, not obj; later changes to obj do not
        // reach the Realm.
        return realm.copyToRealmOrUpdate(obj);
    }

    static in_garvitec_models_TileRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Stages the given row with this Realm's TileColumnInfo and no excluded fields, then
        // constructs the proxy that picks them up.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Tile.class), false, Collections.<String> emptyList());
        in_garvitec_models_TileRealmProxy obj = new in_garvitec_models_TileRealmProxy();
        // Clears the thread-local context right after construction, so the next proxy built on
        // this thread cannot bind to this row. Each call yields a new proxy object even for the
        // same row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying a Tile into the Realm. A live proxy from a Realm on the same thread
     * with the same file path is returned unchanged, and one from another thread is refused.
     * Otherwise the identity cache is checked. With update true, a row with the same id is reused
     * and overwritten by update; in every other case copy makes a new row.
     */
    public static Tile copyOrUpdate(Realm realm, TileColumnInfo columnInfo, Tile object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied as data, even when they come from the
        // same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a same-file object from another
                // thread is refused rather than returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy for the whole operation, so shared
        // or circular references do not produce duplicate rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Tile) cachedRealmObject;
        }

        in_garvitec_models_TileRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Tile.class);
            long pkColumnKey = columnInfo.idColKey;
            // The lookup uses the source's id. If no row has it, canUpdate turns false and copy
            // runs instead, still receiving update so nested rules follow the caller's choice.
            long rowIndex = table.findFirstLong(pkColumnKey, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new in_garvitec_models_TileRealmProxy();
                    // The found proxy is cached before update runs, so a rule that refers back to
                    // this Tile resolves to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged Tile. All scalar fields go into one OsObjectBuilder and
     * are written in a single createNewObject call. The rules links are added afterwards through
     * the new proxy.
     */
    public static Tile copy(Realm realm, TileColumnInfo columnInfo, Tile newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Tile) cachedRealmObject;
        }

        in_garvitec_models_TileRealmProxyInterface unmanagedObjectSource = (in_garvitec_models_TileRealmProxyInterface) newObject;

        Table table = realm.getTable(Tile.class);
        // flags carries the caller's import options into the builder, which decides how they
        // apply.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedObjectSource.realmGet$id());
        builder.addInteger(columnInfo.setupIdColKey, unmanagedObjectSource.realmGet$setupId());
        builder.addString(columnInfo.featureColKey, unmanagedObjectSource.realmGet$feature());
        builder.addString(columnInfo.nameColKey, unmanagedObjectSource.realmGet$name());
        builder.addInteger(columnInfo.positionColKey, unmanagedObjectSource.realmGet$position());
        builder.addInteger(columnInfo.valueColKey, unmanagedObjectSource.realmGet$value());
        builder.addString(columnInfo.iconColKey, unmanagedObjectSource.realmGet$icon());
        builder.addString(columnInfo.tile_colorColKey, unmanagedObjectSource.realmGet$tile_color());
        builder.addInteger(columnInfo.tile_alphaColKey, unmanagedObjectSource.realmGet$tile_alpha());
        // badge is an Integer, so a null source value becomes a null cell. The other integer
        // getters return primitives and cannot be null.
        builder.addInteger(columnInfo.badgeColKey, unmanagedObjectSource.realmGet$badge());
        builder.addString(columnInfo.text_colorColKey, unmanagedObjectSource.realmGet$text_color());
        builder.addString(columnInfo.imageColKey, unmanagedObjectSource.realmGet$image());
        builder.addBoolean(columnInfo.uppercaseColKey, unmanagedObjectSource.realmGet$uppercase());
        builder.addString(columnInfo.cropColKey, unmanagedObjectSource.realmGet$crop());
        builder.addString(columnInfo.gravityColKey, unmanagedObjectSource.realmGet$gravity());
        builder.addInteger(columnInfo.tileRowColKey, unmanagedObjectSource.realmGet$tileRow());
        builder.addInteger(columnInfo.tileColumnColKey, unmanagedObjectSource.realmGet$tileColumn());
        builder.addString(columnInfo.condition_typeColKey, unmanagedObjectSource.realmGet$condition_type());
        builder.addString(columnInfo.condition_columnColKey, unmanagedObjectSource.realmGet$condition_column());
        builder.addString(columnInfo.condition_operatorColKey, unmanagedObjectSource.realmGet$condition_operator());
        builder.addString(columnInfo.condition_valueColKey, unmanagedObjectSource.realmGet$condition_value());
        builder.addString(columnInfo.queryOperatorColKey, unmanagedObjectSource.realmGet$queryOperator());
        builder.addBoolean(columnInfo.condition_visibleColKey, unmanagedObjectSource.realmGet$condition_visible());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance stages false for defaults, so the model's initializers cannot overwrite
        // the values the builder has just written.
        in_garvitec_models_TileRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<ConditionRule> rulesList = unmanagedObjectSource.realmGet$rules();
        // A null source list leaves the new row's list untouched. A non-null list is appended item
        // by item in source order.
        if (rulesList != null) {
            RealmList<ConditionRule> rulesRealmList = realmObjectCopy.realmGet$rules();
            rulesRealmList.clear();
            for (int i = 0; i < rulesList.size(); i++) {
                ConditionRule rulesItem = rulesList.get(i);
                // Items already in the cache are linked to their existing managed copies instead
                // of being copied again.
                ConditionRule cacherulesConditionRule = (ConditionRule) cache.get(rulesItem);
                if (cacherulesConditionRule != null) {
                    rulesRealmList.add(cacherulesConditionRule);
                } else {
                    // Uncached items go through ConditionRule's copyOrUpdate with the caller's
                    // update flag and the shared cache. It looks up ConditionRule's own column
                    // info from the schema for this call.
                    rulesRealmList.add(in_garvitec_models_ConditionRuleRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ConditionRuleRealmProxy.ConditionRuleColumnInfo) realm.getSchema().getColumnInfo(ConditionRule.class), rulesItem, update, cache, flags));
                }
            }
        }

        // Returns the cached proxy for the new row, the same object later lookups in this
        // operation receive.
        return realmObjectCopy;
    }

    /**
     * Writes one Tile straight into the table with native calls, without creating a proxy, and
     * returns its row key. A second row with an existing id is refused. Nullable columns are
     * written only when non-null, and required ones always.
     */
    public static long insert(Realm realm, Tile object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An object already managed by a Realm at the same file path is not inserted again;
            // its existing row key is returned. Unlike copyOrUpdate, there is no thread check
            // here.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Tile.class);
        long tableNativePtr = table.getNativePtr();
        TileColumnInfo columnInfo = (TileColumnInfo) realm.getSchema().getColumnInfo(Tile.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // Searches the primary key column for the id. A match means the id is already taken.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$id());
        } else {
            // A duplicate id throws here before any other column is written, so the existing row
            // keeps its values.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the rules are inserted, so a ConditionRule path back to this
        // Tile finds its row instead of inserting it again.
        cache.put(object, rowIndex);
        // The final false on each native setter marks the value as an ordinary write, not a
        // default.
        Table.nativeSetLong(tableNativePtr, columnInfo.setupIdColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$setupId(), false);
        String realmGet$feature = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$feature();
        if (realmGet$feature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureColKey, rowIndex, realmGet$feature, false);
        }
        String realmGet$name = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$position(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$value(), false);
        String realmGet$icon = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconColKey, rowIndex, realmGet$icon, false);
        }
        String realmGet$tile_color = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$tile_color();
        if (realmGet$tile_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tile_colorColKey, rowIndex, realmGet$tile_color, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.tile_alphaColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$tile_alpha(), false);
        Integer realmGet$badge = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$badge();
        if (realmGet$badge != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.badgeColKey, rowIndex, realmGet$badge, false);
        }
        String realmGet$text_color = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$text_color();
        if (realmGet$text_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.text_colorColKey, rowIndex, realmGet$text_color, false);
        }
        String realmGet$image = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$image();
        if (realmGet$image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.uppercaseColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$uppercase(), false);
        String realmGet$crop = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$crop();
        if (realmGet$crop != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cropColKey, rowIndex, realmGet$crop, false);
        }
        String realmGet$gravity = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$gravity();
        if (realmGet$gravity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gravityColKey, rowIndex, realmGet$gravity, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.tileRowColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$tileRow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tileColumnColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$tileColumn(), false);
        String realmGet$condition_type = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_type();
        if (realmGet$condition_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.condition_typeColKey, rowIndex, realmGet$condition_type, false);
        }
        String realmGet$condition_column = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_column();
        if (realmGet$condition_column != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.condition_columnColKey, rowIndex, realmGet$condition_column, false);
        }
        String realmGet$condition_operator = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_operator();
        if (realmGet$condition_operator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.condition_operatorColKey, rowIndex, realmGet$condition_operator, false);
        }
        String realmGet$condition_value = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_value();
        if (realmGet$condition_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.condition_valueColKey, rowIndex, realmGet$condition_value, false);
        }
        String realmGet$queryOperator = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$queryOperator();
        if (realmGet$queryOperator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.queryOperatorColKey, rowIndex, realmGet$queryOperator, false);
        }

        RealmList<ConditionRule> rulesList = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$rules();
        if (rulesList != null) {
            // The new row's list is only appended to. Cached items reuse their row keys, and the
            // rest are inserted through ConditionRule's insert with the shared cache, which also
            // records them.
            OsList rulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.rulesColKey);
            for (ConditionRule rulesItem : rulesList) {
                Long cacheItemIndexrules = cache.get(rulesItem);
                if (cacheItemIndexrules == null) {
                    cacheItemIndexrules = in_garvitec_models_ConditionRuleRealmProxy.insert(realm, rulesItem, cache);
                }
                rulesOsList.addRow(cacheItemIndexrules);
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.condition_visibleColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_visible(), false);
        return rowIndex;
    }

    /**
     * Same per-object steps as the single insert, but the table, its native pointer and the column
     * info are looked up once for the whole batch. Objects already in the cache are skipped, and
     * managed objects from the same file only have their row key recorded. A duplicate id anywhere
     * throws, and objects before it have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Tile.class);
        long tableNativePtr = table.getNativePtr();
        TileColumnInfo columnInfo = (TileColumnInfo) realm.getSchema().getColumnInfo(Tile.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Skips objects handled earlier in this batch or reached earlier through another
            // object's rules.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        // Moves to the next object without writing anything for the managed one.
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the columns and the list are written, for the same reason as in
                // the single insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.setupIdColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$setupId(), false);
                String realmGet$feature = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$feature();
                if (realmGet$feature != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featureColKey, rowIndex, realmGet$feature, false);
                }
                String realmGet$name = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$position(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$value(), false);
                String realmGet$icon = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconColKey, rowIndex, realmGet$icon, false);
                }
                String realmGet$tile_color = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$tile_color();
                if (realmGet$tile_color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tile_colorColKey, rowIndex, realmGet$tile_color, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.tile_alphaColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$tile_alpha(), false);
                Integer realmGet$badge = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$badge();
                if (realmGet$badge != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.badgeColKey, rowIndex, realmGet$badge, false);
                }
                String realmGet$text_color = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$text_color();
                if (realmGet$text_color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.text_colorColKey, rowIndex, realmGet$text_color, false);
                }
                String realmGet$image = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$image();
                if (realmGet$image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.uppercaseColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$uppercase(), false);
                String realmGet$crop = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$crop();
                if (realmGet$crop != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cropColKey, rowIndex, realmGet$crop, false);
                }
                String realmGet$gravity = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$gravity();
                if (realmGet$gravity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gravityColKey, rowIndex, realmGet$gravity, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.tileRowColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$tileRow(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.tileColumnColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$tileColumn(), false);
                String realmGet$condition_type = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_type();
                if (realmGet$condition_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.condition_typeColKey, rowIndex, realmGet$condition_type, false);
                }
                String realmGet$condition_column = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_column();
                if (realmGet$condition_column != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.condition_columnColKey, rowIndex, realmGet$condition_column, false);
                }
                String realmGet$condition_operator = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_operator();
                if (realmGet$condition_operator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.condition_operatorColKey, rowIndex, realmGet$condition_operator, false);
                }
                String realmGet$condition_value = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_value();
                if (realmGet$condition_value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.condition_valueColKey, rowIndex, realmGet$condition_value, false);
                }
                String realmGet$queryOperator = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$queryOperator();
                if (realmGet$queryOperator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.queryOperatorColKey, rowIndex, realmGet$queryOperator, false);
                }

                RealmList<ConditionRule> rulesList = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$rules();
                if (rulesList != null) {
                    // Appends to the freshly created row's list, with each element resolved
                    // through the cache or inserted first.
                    OsList rulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.rulesColKey);
                    for (ConditionRule rulesItem : rulesList) {
                        Long cacheItemIndexrules = cache.get(rulesItem);
                        if (cacheItemIndexrules == null) {
                            cacheItemIndexrules = in_garvitec_models_ConditionRuleRealmProxy.insert(realm, rulesItem, cache);
                        }
                        rulesOsList.addRow(cacheItemIndexrules);
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.condition_visibleColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_visible(), false);
            }
        }
    }

    /**
     * Upsert of one Tile. It reuses the row whose id matches, or creates one, then writes every
     * column. Nullable columns are set to null explicitly when the source value is null, so values
     * left over in a reused row are cleared; insert leaves them unwritten instead.
     */
    public static long insertOrUpdate(Realm realm, Tile object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Tile.class);
        long tableNativePtr = table.getNativePtr();
        TileColumnInfo columnInfo = (TileColumnInfo) realm.getSchema().getColumnInfo(Tile.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$id());
        }
        // No duplicate check here: a matching id means that row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.setupIdColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$setupId(), false);
        String realmGet$feature = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$feature();
        if (realmGet$feature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureColKey, rowIndex, realmGet$feature, false);
        } else {
            // An explicit null, so a reused row's old string does not survive the upsert.
            Table.nativeSetNull(tableNativePtr, columnInfo.featureColKey, rowIndex, false);
        }
        String realmGet$name = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$position(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$value(), false);
        String realmGet$icon = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconColKey, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconColKey, rowIndex, false);
        }
        String realmGet$tile_color = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$tile_color();
        if (realmGet$tile_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tile_colorColKey, rowIndex, realmGet$tile_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tile_colorColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.tile_alphaColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$tile_alpha(), false);
        Integer realmGet$badge = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$badge();
        if (realmGet$badge != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.badgeColKey, rowIndex, realmGet$badge, false);
        } else {
            // Likewise, a null badge clears any number the reused row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.badgeColKey, rowIndex, false);
        }
        String realmGet$text_color = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$text_color();
        if (realmGet$text_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.text_colorColKey, rowIndex, realmGet$text_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.text_colorColKey, rowIndex, false);
        }
        String realmGet$image = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$image();
        if (realmGet$image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.uppercaseColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$uppercase(), false);
        String realmGet$crop = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$crop();
        if (realmGet$crop != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cropColKey, rowIndex, realmGet$crop, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cropColKey, rowIndex, false);
        }
        String realmGet$gravity = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$gravity();
        if (realmGet$gravity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gravityColKey, rowIndex, realmGet$gravity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gravityColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.tileRowColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$tileRow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tileColumnColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$tileColumn(), false);
        String realmGet$condition_type = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_type();
        if (realmGet$condition_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.condition_typeColKey, rowIndex, realmGet$condition_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.condition_typeColKey, rowIndex, false);
        }
        String realmGet$condition_column = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_column();
        if (realmGet$condition_column != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.condition_columnColKey, rowIndex, realmGet$condition_column, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.condition_columnColKey, rowIndex, false);
        }
        String realmGet$condition_operator = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_operator();
        if (realmGet$condition_operator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.condition_operatorColKey, rowIndex, realmGet$condition_operator, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.condition_operatorColKey, rowIndex, false);
        }
        String realmGet$condition_value = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_value();
        if (realmGet$condition_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.condition_valueColKey, rowIndex, realmGet$condition_value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.condition_valueColKey, rowIndex, false);
        }
        String realmGet$queryOperator = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$queryOperator();
        if (realmGet$queryOperator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.queryOperatorColKey, rowIndex, realmGet$queryOperator, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.queryOperatorColKey, rowIndex, false);
        }

        // Reconciles the list with the row's current links, which may be non-empty for a reused
        // row. Example: stored [a,b] and source [c,d] give setRow at 0 and 1. Source [c] clears
        // both links and appends c. A null source leaves the list empty.
        OsList rulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.rulesColKey);
        RealmList<ConditionRule> rulesList = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$rules();
        if (rulesList != null && rulesList.size() == rulesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = rulesList.size();
            for (int i = 0; i < objects; i++) {
                ConditionRule rulesItem = rulesList.get(i);
                Long cacheItemIndexrules = cache.get(rulesItem);
                if (cacheItemIndexrules == null) {
                    // Items not seen yet are upserted through ConditionRule's insertOrUpdate,
                    // which returns the row key to link.
                    cacheItemIndexrules = in_garvitec_models_ConditionRuleRealmProxy.insertOrUpdate(realm, rulesItem, cache);
                }
                rulesOsList.setRow(i, cacheItemIndexrules);
            }
        } else {
            rulesOsList.removeAll();
            if (rulesList != null) {
                for (ConditionRule rulesItem : rulesList) {
                    Long cacheItemIndexrules = cache.get(rulesItem);
                    if (cacheItemIndexrules == null) {
                        cacheItemIndexrules = in_garvitec_models_ConditionRuleRealmProxy.insertOrUpdate(realm, rulesItem, cache);
                    }
                    rulesOsList.addRow(cacheItemIndexrules);
                }
            }
        }

        // Written after the list; all of these native writes target the same row.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.condition_visibleColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_visible(), false);
        return rowIndex;
    }

    /**
     * Batch form of the upsert above, with the table, pointer and column info looked up outside
     * the loop. Cached objects are skipped, and same-file managed objects only record their row
     * key. No duplicate check applies, so two batch objects with the same id both write into one
     * row, and the later one wins.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Tile.class);
        long tableNativePtr = table.getNativePtr();
        TileColumnInfo columnInfo = (TileColumnInfo) realm.getSchema().getColumnInfo(Tile.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Records the managed object's own row key so later references in this
                        // batch link to it.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$id());
                }
                // Cached before any column or link is written, so cycles through rules resolve to
                // this row.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.setupIdColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$setupId(), false);
                String realmGet$feature = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$feature();
                if (realmGet$feature != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featureColKey, rowIndex, realmGet$feature, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.featureColKey, rowIndex, false);
                }
                String realmGet$name = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$position(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$value(), false);
                String realmGet$icon = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconColKey, rowIndex, realmGet$icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconColKey, rowIndex, false);
                }
                String realmGet$tile_color = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$tile_color();
                if (realmGet$tile_color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tile_colorColKey, rowIndex, realmGet$tile_color, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tile_colorColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.tile_alphaColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$tile_alpha(), false);
                Integer realmGet$badge = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$badge();
                if (realmGet$badge != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.badgeColKey, rowIndex, realmGet$badge, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.badgeColKey, rowIndex, false);
                }
                String realmGet$text_color = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$text_color();
                if (realmGet$text_color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.text_colorColKey, rowIndex, realmGet$text_color, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.text_colorColKey, rowIndex, false);
                }
                String realmGet$image = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$image();
                if (realmGet$image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.uppercaseColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$uppercase(), false);
                String realmGet$crop = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$crop();
                if (realmGet$crop != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cropColKey, rowIndex, realmGet$crop, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cropColKey, rowIndex, false);
                }
                String realmGet$gravity = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$gravity();
                if (realmGet$gravity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gravityColKey, rowIndex, realmGet$gravity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gravityColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.tileRowColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$tileRow(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.tileColumnColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$tileColumn(), false);
                String realmGet$condition_type = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_type();
                if (realmGet$condition_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.condition_typeColKey, rowIndex, realmGet$condition_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.condition_typeColKey, rowIndex, false);
                }
                String realmGet$condition_column = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_column();
                if (realmGet$condition_column != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.condition_columnColKey, rowIndex, realmGet$condition_column, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.condition_columnColKey, rowIndex, false);
                }
                String realmGet$condition_operator = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_operator();
                if (realmGet$condition_operator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.condition_operatorColKey, rowIndex, realmGet$condition_operator, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.condition_operatorColKey, rowIndex, false);
                }
                String realmGet$condition_value = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_value();
                if (realmGet$condition_value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.condition_valueColKey, rowIndex, realmGet$condition_value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.condition_valueColKey, rowIndex, false);
                }
                String realmGet$queryOperator = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$queryOperator();
                if (realmGet$queryOperator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.queryOperatorColKey, rowIndex, realmGet$queryOperator, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.queryOperatorColKey, rowIndex, false);
                }

                // The list is read as it stands on the reused or new row. Equal lengths overwrite
                // slots in place; otherwise the list is emptied and rebuilt from the source in
                // order.
                OsList rulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.rulesColKey);
                RealmList<ConditionRule> rulesList = ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$rules();
                if (rulesList != null && rulesList.size() == rulesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectsCount = rulesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ConditionRule rulesItem = rulesList.get(i);
                        Long cacheItemIndexrules = cache.get(rulesItem);
                        if (cacheItemIndexrules == null) {
                            cacheItemIndexrules = in_garvitec_models_ConditionRuleRealmProxy.insertOrUpdate(realm, rulesItem, cache);
                        }
                        rulesOsList.setRow(i, cacheItemIndexrules);
                    }
                } else {
                    rulesOsList.removeAll();
                    if (rulesList != null) {
                        for (ConditionRule rulesItem : rulesList) {
                            Long cacheItemIndexrules = cache.get(rulesItem);
                            if (cacheItemIndexrules == null) {
                                cacheItemIndexrules = in_garvitec_models_ConditionRuleRealmProxy.insertOrUpdate(realm, rulesItem, cache);
                            }
                            rulesOsList.addRow(cacheItemIndexrules);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.condition_visibleColKey, rowIndex, ((in_garvitec_models_TileRealmProxyInterface) object).realmGet$condition_visible(), false);
            }
        }
    }

    /**
     * Builds an unmanaged Tile from a managed one, copying every column and following rules links
     * down to maxDepth. The cache, keyed by the managed object, records the shallowest depth at
     * which each copy was made. A later visit at the same or a deeper depth returns the existing
     * copy; a visit at a shallower depth refills it so it reaches further. Example: maxDepth 1
     * copies this Tile at depth 0 and its rules at depth 1, whose own lists stop there.
     */
    public static Tile createDetachedCopy(Tile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null source. This is how objects beyond
        // maxDepth come out as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Tile unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Tile();
            // The copy is cached before its fields are filled, so a cycle back to this Tile reuses
            // it instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Same or deeper revisit: the earlier copy already reaches at least as far as this
                // one would.
                return (Tile) cachedObject.object;
            }
            unmanagedObject = (Tile) cachedObject.object;
            // Lowering minDepth records that this copy now reaches further. The fields below are
            // rewritten on the same instance, so holders of the earlier copy see the deeper data.
            cachedObject.minDepth = currentDepth;
        }
        in_garvitec_models_TileRealmProxyInterface unmanagedObjectProxy = (in_garvitec_models_TileRealmProxyInterface) unmanagedObject;
        in_garvitec_models_TileRealmProxyInterface realmSource = (in_garvitec_models_TileRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedObjectProxy.realmSet$id(realmSource.realmGet$id());
        // Deep copy of setupId
        unmanagedObjectProxy.realmSet$setupId(realmSource.realmGet$setupId());
        // Deep copy of feature
        unmanagedObjectProxy.realmSet$feature(realmSource.realmGet$feature());
        // Deep copy of name
        unmanagedObjectProxy.realmSet$name(realmSource.realmGet$name());
        // Deep copy of position
        unmanagedObjectProxy.realmSet$position(realmSource.realmGet$position());
        // Deep copy of value
        unmanagedObjectProxy.realmSet$value(realmSource.realmGet$value());
        // Deep copy of icon
        unmanagedObjectProxy.realmSet$icon(realmSource.realmGet$icon());
        // Deep copy of tile_color
        unmanagedObjectProxy.realmSet$tile_color(realmSource.realmGet$tile_color());
        // Deep copy of tile_alpha
        unmanagedObjectProxy.realmSet$tile_alpha(realmSource.realmGet$tile_alpha());
        // Deep copy of badge
        unmanagedObjectProxy.realmSet$badge(realmSource.realmGet$badge());
        // Deep copy of text_color
        unmanagedObjectProxy.realmSet$text_color(realmSource.realmGet$text_color());
        // Deep copy of image
        unmanagedObjectProxy.realmSet$image(realmSource.realmGet$image());
        // Deep copy of uppercase
        unmanagedObjectProxy.realmSet$uppercase(realmSource.realmGet$uppercase());
        // Deep copy of crop
        unmanagedObjectProxy.realmSet$crop(realmSource.realmGet$crop());
        // Deep copy of gravity
        unmanagedObjectProxy.realmSet$gravity(realmSource.realmGet$gravity());
        // Deep copy of tileRow
        unmanagedObjectProxy.realmSet$tileRow(realmSource.realmGet$tileRow());
        // Deep copy of tileColumn
        unmanagedObjectProxy.realmSet$tileColumn(realmSource.realmGet$tileColumn());
        // Deep copy of condition_type
        unmanagedObjectProxy.realmSet$condition_type(realmSource.realmGet$condition_type());
        // Deep copy of condition_column
        unmanagedObjectProxy.realmSet$condition_column(realmSource.realmGet$condition_column());
        // Deep copy of condition_operator
        unmanagedObjectProxy.realmSet$condition_operator(realmSource.realmGet$condition_operator());
        // Deep copy of condition_value
        unmanagedObjectProxy.realmSet$condition_value(realmSource.realmGet$condition_value());
        // Deep copy of queryOperator
        unmanagedObjectProxy.realmSet$queryOperator(realmSource.realmGet$queryOperator());

        // Deep copy of rules
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than empty, so an unfollowed list
            // can be told apart from an empty one.
            unmanagedObjectProxy.realmSet$rules(null);
        } else {
            RealmList<ConditionRule> managedrulesList = realmSource.realmGet$rules();
            RealmList<ConditionRule> unmanagedrulesList = new RealmList<ConditionRule>();
            // The empty unmanaged list is attached before it is filled, so the copy holds the same
            // instance that receives the items.
            unmanagedObjectProxy.realmSet$rules(unmanagedrulesList);
            int nextDepth = currentDepth + 1;
            int size = managedrulesList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied one level deeper with the shared cache. This branch runs only
                // while currentDepth is below maxDepth, so nextDepth is at most maxDepth and each
                // call copies its item.
                ConditionRule item = in_garvitec_models_ConditionRuleRealmProxy.createDetachedCopy(managedrulesList.get(i), nextDepth, maxDepth, cache);
                unmanagedrulesList.add(item);
            }
        }

        // Deep copy of condition_visible
        unmanagedObjectProxy.realmSet$condition_visible(realmSource.realmGet$condition_visible());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every field of newObject in one builder pass. Unlike copy,
     * the rules list is first turned into managed objects and handed to the builder, which writes
     * it together with the scalar columns. Uncached nested items go through ConditionRule's
     * copyOrUpdate with update forced to true.
     */
    static Tile update(Realm realm, TileColumnInfo columnInfo, Tile realmObject, Tile newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        in_garvitec_models_TileRealmProxyInterface realmObjectTarget = (in_garvitec_models_TileRealmProxyInterface) realmObject;
        in_garvitec_models_TileRealmProxyInterface realmObjectSource = (in_garvitec_models_TileRealmProxyInterface) newObject;
        Table table = realm.getTable(Tile.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.setupIdColKey, realmObjectSource.realmGet$setupId());
        builder.addString(columnInfo.featureColKey, realmObjectSource.realmGet$feature());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addInteger(columnInfo.positionColKey, realmObjectSource.realmGet$position());
        builder.addInteger(columnInfo.valueColKey, realmObjectSource.realmGet$value());
        builder.addString(columnInfo.iconColKey, realmObjectSource.realmGet$icon());
        builder.addString(columnInfo.tile_colorColKey, realmObjectSource.realmGet$tile_color());
        builder.addInteger(columnInfo.tile_alphaColKey, realmObjectSource.realmGet$tile_alpha());
        builder.addInteger(columnInfo.badgeColKey, realmObjectSource.realmGet$badge());
        builder.addString(columnInfo.text_colorColKey, realmObjectSource.realmGet$text_color());
        builder.addString(columnInfo.imageColKey, realmObjectSource.realmGet$image());
        builder.addBoolean(columnInfo.uppercaseColKey, realmObjectSource.realmGet$uppercase());
        builder.addString(columnInfo.cropColKey, realmObjectSource.realmGet$crop());
        builder.addString(columnInfo.gravityColKey, realmObjectSource.realmGet$gravity());
        builder.addInteger(columnInfo.tileRowColKey, realmObjectSource.realmGet$tileRow());
        builder.addInteger(columnInfo.tileColumnColKey, realmObjectSource.realmGet$tileColumn());
        builder.addString(columnInfo.condition_typeColKey, realmObjectSource.realmGet$condition_type());
        builder.addString(columnInfo.condition_columnColKey, realmObjectSource.realmGet$condition_column());
        builder.addString(columnInfo.condition_operatorColKey, realmObjectSource.realmGet$condition_operator());
        builder.addString(columnInfo.condition_valueColKey, realmObjectSource.realmGet$condition_value());
        builder.addString(columnInfo.queryOperatorColKey, realmObjectSource.realmGet$queryOperator());
        // Resolved before the builder commits, so the whole list is ready when the row is updated.
        RealmList<ConditionRule> rulesList = realmObjectSource.realmGet$rules();
        if (rulesList != null) {
            RealmList<ConditionRule> rulesManagedCopy = new RealmList<ConditionRule>();
            for (int i = 0; i < rulesList.size(); i++) {
                ConditionRule rulesItem = rulesList.get(i);
                // Items already copied in this operation reuse their managed copy from the cache.
                ConditionRule cacherulesConditionRule = (ConditionRule) cache.get(rulesItem);
                if (cacherulesConditionRule != null) {
                    rulesManagedCopy.add(cacherulesConditionRule);
                } else {
                    rulesManagedCopy.add(in_garvitec_models_ConditionRuleRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ConditionRuleRealmProxy.ConditionRuleColumnInfo) realm.getSchema().getColumnInfo(ConditionRule.class), rulesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.rulesColKey, rulesManagedCopy);
        } else {
            // A null source list is written as an empty list, which clears the row's existing
            // links.
            builder.addObjectList(columnInfo.rulesColKey, new RealmList<ConditionRule>());
        }
        builder.addBoolean(columnInfo.condition_visibleColKey, realmObjectSource.realmGet$condition_visible());

        // Writes the collected values as an update to an existing object rather than creating a
        // new one. This is why copyOrUpdate only calls update after it has found a row for the id.
        builder.updateExistingTopLevelObject();
        // Returns the same proxy that was passed in; its row now holds the new values.
        return realmObject;
    }

    @Override
    public String toString() {
        // Invalid objects print a fixed marker instead of letting the getters fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like Tile =
        // proxy[{id:5},{setupId:2},...,{rules:RealmList<ConditionRule>[2]},...]. Nullable fields
        // print the word null.
        StringBuilder stringBuilder = new StringBuilder("Tile = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setupId:");
        stringBuilder.append(realmGet$setupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature:");
        stringBuilder.append(realmGet$feature() != null ? realmGet$feature() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tile_color:");
        stringBuilder.append(realmGet$tile_color() != null ? realmGet$tile_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tile_alpha:");
        stringBuilder.append(realmGet$tile_alpha());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{badge:");
        stringBuilder.append(realmGet$badge() != null ? realmGet$badge() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text_color:");
        stringBuilder.append(realmGet$text_color() != null ? realmGet$text_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uppercase:");
        stringBuilder.append(realmGet$uppercase());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crop:");
        stringBuilder.append(realmGet$crop() != null ? realmGet$crop() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gravity:");
        stringBuilder.append(realmGet$gravity() != null ? realmGet$gravity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tileRow:");
        stringBuilder.append(realmGet$tileRow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tileColumn:");
        stringBuilder.append(realmGet$tileColumn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{condition_type:");
        stringBuilder.append(realmGet$condition_type() != null ? realmGet$condition_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{condition_column:");
        stringBuilder.append(realmGet$condition_column() != null ? realmGet$condition_column() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{condition_operator:");
        stringBuilder.append(realmGet$condition_operator() != null ? realmGet$condition_operator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{condition_value:");
        stringBuilder.append(realmGet$condition_value() != null ? realmGet$condition_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{queryOperator:");
        stringBuilder.append(realmGet$queryOperator() != null ? realmGet$queryOperator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rules:");
        // Only the list size is printed, so linked ConditionRule objects are not expanded.
        stringBuilder.append("RealmList<ConditionRule>[").append(realmGet$rules().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{condition_visible:");
        stringBuilder.append(realmGet$condition_visible());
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
        // The hash comes from the Realm file path, the table name and the row key, not from field
        // values. It stays fixed while the row's values change and is consistent with equals for
        // proxies on the same row.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 accumulation. Example: a row key of 7 adds (int)(7 ^ 0) = 7 in the last
        // step after the path and table hashes.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row of the same table in the same file,
     * with the same frozen state and the same Realm version. Field values are never compared. An
     * unmanaged Tile never equals a proxy, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        in_garvitec_models_TileRealmProxy aTile = (in_garvitec_models_TileRealmProxy)o;

        // Here otherRealm holds this proxy's Realm and thisRealm holds the argument's. Every
        // comparison below is symmetric, so the swap does not change the result.
        final BaseRealm otherRealm = proxyState.getRealm$realm();
        final BaseRealm thisRealm = aTile.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from the same file at different versions compare unequal, even when they point
        // to the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTile.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last check: the rows must have the same object key, the same value hashCode uses.
        if (proxyState.getRow$realm().getObjectKey() != aTile.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
