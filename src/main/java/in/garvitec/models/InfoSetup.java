/*
 * InfoSetup stores one setup record per event. The JSON constructor uses the event id as both
 * primary key and setupId, and copies the "list" array into a RealmList of InfoWrapper.
 * getInfoWrappers returns that list; when the list is empty, it instead queries the default Realm
 * for InfoWrapper rows whose event_id equals setupId, sorted by position.
 */
package in.garvitec.models;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InfoSetup extends RealmObject implements io.realm.in_garvitec_models_InfoSetupRealmProxyInterface {

    @PrimaryKey
    public int id;

    public int setupId;

    public boolean showMap;
    public String image;
    public RealmList<InfoWrapper> list;

    public InfoSetup() {
        super();
        this.id = 0;
        this.setupId = 0;
        // showMap defaults to true here, but the JSON constructor uses optBoolean, so a missing
        // "show_map" key gives false.
        this.showMap = true;
        this.image = "";
        this.list = new RealmList<>();
    }

    public InfoSetup(JSONObject json, int eventId) {
        super();
        this.id = 0;
        this.setupId = 0;
        this.showMap = true;
        this.image = "";
        this.list = new RealmList<>();
        // Because id is the event id, a second setup built for the same event carries the same
        // primary key.
        this.id = eventId;
        this.setupId = eventId;
        this.showMap = json.optBoolean("show_map");
        this.image = json.optString("image");
        JSONArray list = json.optJSONArray("list");
        if (list != null) {
            this.list.addAll(InfoWrapper.fromArray(list, eventId));
        }
    }

    public ArrayList<InfoWrapper> getInfoWrappers() {
        ArrayList<InfoWrapper> wrappers = new ArrayList<>();
        // The relationship is used whenever it has entries. The query below runs only when it is
        // empty, for example for a setup built from JSON without a "list" array.
        if (list.size() > 0) {
            wrappers.addAll(list);
        } else {
            // nothing in the relationship, load the stored wrappers of this setup
            Realm realm = Realm.getDefaultInstance();
            RealmResults<InfoWrapper> wrapperList = realm.where(InfoWrapper.class)
                    .equalTo("event_id", setupId).findAll();
            // sort wrappers by their position
            wrapperList = wrapperList.sort("position", Sort.ASCENDING);
            wrappers.addAll(wrapperList);
            // The Realm is closed only after the sorted results have been added to the ArrayList.
            realm.close();
        }
        return wrappers;
    }

    public String getImage() { return image; }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$setupId() { return setupId; }
    public void realmSet$setupId(int value) { this.setupId = value; }
    public boolean realmGet$showMap() { return showMap; }
    public void realmSet$showMap(boolean value) { this.showMap = value; }
    public String realmGet$image() { return image; }
    public void realmSet$image(String value) { this.image = value; }
    public RealmList<InfoWrapper> realmGet$list() { return list; }
    public void realmSet$list(RealmList<InfoWrapper> value) { this.list = value; }
    // endregion
}
