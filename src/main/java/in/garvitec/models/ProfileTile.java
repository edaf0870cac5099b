/*
 * Builds Realm-storable ProfileTile rows from JSON, each carrying its sections as a RealmList. The
 * JSON constructor reads the tile fields. It then passes its nested "sections" array and its own
 * id to ProfileSection.fromArray, so the child sections point back to this tile. fromArray repeats
 * this for every element of a tile array and stamps the caller's eventId on each tile.
 */
package in.garvitec.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileTile extends RealmObject implements io.realm.in_garvitec_models_ProfileTileRealmProxyInterface {

    @PrimaryKey
    public int id;
    public int eventId;
    public String name;
    /**
     * Child sections. Both constructors start this as an empty RealmList, so it is not null after
     * construction.
     */
    public RealmList<ProfileSection> sections;
    public int position;

    public ProfileTile() {

        this.id = 0;
        this.eventId = 0;
        this.name = "";
        this.position = 0;
        this.sections = new RealmList<>();
    }

    public ProfileTile(JSONObject jsonTile, int eventId) {

        this.id = 0;
        this.eventId = 0;
        this.name = "";
        this.position = 0;
        this.sections = new RealmList<>();

        this.eventId = eventId;
        this.id = jsonTile.optInt("id");
        this.name = jsonTile.optString("name");
        // id must be read before the sections are built, because it is passed on as their tileId.
        this.position = jsonTile.optInt("position");

        // Sections ArrayList from JSONArray
        this.sections.addAll(ProfileSection.fromArray(jsonTile.optJSONArray("sections"), this.id));
    }

    /**
     * Creates a new ArrayList of ProfileTiles
     *
     * @param jsonTiles JSONArray containing the whole tiles list
     * @param eventId id of the event the tiles belong to
     * @return ArrayList of ProfileTiles
     */
    public static ArrayList<ProfileTile> fromArray(JSONArray jsonTiles, int eventId) {

        ArrayList<ProfileTile> profileTiles = new ArrayList<>();

        if(jsonTiles != null) {
            for (int i = 0; i < jsonTiles.length(); i++) {
                JSONObject singleTile = jsonTiles.optJSONObject(i);
                // eventId comes from the caller, not from each tile's JSON, so all tiles from one
                // call belong to the same event.
                ProfileTile newTile = new ProfileTile(singleTile, eventId);
                profileTiles.add(newTile);
            }
        }
        return profileTiles;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$eventId() { return eventId; }
    public void realmSet$eventId(int value) { this.eventId = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public RealmList<ProfileSection> realmGet$sections() { return sections; }
    public void realmSet$sections(RealmList<ProfileSection> value) { this.sections = value; }
    public int realmGet$position() { return position; }
    public void realmSet$position(int value) { this.position = value; }
    // endregion
}
