package in.garvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.server.BackendServer;
import in.garvitec.startup.activity.LoginActivity;
import in.garvitec.startup.activity.MultiEventActivity;
import in.garvitec.startup.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the backend replacement afresh for each test class (so no class depends on what another changed there),
 * grants the app's permissions, and walks screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final int PORT = 8089;
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = BackendServer.start(PORT);
    }

    @Before
    public void grant() {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.VIBRATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The platform's player is Robolectric's shadow: every audio it is given lasts a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The device stands in Milan, near the backend's first communities.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.4642);
        here.setLongitude(9.19);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Runs the main looper (and its clock) until the condition holds, while the network threads answer. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another one, and starts it the way the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        await(expected.getSimpleName() + " started", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && started[0].getComponent() != null
                && started[0].getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Every text shown in the view tree, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static <V extends View> V find(Activity activity, int id) {
        V view = activity.findViewById(id);
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    /** Waits for the activity to start any other one, and returns the intent it started. */
    protected static Intent started(Activity from) {
        Intent[] started = new Intent[1];
        await("an activity started by " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The community list, from the launcher, as a new user reaches it. */
    protected static MultiEventActivity openCommunities() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MultiEventActivity communities = next(splash, MultiEventActivity.class);
        RecyclerView list = find(communities, R.id.recyclerView);
        await("the community list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return communities;
    }

    /** Taps the row of the list that shows the text. */
    protected static void tapRow(RecyclerView list, String text) {
        await("a row showing " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
    }

    /**
     * From the launcher: picks the community and, where it asks for it, logs in with the credentials
     * (the backend's participants: anna/anna2025, marco/marco2025). Returns the dashboard.
     */
    protected static DashboardActivity openDashboard(String community, String username, String password) {
        MultiEventActivity communities = openCommunities();
        tapRow(find(communities, R.id.recyclerView), community);
        Intent intent = started(communities);
        if (intent.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
            ((TextView) find(login, R.id.username)).setText(username);
            ((TextView) find(login, R.id.password)).setText(password);
            find(login, R.id.buttonSignIn).performClick();
            return next(login, DashboardActivity.class);
        }
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
    }

    /**
     * Robolectric keeps one sandbox, so static fields outlive each test's application: the app's
     * singletons (EventBus, whose second install throws, the session's preferences, the repositories,
     * the request queue) are dropped after every test, as a new process would start without them.
     */
    @After
    public void dropAppSingletons() throws Exception {
        dropStatic("org.greenrobot.eventbus.EventBus", "defaultInstance");
        dropStatic("in.garvitec.util.SessionManager", "mInstance", "preferences");
        dropStatic("in.garvitec.repositories.LocationRepository", "instance");
        dropStatic("in.garvitec.repositories.AreasRepository", "instance");
        dropStatic("in.garvitec.util.Utils", "mInstance");
        dropStatic("in.garvitec.util.Router", "mInstance");
        dropStatic("in.garvitec.requests.TWRRequestQueue", "mInstance");
        dropStatic("in.garvitec.util.chats.ChatManager", "mInstance");
        // FileProvider keeps each authority's roots, which lie in the previous test's folders
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        java.lang.reflect.Field colors = TWRApplication.class.getDeclaredField("mApplicationColor");
        colors.setAccessible(true);
        ((java.util.Map<?, ?>) colors.get(null)).clear();
        java.lang.reflect.Field font = TWRApplication.class.getDeclaredField("mFontFamily");
        font.setAccessible(true);
        font.set(null, "");
    }

    private static void dropStatic(String className, String... names) throws Exception {
        for (String name : names) {
            java.lang.reflect.Field field = Class.forName(className).getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The dashboard tile showing the name, scrolling the grid to it. */
    protected static View tile(DashboardActivity dashboard, String name) {
        RecyclerView tiles = find(dashboard, R.id.recyclerView);
        await("the tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = tiles.findViewHolderForAdapterPosition(i);
            if (holder != null && ("\n" + texts(holder.itemView)).contains("\n" + name + "\n")) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Taps the dashboard tile showing the name, once it is unlocked, and returns the intent it started. */
    protected static Intent startedByTile(DashboardActivity dashboard, String name) {
        await(name + " unlocked", () -> tile(dashboard, name).findViewById(R.id.lockedContainer).getVisibility() != View.VISIBLE);
        tile(dashboard, name).performClick();
        return started(dashboard);
    }

    /** Taps the dashboard tile named so (scrolling the grid to it) and starts the screen it opens. */
    protected static <T extends Activity> T openTile(DashboardActivity dashboard, String name, Class<T> expected) {
        Intent intent = startedByTile(dashboard, name);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The item of the screen's toolbar menu, once the menu is there. */
    protected static MenuItem menuItem(Activity activity, int id) {
        Toolbar toolbar = find(activity, R.id.appToolbar);
        await("menu item " + activity.getResources().getResourceEntryName(id), () -> toolbar.getMenu().findItem(id) != null);
        return toolbar.getMenu().findItem(id);
    }

    /** Taps the item of the screen's toolbar menu. */
    protected static void tapMenu(Activity activity, int id) {
        menuItem(activity, id);
        ((Toolbar) find(activity, R.id.appToolbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view below the root that passes the test. */
    protected static View findView(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findView(((ViewGroup) root).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view whose text is exactly this. */
    protected static TextView byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = byText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the visible view showing exactly the text (or its nearest clickable parent); false if none. */
    protected static boolean tapText(View root, String text) {
        View target = byText(root, text);
        if (target == null) {
            return false;
        }
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** As on a device, the public Downloads folder lies in the external storage (FileProvider's external-path). */
    @Before
    public void putThePublicFoldersInTheExternalStorage() {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
    }

    /** Taps the map where its projection puts the place until the marker there opens its info window; returns the window. */
    protected static View tapMarker(SupportMapFragment map, double latitude, double longitude) {
        GoogleMap[] ready = new GoogleMap[1];
        map.getMapAsync(m -> ready[0] = m);
        await("the map", () -> ready[0] != null);
        View[] window = new View[1];
        await("the marker at " + latitude + "," + longitude, () -> {
            Point point = ready[0].getProjection().toScreenLocation(new LatLng(latitude, longitude));
            map.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point.x, point.y - 10, 0));
            map.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point.x, point.y - 10, 0));
            return (window[0] = findView(map.getView(), View::hasOnClickListeners)) != null;
        });
        return window[0];
    }

}
