/*
 * Models one classification of an event, with a date window, a link and two JSON blobs kept as
 * strings, stored in Realm under its id. The JSON constructor parses the window with the
 * "yyyy-MM-dd" format and serialises the cell_format object and the color_conditions array back to
 * text. When either of these is missing, it stores "{}" or "[]" instead. isActive checks a given
 * moment against the window.
 */
package in.garvitec.models;

import in.garvitec.util.Utils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class Classification extends RealmObject implements io.realm.in_garvitec_models_ClassificationRealmProxyInterface {

    @PrimaryKey
    public int id;
    public int eventId;
    public String name;
    /**
     * Used by isActive as the inclusive start of the window.
     */
    public Date dateFrom;
    /**
     * Used by isActive as a whole day: the window ends at this time plus one day, exclusive.
     */
    public Date dateTo;
    public String linkUrl;

    /**
     * Stored as JSON text, never an empty string after JSON parsing; "{}" when the source has no
     * object.
     */
    public String cellFormat;
    /**
     * Stored as JSON array text; "[]" when the source has no array.
     */
    public String colorConditions;

    public Classification() {
        this.id = 0;
        this.eventId = 0;
        this.name = "";
        this.dateFrom = null;
        this.dateTo = null;
        this.linkUrl = "";
        this.cellFormat = "";
        this.colorConditions = "";
    }

    public Classification(JSONObject json, int eventId) {
        this.id = 0;
        this.eventId = 0;
        this.name = "";
        this.dateFrom = null;
        this.dateTo = null;
        this.linkUrl = "";
        this.cellFormat = "";
        this.colorConditions = "";

        this.id = json.optInt("id");
        this.eventId = eventId;
        this.name = json.optString("name");
        this.dateFrom = Utils.parseDateTimeFromFormat(json.optString("date_from"), "yyyy-MM-dd");
        this.dateTo = Utils.parseDateTimeFromFormat(json.optString("date_to"), "yyyy-MM-dd");
        this.linkUrl = json.optString("link_url");

        JSONObject cellFormat = json.optJSONObject("cell_format");

        if (cellFormat != null) {
            this.cellFormat = cellFormat.toString();
        } else {
            this.cellFormat = new JSONObject().toString();
        }

        JSONArray colorConditions = json.optJSONArray("color_conditions");

        if (colorConditions != null) {
            this.colorConditions = colorConditions.toString();
        } else {
            this.colorConditions = new JSONArray().toString();
        }
    }

    /**
     * Both dates must be non-null. The window is [dateFrom, dateTo + 1 day), so a moment during
     * the afternoon of dateTo's day is active, while the moment exactly one day after dateTo is
     * not.
     */
    public static boolean isActive(Classification classification, Calendar calendar) {
        long from = classification.dateFrom.getTime();
        // A fresh Calendar in the default time zone is used so that adding a day leaves dateTo
        // untouched. It also follows calendar days, not fixed 24-hour steps.
        Calendar end = Calendar.getInstance();
        end.setTime(classification.dateTo);
        end.add(Calendar.DAY_OF_MONTH, 1);
        long to = end.getTimeInMillis();
        return (calendar.getTimeInMillis() >= from) && (calendar.getTimeInMillis() < to);
    }

    /**
     * A null array gives an empty list. Otherwise there is one classification per element, in
     * order, each with the same eventId. Every element must be a JSON object.
     */
    public static ArrayList<Classification> fromArray(JSONArray jsonArray, int eventId) {
        ArrayList<Classification> classifications = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                classifications.add(new Classification(json, eventId));
            }
        }
        return classifications;
    }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$eventId() { return eventId; }
    public void realmSet$eventId(int value) { this.eventId = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public Date realmGet$dateFrom() { return dateFrom; }
    public void realmSet$dateFrom(Date value) { this.dateFrom = value; }
    public Date realmGet$dateTo() { return dateTo; }
    public void realmSet$dateTo(Date value) { this.dateTo = value; }
    public String realmGet$linkUrl() { return linkUrl; }
    public void realmSet$linkUrl(String value) { this.linkUrl = value; }
    public String realmGet$cellFormat() { return cellFormat; }
    public void realmSet$cellFormat(String value) { this.cellFormat = value; }
    public String realmGet$colorConditions() { return colorConditions; }
    public void realmSet$colorConditions(String value) { this.colorConditions = value; }
    // endregion
}
