/*
 * Checks the dashboard: the tiles a community's setup defines and how they look, lock rules,
 * pull-to-refresh, the screen each tile opens, and the logout and rating dialogs. tileAt and
 * tileNames scroll the RecyclerView so that each tile has a bound view holder before it is read.
 * dialog waits for the latest MaterialDialog to show. backOfficeDelete changes the test backend
 * over HTTP so that a refresh has something to drop. Each test starts from openDashboard and polls
 * with await, since data arrive asynchronously.
 */
package in.garvitec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static in.garvitec.favourites.FavouritesTest.openFavourites;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.favourites.activity.FavouritesActivity;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.products.activity.ProductsActivity;
import in.garvitec.startup.activity.LoginActivity;
import in.garvitec.startup.activity.MultiEventActivity;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DashboardTest extends AppTestBase {

    /** The tile at the position, scrolled into view. */
    static View tileAt(Activity dashboard, int position) {
        RecyclerView list = find(dashboard, R.id.recyclerView);
        // The list binds view holders only for positions on screen, so it scrolls first and then
        // waits until a layout pass has created the holder.
        list.scrollToPosition(position);
        await("tile " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names the tiles show, in their order; the countdown tile shows the time left. */
    static List<String> tileNames(Activity dashboard) {
        RecyclerView list = find(dashboard, R.id.recyclerView);
        // Waits until the setup has filled the adapter; with an empty adapter the loop below would
        // return an empty list.
        await("tiles", () -> list.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // Each position goes through tileAt, so tiles that start off screen are bound before
            // their text is read.
            names.add(text(tileAt(dashboard, p), R.id.text));
        }
        return names;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
     */
    private static boolean shown(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static MaterialDialog dialog() {
        // The latest dialog may be an earlier one or may not be showing yet, so both the type and
        // isShowing are checked before the cast.
        await("a dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void tilesShowTheSetupInPlaceWithSpansColoursBadgesCountdownAndLocks() {
        DashboardActivity dashboard = openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        List<String> names = tileNames(dashboard);
        // Positions are fixed by the setup: 0 holds the countdown, 1 the first named tile, and 37
        // holds Logout.
        assertEquals("Parish news", names.get(1));
        assertEquals("Supporters", names.get(21));
        assertEquals("Logout", names.get(37));

        View countdown = tileAt(dashboard, 0);
        View news = tileAt(dashboard, 1);
        // Whole days left until the fixed timestamp, both in seconds; for example, 8,640,000
        // seconds left gives 100 days.
        long days = (1938070800L - System.currentTimeMillis() / 1000) / 86400;
        String shown = text(countdown, R.id.text);
        // The text reads like "100d 04h 05m 06s", with d or g as the day letter; stripping from
        // the first non-digit leaves "100". A one-day tolerance absorbs the truncation of integer
        // division near a day boundary.
        assertTrue(shown, shown.matches("\\d+[dg] \\d\\dh \\d\\dm \\d\\ds")
                && Math.abs(Long.parseLong(shown.replaceAll("\\D.*", "")) - days) <= 1);
        // The countdown spans two columns, so it is about twice as wide as one tile; the 20 px
        // slack covers small layout differences.
        assertEquals(2 * news.getWidth(), countdown.getWidth(), 20);
        assertEquals(0xFF054C79, ((ColorDrawable) countdown.findViewById(R.id.tileContainer).getBackground()).getColor());
        // The news tile shows an icon glyph as text and no badge, while Notifications below shows
        // a badge with its count.
        assertFalse(text(news, R.id.icon).isEmpty());
        assertFalse(shown(news, R.id.badge));

        View notifications = tile(dashboard, "Notifications");
        assertTrue(shown(notifications, R.id.badge));
        assertEquals("2", text(notifications, R.id.badge));
        // A light number on the red circle.
        TextView badge = notifications.findViewById(R.id.badge);
        assertEquals(0xFFFEFEFE, badge.getCurrentTextColor());
        assertEquals(0xFFB71C1C, ((GradientDrawable) ((LayerDrawable) badge.getBackground())
                .findDrawableByLayerId(R.id.badgeBackground)).getColor().getDefaultColor());

        // The bar shows the community's name alone, in the setup's light text colour.
        assertEquals("Santa Maria Sanctuary\n", texts(find(dashboard, R.id.appToolbar)));
        assertEquals(0xFFFEFEFE, ((TextView) find(dashboard, R.id.toolbarTitle)).getCurrentTextColor());

        // Supporters asks for company Choir (Anna's); Buildings unlocks only near Bergamo's sanctuary,
        // and does not open while locked.
        await("Supporters open to Anna's company", () -> !shown(tile(dashboard, "Supporters"), R.id.lockedContainer));
        assertTrue(shown(tile(dashboard, "Buildings"), R.id.lockedContainer));
        // A locked tile must start nothing; idling the main looper first runs any posted work, so
        // a late start would also be caught.
        tile(dashboard, "Buildings").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void rulesLockTilesForAGuestAndTheDeviceNearTheParishUnlocksItsGeofence() {
        DashboardActivity dashboard = openDashboard("San Marco Parish", null, null);
        // Here Supporters is hidden unless its rule is met: a guest is not shown it.
        assertFalse(tileNames(dashboard).contains("Supporters"));
        // The device stands in Milan, within the parish's 1.5 km.
        await("Buildings unlocked", () -> !shown(tile(dashboard, "Buildings"), R.id.lockedContainer));
        assertFalse(shown(tile(dashboard, "Books"), R.id.lockedContainer));
    }

    @Test
    public void pullToRefreshFetchesSetupAndEventAndDropsWhatTheBackendDeleted() throws Exception {
        DashboardActivity dashboard = openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        // Candles must be there before the backend deletes its tile and its product, so its later
        // absence shows that the refresh removed them.
        assertTrue(tileNames(dashboard).contains("Candles"));
        assertEquals(200, backOfficeDelete("102/tiles/10239"));
        assertEquals(200, backOfficeDelete("102/products/102132"));

        View layout = find(dashboard, R.id.refreshLayout);
        RecyclerView list = find(dashboard, R.id.recyclerView);
        // A pull only triggers the refresh when the list cannot scroll further up, so the list is
        // brought to its top first.
        list.scrollToPosition(0);
        await("the top of the dashboard", () -> !list.canScrollVertically(-1));
        long t = SystemClock.uptimeMillis();
        // The gesture runs at the horizontal middle: down at y=10, ten moves of 60 px every 10 ms
        // to y=610, then up at 120 ms, a 600 px pull.
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, 10 + 60 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 610, 0));

        // The spinner shows; on a device its animation ends over drawn frames and then asks the
        // listener for the refresh. Robolectric draws no frames, so the listener is called here.
        assertTrue(((SwipeRefreshLayout) layout).isRefreshing());
        // The listener is kept in a private field of SwipeRefreshLayout, so it is read by
        // reflection and invoked by hand.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // The message is awaited before the tiles are read again, so the check sees the refreshed
        // list.
        await("the refreshed dashboard", () -> texts(dashboard.getWindow().getDecorView()).contains("Dashboard updated"));
        assertFalse(tileNames(dashboard).contains("Candles"));
        tile(dashboard, "Shop").performClick();
        // The shop, opened after the refresh, must list the remaining products but not the one
        // deleted on the backend.
        ProductsActivity shop = next(dashboard, ProductsActivity.class);
        await("the products", () -> texts(shop.getWindow().getDecorView()).contains("Parish calendar"));
        assertFalse(texts(shop.getWindow().getDecorView()).contains("Votive candles"));
    }

    /** What the organisers' back office does on the backend: removes an item of the setup or event. */
    private static int backOfficeDelete(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/admin/events/" + path).openConnection();
        c.setRequestMethod("DELETE");
        // getResponseCode sends the request and waits for the status; the connection is then
        // closed, and the caller compares the code with 200.
        int code = c.getResponseCode();
        c.disconnect();
        return code;
    }

    @Test
    public void everyTileOpensItsScreen() {
        Map<String, String> screens = new HashMap<>();
        // Alternating tile names and class paths after "in.garvitec."; the loop steps by two to
        // pair them, so the array must have an even length.
        String[] pairs = {
                "Parish news", "news.activity.NewsActivity", "Church in the world", "news.activity.NewsActivity",
                "Books", "news.activity.NewsActivity", "Pilgrimages", "news.activity.NewsActivity",
                "Wall", "wall.activity.WallActivity", "Chat", "chats.activity.ChannelsActivity",
                "Notifications", "notifications.activity.NotificationsActivity", "Gallery", "gallery.activity.GalleryActivity",
                "Your photos", "participants.activity.PhotosActivity", "Parishioners", "participants.activity.ParticipantsActivity",
                "Attendees", "participants.activity.ParticipantsActivity", "My profile", "user.activity.ProfileActivity",
                "Profile", "user.activity.ProfileActivity", "My communities", "favourites.activity.FavouritesActivity",
                "Polls", "polls.activity.PollsActivity", "Offerings", "certifications.activity.CertificationActivity",
                "Readings", "readings.activity.ReadingsActivity", "Saints", "saints.activity.SaintsActivity",
                "Celebrations", "courses.activity.CoursesActivity", "Speakers", "speakers.activity.SpeakersActivity",
                "Supporters", "sponsors.activity.SponsorsActivity", "Exhibitors", "exhibitors.activity.ExhibitorsActivity",
                "Shop", "products.activity.ProductsActivity",
                "Poster", "posters.activity.PostersActivity", "Posters", "posters.activity.PostersActivity",
                "Places", "venues.activity.VenuesCategoriesActivity", "Buildings", "buildings.activity.BuildingsActivity",
                "Info", "infos.activity.InfosActivity", "Mass times", "infos.activity.InfoDetailActivity",
                "Rankings", "classifications.activity.ClassificationsActivity",
                "Choir ranking", "classifications.activity.ClassificationWebViewActivity",
                "Twitter", "twitter.activity.TwitterFeedActivity", "Tweets", "twitter.activity.TwitterFeedActivity",
                "Credits", "main.activity.CreditsActivity", "Legal notes", "general.activity.LegalNotesActivity"};
        for (int i = 0; i < pairs.length; i += 2) {
            screens.put(pairs[i], "in.garvitec." + pairs[i + 1]);
        }
        // Anna, switched to San Marco through her favourites (her wall at the sanctuary stays unread).
        FavouritesActivity favourites = openFavourites(openDashboard("Santa Maria Sanctuary", "anna", "anna2025"));
        tapRow(find(favourites, R.id.recyclerView), "San Marco Parish");
        DashboardActivity dashboard = next(favourites, DashboardActivity.class);
        List<String> names = tileNames(dashboard);
        // Anna's company meets the rule of the hidden Supporters tile.
        assertTrue(names.contains("Supporters"));
        // Position 0 is left out. The three skipped tiles open a dialog or a custom tab rather
        // than a mapped screen, and each has its own test in this class.
        for (String name : names.subList(1, names.size())) {
            if (name.equals("Rate the app") || name.equals("Logout") || name.equals("Parish website")) {
                continue;
            }
            // A tile missing from the map fails with its name as the message, so a new tile in the
            // setup must also be added to pairs.
            assertTrue(name, screens.containsKey(name));
            Intent intent = startedByTile(dashboard, name);
            assertEquals(name, screens.get(name), intent.getComponent().getClassName());
            // Building each activity from the intent its tile started checks that the screen
            // opens; idling the looper runs its posted work before the next tile.
            Robolectric.buildActivity(classOf(screens.get(name)), intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(String name) {
        // A class name that does not resolve becomes an AssertionError, so it fails the test as an
        // assertion.
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aDynamicInfoOfTypeLinkOpensItsPageInACustomTab() {
        DashboardActivity dashboard = openDashboard("San Marco Parish", null, null);
        tile(dashboard, "Parish website").performClick();
        Intent intent = started(dashboard);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1:" + PORT + "/pages/website", intent.getDataString());
        // The session extra is what makes this a custom tabs intent rather than a plain browser
        // view.
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void logoutAsksFirstThenClearsTheSessionAndTheStoredCommunity() {
        DashboardActivity dashboard = openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        tile(dashboard, "Logout").performClick();
        // Declining must leave the dashboard running with nothing started; the second round
        // confirms instead.
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertFalse(dashboard.isFinishing());

        tile(dashboard, "Logout").performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming starts the communities screen and finishes the dashboard.
        assertEquals(MultiEventActivity.class.getName(), started(dashboard).getComponent().getClassName());
        assertTrue(dashboard.isFinishing());

        // Launched again, the app shows the communities, and the sanctuary asks for a login again.
        MultiEventActivity communities = openCommunities();
        tapRow(find(communities, R.id.recyclerView), "Santa Maria Sanctuary");
        assertEquals(LoginActivity.class.getName(), started(communities).getComponent().getClassName());
    }

    @Test
    public void ratingTileAsksThenOpensTheStoreListing() {
        DashboardActivity dashboard = openDashboard("San Marco Parish", null, null);
        tile(dashboard, "Rate the app").performClick();
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        tile(dashboard, "Rate the app").performClick();
        MaterialDialog rating = dialog();
        // If the rating title is missing, the message shows the dialog's text.
        assertTrue(texts(rating.getView()), texts(rating.getView()).contains(dashboard.getString(R.string.APP_RATING_title)));
        rating.getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = started(dashboard);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store URL must end in the listing query for the app's package id.
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=in.garvitec"));
    }
}
