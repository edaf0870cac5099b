/*
 * Persists an event poll in Realm, keyed by its id, and builds it from the server's JSON. The JSON
 * constructor fills the scalar fields, then recursively parses child polls through fromArray,
 * handing each one its own id as parent, so children carry pollId while top-level polls keep it
 * null. updatePollData refreshes an existing instance in place. The static helpers decide whether
 * a poll is open at a given time and whether a conditional poll is locked for a given field value.
 * Changing fields of an instance already stored in Realm needs a write transaction, as Realm
 * requires for managed objects.
 */
package in.garvitec.models;

import android.content.Context;
import android.text.TextUtils;

import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class Poll extends RealmObject implements io.realm.in_garvitec_models_PollRealmProxyInterface {

    /**
     * Primary key taken from the JSON "id"; optInt gives 0 when it is absent, so polls without an
     * id all map to key 0.
     */
    @PrimaryKey
    public int id;
    public int eventId;
    /**
     * Id of the parent poll: null for polls parsed at top level, and the parent's id for polls
     * found in its "polls" array. It is a boxed Integer so that null can mean no parent.
     */
    public Integer pollId;
    public String title;
    public String question;
    public int pollType;
    /**
     * Start and end are Unix times in seconds, since isPollActive multiplies them by 1000 before
     * comparing with milliseconds.
     */
    public long startDate;
    public long endDate;
    public boolean userReply;
    /**
     * Ids read from the JSON "replies_id" array, kept separately from the full Reply objects in
     * replies.
     */
    public RealmList<RealmInteger> replyIds;
    public RealmList<Reply> replies;
    /**
     * Child polls of this poll; each child's own polls list is filled by the same recursive parse.
     */
    public RealmList<Poll> polls;

    // conditionals
    public String conditionType;
    public String conditionColumn;
    public String conditionOperator;
    public String conditionValue;
    public String queryOperator;
    /**
     * Rules evaluated by isLocked when conditionType is "rule", combined with queryOperator, which
     * defaults to "AND".
     */
    public RealmList<ConditionRule> rules;

    /**
     * No-argument constructor that Realm needs to create instances; conditionType "none" makes
     * isLocked treat the poll as unlocked.
     */
    public Poll(){
        id = 0;
        eventId = 0;
        pollId = null;
        title = "";
        question = "";
        pollType = 0;
        startDate = 0;
        endDate = 0;
        userReply = false;
        replyIds = new RealmList<>();
        replies = new RealmList<>();
        polls = new RealmList<>();

        // conditionals
        conditionType = "none";
        conditionColumn = "";
        conditionOperator = "";
        conditionValue = "";
        queryOperator = "AND";
        rules = new RealmList<>();
    }

    public Poll(JSONObject jsonObj, int eventId) {
        this(jsonObj, eventId, null);
    }

    /**
     * jsonObj must not be null, because the opt calls are made on it directly. Missing keys fall
     * back to the org.json defaults of 0, "" or false.
     */
    public Poll(JSONObject jsonObj, int eventId, Integer pollParentId){
        id = jsonObj.optInt("id");
        this.eventId = eventId;
        pollId = pollParentId;
        title = jsonObj.optString("title");
        question = jsonObj.optString("question");
        pollType = jsonObj.optInt("poll_type");
        startDate = jsonObj.optLong("start");
        endDate = jsonObj.optLong("end");
        userReply = jsonObj.optBoolean("user_reply");

        JSONArray replyIdsArray = jsonObj.optJSONArray("replies_id");
        JSONArray replyArray = jsonObj.optJSONArray("replies");
        JSONArray pollsArray = jsonObj.optJSONArray("polls");

        replyIds = new RealmList<>();
        replies = new RealmList<>();
        polls = new RealmList<>();

        // id is assigned first so these calls see it. A poll 5 containing poll 9 gives poll 9 a
        // pollId of 5, and the replies receive this poll's id as their second argument.
        replyIds.addAll(RealmInteger.fromArray(replyIdsArray));
        replies.addAll(Reply.fromArray(replyArray, id));
        polls.addAll(Poll.fromArray(pollsArray, eventId, id));

        // conditionals
        conditionType = "none";
        conditionColumn = "";
        conditionOperator = "";
        conditionValue = "";

        queryOperator = "AND";
        rules = new RealmList<>();
        // With no "condition" object the type stays "none". With one, a missing "type" becomes "",
        // which isLocked also treats as unlocked.
        JSONObject conditionObj = jsonObj.optJSONObject("condition");
        if( conditionObj != null) {
            conditionType = conditionObj.optString("type", "");
            conditionColumn = conditionObj.optString("column", "");
            conditionValue = conditionObj.optString("value", "");
            queryOperator = conditionObj.optString("query_operator", "AND");
            // The operator arrives as an object and only its "key" is stored. Without that object
            // conditionOperator stays ""; with it but no key, the value becomes "0".
            JSONObject conditionOp = conditionObj.optJSONObject("operator");
            if( conditionOp != null) {
                conditionOperator = conditionOp.optString("key", "0");
            }
            JSONArray rulesArray = conditionObj.optJSONArray("rules");
            if( rulesArray != null) {
                rules.clear();
                rules.addAll(ConditionRule.fromArray(rulesArray));
            }
        }
    }

    /**
     * Builds polls without a parent, so each pollId is null; a null array gives an empty list.
     */
    public static ArrayList<Poll> fromArray(JSONArray array, int eventId) {
        ArrayList<Poll> polls = new ArrayList<>();
        if( array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject pollObj = array.optJSONObject(i);
                Poll poll = new Poll(pollObj, eventId);
                polls.add(poll);
            }
        }
        return polls;
    }

    /**
     * Same as the two-argument overload, but passes pollParentId, autoboxed, to every poll it
     * builds.
     */
    public static ArrayList<Poll> fromArray(JSONArray array, int eventId, int pollParentId) {
        ArrayList<Poll> polls = new ArrayList<>();
        if( array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject pollObj = array.optJSONObject(i);
                Poll poll = new Poll(pollObj, eventId, pollParentId);
                polls.add(poll);
            }
        }
        return polls;
    }

    /**
     * Overwrites an existing poll in place and returns the same instance, keeping its id, eventId
     * and pollId. The child lists are cleared and rebuilt, so arrays absent from the JSON leave
     * them empty. In the condition block only type, column, value and operator key are refreshed;
     * queryOperator and rules keep their stored values, and with no condition object all condition
     * fields stay as they were.
     */
    public static Poll updatePollData(Poll poll, JSONObject jsonObj){
        poll.title = jsonObj.optString("title");
        poll.question = jsonObj.optString("question");
        poll.pollType = jsonObj.optInt("poll_type");
        poll.startDate = jsonObj.optLong("start");
        poll.endDate = jsonObj.optLong("end");
        poll.userReply = jsonObj.optBoolean("user_reply");

        JSONArray replyIdsArray = jsonObj.optJSONArray("replies_id");
        JSONArray replyArray = jsonObj.optJSONArray("replies");
        JSONArray pollsArray = jsonObj.optJSONArray("polls");

        poll.replyIds.clear();
        poll.replies.clear();
        poll.polls.clear();

        poll.replyIds.addAll(RealmInteger.fromArray(replyIdsArray));
        poll.replies.addAll(Reply.fromArray(replyArray, poll.id));
        poll.polls.addAll(Poll.fromArray(pollsArray, poll.eventId, poll.id));

        // conditionals
        JSONObject conditionObj = jsonObj.optJSONObject("condition");
        if( conditionObj != null) {
            poll.conditionType = conditionObj.optString("type", "");
            poll.conditionColumn = conditionObj.optString("column", "");
            poll.conditionValue = conditionObj.optString("value", "");
            JSONObject conditionOp = conditionObj.optJSONObject("operator");
            if( conditionOp != null) {
                poll.conditionOperator = conditionOp.optString("key", "0");
            }
        }

        return poll;
    }

    /**
     * Inclusive window check. startDate 100 and endDate 200 seconds give 100000 to 200000 ms, so a
     * calendar at exactly 200000 ms counts as active and one at 200001 ms does not.
     */
    public static boolean isPollActive(Poll poll, Calendar calendar){
        long start = poll.startDate * 1000;
        long end = poll.endDate * 1000;
        return (calendar.getTimeInMillis() >= start && calendar.getTimeInMillis() <= end);
    }

    /**
     * Returns true only for a poll of type "rule" that has at least one rule and whose rule query
     * against conditionFieldValue reports it not visible. Every other path returns false.
     */
    public static boolean isLocked(Context context, Setup setup, Poll poll, String conditionFieldValue){
        // When no Setup is passed in, it is loaded for the event id held in shared preferences.
        // The Realm is closed in finally even if the query throws, and if no Setup is stored the
        // poll is treated as unlocked.
        if( setup == null) {
            // retrieving setup data
            int eventId = Utils.getEventIdFromShared(context);
            Realm realm = Realm.getDefaultInstance();
            try {
                setup = realm.where(Setup.class).equalTo("id", eventId).findFirst();
            } finally {
                realm.close();
            }
            if( setup == null){
                return false;
            }
        }

        // checking if conditional poll is locked or not
        if(poll.conditionType.equalsIgnoreCase("none") || TextUtils.isEmpty(poll.conditionType)){
            return false;
        }else{
            if( poll.conditionType.equalsIgnoreCase("rule")){
                // A rule poll with an empty rule list stays open instead of being evaluated.
                if(poll.rules.size() <= 0){
                    return false;
                }
                boolean visible = Utils.conditionalFieldQuery(poll.queryOperator, poll.rules, conditionFieldValue);
                return !visible;
            }
        }

        return false;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$eventId() { return eventId; }
    public void realmSet$eventId(int value) { this.eventId = value; }
    public Integer realmGet$pollId() { return pollId; }
    public void realmSet$pollId(Integer value) { this.pollId = value; }
    public String realmGet$title() { return title; }
    public void realmSet$title(String value) { this.title = value; }
    public String realmGet$question() { return question; }
    public void realmSet$question(String value) { this.question = value; }
    public int realmGet$pollType() { return pollType; }
    public void realmSet$pollType(int value) { this.pollType = value; }
    public long realmGet$startDate() { return startDate; }
    public void realmSet$startDate(long value) { this.startDate = value; }
    public long realmGet$endDate() { return endDate; }
    public void realmSet$endDate(long value) { this.endDate = value; }
    public boolean realmGet$userReply() { return userReply; }
    public void realmSet$userReply(boolean value) { this.userReply = value; }
    public RealmList<RealmInteger> realmGet$replyIds() { return replyIds; }
    public void realmSet$replyIds(RealmList<RealmInteger> value) { this.replyIds = value; }
    public RealmList<Reply> realmGet$replies() { return replies; }
    public void realmSet$replies(RealmList<Reply> value) { this.replies = value; }
    public RealmList<Poll> realmGet$polls() { return polls; }
    public void realmSet$polls(RealmList<Poll> value) { this.polls = value; }
    public String realmGet$conditionType() { return conditionType; }
    public void realmSet$conditionType(String value) { this.conditionType = value; }
    public String realmGet$conditionColumn() { return conditionColumn; }
    public void realmSet$conditionColumn(String value) { this.conditionColumn = value; }
    public String realmGet$conditionOperator() { return conditionOperator; }
    public void realmSet$conditionOperator(String value) { this.conditionOperator = value; }
    public String realmGet$conditionValue() { return conditionValue; }
    public void realmSet$conditionValue(String value) { this.conditionValue = value; }
    public String realmGet$queryOperator() { return queryOperator; }
    public void realmSet$queryOperator(String value) { this.queryOperator = value; }
    public RealmList<ConditionRule> realmGet$rules() { return rules; }
    public void realmSet$rules(RealmList<ConditionRule> value) { this.rules = value; }
    // endregion
}
