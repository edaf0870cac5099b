/*
 * Holds one filter rule made of a column, an operator and a value as a Realm object. It is built
 * from one JSON object, or from a JSON array through fromArray.
 */
package in.garvitec.models;

import io.realm.RealmObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConditionRule extends RealmObject {
    public String column;
    public String operator;
    public String value;

    public ConditionRule() {
        this.column = "";
        this.operator = "";
        this.value = "";
    }

    /**
     * Fields are reset, then read from the JSON. Missing keys give "".
     */
    public ConditionRule(JSONObject json) {
        this.column = "";
        this.operator = "";
        this.value = "";

        this.column = json.optString("column", "");
        this.value = json.optString("value", "");

        // "operator" may be a plain string or an object. The string read here is kept unless an
        // object is found below, whose "key" then wins, with "0" when key is absent. For example,
        // {"operator":{"key":"eq"}} gives "eq".
        this.operator = json.optString("operator", "");

        JSONObject operatorObj = json.optJSONObject("operator");
        if (operatorObj != null) {
            this.operator = operatorObj.optString("key", "0");
        }
    }

    /**
     * A null array gives an empty list. Otherwise there is one rule per entry, in array order, and
     * the entries are expected to be JSON objects.
     */
    public static ArrayList<ConditionRule> fromArray(JSONArray array) {
        ArrayList<ConditionRule> list = new ArrayList<ConditionRule>();

        if (array == null) return list;

        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);

            ConditionRule item = new ConditionRule(json);
            list.add(item);
        }

        return list;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public String realmGet$column() { return column; }
    public void realmSet$column(String value) { this.column = value; }
    public String realmGet$operator() { return operator; }
    public void realmSet$operator(String value) { this.operator = value; }
    public String realmGet$value() { return value; }
    public void realmSet$value(String value) { this.value = value; }
    // endregion
}
