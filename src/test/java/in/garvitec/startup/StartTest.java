/*
 * Follows the app from launch to a community's screen. It covers the splash screen's permission
 * request and its choice of next screen from the stored community and session. It then checks the
 * community list's order, the map tab, text search, the region filter and the dialog of a
 * community that does not use the app yet. Most tests read the intent the list starts instead of
 * running the next screen. The filter test builds the list through a controller so that it can
 * recreate it. Helpers find the search view, the filter dialog, spinner rows, the map and web
 * views, and send touches to the map.
 */
package in.garvitec.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.startup.activity.LoginActivity;
import in.garvitec.startup.activity.MultiEventActivity;
import in.garvitec.startup.activity.SplashActivity;
import in.garvitec.web.activity.WebViewActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Launching the app and choosing a community: list, map, text search, area filter, inactive community. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherLeadsANewUserToTheCommunitiesTheBackendSent() {
        RecyclerView list = find(openCommunities(), R.id.recyclerView);
        // Counting the adapter's items, and not the laid-out children, checks that both
        // communities arrived and not only the ones drawn.
        await("both communities", () -> list.getAdapter().getItemCount() == 2);
        String shown = texts(list);
        assertTrue(shown, shown.contains("San Marco Parish") && shown.contains("Santa Maria Sanctuary"));
    }

    @Test
    public void launchAsksForPermissionsThenOpensTheScreenTheStoredCommunityAndSessionCallFor() {
        // A permission not granted yet is asked for; once the user grants it, a new user reaches the list.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await("the permission request", () -> shadowOf(splash).getLastRequestedPermission() != null);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.toString(asked), Arrays.asList(asked).contains(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // new int[asked.length] is all zeros, which equals PERMISSION_GRANTED for each requested
        // permission.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked,
                new int[asked.length]);
        MultiEventActivity communities = next(splash, MultiEventActivity.class);

        // One screen only: the next one the list opens is the community's dashboard.
        tapRow(find(communities, R.id.recyclerView), "San Marco Parish");
        assertEquals(DashboardActivity.class.getName(), started(communities).getComponent().getClassName());

        // That community asks for no login, so there is no session: the next launch forgets it.
        next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MultiEventActivity.class);

        // After a login the next launch logs in again with the stored credentials and opens the dashboard.
        openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(DashboardActivity.class.getName(), started(again).getComponent().getClassName());
    }

    @Test
    public void theListShowsTheNearestFirstAndOpensLoginOrDashboardAsTheCommunityAsks() {
        MultiEventActivity communities = openCommunities();
        RecyclerView list = find(communities, R.id.recyclerView);
        String shown = texts(list);
        // Comparing positions in the joined row text checks the list order: San Marco, the nearer
        // community, comes above Santa Maria.
        assertTrue(shown, shown.indexOf("San Marco Parish") < shown.indexOf("Santa Maria Sanctuary"));

        // Santa Maria asks for a login and San Marco does not, so the same list opens different
        // screens.
        tapRow(list, "Santa Maria Sanctuary");
        assertEquals(LoginActivity.class.getName(), started(communities).getComponent().getClassName());
        tapRow(list, "San Marco Parish");
        assertEquals(DashboardActivity.class.getName(), started(communities).getComponent().getClassName());
    }

    @Test
    public void theMapShowsTheCommunitiesNearbyAndOpensOneFromItsInfoWindow() {
        MultiEventActivity communities = openCommunities();
        ((TabLayout) find(communities, R.id.tabLayout)).getTabAt(1).select();
        ViewGroup map = mapView(communities.getWindow().getDecorView());
        // Within the map's first range (15 km) only San Marco is near: the camera centres on its marker.
        await("the marker's info window", () -> {
            // Taps four dp above the map's centre, scaled by the screen density into pixels, to
            // hit the marker the camera centres on. The tap repeats inside the wait until the info
            // window appears as the map's first child.
            tap(map, map.getWidth() / 2f, map.getHeight() / 2f - 4 * map.getResources().getDisplayMetrics().density);
            return map.getChildCount() > 0;
        });
        View window = map.getChildAt(0);
        assertTrue(texts(window), texts(window).contains("San Marco Parish"));

        window.performClick();
        assertEquals(DashboardActivity.class.getName(), started(communities).getComponent().getClassName());
    }

    @Test
    public void searchFindsCommunitiesByTextFromThreeLettersOnAndClosingItBringsTheListBack() {
        MultiEventActivity communities = openCommunities();
        RecyclerView list = find(communities, R.id.recyclerView);
        SearchView search = search(communities);

        // A two-letter query still shows the two nearby communities, so the search starts only at
        // three letters. "Roma" then narrows the list to the community in Rome.
        search.setQuery("Ro", true);
        await("the list", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(list), texts(list).contains("San Marco Parish"));

        search.setQuery("Roma", true);
        await("the community in Rome", () -> list.getAdapter().getItemCount() == 1 && texts(list).contains("San Pietro Parish"));

        search.findViewById(R.id.search_close_btn).performClick();
        await("the nearby communities", () -> list.getAdapter().getItemCount() == 2 && texts(list).contains("Santa Maria Sanctuary"));
    }

    @Test
    public void anInactiveCommunityOffersItsContactPageOrSharingTheApp() {
        MultiEventActivity communities = openCommunities();
        RecyclerView list = find(communities, R.id.recyclerView);
        // San Pietro is not in the nearby list, so a search brings it up before the tap.
        search(communities).setQuery("Pietro", true);

        tapRow(list, "San Pietro Parish");
        // Tapping an inactive community shows a MaterialDialog instead of starting a screen. Its
        // positive button opens the contact web page and its negative button opens a share
        // chooser.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getView()), texts(dialog.getView()).contains("This church does not use the app yet"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        WebViewActivity contact = next(communities, WebViewActivity.class);
        WebView page = findWebView(contact.getWindow().getDecorView());
        // The web view loads the app's website address and sends the community's name in a pname
        // header.
        assertEquals(communities.getString(R.string.website_url), shadowOf(page).getLastLoadedUrl());
        assertEquals("San Pietro Parish", shadowOf(page).getLastAdditionalHttpHeaders().get("pname"));

        tapRow(list, "San Pietro Parish");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        Intent share = started(communities);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT, and its text must mention the app's
        // package name.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains("in.garvitec"));
    }

    @Test
    public void theFilterNeedsARegionAndProvinceAndCancelRemovesIt() throws Exception {
        // The list is built from the intent the splash screen started, and the ActivityController
        // is kept for the recreate at the end.
        ActivityController<MultiEventActivity> controller = Robolectric.buildActivity(MultiEventActivity.class,
                started(Robolectric.buildActivity(SplashActivity.class).setup().get())).setup();
        MultiEventActivity communities = controller.get();
        RecyclerView list = find(communities, R.id.recyclerView);
        Toolbar toolbar = find(communities, R.id.appToolbar);
        // The menu item is awaited before it is invoked, since performIdentifierAction does
        // nothing for an id the menu lacks.
        await("the filter button", () -> toolbar.getMenu().findItem(R.id.filterButton) != null);
        toolbar.getMenu().performIdentifierAction(R.id.filterButton, 0);
        MaterialDialog dialog = filterDialog(communities);
        View confirm = dialog.getActionButton(DialogAction.POSITIVE);

        // Regions come from the app, provinces and cities from the backend as the user picks.
        select(dialog, R.id.regionSpinner, "Lazio");
        // With only a region picked, the confirm button stays disabled. Picking a province enables
        // it, and no city is needed for that.
        assertFalse(confirm.isEnabled());
        select(dialog, R.id.provinceSpinner, "Roma");
        assertTrue(confirm.isEnabled());
        select(dialog, R.id.citySpinner, "Roma");
        confirm.performClick();
        await("the communities of Rome", () -> list.getAdapter().getItemCount() == 1 && texts(list).contains("San Pietro Parish"));

        toolbar.getMenu().performIdentifierAction(R.id.filterButton, 0);
        // The negative button removes the filter, so the list returns to the two nearby
        // communities.
        filterDialog(communities).getActionButton(DialogAction.NEGATIVE).performClick();
        await("the nearby communities", () -> list.getAdapter().getItemCount() == 2 && texts(list).contains("San Marco Parish"));

        // With the backend out of reach, the wait for the provinces still ends.
        toolbar.getMenu().performIdentifierAction(R.id.filterButton, 0);
        MaterialDialog again = filterDialog(communities);
        // The backend is stopped before a region is picked, so the province request cannot
        // succeed. The finally block restarts the backend even if the wait fails, so later tests
        // still have one.
        server.stop();
        try {
            select(again, R.id.regionSpinner, "Lombardia");
            // mMaterialDialog, the activity's field read directly here, must stop showing even
            // though the provinces never arrive.
            await("the wait closed", () -> !communities.mMaterialDialog.isShowing());
        } finally {
            startBackend();
        }

        // Turning the device closes the filter, whose screen and lists can't come back.
        assertNull(controller.recreate().get().getSupportFragmentManager().findFragmentByTag("FilterChurchesDialog"));
    }

    /**
     * Waits for the search item, expands it so that its action view is created, and returns that
     * SearchView.
     */
    private static SearchView search(Activity activity) {
        Toolbar toolbar = find(activity, R.id.appToolbar);
        await("the search button", () -> toolbar.getMenu().findItem(R.id.searchButton) != null);
        MenuItem item = toolbar.getMenu().findItem(R.id.searchButton);
        item.expandActionView();
        return (SearchView) item.getActionView();
    }

    /**
     * Waits for both the tagged DialogFragment and its dialog, since a newly added fragment may
     * not have built its dialog yet.
     */
    private static MaterialDialog filterDialog(MultiEventActivity activity) {
        await("the filter dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("FilterChurchesDialog") != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FilterChurchesDialog")).getDialog() != null);
        return (MaterialDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FilterChurchesDialog")).getDialog();
    }

    /** Picks the spinner's row showing the text, once the row is there. */
    private static void select(MaterialDialog dialog, int spinnerId, String text) {
        Spinner spinner = dialog.getCustomView().findViewById(spinnerId);
        // A one-element array lets the lambda record the matching index, because locals captured
        // by a lambda must be effectively final.
        int[] row = {-1};
        await("the choice " + text, () -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                // Each row view is built directly from the adapter and its text is trimmed before
                // the exact comparison. The surrounding wait covers rows that arrive from the
                // backend later.
                View view = spinner.getAdapter().getView(i, null, spinner);
                if (texts(view).trim().equals(text)) {
                    row[0] = i;
                    return true;
                }
            }
            return false;
        });
        spinner.setSelection(row[0]);
        // The selection is awaited so that the caller's next step runs after it has taken effect.
        await("the choice taken", () -> spinner.getSelectedItemPosition() == row[0]);
    }

    private static void tap(View view, float x, float y) {
        // Both events share the same down time and the up event comes 50 ms later, making a short
        // press. Recycling returns both events to the pool once they have been dispatched.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** The map's own view (the maps stand-in's surface). */
    private static ViewGroup mapView(View root) {
        // The map is found by a class-name prefix, not by id; the assert fails with a clear
        // message when no such view group is found.
        View found = findView(root, v -> v.getClass().getName().startsWith("com.google.android.gms.maps.GoogleMap"));
        assertTrue("a map on screen", found instanceof ViewGroup);
        return (ViewGroup) found;
    }

    private static WebView findWebView(View root) {
        return (WebView) findView(root, v -> v instanceof WebView);
    }
}
