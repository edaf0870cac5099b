/*
 * Turns chat channel JSON into Realm rows for one event. "date" is converted from seconds to a
 * Date, and the last message object is stored as its JSON text, so Realm keeps it as a single
 * string. getLastMessageAsJsonObject parses that text back when it is needed. fromArray maps an
 * array with one shared eventId.
 */
package in.garvitec.models.chats;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm-stored chat channel of an event. socketName is the room joined on the chat socket, and
 * the last message is kept as JSON text.
 */
public class Channel extends RealmObject {

    @PrimaryKey
    public int id;
    public int eventId;
    public String name;
    public String socketName;
    /**
     * Time of the last activity, read from seconds.
     */
    public Date date;
    public String lastMessage;

    public Channel() {
        this.id = 0;
        this.eventId = 0;
        this.name = "";
        this.socketName = "";
        // Date(0) is the epoch, the same value the JSON constructor produces when "date" is
        // absent.
        this.date = new Date(0);
        this.lastMessage = "";
    }

    /**
     * eventId comes from the caller. A missing "last_message" object leaves lastMessage "".
     */
    public Channel(JSONObject json, int eventId) {
        this();

        this.id = json.optInt("id");
        this.eventId = eventId;
        this.name = json.optString("name");
        this.socketName = json.optString("socket_name");
        // Seconds are multiplied by 1000 to get milliseconds, e.g. 90 becomes 90000. The product
        // is a long because optLong returns long.
        this.date = new Date(json.optLong("date") * 1000);

        // Only an object is kept; a missing key or a value of any other type leaves lastMessage at
        // "".
        JSONObject last = json.optJSONObject("last_message");
        if (last != null) {
            // This compact JSON text is what getLastMessageAsJsonObject parses back.
            this.lastMessage = last.toString();
        }
    }

    /**
     * Keeps the array order. A null array gives an empty list.
     */
    public static ArrayList<Channel> fromArray(JSONArray jsonArray, int eventId) {
        ArrayList<Channel> channels = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                channels.add(new Channel(jsonArray.optJSONObject(i), eventId));
            }
        }
        return channels;
    }

    /**
     * The last message of the channel, or null when it has none.
     */
    public static JSONObject getLastMessageAsJsonObject(Channel channel) {
        // TextUtils.isEmpty covers both null and "", and "" is the value left when no last message
        // was parsed. The channel argument itself must not be null.
        if (TextUtils.isEmpty(channel.lastMessage)) {
            return null;
        }
        try {
            return new JSONObject(channel.lastMessage);
        } catch (JSONException e) {
            return null;
        }
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        this.id = value;
    }

    public int realmGet$eventId() {
        return eventId;
    }

    public void realmSet$eventId(int value) {
        this.eventId = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public String realmGet$socketName() {
        return socketName;
    }

    public void realmSet$socketName(String value) {
        this.socketName = value;
    }

    public Date realmGet$date() {
        return date;
    }

    public void realmSet$date(Date value) {
        this.date = value;
    }

    public String realmGet$lastMessage() {
        return lastMessage;
    }

    public void realmSet$lastMessage(String value) {
        this.lastMessage = value;
    }
}
