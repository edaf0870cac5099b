/*
 * Checks the app's push messaging service as the system would run it: the service is found through
 * the manifest by the messaging action, built with Robolectric and fed messages and tokens
 * directly. A message without data posts nothing. A message with a message key posts a
 * notification in a registered channel, and tapping it opens the splash screen. A new token is
 * saved to shared preferences and registered with the test backend, which the test reads back over
 * HTTP.
 */
package in.garvitec.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import in.garvitec.AppTestBase;
import in.garvitec.startup.activity.SplashActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FirebaseMessagingTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The service the manifest names for FCM's messaging action, as the system would start it. */
    private FirebaseMessagingService messagingService() throws Exception {
        Intent action = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Resolving by action rather than by class name checks that the manifest declares the
        // service for this package; if none is declared, resolveService returns null and this line
        // throws.
        String name = app.getPackageManager().resolveService(action, 0).serviceInfo.name;
        // The resolved class must extend the Firebase messaging service; asSubclass throws
        // ClassCastException otherwise.
        return (FirebaseMessagingService) Robolectric.buildService(Class.forName(name).asSubclass(FirebaseMessagingService.class)).create().get();
    }

    @Test
    public void aDataMessagePostsANotificationInItsChannelThatOpensTheApp() throws Exception {
        FirebaseMessagingService service = messagingService();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty data map posts nothing, so the manager's notification count stays 0.
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap()));
        assertEquals(0, shadowOf(manager).size());

        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("message", "Evening mass moved to 18:30")));
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // A notification is shown only in a channel that has been created, so the channel it names
        // must exist.
        assertNotNull("channel " + posted.getChannelId(), manager.getNotificationChannel(posted.getChannelId()));
        assertEquals("Evening mass moved to 18:30", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent is a PendingIntent; its shadow gives back the Intent it wraps.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void aNewTokenIsKeptAndRegisteredWithTheBackend() throws Exception {
        messagingService().onNewToken("fcm-token-42");
        // The empty default makes a missing SHARED_TOKEN value fail the check.
        assertEquals("fcm-token-42", app.getSharedPreferences("SHARED_NOTIFICATION", Context.MODE_PRIVATE).getString("SHARED_TOKEN", ""));
        String[] device = new String[1];
        // Registration reaches the backend asynchronously, so the test polls the device resource
        // until it answers 200; the one-element array lets the lambda hand the body out.
        await("the device on the backend", () -> (device[0] = get("devices/fcm-token-42")) != null);
        JSONObject stored = new JSONObject(device[0]).getJSONObject("device");
        // The backend must have stored this app id and a non-empty language with the token.
        assertEquals("aW4uZ2Fydml0ZWM=", stored.getString("app_id"));
        assertTrue(stored.toString(), stored.getString("language").length() > 0);
    }

    /** The body of a GET on the backend, or null when it answers an error. */
    private static String get(String path) {
        // Any status other than 200 gives null, which the polling treats as not there yet. Network
        // errors are rethrown unchecked. The \A delimiter makes the Scanner read the whole body as
        // one token, and an empty body throws because next finds no token.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/" + path).openConnection();
            if (c.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
                return s.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
