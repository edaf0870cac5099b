/*
 * Models one course of an event as a Realm object, and gathers the static Realm lookups used
 * around courses. Courses are parsed from JSON, singly or through fromArray, and stamped with the
 * caller's event id. Moderators and speakers are held as lists of RealmString. Most static lookups
 * open the default Realm, copy matches out with copyFromRealm and close the instance, so callers
 * get detached objects that stay readable afterwards. getCoursesFromSpeaker instead narrows a
 * query the caller supplies to the course ids listed on a speaker.
 */
package in.garvitec.models;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Course extends RealmObject implements io.realm.in_garvitec_models_CourseRealmProxyInterface {
    @PrimaryKey
    public int id;
    /**
     * Taken from the constructor argument, not from the JSON.
     */
    public int event_id;
    public String name;
    public String description;
    public long courseDate;
    public long timeStart;
    public long timeEnd;
    public String president;
    public String location;
    public String pdfUrl;
    /**
     * Not read from the JSON, so a parsed course starts with favourite false.
     */
    public boolean favourite;
    /**
     * Keeps only the first entry of the JSON "categories" array.
     */
    public int categoryId;
    public RealmList<RealmString> moderators;
    public RealmList<RealmString> speakers;

    public Course() {
        this.id = 0;
        this.event_id = 0;
        this.name = "";
        this.description = "";
        this.courseDate = 0;
        this.timeStart = 0;
        this.timeEnd = 0;
        this.president = "";
        this.location = "";
        this.pdfUrl = "";
        this.favourite = false;
        this.categoryId = 0;
        this.moderators = new RealmList<>();
        this.speakers = new RealmList<>();
    }

    /**
     * Fields are reset first so the RealmLists exist before addAll. optInt, optLong and optString
     * without a fallback give 0 or "" for missing keys. A JSON null read through optString becomes
     * the text "null".
     */
    public Course(JSONObject json, int event_id) {
        this.id = 0;
        this.event_id = 0;
        this.name = "";
        this.description = "";
        this.courseDate = 0;
        this.timeStart = 0;
        this.timeEnd = 0;
        this.president = "";
        this.location = "";
        this.pdfUrl = "";
        this.favourite = false;
        this.categoryId = 0;
        this.moderators = new RealmList<>();
        this.speakers = new RealmList<>();

        this.id = json.optInt("id");
        this.event_id = event_id;
        this.name = json.optString("name");
        this.description = json.optString("description");
        this.courseDate = json.optLong("course_date");
        this.timeStart = json.optLong("time_start");
        this.timeEnd = json.optLong("time_end");
        this.president = json.optString("president");
        this.location = json.optString("location");
        this.pdfUrl = json.optString("pdf_url");

        this.moderators.addAll(RealmString.fromArray(json.optJSONArray("moderators")));
        this.speakers.addAll(RealmString.fromArray(json.optJSONArray("speakers")));

        // When "categories" is present its first element is taken. An empty array gives optInt(0)
        // = 0.
        JSONArray categories = json.optJSONArray("categories");
        if (categories != null) {
            this.categoryId = categories.optInt(0);
        }
    }

    /**
     * A null array gives an empty list. Otherwise there is one Course per entry in array order,
     * all sharing the given event_id.
     */
    public static ArrayList<Course> fromArray(JSONArray array, int event_id) {
        ArrayList<Course> courses = new ArrayList<Course>();

        if (array == null) return courses;

        for (int i = 0; i < array.length(); i++) {
            JSONObject courseJson = array.optJSONObject(i);

            Course c = new Course(courseJson, event_id);
            courses.add(c);
        }

        return courses;
    }

    /**
     * Returns a detached copy of the matching Category or null. The copy is taken before close
     * because a managed object can't be read once its Realm is closed.
     */
    public static Category getCategoryById(int id) {
        Realm realm = Realm.getDefaultInstance();
        Category category = realm.where(Category.class).equalTo("id", id).findFirst();
        if (category != null) category = realm.copyFromRealm(category);
        realm.close();
        return category;
    }

    /**
     * Same pattern as getCategoryById: returns a detached Location copy or null, then closes the
     * Realm.
     */
    public static Location getLocationById(int id) {
        Realm realm = Realm.getDefaultInstance();
        Location location = realm.where(Location.class).equalTo("id", id).findFirst();
        if (location != null) location = realm.copyFromRealm(location);
        realm.close();
        return location;
    }

    public static ArrayList<Course> getCoursesBySpeakerId(int speakerId) {
        ArrayList<Course> courses = new ArrayList<Course>();

        Realm realm = Realm.getDefaultInstance();
        // Matches the id as text against speaker values, moderator values or president. For
        // example, speakerId 12 matches a course whose president is "12". The results are copied
        // out before close.
        courses.addAll(realm.copyFromRealm(realm.where(Course.class).equalTo("speakers.value", String.valueOf(speakerId)).or()
                .equalTo("moderators.value", String.valueOf(speakerId)).or()
                .equalTo("president", String.valueOf(speakerId)).findAll()));

        realm.close();

        return courses;
    }

    /**
     * Returns query unchanged when speaker is null or lists no courses, otherwise restricts it
     * with in("id", ids). For example, course values "3" and "8" narrow it to ids 3 and 8.
     * Integer.valueOf throws NumberFormatException on a non-numeric value.
     */
    public static RealmQuery<Course> getCoursesFromSpeaker(Speaker speaker, RealmQuery<Course> query) {
        if (speaker == null) {
            return query;
        }

        ArrayList<RealmString> courses = new ArrayList<>();
        courses.addAll(speaker.courses);

        Integer ids[] = new Integer[courses.size()];
        for (int i = 0; i < courses.size(); i++) {
            ids[i] = Integer.valueOf(courses.get(i).value);
        }

        if (ids.length == 0) return query;

        return query.in("id", ids);
    }

    public long getCourseDate() { return courseDate; }
    public int getId() { return id; }

    // region Realm accessors (Realm's bytecode transformer adds these; the app calls them)
    public int realmGet$id() { return id; }
    public void realmSet$id(int value) { this.id = value; }
    public int realmGet$event_id() { return event_id; }
    public void realmSet$event_id(int value) { this.event_id = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { this.name = value; }
    public String realmGet$description() { return description; }
    public void realmSet$description(String value) { this.description = value; }
    public long realmGet$courseDate() { return courseDate; }
    public void realmSet$courseDate(long value) { this.courseDate = value; }
    public long realmGet$timeStart() { return timeStart; }
    public void realmSet$timeStart(long value) { this.timeStart = value; }
    public long realmGet$timeEnd() { return timeEnd; }
    public void realmSet$timeEnd(long value) { this.timeEnd = value; }
    public String realmGet$president() { return president; }
    public void realmSet$president(String value) { this.president = value; }
    public String realmGet$location() { return location; }
    public void realmSet$location(String value) { this.location = value; }
    public String realmGet$pdfUrl() { return pdfUrl; }
    public void realmSet$pdfUrl(String value) { this.pdfUrl = value; }
    public boolean realmGet$favourite() { return favourite; }
    public void realmSet$favourite(boolean value) { this.favourite = value; }
    public int realmGet$categoryId() { return categoryId; }
    public void realmSet$categoryId(int value) { this.categoryId = value; }
    public RealmList<RealmString> realmGet$moderators() { return moderators; }
    public void realmSet$moderators(RealmList<RealmString> value) { this.moderators = value; }
    public RealmList<RealmString> realmGet$speakers() { return speakers; }
    public void realmSet$speakers(RealmList<RealmString> value) { this.speakers = value; }
    // endregion
}
