/*
 * Holds one form field of an event as a Realm object. It is parsed from JSON by fromJSON, or in
 * bulk by fromArray. The primary key joins a prefix given by the caller to the field's own key.
 * Display hints are cleaned of the literal text "null", and options are stored as RealmString
 * entries.
 */
package in.garvitec.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomField extends RealmObject implements io.realm.in_garvitec_models_CustomFieldRealmProxyInterface {
    /**
     * Built as prefix + "#" + key, e.g. prefix "reg" and key "email" give "reg#email". The same
     * key under two prefixes therefore gives two rows, while the same prefix and key give the same
     * primary key.
     */
    @PrimaryKey
    public String fieldKey;

    public int event_id;
    public String key;
    public String value;
    public String fieldType;
    /**
     * Kept as the raw text from the JSON, not as a boolean.
     */
    public String mandatory;
    public String helpBlock;
    public String prefill;
    public int index;
    public RealmList<RealmString> options;
    public boolean yourData;
    public boolean registration;
    public boolean editable;

    public CustomField() {
        this.fieldKey = "";
        this.event_id = 0;
        this.key = "";
        this.value = "";
        this.fieldType = "";
        this.mandatory = "";
        this.helpBlock = "";
        this.prefill = "";
        this.index = 0;
        this.yourData = false;
        this.registration = false;
        this.editable = false;
        this.options = new RealmList<>();
    }

    /**
     * Starts from the no-arg constructor, so options is an empty RealmList before entries are
     * added. Missing strings become "", missing numbers 0 and missing booleans false.
     */
    public static CustomField fromJSON(JSONObject json, int event_id, String fieldKeyPrefix) {
        CustomField field = new CustomField();

        field.event_id = event_id;
        field.key = json.optString("key");
        field.value = json.optString("value");
        field.fieldType = json.optString("field_type");
        field.mandatory = json.optString("mandatory");
        // The value is trimmed and a value of just "null" is cleared, so a JSON null or an
        // absent value ends up empty.
        field.helpBlock = json.optString("help_block").trim().replaceAll("^null$", "");
        // prefill gets the same cleaning, e.g. " null " trims to "null" and is then cleared. A
        // value such as "null value" is kept, since the pattern must match the whole string.
        field.prefill = json.optString("prefill").trim().replaceAll("^null$", "");
        field.index = json.optInt("index");
        field.options.addAll(RealmString.fromArray(json.optJSONArray("options")));

        field.yourData = json.optBoolean("your_data");
        field.registration = json.optBoolean("registration");
        field.editable = json.optBoolean("editable");

        // set the primary key with the prefix
        field.fieldKey = fieldKeyPrefix + "#" + field.key;

        return field;
    }

    /**
     * A null array gives an empty list. Each entry gets the same event_id and fieldKeyPrefix, so
     * all keys from one call share one prefix and differ only by their own key.
     */
    public static ArrayList<CustomField> fromArray(JSONArray array, int event_id, String fieldKeyPrefix) {
        ArrayList<CustomField> list = new ArrayList<CustomField>();

        if (array == null) return list;

        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            list.add(CustomField.fromJSON(json, event_id, fieldKeyPrefix));
        }

        return list;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public String realmGet$fieldKey() { return fieldKey; }
    public void realmSet$fieldKey(String value) { this.fieldKey = value; }
    public int realmGet$event_id() { return event_id; }
    public void realmSet$event_id(int value) { this.event_id = value; }
    public String realmGet$key() { return key; }
    public void realmSet$key(String value) { this.key = value; }
    public String realmGet$value() { return value; }
    public void realmSet$value(String value) { this.value = value; }
    public String realmGet$fieldType() { return fieldType; }
    public void realmSet$fieldType(String value) { this.fieldType = value; }
    public String realmGet$mandatory() { return mandatory; }
    public void realmSet$mandatory(String value) { this.mandatory = value; }
    public String realmGet$helpBlock() { return helpBlock; }
    public void realmSet$helpBlock(String value) { this.helpBlock = value; }
    public String realmGet$prefill() { return prefill; }
    public void realmSet$prefill(String value) { this.prefill = value; }
    public int realmGet$index() { return index; }
    public void realmSet$index(int value) { this.index = value; }
    public RealmList<RealmString> realmGet$options() { return options; }
    public void realmSet$options(RealmList<RealmString> value) { this.options = value; }
    public boolean realmGet$yourData() { return yourData; }
    public void realmSet$yourData(boolean value) { this.yourData = value; }
    public boolean realmGet$registration() { return registration; }
    public void realmSet$registration(boolean value) { this.registration = value; }
    public boolean realmGet$editable() { return editable; }
    public void realmSet$editable(boolean value) { this.editable = value; }
    // endregion
}
