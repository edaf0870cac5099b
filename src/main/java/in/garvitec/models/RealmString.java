/*
 * Wraps a single String in a Realm object so that lists of strings can be stored in Realm.
 * fromArray reads each JSON array element with optString, which turns non-string values into their
 * text; e.g. [7, "a"] becomes "7" and "a". A null array gives an empty list.
 */
package in.garvitec.models;

import io.realm.RealmObject;

import java.util.ArrayList;

import org.json.JSONArray;

public class RealmString extends RealmObject {
    public String value;

    public RealmString() {
        this.value = "";
    }

    /**
     * The empty default is overwritten at once, so the stored value is exactly s.
     */
    public RealmString(String s) {
        this.value = "";
        this.value = s;
    }

    public static RealmString fromString(String x) {
        return new RealmString(x);
    }

    public static ArrayList<RealmString> fromArray(JSONArray arrayReactions) {
        ArrayList<RealmString> arrayList = new ArrayList<>();

        if(arrayReactions != null) {

            for (int i = 0; i < arrayReactions.length(); i++) {
                String rawReaction = arrayReactions.optString(i);
                RealmString reaction = RealmString.fromString(rawReaction);
                arrayList.add(reaction);
            }
        }

        return arrayList;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public String realmGet$value() { return value; }
    public void realmSet$value(String value) { this.value = value; }
    // endregion
}
