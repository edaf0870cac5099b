package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Realm-stored child row of an event; the owning event id is passed in by the caller rather than
 * read from the JSON.
 */
public class InfoWrapper extends RealmObject {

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

    public InfoWrapper(JSONObject infoWrapperObject, int event_id) {
        this.id = 0;
        this.event_id = 0;
        this.position = 0;
        this.feature = "";
        this.value = 0;
        this.name = "";
        this.icon = "";

        // optInt yields 0 for a missing or non-numeric key, so entries without an id all share
        // primary key 0.
        this.id = infoWrapperObject.optInt("id");
        this.event_id = event_id;
        this.position = infoWrapperObject.optInt("position");
        this.feature = infoWrapperObject.optString("feature");
        this.value = infoWrapperObject.optInt("value");
        this.name = infoWrapperObject.optString("name");
        this.icon = infoWrapperObject.optString("icon");
    }

    /**
     * A null array gives an empty list. Every element must be a JSON object: optJSONObject returns
     * null otherwise and the constructor dereferences it.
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
}
