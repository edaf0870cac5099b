/*
 * Stores a message sender's name and avatar URL as a Realm object with no primary key, linked from
 * Message.author; the JSON constructor starts from "" defaults and reads "fullname" and "avatar".
 */
package in.garvitec.models.chats;

import io.realm.RealmObject;

import org.json.JSONObject;

/**
 * Sender of a chat message as the message carries it: full name and avatar URL.
 */
public class MessageAuthor extends RealmObject {

    public String fullname;
    public String avatar;

    public MessageAuthor() {
        this.fullname = "";
        this.avatar = "";
    }

    /**
     * json must be non-null. Message calls this only after its optJSONObject null check, and a
     * missing key leaves "".
     */
    public MessageAuthor(JSONObject json) {
        this();

        this.fullname = json.optString("fullname");
        this.avatar = json.optString("avatar");
    }

    public String realmGet$fullname() {
        return fullname;
    }

    public void realmSet$fullname(String value) {
        this.fullname = value;
    }

    public String realmGet$avatar() {
        return avatar;
    }

    public void realmSet$avatar(String value) {
        this.avatar = value;
    }
}
