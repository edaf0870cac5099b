package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Building extends RealmObject {

    @PrimaryKey
    public int id;
    public int eventId;
    public String name;
    public String description;
    public String email;
    public String phone;
    public String address;
    public int number;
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
     * eventId comes from the caller, not the JSON, and ties the building to its event.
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

        this.id = json.optInt("id");
        this.eventId = eventId;
        this.name = json.optString("name");
        this.description = json.optString("description");
        this.email = json.optString("email");
        this.phone = json.optString("phone");
        this.address = json.optString("address");
        this.number = json.optInt("number");
        // optDouble gives NaN, not the 0 set above, when a coordinate is missing or not numeric.
        this.latitude = json.optDouble("latitude");
        this.longitude = json.optDouble("longitude");
    }

    /**
     * A null array gives an empty list. An element that is not an object gives null from
     * optJSONObject, and the constructor then throws.
     */
    public static ArrayList<Building> fromArray(JSONArray jsonArray, int eventId) {
        ArrayList<Building> buildings = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                buildings.add(new Building(json, eventId));
            }
        }
        return buildings;
    }
}
