package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

/**
 * Keyed by the iphone URL, so two images with the same iphone string map to one Realm row.
 */
public class MultiEventImage extends RealmObject implements io.realm.in_garvitec_models_MultiEventImageRealmProxyInterface {

    @PrimaryKey
    public String iphone;
    public String iphone2x;
    public String ipad;
    public String ipad2x;

    public MultiEventImage()
    {
        this.iphone = "";
        this.iphone2x = "";
        this.ipad = "";
        this.ipad2x = "";
    }

    public MultiEventImage(JSONObject eventImage)
    {
        this.iphone = "";
        this.iphone2x = "";
        this.ipad = "";
        this.ipad2x = "";

        // optString turns a JSON null into the text "null". A value that is exactly that text
        // becomes "", so "a/null.png" stays as it is.
        this.iphone = "null".equals(eventImage.optString("iphone")) ? "" : eventImage.optString("iphone").trim();
        this.iphone2x = "null".equals(eventImage.optString("iphone2x")) ? "" : eventImage.optString("iphone2x").trim();
        this.ipad = "null".equals(eventImage.optString("ipad")) ? "" : eventImage.optString("ipad").trim();
        this.ipad2x = "null".equals(eventImage.optString("ipad2x")) ? "" : eventImage.optString("ipad2x").trim();
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public String realmGet$iphone() { return iphone; }
    public void realmSet$iphone(String value) { this.iphone = value; }
    public String realmGet$iphone2x() { return iphone2x; }
    public void realmSet$iphone2x(String value) { this.iphone2x = value; }
    public String realmGet$ipad() { return ipad; }
    public void realmSet$ipad(String value) { this.ipad = value; }
    public String realmGet$ipad2x() { return ipad2x; }
    public void realmSet$ipad2x(String value) { this.ipad2x = value; }
    // endregion
}
