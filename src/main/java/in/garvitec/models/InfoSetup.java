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

public class InfoSetup extends RealmObject {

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
        // id and setupId both take the event id, so each event has at most one stored setup.
        this.id = eventId;
        this.setupId = eventId;
        // A missing show_map gives false, not the true default set above.
        this.showMap = json.optBoolean("show_map");
        this.image = json.optString("image");
        JSONArray list = json.optJSONArray("list");
        if (list != null) {
            this.list.addAll(InfoWrapper.fromArray(list, eventId));
        }
    }

    public ArrayList<InfoWrapper> getInfoWrappers() {
        ArrayList<InfoWrapper> wrappers = new ArrayList<>();
        // Entries in the relationship are returned in their list order.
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
            // Each getDefaultInstance call holds a reference that only close releases.
            realm.close();
        }
        return wrappers;
    }

}
