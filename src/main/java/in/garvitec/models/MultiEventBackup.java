/*
 * Mirrors MultiEvent as a separate stored row with an extra favourite flag, so that event listings
 * can be saved and later turned back into MultiEvent rows. The copy constructor takes every shared
 * field from a MultiEvent and sets the flag from its argument. fromArray marks all copies false,
 * while fromFavouritesArray marks all copies true. MultiEvent.fromFavouritesArray reads that flag
 * back and returns only the rows whose flag is true.
 */
package in.garvitec.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class MultiEventBackup extends RealmObject implements io.realm.in_garvitec_models_MultiEventBackupRealmProxyInterface {

    /**
     * A backup takes its event's id, so as a primary key it allows only one backup row per event
     * id.
     */
    @PrimaryKey
    public int id;

    public String name;

    public long data_inizio;
    public long data_fine;

    public String category;
    public String type;

    public boolean invisible;
    public String voucherCode;

    /**
     * No latitude, longitude or address fields exist here, so those MultiEvent values are not
     * saved.
     */
    public MultiEventImage image;
    public String favouriteImgUrl;

    public int status;

    /**
     * The only field MultiEvent lacks; it is false unless the copy constructor is given true.
     */
    public boolean favourite;

    public MultiEventBackup() {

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
        this.status = 1;
        this.favourite = false;
    }

    /**
     * The defaults are all replaced below, so each listed field ends equal to the event's value
     * and only favourite comes from the argument.
     */
    public MultiEventBackup(MultiEvent multiEvent, boolean favourite) {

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
        this.status = 1;
        this.favourite = false;

        this.id = multiEvent.id;
        this.name = multiEvent.name;
        this.data_inizio = multiEvent.data_inizio;
        this.data_fine = multiEvent.data_fine;
        this.category = multiEvent.category;
        this.type = multiEvent.type;
        this.invisible = multiEvent.invisible;
        this.voucherCode = multiEvent.voucherCode;
        this.image = multiEvent.image;
        this.favouriteImgUrl = multiEvent.favouriteImgUrl;
        this.status = multiEvent.status;
        this.favourite = favourite;
    }

    /**
     * Every copy gets favourite false; the list must not be null, and the result keeps its order.
     */
    public static ArrayList<MultiEventBackup> fromArray(ArrayList<MultiEvent> multiEvents) {

        ArrayList<MultiEventBackup> multiEventsBackup = new ArrayList<MultiEventBackup>();

        for (MultiEvent multiEvent : multiEvents) {

            MultiEventBackup multiEventBackup = new MultiEventBackup(multiEvent, false);
            multiEventsBackup.add(multiEventBackup);
        }

        return multiEventsBackup;
    }

    /**
     * Marks every copy true without filtering, so passing a whole event list flags all of those
     * events as favourites.
     */
    public static ArrayList<MultiEventBackup> fromFavouritesArray(ArrayList<MultiEvent> multiEvents) {

        ArrayList<MultiEventBackup> multiEventsBackup = new ArrayList<MultiEventBackup>();

        for (MultiEvent multiEvent : multiEvents) {

            MultiEventBackup multiEventBackup = new MultiEventBackup(multiEvent, true);
            multiEventsBackup.add(multiEventBackup);
        }

        return multiEventsBackup;
    }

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
    public int realmGet$status() { return status; }
    public void realmSet$status(int value) { this.status = value; }
    public boolean realmGet$favourite() { return favourite; }
    public void realmSet$favourite(boolean value) { this.favourite = value; }
    // endregion
}
