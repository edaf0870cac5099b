/*
 * Describes one certification field of a setup: its label, its flags, an optional date range and a
 * list of options, stored in Realm under a string key. The JSON constructor fills these from the
 * object and takes the setup id from the caller. fromArray applies the constructor to each element
 * of an array. getValue returns the label as a certification's display value.
 */
package in.garvitec.models;

import android.text.TextUtils;

import in.garvitec.util.Utils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class Certification extends RealmObject implements io.realm.in_garvitec_models_CertificationRealmProxyInterface {

    /**
     * Primary key read from the JSON "key" field. Certifications without that field all get an
     * empty-string key.
     */
    @PrimaryKey
    public String key;
    public int setupId;
    public String label;
    /**
     * Never read from JSON, so it stays 0 unless set elsewhere.
     */
    public int index;
    public boolean visible;
    public boolean mandatory;
    public boolean freeText;

    public boolean numeric;
    /**
     * Both stay null unless the JSON has a non-empty "min" value.
     */
    public Date min;
    public Date max;

    /**
     * Starts as an empty RealmList in both constructors, so addAll below always has a list to add
     * to.
     */
    public RealmList<RealmString> options;

    public Certification() {
        this.key = "";
        this.setupId = 0;
        this.label = "";

        this.index = 0;
        this.visible = false;
        this.mandatory = false;
        this.freeText = false;
        this.numeric = false;

        this.min = null;
        this.max = null;

        this.options = new RealmList<>();
    }

    public Certification(JSONObject json, int setupId) {
        this.key = "";
        this.setupId = 0;
        this.label = "";

        this.index = 0;
        this.visible = false;
        this.mandatory = false;
        this.freeText = false;
        this.numeric = false;

        this.min = null;
        this.max = null;

        this.options = new RealmList<>();

        // optBoolean gives false for a missing flag. The JSON key for freeText is "free_text".
        this.key = json.optString("key");
        this.setupId = setupId;
        this.label = json.optString("label");
        this.visible = json.optBoolean("visible");
        this.mandatory = json.optBoolean("mandatory");
        this.freeText = json.optBoolean("free_text");
        this.numeric = json.optBoolean("numeric");

        // The raw "options" array, which may be null when absent, is handed to
        // RealmString.fromArray, and its result is appended after the empty start.
        this.options.addAll(RealmString.fromArray(json.optJSONArray("options")));

        // The presence of "min" decides whether the range is parsed. When min is non-empty, max is
        // parsed from its own key with the same "yyyy-MM-dd" format.
        if (!TextUtils.isEmpty(json.optString("min"))) {
            this.min = Utils.parseDateTimeFromFormat(json.optString("min"), "yyyy-MM-dd");
            this.max = Utils.parseDateTimeFromFormat(json.optString("max"), "yyyy-MM-dd");
        }
    }

    /**
     * A null array gives an empty list. Otherwise there is one certification per element, in
     * order, each with the same setupId.
     */
    public static ArrayList<Certification> fromArray(JSONArray jsonArray, int setupId) {
        ArrayList<Certification> certifications = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                certifications.add(new Certification(json, setupId));
            }
        }
        return certifications;
    }

    /**
     * certification must not be null. The method returns the label as stored, or an empty string
     * if the JSON had no label.
     */
    public static String getValue(Certification certification) {
        return certification.label;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public String realmGet$key() { return key; }
    public void realmSet$key(String value) { this.key = value; }
    public int realmGet$setupId() { return setupId; }
    public void realmSet$setupId(int value) { this.setupId = value; }
    public String realmGet$label() { return label; }
    public void realmSet$label(String value) { this.label = value; }
    public int realmGet$index() { return index; }
    public void realmSet$index(int value) { this.index = value; }
    public boolean realmGet$visible() { return visible; }
    public void realmSet$visible(boolean value) { this.visible = value; }
    public boolean realmGet$mandatory() { return mandatory; }
    public void realmSet$mandatory(boolean value) { this.mandatory = value; }
    public boolean realmGet$freeText() { return freeText; }
    public void realmSet$freeText(boolean value) { this.freeText = value; }
    public boolean realmGet$numeric() { return numeric; }
    public void realmSet$numeric(boolean value) { this.numeric = value; }
    public Date realmGet$min() { return min; }
    public void realmSet$min(Date value) { this.min = value; }
    public Date realmGet$max() { return max; }
    public void realmSet$max(Date value) { this.max = value; }
    public RealmList<RealmString> realmGet$options() { return options; }
    public void realmSet$options(RealmList<RealmString> value) { this.options = value; }
    // endregion
}
