/*
 * Maps the Course model onto one row of the Realm "Course" table. Each accessor reads or writes a
 * column of that row through column keys resolved once from the schema, and the two RealmString
 * lists are exposed as live views over link lists. Static methods move data the other way: they
 * import from JSON objects or streams, copy or update object graphs, bulk-insert through the
 * native table, and detach a row back into a plain Course. A proxy is built only while the
 * per-thread BaseRealm.objectContext holds its realm, row and column info, so callers set that
 * context before construction and clear it afterwards. Identity maps passed as cache tie each
 * source object to a single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
 * Subclass of Course whose accessors go to a stored row rather than to fields. proxyState carries
 * the realm, the row and the construction flags, and columnInfo supplies the column keys; neither
 * is set until realm$injectObjectContext runs. The class also holds the static routines that
 * create, copy, insert and detach Course rows, and each of them hands RealmString list items to
 * the matching RealmString proxy method.
 */
@SuppressWarnings("all")
public class in_garvitec_models_CourseRealmProxy extends in.garvitec.models.Course
    implements RealmObjectProxy, in_garvitec_models_CourseRealmProxyInterface {

    /**
     * Column keys for the fourteen persisted Course properties, one long per property. Every
     * accessor and every static writer in this class reaches a column only through these keys, so
     * a key that is never resolved or never copied stays at the default 0.
     */
    static final class CourseColumnInfo extends ColumnInfo {
        long idColKey;
        long event_idColKey;
        long nameColKey;
        long descriptionColKey;
        long courseDateColKey;
        long timeStartColKey;
        long timeEndColKey;
        long presidentColKey;
        long locationColKey;
        long pdfUrlColKey;
        long favouriteColKey;
        long categoryIdColKey;
        long moderatorsColKey;
        long speakersColKey;

        /**
         * Resolves each key by property name from the Course entry of the schema. The count passed
         * to super matches the fourteen addColumnDetails calls here and the fourteen persisted
         * properties declared in createExpectedObjectSchemaInfo. A new field needs a line in all
         * three places and in copy below.
         */
        CourseColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Course");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.event_idColKey = addColumnDetails("event_id", "event_id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.courseDateColKey = addColumnDetails("courseDate", "courseDate", objectSchemaInfo);
            this.timeStartColKey = addColumnDetails("timeStart", "timeStart", objectSchemaInfo);
            this.timeEndColKey = addColumnDetails("timeEnd", "timeEnd", objectSchemaInfo);
            this.presidentColKey = addColumnDetails("president", "president", objectSchemaInfo);
            this.locationColKey = addColumnDetails("location", "location", objectSchemaInfo);
            this.pdfUrlColKey = addColumnDetails("pdfUrl", "pdfUrl", objectSchemaInfo);
            this.favouriteColKey = addColumnDetails("favourite", "favourite", objectSchemaInfo);
            this.categoryIdColKey = addColumnDetails("categoryId", "categoryId", objectSchemaInfo);
            this.moderatorsColKey = addColumnDetails("moderators", "moderators", objectSchemaInfo);
            this.speakersColKey = addColumnDetails("speakers", "speakers", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column info with the given mutability. The superclass
         * constructor takes the shared details, and copy(src, this) then fills in the fourteen key
         * fields, which exist only on this subclass.
         */
        CourseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Reached through the ColumnInfo base type when a copy with a given mutability is needed.
         * It returns the concrete subclass, so callers can keep casting the result to
         * CourseColumnInfo.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CourseColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from src to dst. Both arguments are cast to CourseColumnInfo, so
         * passing column info of another model throws ClassCastException. A key left out of this
         * list would stay 0 in the copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CourseColumnInfo src = (CourseColumnInfo) rawSrc;
            final CourseColumnInfo dst = (CourseColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.event_idColKey = src.event_idColKey;
            dst.nameColKey = src.nameColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.courseDateColKey = src.courseDateColKey;
            dst.timeStartColKey = src.timeStartColKey;
            dst.timeEndColKey = src.timeEndColKey;
            dst.presidentColKey = src.presidentColKey;
            dst.locationColKey = src.locationColKey;
            dst.pdfUrlColKey = src.pdfUrlColKey;
            dst.favouriteColKey = src.favouriteColKey;
            dst.categoryIdColKey = src.categoryIdColKey;
            dst.moderatorsColKey = src.moderatorsColKey;
            dst.speakersColKey = src.speakersColKey;
        }
    }

    /**
     * Passed as the alias argument for the class and for every property in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo. NO_ALIAS is a compile-time constant, so its declaration order
     * relative to this initialiser does not matter.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both columnInfo and proxyState stay null until realm$injectObjectContext assigns them. Every
     * accessor dereferences them without a check, so a proxy used before injection fails with
     * NullPointerException.
     */
    private CourseColumnInfo columnInfo;
    private ProxyState<in.garvitec.models.Course> proxyState;
    /**
     * Wrappers around the row's two link lists. realmGet$moderators and realmGet$speakers create
     * them on first use and cache them, so each later call on this proxy returns the same
     * RealmList instance.
     */
    private RealmList<in.garvitec.models.RealmString> moderatorsRealmList;
    private RealmList<in.garvitec.models.RealmString> speakersRealmList;

    /**
     * Marks construction as finished. After this, the setters stop taking their construction-time
     * branch and the id setter starts throwing. proxyState must already be non-null when this body
     * runs; within this class only realm$injectObjectContext assigns it.
     */
    in_garvitec_models_CourseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context into this proxy: the realm, the row, the column
     * info, whether construction-time values may be written, and the field names to skip. The
     * early return makes repeated calls harmless. The context must already hold a Course row and
     * CourseColumnInfo, as newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject
     * arrange; column info for another class makes the cast fail.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CourseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<in.garvitec.models.Course>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validity is checked before the row is read, so a realm that can no longer be used fails here
     * and not inside the native access. The int property is stored in a long column and narrowed
     * by the cast; a stored 4294967297 would come back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * While the proxy is under construction, the row's primary key has already been written by
     * whoever created it, so the incoming value is dropped. After construction, every call throws
     * RealmException once the realm check passes, even one passing the current id.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$event_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.event_idColKey);
    }

    /**
     * Construction-time branch: when the context disallows defaults, the value the Course
     * constructor assigns is dropped and the column keeps what the creator wrote. Otherwise the
     * value is written through the table, and the trailing true flags it as a default value.
     */
    @Override
    public void realmSet$event_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.event_idColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        // Normal branch: after the validity check the value is written straight into the row. Like
        // every row write here, this needs an active write transaction on the realm.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.event_idColKey, value);
    }

    /**
     * Returns null when the column holds null; all five string columns are declared nullable in
     * createExpectedObjectSchemaInfo.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * String setters split null from non-null because the row and table APIs use a separate call
     * for each. The construction-time branch again honours getAcceptDefaultValue$realm and flags
     * its writes as defaults.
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
                return;
            }
            row$realm.getTable().setString(columnInfo.nameColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.descriptionColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.descriptionColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    /**
     * Long columns are returned exactly as stored, with no narrowing, unlike the int-typed
     * getters.
     */
    @Override
    public long realmGet$courseDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.courseDateColKey);
    }

    /**
     * Same two branches as realmSet$event_id; both the value and the column are long, so nothing
     * is widened or narrowed.
     */
    @Override
    public void realmSet$courseDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.courseDateColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.courseDateColKey, value);
    }

    @Override
    public long realmGet$timeStart() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.timeStartColKey);
    }

    @Override
    public void realmSet$timeStart(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.timeStartColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timeStartColKey, value);
    }

    @Override
    public long realmGet$timeEnd() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.timeEndColKey);
    }

    @Override
    public void realmSet$timeEnd(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.timeEndColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timeEndColKey, value);
    }

    @Override
    public String realmGet$president() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.presidentColKey);
    }

    @Override
    public void realmSet$president(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.presidentColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.presidentColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.presidentColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.presidentColKey, value);
    }

    @Override
    public String realmGet$location() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.locationColKey);
    }

    @Override
    public void realmSet$location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.locationColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.locationColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.locationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.locationColKey, value);
    }

    @Override
    public String realmGet$pdfUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pdfUrlColKey);
    }

    @Override
    public void realmSet$pdfUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.pdfUrlColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.pdfUrlColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pdfUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pdfUrlColKey, value);
    }

    /**
     * Boolean column that the schema marks required, so there is no null case to handle.
     */
    @Override
    public boolean realmGet$favourite() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.favouriteColKey);
    }

    /**
     * Boolean form of the same two-branch setter; writes made during construction are flagged as
     * defaults.
     */
    @Override
    public void realmSet$favourite(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.favouriteColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.favouriteColKey, value);
    }

    /**
     * Same narrowing as realmGet$id: the stored long is cast to int, keeping only its low 32 bits.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$categoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.categoryIdColKey);
    }

    /**
     * The int is widened to long on write, so every int value round-trips unchanged through
     * realmGet$categoryId.
     */
    @Override
    public void realmSet$categoryId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.categoryIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.categoryIdColKey, value);
    }

    /**
     * Returns a live RealmList over the row's link list, created on the first call and cached
     * afterwards. Caching is sound because the wrapper reads the native list on each access rather
     * than holding a snapshot. For a managed Course the result is never null, so toString and
     * createOrUpdateUsingJsonObject call size() and clear() on it directly.
     */
    @Override
    public RealmList<in.garvitec.models.RealmString> realmGet$moderators() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (moderatorsRealmList != null) {
            return moderatorsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.moderatorsColKey);
            moderatorsRealmList = new RealmList<in.garvitec.models.RealmString>(in.garvitec.models.RealmString.class, osList, proxyState.getRealm$realm());
            return moderatorsRealmList;
        }
    }

    /**
     * During construction the value is dropped if defaults are not accepted, or if the caller
     * listed "moderators" in excludeFields. createOrUpdateUsingJsonObject adds that name when the
     * JSON carries the key, so the constructor's list is not written and only the JSON list is.
     */
    @Override
    public void realmSet$moderators(RealmList<in.garvitec.models.RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("moderators")) {
                return;
            }
            // An unmanaged list is rebuilt so that every element is managed before links are
            // written. Null and already-managed items are kept as they are, and each unmanaged
            // item is copied in with copyToRealm. The realm is cast to Realm, so this branch
            // expects a typed Realm rather than another BaseRealm subclass.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.garvitec.models.RealmString> original = value;
                value = new RealmList<in.garvitec.models.RealmString>();
                for (in.garvitec.models.RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here both branches write the link list. Each element must pass checkValidObject
        // against this proxy's realm before its object key is read and linked.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.moderatorsColKey);
        // Example: three stored links and a three-item value give setRow at slots 0, 1 and 2.
        // Three stored links and a two-item value give removeAll followed by two addRow calls. A
        // null value leaves the list empty.
        if (value != null && value.size() == links.size()) {
            // Equal sizes: overwrite each element in place
            int i = 0;
            for (in.garvitec.models.RealmString linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                links.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (in.garvitec.models.RealmString linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Wraps and caches the speakers link list on first use, the same way realmGet$moderators does.
     */
    @Override
    public RealmList<in.garvitec.models.RealmString> realmGet$speakers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (speakersRealmList != null) {
            return speakersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.speakersColKey);
            speakersRealmList = new RealmList<in.garvitec.models.RealmString>(in.garvitec.models.RealmString.class, osList, proxyState.getRealm$realm());
            return speakersRealmList;
        }
    }

    /**
     * Works like realmSet$moderators, but on the speakers column. That covers the excludeFields
     * check on the name "speakers", the copy of unmanaged items during construction, and the
     * same-size overwrite rule.
     */
    @Override
    public void realmSet$speakers(RealmList<in.garvitec.models.RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("speakers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.garvitec.models.RealmString> original = value;
                value = new RealmList<in.garvitec.models.RealmString>();
                for (in.garvitec.models.RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.speakersColKey);
        if (value != null && value.size() == links.size()) {
            // Equal sizes: overwrite each element in place
            int i = 0;
            for (in.garvitec.models.RealmString linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                links.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (in.garvitec.models.RealmString linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares the shape this proxy expects for the Course table: fourteen persisted properties
     * and no computed ones. In each property call the three booleans read as primary key, indexed
     * and required. id is the required primary key, the numeric and boolean fields are required,
     * the five strings may be null, and both lists link to RealmString objects. This must stay in
     * step with CourseColumnInfo and the accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Course", false, 14, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "event_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "courseDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "timeStart", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "timeEnd", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "president", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "pdfUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "favourite", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "categoryId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "moderators", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty(NO_ALIAS, "speakers", RealmFieldType.LIST, "RealmString");
        return builder.build();
    }

    /**
     * Returns the shared schema built at class initialisation; every caller gets the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh CourseColumnInfo from the given schema, resolving all fourteen keys
     * again.
     */
    public static CourseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CourseColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal name "Course", the same name ClassNameHelper holds and that
     * CourseColumnInfo and createExpectedObjectSchemaInfo use to find the table.
     */
    public static String getSimpleClassName() {
        return "Course";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Course";
    }

    /**
     * Writes one JSON object into the Course table and returns a managed proxy. With update set,
     * an existing row whose id matches is reused; otherwise a new row is created with the JSON id.
     * Only keys present in the JSON are written, so absent fields keep their stored values on
     * update, or the construction defaults on create. Nested RealmString lists are rebuilt item by
     * item through the RealmString proxy's own JSON method.
     */
    @SuppressWarnings("cast")
    public static in.garvitec.models.Course createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the names of list fields present in the JSON, so the list setters skip them
        // while a new object is being constructed.
        final List<String> excludeFields = new ArrayList<String>(2);
        in.garvitec.models.Course obj = null;
        if (update) {
            Table table = realm.getTable(in.garvitec.models.Course.class);
            long pkColumnKey = ((CourseColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.Course.class)).idColKey;
            // org.json's isNull is also true when the key is absent. A JSON object with no id
            // therefore takes NO_MATCH here and later fails the missing-key check. The value found
            // is the matching object's key.
            long colKey = json.isNull("id") ? Table.NO_MATCH : table.findFirstLong(pkColumnKey, json.getLong("id"));
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is cleared in finally, so a failed construction does not leave a
                // stale row on the thread. Passing false for defaults means the constructor's
                // field assignments are not written over the stored row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(in.garvitec.models.Course.class), false, Collections.<String> emptyList());
                    obj = new io.realm.in_garvitec_models_CourseRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched. A present-but-null id passes null as the
        // primary key to createObjectInternal. A missing id throws IllegalArgumentException before
        // any row is made. The true argument lets construction-time values be written.
        if (obj == null) {
            if (json.has("moderators")) {
                excludeFields.add("moderators");
            }
            if (json.has("speakers")) {
                excludeFields.add("speakers");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.in_garvitec_models_CourseRealmProxy) realm.createObjectInternal(in.garvitec.models.Course.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.in_garvitec_models_CourseRealmProxy) realm.createObjectInternal(in.garvitec.models.Course.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        final in_garvitec_models_CourseRealmProxyInterface objProxy = (in_garvitec_models_CourseRealmProxyInterface) obj;
        // An explicit JSON null on a non-nullable field throws IllegalArgumentException; fields
        // already set before that point are not undone here. Nullable strings accept null and pass
        // it to their setter, which stores a null column.
        if (json.has("event_id")) {
            if (json.isNull("event_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'event_id' to null.");
            } else {
                objProxy.realmSet$event_id((int) json.getInt("event_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("courseDate")) {
            if (json.isNull("courseDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'courseDate' to null.");
            } else {
                objProxy.realmSet$courseDate((long) json.getLong("courseDate"));
            }
        }
        if (json.has("timeStart")) {
            if (json.isNull("timeStart")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeStart' to null.");
            } else {
                objProxy.realmSet$timeStart((long) json.getLong("timeStart"));
            }
        }
        if (json.has("timeEnd")) {
            if (json.isNull("timeEnd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeEnd' to null.");
            } else {
                objProxy.realmSet$timeEnd((long) json.getLong("timeEnd"));
            }
        }
        if (json.has("president")) {
            if (json.isNull("president")) {
                objProxy.realmSet$president(null);
            } else {
                objProxy.realmSet$president((String) json.getString("president"));
            }
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                objProxy.realmSet$location(null);
            } else {
                objProxy.realmSet$location((String) json.getString("location"));
            }
        }
        if (json.has("pdfUrl")) {
            if (json.isNull("pdfUrl")) {
                objProxy.realmSet$pdfUrl(null);
            } else {
                objProxy.realmSet$pdfUrl((String) json.getString("pdfUrl"));
            }
        }
        if (json.has("favourite")) {
            if (json.isNull("favourite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'favourite' to null.");
            } else {
                objProxy.realmSet$favourite((boolean) json.getBoolean("favourite"));
            }
        }
        if (json.has("categoryId")) {
            if (json.isNull("categoryId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'categoryId' to null.");
            } else {
                objProxy.realmSet$categoryId((int) json.getInt("categoryId"));
            }
        }
        // A null list empties the link list through realmSet$moderators(null). Otherwise the
        // stored list is cleared, and each array element, which must be a JSON object, becomes a
        // RealmString under the same update flag and is appended. The result holds exactly the
        // array's items, in order. Example: three stored moderators and a two-element array end
        // with two links.
        if (json.has("moderators")) {
            if (json.isNull("moderators")) {
                objProxy.realmSet$moderators(null);
            } else {
                objProxy.realmGet$moderators().clear();
                JSONArray array = json.getJSONArray("moderators");
                for (int i = 0; i < array.length(); i++) {
                    in.garvitec.models.RealmString item = in_garvitec_models_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$moderators().add(item);
                }
            }
        }
        // The speakers array is handled the same way as moderators.
        if (json.has("speakers")) {
            if (json.isNull("speakers")) {
                objProxy.realmSet$speakers(null);
            } else {
                objProxy.realmGet$speakers().clear();
                JSONArray array = json.getJSONArray("speakers");
                for (int i = 0; i < array.length(); i++) {
                    in.garvitec.models.RealmString item = in_garvitec_models_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$speakers().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain, unmanaged Course, then copies it into
     * the realm. The setter calls here act on that plain object, not on a row. Unknown names are
     * skipped and explicit nulls on non-nullable fields throw. The id must appear with a value;
     * otherwise the method throws once the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static in.garvitec.models.Course createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final in.garvitec.models.Course obj = new in.garvitec.models.Course();
        final in_garvitec_models_CourseRealmProxyInterface objProxy = (in_garvitec_models_CourseRealmProxyInterface) obj;
        boolean hasId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token before throwing, so the reader is left past
                // the offending value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                    hasId = true;
                }
            } else if (name.equals("event_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'event_id' to null.");
                } else {
                    objProxy.realmSet$event_id((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                } else {
                    objProxy.realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("courseDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'courseDate' to null.");
                } else {
                    objProxy.realmSet$courseDate((long) reader.nextLong());
                }
            } else if (name.equals("timeStart")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timeStart' to null.");
                } else {
                    objProxy.realmSet$timeStart((long) reader.nextLong());
                }
            } else if (name.equals("timeEnd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timeEnd' to null.");
                } else {
                    objProxy.realmSet$timeEnd((long) reader.nextLong());
                }
            } else if (name.equals("president")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$president(null);
                } else {
                    objProxy.realmSet$president((String) reader.nextString());
                }
            } else if (name.equals("location")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$location(null);
                } else {
                    objProxy.realmSet$location((String) reader.nextString());
                }
            } else if (name.equals("pdfUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pdfUrl(null);
                } else {
                    objProxy.realmSet$pdfUrl((String) reader.nextString());
                }
            } else if (name.equals("favourite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'favourite' to null.");
                } else {
                    objProxy.realmSet$favourite((boolean) reader.nextBoolean());
                }
            } else if (name.equals("categoryId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'categoryId' to null.");
                } else {
                    objProxy.realmSet$categoryId((int) reader.nextInt());
                }
            } else if (name.equals("moderators")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$moderators(null);
                } else {
                    // A fresh empty list replaces whatever the Course constructor assigned. Each
                    // array element is then read as a nested object by the RealmString proxy's
                    // stream method and appended; a JSON null instead stores null in the field.
                    objProxy.realmSet$moderators(new RealmList<in.garvitec.models.RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        in.garvitec.models.RealmString item = in_garvitec_models_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$moderators().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("speakers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$speakers(null);
                } else {
                    objProxy.realmSet$speakers(new RealmList<in.garvitec.models.RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        in.garvitec.models.RealmString item = in_garvitec_models_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$speakers().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate matches on id, so an existing Course with the same id is overwritten
        // rather than duplicated.
        return realm.copyToRealmOrUpdate(obj);
    }

    // Helper method to map from returned row to RealmObject instance
    static io.realm.in_garvitec_models_CourseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Points the thread's object context at the given row, with defaults disallowed and no
        // excluded fields. The proxy is then constructed so it picks up that context, and the
        // context is cleared.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(in.garvitec.models.Course.class), false, Collections.<String> emptyList());
        io.realm.in_garvitec_models_CourseRealmProxy obj = new io.realm.in_garvitec_models_CourseRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Course for newObject. A live managed proxy whose realm runs on the same
     * thread and has the same path is returned unchanged; one from another thread throws. A frozen
     * object, or one from a different path, is copied. Objects already in cache return their
     * earlier copy. With update, a row whose id matches is wrapped, cached and overwritten by
     * update; otherwise copy makes a new row.
     */
    public static in.garvitec.models.Course copyOrUpdate(Realm realm, CourseColumnInfo columnInfo, in.garvitec.models.Course newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject) && ((RealmObjectProxy)newObject).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)newObject).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return newObject;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made for them, so a graph that reaches the
        // same Course twice ends with both references pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (in.garvitec.models.Course) cachedRealmObject;
        } else {
            in.garvitec.models.Course realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(in.garvitec.models.Course.class);
                long pkColumnKey = columnInfo.idColKey;
                long colKey = table.findFirstLong(pkColumnKey, ((in_garvitec_models_CourseRealmProxyInterface) newObject).realmGet$id());
                // No matching id means there is nothing to update, so canUpdate falls back to
                // false and copy creates the row. copy still receives the original update flag,
                // which it passes on for the RealmString items.
                if (colKey == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.in_garvitec_models_CourseRealmProxy();
                        // Cached before update runs, so any later lookup of newObject through this
                        // cache returns this proxy.
                        cache.put(newObject, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, newObject, cache, flags);
            } else {
                return copy(realm, columnInfo, newObject, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new Course row from newObject's field values and returns its proxy. The scalar
     * columns are collected in an OsObjectBuilder and written in one createNewObject call. The two
     * lists are then filled through the new proxy; each item is taken from cache or passed to the
     * RealmString proxy's copyOrUpdate with the same update flag and flags.
     */
    public static in.garvitec.models.Course copy(Realm realm, CourseColumnInfo columnInfo, in.garvitec.models.Course newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (in.garvitec.models.Course) cachedRealmObject;
        } else {
            in_garvitec_models_CourseRealmProxyInterface unmanagedSource = (in_garvitec_models_CourseRealmProxyInterface) newObject;
            Table table = realm.getTable(in.garvitec.models.Course.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
            builder.addInteger(columnInfo.event_idColKey, unmanagedSource.realmGet$event_id());
            builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
            builder.addString(columnInfo.descriptionColKey, unmanagedSource.realmGet$description());
            builder.addInteger(columnInfo.courseDateColKey, unmanagedSource.realmGet$courseDate());
            builder.addInteger(columnInfo.timeStartColKey, unmanagedSource.realmGet$timeStart());
            builder.addInteger(columnInfo.timeEndColKey, unmanagedSource.realmGet$timeEnd());
            builder.addString(columnInfo.presidentColKey, unmanagedSource.realmGet$president());
            builder.addString(columnInfo.locationColKey, unmanagedSource.realmGet$location());
            builder.addString(columnInfo.pdfUrlColKey, unmanagedSource.realmGet$pdfUrl());
            builder.addBoolean(columnInfo.favouriteColKey, unmanagedSource.realmGet$favourite());
            builder.addInteger(columnInfo.categoryIdColKey, unmanagedSource.realmGet$categoryId());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // The new proxy is built with defaults disallowed, so it reflects exactly the row the
            // builder wrote.
            io.realm.in_garvitec_models_CourseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<in.garvitec.models.RealmString> moderatorsList = unmanagedSource.realmGet$moderators();
            if (moderatorsList != null) {
                RealmList<in.garvitec.models.RealmString> moderatorsRealmList = realmObjectCopy.realmGet$moderators();
                // Cleared first, so the managed list ends with only the source items, in source
                // order. A null source list leaves the new row's list as created.
                moderatorsRealmList.clear();
                for (int i = 0; i < moderatorsList.size(); i++) {
                    in.garvitec.models.RealmString moderatorsItem = moderatorsList.get(i);
                    in.garvitec.models.RealmString cachemoderators = (in.garvitec.models.RealmString) cache.get(moderatorsItem);
                    if (cachemoderators != null) {
                        moderatorsRealmList.add(cachemoderators);
                    } else {
                        moderatorsRealmList.add(in_garvitec_models_RealmStringRealmProxy.copyOrUpdate(realm, (in_garvitec_models_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.RealmString.class), moderatorsItem, update, cache, flags));
                    }
                }
            }

            // Speakers are copied the same way, checking the same cache before each RealmString is
            // copied.
            RealmList<in.garvitec.models.RealmString> speakersList = unmanagedSource.realmGet$speakers();
            if (speakersList != null) {
                RealmList<in.garvitec.models.RealmString> speakersRealmList = realmObjectCopy.realmGet$speakers();
                speakersRealmList.clear();
                for (int i = 0; i < speakersList.size(); i++) {
                    in.garvitec.models.RealmString speakersItem = speakersList.get(i);
                    in.garvitec.models.RealmString cachespeakers = (in.garvitec.models.RealmString) cache.get(speakersItem);
                    if (cachespeakers != null) {
                        speakersRealmList.add(cachespeakers);
                    } else {
                        speakersRealmList.add(in_garvitec_models_RealmStringRealmProxy.copyOrUpdate(realm, (in_garvitec_models_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.RealmString.class), speakersItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes one Course straight through the native table and returns the object key of its row. A
     * live managed object already in this realm's file returns its own key without writing.
     * Otherwise a new row is created for the id, and an existing row with that id raises a
     * duplicate primary key exception. Null strings are not written, so those columns keep the new
     * row's null. Lists are appended item by item, each RealmString taken from cache or inserted
     * recursively.
     */
    public static long insert(Realm realm, in.garvitec.models.Course object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(in.garvitec.models.Course.class);
        long tableNativePtr = table.getNativePtr();
        CourseColumnInfo columnInfo = (CourseColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.Course.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so any path that reaches this object again
        // through the cache gets this key instead of inserting the object a second time.
        cache.put(object, rowIndex);
        // The trailing false marks each native write as an ordinary value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.event_idColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$event_id(), false);
        String realmGet$name = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$description = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.courseDateColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$courseDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStartColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$timeStart(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeEndColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$timeEnd(), false);
        String realmGet$president = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$president();
        if (realmGet$president != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.presidentColKey, rowIndex, realmGet$president, false);
        }
        String realmGet$location = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, rowIndex, realmGet$location, false);
        }
        String realmGet$pdfUrl = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$pdfUrl();
        if (realmGet$pdfUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlColKey, rowIndex, realmGet$pdfUrl, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.favouriteColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$favourite(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$categoryId(), false);
        RealmList<in.garvitec.models.RealmString> moderatorsList = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$moderators();
        if (moderatorsList != null) {
            // OsList opens the new row's link list, and items are only appended to it.
            OsList moderatorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.moderatorsColKey);
            for (in.garvitec.models.RealmString moderatorsItem : moderatorsList) {
                Long cacheItemIndexmoderators = cache.get(moderatorsItem);
                if (cacheItemIndexmoderators == null) {
                    cacheItemIndexmoderators = in_garvitec_models_RealmStringRealmProxy.insert(realm, moderatorsItem, cache);
                }
                moderatorsOsList.addRow(cacheItemIndexmoderators);
            }
        }
        RealmList<in.garvitec.models.RealmString> speakersList = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$speakers();
        if (speakersList != null) {
            OsList speakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.speakersColKey);
            for (in.garvitec.models.RealmString speakersItem : speakersList) {
                Long cacheItemIndexspeakers = cache.get(speakersItem);
                if (cacheItemIndexspeakers == null) {
                    cacheItemIndexspeakers = in_garvitec_models_RealmStringRealmProxy.insert(realm, speakersItem, cache);
                }
                speakersOsList.addRow(cacheItemIndexspeakers);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column info are resolved once for
     * the whole iterator. Objects already in cache are skipped, and live managed objects of this
     * realm only record their own key. Every other object goes through the same steps as the
     * single insert. A duplicate id throws part-way through; rows written for earlier objects are
     * not undone here.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(in.garvitec.models.Course.class);
        long tableNativePtr = table.getNativePtr();
        CourseColumnInfo columnInfo = (CourseColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.Course.class);
        long pkColumnKey = columnInfo.idColKey;
        in.garvitec.models.Course object = null;
        while (objects.hasNext()) {
            // Each element is cast to Course, so an iterator that mixes model types throws
            // ClassCastException at the first object of another type.
            object = (in.garvitec.models.Course) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.event_idColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$event_id(), false);
            String realmGet$name = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$description = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.courseDateColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$courseDate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.timeStartColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$timeStart(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.timeEndColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$timeEnd(), false);
            String realmGet$president = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$president();
            if (realmGet$president != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.presidentColKey, rowIndex, realmGet$president, false);
            }
            String realmGet$location = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$location();
            if (realmGet$location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, rowIndex, realmGet$location, false);
            }
            String realmGet$pdfUrl = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$pdfUrl();
            if (realmGet$pdfUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlColKey, rowIndex, realmGet$pdfUrl, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.favouriteColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$favourite(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$categoryId(), false);

            RealmList<in.garvitec.models.RealmString> moderatorsList = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$moderators();
            if (moderatorsList != null) {
                OsList moderatorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.moderatorsColKey);
                for (in.garvitec.models.RealmString moderatorsItem : moderatorsList) {
                    Long cacheItemIndexmoderators = cache.get(moderatorsItem);
                    if (cacheItemIndexmoderators == null) {
                        cacheItemIndexmoderators = in_garvitec_models_RealmStringRealmProxy.insert(realm, moderatorsItem, cache);
                    }
                    moderatorsOsList.addRow(cacheItemIndexmoderators);
                }
            }

            RealmList<in.garvitec.models.RealmString> speakersList = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$speakers();
            if (speakersList != null) {
                OsList speakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.speakersColKey);
                for (in.garvitec.models.RealmString speakersItem : speakersList) {
                    Long cacheItemIndexspeakers = cache.get(speakersItem);
                    if (cacheItemIndexspeakers == null) {
                        cacheItemIndexspeakers = in_garvitec_models_RealmStringRealmProxy.insert(realm, speakersItem, cache);
                    }
                    speakersOsList.addRow(cacheItemIndexspeakers);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of raising an
     * error. Because that row may hold old values, null strings are written as explicit nulls and
     * both lists are replaced rather than appended to. RealmString items not yet in cache go
     * through insertOrUpdate instead of insert.
     */
    public static long insertOrUpdate(Realm realm, in.garvitec.models.Course object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(in.garvitec.models.Course.class);
        long tableNativePtr = table.getNativePtr();
        CourseColumnInfo columnInfo = (CourseColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.Course.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.event_idColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$event_id(), false);
        String realmGet$name = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$description = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.courseDateColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$courseDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStartColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$timeStart(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeEndColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$timeEnd(), false);
        String realmGet$president = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$president();
        if (realmGet$president != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.presidentColKey, rowIndex, realmGet$president, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.presidentColKey, rowIndex, false);
        }
        String realmGet$location = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, rowIndex, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationColKey, rowIndex, false);
        }
        String realmGet$pdfUrl = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$pdfUrl();
        if (realmGet$pdfUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlColKey, rowIndex, realmGet$pdfUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfUrlColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.favouriteColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$favourite(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$categoryId(), false);

        // Replacement follows the list setter's rule. Equal sizes overwrite slot by slot; any
        // other size leads to removeAll and then appends; a null source list leaves the stored
        // list empty. Example: a stored list of two and a new list of three end as the three new
        // items.
        OsList moderatorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.moderatorsColKey);
        RealmList<in.garvitec.models.RealmString> moderatorsList = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$moderators();
        if (moderatorsList != null && moderatorsList.size() == moderatorsOsList.size()) {
            // Equal sizes: overwrite each element in place
            int objectCount = moderatorsList.size();
            for (int i = 0; i < objectCount; i++) {
                in.garvitec.models.RealmString moderatorsItem = moderatorsList.get(i);
                Long cacheItemIndexmoderators = cache.get(moderatorsItem);
                if (cacheItemIndexmoderators == null) {
                    cacheItemIndexmoderators = in_garvitec_models_RealmStringRealmProxy.insertOrUpdate(realm, moderatorsItem, cache);
                }
                moderatorsOsList.setRow(i, cacheItemIndexmoderators);
            }
        } else  {
            moderatorsOsList.removeAll();
            if (moderatorsList != null) {
                for (in.garvitec.models.RealmString moderatorsItem : moderatorsList) {
                    Long cacheItemIndexmoderators = cache.get(moderatorsItem);
                    if (cacheItemIndexmoderators == null) {
                        cacheItemIndexmoderators = in_garvitec_models_RealmStringRealmProxy.insertOrUpdate(realm, moderatorsItem, cache);
                    }
                    moderatorsOsList.addRow(cacheItemIndexmoderators);
                }
            }
        }

        // Speakers use the same replacement rule as moderators, with items resolved through the
        // shared cache.
        OsList speakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.speakersColKey);
        RealmList<in.garvitec.models.RealmString> speakersList = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$speakers();
        if (speakersList != null && speakersList.size() == speakersOsList.size()) {
            // Equal sizes: overwrite each element in place
            int objectCount = speakersList.size();
            for (int i = 0; i < objectCount; i++) {
                in.garvitec.models.RealmString speakersItem = speakersList.get(i);
                Long cacheItemIndexspeakers = cache.get(speakersItem);
                if (cacheItemIndexspeakers == null) {
                    cacheItemIndexspeakers = in_garvitec_models_RealmStringRealmProxy.insertOrUpdate(realm, speakersItem, cache);
                }
                speakersOsList.setRow(i, cacheItemIndexspeakers);
            }
        } else  {
            speakersOsList.removeAll();
            if (speakersList != null) {
                for (in.garvitec.models.RealmString speakersItem : speakersList) {
                    Long cacheItemIndexspeakers = cache.get(speakersItem);
                    if (cacheItemIndexspeakers == null) {
                        cacheItemIndexspeakers = in_garvitec_models_RealmStringRealmProxy.insertOrUpdate(realm, speakersItem, cache);
                    }
                    speakersOsList.addRow(cacheItemIndexspeakers);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, sharing one table lookup for the whole iterator. Cached objects
     * are skipped, and live managed objects of this realm record their own key. Every other object
     * is written with the single-object steps, so existing ids are overwritten rather than
     * rejected.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(in.garvitec.models.Course.class);
        long tableNativePtr = table.getNativePtr();
        CourseColumnInfo columnInfo = (CourseColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.Course.class);
        long pkColumnKey = columnInfo.idColKey;
        in.garvitec.models.Course object = null;
        while (objects.hasNext()) {
            object = (in.garvitec.models.Course) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.event_idColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$event_id(), false);
            String realmGet$name = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$description = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.courseDateColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$courseDate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.timeStartColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$timeStart(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.timeEndColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$timeEnd(), false);
            String realmGet$president = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$president();
            if (realmGet$president != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.presidentColKey, rowIndex, realmGet$president, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.presidentColKey, rowIndex, false);
            }
            String realmGet$location = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$location();
            if (realmGet$location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationColKey, rowIndex, realmGet$location, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.locationColKey, rowIndex, false);
            }
            String realmGet$pdfUrl = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$pdfUrl();
            if (realmGet$pdfUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlColKey, rowIndex, realmGet$pdfUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pdfUrlColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.favouriteColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$favourite(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdColKey, rowIndex, ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$categoryId(), false);

            OsList moderatorsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.moderatorsColKey);
            RealmList<in.garvitec.models.RealmString> moderatorsList = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$moderators();
            if (moderatorsList != null && moderatorsList.size() == moderatorsOsList.size()) {
                // Equal sizes: overwrite each element in place
                int objectCount = moderatorsList.size();
                for (int i = 0; i < objectCount; i++) {
                    in.garvitec.models.RealmString moderatorsItem = moderatorsList.get(i);
                    Long cacheItemIndexmoderators = cache.get(moderatorsItem);
                    if (cacheItemIndexmoderators == null) {
                        cacheItemIndexmoderators = in_garvitec_models_RealmStringRealmProxy.insertOrUpdate(realm, moderatorsItem, cache);
                    }
                    moderatorsOsList.setRow(i, cacheItemIndexmoderators);
                }
            } else  {
                moderatorsOsList.removeAll();
                if (moderatorsList != null) {
                    for (in.garvitec.models.RealmString moderatorsItem : moderatorsList) {
                        Long cacheItemIndexmoderators = cache.get(moderatorsItem);
                        if (cacheItemIndexmoderators == null) {
                            cacheItemIndexmoderators = in_garvitec_models_RealmStringRealmProxy.insertOrUpdate(realm, moderatorsItem, cache);
                        }
                        moderatorsOsList.addRow(cacheItemIndexmoderators);
                    }
                }
            }

            OsList speakersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.speakersColKey);
            RealmList<in.garvitec.models.RealmString> speakersList = ((in_garvitec_models_CourseRealmProxyInterface) object).realmGet$speakers();
            if (speakersList != null && speakersList.size() == speakersOsList.size()) {
                // Equal sizes: overwrite each element in place
                int objectCount = speakersList.size();
                for (int i = 0; i < objectCount; i++) {
                    in.garvitec.models.RealmString speakersItem = speakersList.get(i);
                    Long cacheItemIndexspeakers = cache.get(speakersItem);
                    if (cacheItemIndexspeakers == null) {
                        cacheItemIndexspeakers = in_garvitec_models_RealmStringRealmProxy.insertOrUpdate(realm, speakersItem, cache);
                    }
                    speakersOsList.setRow(i, cacheItemIndexspeakers);
                }
            } else  {
                speakersOsList.removeAll();
                if (speakersList != null) {
                    for (in.garvitec.models.RealmString speakersItem : speakersList) {
                        Long cacheItemIndexspeakers = cache.get(speakersItem);
                        if (cacheItemIndexspeakers == null) {
                            cacheItemIndexspeakers = in_garvitec_models_RealmStringRealmProxy.insertOrUpdate(realm, speakersItem, cache);
                        }
                        speakersOsList.addRow(cacheItemIndexspeakers);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged Course from a managed one, copying every scalar and following the lists
     * down to maxDepth. Depth 0 is the object itself. At currentDepth == maxDepth the lists are
     * set to null rather than copied, and beyond maxDepth, or for a null input, the result is
     * null. Example with maxDepth 1: the Course gets its scalars, and its lists are filled with
     * RealmString copies made at depth 1.
     */
    public static in.garvitec.models.Course createDetachedCopy(in.garvitec.models.Course realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        in.garvitec.models.Course unmanagedObject;
        // A cached copy made at the same or a shallower depth already holds at least as much and
        // is returned. A copy first made deeper is reused but refilled from here, and the smaller
        // depth is recorded, so it gains the links it lacked. Example: an object first reached at
        // depth 2 with maxDepth 2 got null lists; reached again at depth 1, its lists are now
        // copied.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (in.garvitec.models.Course) cachedObject.object;
            }
            unmanagedObject = (in.garvitec.models.Course) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new in.garvitec.models.Course();
            // The new copy is cached before its fields are filled, so a cycle that leads back to
            // this object returns the partly built copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Setters on unmanagedCopy act on the plain object, so the values copied below live only
        // in memory and are never written to a row. Reads from realmSource go through this proxy's
        // accessors.
        in_garvitec_models_CourseRealmProxyInterface unmanagedCopy = (in_garvitec_models_CourseRealmProxyInterface) unmanagedObject;
        in_garvitec_models_CourseRealmProxyInterface realmSource = (in_garvitec_models_CourseRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of event_id
        unmanagedCopy.realmSet$event_id(realmSource.realmGet$event_id());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of description
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());

        // Deep copy of courseDate
        unmanagedCopy.realmSet$courseDate(realmSource.realmGet$courseDate());

        // Deep copy of timeStart
        unmanagedCopy.realmSet$timeStart(realmSource.realmGet$timeStart());

        // Deep copy of timeEnd
        unmanagedCopy.realmSet$timeEnd(realmSource.realmGet$timeEnd());

        // Deep copy of president
        unmanagedCopy.realmSet$president(realmSource.realmGet$president());

        // Deep copy of location
        unmanagedCopy.realmSet$location(realmSource.realmGet$location());

        // Deep copy of pdfUrl
        unmanagedCopy.realmSet$pdfUrl(realmSource.realmGet$pdfUrl());

        // Deep copy of favourite
        unmanagedCopy.realmSet$favourite(realmSource.realmGet$favourite());

        // Deep copy of categoryId
        unmanagedCopy.realmSet$categoryId(realmSource.realmGet$categoryId());

        // Deep copy of moderators
        if (currentDepth == maxDepth) {
            // At the depth limit the lists become null rather than empty, which sets them apart
            // from lists that were copied and happened to be empty.
            unmanagedCopy.realmSet$moderators(null);
        } else {
            // The new list is attached before it is filled. Each element is detached one level
            // deeper through the RealmString proxy, sharing the same cache.
            RealmList<in.garvitec.models.RealmString> managedmoderatorsList = realmSource.realmGet$moderators();
            RealmList<in.garvitec.models.RealmString> unmanagedmoderatorsList = new RealmList<in.garvitec.models.RealmString>();
            unmanagedCopy.realmSet$moderators(unmanagedmoderatorsList);
            int nextDepth = currentDepth + 1;
            int size = managedmoderatorsList.size();
            for (int i = 0; i < size; i++) {
                in.garvitec.models.RealmString item = in_garvitec_models_RealmStringRealmProxy.createDetachedCopy(managedmoderatorsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmoderatorsList.add(item);
            }
        }

        // Deep copy of speakers
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$speakers(null);
        } else {
            RealmList<in.garvitec.models.RealmString> managedspeakersList = realmSource.realmGet$speakers();
            RealmList<in.garvitec.models.RealmString> unmanagedspeakersList = new RealmList<in.garvitec.models.RealmString>();
            unmanagedCopy.realmSet$speakers(unmanagedspeakersList);
            int nextDepth = currentDepth + 1;
            int size = managedspeakersList.size();
            for (int i = 0; i < size; i++) {
                in.garvitec.models.RealmString item = in_garvitec_models_RealmStringRealmProxy.createDetachedCopy(managedspeakersList.get(i), nextDepth, maxDepth, cache);
                unmanagedspeakersList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject and returns realmObject.
     * All fourteen columns, both lists included, are collected in one builder and written by
     * updateExistingTopLevelObject. List items come from cache or from the RealmString proxy's
     * copyOrUpdate with update forced to true. A null source list is written as an empty one,
     * which clears the stored links.
     */
    static in.garvitec.models.Course update(Realm realm, CourseColumnInfo columnInfo, in.garvitec.models.Course realmObject, in.garvitec.models.Course newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        in_garvitec_models_CourseRealmProxyInterface realmObjectTarget = (in_garvitec_models_CourseRealmProxyInterface) realmObject;
        in_garvitec_models_CourseRealmProxyInterface realmObjectSource = (in_garvitec_models_CourseRealmProxyInterface) newObject;
        Table table = realm.getTable(in.garvitec.models.Course.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.event_idColKey, realmObjectSource.realmGet$event_id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addInteger(columnInfo.courseDateColKey, realmObjectSource.realmGet$courseDate());
        builder.addInteger(columnInfo.timeStartColKey, realmObjectSource.realmGet$timeStart());
        builder.addInteger(columnInfo.timeEndColKey, realmObjectSource.realmGet$timeEnd());
        builder.addString(columnInfo.presidentColKey, realmObjectSource.realmGet$president());
        builder.addString(columnInfo.locationColKey, realmObjectSource.realmGet$location());
        builder.addString(columnInfo.pdfUrlColKey, realmObjectSource.realmGet$pdfUrl());
        builder.addBoolean(columnInfo.favouriteColKey, realmObjectSource.realmGet$favourite());
        builder.addInteger(columnInfo.categoryIdColKey, realmObjectSource.realmGet$categoryId());

        RealmList<in.garvitec.models.RealmString> moderatorsList = realmObjectSource.realmGet$moderators();
        if (moderatorsList != null) {
            RealmList<in.garvitec.models.RealmString> moderatorsManagedCopy = new RealmList<in.garvitec.models.RealmString>();
            for (int i = 0; i < moderatorsList.size(); i++) {
                in.garvitec.models.RealmString moderatorsItem = moderatorsList.get(i);
                in.garvitec.models.RealmString cachemoderators = (in.garvitec.models.RealmString) cache.get(moderatorsItem);
                if (cachemoderators != null) {
                    moderatorsManagedCopy.add(cachemoderators);
                } else {
                    moderatorsManagedCopy.add(in_garvitec_models_RealmStringRealmProxy.copyOrUpdate(realm, (in_garvitec_models_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.RealmString.class), moderatorsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.moderatorsColKey, moderatorsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.moderatorsColKey, new RealmList<in.garvitec.models.RealmString>());
        }

        RealmList<in.garvitec.models.RealmString> speakersList = realmObjectSource.realmGet$speakers();
        if (speakersList != null) {
            RealmList<in.garvitec.models.RealmString> speakersManagedCopy = new RealmList<in.garvitec.models.RealmString>();
            for (int i = 0; i < speakersList.size(); i++) {
                in.garvitec.models.RealmString speakersItem = speakersList.get(i);
                in.garvitec.models.RealmString cachespeakers = (in.garvitec.models.RealmString) cache.get(speakersItem);
                if (cachespeakers != null) {
                    speakersManagedCopy.add(cachespeakers);
                } else {
                    speakersManagedCopy.add(in_garvitec_models_RealmStringRealmProxy.copyOrUpdate(realm, (in_garvitec_models_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(in.garvitec.models.RealmString.class), speakersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.speakersColKey, speakersManagedCopy);
        } else {
            builder.addObjectList(columnInfo.speakersColKey, new RealmList<in.garvitec.models.RealmString>());
        }

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or an unusable realm yields this fixed text instead of throwing from the
        // accessors below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like Course =
        // proxy[{id:7},{event_id:2},{name:null},...,{moderators:RealmList<RealmString>[3]},{speakers:RealmList<RealmString>[0]}].
        // Null strings print as null, and lists show only their size.
        StringBuilder stringBuilder = new StringBuilder("Course = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{event_id:");
        stringBuilder.append(realmGet$event_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{courseDate:");
        stringBuilder.append(realmGet$courseDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStart:");
        stringBuilder.append(realmGet$timeStart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeEnd:");
        stringBuilder.append(realmGet$timeEnd());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{president:");
        stringBuilder.append(realmGet$president() != null ? realmGet$president() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? realmGet$location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfUrl:");
        stringBuilder.append(realmGet$pdfUrl() != null ? realmGet$pdfUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favourite:");
        stringBuilder.append(realmGet$favourite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryId:");
        stringBuilder.append(realmGet$categoryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moderators:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$moderators().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{speakers:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$speakers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the per-proxy state that the static methods read to find an object's realm and row
     * key. It is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity rather than contents: the realm path, the table name and the object key. The
     * key's two 32-bit halves are XORed before narrowing, so a key of 4294967298 folds to 3. Any
     * two proxies that equals accepts share all three inputs and therefore the same hash.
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
     * Two proxies are equal when they point to the same object key in the same table, in realms
     * that share the same path, frozen state and version. Field values are never compared. Here
     * otherRealm holds this proxy's own realm and realm holds the argument's.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        in_garvitec_models_CourseRealmProxy aCourse = (in_garvitec_models_CourseRealmProxy)o;

        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm realm = aCourse.proxyState.getRealm$realm();
        String path1 = otherRealm.getPath();
        String path2 = realm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (otherRealm.isFrozen() != realm.isFrozen()) return false;
        // Proxies of one row read from realms at different versions are unequal, even when path,
        // table and key all match.
        if (!otherRealm.sharedRealm.getVersionID().equals(realm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCourse.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aCourse.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
