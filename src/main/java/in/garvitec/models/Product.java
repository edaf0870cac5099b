/*
 * Stores an event product in Realm, keyed by id. The JSON constructor copies the title,
 * description, image and pdf values as strings, and fromArray turns a JSON array into a list,
 * returning an empty list for null.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Product extends RealmObject implements io.realm.in_garvitec_models_ProductRealmProxyInterface {

    @PrimaryKey
    public int id;
    public int eventId;
    public String title;
    public String description;
    public String image;
    public String pdf;

    /**
     * No-argument constructor for Realm, which uses empty strings rather than nulls.
     */
    public Product(){
        id = 0;
        eventId = 0;
        title = "";
        description = "";
        image = "";
        pdf = "";
    }

    /**
     * jsonObj must not be null. Missing keys give 0 or "", and the event id comes from the caller
     * rather than from the JSON.
     */
    public Product(JSONObject jsonObj, int eventId){
        id = jsonObj.optInt("id");
        this.eventId = eventId;
        title = jsonObj.optString("title");
        description = jsonObj.optString("description");
        image = jsonObj.optString("image");
        pdf = jsonObj.optString("pdf");
    }

    public static ArrayList<Product> fromArray(JSONArray array, int eventId) {
        ArrayList<Product> products = new ArrayList<>();
        if( array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObj = array.optJSONObject(i);
                Product product = new Product(jsonObj, eventId);
                products.add(product);
            }
        }
        return products;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$eventId() { return eventId; }
    public void realmSet$eventId(int value) { this.eventId = value; }
    public String realmGet$title() { return title; }
    public void realmSet$title(String value) { this.title = value; }
    public String realmGet$description() { return description; }
    public void realmSet$description(String value) { this.description = value; }
    public String realmGet$image() { return image; }
    public void realmSet$image(String value) { this.image = value; }
    public String realmGet$pdf() { return pdf; }
    public void realmSet$pdf(String value) { this.pdf = value; }
    // endregion
}
