/*
 * Backs the Participant model with a row in a Realm table: each realmGet$/realmSet$ accessor reads
 * or writes one column of the row held in proxyState, using column keys resolved once into
 * ParticipantColumnInfo. The static methods move data into the store along several paths: JSON
 * objects and JSON streams, copyOrUpdate/copy/update for object graphs through OsObjectBuilder,
 * and insert/insertOrUpdate for bulk writes through native table calls. createDetachedCopy makes
 * the reverse trip back to plain objects. The three list columns link to RealmInteger,
 * ParticipantField and MultiEvent rows; each element is handed to that type's own proxy, with one
 * identity cache map shared across the whole call tree so an object reached twice maps to one row.
 * A proxy instance works only after its realm, row and column info are pulled from the per-thread
 * BaseRealm.objectContext, which callers set just before construction and clear right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import in.garvitec.models.MultiEvent;
import in.garvitec.models.Participant;
import in.garvitec.models.ParticipantField;
import in.garvitec.models.RealmInteger;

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
 * Subclass of Participant whose field accessors are replaced by reads and writes on a bound row;
 * the plain Participant class is what holds values for unmanaged objects, and this proxy is built
 * with its row already chosen through the object context.
 */
public class in_garvitec_models_ParticipantRealmProxy extends in.garvitec.models.Participant
        implements RealmObjectProxy, in_garvitec_models_ParticipantRealmProxyInterface {

    /**
     * Maps each persisted Participant field to its column key in the open schema, so accessors use
     * a precomputed key instead of resolving a field name on every read or write.
     */
    static final class ParticipantColumnInfo extends ColumnInfo {
        /**
         * Column key of the primary key; besides realmGet$id it drives the row lookups in
         * createOrUpdateUsingJsonObject, copyOrUpdate, insert and insertOrUpdate.
         */
        long idColKey;
        long coupledIdColKey;
        long nameColKey;
        long surnameColKey;
        long emailColKey;
        long passwordColKey;
        long companyColKey;
        long jobTitleColKey;
        long avatarColKey;
        long uuidColKey;
        long registeredColKey;
        long registrationDateColKey;
        long accreditedColKey;
        long eventIdColKey;
        long invitationPermissionColKey;
        long maxCollaboratorsColKey;
        long postsToTeadColKey;
        long qrcodeUrlColKey;
        /**
         * The last three keys address link-list columns; they are passed to getModelList or to the
         * OsList constructor rather than to scalar getters and setters.
         */
        long sessionsColKey;
        long customFieldsColKey;
        long favouritesColKey;

        /**
         * Resolves all 21 column keys from the live schema's Participant entry by name. The 21
         * passed to super sizes the column map and has to stay equal to the number of
         * addColumnDetails calls below, and to the property count in
         * createExpectedObjectSchemaInfo.
         */
        ParticipantColumnInfo(OsSchemaInfo schemaInfo) {
            super(21);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Participant");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.coupledIdColKey = addColumnDetails("coupledId", "coupledId", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.surnameColKey = addColumnDetails("surname", "surname", objectSchemaInfo);
            this.emailColKey = addColumnDetails("email", "email", objectSchemaInfo);
            this.passwordColKey = addColumnDetails("password", "password", objectSchemaInfo);
            this.companyColKey = addColumnDetails("company", "company", objectSchemaInfo);
            this.jobTitleColKey = addColumnDetails("jobTitle", "jobTitle", objectSchemaInfo);
            this.avatarColKey = addColumnDetails("avatar", "avatar", objectSchemaInfo);
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.registeredColKey = addColumnDetails("registered", "registered", objectSchemaInfo);
            this.registrationDateColKey = addColumnDetails("registrationDate", "registrationDate", objectSchemaInfo);
            this.accreditedColKey = addColumnDetails("accredited", "accredited", objectSchemaInfo);
            this.eventIdColKey = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.invitationPermissionColKey = addColumnDetails("invitationPermission", "invitationPermission", objectSchemaInfo);
            this.maxCollaboratorsColKey = addColumnDetails("maxCollaborators", "maxCollaborators", objectSchemaInfo);
            this.postsToTeadColKey = addColumnDetails("postsToTead", "postsToTead", objectSchemaInfo);
            this.qrcodeUrlColKey = addColumnDetails("qrcodeUrl", "qrcodeUrl", objectSchemaInfo);
            this.sessionsColKey = addColumnDetails("sessions", "sessions", objectSchemaInfo);
            this.customFieldsColKey = addColumnDetails("customFields", "customFields", objectSchemaInfo);
            this.favouritesColKey = addColumnDetails("favourites", "favourites", objectSchemaInfo);
        }

        /**
         * Copy constructor: super records whether the new object may be changed later, then
         * copy(src, this) carries over every key so the copy holds the same keys as src but is a
         * separate object.
         */
        ParticipantColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class produce a mutable or immutable duplicate without knowing the
         * concrete fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ParticipantColumnInfo(this, mutable);
        }

        /**
         * Field-by-field copy of all 21 keys; a column added to the model needs a line here as
         * well as in the constructor, or copied column info would leave that key at its default.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ParticipantColumnInfo src = (ParticipantColumnInfo) rawSrc;
            final ParticipantColumnInfo dst = (ParticipantColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.coupledIdColKey = src.coupledIdColKey;
            dst.nameColKey = src.nameColKey;
            dst.surnameColKey = src.surnameColKey;
            dst.emailColKey = src.emailColKey;
            dst.passwordColKey = src.passwordColKey;
            dst.companyColKey = src.companyColKey;
            dst.jobTitleColKey = src.jobTitleColKey;
            dst.avatarColKey = src.avatarColKey;
            dst.uuidColKey = src.uuidColKey;
            dst.registeredColKey = src.registeredColKey;
            dst.registrationDateColKey = src.registrationDateColKey;
            dst.accreditedColKey = src.accreditedColKey;
            dst.eventIdColKey = src.eventIdColKey;
            dst.invitationPermissionColKey = src.invitationPermissionColKey;
            dst.maxCollaboratorsColKey = src.maxCollaboratorsColKey;
            dst.postsToTeadColKey = src.postsToTeadColKey;
            dst.qrcodeUrlColKey = src.qrcodeUrlColKey;
            dst.sessionsColKey = src.sessionsColKey;
            dst.customFieldsColKey = src.customFieldsColKey;
            dst.favouritesColKey = src.favouritesColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; it has to describe the same properties, names and
     * nullability that ParticipantColumnInfo looks up and the accessors assume.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the context's column info; it is cast, not built, per
     * proxy.
     */
    private ParticipantColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags for this instance; it stays null until
     * realm$injectObjectContext runs, and every accessor below dereferences it.
     */
    private ProxyState<Participant> proxyState;
    /**
     * Lazily built wrappers over the row's link lists, created on the first realmGet$ and then
     * reused, so repeated calls on one proxy return the same RealmList instance.
     */
    private RealmList<RealmInteger> sessionsRealmList;
    private RealmList<ParticipantField> customFieldsRealmList;
    private RealmList<MultiEvent> favouritesRealmList;

    /**
     * Java runs the Participant constructor, including its field initialisers, before this body,
     * so any realmSet$ call made there sees isUnderConstruction() as true and is treated as a
     * default value; this line ends that phase. proxyState has to be filled before this line, or
     * it throws NullPointerException.
     */
    in_garvitec_models_ParticipantRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value switch and excluded fields
     * that the caller placed in the per-thread BaseRealm.objectContext. The early return makes any
     * second call a no-op, so once bound a proxy never moves to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ParticipantColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Participant>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column as a long and narrows it to int; the cast keeps only the low 32
     * bits, so a stored 4294967297 (2^32 + 1) would read back as 1.
     */
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The primary key is fixed when the row is created: during construction the incoming default
     * is dropped, and any later call throws RealmException after the validity check, so giving a
     * participant another id means creating another object.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field 'id' is not needed by proxy object.
            return;
        }
        // This is the primary key
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Nullable integer column: isNull is tested first so a stored null comes back as null rather
     * than being read as a number. checkIfValid makes the call throw if the Realm is closed or
     * used from the wrong thread.
     */
    @Override
    public Integer realmGet$coupledId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.coupledIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.coupledIdColKey);
    }

    /**
     * Two write paths. While the proxy is being constructed, the value is stored only if the
     * context accepts default values, going through the table with the trailing true marking it as
     * a default; without acceptance, model field defaults are ignored so they cannot overwrite an
     * existing row. After construction the Realm is validated and the row updated, with null
     * mapped to setNull.
     */
    @Override
    public void realmSet$coupledId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes go through the table with the row's object key because the Row wrapper's own
            // setters have no default-value flag.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coupledIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.coupledIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Outside construction the write lands directly in the stored row, so it must happen
        // inside a write transaction the caller holds.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coupledIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.coupledIdColKey, value);
        }
    }

    /**
     * String columns give back null for a null cell, so no separate isNull check is needed before
     * getString.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Same two-phase write as realmSet$coupledId, with setString for a non-null value and setNull
     * for null.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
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
     * Plain nullable string read, validated like every other getter.
     */
    @Override
    public String realmGet$surname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.surnameColKey);
    }

    /**
     * Same construction-time default handling as the other setters; after construction, null
     * clears the cell.
     */
    @Override
    public void realmSet$surname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.surnameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.surnameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.surnameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.surnameColKey, value);
        }
    }

    /**
     * Plain nullable string read of the email column.
     */
    @Override
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailColKey);
    }

    /**
     * Two-phase write: dropped or stored as default during construction depending on the context,
     * written to the row afterwards.
     */
    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.emailColKey, row.getObjectKey(), value, true);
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
     * Returns the stored string exactly as held in the column; no transformation is applied on
     * read.
     */
    @Override
    public String realmGet$password() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.passwordColKey);
    }

    /**
     * Stores the given string as is in the column, using the same two-phase default handling as
     * the other string setters.
     */
    @Override
    public void realmSet$password(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passwordColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.passwordColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passwordColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.passwordColKey, value);
        }
    }

    /**
     * Nullable string read of the company column.
     */
    @Override
    public String realmGet$company() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.companyColKey);
    }

    /**
     * Null input clears the column in both phases; a non-null input is stored unchanged.
     */
    @Override
    public void realmSet$company(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.companyColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.companyColKey, value);
        }
    }

    /**
     * Nullable string read of the jobTitle column.
     */
    @Override
    public String realmGet$jobTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.jobTitleColKey);
    }

    /**
     * Same two-phase pattern; construction-time writes are skipped entirely when the context
     * rejects defaults.
     */
    @Override
    public void realmSet$jobTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.jobTitleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.jobTitleColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.jobTitleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.jobTitleColKey, value);
        }
    }

    /**
     * Nullable string read of the avatar column.
     */
    @Override
    public String realmGet$avatar() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.avatarColKey);
    }

    /**
     * Same two-phase string write as the other text columns.
     */
    @Override
    public void realmSet$avatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.avatarColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.avatarColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.avatarColKey, value);
        }
    }

    /**
     * The uuid column is a plain nullable string here, neither primary key nor indexed per the
     * schema builder, so lookups by it are not served by the primary key search.
     */
    @Override
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    /**
     * Two-phase string write; unlike id, uuid may be changed after the object exists.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.uuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.uuidColKey, value);
        }
    }

    /**
     * Nullable boolean: a null cell is returned as null, so callers can distinguish an unset flag
     * from false.
     */
    @Override
    public Boolean realmGet$registered() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.registeredColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.registeredColKey);
    }

    /**
     * Boolean counterpart of the two-phase write, using setBoolean for non-null values.
     */
    @Override
    public void realmSet$registered(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.registeredColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.registeredColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.registeredColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.registeredColKey, value);
        }
    }

    /**
     * registrationDate is stored as a string column, so no date parsing or validation happens on
     * read or write.
     */
    @Override
    public String realmGet$registrationDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.registrationDateColKey);
    }

    /**
     * Stores whatever text it is given; null clears the cell.
     */
    @Override
    public void realmSet$registrationDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.registrationDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.registrationDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.registrationDateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.registrationDateColKey, value);
        }
    }

    /**
     * Nullable boolean read; null is distinct from false.
     */
    @Override
    public Boolean realmGet$accredited() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.accreditedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.accreditedColKey);
    }

    /**
     * Same two-phase boolean write as realmSet$registered.
     */
    @Override
    public void realmSet$accredited(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accreditedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.accreditedColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accreditedColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.accreditedColKey, value);
        }
    }

    /**
     * Required int column: read without a null check since the schema marks it required, then
     * narrowed to int.
     */
    @Override
    public int realmGet$eventId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIdColKey);
    }

    /**
     * No null branch because the parameter is a primitive int; during construction the value is
     * still dropped unless the context accepts defaults.
     */
    @Override
    public void realmSet$eventId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventIdColKey, value);
    }

    /**
     * Nullable boolean read of the invitationPermission column.
     */
    @Override
    public Boolean realmGet$invitationPermission() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.invitationPermissionColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.invitationPermissionColKey);
    }

    /**
     * Two-phase boolean write with null mapped to setNull.
     */
    @Override
    public void realmSet$invitationPermission(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.invitationPermissionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.invitationPermissionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.invitationPermissionColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.invitationPermissionColKey, value);
        }
    }

    /**
     * Nullable integer read; a null cell returns null instead of zero.
     */
    @Override
    public Integer realmGet$maxCollaborators() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.maxCollaboratorsColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxCollaboratorsColKey);
    }

    /**
     * Two-phase integer write; the Integer is unboxed only in the non-null branches.
     */
    @Override
    public void realmSet$maxCollaborators(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxCollaboratorsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.maxCollaboratorsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxCollaboratorsColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.maxCollaboratorsColKey, value);
        }
    }

    /**
     * Required int column read with no null check, narrowed from the stored long.
     */
    @Override
    public int realmGet$postsToTead() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.postsToTeadColKey);
    }

    /**
     * Primitive setter with no null path; construction-time writes follow the default-value
     * switch.
     */
    @Override
    public void realmSet$postsToTead(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.postsToTeadColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.postsToTeadColKey, value);
    }

    /**
     * Nullable string read of the qrcodeUrl column.
     */
    @Override
    public String realmGet$qrcodeUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.qrcodeUrlColKey);
    }

    /**
     * Same two-phase string write as the other text columns.
     */
    @Override
    public void realmSet$qrcodeUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qrcodeUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.qrcodeUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qrcodeUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.qrcodeUrlColKey, value);
        }
    }

    /**
     * Returns a live view of the link list, not a copy: additions or removals through it change
     * the stored links directly. The wrapper is created once per proxy and cached in
     * sessionsRealmList.
     */
    @Override
    public RealmList<RealmInteger> realmGet$sessions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sessionsRealmList != null) {
            return sessionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sessionsColKey);
            sessionsRealmList = new RealmList<RealmInteger>(RealmInteger.class, osList, proxyState.getRealm$realm());
            return sessionsRealmList;
        }
    }

    /**
     * Replaces the row's sessions links with the elements of value. During construction it returns
     * early when defaults are not accepted or when sessions is in the excluded fields, which
     * createOrUpdateUsingJsonObject sets when its JSON supplies the list; otherwise an unmanaged
     * list is first turned into managed objects and execution falls through to the normal write
     * below.
     */
    @Override
    public void realmSet$sessions(RealmList<RealmInteger> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("sessions")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<RealmInteger> original = value;
                value = new RealmList<RealmInteger>();
                for (RealmInteger item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here value holds only managed objects or null; checkValidObject is applied to each
        // element before its object key is linked, rejecting objects that cannot be linked from
        // this Realm.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sessionsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: assigning a proxy's own three-element list back to it takes this branch and
            // rewrites slots 0, 1 and 2 in place, so the contents survive.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different lengths or a null value: the stored list is emptied and then rebuilt in
            // input order; a null value leaves it empty.
            osList.removeAll();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    RealmModel linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    /**
     * Live, cached view of the customFields link list, built on first access.
     */
    @Override
    public RealmList<ParticipantField> realmGet$customFields() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (customFieldsRealmList != null) {
            return customFieldsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsColKey);
            customFieldsRealmList = new RealmList<ParticipantField>(ParticipantField.class, osList, proxyState.getRealm$realm());
            return customFieldsRealmList;
        }
    }

    /**
     * Same replacement logic as realmSet$sessions, guarded by the customFields entry in the
     * excluded fields during construction.
     */
    @Override
    public void realmSet$customFields(RealmList<ParticipantField> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("customFields")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<ParticipantField> original = value;
                value = new RealmList<ParticipantField>();
                for (ParticipantField item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unlike sessions, unmanaged elements go through copyToRealmOrUpdate, so
                        // an element whose primary key already exists updates that row instead of
                        // adding another.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    RealmModel linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    /**
     * Live, cached view of the favourites link list, built on first access.
     */
    @Override
    public RealmList<MultiEvent> realmGet$favourites() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (favouritesRealmList != null) {
            return favouritesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.favouritesColKey);
            favouritesRealmList = new RealmList<MultiEvent>(MultiEvent.class, osList, proxyState.getRealm$realm());
            return favouritesRealmList;
        }
    }

    /**
     * Same replacement logic as the other list setters, guarded by the favourites entry in the
     * excluded fields during construction.
     */
    @Override
    public void realmSet$favourites(RealmList<MultiEvent> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("favourites")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<MultiEvent> original = value;
                value = new RealmList<MultiEvent>();
                for (MultiEvent item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unmanaged elements go through copyToRealmOrUpdate, so an element whose
                        // primary key is already stored updates that row rather than adding a
                        // second one.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.favouritesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    RealmModel linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    /**
     * Describes the Participant table this code expects: 21 persisted properties and no computed
     * ones. For each property the three flags are primary key, indexed and required; id is the
     * only primary key, and id, eventId and postsToTead are the required columns, matching the
     * accessors that have no null path. The three LIST properties link to the RealmInteger,
     * ParticipantField and MultiEvent tables by class name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Participant", false, 21, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "coupledId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "surname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "password", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "company", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "jobTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "avatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "registered", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "registrationDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "accredited", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "eventId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "invitationPermission", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "maxCollaborators", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "postsToTead", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "qrcodeUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "sessions", RealmFieldType.LIST, "RealmInteger");
        builder.addPersistedLinkProperty("", "customFields", RealmFieldType.LIST, "ParticipantField");
        builder.addPersistedLinkProperty("", "favourites", RealmFieldType.LIST, "MultiEvent");
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a new ParticipantColumnInfo whose keys come from the given schema.
     */
    public static ParticipantColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ParticipantColumnInfo(schemaInfo);
    }

    /**
     * Class name the schema uses for this table; it has to agree with the name used in
     * createExpectedObjectSchemaInfo and ParticipantColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Participant";
    }

    /**
     * Writes one JSON object into the Realm and returns the managed Participant. With update set
     * and an id matching a row, that row is wrapped and overwritten; otherwise a new row is
     * created with the JSON id. Only keys present in the JSON are touched: on update a missing key
     * keeps the old column value, an explicit null clears it, and a null for eventId or
     * postsToTead throws.
     */
    public static Participant createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Collects the list fields the JSON will fill itself so construction does not also apply
        // defaults to them; capacity 3 covers all three list fields.
        final List<String> excludeFields = new ArrayList<String>(3);
        Participant obj = null;
        if (update) {
            Table table = realm.getTable(Participant.class);
            ParticipantColumnInfo columnInfo = (ParticipantColumnInfo) realm.getSchema().getColumnInfo(Participant.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so a missing id skips the
            // lookup and reaches the creation path below, which then rejects it.
            if (!json.isNull("id")) {
                // The lookup reads the id with getLong while creation reads it with getInt; both
                // parse the same JSON number.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy reads its realm and row from the thread-local context during
                // construction, so the context must be set around the constructor;
                // acceptDefaultValue false keeps Participant's field initialisers from overwriting
                // the stored row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Participant.class), false, Collections.<String> emptyList());
                    obj = new io.realm.in_garvitec_models_ParticipantRealmProxy();
                } finally {
                    // finally clears the context even if construction throws, so a stale row is
                    // never handed to the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Listed fields are skipped by the realmSet$ list setters while the new object is
            // constructed, since the JSON arrays below fill them.
            if (json.has("sessions")) {
                excludeFields.add("sessions");
            }
            if (json.has("customFields")) {
                excludeFields.add("customFields");
            }
            if (json.has("favourites")) {
                excludeFields.add("favourites");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed as a null primary key; the true argument lets field
                    // defaults apply to every column not in excludeFields.
                    obj = (io.realm.in_garvitec_models_ParticipantRealmProxy) realm.createObjectInternal(Participant.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.in_garvitec_models_ParticipantRealmProxy) realm.createObjectInternal(Participant.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Without an id the object can neither match nor create a row, so it is rejected
                // before any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // obj is a managed proxy on both paths, so each realmSet$ below writes straight to the
        // stored row rather than to a plain field.
        final in_garvitec_models_ParticipantRealmProxyInterface objProxy = (in_garvitec_models_ParticipantRealmProxyInterface) obj;
        if (json.has("coupledId")) {
            if (json.isNull("coupledId")) {
                objProxy.realmSet$coupledId(null);
            } else {
                // getInt throws JSONException when the value cannot be read as a number, leaving
                // earlier fields already written.
                objProxy.realmSet$coupledId((int) json.getInt("coupledId"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                // getString converts non-string JSON values to text, so a number here is stored as
                // its string form.
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("surname")) {
            if (json.isNull("surname")) {
                objProxy.realmSet$surname(null);
            } else {
                objProxy.realmSet$surname((String) json.getString("surname"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("password")) {
            if (json.isNull("password")) {
                objProxy.realmSet$password(null);
            } else {
                objProxy.realmSet$password((String) json.getString("password"));
            }
        }
        if (json.has("company")) {
            if (json.isNull("company")) {
                objProxy.realmSet$company(null);
            } else {
                objProxy.realmSet$company((String) json.getString("company"));
            }
        }
        if (json.has("jobTitle")) {
            if (json.isNull("jobTitle")) {
                objProxy.realmSet$jobTitle(null);
            } else {
                objProxy.realmSet$jobTitle((String) json.getString("jobTitle"));
            }
        }
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                objProxy.realmSet$avatar(null);
            } else {
                objProxy.realmSet$avatar((String) json.getString("avatar"));
            }
        }
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                objProxy.realmSet$uuid(null);
            } else {
                objProxy.realmSet$uuid((String) json.getString("uuid"));
            }
        }
        if (json.has("registered")) {
            if (json.isNull("registered")) {
                objProxy.realmSet$registered(null);
            } else {
                // getBoolean accepts a JSON boolean or the strings true and false, and throws
                // JSONException for anything else.
                objProxy.realmSet$registered((boolean) json.getBoolean("registered"));
            }
        }
        if (json.has("registrationDate")) {
            if (json.isNull("registrationDate")) {
                objProxy.realmSet$registrationDate(null);
            } else {
                objProxy.realmSet$registrationDate((String) json.getString("registrationDate"));
            }
        }
        if (json.has("accredited")) {
            if (json.isNull("accredited")) {
                objProxy.realmSet$accredited(null);
            } else {
                objProxy.realmSet$accredited((boolean) json.getBoolean("accredited"));
            }
        }
        if (json.has("eventId")) {
            if (json.isNull("eventId")) {
                // eventId is required in the schema, so a JSON null is refused rather than stored.
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            } else {
                objProxy.realmSet$eventId((int) json.getInt("eventId"));
            }
        }
        if (json.has("invitationPermission")) {
            if (json.isNull("invitationPermission")) {
                objProxy.realmSet$invitationPermission(null);
            } else {
                objProxy.realmSet$invitationPermission((boolean) json.getBoolean("invitationPermission"));
            }
        }
        if (json.has("maxCollaborators")) {
            if (json.isNull("maxCollaborators")) {
                objProxy.realmSet$maxCollaborators(null);
            } else {
                objProxy.realmSet$maxCollaborators((int) json.getInt("maxCollaborators"));
            }
        }
        if (json.has("postsToTead")) {
            if (json.isNull("postsToTead")) {
                // postsToTead is a required column, so a JSON null is refused rather than stored.
                throw new IllegalArgumentException("Trying to set non-nullable field 'postsToTead' to null.");
            } else {
                objProxy.realmSet$postsToTead((int) json.getInt("postsToTead"));
            }
        }
        if (json.has("qrcodeUrl")) {
            if (json.isNull("qrcodeUrl")) {
                objProxy.realmSet$qrcodeUrl(null);
            } else {
                objProxy.realmSet$qrcodeUrl((String) json.getString("qrcodeUrl"));
            }
        }
        if (json.has("sessions")) {
            if (json.isNull("sessions")) {
                objProxy.realmSet$sessions(null);
            } else {
                // The existing list is cleared before items are appended, so the array replaces
                // the list instead of extending it: a row holding 3 sessions given a one-element
                // array ends with 1. Each element is written or updated with the same update flag.
                objProxy.realmGet$sessions().clear();
                JSONArray array = json.getJSONArray("sessions");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an element of the array is not an
                    // object.
                    RealmInteger item = in_garvitec_models_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$sessions().add(item);
                }
            }
        }
        if (json.has("customFields")) {
            if (json.isNull("customFields")) {
                objProxy.realmSet$customFields(null);
            } else {
                // Same replace-then-fill handling as sessions, delegating each element to the
                // ParticipantField proxy.
                objProxy.realmGet$customFields().clear();
                JSONArray array = json.getJSONArray("customFields");
                for (int i = 0; i < array.length(); i++) {
                    ParticipantField item = in_garvitec_models_ParticipantFieldRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$customFields().add(item);
                }
            }
        }
        if (json.has("favourites")) {
            if (json.isNull("favourites")) {
                objProxy.realmSet$favourites(null);
            } else {
                // Same replace-then-fill handling, delegating each element to the MultiEvent
                // proxy.
                objProxy.realmGet$favourites().clear();
                JSONArray array = json.getJSONArray("favourites");
                for (int i = 0; i < array.length(); i++) {
                    MultiEvent item = in_garvitec_models_MultiEventRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$favourites().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into an unmanaged Participant, then hands the
     * whole object to copyToRealmOrUpdate, so an existing row with the same id is updated rather
     * than duplicated. Keys the model does not know are skipped, and the id check runs only after
     * the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static Participant createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        Participant obj = new Participant();
        final in_garvitec_models_ParticipantRealmProxyInterface objProxy = (in_garvitec_models_ParticipantRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // id is the required primary key, so a null is consumed and refused.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Set only when an id was actually read; the check after endObject relies on it.
                foundPrimaryKey = true;
            } else if (name.equals("coupledId")) {
                // Each nullable field peeks first because nextInt, nextString and nextBoolean
                // throw on a null token; a null is consumed with skipValue and stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$coupledId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$coupledId(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("surname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$surname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$surname(null);
                }
            } else if (name.equals("email")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                }
            } else if (name.equals("password")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$password((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$password(null);
                }
            } else if (name.equals("company")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$company((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$company(null);
                }
            } else if (name.equals("jobTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$jobTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$jobTitle(null);
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$avatar((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$avatar(null);
                }
            } else if (name.equals("uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
            } else if (name.equals("registered")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$registered((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$registered(null);
                }
            } else if (name.equals("registrationDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$registrationDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$registrationDate(null);
                }
            } else if (name.equals("accredited")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$accredited((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$accredited(null);
                }
            } else if (name.equals("eventId")) {
                // eventId is a required column, so a null token is consumed and refused.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
                } else {
                    objProxy.realmSet$eventId((int) reader.nextInt());
                }
            } else if (name.equals("invitationPermission")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$invitationPermission((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$invitationPermission(null);
                }
            } else if (name.equals("maxCollaborators")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$maxCollaborators((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$maxCollaborators(null);
                }
            } else if (name.equals("postsToTead")) {
                // postsToTead is a required column, so a null token is consumed and refused.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'postsToTead' to null.");
                } else {
                    objProxy.realmSet$postsToTead((int) reader.nextInt());
                }
            } else if (name.equals("qrcodeUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$qrcodeUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$qrcodeUrl(null);
                }
            } else if (name.equals("sessions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sessions(null);
                } else {
                    // A new unmanaged list is set and then filled through the getter; each element
                    // is read by the element type's own stream reader, which consumes that nested
                    // object from the array.
                    objProxy.realmSet$sessions(new RealmList<RealmInteger>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmInteger item = in_garvitec_models_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sessions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("customFields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customFields(null);
                } else {
                    // Same array handling as sessions, with elements read by the ParticipantField
                    // proxy.
                    objProxy.realmSet$customFields(new RealmList<ParticipantField>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ParticipantField item = in_garvitec_models_ParticipantFieldRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$customFields().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("favourites")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$favourites(null);
                } else {
                    // Same array handling as sessions, with elements read by the MultiEvent proxy.
                    objProxy.realmSet$favourites(new RealmList<MultiEvent>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MultiEvent item = in_garvitec_models_MultiEventRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$favourites().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the object is consumed, so a missing id is reported only once the reader
        // has moved past the closing brace.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The copy happens last, so an exception during parsing leaves nothing written for this
        // Participant.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with acceptDefaultValue false and
     * no excluded fields, so Participant's field initialisers run without overwriting the stored
     * values, and then cleared so the next proxy built on this thread does not pick up this row.
     */
    static in_garvitec_models_ParticipantRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Participant.class), false, Collections.<String>emptyList());
        io.realm.in_garvitec_models_ParticipantRealmProxy obj = new io.realm.in_garvitec_models_ParticipantRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying a Participant into realm. A live proxy of a Realm at the same path
     * is returned unchanged; one from another thread is rejected. Otherwise the cache is
     * consulted, then, with update set, an existing row with the same id is wrapped and
     * overwritten through update; with no match, or update off, copy creates a new row.
     */
    public static Participant copyOrUpdate(Realm realm, ParticipantColumnInfo columnInfo, Participant object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies are not reused even if they come from the same file; they fall through
        // and are copied like plain objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final io.realm.internal.RealmObjectProxy cachedRealmObject = (io.realm.internal.RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Realm instances are tied to their thread, so an object from another thread's
                // instance cannot be read here at all.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already stored in this very file: nothing to copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache spans the whole copy operation, so an object seen earlier in the graph maps to
        // the copy already made for it.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (Participant) cachedProxy;
        }
        Participant realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Participant.class);
            long pkColumnKey = columnInfo.idColKey;
            // The source id is searched in the primary key column; NO_MATCH means no existing row.
            long rowIndex = table.findFirstLong(pkColumnKey, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.in_garvitec_models_ParticipantRealmProxy();
                    // The target is cached before update runs, so a list element that leads back
                    // to this object resolves to the same row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // With update true but no matching row, copy still receives update true and passes it
            // on, so list elements can update their own existing rows.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an object's values and links its list elements. Scalar fields are
     * gathered in an OsObjectBuilder and written in one createNewObject call; the list columns are
     * filled afterwards through the new proxy, because linking needs a row to attach to.
     */
    public static Participant copy(Realm realm, ParticipantColumnInfo columnInfo, Participant newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached entry means this object was already copied in the current operation, so its
        // managed copy is reused.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Participant) cachedRealmObject;
        }

        in_garvitec_models_ParticipantRealmProxyInterface unmanagedSource = (in_garvitec_models_ParticipantRealmProxyInterface) newObject;

        Table table = realm.getTable(Participant.class);
        // flags go to this builder and to every nested copyOrUpdate call below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addInteger(columnInfo.coupledIdColKey, unmanagedSource.realmGet$coupledId());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
        builder.addString(columnInfo.surnameColKey, unmanagedSource.realmGet$surname());
        builder.addString(columnInfo.emailColKey, unmanagedSource.realmGet$email());
        builder.addString(columnInfo.passwordColKey, unmanagedSource.realmGet$password());
        builder.addString(columnInfo.companyColKey, unmanagedSource.realmGet$company());
        builder.addString(columnInfo.jobTitleColKey, unmanagedSource.realmGet$jobTitle());
        builder.addString(columnInfo.avatarColKey, unmanagedSource.realmGet$avatar());
        builder.addString(columnInfo.uuidColKey, unmanagedSource.realmGet$uuid());
        builder.addBoolean(columnInfo.registeredColKey, unmanagedSource.realmGet$registered());
        builder.addString(columnInfo.registrationDateColKey, unmanagedSource.realmGet$registrationDate());
        builder.addBoolean(columnInfo.accreditedColKey, unmanagedSource.realmGet$accredited());
        builder.addInteger(columnInfo.eventIdColKey, unmanagedSource.realmGet$eventId());
        builder.addBoolean(columnInfo.invitationPermissionColKey, unmanagedSource.realmGet$invitationPermission());
        builder.addInteger(columnInfo.maxCollaboratorsColKey, unmanagedSource.realmGet$maxCollaborators());
        builder.addInteger(columnInfo.postsToTeadColKey, unmanagedSource.realmGet$postsToTead());
        builder.addString(columnInfo.qrcodeUrlColKey, unmanagedSource.realmGet$qrcodeUrl());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        in_garvitec_models_ParticipantRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Example of why caching comes first: if a MultiEvent in favourites links back to
        // newObject, its copy finds realmObjectCopy here instead of creating a second Participant
        // row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmInteger> sessionsList = unmanagedSource.realmGet$sessions();
        // A null source list leaves the new row's list empty; otherwise the managed list is
        // cleared and rebuilt in source order.
        if (sessionsList != null) {
            RealmList<RealmInteger> sessionsManagedCopy = realmObjectCopy.realmGet$sessions();
            sessionsManagedCopy.clear();
            for (int i = 0; i < sessionsList.size(); i++) {
                RealmInteger sessionsItem = sessionsList.get(i);
                // The cache keys are the source objects, so an element already copied in this
                // operation is linked to its existing managed copy.
                RealmInteger cachesessions = (RealmInteger) cache.get(sessionsItem);
                if (cachesessions != null) {
                    sessionsManagedCopy.add(cachesessions);
                } else {
                    // Uncached elements are copied or updated through their own proxy with the
                    // same update flag and import flags.
                    sessionsManagedCopy.add(in_garvitec_models_RealmIntegerRealmProxy.copyOrUpdate(realm, (in_garvitec_models_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), sessionsItem, update, cache, flags));
                }
            }
        }

        RealmList<ParticipantField> customFieldsList = unmanagedSource.realmGet$customFields();
        // Same element resolution as sessions, through the ParticipantField proxy.
        if (customFieldsList != null) {
            RealmList<ParticipantField> customFieldsManagedCopy = realmObjectCopy.realmGet$customFields();
            customFieldsManagedCopy.clear();
            for (int i = 0; i < customFieldsList.size(); i++) {
                ParticipantField customFieldsItem = customFieldsList.get(i);
                ParticipantField cachecustomFields = (ParticipantField) cache.get(customFieldsItem);
                if (cachecustomFields != null) {
                    customFieldsManagedCopy.add(cachecustomFields);
                } else {
                    customFieldsManagedCopy.add(in_garvitec_models_ParticipantFieldRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ParticipantFieldRealmProxy.ParticipantFieldColumnInfo) realm.getSchema().getColumnInfo(ParticipantField.class), customFieldsItem, update, cache, flags));
                }
            }
        }

        RealmList<MultiEvent> favouritesList = unmanagedSource.realmGet$favourites();
        // Same element resolution as sessions, through the MultiEvent proxy.
        if (favouritesList != null) {
            RealmList<MultiEvent> favouritesManagedCopy = realmObjectCopy.realmGet$favourites();
            favouritesManagedCopy.clear();
            for (int i = 0; i < favouritesList.size(); i++) {
                MultiEvent favouritesItem = favouritesList.get(i);
                MultiEvent cachefavourites = (MultiEvent) cache.get(favouritesItem);
                if (cachefavourites != null) {
                    favouritesManagedCopy.add(cachefavourites);
                } else {
                    favouritesManagedCopy.add(in_garvitec_models_MultiEventRealmProxy.copyOrUpdate(realm, (in_garvitec_models_MultiEventRealmProxy.MultiEventColumnInfo) realm.getSchema().getColumnInfo(MultiEvent.class), favouritesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object, and the objects reached through its lists, with direct native table calls
     * and no proxy, returning the row's object key. A proxy already in this Realm just returns its
     * key. An id already present goes to throwDuplicatePrimaryKeyException instead of being
     * overwritten; insertOrUpdate is the overwriting variant.
     */
    public static long insert(Realm realm, Participant object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Participant.class);
        // The native pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        ParticipantColumnInfo columnInfo = (ParticipantColumnInfo) realm.getSchema().getColumnInfo(Participant.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$id());
        }
        // The row is created carrying its primary key first; all other columns are then set on
        // that row by key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is cached as soon as its row exists, before its lists are walked, so a list
        // element that leads back to it reuses this key.
        cache.put(object, rowIndex);
        Integer realmGet$coupledId = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$coupledId();
        // Null values are not written at all, leaving the new row's cell as the table creates it;
        // the trailing false marks each write as a normal value, not a default.
        if (realmGet$coupledId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.coupledIdColKey, rowIndex, realmGet$coupledId, false);
        }
        String realmGet$name = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$surname = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$surname();
        if (realmGet$surname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.surnameColKey, rowIndex, realmGet$surname, false);
        }
        String realmGet$email = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        }
        String realmGet$password = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
        }
        String realmGet$company = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$company();
        if (realmGet$company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyColKey, rowIndex, realmGet$company, false);
        }
        String realmGet$jobTitle = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$jobTitle();
        if (realmGet$jobTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jobTitleColKey, rowIndex, realmGet$jobTitle, false);
        }
        String realmGet$avatar = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
        }
        String realmGet$uuid = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, rowIndex, realmGet$uuid, false);
        }
        Boolean realmGet$registered = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$registered();
        if (realmGet$registered != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.registeredColKey, rowIndex, realmGet$registered, false);
        }
        String realmGet$registrationDate = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$registrationDate();
        if (realmGet$registrationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registrationDateColKey, rowIndex, realmGet$registrationDate, false);
        }
        Boolean realmGet$accredited = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$accredited();
        if (realmGet$accredited != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.accreditedColKey, rowIndex, realmGet$accredited, false);
        }
        // Required columns are written unconditionally since their getters return primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.eventIdColKey, rowIndex, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$eventId(), false);
        Boolean realmGet$invitationPermission = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$invitationPermission();
        if (realmGet$invitationPermission != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.invitationPermissionColKey, rowIndex, realmGet$invitationPermission, false);
        }
        Integer realmGet$maxCollaborators = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$maxCollaborators();
        if (realmGet$maxCollaborators != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxCollaboratorsColKey, rowIndex, realmGet$maxCollaborators, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.postsToTeadColKey, rowIndex, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$postsToTead(), false);
        String realmGet$qrcodeUrl = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$qrcodeUrl();
        if (realmGet$qrcodeUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qrcodeUrlColKey, rowIndex, realmGet$qrcodeUrl, false);
        }

        RealmList<RealmInteger> sessionsList = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$sessions();
        // Elements are appended without clearing because an existing id was already refused above,
        // so the row and its list are new. Each element uses its cached key or is inserted through
        // its own proxy, which may recurse further.
        if (sessionsList != null) {
            OsList sessionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sessionsColKey);
            for (RealmInteger sessionsItem : sessionsList) {
                Long cacheItemIndexsessions = cache.get(sessionsItem);
                if (cacheItemIndexsessions == null) {
                    cacheItemIndexsessions = in_garvitec_models_RealmIntegerRealmProxy.insert(realm, sessionsItem, cache);
                }
                sessionsOsList.addRow(cacheItemIndexsessions);
            }
        }

        RealmList<ParticipantField> customFieldsList = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$customFields();
        if (customFieldsList != null) {
            // Same append-only filling for customFields through the ParticipantField proxy's
            // insert.
            OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsColKey);
            for (ParticipantField customFieldsItem : customFieldsList) {
                Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                if (cacheItemIndexcustomFields == null) {
                    cacheItemIndexcustomFields = in_garvitec_models_ParticipantFieldRealmProxy.insert(realm, customFieldsItem, cache);
                }
                customFieldsOsList.addRow(cacheItemIndexcustomFields);
            }
        }

        RealmList<MultiEvent> favouritesList = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$favourites();
        if (favouritesList != null) {
            // Same append-only filling for favourites through the MultiEvent proxy's insert.
            OsList favouritesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.favouritesColKey);
            for (MultiEvent favouritesItem : favouritesList) {
                Long cacheItemIndexfavourites = cache.get(favouritesItem);
                if (cacheItemIndexfavourites == null) {
                    cacheItemIndexfavourites = in_garvitec_models_MultiEventRealmProxy.insert(realm, favouritesItem, cache);
                }
                favouritesOsList.addRow(cacheItemIndexfavourites);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer and column info are looked up once for the whole
     * iterator, then each object is written as in the single-object insert, sharing one cache
     * across the batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Participant.class);
        long tableNativePtr = table.getNativePtr();
        ParticipantColumnInfo columnInfo = (ParticipantColumnInfo) realm.getSchema().getColumnInfo(Participant.class);
        long pkColumnKey = columnInfo.idColKey;
        Participant object = null;
        while (objects.hasNext()) {
            object = (Participant) objects.next();
            // Objects already written earlier in this batch, directly or through another object's
            // list, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm is only recorded with its own key, so later
                    // list links in the batch can point at it.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$id());
            } else {
                // A duplicate id anywhere in the batch stops the batch at that object; objects
                // written before it stay written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the lists, as in the single-object insert, so cycles resolve to this
            // row.
            cache.put(object, rowIndex);
            Integer realmGet$coupledId = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$coupledId();
            if (realmGet$coupledId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.coupledIdColKey, rowIndex, realmGet$coupledId, false);
            }
            String realmGet$name = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$surname = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$surname();
            if (realmGet$surname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.surnameColKey, rowIndex, realmGet$surname, false);
            }
            String realmGet$email = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
            }
            String realmGet$password = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$password();
            if (realmGet$password != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
            }
            String realmGet$company = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$company();
            if (realmGet$company != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyColKey, rowIndex, realmGet$company, false);
            }
            String realmGet$jobTitle = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$jobTitle();
            if (realmGet$jobTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jobTitleColKey, rowIndex, realmGet$jobTitle, false);
            }
            String realmGet$avatar = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
            }
            String realmGet$uuid = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$uuid();
            if (realmGet$uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, rowIndex, realmGet$uuid, false);
            }
            Boolean realmGet$registered = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$registered();
            if (realmGet$registered != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.registeredColKey, rowIndex, realmGet$registered, false);
            }
            String realmGet$registrationDate = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$registrationDate();
            if (realmGet$registrationDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.registrationDateColKey, rowIndex, realmGet$registrationDate, false);
            }
            Boolean realmGet$accredited = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$accredited();
            if (realmGet$accredited != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.accreditedColKey, rowIndex, realmGet$accredited, false);
            }
            // Required columns are written without a null check.
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIdColKey, rowIndex, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$eventId(), false);
            Boolean realmGet$invitationPermission = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$invitationPermission();
            if (realmGet$invitationPermission != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.invitationPermissionColKey, rowIndex, realmGet$invitationPermission, false);
            }
            Integer realmGet$maxCollaborators = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$maxCollaborators();
            if (realmGet$maxCollaborators != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.maxCollaboratorsColKey, rowIndex, realmGet$maxCollaborators, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.postsToTeadColKey, rowIndex, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$postsToTead(), false);
            String realmGet$qrcodeUrl = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$qrcodeUrl();
            if (realmGet$qrcodeUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qrcodeUrlColKey, rowIndex, realmGet$qrcodeUrl, false);
            }

            RealmList<RealmInteger> sessionsList = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$sessions();
            if (sessionsList != null) {
                // Appended without clearing, since the row was created just above.
                OsList sessionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sessionsColKey);
                for (RealmInteger sessionsItem : sessionsList) {
                    Long cacheItemIndexsessions = cache.get(sessionsItem);
                    if (cacheItemIndexsessions == null) {
                        cacheItemIndexsessions = in_garvitec_models_RealmIntegerRealmProxy.insert(realm, sessionsItem, cache);
                    }
                    sessionsOsList.addRow(cacheItemIndexsessions);
                }
            }

            RealmList<ParticipantField> customFieldsList = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$customFields();
            if (customFieldsList != null) {
                OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsColKey);
                for (ParticipantField customFieldsItem : customFieldsList) {
                    Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                    if (cacheItemIndexcustomFields == null) {
                        cacheItemIndexcustomFields = in_garvitec_models_ParticipantFieldRealmProxy.insert(realm, customFieldsItem, cache);
                    }
                    customFieldsOsList.addRow(cacheItemIndexcustomFields);
                }
            }

            RealmList<MultiEvent> favouritesList = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$favourites();
            if (favouritesList != null) {
                OsList favouritesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.favouritesColKey);
                for (MultiEvent favouritesItem : favouritesList) {
                    Long cacheItemIndexfavourites = cache.get(favouritesItem);
                    if (cacheItemIndexfavourites == null) {
                        cacheItemIndexfavourites = in_garvitec_models_MultiEventRealmProxy.insert(realm, favouritesItem, cache);
                    }
                    favouritesOsList.addRow(cacheItemIndexfavourites);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused and overwritten: every nullable column is
     * written, with nativeSetNull for null, so the row ends up matching the object instead of
     * keeping old values. Lists are replaced, and nested elements go through insertOrUpdate too.
     */
    public static long insertOrUpdate(Realm realm, Participant object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Participant.class);
        long tableNativePtr = table.getNativePtr();
        ParticipantColumnInfo columnInfo = (ParticipantColumnInfo) realm.getSchema().getColumnInfo(Participant.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$id());
        }
        // A row is created only when the id is absent; otherwise rowIndex already points at the
        // row to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Integer realmGet$coupledId = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$coupledId();
        if (realmGet$coupledId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.coupledIdColKey, rowIndex, realmGet$coupledId, false);
        } else {
            // An explicit null is needed because the row may hold an earlier value: a stored
            // coupledId of 5 with a null source is cleared here, whereas insert would have left
            // nothing to clear.
            Table.nativeSetNull(tableNativePtr, columnInfo.coupledIdColKey, rowIndex, false);
        }
        String realmGet$name = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$surname = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$surname();
        if (realmGet$surname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.surnameColKey, rowIndex, realmGet$surname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.surnameColKey, rowIndex, false);
        }
        String realmGet$email = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
        }
        String realmGet$password = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passwordColKey, rowIndex, false);
        }
        String realmGet$company = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$company();
        if (realmGet$company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyColKey, rowIndex, realmGet$company, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyColKey, rowIndex, false);
        }
        String realmGet$jobTitle = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$jobTitle();
        if (realmGet$jobTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jobTitleColKey, rowIndex, realmGet$jobTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jobTitleColKey, rowIndex, false);
        }
        String realmGet$avatar = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, rowIndex, false);
        }
        String realmGet$uuid = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, rowIndex, realmGet$uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uuidColKey, rowIndex, false);
        }
        Boolean realmGet$registered = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$registered();
        if (realmGet$registered != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.registeredColKey, rowIndex, realmGet$registered, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.registeredColKey, rowIndex, false);
        }
        String realmGet$registrationDate = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$registrationDate();
        if (realmGet$registrationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registrationDateColKey, rowIndex, realmGet$registrationDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.registrationDateColKey, rowIndex, false);
        }
        Boolean realmGet$accredited = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$accredited();
        if (realmGet$accredited != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.accreditedColKey, rowIndex, realmGet$accredited, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accreditedColKey, rowIndex, false);
        }
        // eventId has no null case, so the stored value is always replaced.
        Table.nativeSetLong(tableNativePtr, columnInfo.eventIdColKey, rowIndex, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$eventId(), false);
        Boolean realmGet$invitationPermission = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$invitationPermission();
        if (realmGet$invitationPermission != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.invitationPermissionColKey, rowIndex, realmGet$invitationPermission, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invitationPermissionColKey, rowIndex, false);
        }
        Integer realmGet$maxCollaborators = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$maxCollaborators();
        if (realmGet$maxCollaborators != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxCollaboratorsColKey, rowIndex, realmGet$maxCollaborators, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxCollaboratorsColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.postsToTeadColKey, rowIndex, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$postsToTead(), false);
        String realmGet$qrcodeUrl = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$qrcodeUrl();
        if (realmGet$qrcodeUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qrcodeUrlColKey, rowIndex, realmGet$qrcodeUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qrcodeUrlColKey, rowIndex, false);
        }

        // A null source list falls to the else branch and empties the stored list. Example: 4
        // stored links and a 2-element source are cleared and 2 appended; 2 stored and 2 in the
        // source are overwritten in slots 0 and 1.
        OsList sessionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sessionsColKey);
        RealmList<RealmInteger> sessionsList = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$sessions();
        if (sessionsList != null && sessionsList.size() == sessionsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = sessionsList.size();
            for (int i = 0; i < objects; i++) {
                RealmInteger sessionsItem = sessionsList.get(i);
                Long cacheItemIndexsessions = cache.get(sessionsItem);
                if (cacheItemIndexsessions == null) {
                    // Nested elements are written with insertOrUpdate, so elements with existing
                    // keys update their rows instead of being refused.
                    cacheItemIndexsessions = in_garvitec_models_RealmIntegerRealmProxy.insertOrUpdate(realm, sessionsItem, cache);
                }
                sessionsOsList.setRow(i, cacheItemIndexsessions);
            }
        } else {
            sessionsOsList.removeAll();
            if (sessionsList != null) {
                for (RealmInteger sessionsItem : sessionsList) {
                    Long cacheItemIndexsessions = cache.get(sessionsItem);
                    if (cacheItemIndexsessions == null) {
                        cacheItemIndexsessions = in_garvitec_models_RealmIntegerRealmProxy.insertOrUpdate(realm, sessionsItem, cache);
                    }
                    sessionsOsList.addRow(cacheItemIndexsessions);
                }
            }
        }

        // Same equal-size or clear-and-refill handling, through the ParticipantField proxy's
        // insertOrUpdate.
        OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsColKey);
        RealmList<ParticipantField> customFieldsList = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$customFields();
        if (customFieldsList != null && customFieldsList.size() == customFieldsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = customFieldsList.size();
            for (int i = 0; i < objects; i++) {
                ParticipantField customFieldsItem = customFieldsList.get(i);
                Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                if (cacheItemIndexcustomFields == null) {
                    cacheItemIndexcustomFields = in_garvitec_models_ParticipantFieldRealmProxy.insertOrUpdate(realm, customFieldsItem, cache);
                }
                customFieldsOsList.setRow(i, cacheItemIndexcustomFields);
            }
        } else {
            customFieldsOsList.removeAll();
            if (customFieldsList != null) {
                for (ParticipantField customFieldsItem : customFieldsList) {
                    Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                    if (cacheItemIndexcustomFields == null) {
                        cacheItemIndexcustomFields = in_garvitec_models_ParticipantFieldRealmProxy.insertOrUpdate(realm, customFieldsItem, cache);
                    }
                    customFieldsOsList.addRow(cacheItemIndexcustomFields);
                }
            }
        }

        // Same equal-size or clear-and-refill handling, through the MultiEvent proxy's
        // insertOrUpdate.
        OsList favouritesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.favouritesColKey);
        RealmList<MultiEvent> favouritesList = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$favourites();
        if (favouritesList != null && favouritesList.size() == favouritesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = favouritesList.size();
            for (int i = 0; i < objects; i++) {
                MultiEvent favouritesItem = favouritesList.get(i);
                Long cacheItemIndexfavourites = cache.get(favouritesItem);
                if (cacheItemIndexfavourites == null) {
                    cacheItemIndexfavourites = in_garvitec_models_MultiEventRealmProxy.insertOrUpdate(realm, favouritesItem, cache);
                }
                favouritesOsList.setRow(i, cacheItemIndexfavourites);
            }
        } else {
            favouritesOsList.removeAll();
            if (favouritesList != null) {
                for (MultiEvent favouritesItem : favouritesList) {
                    Long cacheItemIndexfavourites = cache.get(favouritesItem);
                    if (cacheItemIndexfavourites == null) {
                        cacheItemIndexfavourites = in_garvitec_models_MultiEventRealmProxy.insertOrUpdate(realm, favouritesItem, cache);
                    }
                    favouritesOsList.addRow(cacheItemIndexfavourites);
                }
            }
        }
        // Returns the key of the row written, new or reused.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: one table and column-info lookup for the iterator, then each
     * object is created or overwritten as in the single-object version, with one cache shared
     * across the batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Participant.class);
        long tableNativePtr = table.getNativePtr();
        ParticipantColumnInfo columnInfo = (ParticipantColumnInfo) realm.getSchema().getColumnInfo(Participant.class);
        long pkColumnKey = columnInfo.idColKey;
        Participant object = null;
        while (objects.hasNext()) {
            object = (Participant) objects.next();
            // Objects already written in this batch, directly or through a list, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm is only recorded under its own key for later
                    // links.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // Only creates the row when the id is absent; a matching row is overwritten in
                // place.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$id());
            }
            // Cached before lists are walked so cycles resolve to this row.
            cache.put(object, rowIndex);
            Integer realmGet$coupledId = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$coupledId();
            if (realmGet$coupledId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.coupledIdColKey, rowIndex, realmGet$coupledId, false);
            } else {
                // Explicit null clears any earlier value in a reused row.
                Table.nativeSetNull(tableNativePtr, columnInfo.coupledIdColKey, rowIndex, false);
            }
            String realmGet$name = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$surname = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$surname();
            if (realmGet$surname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.surnameColKey, rowIndex, realmGet$surname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.surnameColKey, rowIndex, false);
            }
            String realmGet$email = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
            }
            String realmGet$password = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$password();
            if (realmGet$password != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passwordColKey, rowIndex, false);
            }
            String realmGet$company = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$company();
            if (realmGet$company != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.companyColKey, rowIndex, realmGet$company, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.companyColKey, rowIndex, false);
            }
            String realmGet$jobTitle = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$jobTitle();
            if (realmGet$jobTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jobTitleColKey, rowIndex, realmGet$jobTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.jobTitleColKey, rowIndex, false);
            }
            String realmGet$avatar = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, rowIndex, false);
            }
            String realmGet$uuid = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$uuid();
            if (realmGet$uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, rowIndex, realmGet$uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uuidColKey, rowIndex, false);
            }
            Boolean realmGet$registered = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$registered();
            if (realmGet$registered != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.registeredColKey, rowIndex, realmGet$registered, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.registeredColKey, rowIndex, false);
            }
            String realmGet$registrationDate = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$registrationDate();
            if (realmGet$registrationDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.registrationDateColKey, rowIndex, realmGet$registrationDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.registrationDateColKey, rowIndex, false);
            }
            Boolean realmGet$accredited = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$accredited();
            if (realmGet$accredited != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.accreditedColKey, rowIndex, realmGet$accredited, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.accreditedColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIdColKey, rowIndex, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$eventId(), false);
            Boolean realmGet$invitationPermission = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$invitationPermission();
            if (realmGet$invitationPermission != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.invitationPermissionColKey, rowIndex, realmGet$invitationPermission, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.invitationPermissionColKey, rowIndex, false);
            }
            Integer realmGet$maxCollaborators = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$maxCollaborators();
            if (realmGet$maxCollaborators != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.maxCollaboratorsColKey, rowIndex, realmGet$maxCollaborators, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.maxCollaboratorsColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.postsToTeadColKey, rowIndex, ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$postsToTead(), false);
            String realmGet$qrcodeUrl = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$qrcodeUrl();
            if (realmGet$qrcodeUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qrcodeUrlColKey, rowIndex, realmGet$qrcodeUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qrcodeUrlColKey, rowIndex, false);
            }

            OsList sessionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sessionsColKey);
            RealmList<RealmInteger> sessionsList = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$sessions();
            if (sessionsList != null && sessionsList.size() == sessionsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects2 = sessionsList.size();
                // The count is held in objects2 because the name objects is taken by the iterator
                // parameter.
                for (int i = 0; i < objects2; i++) {
                    RealmInteger sessionsItem = sessionsList.get(i);
                    Long cacheItemIndexsessions = cache.get(sessionsItem);
                    if (cacheItemIndexsessions == null) {
                        cacheItemIndexsessions = in_garvitec_models_RealmIntegerRealmProxy.insertOrUpdate(realm, sessionsItem, cache);
                    }
                    sessionsOsList.setRow(i, cacheItemIndexsessions);
                }
            } else {
                // Different sizes or a null source: cleared, then rebuilt in source order.
                sessionsOsList.removeAll();
                if (sessionsList != null) {
                    for (RealmInteger sessionsItem : sessionsList) {
                        Long cacheItemIndexsessions = cache.get(sessionsItem);
                        if (cacheItemIndexsessions == null) {
                            cacheItemIndexsessions = in_garvitec_models_RealmIntegerRealmProxy.insertOrUpdate(realm, sessionsItem, cache);
                        }
                        sessionsOsList.addRow(cacheItemIndexsessions);
                    }
                }
            }

            OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsColKey);
            RealmList<ParticipantField> customFieldsList = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$customFields();
            if (customFieldsList != null && customFieldsList.size() == customFieldsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects2 = customFieldsList.size();
                // Equal sizes are overwritten slot by slot, so a list assigned to itself keeps its
                // contents.
                for (int i = 0; i < objects2; i++) {
                    ParticipantField customFieldsItem = customFieldsList.get(i);
                    Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                    if (cacheItemIndexcustomFields == null) {
                        cacheItemIndexcustomFields = in_garvitec_models_ParticipantFieldRealmProxy.insertOrUpdate(realm, customFieldsItem, cache);
                    }
                    customFieldsOsList.setRow(i, cacheItemIndexcustomFields);
                }
            } else {
                customFieldsOsList.removeAll();
                if (customFieldsList != null) {
                    for (ParticipantField customFieldsItem : customFieldsList) {
                        Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                        if (cacheItemIndexcustomFields == null) {
                            cacheItemIndexcustomFields = in_garvitec_models_ParticipantFieldRealmProxy.insertOrUpdate(realm, customFieldsItem, cache);
                        }
                        customFieldsOsList.addRow(cacheItemIndexcustomFields);
                    }
                }
            }

            OsList favouritesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.favouritesColKey);
            RealmList<MultiEvent> favouritesList = ((in_garvitec_models_ParticipantRealmProxyInterface) object).realmGet$favourites();
            if (favouritesList != null && favouritesList.size() == favouritesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects2 = favouritesList.size();
                // Same in-place overwrite for favourites when sizes match.
                for (int i = 0; i < objects2; i++) {
                    MultiEvent favouritesItem = favouritesList.get(i);
                    Long cacheItemIndexfavourites = cache.get(favouritesItem);
                    if (cacheItemIndexfavourites == null) {
                        cacheItemIndexfavourites = in_garvitec_models_MultiEventRealmProxy.insertOrUpdate(realm, favouritesItem, cache);
                    }
                    favouritesOsList.setRow(i, cacheItemIndexfavourites);
                }
            } else {
                favouritesOsList.removeAll();
                if (favouritesList != null) {
                    for (MultiEvent favouritesItem : favouritesList) {
                        Long cacheItemIndexfavourites = cache.get(favouritesItem);
                        if (cacheItemIndexfavourites == null) {
                            cacheItemIndexfavourites = in_garvitec_models_MultiEventRealmProxy.insertOrUpdate(realm, favouritesItem, cache);
                        }
                        favouritesOsList.addRow(cacheItemIndexfavourites);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged Participant holding the current values of a managed one, following list
     * links down to maxDepth. currentDepth counts the links already followed from the top-level
     * object; at maxDepth the lists are set to null rather than copied. The cache maps each
     * managed object to its copy and the shallowest depth it was copied at, so shared or cyclic
     * references become one unmanaged object.
     */
    public static Participant createDetachedCopy(Participant realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null list element, nothing is copied and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Participant unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Participant();
            // The copy is cached before its fields are filled, so a cycle back to realmObject
            // returns this same unmanaged object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 2 and met again at depth 1 is refilled
                // below so its lists get one more level; met again at depth 3 it is returned as
                // is.
                return (Participant) cachedObject.object;
            }
            unmanagedObject = (Participant) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        in_garvitec_models_ParticipantRealmProxyInterface unmanagedCopy = (in_garvitec_models_ParticipantRealmProxyInterface) unmanagedObject;
        in_garvitec_models_ParticipantRealmProxyInterface realmSource = (in_garvitec_models_ParticipantRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalar values are copied through the plain object's setters, so the result no longer
        // reads from the row.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$coupledId(realmSource.realmGet$coupledId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$surname(realmSource.realmGet$surname());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$password(realmSource.realmGet$password());
        unmanagedCopy.realmSet$company(realmSource.realmGet$company());
        unmanagedCopy.realmSet$jobTitle(realmSource.realmGet$jobTitle());
        unmanagedCopy.realmSet$avatar(realmSource.realmGet$avatar());
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$registered(realmSource.realmGet$registered());
        unmanagedCopy.realmSet$registrationDate(realmSource.realmGet$registrationDate());
        unmanagedCopy.realmSet$accredited(realmSource.realmGet$accredited());
        unmanagedCopy.realmSet$eventId(realmSource.realmGet$eventId());
        unmanagedCopy.realmSet$invitationPermission(realmSource.realmGet$invitationPermission());
        unmanagedCopy.realmSet$maxCollaborators(realmSource.realmGet$maxCollaborators());
        unmanagedCopy.realmSet$postsToTead(realmSource.realmGet$postsToTead());
        unmanagedCopy.realmSet$qrcodeUrl(realmSource.realmGet$qrcodeUrl());

        // Deep copy of sessions
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list. Example: with
            // maxDepth 0 the top-level call copies scalars only and all three lists are null.
            unmanagedCopy.realmSet$sessions(null);
        } else {
            RealmList<RealmInteger> managedsessionsList = realmSource.realmGet$sessions();
            RealmList<RealmInteger> unmanagedsessionsList = new RealmList<RealmInteger>();
            // The new list is attached before it is filled; since currentDepth is below maxDepth
            // here, nextDepth never exceeds maxDepth, so each element copy receives a depth within
            // range.
            unmanagedCopy.realmSet$sessions(unmanagedsessionsList);
            int nextDepth = currentDepth + 1;
            int size = managedsessionsList.size();
            for (int i = 0; i < size; i++) {
                RealmInteger item = in_garvitec_models_RealmIntegerRealmProxy.createDetachedCopy(managedsessionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsessionsList.add(item);
            }
        }

        // Deep copy of customFields
        if (currentDepth == maxDepth) {
            // Same depth cut-off for customFields.
            unmanagedCopy.realmSet$customFields(null);
        } else {
            RealmList<ParticipantField> managedcustomFieldsList = realmSource.realmGet$customFields();
            RealmList<ParticipantField> unmanagedcustomFieldsList = new RealmList<ParticipantField>();
            // Elements are copied one level deeper through the ParticipantField proxy, sharing the
            // cache.
            unmanagedCopy.realmSet$customFields(unmanagedcustomFieldsList);
            int nextDepth = currentDepth + 1;
            int size = managedcustomFieldsList.size();
            for (int i = 0; i < size; i++) {
                ParticipantField item = in_garvitec_models_ParticipantFieldRealmProxy.createDetachedCopy(managedcustomFieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcustomFieldsList.add(item);
            }
        }

        // Deep copy of favourites
        if (currentDepth == maxDepth) {
            // Same depth cut-off for favourites.
            unmanagedCopy.realmSet$favourites(null);
        } else {
            RealmList<MultiEvent> managedfavouritesList = realmSource.realmGet$favourites();
            RealmList<MultiEvent> unmanagedfavouritesList = new RealmList<MultiEvent>();
            // Elements are copied one level deeper through the MultiEvent proxy, sharing the
            // cache.
            unmanagedCopy.realmSet$favourites(unmanagedfavouritesList);
            int nextDepth = currentDepth + 1;
            int size = managedfavouritesList.size();
            for (int i = 0; i < size; i++) {
                MultiEvent item = in_garvitec_models_MultiEventRealmProxy.createDetachedCopy(managedfavouritesList.get(i), nextDepth, maxDepth, cache);
                unmanagedfavouritesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with newObject's values in
     * one updateExistingTopLevelObject call and returns realmObject. Lists are resolved to managed
     * elements first; a null source list is replaced by an empty one, so the stored links are
     * cleared rather than kept.
     */
    static Participant update(Realm realm, ParticipantColumnInfo columnInfo, Participant realmObject, Participant newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        in_garvitec_models_ParticipantRealmProxyInterface realmObjectTarget = (in_garvitec_models_ParticipantRealmProxyInterface) realmObject;
        in_garvitec_models_ParticipantRealmProxyInterface realmObjectSource = (in_garvitec_models_ParticipantRealmProxyInterface) newObject;
        Table table = realm.getTable(Participant.class);
        // All values, lists included, are staged in the builder and applied together at the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.coupledIdColKey, realmObjectSource.realmGet$coupledId());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.surnameColKey, realmObjectSource.realmGet$surname());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.passwordColKey, realmObjectSource.realmGet$password());
        builder.addString(columnInfo.companyColKey, realmObjectSource.realmGet$company());
        builder.addString(columnInfo.jobTitleColKey, realmObjectSource.realmGet$jobTitle());
        builder.addString(columnInfo.avatarColKey, realmObjectSource.realmGet$avatar());
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addBoolean(columnInfo.registeredColKey, realmObjectSource.realmGet$registered());
        builder.addString(columnInfo.registrationDateColKey, realmObjectSource.realmGet$registrationDate());
        builder.addBoolean(columnInfo.accreditedColKey, realmObjectSource.realmGet$accredited());
        builder.addInteger(columnInfo.eventIdColKey, realmObjectSource.realmGet$eventId());
        builder.addBoolean(columnInfo.invitationPermissionColKey, realmObjectSource.realmGet$invitationPermission());
        builder.addInteger(columnInfo.maxCollaboratorsColKey, realmObjectSource.realmGet$maxCollaborators());
        builder.addInteger(columnInfo.postsToTeadColKey, realmObjectSource.realmGet$postsToTead());
        builder.addString(columnInfo.qrcodeUrlColKey, realmObjectSource.realmGet$qrcodeUrl());

        RealmList<RealmInteger> sessionsList = realmObjectSource.realmGet$sessions();
        if (sessionsList != null) {
            // A fresh list collects the managed elements; nothing touches the stored list until
            // the builder writes.
            RealmList<RealmInteger> sessionsManagedCopy = new RealmList<RealmInteger>();
            for (int i = 0; i < sessionsList.size(); i++) {
                RealmInteger sessionsItem = sessionsList.get(i);
                RealmInteger cachesessions = (RealmInteger) cache.get(sessionsItem);
                if (cachesessions != null) {
                    sessionsManagedCopy.add(cachesessions);
                } else {
                    // Nested elements are copied with update true regardless of the caller's
                    // setting, since in this file update is reached only from copyOrUpdate when
                    // update was requested.
                    sessionsManagedCopy.add(in_garvitec_models_RealmIntegerRealmProxy.copyOrUpdate(realm, (in_garvitec_models_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), sessionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.sessionsColKey, sessionsManagedCopy);
        } else {
            // A null source list becomes an empty list, which clears the stored links.
            builder.addObjectList(columnInfo.sessionsColKey, new RealmList<RealmInteger>());
        }

        RealmList<ParticipantField> customFieldsList = realmObjectSource.realmGet$customFields();
        if (customFieldsList != null) {
            RealmList<ParticipantField> customFieldsManagedCopy = new RealmList<ParticipantField>();
            for (int i = 0; i < customFieldsList.size(); i++) {
                ParticipantField customFieldsItem = customFieldsList.get(i);
                ParticipantField cachecustomFields = (ParticipantField) cache.get(customFieldsItem);
                if (cachecustomFields != null) {
                    customFieldsManagedCopy.add(cachecustomFields);
                } else {
                    // Same resolution for customFields: cached copy, or copyOrUpdate with update
                    // true.
                    customFieldsManagedCopy.add(in_garvitec_models_ParticipantFieldRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ParticipantFieldRealmProxy.ParticipantFieldColumnInfo) realm.getSchema().getColumnInfo(ParticipantField.class), customFieldsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.customFieldsColKey, customFieldsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.customFieldsColKey, new RealmList<ParticipantField>());
        }

        RealmList<MultiEvent> favouritesList = realmObjectSource.realmGet$favourites();
        if (favouritesList != null) {
            RealmList<MultiEvent> favouritesManagedCopy = new RealmList<MultiEvent>();
            for (int i = 0; i < favouritesList.size(); i++) {
                MultiEvent favouritesItem = favouritesList.get(i);
                MultiEvent cachefavourites = (MultiEvent) cache.get(favouritesItem);
                if (cachefavourites != null) {
                    favouritesManagedCopy.add(cachefavourites);
                } else {
                    // Same resolution for favourites: cached copy, or copyOrUpdate with update
                    // true.
                    favouritesManagedCopy.add(in_garvitec_models_MultiEventRealmProxy.copyOrUpdate(realm, (in_garvitec_models_MultiEventRealmProxy.MultiEventColumnInfo) realm.getSchema().getColumnInfo(MultiEvent.class), favouritesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.favouritesColKey, favouritesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.favouritesColKey, new RealmList<MultiEvent>());
        }

        // Applies every staged value to the row the builder identifies through the id added above.
        builder.updateExistingTopLevelObject();
        // The proxy passed in is returned, now reading the updated row.
        return realmObject;
    }

    /**
     * Renders the current row values; a deleted object, or one whose Realm is closed, gives
     * Invalid object instead of throwing. Lists show only element type and size, for example
     * Participant = proxy[{id:7},{coupledId:null},...,{sessions:RealmList<RealmInteger>[2]},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Participant = proxy[");
        stringBuilder.append("{id:");
        // id is a primitive, so it is appended without the null substitution used for nullable
        // fields.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coupledId:");
        // Nullable getters are called twice, once for the null test and once for the value, each
        // time reading the row.
        stringBuilder.append(realmGet$coupledId() != null ? realmGet$coupledId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surname:");
        stringBuilder.append(realmGet$surname() != null ? realmGet$surname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{password:");
        stringBuilder.append(realmGet$password() != null ? realmGet$password() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        stringBuilder.append(realmGet$company() != null ? realmGet$company() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jobTitle:");
        stringBuilder.append(realmGet$jobTitle() != null ? realmGet$jobTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registered:");
        stringBuilder.append(realmGet$registered() != null ? realmGet$registered() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registrationDate:");
        stringBuilder.append(realmGet$registrationDate() != null ? realmGet$registrationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accredited:");
        stringBuilder.append(realmGet$accredited() != null ? realmGet$accredited() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventId:");
        // eventId is a primitive and appended directly.
        stringBuilder.append(realmGet$eventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invitationPermission:");
        stringBuilder.append(realmGet$invitationPermission() != null ? realmGet$invitationPermission() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxCollaborators:");
        stringBuilder.append(realmGet$maxCollaborators() != null ? realmGet$maxCollaborators() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postsToTead:");
        // postsToTead is a primitive and appended directly.
        stringBuilder.append(realmGet$postsToTead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qrcodeUrl:");
        stringBuilder.append(realmGet$qrcodeUrl() != null ? realmGet$qrcodeUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessions:");
        // Only the size is printed, so large lists do not expand into the output.
        stringBuilder.append("RealmList<RealmInteger>[").append(realmGet$sessions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customFields:");
        stringBuilder.append("RealmList<ParticipantField>[").append(realmGet$customFields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favourites:");
        stringBuilder.append("RealmList<MultiEvent>[").append(realmGet$favourites().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the copy and insert paths access to this proxy's realm and row key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, so two proxies of the same row hash alike.
     * The key's high and low 32 bits are XORed before narrowing: key 5 contributes 5, and key
     * 4294967297 (2^32 + 1) contributes 0 because both halves are 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starting at 17 and multiplying by 31 before each part makes the order of the three parts
        // matter.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same Realm file, in the same frozen state and at the same version; a plain Participant never
     * equals a proxy because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.in_garvitec_models_ParticipantRealmProxy aParticipant = (io.realm.in_garvitec_models_ParticipantRealmProxy)o;

        BaseRealm otherRealm = aParticipant.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Null-tolerant path comparison: two null paths count as equal, one null path does not.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two snapshots of the same file at different versions are unequal even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aParticipant.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the final test once file, state, version and table agree.
        if (proxyState.getRow$realm().getObjectKey() != aParticipant.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
