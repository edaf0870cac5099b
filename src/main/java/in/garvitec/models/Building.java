/*
 * Holds one building of an event as a Realm object keyed by id, parsed from JSON either one object
 * at a time or a whole array at a time. The caller supplies the event id, and it is stored on each
 * building rather than read from the JSON. Both constructors start from the same defaults before
 * any parsing.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Building extends RealmObject implements io.realm.in_garvitec_models_BuildingRealmProxyInterface {

    @PrimaryKey
    public int id;
    /**
     * Comes from the constructor argument, not from the JSON, which links each building to the
     * event it was loaded for.
     */
    public int eventId;
    public String name;
    public String description;
    public String email;
    public String phone;
    public String address;
    public int number;
    /**
     * Defaults to 0 in the no-argument constructor, but JSON parsing replaces it as shown below.
     */
    public double latitude;
    public double longitude;

    public Building() {
        this.id = 0;
        this.eventId = 0;
        this.name = "";
        this.description = "";
        this.email = "";
        this.phone = "";
        this.address = "";
        this.number = 0;
        this.latitude = 0d;
        this.longitude = 0d;
    }

    /**
     * json must not be null. The defaults below are overwritten by the parsing that follows.
     */
    public Building(JSONObject json, int eventId) {
        this.id = 0;
        this.eventId = 0;
        this.name = "";
        this.description = "";
        this.email = "";
        this.phone = "";
        this.address = "";
        this.number = 0;
        this.latitude = 0d;
        this.longitude = 0d;

        // Missing integer keys give 0 and missing string keys give an empty string.
        this.id = json.optInt("id");
        this.eventId = eventId;
        this.name = json.optString("name");
        this.description = json.optString("description");
        this.email = json.optString("email");
        this.phone = json.optString("phone");
        this.address = json.optString("address");
        this.number = json.optInt("number");
        // Unlike the int and String fields, a missing latitude or longitude gives NaN from
        // optDouble rather than 0, so map code must expect NaN.
        this.latitude = json.optDouble("latitude");
        this.longitude = json.optDouble("longitude");
    }

    /**
     * A null array gives an empty list. Otherwise the result has one building per element, in
     * array order, and every building carries the same eventId.
     */
    public static ArrayList<Building> fromArray(JSONArray jsonArray, int eventId) {
        ArrayList<Building> buildings = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Elements must be JSON objects, because optJSONObject returns null for any other
                // element and the constructor dereferences it.
                JSONObject json = jsonArray.optJSONObject(i);
                buildings.add(new Building(json, eventId));
            }
        }
        return buildings;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$eventId() { return eventId; }
    public void realmSet$eventId(int value) { this.eventId = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public String realmGet$description() { return description; }
    public void realmSet$description(String value) { this.description = value; }
    public String realmGet$email() { return email; }
    public void realmSet$email(String value) { this.email = value; }
    public String realmGet$phone() { return phone; }
    public void realmSet$phone(String value) { this.phone = value; }
    public String realmGet$address() { return address; }
    public void realmSet$address(String value) { this.address = value; }
    public int realmGet$number() { return number; }
    public void realmSet$number(int value) { this.number = value; }
    public double realmGet$latitude() { return latitude; }
    public void realmSet$latitude(double value) { this.latitude = value; }
    public double realmGet$longitude() { return longitude; }
    public void realmSet$longitude(double value) { this.longitude = value; }
    // endregion
}
