/*
 * Exhibitor stores one exhibitor of an event as a Realm row. It is built from a JSON object plus
 * an event id that the caller supplies rather than one read from the JSON. fromArray turns a JSON
 * array into a list of Exhibitors that share that event id. Each Exhibitor owns an ExhibitorImage
 * and an EventImage built from its nested "image" and "map" objects, and the realmGet$/realmSet$
 * pairs read and write the public fields directly.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Exhibitor extends RealmObject implements io.realm.in_garvitec_models_ExhibitorRealmProxyInterface {

    /**
     * id is the primary key; a missing "id" key gives 0 through optInt.
     */
    @PrimaryKey
    public int id;
    /**
     * eventId links the exhibitor to its Event by value only; it is not a Realm relationship.
     */
    public int eventId;
    public String name;
    public String stand;
    public String email;
    public String phone;
    public String description;
    public String page_url;
    public String sector;
    public String country;
    public String pdf;
    public ExhibitorImage image;
    public EventImage map;

    /**
     * Realm needs this public no-argument constructor. Here image and map start as null, unlike in
     * the JSON constructor.
     */
    public Exhibitor() {
        super();
        this.id = 0;
        this.eventId = 0;
        this.name = "";
        this.stand = "";
        this.email = "";
        this.phone = "";
        this.description = "";
        this.page_url = "";
        this.sector = "";
        this.country = "";
        this.pdf = "";
        this.image = null;
        this.map = null;
    }

    public Exhibitor(JSONObject json, int eventId) {
        super();
        this.id = 0;
        this.eventId = 0;
        this.name = "";
        this.stand = "";
        this.email = "";
        this.phone = "";
        this.description = "";
        this.page_url = "";
        this.sector = "";
        this.country = "";
        this.pdf = "";
        this.image = null;
        this.map = null;
        // json must be non-null; missing string keys come back as "" from optString.
        this.id = json.optInt("id");
        this.eventId = eventId;
        this.name = json.optString("name");
        this.stand = json.optString("stand");
        this.email = json.optString("email");
        this.phone = json.optString("phone");
        this.description = json.optString("description");
        this.page_url = json.optString("page_url");
        this.sector = json.optString("sector");
        this.country = json.optString("country");
        this.pdf = json.optString("pdf");
        // image and map are always created, even when their keys are missing, because both image
        // constructors accept a null object and then leave every field as "".
        this.image = new ExhibitorImage(json.optJSONObject("image"));
        this.map = new EventImage(json.optJSONObject("map"));
    }

    /**
     * A null array yields an empty list. Otherwise the list keeps the array's order, with one
     * Exhibitor per index, all carrying the given eventId.
     */
    public static ArrayList<Exhibitor> fromArray(JSONArray array, int eventId) {
        ArrayList<Exhibitor> exhibitors = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                Exhibitor exhibitor = new Exhibitor(json, eventId);
                exhibitors.add(exhibitor);
            }
        }
        return exhibitors;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$eventId() { return eventId; }
    public void realmSet$eventId(int value) { this.eventId = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public String realmGet$stand() { return stand; }
    public void realmSet$stand(String value) { this.stand = value; }
    public String realmGet$email() { return email; }
    public void realmSet$email(String value) { this.email = value; }
    public String realmGet$phone() { return phone; }
    public void realmSet$phone(String value) { this.phone = value; }
    public String realmGet$description() { return description; }
    public void realmSet$description(String value) { this.description = value; }
    public String realmGet$page_url() { return page_url; }
    public void realmSet$page_url(String value) { this.page_url = value; }
    public String realmGet$sector() { return sector; }
    public void realmSet$sector(String value) { this.sector = value; }
    public String realmGet$country() { return country; }
    public void realmSet$country(String value) { this.country = value; }
    public String realmGet$pdf() { return pdf; }
    public void realmSet$pdf(String value) { this.pdf = value; }
    public ExhibitorImage realmGet$image() { return image; }
    public void realmSet$image(ExhibitorImage value) { this.image = value; }
    public EventImage realmGet$map() { return map; }
    public void realmSet$map(EventImage value) { this.map = value; }
    // endregion
}
