/*
 * Wraps a single Integer in a Realm object so that lists of integers can be stored in Realm.
 * fromArray converts each JSON array element with optInt, which yields 0 for entries that are not
 * numbers; e.g. [3, "x"] becomes values 3 and 0. A null array gives an empty list.
 */
package in.garvitec.models;

import io.realm.RealmObject;

import java.util.ArrayList;

import org.json.JSONArray;

public class RealmInteger extends RealmObject implements io.realm.in_garvitec_models_RealmIntegerRealmProxyInterface {

    public Integer value;

    public RealmInteger() {
        this.value = 0;
    }

    public RealmInteger(Integer x) {
        this.value = 0;
        this.value = x;
    }

    /**
     * Same as the constructor; the int argument is boxed to an Integer.
     */
    public static RealmInteger fromInteger(int x) {
        return new RealmInteger(x);
    }

    public static ArrayList<RealmInteger> fromArray(JSONArray arrayReactions) {
        ArrayList<RealmInteger> arrayList = new ArrayList<>();

        if(arrayReactions != null) {

            for (int i = 0; i < arrayReactions.length(); i++) {
                int rawReaction = arrayReactions.optInt(i);
                RealmInteger reaction = RealmInteger.fromInteger(rawReaction);
                arrayList.add(reaction);
            }
        }

        return arrayList;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public Integer realmGet$value() { return value; }
    public void realmSet$value(Integer value) { this.value = value; }
    // endregion
}
