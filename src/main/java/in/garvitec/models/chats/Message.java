/*
 * Turns chat message JSON into Realm rows of one channel. The constructor takes the no-arg
 * defaults, reads the scalar keys with opt* defaults, converts "date" from seconds, and builds a
 * linked MessageAuthor only when an author object is present. fromArray does the same for a whole
 * array with one shared channelId. The realmGet$/realmSet$ pairs read and write the fields
 * directly, the author link included.
 */
package in.garvitec.models.chats;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Realm-stored chat message of channel channelId. table "user" marks a message sent by staff; a
 * non-empty fileType means file is an image URL.
 */
public class Message extends RealmObject {

    @PrimaryKey
    public int id;
    /**
     * Set by the caller, not read from the JSON, so every message parsed by one fromArray call
     * shares it.
     */
    public int channelId;
    public int userId;
    public String table;
    public String message;
    public String fileType;
    public String file;
    /**
     * Sending time, read from seconds.
     */
    public Date date;
    /**
     * Linked Realm object. It stays null when the JSON had no "author" object, so readers must
     * check it before using fullname or avatar.
     */
    public MessageAuthor author;

    public Message() {
        this.id = 0;
        this.channelId = 0;
        this.userId = 0;
        this.table = "";
        this.message = "";
        this.fileType = "";
        this.file = "";
        this.date = new Date(0);
        this.author = null;
    }

    /**
     * channelId comes from the caller. Without an "author" object the author stays null.
     */
    public Message(JSONObject json, int channelId) {
        // this() runs first, so keys missing from the JSON leave "", 0, the epoch date and a null
        // author.
        this();

        this.id = json.optInt("id");
        this.channelId = channelId;
        this.userId = json.optInt("user_id");
        this.table = json.optString("table");
        this.message = json.optString("message");
        // optString gives "" when "file_type" is absent, which the class comment treats as a
        // message without an image.
        this.fileType = json.optString("file_type");
        this.file = json.optString("file");
        // Seconds times 1000 give milliseconds, e.g. 125 becomes 125000. A missing date gives 0,
        // the epoch, the same as the no-arg constructor.
        this.date = new Date(json.optLong("date") * 1000);

        // optJSONObject returns null for an absent or non-object "author", and only a real object
        // builds an author.
        JSONObject authorJson = json.optJSONObject("author");
        if (authorJson != null) {
            this.author = new MessageAuthor(authorJson);
        }
    }

    /**
     * Keeps the array order. A null array gives an empty list, and each element is expected to be
     * a JSON object.
     */
    public static ArrayList<Message> fromArray(JSONArray jsonArray, int channelId) {
        ArrayList<Message> messages = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                messages.add(new Message(jsonArray.optJSONObject(i), channelId));
            }
        }
        return messages;
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        this.id = value;
    }

    public int realmGet$channelId() {
        return channelId;
    }

    public void realmSet$channelId(int value) {
        this.channelId = value;
    }

    public int realmGet$userId() {
        return userId;
    }

    public void realmSet$userId(int value) {
        this.userId = value;
    }

    public String realmGet$table() {
        return table;
    }

    public void realmSet$table(String value) {
        this.table = value;
    }

    public String realmGet$message() {
        return message;
    }

    public void realmSet$message(String value) {
        this.message = value;
    }

    public String realmGet$fileType() {
        return fileType;
    }

    public void realmSet$fileType(String value) {
        this.fileType = value;
    }

    public String realmGet$file() {
        return file;
    }

    public void realmSet$file(String value) {
        this.file = value;
    }

    public Date realmGet$date() {
        return date;
    }

    public void realmSet$date(Date value) {
        this.date = value;
    }

    public MessageAuthor realmGet$author() {
        return author;
    }

    public void realmSet$author(MessageAuthor value) {
        this.author = value;
    }
}
