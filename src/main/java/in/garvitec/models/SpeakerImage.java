package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

/**
 * Image URLs for a speaker. The square URL is the primary key.
 */
public class SpeakerImage extends RealmObject implements io.realm.in_garvitec_models_SpeakerImageRealmProxyInterface {
    // region Attributes

    @PrimaryKey
    public String square;

    public String square2x;

    public SpeakerImage() {
        this.square = "";
        this.square2x = "";
    }

    public SpeakerImage(JSONObject element) {
        this.square = "";
        this.square2x = "";

        if (element == null) {
            return;
        }

        // A JSON null comes back from optString as the text "null". A value that is exactly that text
        // is mapped to "", so the field stores "".
        this.square = "null".equals(element.optString("square")) ? "" : element.optString("square");
        this.square2x = "null".equals(element.optString("square2x")) ? "" : element.optString("square2x");
    }
    // endregion

    public String getSquare() { return square; }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public String realmGet$square() { return square; }
    public void realmSet$square(String value) { this.square = value; }
    public String realmGet$square2x() { return square2x; }
    public void realmSet$square2x(String value) { this.square2x = value; }
    // endregion
}
