/*
 * Turns venue JSON into Realm rows that belong to one event. The JSON constructor first takes the
 * defaults of the no-arg constructor, then overwrites them with org.json opt* reads and flattens
 * the nested image object into two URL fields. fromArray applies that constructor to every element
 * of an array with one shared eventId. The realmGet$/realmSet$ pairs read and write the public
 * fields directly.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Realm-stored venue of an event, listed under the venue category categoryId.
 */
public class Venue extends RealmObject {

    /**
     * Taken from "id" with optInt, which gives 0 when the key is absent or not a number; a numeric
     * string such as "12" becomes 12.
     */
    @PrimaryKey
    public int id;
    /**
     * Comes from the caller rather than the JSON, so every venue built by one fromArray call
     * carries the same value.
     */
    public int eventId;
    public int categoryId;
    public String name;
    public String description;
    public String email;
    public String phone;
    public String address;
    public double latitude;
    public double longitude;
    public String iphone2x;
    public String square2x;

    public Venue() {
        this.id = 0;
        this.eventId = 0;
        this.categoryId = 0;
        this.name = "";
        this.description = "";
        this.email = "";
        this.phone = "";
        this.address = "";
        this.latitude = 0d;
        this.longitude = 0d;
        this.iphone2x = "";
        this.square2x = "";
    }

    /**
     * eventId comes from the caller. The image sub-object is flattened into iphone2x and square2x;
     * without it both stay "".
     */
    public Venue(JSONObject json, int eventId) {
        // this() first sets every string to "" and both coordinates to 0, so fields the JSON never
        // reaches (the two image URLs without an image object) keep those values.
        this();

        this.id = json.optInt("id");
        this.eventId = eventId;
        this.categoryId = json.optInt("category_id");
        this.name = json.optString("name");
        this.description = json.optString("description");
        this.email = json.optString("email");
        this.phone = json.optString("phone");
        this.address = json.optString("address");
        // The 0d fallback makes a missing or non-numeric coordinate 0.0, the same as the no-arg
        // default; a numeric string such as "45.5" is converted.
        this.latitude = json.optDouble("latitude", 0d);
        this.longitude = json.optDouble("longitude", 0d);

        // optJSONObject returns null when "image" is absent or is not an object, so a string or
        // array there is ignored too.
        JSONObject image = json.optJSONObject("image");
        if (image != null) {
            this.iphone2x = image.optString("iphone2x");
            this.square2x = image.optString("square2x");
        }
    }

    /**
     * Keeps the array order. A null array gives an empty list, never null, and each element is
     * expected to be a JSON object, because the constructor reads it directly.
     */
    public static ArrayList<Venue> fromArray(JSONArray jsonArray, int eventId) {
        ArrayList<Venue> venues = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                venues.add(new Venue(json, eventId));
            }
        }
        return venues;
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        this.id = value;
    }

    public int realmGet$eventId() {
        return eventId;
    }

    public void realmSet$eventId(int value) {
        this.eventId = value;
    }

    public int realmGet$categoryId() {
        return categoryId;
    }

    public void realmSet$categoryId(int value) {
        this.categoryId = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public String realmGet$description() {
        return description;
    }

    public void realmSet$description(String value) {
        this.description = value;
    }

    public String realmGet$email() {
        return email;
    }

    public void realmSet$email(String value) {
        this.email = value;
    }

    public String realmGet$phone() {
        return phone;
    }

    public void realmSet$phone(String value) {
        this.phone = value;
    }

    public String realmGet$address() {
        return address;
    }

    public void realmSet$address(String value) {
        this.address = value;
    }

    public double realmGet$latitude() {
        return latitude;
    }

    public void realmSet$latitude(double value) {
        this.latitude = value;
    }

    public double realmGet$longitude() {
        return longitude;
    }

    public void realmSet$longitude(double value) {
        this.longitude = value;
    }

    public String realmGet$iphone2x() {
        return iphone2x;
    }

    public void realmSet$iphone2x(String value) {
        this.iphone2x = value;
    }

    public String realmGet$square2x() {
        return square2x;
    }

    public void realmSet$square2x(String value) {
        this.square2x = value;
    }
}
