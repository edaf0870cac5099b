/*
 * Holds one event category as a Realm object keyed by id, with a name, a color string and a filter
 * flag. Categories are built from JSON one object at a time or a whole array at a time, and the
 * caller supplies the event id. The filter flag is never read from JSON, so every new category
 * starts with filter true. Only setFilter changes that flag.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Category extends RealmObject implements io.realm.in_garvitec_models_CategoryRealmProxyInterface {

    /**
     * Set from the constructor argument rather than from the JSON.
     */
    public int event_id;
    @PrimaryKey
    public int id;
    public String name;
    public String color;
    /**
     * Toggled through setFilter. Its initial value is true in both constructors.
     */
    public boolean filter;

    public Category() {
        this.id = 0;
        this.event_id = 0;
        this.name = "";
        this.color = "";
        this.filter = true; // undefined = active
    }

    public Category(JSONObject json, int eventId) {
        this.id = 0;
        this.event_id = 0;
        this.name = "";
        this.color = "";
        this.filter = true; // undefined = active

        // Missing keys give 0 for id and empty strings for name and color. filter keeps its
        // default of true.
        this.id = json.optInt("id");
        this.event_id = eventId;
        this.name = json.optString("name");
        this.color = json.optString("color");
    }

    /**
     * A null array gives an empty list. Otherwise the result has one category per element, in
     * order, and every category gets the same eventId. Every element must be a JSON object, or the
     * constructor receives null.
     */
    public static ArrayList<Category> fromArray(JSONArray jsonArray, int eventId) {
        ArrayList<Category> categories = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                categories.add(new Category(json, eventId));
            }
        }
        return categories;
    }

    public int getId() { return id; }
    public boolean isFilter() { return filter; }
    public void setFilter(boolean filter) { this.filter = filter; }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$event_id() { return event_id; }
    public void realmSet$event_id(int value) { this.event_id = value; }
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public String realmGet$color() { return color; }
    public void realmSet$color(String value) { this.color = value; }
    public boolean realmGet$filter() { return filter; }
    public void realmSet$filter(boolean value) { this.filter = value; }
    // endregion
}
