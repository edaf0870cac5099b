/*
 * Feeds OneSignal open results to TWRNotificationOpenedHandler and reads back, from Robolectric's
 * record of started activities, which screens it launched. custom() packs each payload the way the
 * sender does, and opened() wraps it into a result. startedBy() then drains the record and renders
 * it as a line such as "Dashboard News NewsDetail NEWS_ID=101201". Every call on the application
 * shares that record, so each test drains it before the handler runs and only the handler's
 * launches are compared.
 */
package in.garvitec.one_signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;

import in.garvitec.AppTestBase;
import in.garvitec.news.activity.NewsDetailActivity;
import in.garvitec.startup.activity.SplashActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.Deflater;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NotificationOpenedTest extends AppTestBase {

    /**
     * A news payload of event 101, the San Marco Parish. One test opens it from that community and
     * the other from a different one.
     */
    private static final String NEWS = "{\"notification_type\":\"press_releases\",\"event_id\":101,\"feature\":\"news_church\","
            + "\"id\":101201,\"title\":\"New parish council elected\",\"type\":\"news_church\"}";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachPayloadOpensItsScreenOverItsParentsAndWhatCannotBeOpenedGoesToTheSplash() throws Exception {
        openDashboard("San Marco Parish", null, null);
        TWRNotificationOpenedHandler handler = new TWRNotificationOpenedHandler(app);
        // Empties the record of what opening the dashboard started, so the first case sees only
        // the handler's screens.
        startedBy(app);
        // Pairs of payload and expected line. Each even index holds the JSON, and the next odd
        // index holds the screens it should open, bottom first, plus the top screen's id or
        // address.
        String[] cases = {
                NEWS, "Dashboard News NewsDetail NEWS_ID=101201",
                "{\"notification_type\":\"exhibitor_businesses\",\"id\":101061,\"name\":\"Libreria San Paolo\"}",
                "Dashboard Exhibitors ExhibitorDetail SPEAKER_ID=101061",
                "{\"notification_type\":\"posters\",\"id\":101071,\"title\":\"The frescoes of the apse\"}",
                "Dashboard Posters PosterDetail BUNDLE_ID=101071",
                "{\"notification_type\":\"polls\",\"id\":101091,\"title\":\"Feast day\"}", "Dashboard Polls PollDetail BUNDLE_ID=101091",
                "{\"notification_type\":\"products\",\"id\":101131,\"title\":\"Parish calendar\"}",
                "Dashboard Products ProductDetail BUNDLE_PRODUCT_ID=101131",
                "{\"notification_type\":\"galleries\",\"id\":101501,\"resource_type\":\"image\",\"object_date\":\"06/01/2025\"}",
                "Dashboard Gallery GalleryZoomable GALLERY_ID=101501",
                "{\"notification_type\":\"external_link\",\"value\":\"http://127.0.0.1:" + PORT + "/pages/website\"}",
                "Dashboard WebView BUNDLE_URL=http://127.0.0.1:" + PORT + "/pages/website",
                // nothing to open: no target for buildings, an item without id
                "{\"notification_type\":\"buildings\",\"id\":101141}", "Splash",
                "{\"notification_type\":\"posters\",\"title\":\"Untitled\"}", "Splash"};
        for (int i = 0; i < cases.length; i += 2) {
            // Every payload is stamped with event 101, the dashboard's community, so no case goes
            // through the splash for a community switch as the second test does.
            JSONObject payload = new JSONObject(cases[i]).put("event_id", 101);
            handler.notificationOpened(opened(custom(payload)));
            // Each startedBy call also drains the record, so the next case starts from empty.
            assertEquals(payload.toString(), cases[i + 1], startedBy(app));
        }
        // A custom_json that is not Base64 zlib JSON also ends at the splash.
        handler.notificationOpened(opened("not a payload"));
        assertEquals("Splash", startedBy(app));

        handler.notificationOpened(opened(custom(new JSONObject(NEWS))));
        List<Intent> stack = new ArrayList<>();
        // getNextStartedActivity hands out the most recently started intent first, so stack.get(0)
        // is the top screen, the news detail.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            stack.add(intent);
        }
        Activity news = Robolectric.buildActivity(NewsDetailActivity.class, stack.get(0)).setup().get();
        await("the news", () -> texts(news.getWindow().getDecorView()).contains("New parish council elected"));
    }

    @Test
    public void aNotificationOfAnotherCommunityOpensItThroughTheSplash() throws Exception {
        openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        startedBy(app);
        new TWRNotificationOpenedHandler(app).notificationOpened(opened(custom(new JSONObject(NEWS))));
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // NewEvent carries the notification's community, 101, for the splash to switch to.
        assertEquals(101, restart.getIntExtra("NewEvent", 0));

        // The splash logs Anna in to the parish and opens the news over its parents
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        await("the news over its parents", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals("Dashboard News NewsDetail NEWS_ID=101201", startedBy(splash));
    }

    /** The screens the activity or application started, bottom first, and the top one's id or address extra. */
    private static String startedBy(android.content.Context context) {
        List<String> names = new ArrayList<>();
        String extra = "";
        // Pops intents, newest first, from the activity's or the application's record until it is
        // empty. extra is filled from the first popped intent that has one of the id keys, which
        // for these launches is the top screen.
        for (Intent intent; (intent = context instanceof Activity ? shadowOf((Activity) context).getNextStartedActivity()
                : shadowOf((Application) context).getNextStartedActivity()) != null; ) {
            // Drops everything up to the last dot and a trailing Activity, so
            // ".news.activity.NewsDetailActivity" becomes "NewsDetail".
            names.add(intent.getComponent().getShortClassName().replaceAll(".*\\.|Activity$", ""));
            if (extra.isEmpty() && intent.getExtras() != null) {
                for (String key : new String[]{"NEWS_ID", "SPEAKER_ID", "BUNDLE_ID", "BUNDLE_PRODUCT_ID", "GALLERY_ID", "BUNDLE_URL"}) {
                    if (intent.getExtras().containsKey(key)) {
                        extra = " " + key + "=" + intent.getExtras().get(key);
                    }
                }
            }
        }
        // Reversed so the line reads from the bottom screen, Dashboard, up to the top.
        Collections.reverse(names);
        return String.join(" ", names) + extra;
    }

    /** The payload as OneSignal's sender packs it: zlib-compressed JSON in Base64. */
    private static String custom(JSONObject payload) {
        byte[] json = payload.toString().getBytes(StandardCharsets.UTF_8);
        Deflater deflater = new Deflater();
        deflater.setInput(json);
        deflater.finish();
        // The buffer gives the compressed stream 64 bytes beyond the JSON length. deflate returns
        // how many bytes it wrote, and only those are encoded.
        byte[] packed = new byte[json.length + 64];
        int size = deflater.deflate(packed);
        return Base64.encodeToString(packed, 0, size, Base64.NO_WRAP);
    }

    private static OSNotificationOpenedResult opened(String customJson) throws Exception {
        return new OSNotificationOpenedResult(new OSNotification(new JSONObject().put("custom_json", customJson)),
                new OSNotificationAction(OSNotificationAction.ActionType.Opened));
    }
}
