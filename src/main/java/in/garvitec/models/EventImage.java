/*
 * EventImage holds five image URL strings for one picture, uses the iphone value as its primary
 * key, and is filled from a JSON object whose keys match the field names. Every field starts as
 * "", so neither constructor leaves a field null. getPublicId is a static helper that pulls an
 * identifier out of any URL string.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class EventImage extends RealmObject implements io.realm.in_garvitec_models_EventImageRealmProxyInterface {
    @PrimaryKey
    public String iphone;
    public String iphone2x;
    public String ipad;
    public String ipad2x;
    public String original;

    public EventImage() {
        super();
        this.iphone = "";
        this.iphone2x = "";
        this.ipad = "";
        this.ipad2x = "";
        this.original = "";
    }

    public EventImage(JSONObject json) {
        super();
        this.iphone = "";
        this.iphone2x = "";
        this.ipad = "";
        this.ipad2x = "";
        this.original = "";
        // A null json keeps all five fields as "". Exhibitor relies on this when its "map" key is
        // absent and optJSONObject returns null.
        if (json == null) {
            return;
        }
        // optString returns the text "null" for a JSON null. A value that is exactly that text
        // becomes ""; the others are trimmed.
        this.iphone = "null".equals(json.optString("iphone")) ? "" : json.optString("iphone").trim();
        this.iphone2x = "null".equals(json.optString("iphone2x")) ? "" : json.optString("iphone2x").trim();
        this.ipad = "null".equals(json.optString("ipad")) ? "" : json.optString("ipad").trim();
        this.ipad2x = "null".equals(json.optString("ipad2x")) ? "" : json.optString("ipad2x").trim();
        this.original = "null".equals(json.optString("original")) ? "" : json.optString("original").trim();
    }

    /**
     * Takes the text after the last "/" and cuts it at the first ".", so "a/b/name.v2.jpg" gives
     * "name". A string with neither character is returned whole, and urlString must be non-null.
     */
    public static String getPublicId(String urlString) {
        // file name of the url without its extension
        String[] paths = urlString.split("/");
        String fileName = paths[paths.length-1];
        String[] getId = fileName.split("\\.");
        return getId[0];
    }

    public String getOriginal() { return original; }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public String realmGet$iphone() { return iphone; }
    public void realmSet$iphone(String value) { this.iphone = value; }
    public String realmGet$iphone2x() { return iphone2x; }
    public void realmSet$iphone2x(String value) { this.iphone2x = value; }
    public String realmGet$ipad() { return ipad; }
    public void realmSet$ipad(String value) { this.ipad = value; }
    public String realmGet$ipad2x() { return ipad2x; }
    public void realmSet$ipad2x(String value) { this.ipad2x = value; }
    public String realmGet$original() { return original; }
    public void realmSet$original(String value) { this.original = value; }
    // endregion
}
