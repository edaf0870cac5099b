/*
 * Event maps an event record between JSON and Realm. The JSON constructor starts from the same
 * defaults as the no-argument constructor, then overwrites each field from its key and turns an
 * optional nested "image" object into an EventImage. The public fields are the stored columns, and
 * each realmGet$/realmSet$ pair reads or writes its field directly. getCleanStringUrl is a static
 * helper that strips fixed tokens from a URL string and does not touch any instance.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class Event extends RealmObject implements io.realm.in_garvitec_models_EventRealmProxyInterface {

    /**
     * id is the primary key, so it must be unique among stored Events; a missing "id" key gives 0
     * through optInt.
     */
    @PrimaryKey
    public int id;
    public String name;
    public String category;
    public String description;
    public String location;
    public float latitude;
    public float longitude;
    public long data_inizio;
    public long data_fine;
    public String introduction;
    public String scientific;
    public String organization;
    public String managers;
    public String twitter_hash;
    public long updated_at;
    public String company_uuid;
    public String credits;
    public EventImage image;

    /**
     * Realm needs a public no-argument constructor to create instances. This one sets every String
     * to "", every number to 0 and image to null, so no String field starts null.
     */
    public Event() {
        super();
        this.id = 0;
        this.name = "";
        this.description = "";
        this.location = "";
        this.latitude = 0;
        this.longitude = 0;
        this.data_inizio = 0;
        this.data_fine = 0;
        this.introduction = "";
        this.scientific = "";
        this.organization = "";
        this.managers = "";
        this.twitter_hash = "";
        this.updated_at = 0;
        this.company_uuid = "";
        this.credits = "";
        this.category = "";
        this.image = null;
    }

    /**
     * json must be non-null because it is read without a check. Missing string keys give "" and
     * missing numeric keys give 0 through the opt* calls, so the preset defaults only matter for
     * latitude, longitude and image.
     */
    public Event(JSONObject json) {
        super();
        this.id = 0;
        this.name = "";
        this.description = "";
        this.location = "";
        this.latitude = 0;
        this.longitude = 0;
        this.data_inizio = 0;
        this.data_fine = 0;
        this.introduction = "";
        this.scientific = "";
        this.organization = "";
        this.managers = "";
        this.twitter_hash = "";
        this.updated_at = 0;
        this.company_uuid = "";
        this.credits = "";
        this.category = "";
        this.image = null;
        this.id = json.optInt("id");
        this.name = json.optString("name");
        this.description = json.optString("description");
        this.location = json.optString("location");
        // latitude is read as text and then parsed, so both "45.1" and 45.1 work. A missing key
        // gives "", which makes parseFloat throw, and the catch leaves the default 0.
        try {
            this.latitude = Float.parseFloat(json.optString("latitude"));
        } catch (Exception e) {
            // do nothing
        }
        try {
            this.longitude = Float.parseFloat(json.optString("longitude"));
        } catch (Exception e) {
            // do nothing
        }
        this.data_inizio = json.optLong("data_inizio");
        this.data_fine = json.optLong("data_fine");
        this.introduction = json.optString("introduction");
        this.scientific = json.optString("scientific");
        this.organization = json.optString("organization");
        this.managers = json.optString("managers");
        this.twitter_hash = json.optString("twitter_hash");
        this.updated_at = json.optLong("updated_at");
        this.company_uuid = json.optString("company_uuid");
        this.credits = json.optString("credits");
        // The category is read from the "event_category" key, not "category".
        this.category = json.optString("event_category");
        JSONObject jsonImage = json.optJSONObject("image");
        // image stays null when the key is missing, is not an object, or is an empty {}; only a
        // non-empty object builds an EventImage.
        if (jsonImage != null && jsonImage.length() > 0) {
            this.image = new EventImage(jsonImage);
        }
    }

    /**
     * Example: "a/upload/c_fill/x.jpg" loses "c_fill" and becomes "a/upload//x.jpg", and the last
     * replace collapses the double slash to give "a/upload/x.jpg". Every occurrence of each token
     * is removed wherever it appears, a third slash after "upload" would survive as "upload//",
     * and actualString must be non-null.
     */
    public static String getCleanStringUrl(String actualString) {
        return actualString.replace("c_fill", "")
                .replace("h_200", "")
                .replace("r_0", "")
                .replace("w_320", "")
                .replace("upload//", "upload/");
    }

    public long getData_inizio() { return data_inizio; }
    public EventImage getImage() { return image; }
    public String getName() { return name; }
    public long getUpdated_at() { return updated_at; }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    /**
     * The setters write the same public fields the constructors fill, with no conversion or
     * validation.
     */
    public void realmSet$id(int value) { this.id = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public String realmGet$category() { return category; }
    public void realmSet$category(String value) { this.category = value; }
    public String realmGet$description() { return description; }
    public void realmSet$description(String value) { this.description = value; }
    public String realmGet$location() { return location; }
    public void realmSet$location(String value) { this.location = value; }
    public float realmGet$latitude() { return latitude; }
    public void realmSet$latitude(float value) { this.latitude = value; }
    public float realmGet$longitude() { return longitude; }
    public void realmSet$longitude(float value) { this.longitude = value; }
    public long realmGet$data_inizio() { return data_inizio; }
    public void realmSet$data_inizio(long value) { this.data_inizio = value; }
    public long realmGet$data_fine() { return data_fine; }
    public void realmSet$data_fine(long value) { this.data_fine = value; }
    public String realmGet$introduction() { return introduction; }
    public void realmSet$introduction(String value) { this.introduction = value; }
    public String realmGet$scientific() { return scientific; }
    public void realmSet$scientific(String value) { this.scientific = value; }
    public String realmGet$organization() { return organization; }
    public void realmSet$organization(String value) { this.organization = value; }
    public String realmGet$managers() { return managers; }
    public void realmSet$managers(String value) { this.managers = value; }
    public String realmGet$twitter_hash() { return twitter_hash; }
    public void realmSet$twitter_hash(String value) { this.twitter_hash = value; }
    public long realmGet$updated_at() { return updated_at; }
    public void realmSet$updated_at(long value) { this.updated_at = value; }
    public String realmGet$company_uuid() { return company_uuid; }
    public void realmSet$company_uuid(String value) { this.company_uuid = value; }
    public String realmGet$credits() { return credits; }
    public void realmSet$credits(String value) { this.credits = value; }
    public EventImage realmGet$image() { return image; }
    public void realmSet$image(EventImage value) { this.image = value; }
    // endregion
}
