/*
 * Stores one block of event information as a Realm object: a title, a numeric type, an order, an
 * icon and content. It is parsed from JSON and stamped with the caller's event id, either singly
 * or through fromArray.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicInfo extends RealmObject implements io.realm.in_garvitec_models_DynamicInfoRealmProxyInterface {
    @PrimaryKey
    public int id;
    public int event_id;
    public String title;
    public int infoType;
    /**
     * Copied from "order" as is. Nothing in this class sorts by it.
     */
    public int order;
    public String icon;
    public String content;

    public DynamicInfo() {
        this.id = 0;
        this.event_id = 0;
        this.title = "";
        this.infoType = 0;
        this.order = 0;
        this.icon = "";
        this.content = "";
    }

    /**
     * Fields are reset first, then read from the JSON. optInt and optString without a fallback
     * give 0 or "" for missing keys, so a missing id yields primary key 0.
     */
    public DynamicInfo(JSONObject json, int event_id) {
        this.id = 0;
        this.event_id = 0;
        this.title = "";
        this.infoType = 0;
        this.order = 0;
        this.icon = "";
        this.content = "";

        this.id = json.optInt("id");
        // Comes from the caller, not from the JSON.
        this.event_id = event_id;
        this.title = json.optString("title");
        this.infoType = json.optInt("info_type");
        this.order = json.optInt("order");
        this.icon = json.optString("icon");
        this.content = json.optString("content");
    }

    /**
     * A null array gives an empty list. Otherwise there is one DynamicInfo per entry in array
     * order, all with the given event_id. The entries are expected to be JSON objects.
     */
    public static ArrayList<DynamicInfo> fromArray(JSONArray array, int event_id) {
        ArrayList<DynamicInfo> infos = new ArrayList<DynamicInfo>();

        if (array == null) return infos;

        for (int i = 0; i < array.length(); i++) {
            JSONObject infoJson = array.optJSONObject(i);

            DynamicInfo info = new DynamicInfo(infoJson, event_id);
            infos.add(info);
        }

        return infos;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$event_id() { return event_id; }
    public void realmSet$event_id(int value) { this.event_id = value; }
    public String realmGet$title() { return title; }
    public void realmSet$title(String value) { this.title = value; }
    public int realmGet$infoType() { return infoType; }
    public void realmSet$infoType(int value) { this.infoType = value; }
    public int realmGet$order() { return order; }
    public void realmSet$order(int value) { this.order = value; }
    public String realmGet$icon() { return icon; }
    public void realmSet$icon(String value) { this.icon = value; }
    public String realmGet$content() { return content; }
    public void realmSet$content(String value) { this.content = value; }
    // endregion
}
