/*
 * Maps the Exhibitor model onto a thirteen-column "Exhibitor" table in a Realm database, so that a
 * managed Exhibitor reads and writes its row instead of its own fields. Instance accessors go
 * through a ProxyState that holds the owning realm and the row. ExhibitorColumnInfo resolves each
 * column key once, so these accessors never look columns up by name. The static helpers declare
 * the expected schema, import from a JSON object or a JSON stream, copy unmanaged graphs in
 * (copyOrUpdate, which hands off to copy or update), bulk-write through native table calls
 * (insert, insertOrUpdate) and build detached copies. Several paths wrap a row in a new proxy the
 * same way: they fill BaseRealm.objectContext, construct the proxy, then clear the context.
 * Identity caches passed between the recursive helpers keep a shared linked object from being
 * written twice and let a cycle close on the row already made.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one stored Exhibitor row. It extends the model but overrides every
 * realmGet$/realmSet$ accessor, so the inherited model fields are bypassed and each read or write
 * goes to the row held in proxyState. An instance can only be built while BaseRealm.objectContext
 * is filled, because realm$injectObjectContext copies the realm, row and column keys out of that
 * context.
 */
public class in_garvitec_models_ExhibitorRealmProxy
        extends in.garvitec.models.Exhibitor
        implements RealmObjectProxy, in_garvitec_models_ExhibitorRealmProxyInterface {

    /**
     * Holds the column key of every Exhibitor property, resolved by name from the schema the realm
     * actually opened. Accessors therefore index columns by key and never by position or string.
     * super(13) sizes the base class for the thirteen properties declared in
     * createExpectedObjectSchemaInfo. Adding a property means changing that count, adding a field
     * and extending both the constructor and copy(ColumnInfo, ColumnInfo).
     */
    static final class ExhibitorColumnInfo extends ColumnInfo {
        long idColKey;
        long eventIdColKey;
        long nameColKey;
        long standColKey;
        long emailColKey;
        long phoneColKey;
        long descriptionColKey;
        long page_urlColKey;
        long sectorColKey;
        long countryColKey;
        long pdfColKey;
        long imageColKey;
        long mapColKey;

        /**
         * Each addColumnDetails call records the name-to-key mapping in the base class and also
         * returns the key, which is kept in the matching field. The Java name and the stored name
         * are passed as the same string because no property is renamed. A property missing from
         * the opened schema would leave its key unusable here, so the opened schema must contain
         * all thirteen names.
         */
        ExhibitorColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Exhibitor");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.eventIdColKey = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.standColKey = addColumnDetails("stand", "stand", objectSchemaInfo);
            this.emailColKey = addColumnDetails("email", "email", objectSchemaInfo);
            this.phoneColKey = addColumnDetails("phone", "phone", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.page_urlColKey = addColumnDetails("page_url", "page_url", objectSchemaInfo);
            this.sectorColKey = addColumnDetails("sector", "sector", objectSchemaInfo);
            this.countryColKey = addColumnDetails("country", "country", objectSchemaInfo);
            this.pdfColKey = addColumnDetails("pdf", "pdf", objectSchemaInfo);
            this.imageColKey = addColumnDetails("image", "image", objectSchemaInfo);
            this.mapColKey = addColumnDetails("map", "map", objectSchemaInfo);
        }

        /**
         * Serves copy(boolean). super records the mutability flag, and copy(src, this) then moves
         * all thirteen keys across, so the new instance indexes the same columns as src.
         */
        ExhibitorColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ExhibitorColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this type, so passing the ColumnInfo of another model class
         * throws ClassCastException. Every key field has to be listed here. A field left out would
         * keep its default of 0 in the copy and point accessors at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ExhibitorColumnInfo src = (ExhibitorColumnInfo) rawSrc;
            final ExhibitorColumnInfo dst = (ExhibitorColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.eventIdColKey = src.eventIdColKey;
            dst.nameColKey = src.nameColKey;
            dst.standColKey = src.standColKey;
            dst.emailColKey = src.emailColKey;
            dst.phoneColKey = src.phoneColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.page_urlColKey = src.page_urlColKey;
            dst.sectorColKey = src.sectorColKey;
            dst.countryColKey = src.countryColKey;
            dst.pdfColKey = src.pdfColKey;
            dst.imageColKey = src.imageColKey;
            dst.mapColKey = src.mapColKey;
        }
    }

    /**
     * Passed as the public-name argument for the class and for every property in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded. NO_ALIAS is a compile-time String constant, so it
     * already holds its value when this initializer calls createExpectedObjectSchemaInfo, even
     * though both are static fields.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences them
     * without a null check, so a proxy must never be used before that call.
     */
    private ExhibitorColumnInfo columnInfo;
    private ProxyState<in.garvitec.models.Exhibitor> proxyState;

    /**
     * The body depends on proxyState already being filled by realm$injectObjectContext before it
     * runs. The field has no initializer, so a value set during superclass construction is not
     * overwritten. After setConstructionFinished, the setters stop treating their writes as model
     * defaults and take their normal path.
     */
    in_garvitec_models_ExhibitorRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once if proxyState is already set, so a second call cannot swap in a different
     * row or realm. Otherwise it copies everything it needs out of BaseRealm.objectContext.
     * Callers such as newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject fill that
     * context just before constructing a proxy and clear it right after. The context must
     * therefore be filled when this runs, or the cast and the ProxyState setters receive whatever
     * it holds.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ExhibitorColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether values assigned while the model constructor runs are
        // written to the row. The excluded field names let the link setters skip a default for a
        // link that an import will set itself later.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Like every getter here, it calls checkIfValid on the owning realm before touching the row,
     * so reading through a closed realm fails at this point instead of reaching the native row.
     * Ids only reach this column from int values, through createRowWithPrimaryKey,
     * OsObjectBuilder.addInteger or JSON getInt, so the narrowing cast gives back the stored
     * number unchanged.
     */
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * While the proxy is under construction, the call is ignored, so a default id from the model
     * constructor never reaches the row. The key is fixed when the row is created: by
     * createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey. After construction, every
     * call throws RealmException once the realm is valid, even if the new value equals the current
     * one.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field 'id' is not used because 'id' is a primary key field
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the required integer column. It cannot hold null, so the stored long is narrowed to
     * int without a null check.
     */
    @Override
    public int realmGet$eventId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIdColKey);
    }

    /**
     * Shows the two-phase setter pattern that the string setters repeat. During construction the
     * value is written only if the context accepted defaults, and it goes through Table with the
     * final flag set to true, marking it as a default value. After construction it is an ordinary
     * row write, which needs the realm to be valid and, as with any Realm write, an open write
     * transaction.
     */
    @Override
    public void realmSet$eventId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.eventIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventIdColKey, value);
    }

    /**
     * A stored null comes back as null, since the name column is declared nullable in the schema.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Null is routed to setNull rather than passed to setString, in both phases. During
     * construction the same null-or-string choice is made against the Table with the default flag,
     * and it is skipped entirely when the context refused defaults.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.nameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.nameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    /**
     * Reads the nullable stand column. The getter returns whatever the row holds, including null.
     */
    @Override
    public String realmGet$stand() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.standColKey);
    }

    /**
     * Follows realmSet$name exactly, on the stand column. A null clears the column, and a
     * construction-time value is written only as a default when acceptDefaultValue is true.
     */
    @Override
    public void realmSet$stand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.standColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.standColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.standColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.standColKey, value);
        }
    }

    /**
     * Reads the nullable email column. The stored text comes back exactly as written, because none
     * of the writers here change the string.
     */
    @Override
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailColKey);
    }

    /**
     * Same two-phase write as name. When defaults are refused, a value set by the model
     * constructor is dropped, and the email column keeps what the row was created with.
     */
    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.emailColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.emailColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailColKey, value);
        }
    }

    /**
     * Reads the nullable phone column. The value is stored as a string, so formatting is kept
     * exactly as given.
     */
    @Override
    public String realmGet$phone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.phoneColKey);
    }

    /**
     * Same pattern as name for the phone column. The null branch exists because setString on the
     * row is never handed null here; clearing always goes through setNull.
     */
    @Override
    public void realmSet$phone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.phoneColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.phoneColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phoneColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.phoneColKey, value);
        }
    }

    /**
     * Reads the nullable description column through the current row.
     */
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Same pattern as name for description. Writes outside construction require the realm to be
     * valid, which checkIfValid enforces before the row is touched.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.descriptionColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.descriptionColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
        }
    }

    /**
     * Reads the nullable page_url column. The property name is used as given, both here and as the
     * stored column name.
     */
    @Override
    public String realmGet$page_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.page_urlColKey);
    }

    /**
     * Same pattern as name for page_url. During construction, a null default becomes a
     * Table.setNull with the default flag instead of a string write.
     */
    @Override
    public void realmSet$page_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.page_urlColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.page_urlColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.page_urlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.page_urlColKey, value);
        }
    }

    /**
     * Reads the nullable sector column through the row held in proxyState.
     */
    @Override
    public String realmGet$sector() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sectorColKey);
    }

    /**
     * Same two-phase pattern as name on the sector column. Only the column key differs from the
     * other string setters.
     */
    @Override
    public void realmSet$sector(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.sectorColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.sectorColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sectorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sectorColKey, value);
        }
    }

    /**
     * Reads the nullable country column; a null stored value is returned as null.
     */
    @Override
    public String realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countryColKey);
    }

    /**
     * Same pattern as name for the country column, writing through the Table during construction
     * and through the row afterwards.
     */
    @Override
    public void realmSet$country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.countryColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.countryColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.countryColKey, value);
        }
    }

    /**
     * Reads the nullable pdf column, which the schema declares as a string like the other text
     * fields.
     */
    @Override
    public String realmGet$pdf() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pdfColKey);
    }

    /**
     * Same pattern as name for the pdf column. As with the others, a write after construction goes
     * through checkIfValid first.
     */
    @Override
    public void realmSet$pdf(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.pdfColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.pdfColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pdfColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pdfColKey, value);
        }
    }

    /**
     * An empty link returns null. Otherwise the linked row key is turned into an ExhibitorImage
     * object by realm.get, with defaults refused and no excluded fields. Compare two results with
     * equals, which checks realm path, version, table and key, rather than with ==.
     */
    @Override
    public in.garvitec.models.ExhibitorImage realmGet$image() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.imageColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(in.garvitec.models.ExhibitorImage.class, proxyState.getRow$realm().getLink(columnInfo.imageColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction, the method respects acceptDefaultValue and also skips "image" when it
     * is among the excluded fields. createOrUpdateUsingJsonObject puts it there when the JSON
     * carries the key, so the model's default is not stored only to be overwritten. An unmanaged
     * value is copied in with copyToRealmOrUpdate first, because a link can only hold a row key.
     * After construction no such copy is made, and checkValidObject is relied on to reject a value
     * that this realm does not manage.
     */
    @Override
    public void realmSet$image(in.garvitec.models.ExhibitorImage value) {
        // The cast assumes the owning realm is a typed Realm, since copyToRealmOrUpdate below is
        // called on that type.
        final Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("image")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.imageColKey);
            } else {
                proxyState.checkValidObject(value);
                // The link stores only the target row's object key, read from the target proxy's
                // own ProxyState. The final true marks it as a default written during
                // construction.
                row$realm.getTable().setLink(columnInfo.imageColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.imageColKey);
        } else {
            proxyState.checkValidObject(value);
            // After construction the link is set on the row directly, with the target's object
            // key. No copy step happens on this path, so the value must already be a managed
            // object.
            proxyState.getRow$realm().setLink(columnInfo.imageColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lookup as realmGet$image, but the linked row is turned into an EventImage object. A
     * null link yields null without touching the other table.
     */
    @Override
    public in.garvitec.models.EventImage realmGet$map() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mapColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(in.garvitec.models.EventImage.class, proxyState.getRow$realm().getLink(columnInfo.mapColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$image for the map link: the same exclusion check under the name "map", the
     * same copy-in of an unmanaged EventImage during construction, and no copy once construction
     * is finished.
     */
    @Override
    public void realmSet$map(in.garvitec.models.EventImage value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("map")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.mapColKey);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.mapColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mapColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.mapColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * The builder is told the class name, that the class is not embedded, and that it has thirteen
     * persisted properties and no computed ones. Only id is marked as primary key. id and eventId
     * are required, so they cannot hold null. The eight string properties are nullable. The two
     * link properties name their target tables, ExhibitorImage and EventImage.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // property flags: primary key, indexed, required
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Exhibitor", false, 13, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "eventId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "stand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "phone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "page_url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "sector", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "country", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "pdf", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "image", RealmFieldType.OBJECT, "ExhibitorImage");
        builder.addPersistedLinkProperty(NO_ALIAS, "map", RealmFieldType.OBJECT, "EventImage");
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, so every caller gets the same schema
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Keys are read from the schema passed in, which is the one the realm opened. That is why the
     * accessors hold keys rather than fixed column positions.
     */
    public static ExhibitorColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExhibitorColumnInfo(schemaInfo);
    }

    /**
     * Has to match the class name given to the schema builder, getObjectSchemaInfo("Exhibitor")
     * and ClassNameHelper.INTERNAL_CLASS_NAME. All four must agree for the table to be found.
     */
    public static String getSimpleClassName() {
        return "Exhibitor";
    }

    /**
     * With update true, the method first looks for an existing row with the JSON id and, if one is
     * found, wraps it with defaults refused. Otherwise it creates a new row with that id, defaults
     * accepted and the present link keys excluded. It then copies only the keys the JSON contains,
     * so absent keys keep the row's value or the model default. Example: row 5 exists and the JSON
     * is {"id":5,"name":null} with update true; name is cleared and every other column is kept.
     * With no row 5, a new row 5 gets name null and model defaults for the rest.
     */
    public static in.garvitec.models.Exhibitor createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the two link names, image and map, which are the only entries ever added.
        final List<String> excludeFields = new ArrayList<String>(2);
        in.garvitec.models.Exhibitor obj = null;
        if (update) {
            Table table = realm.getTable(in.garvitec.models.Exhibitor.class);
            long pkColumnKey = ((ExhibitorColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.Exhibitor.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for an explicit JSON null. In
            // either case the lookup is skipped, and control falls through to the create branch
            // below, which throws when the key is absent.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is cleared in finally, so a failed construction cannot leave a stale
                // row behind for the next proxy built from it.
                try {
                    // Passing false for acceptDefaultValue means values the model constructor
                    // assigns are not written over the matched row's stored data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(in.garvitec.models.Exhibitor.class), false, Collections.<String> emptyList());
                    obj = new io.realm.in_garvitec_models_ExhibitorRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the id. In both cases a new row is
        // created, and a duplicate id is left to createObjectInternal.
        if (obj == null) {
            // The link keys present in the JSON are excluded, so construction skips those defaults
            // and the nested objects below set them instead.
            if (json.has("image")) {
                excludeFields.add("image");
            }
            if (json.has("map")) {
                excludeFields.add("map");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit JSON null id is passed on as a null key value, while a missing
                    // id key is rejected below.
                    obj = (io.realm.in_garvitec_models_ExhibitorRealmProxy) realm.createObjectInternal(in.garvitec.models.Exhibitor.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.in_garvitec_models_ExhibitorRealmProxy) realm.createObjectInternal(in.garvitec.models.Exhibitor.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // This cast works for both outcomes above, the wrapped existing row and the newly created
        // proxy, since both are proxies of this class.
        final in_garvitec_models_ExhibitorRealmProxyInterface objProxy = (in_garvitec_models_ExhibitorRealmProxyInterface) obj;
        // eventId is required, so an explicit null throws. The throw comes after the row was
        // created or matched and after no earlier field was set. Undoing that row is left to the
        // caller's transaction.
        if (json.has("eventId")) {
            if (json.isNull("eventId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            } else {
                objProxy.realmSet$eventId(json.getInt("eventId"));
            }
        }
        // Each string key follows the same three-way rule: an absent key leaves the column alone,
        // a JSON null clears it, and any other value is read with getString.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("stand")) {
            if (json.isNull("stand")) {
                objProxy.realmSet$stand(null);
            } else {
                objProxy.realmSet$stand(json.getString("stand"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email(json.getString("email"));
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                objProxy.realmSet$phone(null);
            } else {
                objProxy.realmSet$phone(json.getString("phone"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description(json.getString("description"));
            }
        }
        if (json.has("page_url")) {
            if (json.isNull("page_url")) {
                objProxy.realmSet$page_url(null);
            } else {
                objProxy.realmSet$page_url(json.getString("page_url"));
            }
        }
        if (json.has("sector")) {
            if (json.isNull("sector")) {
                objProxy.realmSet$sector(null);
            } else {
                objProxy.realmSet$sector(json.getString("sector"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                objProxy.realmSet$country(null);
            } else {
                objProxy.realmSet$country(json.getString("country"));
            }
        }
        if (json.has("pdf")) {
            if (json.isNull("pdf")) {
                objProxy.realmSet$pdf(null);
            } else {
                objProxy.realmSet$pdf(json.getString("pdf"));
            }
        }
        // The nested object is imported with the same update flag and then linked. The proxy is
        // fully built by now, so realmSet$image takes its managed path and expects a managed
        // object.
        if (json.has("image")) {
            if (json.isNull("image")) {
                objProxy.realmSet$image(null);
            } else {
                in.garvitec.models.ExhibitorImage imageObj = io.realm.in_garvitec_models_ExhibitorImageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("image"), update);
                objProxy.realmSet$image(imageObj);
            }
        }
        // Same as image for the map link: null clears the link, and an object is imported through
        // the EventImage proxy before it is linked.
        if (json.has("map")) {
            if (json.isNull("map")) {
                objProxy.realmSet$map(null);
            } else {
                in.garvitec.models.EventImage mapObj = io.realm.in_garvitec_models_EventImageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("map"), update);
                objProxy.realmSet$map(mapObj);
            }
        }
        return obj;
    }

    /**
     * Reads the stream into an unmanaged Exhibitor and only then calls copyToRealmOrUpdate. The
     * result is an upsert by id even though no update flag is passed. Unknown keys are skipped.
     * Example: {"id":3,"extra":[1],"name":"A"} skips extra and stores or overwrites row 3 with
     * name "A". Because fields are assigned in stream order, the key order in the JSON does not
     * matter.
     */
    public static in.garvitec.models.Exhibitor createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, so the realmSet$ calls below run the model's own field setters,
        // not this proxy's row writes. The id setter is therefore allowed here.
        final in.garvitec.models.Exhibitor obj = new in.garvitec.models.Exhibitor();
        final in_garvitec_models_ExhibitorRealmProxyInterface objProxy = (in_garvitec_models_ExhibitorRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader stays positioned
                    // after this value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id(reader.nextInt());
                    // Records that an id was seen. Unlike the JSON-object path, a stream with no
                    // id is rejected only after the whole object has been read.
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("eventId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
                } else {
                    objProxy.realmSet$eventId(reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name(reader.nextString());
                }
            } else if (name.equals("stand")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stand(null);
                } else {
                    objProxy.realmSet$stand(reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                } else {
                    objProxy.realmSet$email(reader.nextString());
                }
            } else if (name.equals("phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$phone(null);
                } else {
                    objProxy.realmSet$phone(reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                } else {
                    objProxy.realmSet$description(reader.nextString());
                }
            } else if (name.equals("page_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$page_url(null);
                } else {
                    objProxy.realmSet$page_url(reader.nextString());
                }
            } else if (name.equals("sector")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sector(null);
                } else {
                    objProxy.realmSet$sector(reader.nextString());
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$country(null);
                } else {
                    objProxy.realmSet$country(reader.nextString());
                }
            } else if (name.equals("pdf")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pdf(null);
                } else {
                    objProxy.realmSet$pdf(reader.nextString());
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$image(null);
                } else {
                    // The nested object is read from the same reader, which must sit at the start
                    // of that object. It is then assigned to the unmanaged model's image field.
                    in.garvitec.models.ExhibitorImage imageObj = io.realm.in_garvitec_models_ExhibitorImageRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$image(imageObj);
                }
            } else if (name.equals("map")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$map(null);
                } else {
                    in.garvitec.models.EventImage mapObj = io.realm.in_garvitec_models_EventImageRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$map(mapObj);
                }
            } else {
                // Skips the whole value of an unknown key, including nested objects or arrays, so
                // the loop resumes at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader has already consumed the entire object when this
        // throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Inserts a new row or overwrites the row that has this id with every field of the parsed
        // object, including fields the stream left at model defaults.
        return realm.copyToRealmOrUpdate(obj);
    }

    static io.realm.in_garvitec_models_ExhibitorRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wraps the given row in a new proxy through the shared object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are refused, so the model constructor cannot write over the row being wrapped.
        // The context is cleared right after construction, ready for the next proxy.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(in.garvitec.models.Exhibitor.class), false, Collections.<String>emptyList());
        io.realm.in_garvitec_models_ExhibitorRealmProxy proxyObject = new io.realm.in_garvitec_models_ExhibitorRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * A managed, unfrozen object from another thread is rejected, and one already in this realm is
     * returned unchanged. Frozen objects and objects from a realm at another path fall through and
     * are copied. Next, the cache returns a proxy already made in this pass. With update true, the
     * row with the same id is wrapped, cached and overwritten by update; otherwise copy makes a
     * new row. Example: an unmanaged object with id 7, update true and row 7 stored; update writes
     * every field of the object over row 7.
     */
    public static in.garvitec.models.Exhibitor copyOrUpdate(Realm realm, ExhibitorColumnInfo columnInfo, in.garvitec.models.Exhibitor object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so an object reached twice in one graph maps to
        // one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (in.garvitec.models.Exhibitor) cachedRealmObject;
        }

        in.garvitec.models.Exhibitor realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(in.garvitec.models.Exhibitor.class);
            long pkColumnKey = columnInfo.idColKey;
            in_garvitec_models_ExhibitorRealmProxyInterface unmanagedObject = (in_garvitec_models_ExhibitorRealmProxyInterface) object;
            // Reads the id through the interface, which works whether the source is an unmanaged
            // model or a proxy from another realm.
            long rowIndex = table.findFirstLong(pkColumnKey, unmanagedObject.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // No row with this id exists, so the call falls back to copy, which creates the
                // row even though update was requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.in_garvitec_models_ExhibitorRealmProxy();
                    // Cached before update runs, so a link cycle that comes back to this source
                    // resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update is reached only when a matching row was found. It passes update = true down to
        // linked objects, while copy passes the caller's flag on.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * A cache hit returns the proxy made earlier for the same source. Otherwise the scalar values
     * are collected into one builder call, the row is created, and links are set only after the
     * new proxy is cached, so a cycle back to newObject ends at the cache. Each link is cleared
     * when null, reuses a cached target, or recurses through the target's copyOrUpdate with the
     * same update and flags.
     */
    public static in.garvitec.models.Exhibitor copy(Realm realm, ExhibitorColumnInfo columnInfo, in.garvitec.models.Exhibitor newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (in.garvitec.models.Exhibitor) cachedRealmObject;
        }

        in_garvitec_models_ExhibitorRealmProxyInterface realmObjectSource = (in_garvitec_models_ExhibitorRealmProxyInterface) newObject;

        Table table = realm.getTable(in.garvitec.models.Exhibitor.class);
        // flags are passed unchanged to the builder and to every nested copyOrUpdate, so one
        // import uses one set of ImportFlag options throughout.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.eventIdColKey, realmObjectSource.realmGet$eventId());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.standColKey, realmObjectSource.realmGet$stand());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.phoneColKey, realmObjectSource.realmGet$phone());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.page_urlColKey, realmObjectSource.realmGet$page_url());
        builder.addString(columnInfo.sectorColKey, realmObjectSource.realmGet$sector());
        builder.addString(columnInfo.countryColKey, realmObjectSource.realmGet$country());
        builder.addString(columnInfo.pdfColKey, realmObjectSource.realmGet$pdf());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the new row through the shared context, which leaves this proxy's construction
        // finished. The link setters below therefore take their managed path.
        io.realm.in_garvitec_models_ExhibitorRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        in.garvitec.models.ExhibitorImage imageObj = realmObjectSource.realmGet$image();
        if (imageObj == null) {
            // A null source link becomes nullifyLink on the new row.
            realmObjectCopy.realmSet$image(null);
        } else {
            // A target already copied in this pass is reused, so two Exhibitors that share one
            // image end up linked to one row.
            in.garvitec.models.ExhibitorImage cacheimage = (in.garvitec.models.ExhibitorImage) cache.get(imageObj);
            if (cacheimage != null) {
                realmObjectCopy.realmSet$image(cacheimage);
            } else {
                // The target's own copyOrUpdate decides whether it returns an object already in
                // this realm, updates a matching row, or makes a new copy. Its managed result is
                // what gets linked here.
                realmObjectCopy.realmSet$image(io.realm.in_garvitec_models_ExhibitorImageRealmProxy.copyOrUpdate(realm, (io.realm.in_garvitec_models_ExhibitorImageRealmProxy.ExhibitorImageColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.ExhibitorImage.class), imageObj, update, cache, flags));
            }
        }

        // Same three cases as image for the map link, resolved through the EventImage proxy and
        // its column info.
        in.garvitec.models.EventImage mapObj = realmObjectSource.realmGet$map();
        if (mapObj == null) {
            realmObjectCopy.realmSet$map(null);
        } else {
            in.garvitec.models.EventImage cachemap = (in.garvitec.models.EventImage) cache.get(mapObj);
            if (cachemap != null) {
                realmObjectCopy.realmSet$map(cachemap);
            } else {
                realmObjectCopy.realmSet$map(io.realm.in_garvitec_models_EventImageRealmProxy.copyOrUpdate(realm, (io.realm.in_garvitec_models_EventImageRealmProxy.EventImageColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.EventImage.class), mapObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * An object already managed by this realm returns its existing key and writes nothing.
     * Otherwise a new row is created with the id, and an existing id ends in
     * throwDuplicatePrimaryKeyException. eventId is always written. Strings and links are written
     * only when non-null, and linked objects are inserted recursively through the shared cache.
     * The returned value is the new row's object key, held in the variable named rowIndex.
     */
    public static long insert(Realm realm, in.garvitec.models.Exhibitor object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(in.garvitec.models.Exhibitor.class);
        // The raw table pointer lets the field writes below call the static native setters
        // directly, without going through a Row object.
        long tableNativePtr = table.getNativePtr();
        ExhibitorColumnInfo columnInfo = (ExhibitorColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.Exhibitor.class);
        long pkColumnKey = columnInfo.idColKey;
        in_garvitec_models_ExhibitorRealmProxyInterface object_in_garvitec_models_ExhibitorRealmProxyInterface = (in_garvitec_models_ExhibitorRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        // The boxed id is also the value reported by the duplicate-key exception.
        Object primaryKeyValue = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its primary key already set and returns that row's object key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the links are followed, so a linked object that points back to this one
        // finds this key instead of inserting a second row.
        cache.put(object, rowIndex);
        // The final false on each native setter marks an ordinary write, not a default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.eventIdColKey, rowIndex, object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$eventId(), false);
        String realmGet$name = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$name();
        // A null string is not written at all, so the column keeps whatever value the new row was
        // created with.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$stand = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$stand();
        if (realmGet$stand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.standColKey, rowIndex, realmGet$stand, false);
        }
        String realmGet$email = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        }
        String realmGet$phone = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneColKey, rowIndex, realmGet$phone, false);
        }
        String realmGet$description = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$page_url = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$page_url();
        if (realmGet$page_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.page_urlColKey, rowIndex, realmGet$page_url, false);
        }
        String realmGet$sector = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$sector();
        if (realmGet$sector != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectorColKey, rowIndex, realmGet$sector, false);
        }
        String realmGet$country = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, rowIndex, realmGet$country, false);
        }
        String realmGet$pdf = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$pdf();
        if (realmGet$pdf != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfColKey, rowIndex, realmGet$pdf, false);
        }

        in.garvitec.models.ExhibitorImage imageObj = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$image();
        if (imageObj != null) {
            // A linked object already inserted in this call is found in the cache. Each target row
            // is written once even if several Exhibitors link to it.
            Long cacheimage = cache.get(imageObj);
            if (cacheimage == null) {
                cacheimage = io.realm.in_garvitec_models_ExhibitorImageRealmProxy.insert(realm, imageObj, cache);
            }
            // Only the target's object key is stored in the link column.
            Table.nativeSetLink(tableNativePtr, columnInfo.imageColKey, rowIndex, cacheimage, false);
        }

        in.garvitec.models.EventImage mapObj = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$map();
        if (mapObj != null) {
            Long cachemap = cache.get(mapObj);
            if (cachemap == null) {
                cachemap = io.realm.in_garvitec_models_EventImageRealmProxy.insert(realm, mapObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mapColKey, rowIndex, cachemap, false);
        }
        return rowIndex;
    }

    /**
     * The table, pointer and column info are looked up once for the whole batch. Objects already
     * in the cache are skipped, whether they were handled earlier in this batch or were reached as
     * a link. Objects managed by this realm are recorded with their existing key. Every other
     * object goes through the same steps as the single insert. A duplicate id throws partway
     * through, and rows written before it remain in the transaction.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(in.garvitec.models.Exhibitor.class);
        long tableNativePtr = table.getNativePtr();
        ExhibitorColumnInfo columnInfo = (ExhibitorColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.Exhibitor.class);
        long pkColumnKey = columnInfo.idColKey;
        in.garvitec.models.Exhibitor object = null;
        while (objects.hasNext()) {
            object = (in.garvitec.models.Exhibitor) objects.next();
            // containsKey is used because the cache stores Long object keys, and a present key
            // means the object is already handled.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    // Recorded with its existing key, so later links to it in this batch resolve
                    // without a write.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIdColKey, rowIndex, ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$eventId(), false);
            String realmGet$name = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$stand = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$stand();
            if (realmGet$stand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.standColKey, rowIndex, realmGet$stand, false);
            }
            String realmGet$email = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
            }
            String realmGet$phone = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$phone();
            if (realmGet$phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneColKey, rowIndex, realmGet$phone, false);
            }
            String realmGet$description = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            }
            String realmGet$page_url = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$page_url();
            if (realmGet$page_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.page_urlColKey, rowIndex, realmGet$page_url, false);
            }
            String realmGet$sector = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$sector();
            if (realmGet$sector != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sectorColKey, rowIndex, realmGet$sector, false);
            }
            String realmGet$country = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$country();
            if (realmGet$country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, rowIndex, realmGet$country, false);
            }
            String realmGet$pdf = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$pdf();
            if (realmGet$pdf != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfColKey, rowIndex, realmGet$pdf, false);
            }

            // The linked targets are inserted through the same cache as the batch. A target shared
            // by several objects in the iterator is written once.
            in.garvitec.models.ExhibitorImage imageObj = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$image();
            if (imageObj != null) {
                Long cacheimage = cache.get(imageObj);
                if (cacheimage == null) {
                    cacheimage = io.realm.in_garvitec_models_ExhibitorImageRealmProxy.insert(realm, imageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.imageColKey, rowIndex, cacheimage, false);
            }

            in.garvitec.models.EventImage mapObj = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$map();
            if (mapObj != null) {
                Long cachemap = cache.get(mapObj);
                if (cachemap == null) {
                    cachemap = io.realm.in_garvitec_models_EventImageRealmProxy.insert(realm, mapObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mapColKey, rowIndex, cachemap, false);
            }
        }
    }

    /**
     * Unlike insert, a row with the same id is reused instead of raising an error. Every column is
     * then written, so null strings become setNull and null links become nullifyLink, and the row
     * ends up matching the object exactly. Example: row 4 holds email "x", and an object with id 4
     * and a null email clears that email. Linked objects are upserted recursively with
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, in.garvitec.models.Exhibitor object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(in.garvitec.models.Exhibitor.class);
        long tableNativePtr = table.getNativePtr();
        ExhibitorColumnInfo columnInfo = (ExhibitorColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.Exhibitor.class);
        long pkColumnKey = columnInfo.idColKey;
        in_garvitec_models_ExhibitorRealmProxyInterface object_in_garvitec_models_ExhibitorRealmProxyInterface = (in_garvitec_models_ExhibitorRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$id());
        }
        // An id with no row creates one. Otherwise the found key is kept and all fields below
        // overwrite that row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventIdColKey, rowIndex, object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$eventId(), false);
        String realmGet$name = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // Clears a stored value when the object's field is null, which insert never does.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$stand = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$stand();
        if (realmGet$stand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.standColKey, rowIndex, realmGet$stand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.standColKey, rowIndex, false);
        }
        String realmGet$email = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
        }
        String realmGet$phone = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneColKey, rowIndex, realmGet$phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneColKey, rowIndex, false);
        }
        String realmGet$description = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$page_url = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$page_url();
        if (realmGet$page_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.page_urlColKey, rowIndex, realmGet$page_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.page_urlColKey, rowIndex, false);
        }
        String realmGet$sector = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$sector();
        if (realmGet$sector != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectorColKey, rowIndex, realmGet$sector, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sectorColKey, rowIndex, false);
        }
        String realmGet$country = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, rowIndex, realmGet$country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryColKey, rowIndex, false);
        }
        String realmGet$pdf = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$pdf();
        if (realmGet$pdf != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfColKey, rowIndex, realmGet$pdf, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfColKey, rowIndex, false);
        }

        in.garvitec.models.ExhibitorImage imageObj = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$image();
        if (imageObj != null) {
            Long cacheimage = cache.get(imageObj);
            if (cacheimage == null) {
                // Linked objects are upserted too, so a nested object with an existing id
                // overwrites that row rather than failing.
                cacheimage = io.realm.in_garvitec_models_ExhibitorImageRealmProxy.insertOrUpdate(realm, imageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageColKey, rowIndex, cacheimage, false);
        } else {
            // A null link on the object removes any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.imageColKey, rowIndex);
        }

        in.garvitec.models.EventImage mapObj = object_in_garvitec_models_ExhibitorRealmProxyInterface.realmGet$map();
        if (mapObj != null) {
            Long cachemap = cache.get(mapObj);
            if (cachemap == null) {
                cachemap = io.realm.in_garvitec_models_EventImageRealmProxy.insertOrUpdate(realm, mapObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mapColKey, rowIndex, cachemap, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mapColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate. Objects already cached or already managed by this realm
     * are skipped. For the rest, the matched or created row has every column overwritten, and null
     * clears strings and links.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(in.garvitec.models.Exhibitor.class);
        long tableNativePtr = table.getNativePtr();
        ExhibitorColumnInfo columnInfo = (ExhibitorColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.Exhibitor.class);
        long pkColumnKey = columnInfo.idColKey;
        in.garvitec.models.Exhibitor object = null;
        while (objects.hasNext()) {
            object = (in.garvitec.models.Exhibitor) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // The lookup result decides whether this object's row is created or overwritten.
            // Either way, all later writes go to the key held in rowIndex.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIdColKey, rowIndex, ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$eventId(), false);
            String realmGet$name = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$stand = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$stand();
            if (realmGet$stand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.standColKey, rowIndex, realmGet$stand, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.standColKey, rowIndex, false);
            }
            String realmGet$email = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
            }
            String realmGet$phone = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$phone();
            if (realmGet$phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneColKey, rowIndex, realmGet$phone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phoneColKey, rowIndex, false);
            }
            String realmGet$description = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
            }
            String realmGet$page_url = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$page_url();
            if (realmGet$page_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.page_urlColKey, rowIndex, realmGet$page_url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.page_urlColKey, rowIndex, false);
            }
            String realmGet$sector = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$sector();
            if (realmGet$sector != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sectorColKey, rowIndex, realmGet$sector, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sectorColKey, rowIndex, false);
            }
            String realmGet$country = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$country();
            if (realmGet$country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, rowIndex, realmGet$country, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.countryColKey, rowIndex, false);
            }
            String realmGet$pdf = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$pdf();
            if (realmGet$pdf != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfColKey, rowIndex, realmGet$pdf, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pdfColKey, rowIndex, false);
            }

            // Linked objects go through insertOrUpdate with the batch cache, so a target repeated
            // across the iterator is upserted once.
            in.garvitec.models.ExhibitorImage imageObj = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$image();
            if (imageObj != null) {
                Long cacheimage = cache.get(imageObj);
                if (cacheimage == null) {
                    cacheimage = io.realm.in_garvitec_models_ExhibitorImageRealmProxy.insertOrUpdate(realm, imageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.imageColKey, rowIndex, cacheimage, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.imageColKey, rowIndex);
            }

            in.garvitec.models.EventImage mapObj = ((in_garvitec_models_ExhibitorRealmProxyInterface) object).realmGet$map();
            if (mapObj != null) {
                Long cachemap = cache.get(mapObj);
                if (cachemap == null) {
                    cachemap = io.realm.in_garvitec_models_EventImageRealmProxy.insertOrUpdate(realm, mapObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mapColKey, rowIndex, cachemap, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mapColKey, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links down to maxDepth. A link whose target lies past
     * that depth comes out as null. Example: with maxDepth 1, the Exhibitor at depth 0 and its
     * image at depth 1 are copied, and the image's own links at depth 2 become null. The cache
     * stores the shallowest depth at which each source was copied. If an object is reached first
     * deep and later shallower, its copy is refilled and can gain deeper links.
     */
    public static in.garvitec.models.Exhibitor createDetachedCopy(in.garvitec.models.Exhibitor realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth past the limit yields null, and the caller stores that null in
        // the link field.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        in.garvitec.models.Exhibitor unmanagedObject;
        // Registered in the cache before its fields are filled, so a cycle that returns to this
        // object reuses the copy under construction.
        if (cachedObject == null) {
            unmanagedObject = new in.garvitec.models.Exhibitor();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            // Object is already in the cache, and we don't need to update it. We can just return the cached object.
            return (in.garvitec.models.Exhibitor) cachedObject.object;
        } else {
            // Reached when this object is now found at a shallower depth than before. Its existing
            // copy is refilled so that its links can reach further.
            unmanagedObject = (in.garvitec.models.Exhibitor) cachedObject.object;
            cachedObject.minDepth = currentDepth;  // Update cache with latest
        }
        in_garvitec_models_ExhibitorRealmProxyInterface unmanagedCopy = (in_garvitec_models_ExhibitorRealmProxyInterface) unmanagedObject;
        in_garvitec_models_ExhibitorRealmProxyInterface realmSource = (in_garvitec_models_ExhibitorRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // unmanagedCopy is a plain model, so these calls set its fields directly. Setting id works
        // here even though the proxy setter refuses it.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$eventId(realmSource.realmGet$eventId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$stand(realmSource.realmGet$stand());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$phone(realmSource.realmGet$phone());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$page_url(realmSource.realmGet$page_url());
        unmanagedCopy.realmSet$sector(realmSource.realmGet$sector());
        unmanagedCopy.realmSet$country(realmSource.realmGet$country());
        unmanagedCopy.realmSet$pdf(realmSource.realmGet$pdf());

        // Deep copy of image
        unmanagedCopy.realmSet$image(io.realm.in_garvitec_models_ExhibitorImageRealmProxy.createDetachedCopy(realmSource.realmGet$image(), currentDepth + 1, maxDepth, cache));
        // Deep copy of map
        unmanagedCopy.realmSet$map(io.realm.in_garvitec_models_EventImageRealmProxy.createDetachedCopy(realmSource.realmGet$map(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Gathers every column value of newObject, including id and both links, and writes them over
     * the existing row with updateExistingTopLevelObject, which locates the row by primary key.
     * The method returns the same managed proxy it was given. Nested objects are resolved through
     * the cache or through copyOrUpdate with update set to true, so a linked object with an
     * existing id is overwritten as well.
     */
    static in.garvitec.models.Exhibitor update(Realm realm, ExhibitorColumnInfo columnInfo, in.garvitec.models.Exhibitor realmObject, in.garvitec.models.Exhibitor newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        in_garvitec_models_ExhibitorRealmProxyInterface realmObjectTarget = (in_garvitec_models_ExhibitorRealmProxyInterface) realmObject;
        in_garvitec_models_ExhibitorRealmProxyInterface realmObjectSource = (in_garvitec_models_ExhibitorRealmProxyInterface) newObject;
        Table table = realm.getTable(in.garvitec.models.Exhibitor.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The id is included because updateExistingTopLevelObject needs the primary key to find
        // the row. For the matched row it equals the stored id, so the key is not changed.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.eventIdColKey, realmObjectSource.realmGet$eventId());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.standColKey, realmObjectSource.realmGet$stand());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.phoneColKey, realmObjectSource.realmGet$phone());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.page_urlColKey, realmObjectSource.realmGet$page_url());
        builder.addString(columnInfo.sectorColKey, realmObjectSource.realmGet$sector());
        builder.addString(columnInfo.countryColKey, realmObjectSource.realmGet$country());
        builder.addString(columnInfo.pdfColKey, realmObjectSource.realmGet$pdf());

        in.garvitec.models.ExhibitorImage imageObj = realmObjectSource.realmGet$image();
        if (imageObj == null) {
            // A null link on the source is written as null, so the update clears a link that the
            // stored row had.
            builder.addNull(columnInfo.imageColKey);
        } else {
            in.garvitec.models.ExhibitorImage cacheimage = (in.garvitec.models.ExhibitorImage) cache.get(imageObj);
            if (cacheimage != null) {
                // A target already resolved in this pass is linked as is, which also closes a
                // cycle back to an object being updated.
                builder.addObject(columnInfo.imageColKey, cacheimage);
            } else {
                builder.addObject(columnInfo.imageColKey, io.realm.in_garvitec_models_ExhibitorImageRealmProxy.copyOrUpdate(realm, (io.realm.in_garvitec_models_ExhibitorImageRealmProxy.ExhibitorImageColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.ExhibitorImage.class), imageObj, true, cache, flags));
            }
        }

        in.garvitec.models.EventImage mapObj = realmObjectSource.realmGet$map();
        if (mapObj == null) {
            builder.addNull(columnInfo.mapColKey);
        } else {
            in.garvitec.models.EventImage cachemap = (in.garvitec.models.EventImage) cache.get(mapObj);
            if (cachemap != null) {
                builder.addObject(columnInfo.mapColKey, cachemap);
            } else {
                builder.addObject(columnInfo.mapColKey, io.realm.in_garvitec_models_EventImageRealmProxy.copyOrUpdate(realm, (io.realm.in_garvitec_models_EventImageRealmProxy.EventImageColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.EventImage.class), mapObj, true, cache, flags));
            }
        }

        // All values collected above are written in this one call, so no field changes on the
        // stored row before it.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted row or a closed realm instead of reading a column
     * that no longer exists. Links are printed as their class name only, not their contents.
     * Example: a row with id 1, eventId 2 and no name or links prints Exhibitor =
     * proxy[{id:1},{eventId:2},{name:null},...,{image:null},{map:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Exhibitor = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventId:");
        stringBuilder.append(realmGet$eventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stand:");
        stringBuilder.append(realmGet$stand() != null ? realmGet$stand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{page_url:");
        stringBuilder.append(realmGet$page_url() != null ? realmGet$page_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sector:");
        stringBuilder.append(realmGet$sector() != null ? realmGet$sector() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdf:");
        stringBuilder.append(realmGet$pdf() != null ? realmGet$pdf() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        // Only whether the link is set is shown. This avoids walking into the linked object and
        // its own links.
        stringBuilder.append(realmGet$image() != null ? "ExhibitorImage" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{map:");
        stringBuilder.append(realmGet$map() != null ? "EventImage" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the framework and the other helpers here access to the realm and row behind this
     * proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Mixes realm path, table name and object key with the usual 17 and 31 multipliers. The 64-bit
     * key is folded by XOR of its two halves. Example: key 0x100000002 folds to (int) (0x100000002
     * ^ 0x1), which is 3. The realm version is left out of the hash, while equals also compares
     * it. Two proxies that are equal therefore always share a hash code.
     */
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

    /**
     * Two proxies are equal only when they share the exact class, realm path, frozen state, realm
     * version, table name and object key. A frozen snapshot and a live proxy of the same row are
     * therefore unequal, and so are two frozen snapshots taken at different versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.in_garvitec_models_ExhibitorRealmProxy aExhibitor = (io.realm.in_garvitec_models_ExhibitorRealmProxy)o;

        BaseRealm otherRealm = aExhibitor.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Compares paths with a null-safe test, so two null paths count as equal and a single null
        // path does not.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing the version IDs keeps views of the same row at different versions apart.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aExhibitor.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // With realm and table already matched, the row identity is just the object key.
        return proxyState.getRow$realm().getObjectKey() == aExhibitor.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Gives the internal table name as a constant. It has to match getSimpleClassName and the name
     * given to the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Exhibitor";
    }
}
