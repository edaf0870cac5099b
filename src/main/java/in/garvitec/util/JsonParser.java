/*
 * Turns server JSON, and a Setup already built from it, into Realm model objects in the default
 * Realm. parseSetupJson and parseEventJson write into a Realm the caller has already put in a
 * transaction. They upsert with copyToRealmOrUpdate. parseSetupJson also prunes child rows that
 * the new setup no longer lists, and deleteObjects removes rows whose ids the server sends under
 * "deleted_" keys. The single-object parsers open their own default Realm, build one model stamped
 * with the event id from shared preferences, save it in their own transaction only when its id is
 * positive, then close the Realm and return the object built from JSON. loadJSONFromAsset reads a
 * bundled asset into a string.
 */
package in.garvitec.util;

import android.content.Context;

import in.garvitec.TWRApplication;
import in.garvitec.models.Building;
import in.garvitec.models.Category;
import in.garvitec.models.Classification;
import in.garvitec.models.Color;
import in.garvitec.models.Course;
import in.garvitec.models.CustomField;
import in.garvitec.models.DynamicInfo;
import in.garvitec.models.Exhibitor;
import in.garvitec.models.Gallery;
import in.garvitec.models.Location;
import in.garvitec.models.News;
import in.garvitec.models.Poll;
import in.garvitec.models.Poster;
import in.garvitec.models.Product;
import in.garvitec.models.ProfileTile;
import in.garvitec.models.Setup;
import in.garvitec.models.Speaker;
import in.garvitec.models.Sponsor;
import in.garvitec.models.Tile;
import in.garvitec.models.Venue;
import in.garvitec.models.VenueCategory;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class handling JSON parsing from APIs and assets and storing the results in Realm.
 */
public class JsonParser {

    /**
     * Must run inside a transaction the caller opened, as handleGetSetupRequest does, because
     * copyToRealmOrUpdate and the deletes below need one. The keys of the setup's child lists are
     * collected first. The setup is then upserted, and every stored Tile, Color, CustomField and
     * ProfileTile whose key is not among the collected ones is deleted, so the tables end up
     * holding only what the latest setup references.
     */
    public static void parseSetupJson(Context context, Setup setup, Realm realm) {

        // These four lists are the survivor sets for the pruning queries below: tiles and profile
        // tiles are matched by integer id, colors by name and custom fields by key.
        ArrayList<Integer> tiles = new ArrayList<>();
        ArrayList<String> colors = new ArrayList<>();
        ArrayList<String> customFields = new ArrayList<>();
        ArrayList<Integer> profileTiles = new ArrayList<>();

        for (Tile tile : (RealmList<Tile>) setup.realmGet$tiles())
            tiles.add(tile.realmGet$id());

        for (Color color : (RealmList<Color>) setup.realmGet$colors())
            colors.add(color.realmGet$name());

        for (CustomField customField : (RealmList<CustomField>) setup.realmGet$customFields())
            customFields.add(customField.realmGet$key());

        for (ProfileTile profileTile : (RealmList<ProfileTile>) setup.realmGet$profileTiles())
            profileTiles.add(profileTile.realmGet$id());

        // Upserts the setup together with the objects its lists reference; rows whose primary key
        // already exists are overwritten rather than duplicated.
        realm.copyToRealmOrUpdate(setup);

        // Example: stored tile ids 1, 2, 3 and a new setup with tiles 2 and 3 leave 1 outside the
        // list, so tile 1 is deleted. When the new setup has no tiles at all the query is skipped,
        // so every old tile stays, because an empty IN list is never built.
        if (tiles.size() > 0)
            realm.where(Tile.class)
                    .not().in("id", tiles.toArray(new Integer[tiles.size()]))
                    .findAll()
                    .deleteAllFromRealm();

        // Colors survive by name, so a stored color is kept whenever any color in the new setup
        // has the same name; with no colors in the setup nothing is pruned.
        if (colors.size() > 0)
            realm.where(Color.class)
                    .not().in("name", colors.toArray(new String[colors.size()]))
                    .findAll()
                    .deleteAllFromRealm();

        // Custom fields are compared on their "key" field; the same empty-list rule applies.
        if (customFields.size() > 0)
            realm.where(CustomField.class)
                    .not().in("key", customFields.toArray(new String[customFields.size()]))
                    .findAll()
                    .deleteAllFromRealm();

        // Profile tiles follow the tile rule: pruned by id, and left untouched when the setup
        // carries none.
        if (profileTiles.size() > 0)
            realm.where(ProfileTile.class)
                    .not().in("id", profileTiles.toArray(new Integer[profileTiles.size()]))
                    .findAll()
                    .deleteAllFromRealm();

    }

