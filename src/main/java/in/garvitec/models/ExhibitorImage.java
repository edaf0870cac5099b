package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class ExhibitorImage extends RealmObject {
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
            // A JSON null becomes "". Unlike EventImage, values are not trimmed.
            this.square = json.optString("square").replace("null", "");
            this.square2x = json.optString("square2x").replace("null", "");
        }
    }
}
