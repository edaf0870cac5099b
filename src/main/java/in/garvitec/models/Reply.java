/*
 * Models one answer option of a poll as a Realm row keyed by id, with a vote count and a
 * statistic. Rows are built either from explicit values or from JSON. fromArray maps each element
 * of a JSON replies array through the JSON constructor and stamps every reply with the caller's
 * pollId, so the poll link never comes from the reply's own JSON.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Reply extends RealmObject {

    /**
     * Primary key: Realm keeps at most one stored reply per id.
     */
    @PrimaryKey
    public int id;
    public int pollId;
    public String content;
    public int votes;
    public int statistic;

    public Reply() {
        this.id             = 0;
        this.pollId         = 0;
        this.content        = "";
        this.votes          = 0;
        this.statistic      = 0;
    }

    /**
     * Builds a reply with no votes yet; votes and statistic stay 0.
     */
    public Reply(int id, int pollId, String content) {

        this.id             = 0;
        this.pollId         = 0;
        this.content        = "";
        this.votes          = 0;
        this.statistic      = 0;

        this.id             = id;
        this.pollId         = pollId;
        this.content        = content;
    }


    /**
     * votes and statistic default to 0 when absent. A missing id gives 0, and a missing content
     * gives an empty string.
     */
    public Reply(JSONObject jsonObject, int pollId) {

        this.id             = 0;
        this.pollId         = 0;
        this.content        = "";
        this.votes          = 0;
        this.statistic      = 0;

        this.id             = jsonObject.optInt("id");
        this.pollId         = pollId;
        this.content        = jsonObject.optString("content");
        this.votes          = jsonObject.optInt("votes", 0);
        this.statistic      = jsonObject.optInt("statistic", 0);
    }

    /**
     * Creates a new ArrayList of Replies
     *
     * @param arrayReplies the JSONArray containing the replies
     * @param pollId       the id of the related poll
     * @return the ArrayList of Replies
     */
    public static ArrayList<Reply> fromArray(JSONArray arrayReplies, int pollId) {
        // Stays empty when the array is null, so callers always receive a list.
        ArrayList<Reply> arrayList = new ArrayList<>();

        if(arrayReplies != null) {

            for (int i = 0; i < arrayReplies.length(); i++) {
                JSONObject rawReply = arrayReplies.optJSONObject(i);
                // e.g. fromArray([{id:1,content:"Yes",votes:3}], 8) yields one reply with id 1,
                // pollId 8, votes 3 and statistic 0.
                Reply reply = new Reply(rawReply, pollId);
                arrayList.add(reply);
            }
        }

        return arrayList;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$pollId() { return pollId; }
    public void realmSet$pollId(int value) { this.pollId = value; }
    public String realmGet$content() { return content; }
    public void realmSet$content(String value) { this.content = value; }
    public int realmGet$votes() { return votes; }
    public void realmSet$votes(int value) { this.votes = value; }
    public int realmGet$statistic() { return statistic; }
    public void realmSet$statistic(int value) { this.statistic = value; }
    // endregion
}
