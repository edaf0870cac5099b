/*
 * Converts sponsor JSON objects into Realm-backed Sponsor records for one event, and fromArray
 * builds one Sponsor per entry through the JSON constructor. The nested image object is flattened
 * into the square and square2x fields instead of being stored as a separate object.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sponsor extends RealmObject {
    // region Attributes

    @PrimaryKey
    public int id;

    public String name;

    public String website;

    /**
     * Read from the JSON level key, and 0 when that key is missing or not numeric.
     */
    public int level;
    public String label;

    public String square;
    public String square2x;

    /**
     * Set from the caller's eventId argument, never from the JSON.
     */
    public int eventId;
    // endregion

    // MARK: - Initializers
    public Sponsor() {
        this.id = 0;
        this.eventId = 0;
        this.name = "";
        this.website = "";
        this.level = 0;
        this.label = "";
        this.square = "";
        this.square2x = "";
    }

    /**
     * element must be non-null, because its opt methods are called directly. Missing keys give 0
     * for id and level and "" for the strings.
     */
    public Sponsor(JSONObject element, int eventId) {
        this.id = 0;
        this.eventId = 0;
        this.name = "";
        this.website = "";
        this.level = 0;
        this.label = "";
        this.square = "";
        this.square2x = "";

        this.id = element.optInt("id");
        this.eventId = eventId;
        this.name = element.optString("name");
        this.website = element.optString("website");
        this.level = element.optInt("level");
        this.label = element.optString("label");

        JSONObject image = element.optJSONObject("image");
        // Without an image object both URLs stay "". The values are stored exactly as optString
        // returns them, so a JSON null arrives as the text "null".
        if (image != null) {
            this.square = image.optString("square");
            this.square2x = image.optString("square2x");
        }
    }

    public static ArrayList<Sponsor> fromArray(JSONArray array, int eventId) {
        ArrayList<Sponsor> result = new ArrayList<>();
        // A null array yields an empty list. Otherwise there is one Sponsor per index in array
        // order, and each entry must be a JSON object.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject element = array.optJSONObject(i);
                Sponsor sponsor = new Sponsor(element, eventId);

                result.add(sponsor);
            }
        }

        return result;
    }

    public String getLabel() { return label; }
    public int getLevel() { return level; }
    public String getName() { return name; }
    public String getSquare2x() { return square2x; }
    public String getWebsite() { return website; }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public String realmGet$website() { return website; }
    public void realmSet$website(String value) { this.website = value; }
    public int realmGet$level() { return level; }
    public void realmSet$level(int value) { this.level = value; }
    public String realmGet$label() { return label; }
    public void realmSet$label(String value) { this.label = value; }
    public String realmGet$square() { return square; }
    public void realmSet$square(String value) { this.square = value; }
    public String realmGet$square2x() { return square2x; }
    public void realmSet$square2x(String value) { this.square2x = value; }
    public int realmGet$eventId() { return eventId; }
    public void realmSet$eventId(int value) { this.eventId = value; }
    // endregion
}
