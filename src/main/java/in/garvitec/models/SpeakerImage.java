package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

/**
 * Image URLs for a speaker. The square URL is the primary key.
 */
public class SpeakerImage extends RealmObject {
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

        // A JSON null comes back from optString as the text "null". Every occurrence of that text
        // is removed, so the field stores "".
        this.square = element.optString("square").replace("null","");
        this.square2x = element.optString("square2x").replace("null","");
    }
    // endregion
}
