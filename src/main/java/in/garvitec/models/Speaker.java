/*
 * Turns speaker JSON objects into Realm-backed Speaker records tied to a caller-given event id,
 * and reads stored speakers back by id. fromArray calls the JSON constructor once per entry, and
 * that constructor also builds the nested SpeakerImage, TwitterProfileBanner and course list. Each
 * static lookup opens the default Realm, queries on the primary key id and closes the Realm before
 * returning. The id-list lookups first convert their ids to an Integer array, then return the
 * matches sorted by surname.
 */
package in.garvitec.models;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Speaker extends RealmObject {
    // region Attributes

    @PrimaryKey
    public int id;

    public int event_id;

    public String name;
    public String surname;
    public String title;
    public String bio;
    public String contacts;
    public String email;

    public String linkedin;
    public String twitter;

    public SpeakerImage image;

    public TwitterProfileBanner banner;

    /**
     * Both constructors create this list empty, so it is never null right after construction.
     */
    public RealmList<RealmString> courses;

    /**
     * Strings default to "" so an unparsed Speaker holds no null text, while image and banner are
     * left null.
     */
    public Speaker() {
        this.id = 0;
        this.event_id = 0;
        this.name = "";
        this.surname = "";
        this.title = "";
        this.bio = "";
        this.contacts = "";
        this.email = "";
        this.linkedin = "";
        this.twitter = "";

        this.courses = new RealmList<>();

        this.image = null;
        this.banner = null;
    }

    /**
     * element must be non-null, because its opt methods are called directly. After the same resets
     * as the no-argument constructor, a missing key gives id 0 and "" for a string. eventId is
     * taken from the argument, never from the JSON.
     */
    public Speaker(JSONObject element, int eventId) {
        this.id = 0;
        this.event_id = 0;
        this.name = "";
        this.surname = "";
        this.title = "";
        this.bio = "";
        this.contacts = "";
        this.email = "";
        this.linkedin = "";
        this.twitter = "";

        this.courses = new RealmList<>();

        this.image = null;
        this.banner = null;

        this.id = element.optInt("id");
        this.event_id = eventId;
        this.name = element.optString("name");
        this.surname = element.optString("surname");
        this.title = element.optString("title");
        this.bio = element.optString("bio");
        this.contacts = element.optString("contacts");
        this.email = element.optString("email");
        this.linkedin = element.optString("linkedin");
        this.twitter = element.optString("twitter");

        // SpeakerImage accepts a null object and then keeps both URLs as "", so here image is
        // non-null even when the JSON has no image key.
        this.image = new SpeakerImage(element.optJSONObject("image"));
        this.banner = new TwitterProfileBanner(element.optJSONObject("twitter_profile_banner"));

        this.courses.addAll(RealmString.fromArray(element.optJSONArray("courses")));
    }
    // endregion

    public String getFullName() {
        // For example, name "Ada" and surname "Lovelace" give "Ada Lovelace", and an empty surname
        // leaves a trailing space, as in "Ada ".
        String fullName = String.format("%1$s %2$s", this.name, this.surname);
        return fullName;
    }

    // MARK: - Utils
    public static ArrayList<Speaker> fromArray(JSONArray array, int eventId) {
        ArrayList<Speaker> result = new ArrayList<Speaker>();

        // A null array yields an empty list. Otherwise there is one Speaker per index, in array
        // order, each with the same eventId. Every entry must be a JSON object, since
        // optJSONObject returns null for anything else.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject child = array.optJSONObject(i);
                Speaker speaker = new Speaker(child, eventId);

                result.add(speaker);
            }
        }

        return result;
    }

    // MARK: - DB
    public static Speaker getSpeakerById(int speakerId) {
        Realm realm = Realm.getDefaultInstance();
        // findFirst returns null when no stored speaker has this id.
        Speaker result = realm.where(Speaker.class).equalTo("id", speakerId).findFirst();

        realm.close();

        return result;
    }

    public static ArrayList<Speaker> getSpeakersByIds(Integer[] ids) {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<Speaker> result = new ArrayList<Speaker>();
        // The in clause matches any stored speaker whose id is listed, and the surname sort drops
        // the input order. For example, ids {7, 3} with surnames "Zed" and "Abe" return speaker 3
        // and then speaker 7. Listed ids with no stored speaker add nothing.
        RealmResults<Speaker> dbResults = realm.where(Speaker.class).in("id", ids).findAll().sort("surname", Sort.ASCENDING);
        result.addAll(dbResults);

        realm.close();

        return result;
    }

    public static ArrayList<Speaker> getSpeakersByIds(ArrayList<RealmInteger> ids) {
        Realm realm = Realm.getDefaultInstance();

        // Unwraps each RealmInteger into the array that the same in-and-sort query then uses.
        Integer[] speakersIds = new Integer[ids.size()];
        for (int i=0; i<ids.size(); i++) {
            speakersIds[i] = ids.get(i).value;
        }

        ArrayList<Speaker> result = new ArrayList<Speaker>();
        RealmResults<Speaker> dbResults = realm.where(Speaker.class).in("id", speakersIds).findAll().sort("surname", Sort.ASCENDING);
        result.addAll(dbResults);

        realm.close();

        return result;
    }

    public static ArrayList<Speaker> getSpeakersByIds(RealmList<RealmString> ids) {
        Realm realm = Realm.getDefaultInstance();

        Integer[] speakersIds = new Integer[ids.size()];
        for (int i=0; i<ids.size(); i++) {
            // Each id arrives as text, so "12" parses to 12, while text that is not a decimal
            // integer makes Integer.valueOf throw NumberFormatException.
            speakersIds[i] = Integer.valueOf(ids.get(i).value);
        }

        ArrayList<Speaker> result = new ArrayList<Speaker>();
        RealmResults<Speaker> dbResults = realm.where(Speaker.class).in("id", speakersIds).findAll().sort("surname", Sort.ASCENDING);
        result.addAll(dbResults);

        realm.close();

        return result;
    }

    public int getId() { return id; }
    public SpeakerImage getImage() { return image; }
    public String getName() { return name; }
    public String getSurname() { return surname; }
    public String getTitle() { return title; }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$event_id() { return event_id; }
    public void realmSet$event_id(int value) { this.event_id = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public String realmGet$surname() { return surname; }
    public void realmSet$surname(String value) { this.surname = value; }
    public String realmGet$title() { return title; }
    public void realmSet$title(String value) { this.title = value; }
    public String realmGet$bio() { return bio; }
    public void realmSet$bio(String value) { this.bio = value; }
    public String realmGet$contacts() { return contacts; }
    public void realmSet$contacts(String value) { this.contacts = value; }
    public String realmGet$email() { return email; }
    public void realmSet$email(String value) { this.email = value; }
    public String realmGet$linkedin() { return linkedin; }
    public void realmSet$linkedin(String value) { this.linkedin = value; }
    public String realmGet$twitter() { return twitter; }
    public void realmSet$twitter(String value) { this.twitter = value; }
    public SpeakerImage realmGet$image() { return image; }
    public void realmSet$image(SpeakerImage value) { this.image = value; }
    public TwitterProfileBanner realmGet$banner() { return banner; }
    public void realmSet$banner(TwitterProfileBanner value) { this.banner = value; }
    public RealmList<RealmString> realmGet$courses() { return courses; }
    public void realmSet$courses(RealmList<RealmString> value) { this.courses = value; }
    // endregion
}
