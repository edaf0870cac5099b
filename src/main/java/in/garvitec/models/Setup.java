/*
 * Holds one event's configuration as a Realm object and builds it from the server JSON. fromJSON
 * reads the id first, then fills scalar fields and child lists, passing that id to each child
 * builder. Absent keys fall back to the JSON library's defaults: a missing flag reads false, a
 * missing string reads "", and a missing coordinate reads 0. getInfoSetupFromRealm prefers the
 * stored InfoSetup row with the same id, read through a short-lived default Realm. The
 * realmGet$/realmSet$ pairs read and write the public fields directly.
 */
package in.garvitec.models;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Realm-stored configuration of an event: tiles, colours, font, locales, login and registration
 * rules, form fields, profile tiles, certification fields, info page and feature flags. The id is
 * the event id.
 */
public class Setup extends RealmObject {
    // region Attributes

    @PrimaryKey
    public int id;

    /**
     * Child lists are owned by this object and start empty; fromJSON only appends to them.
     */
    public RealmList<Tile> tiles;
    public RealmList<Color> colors;
    /**
     * Read from font_family; "" when absent.
     */
    public String fontFamily;
    public RealmList<RealmString> locales;

    public String logo;
    public String login_logo_url;
    public boolean toolbar_logo;

    /**
     * These flags come straight from JSON booleans; a missing key gives false.
     */
    public boolean login;
    public String login_type;
    public boolean registration;
    public boolean full_registration;

    /**
     * Filled from the custom_fields array, while mainFields below comes from main_fields.
     */
    public RealmList<CustomField> customFields;
    public RealmList<CustomField> mainFields;
    public RealmList<ProfileTile> profileTiles;
    public boolean qrCode;
    /**
     * Always set by fromJSON, even when the JSON has no info_setup object.
     */
    public InfoSetup infoSetup;

    /**
     * Feature switches; each stays false unless the JSON sets it to true.
     */
    public boolean social_news;
    public boolean gallery_detail_social;
    public boolean gallery_detail_single;
    public boolean share_facebook;
    public boolean share_twitter;
    public boolean sessions_favourite;
    public boolean sessions_filter;

    public RealmList<Certification> certificationFields;
    /**
     * Read from certification_update and certification_delete; both default to false.
     */
    public boolean certificationUpdate;
    public boolean certificationDelete;

    /**
     * HTML template with a {{content}} placeholder.
     */
    public String html;

    /**
     * Kept as the raw string from the JSON, "" when the key is absent; the coordinates and radius
     * default to 0 when absent.
     */
    public String geofencing_activation;
    public double geofencing_latitude;
    public double geofencing_longitude;
    /**
     * Metres.
     */
    public double geofencing_radius;
    // endregion

    // MARK: - Initializers
    public Setup() {
        // Every field gets a non-null value, so code reading an unfilled Setup finds empty lists
        // and strings rather than null.
        this.id = 0;
        this.tiles = new RealmList<>();
        this.colors = new RealmList<>();
        this.fontFamily = "";
        this.locales = new RealmList<>();
        this.logo = "";
        this.login_logo_url = "";
        this.toolbar_logo = false;
        this.login = false;
        this.login_type = "";
        this.registration = false;
        this.full_registration = false;
        this.customFields = new RealmList<>();
        this.mainFields = new RealmList<>();
        this.profileTiles = new RealmList<>();
        this.qrCode = false;
        // A blank InfoSetup, replaced in fromJSON by one built from the JSON.
        this.infoSetup = new InfoSetup();
        this.social_news = false;
        this.gallery_detail_social = false;
        this.gallery_detail_single = false;
        this.share_facebook = false;
        this.share_twitter = false;
        this.sessions_favourite = false;
        this.sessions_filter = false;
        this.certificationFields = new RealmList<>();
        this.certificationUpdate = false;
        this.certificationDelete = false;
        this.html = "";
        this.geofencing_activation = "";
        this.geofencing_latitude = 0d;
        this.geofencing_longitude = 0d;
        this.geofencing_radius = 0d;
    }