    /**
     * Must run inside a caller-owned transaction. Each optional array in the event payload becomes
     * a list of models tagged with the current event id and is upserted when non-empty. Nothing is
     * deleted here, so rows missing from the payload stay stored; handleEventRequest calls
     * deleteObjects afterwards for explicit removals.
     */
    public static void parseEventJson(Context context, JSONObject data, Realm realm) {

        // optJSONArray gives null when a key is absent or not an array, and that null is handed
        // as-is to the matching fromArray.
        JSONArray coursesArray = data.optJSONArray("courses");
        JSONArray categoriesArray = data.optJSONArray("categories");
        JSONArray speakersArray = data.optJSONArray("speakers");
        JSONArray locationsArray = data.optJSONArray("locations");
        JSONArray venuesArray = data.optJSONArray("venues");
        JSONArray exhibitorArray = data.optJSONArray("exhibitors");
        JSONArray postersArray = data.optJSONArray("posters");
        JSONArray sponsorsArray = data.optJSONArray("sponsors");
        JSONArray pollsArray = data.optJSONArray("polls");
        JSONArray infosArray = data.optJSONArray("infos");
        JSONArray productsArray = data.optJSONArray("products");
        JSONArray buildingsArray = data.optJSONArray("buildings");
        JSONArray venuesCategoriesArray = data.optJSONArray("venues_categories");
        JSONArray classificationsArray = data.optJSONArray("classifications");

        // The event id is read again from shared preferences for each list, so every model built
        // in this call is tagged with whatever id is stored at that moment.
        ArrayList<Course> courses = Course.fromArray(coursesArray, Utils.getEventIdFromShared(context));
        ArrayList<Category> categories = Category.fromArray(categoriesArray, Utils.getEventIdFromShared(context));
        ArrayList<Speaker> speakers = Speaker.fromArray(speakersArray, Utils.getEventIdFromShared(context));
        ArrayList<Location> locations = Location.fromArray(locationsArray, Utils.getEventIdFromShared(context));
        ArrayList<Venue> venues = Venue.fromArray(venuesArray, Utils.getEventIdFromShared(context));
        ArrayList<Exhibitor> exhibitors = Exhibitor.fromArray(exhibitorArray, Utils.getEventIdFromShared(context));
        ArrayList<Poster> posters = Poster.fromArray(postersArray, Utils.getEventIdFromShared(context));
        ArrayList<Sponsor> sponsors = Sponsor.fromArray(sponsorsArray, Utils.getEventIdFromShared(context));
        ArrayList<Poll> polls = Poll.fromArray(pollsArray, Utils.getEventIdFromShared(context));
        ArrayList<DynamicInfo> infos = DynamicInfo.fromArray(infosArray, Utils.getEventIdFromShared(context));
        ArrayList<Product> products = Product.fromArray(productsArray, Utils.getEventIdFromShared(context));
        ArrayList<Building> buildings = Building.fromArray(buildingsArray, Utils.getEventIdFromShared(context));
        ArrayList<VenueCategory> venuesCategories = VenueCategory.fromArray(venuesCategoriesArray, Utils.getEventIdFromShared(context));
        ArrayList<Classification> classifications = Classification.fromArray(classificationsArray, Utils.getEventIdFromShared(context));

        // Lists with zero items are not written; non-empty lists overwrite existing rows that
        // share a primary key.
        if (courses.size() > 0)
            realm.copyToRealmOrUpdate(courses);

        if (categories.size() > 0)
            realm.copyToRealmOrUpdate(categories);

        if (speakers.size() > 0)
            realm.copyToRealmOrUpdate(speakers);

        if (locations.size() > 0)
            realm.copyToRealmOrUpdate(locations);

        if (venues.size() > 0)
            realm.copyToRealmOrUpdate(venues);

        if (exhibitors.size() > 0)
            realm.copyToRealmOrUpdate(exhibitors);

        if (posters.size() > 0)
            realm.copyToRealmOrUpdate(posters);

        if (sponsors.size() > 0)
            realm.copyToRealmOrUpdate(sponsors);

        if (polls.size() > 0)
            realm.copyToRealmOrUpdate(polls);

        if (infos.size() > 0)
            realm.copyToRealmOrUpdate(infos);

        if (products.size() > 0)
            realm.copyToRealmOrUpdate(products);

        if (buildings.size() > 0)
            realm.copyToRealmOrUpdate(buildings);

        if (venuesCategories.size() > 0)
            realm.copyToRealmOrUpdate(venuesCategories);

        if (classifications.size() > 0)
            realm.copyToRealmOrUpdate(classifications);

    }

