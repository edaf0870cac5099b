/*
 * Maps a color name to a color string for one setup and stores it in Realm keyed by name. fromJSON
 * builds one color from the default constructor plus the JSON fields, and fromArray applies
 * fromJSON to every element of an array. The setup id comes from the caller, not the JSON.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Color extends RealmObject implements io.realm.in_garvitec_models_ColorRealmProxyInterface {

    /**
     * The name is the primary key, so each name maps to a single stored row, whatever setupId it
     * carries.
     */
    @PrimaryKey
    public String name;

    public int setupId;
    public String color;

    public Color() {
        this.name = "";
        this.setupId = 0;
        this.color = "";
    }

    /**
     * json must not be null. Missing "name" or "color" keys give empty strings.
     */
    public static Color fromJSON(JSONObject json, int setupId) {
        Color color = new Color();

        color.name = json.optString("name");
        color.color = json.optString("color");
        color.setupId = setupId;

        return color;
    }

    /**
     * A null array gives an empty list. Otherwise there is one Color per element, in order, each
     * with the same setupId.
     */
    public static ArrayList<Color> fromArray(JSONArray jsonArray, int setupId) {
        ArrayList<Color> colors = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                colors.add(Color.fromJSON(json, setupId));
            }
        }
        return colors;
    }

    public String getColor() { return color; }
    public String getName() { return name; }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public int realmGet$setupId() { return setupId; }
    public void realmSet$setupId(int value) { this.setupId = value; }
    public String realmGet$color() { return color; }
    public void realmSet$color(String value) { this.color = value; }
    // endregion
}