    /**
     * The id is read first because every child row takes it as its setup id. Custom fields and
     * main fields share the CustomField table, so their primary keys get different prefixes.
     */
    public static Setup fromJSON(JSONObject json) {
        Setup setup = new Setup();

        // optInt returns 0 when id is missing or not a number, and every child built below then
        // carries 0.
        setup.id = json.optInt("id");
        setup.tiles.addAll(Tile.fromArray(json.optJSONArray("tiles"), setup.id));
        setup.colors.addAll(Color.fromArray(json.optJSONArray("colors"), setup.id));
        setup.fontFamily = json.optString("font_family");
        // Locales get no setup id, unlike the other child lists.
        setup.locales.addAll(RealmString.fromArray(json.optJSONArray("locales")));

        setup.logo = json.optString("logo");
        setup.login_logo_url = json.optString("login_logo_url");
        setup.toolbar_logo = json.optBoolean("toolbar_logo");

        setup.login = json.optBoolean("login");
        setup.login_type = json.optString("login_type");
        setup.registration = json.optBoolean("registration");
        setup.full_registration = json.optBoolean("full_registration");

        setup.customFields.addAll(CustomField.fromArray(json.optJSONArray("custom_fields"), setup.id, "custom"));
        setup.mainFields.addAll(CustomField.fromArray(json.optJSONArray("main_fields"), setup.id, "main"));
        setup.profileTiles.addAll(ProfileTile.fromArray(json.optJSONArray("profile_tiles"), setup.id));
        setup.qrCode = json.optBoolean("qr_code");

        JSONObject info = json.optJSONObject("info_setup");
        // A missing or non-object info_setup becomes an empty object, so an InfoSetup with this
        // setup's id is still created.
        setup.infoSetup = new InfoSetup(info != null ? info : new JSONObject(), setup.id);

        setup.social_news = json.optBoolean("social_news");
        setup.gallery_detail_social = json.optBoolean("gallery_detail_social");
        setup.gallery_detail_single = json.optBoolean("gallery_detail_single");
        setup.share_facebook = json.optBoolean("share_facebook");
        setup.share_twitter = json.optBoolean("share_twitter");
        setup.sessions_favourite = json.optBoolean("sessions_favourite");
        setup.sessions_filter = json.optBoolean("sessions_filter");

        setup.certificationFields.addAll(Certification.fromArray(json.optJSONArray("certification_fields"), setup.id));
        setup.certificationUpdate = json.optBoolean("certification_update");
        setup.certificationDelete = json.optBoolean("certification_delete");

        // The template text as sent; its {{content}} placeholder is not filled here.
        setup.html = json.optString("html");

        setup.geofencing_activation = json.optString("geofencing_activation");
        // The explicit fallback 0 applies when the key is missing or its value is not a number.
        setup.geofencing_latitude = json.optDouble("geofencing_latitude", 0d);
        setup.geofencing_longitude = json.optDouble("geofencing_longitude", 0d);
        setup.geofencing_radius = json.optDouble("geofencing_radius", 0d);

        return setup;
    }

    // MARK: - Getters

    public int getId() {
        return id;
    }

    public RealmList<Tile> getTiles() {
        // The live list, not a copy; adding tiles to it changes this setup.
        return tiles;
    }

    public RealmList<Color> getColors() {
        return colors;
    }

    /**
     * Returns null when no colour has this name.
     */
    public Color getColorByName(String name) {
        // The first colour in list order whose name matches is returned, so a later colour with
        // the same name is never found; the match is case-sensitive.
        for (Color color : colors) {
            if (color.name.equals(name)) {
                return color;
            }
        }
        return null;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public ArrayList<String> getLocales() {
        // A fresh list on each call: for locales holding "it" and "en" it returns ["it", "en"],
        // and changing that list leaves the Realm list untouched.
        ArrayList<String> result = new ArrayList<>();
        for (RealmString locale : locales) {
            result.add(locale.value);
        }
        return result;
    }

    public boolean getLogin() {
        // Same field as realmGet$login; both getters exist side by side.
        return login;
    }

    public boolean getFullRegistration() {
        return full_registration;
    }

    public boolean getSessions_favourite() {
        return sessions_favourite;
    }

    public boolean getSessions_filter() {
        return sessions_filter;
    }

    public InfoSetup getInfoSetup() {
        // Returns the linked object only; getInfoSetupFromRealm gives the stored row.
        return infoSetup;
    }

    /**
     * The stored InfoSetup of this setup (its id is the setup id), or the linked one when none is
     * stored.
     */
    public InfoSetup getInfoSetupFromRealm() {
        // Opens its own default Realm for this one query and closes it in the finally block, even
        // when the query throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            // Looks up the row whose id equals this setup's id; for setup 12 that is InfoSetup 12.
            InfoSetup stored = realm.where(InfoSetup.class).equalTo("id", id).findFirst();
            // copyFromRealm returns a detached copy, which stays readable after the Realm is
            // closed below; the managed row would not.
            return stored != null ? realm.copyFromRealm(stored) : infoSetup;
        } finally {
            realm.close();
        }
    }

    // region Realm accessors
    public int realmGet$id() {
        // id is the primary key, so two Setups with the same id map to the same Realm row.
        return id;
    }

    public void realmSet$id(int value) {
        // A new id is not passed on to child rows already built by fromJSON, which keep the id
        // they were given.
        this.id = value;
    }

    public RealmList<Tile> realmGet$tiles() {
        return tiles;
    }

    public void realmSet$tiles(RealmList<Tile> value) {
        // List setters store the given list object itself, replacing the one created in the
        // constructor.
        this.tiles = value;
    }

    public RealmList<Color> realmGet$colors() {
        return colors;
    }

    public void realmSet$colors(RealmList<Color> value) {
        this.colors = value;
    }

    public String realmGet$fontFamily() {
        return fontFamily;
    }

    public void realmSet$fontFamily(String value) {
        this.fontFamily = value;
    }

    public RealmList<RealmString> realmGet$locales() {
        return locales;
    }

    public void realmSet$locales(RealmList<RealmString> value) {
        // Replacing locales changes what getLocales returns on its next call, since that method
        // reads this field.
        this.locales = value;
    }

    public String realmGet$logo() {
        return logo;
    }

