/*
 * Builds stored location rows from JSON, each with an id, a name, an optional image and the id of
 * the event it belongs to. fromArray creates one row per array element through the JSON
 * constructor and stamps each row with the caller's event id instead of a value from the JSON.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Location extends RealmObject implements io.realm.in_garvitec_models_LocationRealmProxyInterface {

    @PrimaryKey
    public int id;
    public int event_id;
    public String name;
    /**
     * Stays null unless the JSON has an "image" key.
     */
    public EventImage image;

    public Location() {
        this.id = 0;
        this.event_id = 0;
        this.name = "";
        this.image = null;
    }

    public Location(JSONObject locationObject, int event_id) {
        this.id = 0;
        this.event_id = 0;
        this.name = "";
        this.image = null;

        this.id = locationObject.optInt("id");
        this.event_id = event_id;
        this.name = locationObject.optString("name");

        // has() is true even when the key maps to JSON null, so this test checks only that the key
        // is present, not that its value is an object.
        if (locationObject.has("image")) {

            this.image = new EventImage(locationObject.optJSONObject("image"));
        }
    }

    /**
     * A null array gives an empty list, and the result keeps array order; each element is expected
     * to be a JSON object.
     */
    public static ArrayList<Location> fromArray(JSONArray locationsArray, int event_id) {

        ArrayList<Location> locations = new ArrayList<Location>();
        if (locationsArray != null) {

            for (int i = 0; i < locationsArray.length(); i++) {

                JSONObject locationObject = locationsArray.optJSONObject(i);
                Location location = new Location(locationObject, event_id);
                locations.add(location);
            }
        }

        return locations;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$event_id() { return event_id; }
    public void realmSet$event_id(int value) { this.event_id = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public EventImage realmGet$image() { return image; }
    public void realmSet$image(EventImage value) { this.image = value; }
    // endregion
}
