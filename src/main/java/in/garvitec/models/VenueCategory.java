/*
 * Turns venue category JSON into Realm rows for one event; Venue.categoryId refers to the id kept
 * here. The JSON constructor first takes the no-arg defaults and then reads each key with org.json
 * opt* calls. fromArray maps a whole array with one shared eventId.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Realm-stored venue category of an event. icon is a FontAwesome name, color a "#RRGGBB" string.
 */
public class VenueCategory extends RealmObject {

    @PrimaryKey
    public int id;
    public int eventId;
    public String name;
    public String icon;
    public String color;

    public VenueCategory() {
        this.id = 0;
        this.eventId = 0;
        this.name = "";
        this.icon = "";
        this.color = "";
    }

    /**
     * eventId comes from the caller, not the JSON.
     */
    public VenueCategory(JSONObject json, int eventId) {
        // this() runs first. optString gives "" for an absent key, so name, icon and color hold
        // text after parsing even when the JSON lacks them.
        this();

        // optInt gives 0 for an absent or non-numeric "id"; a numeric string such as "7" becomes
        // 7.
        this.id = json.optInt("id");
        this.eventId = eventId;
        this.name = json.optString("name");
        this.icon = json.optString("icon");
        this.color = json.optString("color");
    }

    /**
     * Keeps the array order. A null array gives an empty list, and each element is expected to be
     * a JSON object.
     */
    public static ArrayList<VenueCategory> fromArray(JSONArray jsonArray, int eventId) {
        ArrayList<VenueCategory> categories = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                categories.add(new VenueCategory(json, eventId));
            }
        }
        return categories;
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

    public String realmGet$icon() {
        return icon;
    }

    public void realmSet$icon(String value) {
        this.icon = value;
    }

    public String realmGet$color() {
        return color;
    }

    public void realmSet$color(String value) {
        this.color = value;
    }
}
