/*
 * Fetches event 101 from the test backend as JSON, stores it in Realm the way the app does, then
 * reads it back with the kinds of queries the screens use and compares the results with the JSON.
 * values and sorted reduce both sides to lists of strings, with the JSON side sorted and the Realm
 * side queried in ascending order, so the order in which the backend sends items does not matter.
 */
package in.garvitec.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import in.garvitec.AppTestBase;
import in.garvitec.util.JsonParser;
import in.garvitec.util.Utils;

import io.realm.Realm;
import io.realm.Sort;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EventStoreTest extends AppTestBase {

    /**
     * Maps each row to String.valueOf of the chosen field and keeps the query's order; a null
     * field becomes "null".
     */
    private static <T> List<String> values(Iterable<T> rows, Function<T, Object> field) {
        List<String> out = new ArrayList<>();
        for (T row : rows) {
            out.add(String.valueOf(field.apply(row)));
        }
        return out;
    }

    /**
     * Collects the key's string from every object and sorts it in natural String order, to match
     * the ascending Realm sorts below.
     */
    private static List<String> sorted(JSONArray array, String key) throws Exception {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            out.add(array.getJSONObject(i).getString(key));
        }
        Collections.sort(out);
        return out;
    }

    @Test
    public void theBackendsEventStoredAsTheAppStoresItReadsBackThroughTheScreensQueries() throws Exception {
        JSONObject event;
        // try-with-resources closes the stream; the body is read whole and decoded as UTF-8 before
        // parsing.
        try (InputStream in = new URL("http://127.0.0.1:" + PORT + "/events/101?lang=en").openStream()) {
            event = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("event");
        }
        Context app = RuntimeEnvironment.getApplication();
        // The event id is written to the app's shared values before anything is stored.
        Utils.setSharedValue(app, "MAIN_SHARED", "EVENT_ID", 101);
        Realm realm = Realm.getDefaultInstance();
        // The Event row and everything parseEventJson derives from the same JSON are written in
        // one transaction and committed together.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new Event(event));
        JsonParser.parseEventJson(app, event, realm);
        realm.commitTransaction();

        assertEquals("San Marco Parish", realm.where(Event.class).equalTo("id", 101).findFirst().realmGet$name());
        assertEquals(sorted(event.getJSONArray("speakers"), "name"), values(realm.where(Speaker.class)
                .equalTo("event_id", 101).findAll().sort("name", Sort.ASCENDING), Speaker::realmGet$name));
        assertEquals(sorted(event.getJSONArray("categories"), "name"), values(realm.where(Category.class)
                .equalTo("event_id", 101).findAll().sort("name", Sort.ASCENDING), Category::realmGet$name));
        // Courses are compared by count only, not by name.
        assertEquals(event.getJSONArray("courses").length(), realm.where(Course.class).equalTo("event_id", 101).findAll().size());
        // Sunday Mass lists speaker 101021 among its speakers and moderators; its president is 101022.
        assertEquals(Arrays.asList("Sunday Mass"), values(Course.getCoursesBySpeakerId(101022), Course::realmGet$name));
        // The speaker may belong to other courses too, so only membership is checked here.
        assertTrue(values(Course.getCoursesBySpeakerId(101021), Course::realmGet$name).contains("Sunday Mass"));

        assertEquals(sorted(event.getJSONArray("products"), "title"), values(realm.where(Product.class)
                .equalTo("eventId", 101).findAll().sort("title", Sort.ASCENDING), Product::realmGet$title));
        assertEquals(sorted(event.getJSONArray("buildings"), "name"), values(realm.where(Building.class)
                .equalTo("eventId", 101).findAll().sort("name", Sort.ASCENDING), Building::realmGet$name));
        assertEquals(sorted(event.getJSONArray("exhibitors"), "name"), values(realm.where(Exhibitor.class)
                .equalTo("eventId", 101).findAll().sort("name", Sort.ASCENDING), Exhibitor::realmGet$name));
        assertEquals(sorted(event.getJSONArray("venues_categories"), "name"), values(realm.where(VenueCategory.class)
                .equalTo("eventId", 101).findAll().sort("name", Sort.ASCENDING), VenueCategory::realmGet$name));
        assertEquals(Arrays.asList("Trattoria del Borgo"), values(realm.where(Venue.class).equalTo("eventId", 101)
                .equalTo("categoryId", 101041).findAll().sort("name", Sort.ASCENDING), Venue::realmGet$name));
        // Sponsors by level, highest first; posters by their number.
        assertEquals("4", values(realm.where(Sponsor.class).equalTo("eventId", 101).findAll()
                .sort(new String[]{"level", "id"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING}), Sponsor::realmGet$level).get(0));
        assertEquals("The frescoes of the apse", realm.where(Poster.class).equalTo("eventId", 101).findAll()
                .sort("number", Sort.ASCENDING).get(0).realmGet$title());
        // Only rows without a pollId are compared with the event's polls array.
        assertEquals(sorted(event.getJSONArray("polls"), "title"), values(realm.where(Poll.class).equalTo("eventId", 101)
                .isNull("pollId").findAll().sort("title", Sort.ASCENDING), Poll::realmGet$title));

        DynamicInfo link = realm.where(DynamicInfo.class).equalTo("id", 101122).findFirst();
        // This link-type info keeps its URL as its content; the dashboard test opens the same page
        // from the Parish website tile.
        assertEquals(1, link.realmGet$infoType());
        assertEquals("http://127.0.0.1:" + PORT + "/pages/website", link.realmGet$content());
        assertEquals("http://127.0.0.1:" + PORT + "/pages/ranking",
                realm.where(Classification.class).equalTo("id", 101151).findFirst().realmGet$linkUrl());
        // Realm instances are reference-counted per thread, so this one is closed once the checks
        // are done.
        realm.close();
    }
}
