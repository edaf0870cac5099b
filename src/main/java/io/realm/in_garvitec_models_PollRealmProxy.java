package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import in.garvitec.models.ConditionRule;
import in.garvitec.models.Poll;
import in.garvitec.models.RealmInteger;
import in.garvitec.models.Reply;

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

@SuppressWarnings("all")
public class in_garvitec_models_PollRealmProxy extends Poll
    implements RealmObjectProxy, in_garvitec_models_PollRealmProxyInterface {

    /**
     * Holds the column key of each Poll property for one Realm schema. Every accessor and static
     * writer in the proxy indexes rows with these keys instead of with fixed numbers.
     */
    static final class PollColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field holds the column key for the property of the same name, filled by
         * the schema constructor or copied from another PollColumnInfo.
         */
        long idColKey;
        long eventIdColKey;
        long pollIdColKey;
        long titleColKey;
        long questionColKey;
        long pollTypeColKey;
        long startDateColKey;
        long endDateColKey;
        long userReplyColKey;
        long replyIdsColKey;
        long repliesColKey;
        long pollsColKey;
        long conditionTypeColKey;
        long conditionColumnColKey;
        long conditionOperatorColKey;
        long conditionValueColKey;
        long queryOperatorColKey;
        long rulesColKey;

        /**
         * Looks up each of the 18 Poll properties in the schemaInfo passed in and stores the key
         * that addColumnDetails returns. The key values therefore come from that schema, and the
         * Java name and internal name passed are the same string for every property.
         */
        PollColumnInfo(OsSchemaInfo schemaInfo) {
            // 18 matches the count of addColumnDetails calls below, one per property; a new column
            // needs both a new call and a larger count.
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Poll");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.eventIdColKey = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.pollIdColKey = addColumnDetails("pollId", "pollId", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.questionColKey = addColumnDetails("question", "question", objectSchemaInfo);
            this.pollTypeColKey = addColumnDetails("pollType", "pollType", objectSchemaInfo);
            this.startDateColKey = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.endDateColKey = addColumnDetails("endDate", "endDate", objectSchemaInfo);
            this.userReplyColKey = addColumnDetails("userReply", "userReply", objectSchemaInfo);
            this.replyIdsColKey = addColumnDetails("replyIds", "replyIds", objectSchemaInfo);
            this.repliesColKey = addColumnDetails("replies", "replies", objectSchemaInfo);
            this.pollsColKey = addColumnDetails("polls", "polls", objectSchemaInfo);
            this.conditionTypeColKey = addColumnDetails("conditionType", "conditionType", objectSchemaInfo);
            this.conditionColumnColKey = addColumnDetails("conditionColumn", "conditionColumn", objectSchemaInfo);
            this.conditionOperatorColKey = addColumnDetails("conditionOperator", "conditionOperator", objectSchemaInfo);
            this.conditionValueColKey = addColumnDetails("conditionValue", "conditionValue", objectSchemaInfo);
            this.queryOperatorColKey = addColumnDetails("queryOperator", "queryOperator", objectSchemaInfo);
            this.rulesColKey = addColumnDetails("rules", "rules", objectSchemaInfo);
        }

        /**
         * Copies the base key map through the ColumnInfo constructor and then the 18 typed keys
         * through copy(src, this); mutable is passed to the base constructor unchanged.
         */
        PollColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh PollColumnInfo built with the copy constructor, so the caller gets its
         * own set of keys that a later copy(src, dst) can overwrite without touching this one.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PollColumnInfo(this, mutable);
        }

        /**
         * Overwrites every typed key of dst with the one in src. Both casts assume PollColumnInfo,
         * so column info for another model class throws ClassCastException. A new key field needs
         * a line here too, or copies keep the default 0 for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PollColumnInfo src = (PollColumnInfo) rawSrc;
            final PollColumnInfo dst = (PollColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.eventIdColKey = src.eventIdColKey;
            dst.pollIdColKey = src.pollIdColKey;
            dst.titleColKey = src.titleColKey;
            dst.questionColKey = src.questionColKey;
            dst.pollTypeColKey = src.pollTypeColKey;
            dst.startDateColKey = src.startDateColKey;
            dst.endDateColKey = src.endDateColKey;
            dst.userReplyColKey = src.userReplyColKey;
            dst.replyIdsColKey = src.replyIdsColKey;
            dst.repliesColKey = src.repliesColKey;
            dst.pollsColKey = src.pollsColKey;
            dst.conditionTypeColKey = src.conditionTypeColKey;
            dst.conditionColumnColKey = src.conditionColumnColKey;
            dst.conditionOperatorColKey = src.conditionOperatorColKey;
            dst.conditionValueColKey = src.conditionValueColKey;
            dst.queryOperatorColKey = src.queryOperatorColKey;
            dst.rulesColKey = src.rulesColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the table that holds this proxy's row, taken from the object context in
     * realm$injectObjectContext; every realmGet$ and realmSet$ method indexes the row with them.
     */
    private PollColumnInfo columnInfo;
    /**
     * Holds the Realm, Row, default-value flag and excluded-field list for this proxy. It is null
     * until realm$injectObjectContext runs, and its isUnderConstruction state decides whether
     * setters take the construction path or the ordinary write path.
     */
    private ProxyState<Poll> proxyState;
    /**
     * Lazily created RealmList wrappers, one per list column; each list getter fills its field on
     * the first call and returns that same instance afterwards, so repeated calls on one proxy do
     * not build new wrappers.
     */
    private RealmList<RealmInteger> replyIdsRealmList;
    private RealmList<Reply> repliesRealmList;
    private RealmList<Poll> pollsRealmList;
    private RealmList<ConditionRule> rulesRealmList;

    /**
     * proxyState is read here without a null check, so it has to have been filled by
     * realm$injectObjectContext from the context the caller set before this constructor body runs.
     */
    in_garvitec_models_PollRealmProxy() {
        // After this call, setters stop taking the construction path and write through the Row,
        // and realmSet$id throws instead of returning quietly.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and excluded fields from the current
     * BaseRealm.objectContext into a new ProxyState. The values are only valid while the caller
     * has the context set, which is why the construction sites in this class set it just before
     * new and clear it just after.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the existing state in place, so only the first context seen by this
        // proxy counts.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PollColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Poll>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the row. Like every accessor here it calls checkIfValid first, so
     * a closed Realm or use from the wrong thread fails before the row is read.
     */
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer; the cast keeps the low 32 bits, which round-trips any
        // value written through an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The primary key is given only by the row-creating calls elsewhere in this class
     * (createObjectInternal, OsObjectBuilder and createRowWithPrimaryKey), never through this
     * setter.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field, and it is already set, it is an error to change it.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so on a closed Realm the caller gets that failure rather than
        // this RealmException.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$eventId() {
        proxyState.getRealm$realm().checkIfValid();
        // eventId is a required int column; the stored long is narrowed to int on the way out.
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIdColKey);
    }

    /**
     * Scalar setters share one shape. During construction they write only if the context accepts
     * default values, and then through the Table with the row's object key and a trailing true
     * flag; after construction they validate the Realm and write through the Row. eventId cannot
     * be null, so there is no null branch.
     */
    @Override
    public void realmSet$eventId(int value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue is false in newProxyInstance and in the lookups that wrap an
            // existing row, so assignments made during those constructions are dropped and cannot
            // overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction a usable Realm is required, and Realm also requires an open write
        // transaction for the Row write below.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventIdColKey, value);
    }

    @Override
    public Integer realmGet$pollId() {
        proxyState.getRealm$realm().checkIfValid();
        // pollId is the one nullable integer column. A stored null comes back as null, and any
        // other value is narrowed to int and boxed.
        if (proxyState.getRow$realm().isNull(columnInfo.pollIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.pollIdColKey);
    }

    /**
     * Same construction and ordinary paths as realmSet$eventId, plus a setNull branch because this
     * column accepts null. For example, realmSet$pollId(null) after construction calls Row.setNull
     * on pollIdColKey.
     */
    @Override
    public void realmSet$pollId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null on the construction path goes through Table.setNull with the default flag,
            // mirroring the setLong call below.
            if (value == null) {
                row.getTable().setNull(columnInfo.pollIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.pollIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pollIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.pollIdColKey, value);
        }
    }

    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored string or null. title, question and the five condition and query
        // string columns are all nullable in createExpectedObjectSchemaInfo, so any of their
        // getters may return null.
        return proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Null becomes setNull and any other value becomes setString, on both the construction-time
     * Table path and the ordinary Row path. The question, conditionType, conditionColumn,
     * conditionOperator, conditionValue and queryOperator setters follow the same steps with their
     * own column keys.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
        }
    }

    @Override
    public String realmGet$question() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string column read directly from the row after the validity check.
        return proxyState.getRow$realm().getString(columnInfo.questionColKey);
    }

    /**
     * Writes the nullable question column with the same steps as the title setter.
     */
    @Override
    public void realmSet$question(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.questionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.questionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.questionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.questionColKey, value);
        }
    }

    @Override
    public int realmGet$pollType() {
        proxyState.getRealm$realm().checkIfValid();
        // pollType is a required integer column; the getter narrows the stored long back to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pollTypeColKey);
    }

    /**
     * Non-null int column, so no null branch; during construction the value is written only when
     * default values are accepted.
     */
    @Override
    public void realmSet$pollType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pollTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pollTypeColKey, value);
    }

    @Override
    public long realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        // startDate and endDate are read and written as full long values with no narrowing, unlike
        // the int columns.
        return proxyState.getRow$realm().getLong(columnInfo.startDateColKey);
    }

    /**
     * Required long column; the construction path writes through the Table with the default flag,
     * the ordinary path through the Row.
     */
    @Override
    public void realmSet$startDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.startDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startDateColKey, value);
    }

    @Override
    public long realmGet$endDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.endDateColKey);
    }

    /**
     * Same steps as realmSet$startDate for the endDate column.
     */
    @Override
    public void realmSet$endDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.endDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.endDateColKey, value);
    }

    @Override
    public boolean realmGet$userReply() {
        proxyState.getRealm$realm().checkIfValid();
        // userReply is a required boolean column read with Row.getBoolean after the validity
        // check.
        return proxyState.getRow$realm().getBoolean(columnInfo.userReplyColKey);
    }

    /**
     * Boolean column with no null case; the construction path depends on acceptDefaultValue like
     * every other scalar setter.
     */
    @Override
    public void realmSet$userReply(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.userReplyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.userReplyColKey, value);
    }

    /**
     * Returns a live RealmList backed by the row's replyIds link list, created on first call and
     * cached. Changes made through the returned list go straight to the stored links, so they need
     * a write transaction.
     */
    @Override
    public RealmList<RealmInteger> realmGet$replyIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (replyIdsRealmList != null) {
            return replyIdsRealmList;
        } else {
            // getModelList returns the native list for the column; passing RealmInteger.class lets
            // the RealmList produce RealmInteger objects for the linked rows.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.replyIdsColKey);
            replyIdsRealmList = new RealmList<RealmInteger>(RealmInteger.class, osList, proxyState.getRealm$realm());
            return replyIdsRealmList;
        }
    }

    /**
     * Replaces the stored replyIds links with the objects in value. During construction it first
     * checks the default-value flag and the excluded fields and copies unmanaged items into the
     * Realm; it then falls through to the same link-writing code used after construction.
     */
    @Override
    public void realmSet$replyIds(RealmList<RealmInteger> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts a list name in excludeFields when the JSON
            // carries that key, so a list assigned during construction is not written and the JSON
            // content is applied afterwards instead.
            if (proxyState.getExcludeFields$realm().contains("replyIds")) {
                return;
            }
            // An unmanaged list cannot be linked as it is, so a new list is built in the same
            // order with each unmanaged element replaced by its managed copy; a managed list is
            // used directly.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmInteger> original = value;
                value = new RealmList<RealmInteger>();
                for (RealmInteger item : original) {
                    // Null entries and already managed objects are kept as they are; only
                    // unmanaged ones are copied.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // RealmInteger items are added with copyToRealm, as rules items are, while
                        // the replies and polls setters use copyToRealmOrUpdate.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // There is no return after the construction branch, so a list accepted during construction
        // is written below like any later assignment.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.replyIdsColKey);
        // A null value counts as an empty list, so it clears the stored links unless they are
        // already empty.
        int objects = (value == null) ? 0 : value.size();
        // Equal sizes overwrite each slot in place; any other size clears and appends. Example:
        // with 3 stored links, a value of 3 gives three setRow calls, a value of 2 gives removeAll
        // and two addRow calls, and null gives removeAll with nothing added.
        if (objects == osList.size()) {
            // For lists with equal sizes, set each value the Row on the same index as in the passed in list
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked by proxyState.checkValidObject before its object key is
                // read; the cast that follows requires a RealmObjectProxy, so an unmanaged element
                // here throws ClassCastException.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Remove all links in the list and recreate them from scratch
            osList.removeAll();
            // Guards the loop only for readability; with a null value objects is 0 and nothing
            // would be added anyway.
            if (value != null) {
                for (int i = 0; i < objects; i++) {
                    RealmModel linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    @Override
    public RealmList<Reply> realmGet$replies() {
        // Same lazy, cached wrapper as realmGet$replyIds, backed by the replies link list and
        // producing Reply objects.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (repliesRealmList != null) {
            return repliesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.repliesColKey);
            repliesRealmList = new RealmList<Reply>(Reply.class, osList, proxyState.getRealm$realm());
            return repliesRealmList;
        }
    }

    /**
     * Same steps as realmSet$replyIds with Reply items and the replies column and exclude name.
     */
    @Override
    public void realmSet$replies(RealmList<Reply> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("replies")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Reply> original = value;
                value = new RealmList<Reply>();
                for (Reply item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unmanaged replies go through copyToRealmOrUpdate, which updates an
                        // existing row with the same primary key instead of adding another.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.repliesColKey);
        int objects = (value == null) ? 0 : value.size();
        if (objects == osList.size()) {
            // For lists with equal sizes, set each value the Row on the same index as in the passed in list
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Remove all links in the list and recreate them from scratch
            osList.removeAll();
            if (value != null) {
                for (int i = 0; i < objects; i++) {
                    RealmModel linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    @Override
    public RealmList<Poll> realmGet$polls() {
        // Lazy cached wrapper over the polls link list; its elements live in this same Poll table,
        // so a Poll can link to other polls or to itself.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pollsRealmList != null) {
            return pollsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pollsColKey);
            pollsRealmList = new RealmList<Poll>(Poll.class, osList, proxyState.getRealm$realm());
            return pollsRealmList;
        }
    }

    /**
     * Same steps as realmSet$replyIds for the self-referencing polls column; unmanaged child polls
     * are merged by primary key through copyToRealmOrUpdate before they are linked.
     */
    @Override
    public void realmSet$polls(RealmList<Poll> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("polls")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Poll> original = value;
                value = new RealmList<Poll>();
                for (Poll item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pollsColKey);
        int objects = (value == null) ? 0 : value.size();
        if (objects == osList.size()) {
            // For lists with equal sizes, set each value the Row on the same index as in the passed in list
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Remove all links in the list and recreate them from scratch
            osList.removeAll();
            if (value != null) {
                for (int i = 0; i < objects; i++) {
                    RealmModel linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    @Override
    public String realmGet$conditionType() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string column; returns null when nothing or null was stored.
        return proxyState.getRow$realm().getString(columnInfo.conditionTypeColKey);
    }

    /**
     * Writes conditionType with the same null and construction handling as the title setter.
     */
    @Override
    public void realmSet$conditionType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.conditionTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.conditionTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.conditionTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.conditionTypeColKey, value);
        }
    }

    @Override
    public String realmGet$conditionColumn() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string column read after the validity check.
        return proxyState.getRow$realm().getString(columnInfo.conditionColumnColKey);
    }

    /**
     * Writes conditionColumn with the same null and construction handling as the title setter.
     */
    @Override
    public void realmSet$conditionColumn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.conditionColumnColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.conditionColumnColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.conditionColumnColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.conditionColumnColKey, value);
        }
    }

    @Override
    public String realmGet$conditionOperator() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string column read after the validity check.
        return proxyState.getRow$realm().getString(columnInfo.conditionOperatorColKey);
    }

    /**
     * Writes conditionOperator with the same null and construction handling as the title setter.
     */
    @Override
    public void realmSet$conditionOperator(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.conditionOperatorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.conditionOperatorColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.conditionOperatorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.conditionOperatorColKey, value);
        }
    }

    @Override
    public String realmGet$conditionValue() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string column read after the validity check.
        return proxyState.getRow$realm().getString(columnInfo.conditionValueColKey);
    }

    /**
     * Writes conditionValue with the same null and construction handling as the title setter.
     */
    @Override
    public void realmSet$conditionValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.conditionValueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.conditionValueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.conditionValueColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.conditionValueColKey, value);
        }
    }

    @Override
    public String realmGet$queryOperator() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string column read after the validity check.
        return proxyState.getRow$realm().getString(columnInfo.queryOperatorColKey);
    }

    /**
     * Writes queryOperator with the same null and construction handling as the title setter.
     */
    @Override
    public void realmSet$queryOperator(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.queryOperatorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.queryOperatorColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.queryOperatorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.queryOperatorColKey, value);
        }
    }

    @Override
    public RealmList<ConditionRule> realmGet$rules() {
        // Lazy cached wrapper over the rules link list of ConditionRule rows.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (rulesRealmList != null) {
            return rulesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.rulesColKey);
            rulesRealmList = new RealmList<ConditionRule>(ConditionRule.class, osList, proxyState.getRealm$realm());
            return rulesRealmList;
        }
    }

    /**
     * Same steps as realmSet$replyIds for the rules column and the rules exclude name.
     */
    @Override
    public void realmSet$rules(RealmList<ConditionRule> value) {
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
                        // Unmanaged rules go through copyToRealm, so each is added as a new object
                        // rather than merged with an existing one.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.rulesColKey);
        int objects = (value == null) ? 0 : value.size();
        if (objects == osList.size()) {
            // For lists with equal sizes, set each value the Row on the same index as in the passed in list
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Remove all links in the list and recreate them from scratch
            osList.removeAll();
            if (value != null) {
                for (int i = 0; i < objects; i++) {
                    RealmModel linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    /**
     * Describes the Poll table this class expects, one property per column, in the same order as
     * the PollColumnInfo lookups, with types and nullability that match how the setters treat
     * null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 18 passed here equals the number of properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Poll", false, 18, 0);
        // id alone has true in the first boolean, and it is the column every primary key lookup
        // and row creation in this class uses.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "eventId", RealmFieldType.INTEGER, false, false, true);
        // pollId has false as its last boolean where eventId has true, matching pollId's Integer
        // type and null branches; the String properties also have false, and the int, long and
        // boolean ones true.
        builder.addPersistedProperty("", "pollId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "question", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pollType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "startDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "endDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "userReply", RealmFieldType.BOOLEAN, false, false, true);
        // Link list properties name their target class; polls, below, points back to Poll itself.
        builder.addPersistedLinkProperty("", "replyIds", RealmFieldType.LIST, "RealmInteger");
        builder.addPersistedLinkProperty("", "replies", RealmFieldType.LIST, "Reply");
        builder.addPersistedLinkProperty("", "polls", RealmFieldType.LIST, "Poll");
        builder.addPersistedProperty("", "conditionType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "conditionColumn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "conditionOperator", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "conditionValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "queryOperator", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "rules", RealmFieldType.LIST, "ConditionRule");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // The same instance is returned on every call.
        return expectedObjectSchemaInfo;
    }

    public static PollColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds column keys against the Poll class found in schemaInfo.
        return new PollColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // This and ClassNameHelper both give Poll, the class name that the schema builder and the
        // PollColumnInfo constructor use.
        return "Poll";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Poll";
    }

    /**
     * Creates or updates one managed Poll from a JSONObject and returns it. With update true an
     * existing row with the same id is reused; otherwise, or when none matches, a new object is
     * created with the JSON id. Only keys present in the JSON are written, so missing keys keep
     * the stored or default value, while a present list key replaces the whole list.
     */
    public static Poll createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 4 covers the four list properties that may be excluded.
        final List<String> excludeFields = new ArrayList<String>(4);
        in_garvitec_models_PollRealmProxy obj = null;
        // The lookup reads id with json.getLong, while creation below reads it with json.getInt.
        if (update) {
            Table table = realm.getTable(Poll.class);
            PollColumnInfo columnInfo = (PollColumnInfo) realm.getSchema().getColumnInfo(Poll.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON id of null skips the lookup and leaves rowIndex at NO_MATCH, so the create
            // branch below runs.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is wrapped with acceptDefaultValue false and nothing
                    // excluded, so assignments made during construction cannot overwrite what is
                    // stored.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Poll.class), false, Collections.<String> emptyList());
                    obj = new in_garvitec_models_PollRealmProxy();
                } finally {
                    // Clearing in finally keeps the context from reaching a later construction
                    // even if the proxy constructor throws.
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false or when no row had the id.
        if (obj == null) {
            // Naming the list keys present in the JSON stops construction-time list assignments
            // from being written; the JSON lists are applied further down.
            if (json.has("replyIds")) {
                excludeFields.add("replyIds");
            }
            if (json.has("replies")) {
                excludeFields.add("replies");
            }
            if (json.has("polls")) {
                excludeFields.add("polls");
            }
            if (json.has("rules")) {
                excludeFields.add("rules");
            }
            // A missing id key is rejected below; a present but null id creates the object with a
            // null primary key value, and any other value is read with getInt.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The true argument accepts construction-time default values for every field
                    // not in excludeFields.
                    obj = (in_garvitec_models_PollRealmProxy) realm.createObjectInternal(Poll.class, null, true, excludeFields);
                } else {
                    obj = (in_garvitec_models_PollRealmProxy) realm.createObjectInternal(Poll.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        final in_garvitec_models_PollRealmProxyInterface objProxy = (in_garvitec_models_PollRealmProxyInterface) obj;
        // Required fields (eventId, pollType, startDate, endDate, userReply) reject an explicit
        // JSON null with IllegalArgumentException; an absent key leaves the field alone.
        if (json.has("eventId")) {
            if (json.isNull("eventId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            } else {
                objProxy.realmSet$eventId((int) json.getInt("eventId"));
            }
        }
        // Nullable fields map an explicit JSON null to null through the setter.
        if (json.has("pollId")) {
            if (json.isNull("pollId")) {
                objProxy.realmSet$pollId(null);
            } else {
                objProxy.realmSet$pollId((int) json.getInt("pollId"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("question")) {
            if (json.isNull("question")) {
                objProxy.realmSet$question(null);
            } else {
                objProxy.realmSet$question((String) json.getString("question"));
            }
        }
        if (json.has("pollType")) {
            if (json.isNull("pollType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pollType' to null.");
            } else {
                objProxy.realmSet$pollType((int) json.getInt("pollType"));
            }
        }
        if (json.has("startDate")) {
            if (json.isNull("startDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startDate' to null.");
            } else {
                objProxy.realmSet$startDate((long) json.getLong("startDate"));
            }
        }
        if (json.has("endDate")) {
            if (json.isNull("endDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endDate' to null.");
            } else {
                objProxy.realmSet$endDate((long) json.getLong("endDate"));
            }
        }
        if (json.has("userReply")) {
            if (json.isNull("userReply")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userReply' to null.");
            } else {
                objProxy.realmSet$userReply((boolean) json.getBoolean("userReply"));
            }
        }
        // A JSON null clears the stored links through the setter, since a null list counts as
        // empty there; an array clears the list and appends each element in order.
        if (json.has("replyIds")) {
            if (json.isNull("replyIds")) {
                objProxy.realmSet$replyIds(null);
            } else {
                // Clearing first makes the stored list equal to the array and drops links not in
                // the JSON. Example: stored [a, b, c] and a JSON array of two objects give a list
                // of just those two.
                objProxy.realmGet$replyIds().clear();
                JSONArray array = json.getJSONArray("replyIds");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object, or getJSONObject throws JSONException;
                    // it is created or updated with the same update flag before it is linked.
                    RealmInteger item = in_garvitec_models_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$replyIds().add(item);
                }
            }
        }
        if (json.has("replies")) {
            if (json.isNull("replies")) {
                objProxy.realmSet$replies(null);
            } else {
                objProxy.realmGet$replies().clear();
                JSONArray array = json.getJSONArray("replies");
                for (int i = 0; i < array.length(); i++) {
                    Reply item = in_garvitec_models_ReplyRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$replies().add(item);
                }
            }
        }
        if (json.has("polls")) {
            if (json.isNull("polls")) {
                objProxy.realmSet$polls(null);
            } else {
                objProxy.realmGet$polls().clear();
                JSONArray array = json.getJSONArray("polls");
                for (int i = 0; i < array.length(); i++) {
                    // Nested polls recurse into this method, so each child in the array is created
                    // or merged by its own id before being added.
                    Poll item = in_garvitec_models_PollRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$polls().add(item);
                }
            }
        }
        if (json.has("conditionType")) {
            if (json.isNull("conditionType")) {
                objProxy.realmSet$conditionType(null);
            } else {
                objProxy.realmSet$conditionType((String) json.getString("conditionType"));
            }
        }
        if (json.has("conditionColumn")) {
            if (json.isNull("conditionColumn")) {
                objProxy.realmSet$conditionColumn(null);
            } else {
                objProxy.realmSet$conditionColumn((String) json.getString("conditionColumn"));
            }
        }
        if (json.has("conditionOperator")) {
            if (json.isNull("conditionOperator")) {
                objProxy.realmSet$conditionOperator(null);
            } else {
                objProxy.realmSet$conditionOperator((String) json.getString("conditionOperator"));
            }
        }
        if (json.has("conditionValue")) {
            if (json.isNull("conditionValue")) {
                objProxy.realmSet$conditionValue(null);
            } else {
                objProxy.realmSet$conditionValue((String) json.getString("conditionValue"));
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
                objProxy.realmSet$rules(null);
            } else {
                objProxy.realmGet$rules().clear();
                JSONArray array = json.getJSONArray("rules");
                for (int i = 0; i < array.length(); i++) {
                    ConditionRule item = in_garvitec_models_ConditionRuleRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$rules().add(item);
                }
            }
        }
        // obj is a managed proxy in both the update and create branches.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Poll, then copies it into the Realm
     * with copyToRealmOrUpdate, so an existing row with the same id is updated. Fields are applied
     * in the order they appear in the stream.
     */
    @SuppressWarnings("cast")
    public static Poll createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Unlike the JSONObject path, fields are set on a plain Poll and the Realm is written only
        // at the end, apart from whatever the nested createUsingJsonStream calls for list items
        // do.
        Poll obj = new Poll();
        final in_garvitec_models_PollRealmProxyInterface objProxy = (in_garvitec_models_PollRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        // Fields may arrive in any order; each name is matched against the properties, and an
        // unmatched name has its value skipped so the reader stays in step.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, so the reader is already past the
                // value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Records that id was seen; the check after the loop depends on it.
                jsonHasPrimaryKey = true;
            } else if (name.equals("eventId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
                } else {
                    objProxy.realmSet$eventId((int) reader.nextInt());
                }
            } else if (name.equals("pollId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pollId(null);
                } else {
                    objProxy.realmSet$pollId((int) reader.nextInt());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("question")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$question(null);
                } else {
                    objProxy.realmSet$question((String) reader.nextString());
                }
            } else if (name.equals("pollType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pollType' to null.");
                } else {
                    objProxy.realmSet$pollType((int) reader.nextInt());
                }
            } else if (name.equals("startDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startDate' to null.");
                } else {
                    objProxy.realmSet$startDate((long) reader.nextLong());
                }
            } else if (name.equals("endDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'endDate' to null.");
                } else {
                    objProxy.realmSet$endDate((long) reader.nextLong());
                }
            } else if (name.equals("userReply")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userReply' to null.");
                } else {
                    objProxy.realmSet$userReply((boolean) reader.nextBoolean());
                }
            } else if (name.equals("replyIds")) {
                // A JSON null sets the list to null; an array gets a fresh unmanaged RealmList
                // that the loop then fills.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$replyIds(null);
                } else {
                    objProxy.realmSet$replyIds(new RealmList<RealmInteger>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed from the same reader, one object per iteration,
                        // until the array ends.
                        RealmInteger item = in_garvitec_models_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$replyIds().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("replies")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$replies(null);
                } else {
                    objProxy.realmSet$replies(new RealmList<Reply>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Reply item = in_garvitec_models_ReplyRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$replies().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("polls")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$polls(null);
                } else {
                    objProxy.realmSet$polls(new RealmList<Poll>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Child polls recurse into this method, which copies each one into the
                        // Realm before it is added to the parent's unmanaged list.
                        Poll item = in_garvitec_models_PollRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$polls().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("conditionType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$conditionType(null);
                } else {
                    objProxy.realmSet$conditionType((String) reader.nextString());
                }
            } else if (name.equals("conditionColumn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$conditionColumn(null);
                } else {
                    objProxy.realmSet$conditionColumn((String) reader.nextString());
                }
            } else if (name.equals("conditionOperator")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$conditionOperator(null);
                } else {
                    objProxy.realmSet$conditionOperator((String) reader.nextString());
                }
            } else if (name.equals("conditionValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$conditionValue(null);
                } else {
                    objProxy.realmSet$conditionValue((String) reader.nextString());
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
                    objProxy.realmSet$rules(new RealmList<ConditionRule>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ConditionRule item = in_garvitec_models_ConditionRuleRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$rules().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Skipping unknown values lets parsing go on when the JSON carries extra keys.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A stream with no id key fails here, after the whole object, including nested list items,
        // has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The returned object is the managed result of copyToRealmOrUpdate, not obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy, using the column info registered for Poll in the given
     * Realm's schema.
     */
    static in_garvitec_models_PollRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context has to be set before new, since proxyState must be filled from it by the
        // time the constructor body runs.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Poll.class), false, Collections.<String> emptyList());
        in_garvitec_models_PollRealmProxy obj = new in_garvitec_models_PollRealmProxy();
        // Cleared straight after construction so a later construction does not pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Poll for object: the object itself if it already belongs to this Realm
     * file, an earlier result from cache, the existing row with the same id updated from object
     * when update is true, or else a new copy. cache maps source objects to managed results across
     * the whole graph being copied.
     */
    public static Poll copyOrUpdate(Realm realm, PollColumnInfo columnInfo, Poll object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects never take this shortcut, so even one frozen from this same file is
        // handled as source data below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live managed object from a Realm on another thread is refused before anything
                // is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already stored here, so it is returned
                // unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied earlier in this graph, for example a poll listed twice in a
        // parent's polls, maps to the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Poll) cachedRealmObject;
        }

        in_garvitec_models_PollRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Poll.class);
            long pkColumnKey = columnInfo.idColKey;
            // The lookup uses the source's id; NO_MATCH turns the update into a plain copy.
            long rowIndex = table.findFirstLong(pkColumnKey, ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The found row is wrapped without accepting default values, and it is cached
                    // before update runs so that references back to object inside its lists
                    // resolve to this proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new in_garvitec_models_PollRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row from object; copy creates a new row and still passes
        // update on to the nested copyOrUpdate calls.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new Poll row from newObject's values, then fills its four link lists, copying or
     * updating each linked object through its class's copyOrUpdate. Returns the new managed proxy,
     * or the cached result if newObject was already copied.
     */
    public static Poll copy(Realm realm, PollColumnInfo columnInfo, Poll newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Poll) cachedRealmObject;
        }

        in_garvitec_models_PollRealmProxyInterface realmObjectSource = (in_garvitec_models_PollRealmProxyInterface) newObject;

        Table table = realm.getTable(Poll.class);
        // flags are handed to OsObjectBuilder, which applies them when the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // The id added first is the primary key value that createNewObject uses for the new row.
        builder.addInteger(columnInfo.eventIdColKey, realmObjectSource.realmGet$eventId());
        builder.addInteger(columnInfo.pollIdColKey, realmObjectSource.realmGet$pollId());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.questionColKey, realmObjectSource.realmGet$question());
        builder.addInteger(columnInfo.pollTypeColKey, realmObjectSource.realmGet$pollType());
        builder.addInteger(columnInfo.startDateColKey, realmObjectSource.realmGet$startDate());
        builder.addInteger(columnInfo.endDateColKey, realmObjectSource.realmGet$endDate());
        builder.addBoolean(columnInfo.userReplyColKey, realmObjectSource.realmGet$userReply());
        builder.addString(columnInfo.conditionTypeColKey, realmObjectSource.realmGet$conditionType());
        builder.addString(columnInfo.conditionColumnColKey, realmObjectSource.realmGet$conditionColumn());
        builder.addString(columnInfo.conditionOperatorColKey, realmObjectSource.realmGet$conditionOperator());
        builder.addString(columnInfo.conditionValueColKey, realmObjectSource.realmGet$conditionValue());
        builder.addString(columnInfo.queryOperatorColKey, realmObjectSource.realmGet$queryOperator());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        in_garvitec_models_PollRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmInteger> replyIdsList = realmObjectSource.realmGet$replyIds();
        // A null source list leaves the new row's list as it is.
        if (replyIdsList != null) {
            RealmList<RealmInteger> replyIdsManagedCopy = realmObjectCopy.realmGet$replyIds();
            // Clearing first means the managed list holds only the source's entries, in source
            // order.
            replyIdsManagedCopy.clear();
            for (int i = 0; i < replyIdsList.size(); i++) {
                RealmInteger replyIdsItem = replyIdsList.get(i);
                // A linked object seen before in this graph is reused from cache instead of copied
                // again.
                RealmInteger cacheitem_1 = (RealmInteger) cache.get(replyIdsItem);
                if (cacheitem_1 != null) {
                    replyIdsManagedCopy.add(cacheitem_1);
                } else {
                    replyIdsManagedCopy.add(in_garvitec_models_RealmIntegerRealmProxy.copyOrUpdate(realm, (in_garvitec_models_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), replyIdsItem, update, cache, flags));
                }
            }
        }

        RealmList<Reply> repliesList = realmObjectSource.realmGet$replies();
        if (repliesList != null) {
            RealmList<Reply> repliesManagedCopy = realmObjectCopy.realmGet$replies();
            repliesManagedCopy.clear();
            for (int i = 0; i < repliesList.size(); i++) {
                Reply repliesItem = repliesList.get(i);
                Reply cacheitem_2 = (Reply) cache.get(repliesItem);
                if (cacheitem_2 != null) {
                    repliesManagedCopy.add(cacheitem_2);
                } else {
                    repliesManagedCopy.add(in_garvitec_models_ReplyRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ReplyRealmProxy.ReplyColumnInfo) realm.getSchema().getColumnInfo(Reply.class), repliesItem, update, cache, flags));
                }
            }
        }

        RealmList<Poll> pollsList = realmObjectSource.realmGet$polls();
        if (pollsList != null) {
            RealmList<Poll> pollsManagedCopy = realmObjectCopy.realmGet$polls();
            pollsManagedCopy.clear();
            for (int i = 0; i < pollsList.size(); i++) {
                Poll pollsItem = pollsList.get(i);
                Poll cacheitem_3 = (Poll) cache.get(pollsItem);
                if (cacheitem_3 != null) {
                    pollsManagedCopy.add(cacheitem_3);
                } else {
                    // Child polls recurse through copyOrUpdate; a poll that lists itself finds its
                    // own entry, put into cache above, and links to the new copy.
                    pollsManagedCopy.add(in_garvitec_models_PollRealmProxy.copyOrUpdate(realm, (in_garvitec_models_PollRealmProxy.PollColumnInfo) realm.getSchema().getColumnInfo(Poll.class), pollsItem, update, cache, flags));
                }
            }
        }

        RealmList<ConditionRule> rulesList = realmObjectSource.realmGet$rules();
        if (rulesList != null) {
            RealmList<ConditionRule> rulesManagedCopy = realmObjectCopy.realmGet$rules();
            rulesManagedCopy.clear();
            for (int i = 0; i < rulesList.size(); i++) {
                ConditionRule rulesItem = rulesList.get(i);
                ConditionRule cacheitem_4 = (ConditionRule) cache.get(rulesItem);
                if (cacheitem_4 != null) {
                    rulesManagedCopy.add(cacheitem_4);
                } else {
                    rulesManagedCopy.add(in_garvitec_models_ConditionRuleRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ConditionRuleRealmProxy.ConditionRuleColumnInfo) realm.getSchema().getColumnInfo(ConditionRule.class), rulesItem, update, cache, flags));
                }
            }
        }

        // Returned with all scalar values and lists filled.
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row with direct native calls and returns that row's object key, which
     * is also recorded in cache. An existing row with the same id makes it throw through
     * throwDuplicatePrimaryKeyException, and linked objects are written with their classes' insert
     * methods unless cache already has them.
     */
    public static long insert(Realm realm, Poll object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by this same file, and not frozen, is not written again;
            // its existing key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Poll.class);
        long tableNativePtr = table.getNativePtr();
        PollColumnInfo columnInfo = (PollColumnInfo) realm.getSchema().getColumnInfo(Poll.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt returns NO_MATCH when no row has this id.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$id());
        } else {
            // An existing row with this id is an error for insert; insertOrUpdate reuses such a
            // row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so a cycle that reaches object again through
        // polls takes this key from cache instead of inserting a second time.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventIdColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$eventId(), false);
        Integer pollIdValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$pollId();
        // On a new row null values are simply not written, leaving the column as row creation left
        // it.
        if (pollIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pollIdColKey, rowIndex, pollIdValue, false);
        }
        String titleValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$title();
        if (titleValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, titleValue, false);
        }
        String questionValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$question();
        if (questionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionColKey, rowIndex, questionValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pollTypeColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$pollType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startDateColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$startDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endDateColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$endDate(), false);
        // The four required columns are written unconditionally; their getters return primitives,
        // so there is no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userReplyColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$userReply(), false);

        RealmList<RealmInteger> replyIdsList = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$replyIds();
        if (replyIdsList != null) {
            // The OsList is bound to the new row's replyIds column, and rows are appended to it in
            // source order.
            OsList replyIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.replyIdsColKey);
            for (RealmInteger replyIdsItem : replyIdsList) {
                Long cacheItemIndexreplyIds = cache.get(replyIdsItem);
                if (cacheItemIndexreplyIds == null) {
                    cacheItemIndexreplyIds = in_garvitec_models_RealmIntegerRealmProxy.insert(realm, replyIdsItem, cache);
                }
                // Example: a source list of two uncached RealmInteger items inserts both, caches
                // their keys and appends them in order; a second reference to the same item reuses
                // its cached key.
                replyIdsOsList.addRow(cacheItemIndexreplyIds);
            }
        }

        RealmList<Reply> repliesList = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$replies();
        if (repliesList != null) {
            OsList repliesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.repliesColKey);
            for (Reply repliesItem : repliesList) {
                Long cacheItemIndexreplies = cache.get(repliesItem);
                if (cacheItemIndexreplies == null) {
                    cacheItemIndexreplies = in_garvitec_models_ReplyRealmProxy.insert(realm, repliesItem, cache);
                }
                repliesOsList.addRow(cacheItemIndexreplies);
            }
        }

        RealmList<Poll> pollsList = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$polls();
        if (pollsList != null) {
            OsList pollsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pollsColKey);
            for (Poll pollsItem : pollsList) {
                Long cacheItemIndexpolls = cache.get(pollsItem);
                if (cacheItemIndexpolls == null) {
                    // Child polls call this same method, so a child whose id already exists in the
                    // table makes the whole insert throw.
                    cacheItemIndexpolls = insert(realm, pollsItem, cache);
                }
                pollsOsList.addRow(cacheItemIndexpolls);
            }
        }

        String conditionTypeValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$conditionType();
        if (conditionTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conditionTypeColKey, rowIndex, conditionTypeValue, false);
        }
        String conditionColumnValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$conditionColumn();
        if (conditionColumnValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conditionColumnColKey, rowIndex, conditionColumnValue, false);
        }
        String conditionOperatorValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$conditionOperator();
        if (conditionOperatorValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conditionOperatorColKey, rowIndex, conditionOperatorValue, false);
        }
        String conditionValueValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$conditionValue();
        if (conditionValueValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conditionValueColKey, rowIndex, conditionValueValue, false);
        }
        String queryOperatorValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$queryOperator();
        if (queryOperatorValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.queryOperatorColKey, rowIndex, queryOperatorValue, false);
        }

        RealmList<ConditionRule> rulesList = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$rules();
        if (rulesList != null) {
            OsList rulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.rulesColKey);
            for (ConditionRule rulesItem : rulesList) {
                Long cacheItemIndexrules = cache.get(rulesItem);
                if (cacheItemIndexrules == null) {
                    cacheItemIndexrules = in_garvitec_models_ConditionRuleRealmProxy.insert(realm,rulesItem,cache);
                }
                rulesOsList.addRow(cacheItemIndexrules);
            }
        }
        // The object key of the written row.
        return rowIndex;
    }

    /**
     * Inserts every Poll from the iterator with the same per-object steps as the single-object
     * insert, sharing one cache across the batch, and returns nothing. The table, column info and
     * native pointer are fetched once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Poll.class);
        long tableNativePtr = table.getNativePtr();
        PollColumnInfo columnInfo = (PollColumnInfo) realm.getSchema().getColumnInfo(Poll.class);
        long pkColumnKey = columnInfo.idColKey;
        Poll object = null;
        while (objects.hasNext()) {
            object = (Poll) objects.next();
            // Objects already in cache, such as a poll inserted earlier in this batch as a child
            // of another, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects of this file are only recorded in cache, not written.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$id());
                } else {
                    // Two distinct objects with the same id in one batch make the second one throw
                    // here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventIdColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$eventId(), false);
                Integer pollIdValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$pollId();
                if (pollIdValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.pollIdColKey, rowIndex, pollIdValue, false);
                }
                String titleValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$title();
                if (titleValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, titleValue, false);
                }
                String questionValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$question();
                if (questionValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionColKey, rowIndex, questionValue, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pollTypeColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$pollType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startDateColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$startDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endDateColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$endDate(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.userReplyColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$userReply(), false);

                RealmList<RealmInteger> replyIdsList = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$replyIds();
                if (replyIdsList != null) {
                    OsList replyIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.replyIdsColKey);
                    for (RealmInteger replyIdsItem : replyIdsList) {
                        Long cacheItemIndexreplyIds = cache.get(replyIdsItem);
                        if (cacheItemIndexreplyIds == null) {
                            cacheItemIndexreplyIds = in_garvitec_models_RealmIntegerRealmProxy.insert(realm, replyIdsItem, cache);
                        }
                        replyIdsOsList.addRow(cacheItemIndexreplyIds);
                    }
                }

                RealmList<Reply> repliesList = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$replies();
                if (repliesList != null) {
                    OsList repliesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.repliesColKey);
                    for (Reply repliesItem : repliesList) {
                        Long cacheItemIndexreplies = cache.get(repliesItem);
                        if (cacheItemIndexreplies == null) {
                            cacheItemIndexreplies = in_garvitec_models_ReplyRealmProxy.insert(realm, repliesItem, cache);
                        }
                        repliesOsList.addRow(cacheItemIndexreplies);
                    }
                }

                RealmList<Poll> pollsList = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$polls();
                if (pollsList != null) {
                    OsList pollsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pollsColKey);
                    for (Poll pollsItem : pollsList) {
                        Long cacheItemIndexpolls = cache.get(pollsItem);
                        if (cacheItemIndexpolls == null) {
                            cacheItemIndexpolls = insert(realm, pollsItem, cache);
                        }
                        pollsOsList.addRow(cacheItemIndexpolls);
                    }
                }

                String conditionTypeValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$conditionType();
                if (conditionTypeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conditionTypeColKey, rowIndex, conditionTypeValue, false);
                }
                String conditionColumnValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$conditionColumn();
                if (conditionColumnValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conditionColumnColKey, rowIndex, conditionColumnValue, false);
                }
                String conditionOperatorValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$conditionOperator();
                if (conditionOperatorValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conditionOperatorColKey, rowIndex, conditionOperatorValue, false);
                }
                String conditionValueValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$conditionValue();
                if (conditionValueValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conditionValueColKey, rowIndex, conditionValueValue, false);
                }
                String queryOperatorValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$queryOperator();
                if (queryOperatorValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.queryOperatorColKey, rowIndex, queryOperatorValue, false);
                }

                RealmList<ConditionRule> rulesList = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$rules();
                if (rulesList != null) {
                    OsList rulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.rulesColKey);
                    for (ConditionRule rulesItem : rulesList) {
                        Long cacheItemIndexrules = cache.get(rulesItem);
                        if (cacheItemIndexrules == null) {
                            cacheItemIndexrules = in_garvitec_models_ConditionRuleRealmProxy.insert(realm, rulesItem, cache);
                        }
                        rulesOsList.addRow(cacheItemIndexrules);
                    }
                }
            }
        }
    }

    /**
     * Writes object into the row with its id, creating that row if none exists, and returns the
     * row's object key. Unlike insert it does not throw on an existing id; every scalar column is
     * overwritten, nulls are written explicitly, and each list is made to match the source.
     */
    public static long insertOrUpdate(Realm realm, Poll object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Poll.class);
        long tableNativePtr = table.getNativePtr();
        PollColumnInfo columnInfo = (PollColumnInfo) realm.getSchema().getColumnInfo(Poll.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$id());
        }
        // A missing row is created; a found one is reused as the write target.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventIdColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$eventId(), false);
        Integer pollIdValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$pollId();
        if (pollIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pollIdColKey, rowIndex, pollIdValue, false);
        } else {
            // Null is written explicitly because a reused row may hold an older value that has to
            // be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.pollIdColKey, rowIndex, false);
        }
        String titleValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$title();
        if (titleValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, titleValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String questionValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$question();
        if (questionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionColKey, rowIndex, questionValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.questionColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pollTypeColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$pollType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startDateColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$startDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endDateColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$endDate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userReplyColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$userReply(), false);

        // The list is bound even when the source list is null, since a null source clears the
        // stored links in the branch below.
        OsList replyIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.replyIdsColKey);
        RealmList<RealmInteger> replyIdsList = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$replyIds();
        // Example: 3 stored links and a source of 3 give three setRow calls; a source of 5, or
        // null, goes to removeAll and then 5 or 0 appends.
        if (replyIdsList != null && replyIdsList.size() == replyIdsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = replyIdsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmInteger replyIdsItem = replyIdsList.get(i);
                Long cacheItemIndexreplyIds = cache.get(replyIdsItem);
                if (cacheItemIndexreplyIds == null) {
                    // Linked objects go through their class's insertOrUpdate, so they are merged
                    // rather than inserted.
                    cacheItemIndexreplyIds = in_garvitec_models_RealmIntegerRealmProxy.insertOrUpdate(realm, replyIdsItem, cache);
                }
                replyIdsOsList.setRow(i, cacheItemIndexreplyIds);
            }
        } else {
            replyIdsOsList.removeAll();
            if (replyIdsList != null) {
                for (RealmInteger replyIdsItem : replyIdsList) {
                    Long cacheItemIndexreplyIds = cache.get(replyIdsItem);
                    if (cacheItemIndexreplyIds == null) {
                        cacheItemIndexreplyIds = in_garvitec_models_RealmIntegerRealmProxy.insertOrUpdate(realm, replyIdsItem, cache);
                    }
                    replyIdsOsList.addRow(cacheItemIndexreplyIds);
                }
            }
        }

        OsList repliesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.repliesColKey);
        RealmList<Reply> repliesList = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$replies();
        if (repliesList != null && repliesList.size() == repliesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = repliesList.size();
            for (int i = 0; i < objectCount; i++) {
                Reply repliesItem = repliesList.get(i);
                Long cacheItemIndexreplies = cache.get(repliesItem);
                if (cacheItemIndexreplies == null) {
                    cacheItemIndexreplies = in_garvitec_models_ReplyRealmProxy.insertOrUpdate(realm, repliesItem, cache);
                }
                repliesOsList.setRow(i, cacheItemIndexreplies);
            }
        } else {
            repliesOsList.removeAll();
            if (repliesList != null) {
                for (Reply repliesItem : repliesList) {
                    Long cacheItemIndexreplies = cache.get(repliesItem);
                    if (cacheItemIndexreplies == null) {
                        cacheItemIndexreplies = in_garvitec_models_ReplyRealmProxy.insertOrUpdate(realm, repliesItem, cache);
                    }
                    repliesOsList.addRow(cacheItemIndexreplies);
                }
            }
        }

        OsList pollsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pollsColKey);
        RealmList<Poll> pollsList = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$polls();
        if (pollsList != null && pollsList.size() == pollsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = pollsList.size();
            for (int i = 0; i < objectCount; i++) {
                Poll pollsItem = pollsList.get(i);
                Long cacheItemIndexpolls = cache.get(pollsItem);
                if (cacheItemIndexpolls == null) {
                    // Child polls recurse into this method, each merged into the row with its own
                    // id.
                    cacheItemIndexpolls = insertOrUpdate(realm, pollsItem, cache);
                }
                pollsOsList.setRow(i, cacheItemIndexpolls);
            }
        } else {
            pollsOsList.removeAll();
            if (pollsList != null) {
                for (Poll pollsItem : pollsList) {
                    Long cacheItemIndexpolls = cache.get(pollsItem);
                    if (cacheItemIndexpolls == null) {
                        cacheItemIndexpolls = insertOrUpdate(realm, pollsItem, cache);
                    }
                    pollsOsList.addRow(cacheItemIndexpolls);
                }
            }
        }

        String conditionTypeValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$conditionType();
        if (conditionTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conditionTypeColKey, rowIndex, conditionTypeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.conditionTypeColKey, rowIndex, false);
        }
        String conditionColumnValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$conditionColumn();
        if (conditionColumnValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conditionColumnColKey, rowIndex, conditionColumnValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.conditionColumnColKey, rowIndex, false);
        }
        String conditionOperatorValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$conditionOperator();
        if (conditionOperatorValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conditionOperatorColKey, rowIndex, conditionOperatorValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.conditionOperatorColKey, rowIndex, false);
        }
        String conditionValueValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$conditionValue();
        if (conditionValueValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conditionValueColKey, rowIndex, conditionValueValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.conditionValueColKey, rowIndex, false);
        }
        String queryOperatorValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$queryOperator();
        if (queryOperatorValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.queryOperatorColKey, rowIndex, queryOperatorValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.queryOperatorColKey, rowIndex, false);
        }

        OsList rulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.rulesColKey);
        RealmList<ConditionRule> rulesList = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$rules();
        if (rulesList != null && rulesList.size() == rulesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = rulesList.size();
            for (int i = 0; i < objectCount; i++) {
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
        // The object key of the row written, new or reused.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate over an iterator with a shared cache; each object not already
     * in cache is merged into the row with its id, or into a new one, by the same steps as the
     * single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Poll.class);
        long tableNativePtr = table.getNativePtr();
        PollColumnInfo columnInfo = (PollColumnInfo) realm.getSchema().getColumnInfo(Poll.class);
        long pkColumnKey = columnInfo.idColKey;
        Poll object = null;
        while (objects.hasNext()) {
            object = (Poll) objects.next();
            // Two distinct objects with the same id in the batch are not an error; the later one's
            // values are written over the earlier one's in the same row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Only a missing id creates a row; there is no duplicate check in this method.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventIdColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$eventId(), false);
                Integer pollIdValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$pollId();
                if (pollIdValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.pollIdColKey, rowIndex, pollIdValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pollIdColKey, rowIndex, false);
                }
                String titleValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$title();
                if (titleValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, titleValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
                }
                String questionValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$question();
                if (questionValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionColKey, rowIndex, questionValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.questionColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pollTypeColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$pollType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startDateColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$startDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endDateColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$endDate(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.userReplyColKey, rowIndex, ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$userReply(), false);

                OsList replyIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.replyIdsColKey);
                RealmList<RealmInteger> replyIdsList = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$replyIds();
                if (replyIdsList != null && replyIdsList.size() == replyIdsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = replyIdsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmInteger replyIdsItem = replyIdsList.get(i);
                        Long cacheItemIndexreplyIds = cache.get(replyIdsItem);
                        if (cacheItemIndexreplyIds == null) {
                            cacheItemIndexreplyIds = in_garvitec_models_RealmIntegerRealmProxy.insertOrUpdate(realm, replyIdsItem, cache);
                        }
                        replyIdsOsList.setRow(i, cacheItemIndexreplyIds);
                    }
                } else {
                    replyIdsOsList.removeAll();
                    if (replyIdsList != null) {
                        for (RealmInteger replyIdsItem : replyIdsList) {
                            Long cacheItemIndexreplyIds = cache.get(replyIdsItem);
                            if (cacheItemIndexreplyIds == null) {
                                cacheItemIndexreplyIds = in_garvitec_models_RealmIntegerRealmProxy.insertOrUpdate(realm, replyIdsItem, cache);
                            }
                            replyIdsOsList.addRow(cacheItemIndexreplyIds);
                        }
                    }
                }

                OsList repliesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.repliesColKey);
                RealmList<Reply> repliesList = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$replies();
                if (repliesList != null && repliesList.size() == repliesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = repliesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Reply repliesItem = repliesList.get(i);
                        Long cacheItemIndexreplies = cache.get(repliesItem);
                        if (cacheItemIndexreplies == null) {
                            cacheItemIndexreplies = in_garvitec_models_ReplyRealmProxy.insertOrUpdate(realm, repliesItem, cache);
                        }
                        repliesOsList.setRow(i, cacheItemIndexreplies);
                    }
                } else {
                    repliesOsList.removeAll();
                    if (repliesList != null) {
                        for (Reply repliesItem : repliesList) {
                            Long cacheItemIndexreplies = cache.get(repliesItem);
                            if (cacheItemIndexreplies == null) {
                                cacheItemIndexreplies = in_garvitec_models_ReplyRealmProxy.insertOrUpdate(realm, repliesItem, cache);
                            }
                            repliesOsList.addRow(cacheItemIndexreplies);
                        }
                    }
                }

                OsList pollsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pollsColKey);
                RealmList<Poll> pollsList = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$polls();
                if (pollsList != null && pollsList.size() == pollsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = pollsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Poll pollsItem = pollsList.get(i);
                        Long cacheItemIndexpolls = cache.get(pollsItem);
                        if (cacheItemIndexpolls == null) {
                            cacheItemIndexpolls = insertOrUpdate(realm, pollsItem, cache);
                        }
                        pollsOsList.setRow(i, cacheItemIndexpolls);
                    }
                } else {
                    pollsOsList.removeAll();
                    if (pollsList != null) {
                        for (Poll pollsItem : pollsList) {
                            Long cacheItemIndexpolls = cache.get(pollsItem);
                            if (cacheItemIndexpolls == null) {
                                cacheItemIndexpolls = insertOrUpdate(realm, pollsItem, cache);
                            }
                            pollsOsList.addRow(cacheItemIndexpolls);
                        }
                    }
                }

                String conditionTypeValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$conditionType();
                if (conditionTypeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conditionTypeColKey, rowIndex, conditionTypeValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.conditionTypeColKey, rowIndex, false);
                }
                String conditionColumnValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$conditionColumn();
                if (conditionColumnValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conditionColumnColKey, rowIndex, conditionColumnValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.conditionColumnColKey, rowIndex, false);
                }
                String conditionOperatorValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$conditionOperator();
                if (conditionOperatorValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conditionOperatorColKey, rowIndex, conditionOperatorValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.conditionOperatorColKey, rowIndex, false);
                }
                String conditionValueValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$conditionValue();
                if (conditionValueValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conditionValueColKey, rowIndex, conditionValueValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.conditionValueColKey, rowIndex, false);
                }
                String queryOperatorValue = ((in_garvitec_models_PollRealmProxyInterface)object).realmGet$queryOperator();
                if (queryOperatorValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.queryOperatorColKey, rowIndex, queryOperatorValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.queryOperatorColKey, rowIndex, false);
                }

                OsList rulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.rulesColKey);
                RealmList<ConditionRule> rulesList = ((in_garvitec_models_PollRealmProxyInterface) object).realmGet$rules();
                if (rulesList != null && rulesList.size() == rulesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = rulesList.size();
                    for (int i = 0; i < objectCount; i++) {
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
            }
        }
    }

    /**
     * Builds an unmanaged Poll holding the values of a managed one, following link lists up to
     * maxDepth levels. cache maps each managed object to its unmanaged copy and the smallest depth
     * at which it was reached, so shared and cyclic references give one copy.
     */
    public static Poll createDetachedCopy(Poll realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A call with currentDepth above maxDepth, or a null source, returns null without touching
        // cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // A new source gets a fresh Poll, cached with its depth before any field is copied so
        // cycles find it.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        Poll standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new Poll();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, (RealmModel) standaloneObject));
        } else {
            // Meeting an already copied object at the same or a greater depth returns the copy as
            // it is. Example: first met at depth 2, met again at depth 3, gives back the depth-2
            // copy unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (Poll) cachedObject.object;
            }
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            standaloneObject = (Poll) cachedObject.object;
            // Met again at a smaller depth, the same copy is refilled from here so its lists can
            // reach further. Example: first met at depth 2 with maxDepth 2, its lists were set to
            // null; met again at depth 1, they are filled this time.
            cachedObject.minDepth = currentDepth;
        }

        in_garvitec_models_PollRealmProxyInterface standaloneObjectProxy = (in_garvitec_models_PollRealmProxyInterface) standaloneObject;
        in_garvitec_models_PollRealmProxyInterface realmObjectSource = (in_garvitec_models_PollRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Scalar values are copied across through the getter and setter pairs.
        standaloneObjectProxy.realmSet$id(realmObjectSource.realmGet$id());
        standaloneObjectProxy.realmSet$eventId(realmObjectSource.realmGet$eventId());
        standaloneObjectProxy.realmSet$pollId(realmObjectSource.realmGet$pollId());
        standaloneObjectProxy.realmSet$title(realmObjectSource.realmGet$title());
        standaloneObjectProxy.realmSet$question(realmObjectSource.realmGet$question());
        standaloneObjectProxy.realmSet$pollType(realmObjectSource.realmGet$pollType());
        standaloneObjectProxy.realmSet$startDate(realmObjectSource.realmGet$startDate());
        standaloneObjectProxy.realmSet$endDate(realmObjectSource.realmGet$endDate());
        standaloneObjectProxy.realmSet$userReply(realmObjectSource.realmGet$userReply());

        // Deep copy of replyIds
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are set to null rather than to empty lists. Example
            // with maxDepth 1: the top poll at depth 0 gets its lists filled with copies at depth
            // 1, and those copies have null lists.
            standaloneObjectProxy.realmSet$replyIds(null);
        } else {
            RealmList<RealmInteger> managedreplyIdsList = realmObjectSource.realmGet$replyIds();
            RealmList<RealmInteger> standalonereplyIdsList = new RealmList<RealmInteger>();
            // The new list is attached before it is filled, so a cyclic reference met during the
            // loop finds the copy already holding this list.
            standaloneObjectProxy.realmSet$replyIds(standalonereplyIdsList);
            int nextDepth = currentDepth + 1;
            int size = managedreplyIdsList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied one level deeper with the shared cache.
                RealmInteger item = in_garvitec_models_RealmIntegerRealmProxy.createDetachedCopy(managedreplyIdsList.get(i), nextDepth, maxDepth, cache);
                standalonereplyIdsList.add(item);
            }
        }

        // Deep copy of replies
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$replies(null);
        } else {
            RealmList<Reply> managedrepliesList = realmObjectSource.realmGet$replies();
            RealmList<Reply> standalonerepliesList = new RealmList<Reply>();
            standaloneObjectProxy.realmSet$replies(standalonerepliesList);
            int nextDepth = currentDepth + 1;
            int size = managedrepliesList.size();
            for (int i = 0; i < size; i++) {
                Reply item = in_garvitec_models_ReplyRealmProxy.createDetachedCopy(managedrepliesList.get(i), nextDepth, maxDepth, cache);
                standalonerepliesList.add(item);
            }
        }

        // Deep copy of polls
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$polls(null);
        } else {
            RealmList<Poll> managedpollsList = realmObjectSource.realmGet$polls();
            RealmList<Poll> standalonepollsList = new RealmList<Poll>();
            standaloneObjectProxy.realmSet$polls(standalonepollsList);
            int nextDepth = currentDepth + 1;
            int size = managedpollsList.size();
            for (int i = 0; i < size; i++) {
                // Nested polls recurse into this method with the same cache and limit.
                Poll item = createDetachedCopy(managedpollsList.get(i), nextDepth, maxDepth, cache);
                standalonepollsList.add(item);
            }
        }

        standaloneObjectProxy.realmSet$conditionType(realmObjectSource.realmGet$conditionType());
        standaloneObjectProxy.realmSet$conditionColumn(realmObjectSource.realmGet$conditionColumn());
        standaloneObjectProxy.realmSet$conditionOperator(realmObjectSource.realmGet$conditionOperator());
        standaloneObjectProxy.realmSet$conditionValue(realmObjectSource.realmGet$conditionValue());
        standaloneObjectProxy.realmSet$queryOperator(realmObjectSource.realmGet$queryOperator());

        // Deep copy of rules
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$rules(null);
        } else {
            RealmList<ConditionRule> managedrulesList = realmObjectSource.realmGet$rules();
            RealmList<ConditionRule> standalonerulesList = new RealmList<ConditionRule>();
            standaloneObjectProxy.realmSet$rules(standalonerulesList);
            int nextDepth = currentDepth + 1;
            int size = managedrulesList.size();
            for (int i = 0; i < size; i++) {
                ConditionRule item = in_garvitec_models_ConditionRuleRealmProxy.createDetachedCopy(managedrulesList.get(i), nextDepth, maxDepth, cache);
                standalonerulesList.add(item);
            }
        }

        return standaloneObject;
    }

    /**
     * Overwrites the existing managed row behind realmObject with every field of newObject, all
     * four lists included, and returns realmObject. Values are gathered into an OsObjectBuilder
     * and written in one step by updateExistingTopLevelObject.
     */
    static Poll update(Realm realm, PollColumnInfo columnInfo, Poll realmObject, Poll newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        in_garvitec_models_PollRealmProxyInterface realmObjectTarget = (in_garvitec_models_PollRealmProxyInterface) realmObject;
        in_garvitec_models_PollRealmProxyInterface realmObjectSource = (in_garvitec_models_PollRealmProxyInterface) newObject;
        Table table = realm.getTable(Poll.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id goes into the builder too; it equals the target's id, since copyOrUpdate found
        // that row by this value.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.eventIdColKey, realmObjectSource.realmGet$eventId());
        builder.addInteger(columnInfo.pollIdColKey, realmObjectSource.realmGet$pollId());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.questionColKey, realmObjectSource.realmGet$question());
        builder.addInteger(columnInfo.pollTypeColKey, realmObjectSource.realmGet$pollType());
        builder.addInteger(columnInfo.startDateColKey, realmObjectSource.realmGet$startDate());
        builder.addInteger(columnInfo.endDateColKey, realmObjectSource.realmGet$endDate());
        builder.addBoolean(columnInfo.userReplyColKey, realmObjectSource.realmGet$userReply());

        RealmList<RealmInteger> replyIdsList = realmObjectSource.realmGet$replyIds();
        if (replyIdsList != null) {
            // A fresh unmanaged list collects the managed targets, and the builder then replaces
            // the stored list with it.
            RealmList<RealmInteger> replyIdsManagedCopy = new RealmList<RealmInteger>();
            for (int i = 0; i < replyIdsList.size(); i++) {
                RealmInteger replyIdsItem = replyIdsList.get(i);
                RealmInteger cache_replyIds = (RealmInteger) cache.get(replyIdsItem);
                if (cache_replyIds != null) {
                    replyIdsManagedCopy.add(cache_replyIds);
                } else {
                    // Linked objects not yet in cache are copied or updated with update forced to
                    // true, whatever flag the outer call had.
                    replyIdsManagedCopy.add(in_garvitec_models_RealmIntegerRealmProxy.copyOrUpdate(realm, (in_garvitec_models_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), replyIdsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.replyIdsColKey, replyIdsManagedCopy);
        } else {
            // A null source list writes an empty list, so the stored links are removed.
            builder.addObjectList(columnInfo.replyIdsColKey, new RealmList<RealmInteger>());
        }

        RealmList<Reply> repliesList = realmObjectSource.realmGet$replies();
        if (repliesList != null) {
            RealmList<Reply> repliesManagedCopy = new RealmList<Reply>();
            for (int i = 0; i < repliesList.size(); i++) {
                Reply repliesItem = repliesList.get(i);
                Reply cache_replies = (Reply) cache.get(repliesItem);
                if (cache_replies != null) {
                    repliesManagedCopy.add(cache_replies);
                } else {
                    repliesManagedCopy.add(in_garvitec_models_ReplyRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ReplyRealmProxy.ReplyColumnInfo) realm.getSchema().getColumnInfo(Reply.class), repliesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.repliesColKey, repliesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.repliesColKey, new RealmList<Reply>());
        }

        RealmList<Poll> pollsList = realmObjectSource.realmGet$polls();
        if (pollsList != null) {
            RealmList<Poll> pollsManagedCopy = new RealmList<Poll>();
            for (int i = 0; i < pollsList.size(); i++) {
                Poll pollsItem = pollsList.get(i);
                Poll cache_polls = (Poll) cache.get(pollsItem);
                if (cache_polls != null) {
                    pollsManagedCopy.add(cache_polls);
                } else {
                    pollsManagedCopy.add(in_garvitec_models_PollRealmProxy.copyOrUpdate(realm, (in_garvitec_models_PollRealmProxy.PollColumnInfo) realm.getSchema().getColumnInfo(Poll.class), pollsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.pollsColKey, pollsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.pollsColKey, new RealmList<Poll>());
        }

        builder.addString(columnInfo.conditionTypeColKey, realmObjectSource.realmGet$conditionType());
        builder.addString(columnInfo.conditionColumnColKey, realmObjectSource.realmGet$conditionColumn());
        builder.addString(columnInfo.conditionOperatorColKey, realmObjectSource.realmGet$conditionOperator());
        builder.addString(columnInfo.conditionValueColKey, realmObjectSource.realmGet$conditionValue());
        builder.addString(columnInfo.queryOperatorColKey, realmObjectSource.realmGet$queryOperator());

        RealmList<ConditionRule> rulesList = realmObjectSource.realmGet$rules();
        if (rulesList != null) {
            RealmList<ConditionRule> rulesManagedCopy = new RealmList<ConditionRule>();
            for (int i = 0; i < rulesList.size(); i++) {
                ConditionRule rulesItem = rulesList.get(i);
                ConditionRule cache_rules = (ConditionRule) cache.get(rulesItem);
                if (cache_rules != null) {
                    rulesManagedCopy.add(cache_rules);
                } else {
                    rulesManagedCopy.add(in_garvitec_models_ConditionRuleRealmProxy.copyOrUpdate(realm, (in_garvitec_models_ConditionRuleRealmProxy.ConditionRuleColumnInfo) realm.getSchema().getColumnInfo(ConditionRule.class), rulesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.rulesColKey, rulesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.rulesColKey, new RealmList<ConditionRule>());
        }

        // Nothing is written to the row until this call.
        builder.updateExistingTopLevelObject();
        // The proxy passed in is returned, now reading the updated row.
        return realmObject;
    }

    /**
     * Writes each field as {name:value}; list fields show only their element count. Example start:
     * Poll = proxy[{id:7},{eventId:2},{pollId:null}, with replies shown as
     * {replies:RealmList<Reply>[3]}.
     */
    @Override
    public String toString() {
        // A deleted object or closed Realm gives this fixed text instead of a row read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Poll = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventId:");
        stringBuilder.append(realmGet$eventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pollId:");
        // Nullable fields print the word null.
        stringBuilder.append(realmGet$pollId() != null ? realmGet$pollId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question:");
        stringBuilder.append(realmGet$question() != null ? realmGet$question() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pollType:");
        stringBuilder.append(realmGet$pollType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(realmGet$endDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userReply:");
        stringBuilder.append(realmGet$userReply());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyIds:");
        // Only the size is read, so large lists do not load their elements here.
        stringBuilder.append("RealmList<RealmInteger>[").append(realmGet$replyIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replies:");
        stringBuilder.append("RealmList<Reply>[").append(realmGet$replies().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{polls:");
        stringBuilder.append("RealmList<Poll>[").append(realmGet$polls().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conditionType:");
        stringBuilder.append(realmGet$conditionType() != null ? realmGet$conditionType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conditionColumn:");
        stringBuilder.append(realmGet$conditionColumn() != null ? realmGet$conditionColumn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conditionOperator:");
        stringBuilder.append(realmGet$conditionOperator() != null ? realmGet$conditionOperator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conditionValue:");
        stringBuilder.append(realmGet$conditionValue() != null ? realmGet$conditionValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{queryOperator:");
        stringBuilder.append(realmGet$queryOperator() != null ? realmGet$queryOperator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rules:");
        stringBuilder.append("RealmList<ConditionRule>[").append(realmGet$rules().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's ProxyState to the static copy and insert helpers, which read its Realm
     * and Row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, table name and row object key with the usual 17 and 31
     * constants; these are all among the parts equals compares, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its halves; for example, key 0x100000003
        // gives 3 ^ 1 = 2, and key 5 gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same object key in the
     * same table of the same file, with matching frozen state and Realm version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so an unmanaged Poll never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        in_garvitec_models_PollRealmProxy aPoll = (in_garvitec_models_PollRealmProxy)o;

        BaseRealm otherRealm = aPoll.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the same file are not equal, even for one row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPoll.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the last check, once file, state, version and table have matched.
        if (proxyState.getRow$realm().getObjectKey() != aPoll.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
