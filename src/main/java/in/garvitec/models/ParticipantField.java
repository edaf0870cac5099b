/*
 * Stores one key/value pair of a participant's custom fields as a Realm object with the key as
 * primary key. fromArray builds a list of these pairs from a JSON array of objects holding "key"
 * and "value".
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParticipantField extends RealmObject {

    @PrimaryKey
    public String key;
    public String value;

    public ParticipantField(){
        key = "";
        value = "";
    }

    public ParticipantField(String key,String value){
        this.key = "";
        this.value = "";
        this.key = key;
        this.value = value;
    }

    /**
     * A null array gives an empty list, and a missing "key" or "value" becomes "". Repeated keys
     * yield separate objects that share one primary key value.
     */
    public static ArrayList<ParticipantField> fromArray(JSONArray jsonArray){
        ArrayList<ParticipantField> participantFields = new ArrayList<>();
        if(jsonArray != null){
            for(int i=0;i<jsonArray.length();i++){
                JSONObject participantFieldObject = jsonArray.optJSONObject(i);
                String key = participantFieldObject.optString("key");
                String value = participantFieldObject.optString("value");
                ParticipantField participantField = new ParticipantField(key,value);
                participantFields.add(participantField);
            }
        }
        return participantFields;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public String realmGet$key() { return key; }
    public void realmSet$key(String value) { this.key = value; }
    public String realmGet$value() { return value; }
    public void realmSet$value(String value) { this.value = value; }
    // endregion
}
