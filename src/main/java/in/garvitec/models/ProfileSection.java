/*
 * Maps one JSON section object, or a JSON array of them, into Realm-storable ProfileSection rows
 * keyed by id. fromArray walks the array and passes each element to the JSON constructor along
 * with the tile id supplied by the caller, so every section in one batch shares the same tileId.
 * ProfileTile passes its own id here. Missing JSON keys fall back to 0 for numbers and empty
 * strings for text, which match the no-argument constructor's defaults.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileSection  extends RealmObject implements io.realm.in_garvitec_models_ProfileSectionRealmProxyInterface {

    /**
     * Primary key: Realm keeps at most one stored section per id value.
     */
    @PrimaryKey
    public int id;
    /**
     * Id of the owning tile; it is given by the caller, not read from the section's JSON.
     */
    public int tileId;
    public String name;
    public String feature;
    public String icon;
    public int position;

    public ProfileSection() {

        this.id = 0;
        this.tileId = 0;
        this.name = "";
        this.feature = "";
        this.icon = "";
        this.position = 0;
    }

    /**
     * tileId comes from the argument rather than the JSON. optInt and optString turn absent keys
     * into 0 and "", so a sparse object still yields a complete row.
     */
    public ProfileSection(JSONObject jsonSection, int tileId) {

        this.id = 0;
        this.tileId = 0;
        this.name = "";
        this.feature = "";
        this.icon = "";
        this.position = 0;

        this.tileId = tileId;
        this.id = jsonSection.optInt("id");
        this.name = jsonSection.optString("name");
        this.feature = jsonSection.optString("feature");
        this.icon = jsonSection.optString("icon");
        this.position = jsonSection.optInt("position");
    }

    /**
     * Creates a new ArrayList of Sections
     *
     * @param jsonSections JSONArray containing the whole sections
     * @param sectionId id of the tile the sections belong to
     * @return ArrayList of sections
     */
    public static ArrayList<ProfileSection> fromArray(JSONArray jsonSections, int sectionId) {

        // Starts empty, so a null array yields an empty list instead of null.
        ArrayList<ProfileSection> sections = new ArrayList<>();

        if(jsonSections != null) {
            for (int i = 0; i < jsonSections.length(); i++) {
                JSONObject singleSection = jsonSections.optJSONObject(i);
                // sectionId becomes each section's tileId; e.g. fromArray([{id:4},{id:9}], 12)
                // gives two sections with ids 4 and 9, both with tileId 12.
                ProfileSection newSections = new ProfileSection(singleSection, sectionId);
                sections.add(newSections);
            }
        }
        return sections;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$tileId() { return tileId; }
    public void realmSet$tileId(int value) { this.tileId = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public String realmGet$feature() { return feature; }
    public void realmSet$feature(String value) { this.feature = value; }
    public String realmGet$icon() { return icon; }
    public void realmSet$icon(String value) { this.icon = value; }
    public int realmGet$position() { return position; }
    public void realmSet$position(int value) { this.position = value; }
    // endregion
}
