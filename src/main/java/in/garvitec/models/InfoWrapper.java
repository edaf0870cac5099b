/*
 * Turns JSON records into stored rows that each hold an id, a position, a feature name with an
 * integer value, a display name and an icon string, all tied to one event. fromArray walks a JSON
 * array and builds one row per element through the JSON constructor. That constructor stamps every
 * row with the event id the caller passes. Missing keys never throw: they fall back to optInt's 0
 * and optString's "".
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InfoWrapper extends RealmObject implements io.realm.in_garvitec_models_InfoWrapperRealmProxyInterface {

    /**
     * The primary key comes straight from the JSON "id", so two records without an "id" both get 0
     * and share one key.
     */
    @PrimaryKey
    public int id;
    public int event_id;
    public int position;
    public String feature;
    public int value;
    public String name;
    public String icon;

    public InfoWrapper() {
        this.id = 0;
        this.event_id = 0;
        this.position = 0;
        this.feature = "";
        this.value = 0;
        this.name = "";
        this.icon = "";
    }

    /**
     * The defaults set first are replaced by the opt reads below, so a record such as {"id":7}
     * ends with position 0, value 0, and feature, name and icon all "".
     */
    public InfoWrapper(JSONObject infoWrapperObject, int event_id) {
        this.id = 0;
        this.event_id = 0;
        this.position = 0;
        this.feature = "";
        this.value = 0;
        this.name = "";
        this.icon = "";

        this.id = infoWrapperObject.optInt("id");
        // Taken from the argument, so any "event_id" inside the JSON is ignored.
        this.event_id = event_id;
        this.position = infoWrapperObject.optInt("position");
        this.feature = infoWrapperObject.optString("feature");
        this.value = infoWrapperObject.optInt("value");
        this.name = infoWrapperObject.optString("name");
        this.icon = infoWrapperObject.optString("icon");
    }

    /**
     * A null array gives an empty list, and order follows the array; each element is expected to
     * be a JSON object, since optJSONObject gives null for any other value.
     */
    public static ArrayList<InfoWrapper> fromArray(JSONArray infoWrapperArray, int event_id) {

        ArrayList<InfoWrapper> infoWrappers = new ArrayList<InfoWrapper>();
        if (infoWrapperArray != null) {

            for (int i = 0; i < infoWrapperArray.length(); i++) {

                JSONObject infoWrapperObject = infoWrapperArray.optJSONObject(i);
                InfoWrapper infoWrapper = new InfoWrapper(infoWrapperObject, event_id);
                infoWrappers.add(infoWrapper);
            }
        }

        return infoWrappers;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$event_id() { return event_id; }
    public void realmSet$event_id(int value) { this.event_id = value; }
    public int realmGet$position() { return position; }
    public void realmSet$position(int value) { this.position = value; }
    public String realmGet$feature() { return feature; }
    public void realmSet$feature(String value) { this.feature = value; }
    public int realmGet$value() { return value; }
    public void realmSet$value(int value) { this.value = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public String realmGet$icon() { return icon; }
    public void realmSet$icon(String value) { this.icon = value; }
    // endregion
}
