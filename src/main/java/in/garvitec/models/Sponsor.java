package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Realm-stored sponsor keyed by id, tied to an event through eventId.
 */
public class Sponsor extends RealmObject {
    // region Attributes

    @PrimaryKey
    public int id;

    public String name;

    public String website;

    public int level;
    public String label;

    public String square;
    public String square2x;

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
     * The image sub-object is flattened into square and square2x. Without it both stay "". A JSON
     * null inside it is stored as the text "null".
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

        // A missing id or level becomes 0, and missing strings become "".
        this.id = element.optInt("id");
        this.eventId = eventId;
        this.name = element.optString("name");
        this.website = element.optString("website");
        this.level = element.optInt("level");
        this.label = element.optString("label");

        JSONObject image = element.optJSONObject("image");
        if (image != null) {
            this.square = image.optString("square");
            this.square2x = image.optString("square2x");
        }
    }

    /**
     * A null array gives an empty list. Otherwise output order follows the JSON array.
     */
    public static ArrayList<Sponsor> fromArray(JSONArray array, int eventId) {
        ArrayList<Sponsor> result = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject element = array.optJSONObject(i);
                Sponsor sponsor = new Sponsor(element, eventId);

                result.add(sponsor);
            }
        }

        return result;
    }
}