    public void realmSet$logo(String value) {
        this.logo = value;
    }

    public String realmGet$login_logo_url() {
        return login_logo_url;
    }

    public void realmSet$login_logo_url(String value) {
        this.login_logo_url = value;
    }

    public boolean realmGet$toolbar_logo() {
        return toolbar_logo;
    }

    public void realmSet$toolbar_logo(boolean value) {
        this.toolbar_logo = value;
    }

    public boolean realmGet$login() {
        return login;
    }

    public void realmSet$login(boolean value) {
        this.login = value;
    }

    public String realmGet$login_type() {
        return login_type;
    }

    public void realmSet$login_type(String value) {
        this.login_type = value;
    }

    public boolean realmGet$registration() {
        return registration;
    }

    public void realmSet$registration(boolean value) {
        this.registration = value;
    }

    public boolean realmGet$full_registration() {
        return full_registration;
    }

    public void realmSet$full_registration(boolean value) {
        this.full_registration = value;
    }

    public RealmList<CustomField> realmGet$customFields() {
        return customFields;
    }

    public void realmSet$customFields(RealmList<CustomField> value) {
        this.customFields = value;
    }

    public RealmList<CustomField> realmGet$mainFields() {
        return mainFields;
    }

    public void realmSet$mainFields(RealmList<CustomField> value) {
        this.mainFields = value;
    }

    public RealmList<ProfileTile> realmGet$profileTiles() {
        return profileTiles;
    }

    public void realmSet$profileTiles(RealmList<ProfileTile> value) {
        this.profileTiles = value;
    }

    public boolean realmGet$qrCode() {
        return qrCode;
    }

    public void realmSet$qrCode(boolean value) {
        this.qrCode = value;
    }

    public InfoSetup realmGet$infoSetup() {
        return infoSetup;
    }

    public void realmSet$infoSetup(InfoSetup value) {
        // getInfoSetup returns whatever is set here, and getInfoSetupFromRealm falls back to it
        // when no stored row matches the id.
        this.infoSetup = value;
    }

    public boolean realmGet$social_news() {
        return social_news;
    }

    public void realmSet$social_news(boolean value) {
        this.social_news = value;
    }

    public boolean realmGet$gallery_detail_social() {
        return gallery_detail_social;
    }

    public void realmSet$gallery_detail_social(boolean value) {
        this.gallery_detail_social = value;
    }

    public boolean realmGet$gallery_detail_single() {
        return gallery_detail_single;
    }

    public void realmSet$gallery_detail_single(boolean value) {
        this.gallery_detail_single = value;
    }

    public boolean realmGet$share_facebook() {
        return share_facebook;
    }

    public void realmSet$share_facebook(boolean value) {
        // share_facebook and share_twitter are independent flags, each read from its own JSON key.
        this.share_facebook = value;
    }

    public boolean realmGet$share_twitter() {
        return share_twitter;
    }

    public void realmSet$share_twitter(boolean value) {
        this.share_twitter = value;
    }

    public boolean realmGet$sessions_favourite() {
        return sessions_favourite;
    }

    public void realmSet$sessions_favourite(boolean value) {
        this.sessions_favourite = value;
    }

    public boolean realmGet$sessions_filter() {
        return sessions_filter;
    }

    public void realmSet$sessions_filter(boolean value) {
        // Backs getSessions_filter, which returns this same field.
        this.sessions_filter = value;
    }

    public RealmList<Certification> realmGet$certificationFields() {
        return certificationFields;
    }

    public void realmSet$certificationFields(RealmList<Certification> value) {
        // Replaces the certification list as a whole; certificationUpdate and certificationDelete
        // are stored separately.
        this.certificationFields = value;
    }

    public boolean realmGet$certificationUpdate() {
        return certificationUpdate;
    }

    public void realmSet$certificationUpdate(boolean value) {
        this.certificationUpdate = value;
    }

    public boolean realmGet$certificationDelete() {
        return certificationDelete;
    }

    public void realmSet$certificationDelete(boolean value) {
        this.certificationDelete = value;
    }

    public String realmGet$html() {
        return html;
    }

    public void realmSet$html(String value) {
        // Expected to hold the template with its {{content}} placeholder; the setter does not
        // check for it.
        this.html = value;
    }

    public String realmGet$geofencing_activation() {
        return geofencing_activation;
    }

    public void realmSet$geofencing_activation(String value) {
        // Stored as given; nothing in this class reads or checks the value.
        this.geofencing_activation = value;
    }

    public double realmGet$geofencing_latitude() {
        return geofencing_latitude;
    }

    public void realmSet$geofencing_latitude(double value) {
        this.geofencing_latitude = value;
    }

    public double realmGet$geofencing_longitude() {
        return geofencing_longitude;
    }

    public void realmSet$geofencing_longitude(double value) {
        this.geofencing_longitude = value;
    }

    public double realmGet$geofencing_radius() {
        return geofencing_radius;
    }

    public void realmSet$geofencing_radius(double value) {
        // Radius in metres; 0 is what an absent geofencing_radius key produces.
        this.geofencing_radius = value;
    }
    // endregion
}
