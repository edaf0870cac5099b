/*
 * Holds one event listing as a stored row and builds it from one of three sources: a fresh
 * default, a JSON object, or a MultiEventBackup row. The JSON path reads dates, category, flags,
 * voucher code, status, coordinates, address and a nested set of images, while the list type is
 * supplied by the caller. The backup path, and the two list builders that use it, restore rows
 * from backups: either all of them or only those flagged as favourites. MultiEventBackup holds the
 * matching conversion in the other direction.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MultiEvent extends RealmObject implements io.realm.in_garvitec_models_MultiEventRealmProxyInterface {

    @PrimaryKey
    public int id;

    public String name;
    public long data_inizio;
    public long data_fine;
    public String category;
    public String type;
    public boolean invisible;
    public String voucherCode;

    public MultiEventImage image;
    public String favouriteImgUrl;
    public double latitude;
    public double longitude;
    public String address;

    /**
     * Defaults to 1 in the constructors, but the JSON constructor replaces it with optInt's 0 when
     * "status" is missing.
     */
    public int status;

    public MultiEvent() {

        this.id = 0;
        this.name = "";
        this.data_inizio = 0L;
        this.data_fine = 0L;
        this.category = "";
        this.type = "";
        this.invisible = false;
        this.voucherCode = "";
        this.image = null;
        this.favouriteImgUrl = null;
        this.latitude = 0;
        this.longitude = 0;
        this.address = "";
        this.status = 1;
    }

    /**
     * Copies every field the backup has; latitude, longitude and address have no counterpart
     * there, so after a restore they keep 0, 0 and "".
     */
    public MultiEvent(MultiEventBackup multiEventBackup) {

        this.id = 0;
        this.name = "";
        this.data_inizio = 0L;
        this.data_fine = 0L;
        this.category = "";
        this.type = "";
        this.invisible = false;
        this.voucherCode = "";
        this.image = null;
        this.favouriteImgUrl = null;
        this.latitude = 0;
        this.longitude = 0;
        this.address = "";
        this.status = 1;

        this.id = multiEventBackup.id;
        this.name = multiEventBackup.name;
        this.data_inizio = multiEventBackup.data_inizio;
        this.data_fine = multiEventBackup.data_fine;
        this.category = multiEventBackup.category;
        this.type = multiEventBackup.type;
        this.invisible = multiEventBackup.invisible;
        this.voucherCode = multiEventBackup.voucherCode;
        this.image = multiEventBackup.image;
        this.favouriteImgUrl = multiEventBackup.favouriteImgUrl;
        this.status = multiEventBackup.status;
    }

    /**
     * Each key falls back when absent: ints and longs to 0, strings to "", and the boolean to
     * false; "event_category" maps to category and "voucher_code" maps to voucherCode.
     */
    public MultiEvent(JSONObject multiEventObject, String type) {

        this.id = 0;
        this.name = "";
        this.data_inizio = 0L;
        this.data_fine = 0L;
        this.category = "";
        this.type = "";
        this.invisible = false;
        this.voucherCode = "";
        this.image = null;
        this.favouriteImgUrl = null;
        this.latitude = 0;
        this.longitude = 0;
        this.address = "";
        this.status = 1;

        this.id = multiEventObject.optInt("id");
        this.name = multiEventObject.optString("name");
        this.data_inizio = multiEventObject.optLong("data_inizio");
        this.data_fine = multiEventObject.optLong("data_fine");
        this.category = multiEventObject.optString("event_category");
        // type is never read from the JSON; in fromArray the caller's value labels every event
        // built from one array.
        this.type = type;
        this.invisible = multiEventObject.optBoolean("invisible");
        this.voucherCode = multiEventObject.optString("voucher_code");
        this.status = multiEventObject.optInt("status");
        // optDouble returns NaN, not 0, when the key is missing or not numeric, so an event
        // without coordinates ends up with NaN latitude and longitude.
        this.latitude = multiEventObject.optDouble("latitude");
        this.longitude = multiEventObject.optDouble("longitude");
        this.address = multiEventObject.optString("address");

        JSONObject eventImageObject = multiEventObject.optJSONObject("event_image");
        // An absent, non-object or empty "event_image" leaves image and favouriteImgUrl null; for
        // example {} skips this block.
        if (eventImageObject != null && eventImageObject.length() > 0) {

            // Read with plain optString, so a JSON null here becomes the text "null" and no
            // trimming happens, unlike in the MultiEventImage(JSONObject) constructor.
            String iphoneImg = eventImageObject.optString("iphone");
            String iphone2xImg = eventImageObject.optString("iphone2x");
            String ipadImg = eventImageObject.optString("ipad");
            String ipad2xImg = eventImageObject.optString("ipad2x");

            // Set whenever this block runs, so a non-empty image object without "url" gives ""
            // rather than null.
            this.favouriteImgUrl = eventImageObject.optString("url");

            MultiEventImage image = new MultiEventImage();
            image.iphone = iphoneImg;
            image.iphone2x = iphone2xImg;
            image.ipad = ipadImg;
            image.ipad2x = ipad2xImg;

            this.image = image;
        }
    }

    /**
     * A null array gives an empty list; elements are expected to be JSON objects, and the result
     * keeps array order.
     */
    public static ArrayList<MultiEvent> fromArray(JSONArray multiEventsArray, String type) {

        ArrayList<MultiEvent> multiEvents = new ArrayList<MultiEvent>();
        if (multiEventsArray != null) {

            for (int i = 0; i < multiEventsArray.length(); i++) {

                JSONObject multiEventObject = multiEventsArray.optJSONObject(i);
                MultiEvent multiEvent = new MultiEvent(multiEventObject, type);
                multiEvents.add(multiEvent);
            }
        }

        return multiEvents;
    }

    /**
     * The list must not be null, because the for-each loop iterates it directly; an empty list
     * gives an empty result.
     */
    public static ArrayList<MultiEvent> fromArray(ArrayList<MultiEventBackup> multiEventsBackup) {

        ArrayList<MultiEvent> multiEvents = new ArrayList<MultiEvent>();

        for (MultiEventBackup multiEventBackup : multiEventsBackup) {

            MultiEvent multiEvent = new MultiEvent(multiEventBackup);
            multiEvents.add(multiEvent);
        }

        return multiEvents;
    }

    /**
     * Keeps only backups whose favourite flag is true, in list order; for three backups flagged
     * true, false, true, the result holds the first and the third.
     */
    public static ArrayList<MultiEvent> fromFavouritesArray(ArrayList<MultiEventBackup> multiEventsBackup) {

        ArrayList<MultiEvent> multiEvents = new ArrayList<MultiEvent>();

        for (MultiEventBackup multiEventBackup : multiEventsBackup) {

            if (multiEventBackup.favourite == true) {

                MultiEvent multiEvent = new MultiEvent(multiEventBackup);
                multiEvents.add(multiEvent);
            }
        }

        return multiEvents;
    }

    /**
     * Plain getters that return the fields directly.
     */
    public int getId() { return id; }
    public String getName() { return name; }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public long realmGet$data_inizio() { return data_inizio; }
    public void realmSet$data_inizio(long value) { this.data_inizio = value; }
    public long realmGet$data_fine() { return data_fine; }
    public void realmSet$data_fine(long value) { this.data_fine = value; }
    public String realmGet$category() { return category; }
    public void realmSet$category(String value) { this.category = value; }
    public String realmGet$type() { return type; }
    public void realmSet$type(String value) { this.type = value; }
    public boolean realmGet$invisible() { return invisible; }
    public void realmSet$invisible(boolean value) { this.invisible = value; }
    public String realmGet$voucherCode() { return voucherCode; }
    public void realmSet$voucherCode(String value) { this.voucherCode = value; }
    public MultiEventImage realmGet$image() { return image; }
    public void realmSet$image(MultiEventImage value) { this.image = value; }
    public String realmGet$favouriteImgUrl() { return favouriteImgUrl; }
    public void realmSet$favouriteImgUrl(String value) { this.favouriteImgUrl = value; }
    public double realmGet$latitude() { return latitude; }
    public void realmSet$latitude(double value) { this.latitude = value; }
    public double realmGet$longitude() { return longitude; }
    public void realmSet$longitude(double value) { this.longitude = value; }
    public String realmGet$address() { return address; }
    public void realmSet$address(String value) { this.address = value; }
    public int realmGet$status() { return status; }
    public void realmSet$status(int value) { this.status = value; }
    // endregion
}
