/*
 * Turns a banner JSON object into four trimmed image URL strings kept as one Realm row, keyed by
 * the iphone URL. Both constructors start every field at "", so no field is null after
 * construction. The realmGet$/realmSet$ pairs read and write the public fields directly.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

/**
 * Twitter banner image URLs of a speaker. The iphone URL is the primary key.
 */
public class TwitterProfileBanner extends RealmObject {

    @PrimaryKey
    public String iphone;
    public String iphone2x;
    public String ipad;
    public String ipad2x;

    public TwitterProfileBanner() {
        this.iphone = "";
        this.iphone2x = "";
        this.ipad = "";
        this.ipad2x = "";
    }

    /**
     * A null object leaves every size as "". A JSON null is stored as "".
     */
    public TwitterProfileBanner(JSONObject json) {
        // The defaults are set before the null check so that the early return still leaves "" in
        // all four fields.
        this.iphone = "";
        this.iphone2x = "";
        this.ipad = "";
        this.ipad2x = "";

        if (json == null) {
            return;
        }

        // isNull is true both for an absent key and for a JSON null, so either gives "". Any other
        // value is turned to text by optString and trimmed, e.g. " a.png " becomes "a.png".
        this.iphone = json.isNull("iphone") ? "" : json.optString("iphone").trim();
        this.iphone2x = json.isNull("iphone2x") ? "" : json.optString("iphone2x").trim();
        this.ipad = json.isNull("ipad") ? "" : json.optString("ipad").trim();
        this.ipad2x = json.isNull("ipad2x") ? "" : json.optString("ipad2x").trim();
    }

    public String realmGet$iphone() {
        return iphone;
    }

    public void realmSet$iphone(String value) {
        this.iphone = value;
    }

    public String realmGet$iphone2x() {
        return iphone2x;
    }

    public void realmSet$iphone2x(String value) {
        this.iphone2x = value;
    }

    public String realmGet$ipad() {
        return ipad;
    }

    public void realmSet$ipad(String value) {
        this.ipad = value;
    }

    public String realmGet$ipad2x() {
        return ipad2x;
    }

    public void realmSet$ipad2x(String value) {
        this.ipad2x = value;
    }
}
