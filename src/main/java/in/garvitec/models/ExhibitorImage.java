package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class ExhibitorImage extends RealmObject implements io.realm.in_garvitec_models_ExhibitorImageRealmProxyInterface {
    @PrimaryKey
    public String square;
    public String square2x;

    public ExhibitorImage() {
        super();
        this.square = "";
        this.square2x = "";
    }

    public ExhibitorImage(JSONObject json) {
        super();
        this.square = "";
        this.square2x = "";
        if (json != null) {
            // A JSON null (the text "null" from optString) becomes "". Unlike EventImage, values
            // are not trimmed.
            this.square = "null".equals(json.optString("square")) ? "" : json.optString("square");
            this.square2x = "null".equals(json.optString("square2x")) ? "" : json.optString("square2x");
        }
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public String realmGet$square() { return square; }
    public void realmSet$square(String value) { this.square = value; }
    public String realmGet$square2x() { return square2x; }
    public void realmSet$square2x(String value) { this.square2x = value; }
    // endregion
}
