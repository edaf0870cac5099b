/*
 * Stores an event poster entry in Realm, keyed by id and built from server JSON. The constructor
 * copies the scalar fields and flattens the "speakers" array into one comma-joined string.
 * fromArray maps a JSON array to a list of posters, and simple getters expose the fields.
 */
package in.garvitec.models;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Poster extends RealmObject implements io.realm.in_garvitec_models_PosterRealmProxyInterface {

    /**
     * Delimiter used to join speakers; any code that splits speakers apart must use the same
     * value.
     */
    private static final String CSV_DELIMITER = ",";

    @PrimaryKey
    public int id;
    public int eventId;
    public int number;
    public String title;
    public String authors;
    public String city;
    /**
     * Speaker names joined by commas, or "" when the JSON has no speakers array.
     */
    public String speakers;
    public String document;

    public Poster(){
        id = 0;
        eventId = 0;
        number = 0;
        title = "";
        authors = "";
        city = "";
        speakers = "";
        document = "";
    }

    public Poster(JSONObject jsonObj, int eventId){
        id = jsonObj.optInt("id");
        this.eventId = eventId;
        // Read from the key "poster_number", not "number".
        number = jsonObj.optInt("poster_number");
        title = jsonObj.optString("title");
        authors = jsonObj.optString("authors");
        city = jsonObj.optString("city");
        speakers = "";
        document = jsonObj.optString("document");

        // Speakers ["X", "Y"] become "X,Y", and an empty array gives "" through join.
        JSONArray speakersArray = jsonObj.optJSONArray("speakers");
        if( speakersArray != null){
            String[] speakersInArray = new String[speakersArray.length()];
            for (int j = 0; j < speakersArray.length(); j++) {
                String speaker = speakersArray.optString(j);
                speakersInArray[j] = speaker;
            }
            this.speakers = TextUtils.join(CSV_DELIMITER, speakersInArray);
        }
    }

    /**
     * A null array gives an empty list; each entry must be an object, because the constructor
     * dereferences it.
     */
    public static ArrayList<Poster> fromArray(JSONArray array, int eventId) {
        ArrayList<Poster> posters = new ArrayList<>();
        if( array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObj = array.optJSONObject(i);
                Poster poster = new Poster(jsonObj, eventId);
                posters.add(poster);
            }
        }
        return posters;
    }

    public String getAuthors() { return authors; }
    public String getCity() { return city; }
    public String getDocument() { return document; }
    public int getId() { return id; }
    public int getNumber() { return number; }
    public String getSpeakers() { return speakers; }
    public String getTitle() { return title; }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$eventId() { return eventId; }
    public void realmSet$eventId(int value) { this.eventId = value; }
    public int realmGet$number() { return number; }
    public void realmSet$number(int value) { this.number = value; }
    public String realmGet$title() { return title; }
    public void realmSet$title(String value) { this.title = value; }
    public String realmGet$authors() { return authors; }
    public void realmSet$authors(String value) { this.authors = value; }
    public String realmGet$city() { return city; }
    public void realmSet$city(String value) { this.city = value; }
    public String realmGet$speakers() { return speakers; }
    public void realmSet$speakers(String value) { this.speakers = value; }
    public String realmGet$document() { return document; }
    public void realmSet$document(String value) { this.document = value; }
    // endregion
}
