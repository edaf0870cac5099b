package in.garvitec.models;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Realm model for a poster shown in an event.
 */
public class Poster extends RealmObject {

    /**
     * Speakers are stored as one string joined with this delimiter.
     */
    private static final String CSV_DELIMITER = ",";

    @PrimaryKey
    public int id;
    public int eventId;
    public int number;
    public String title;
    public String authors;
    public String city;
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
        // The poster's display number comes from the "poster_number" key.
        number = jsonObj.optInt("poster_number");
        title = jsonObj.optString("title");
        authors = jsonObj.optString("authors");
        city = jsonObj.optString("city");
        speakers = "";
        document = jsonObj.optString("document");

        // Without a speakers array, speakers stays "". For example, ["A","B"] is stored as "A,B".
        // A name that itself contains a comma cannot be told apart after joining.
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
}