    /**
     * Needs a caller-owned transaction. For each "deleted_" array, every entry is read with
     * optInt, which yields 0 for entries it cannot read as a number. Only positive ids lead to a
     * delete, which removes all rows of that model type whose "id" field equals the entry. Arrays
     * that are absent are skipped.
     */
    public static void deleteObjects(Context context, JSONObject data, Realm realm) {

        JSONArray coursesArray = data.optJSONArray("deleted_courses");
        JSONArray categoriesArray = data.optJSONArray("deleted_categories");
        JSONArray speakersArray = data.optJSONArray("deleted_speakers");
        JSONArray locationsArray = data.optJSONArray("deleted_locations");
        JSONArray venuesArray = data.optJSONArray("deleted_venues");
        JSONArray exhibitorsArray = data.optJSONArray("deleted_exhibitors");
        JSONArray postersArray = data.optJSONArray("deleted_posters");
        JSONArray sponsorsArray = data.optJSONArray("deleted_sponsors");
        data.optJSONArray("deleted_chats");
        JSONArray pollsArray = data.optJSONArray("deleted_polls");
        JSONArray productsArray = data.optJSONArray("deleted_products");
        JSONArray buildingsArray = data.optJSONArray("deleted_buildings");
        JSONArray infosArray = data.optJSONArray("deleted_infos");
        JSONArray venuesCategoriesArray = data.optJSONArray("deleted_venues_categories");
        JSONArray classificationsArray = data.optJSONArray("deleted_classifications");

        // One scratch variable is reused by every loop below; it holds only the current entry.
        int itemId;

        // Example: "deleted_courses": [4, 0, -1] deletes only the course with id 4, since 0 and -1
        // fail the positive check.
        if (coursesArray != null)
            for (int i = 0; i < coursesArray.length(); i++) {
                itemId = coursesArray.optInt(i);
                if (itemId > 0)
                    realm.where(Course.class)
                            .equalTo("id", itemId)
                            .findAll()
                            .deleteAllFromRealm();
            }

        if (categoriesArray != null)
            for (int i = 0; i < categoriesArray.length(); i++) {
                itemId = categoriesArray.optInt(i);
                if (itemId > 0)
                    realm.where(Category.class)
                            .equalTo("id", itemId)
                            .findAll()
                            .deleteAllFromRealm();
            }

        if (speakersArray != null)
            for (int i = 0; i < speakersArray.length(); i++) {
                itemId = speakersArray.optInt(i);
                if (itemId > 0)
                    realm.where(Speaker.class)
                            .equalTo("id", itemId)
                            .findAll()
                            .deleteAllFromRealm();
            }

        if (locationsArray != null)
            for (int i = 0; i < locationsArray.length(); i++) {
                itemId = locationsArray.optInt(i);
                if (itemId > 0)
                    realm.where(Location.class)
                            .equalTo("id", itemId)
                            .findAll()
                            .deleteAllFromRealm();
            }

        // Venues and venue categories are handled separately, so removing a venue does not touch
        // its category rows here.
        if (venuesArray != null)
            for (int i = 0; i < venuesArray.length(); i++) {
                itemId = venuesArray.optInt(i);
                if (itemId > 0)
                    realm.where(Venue.class)
                            .equalTo("id", itemId)
                            .findAll()
                            .deleteAllFromRealm();
            }

        if (exhibitorsArray != null)
            for (int i = 0; i < exhibitorsArray.length(); i++) {
                itemId = exhibitorsArray.optInt(i);
                if (itemId > 0)
                    realm.where(Exhibitor.class)
                            .equalTo("id", itemId)
                            .findAll()
                            .deleteAllFromRealm();
            }

        if (postersArray != null)
            for (int i = 0; i < postersArray.length(); i++) {
                itemId = postersArray.optInt(i);
                if (itemId > 0)
                    realm.where(Poster.class)
                            .equalTo("id", itemId)
                            .findAll()
                            .deleteAllFromRealm();
            }

        if (sponsorsArray != null)
            for (int i = 0; i < sponsorsArray.length(); i++) {
                itemId = sponsorsArray.optInt(i);
                if (itemId > 0)
                    realm.where(Sponsor.class)
                            .equalTo("id", itemId)
                            .findAll()
                            .deleteAllFromRealm();
            }

        if (pollsArray != null)
            for (int i = 0; i < pollsArray.length(); i++) {
                itemId = pollsArray.optInt(i);
                if (itemId > 0)
                    realm.where(Poll.class)
                            .equalTo("id", itemId)
                            .findAll()
                            .deleteAllFromRealm();
            }

        if (productsArray != null)
            for (int i = 0; i < productsArray.length(); i++) {
                itemId = productsArray.optInt(i);
                if (itemId > 0)
                    realm.where(Product.class)
                            .equalTo("id", itemId)
                            .findAll()
                            .deleteAllFromRealm();
            }

        if (buildingsArray != null)
            for (int i = 0; i < buildingsArray.length(); i++) {
                itemId = buildingsArray.optInt(i);
                if (itemId > 0)
                    realm.where(Building.class)
                            .equalTo("id", itemId)
                            .findAll()
                            .deleteAllFromRealm();
            }

        // DynamicInfo rows are removed through the "deleted_infos" key, matching the "infos" key
        // that parseEventJson reads.
        if (infosArray != null)
            for (int i = 0; i < infosArray.length(); i++) {
                itemId = infosArray.optInt(i);
                if (itemId > 0)
                    realm.where(DynamicInfo.class)
                            .equalTo("id", itemId)
                            .findAll()
                            .deleteAllFromRealm();
            }

        if (venuesCategoriesArray != null)
            for (int i = 0; i < venuesCategoriesArray.length(); i++) {
                itemId = venuesCategoriesArray.optInt(i);
                if (itemId > 0)
                    realm.where(VenueCategory.class)
                            .equalTo("id", itemId)
                            .findAll()
                            .deleteAllFromRealm();
            }

        // Each deletion query filters on a field named "id", so every model type handled here must
        // expose an integer field with that name.
        if (classificationsArray != null)
            for (int i = 0; i < classificationsArray.length(); i++) {
                itemId = classificationsArray.optInt(i);
                if (itemId > 0)
                    realm.where(Classification.class)
                            .equalTo("id", itemId)
                            .findAll()
                            .deleteAllFromRealm();
            }


    }

    /**
     * Builds a News from one JSON object with the current event id. It opens the default Realm and
     * begins its own transaction, so it cannot be called while that Realm on the same thread is
     * already in a transaction.
     */
    public static News parsePressReleaseJson(Context context, JSONObject datum) {

        final int eventId = Utils.getEventIdFromShared(context);
        Realm realm = Realm.getDefaultInstance();

        News pressRelease = new News(datum, eventId);

        // A non-positive id skips the write, but the built object is still returned to the caller.
        if (pressRelease.realmGet$id() > 0) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(pressRelease);
            realm.commitTransaction();
        }

        // The returned News is the unmanaged object built from JSON, not the Realm copy, so it can
        // still be read after the Realm is closed.
        realm.close();
        return pressRelease;

    }

    /**
     * Same store-if-positive-id flow as parsePressReleaseJson, applied to a single exhibitor.
     */
    public static Exhibitor parseExhibitorJson(Context context, JSONObject exhibitorJSON) {

        int eventID = Utils.getEventIdFromShared(context);
        Realm realm = Realm.getDefaultInstance();
        Exhibitor exhibitor = new Exhibitor(exhibitorJSON, eventID);

        if (exhibitor.realmGet$id() > 0) {

            realm.beginTransaction();
            realm.copyToRealmOrUpdate(exhibitor);
            realm.commitTransaction();

        }

        realm.close();
        return exhibitor;

    }

    /**
     * Persists one poster under the current event id when its id is positive and returns the
     * object built from JSON.
     */
    public static Poster parsePosterJson(Context context, JSONObject posterJSON) {

        int eventID = Utils.getEventIdFromShared(context);
        Realm realm = Realm.getDefaultInstance();
        Poster poster = new Poster(posterJSON, eventID);
        if (poster.realmGet$id() > 0){
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(poster);
            realm.commitTransaction();
        }

        realm.close();
        return poster;

    }

    /**
     * Saves a single poll in its own transaction; a poll with id 0 or below is returned without
     * being stored.
     */
    public static Poll parsePollJson(Context context, JSONObject json) {

        int eventId = Utils.getEventIdFromShared(context);
        Realm realm = Realm.getDefaultInstance();
        Poll poll = new Poll(json, eventId);

        if (poll.realmGet$id() > 0) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(poll);
            realm.commitTransaction();
        }

        realm.close();
        return poll;

    }

    /**
     * Stores one product for the current event, with the same positive-id rule and self-managed
     * Realm lifecycle as the other single-object parsers.
     */
    public static Product parseProductJson(Context context, JSONObject json) {

        int eventId = Utils.getEventIdFromShared(context);
        Realm realm = Realm.getDefaultInstance();
        Product product = new Product(json, eventId);

        if (product.realmGet$id() > 0) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(product);
            realm.commitTransaction();
        }

        realm.close();
        return product;

    }

    /**
     * Unlike the other parsers, the Gallery is built from the "object_date" string and the JSON,
     * with no event id passed in; optString yields an empty string when that key is absent.
     */
    public static Gallery parseGalleryJson(Context context, JSONObject json){

        Utils.getEventIdFromShared(context);
        Realm realm = Realm.getDefaultInstance();
        Gallery gallery = new Gallery(json.optString("object_date"), json);

        if (gallery.realmGet$id() > 0) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(gallery);
            realm.commitTransaction();
        }

        realm.close();
        return gallery;

    }

    /**
     * Reads an asset through the application's AssetManager and decodes it as UTF-8. The buffer is
     * sized from available() and filled by a single read. Returns null when opening or reading
     * throws IOException, so callers must check for null.
     */
    public static String loadJSONFromAsset(String assetName) {

        String json;

        try {

            InputStream is = TWRApplication.getInstance().getAssets().open(assetName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            // On any IOException the stack trace is printed and null is returned instead of
            // partial content.
            return null;
        }

        return json;
    }

}
