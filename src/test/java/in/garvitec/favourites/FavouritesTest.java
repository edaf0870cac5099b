/*
 * Checks the favourite communities screen opened from the dashboard's floating button. It checks
 * that the current community is listed first under its own header, before the other favourites,
 * and that tapping another community opens its dashboard and moves it to the top. It also checks
 * that a long press removes a favourite through a confirmation dialog while the current community
 * stays. Adding one back goes through the splash screen and the community list. Helpers wait for
 * rows and for showing MaterialDialog instances, since both appear after backend calls.
 */
package in.garvitec.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.favourites.activity.FavouritesActivity;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.startup.activity.MultiEventActivity;
import in.garvitec.startup.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FavouritesTest extends AppTestBase {

    /** The favourites, from the dashboard's button, once both sections are listed. */
    public static FavouritesActivity openFavourites(DashboardActivity dashboard) {
        find(dashboard, R.id.dashboardFab).performClick();
        FavouritesActivity favourites = next(dashboard, FavouritesActivity.class);
        RecyclerView list = find(favourites, R.id.recyclerView);
        await("the favourites", () -> texts(list).contains(favourites.getString(R.string.FAVOURITES_churches)));
        return favourites;
    }

    /**
     * Waits for the row, then looks it up again, because the await only reports whether it exists.
     */
    private static View row(RecyclerView list, String text) {
        await("a row showing " + text, () -> rowOrNull(list, text) != null);
        return rowOrNull(list, text);
    }

    /**
     * Returns the first on-screen child whose texts contain the text, or null; rows that are not
     * laid out in the RecyclerView are not searched.
     */
    private static View rowOrNull(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static MaterialDialog dialog() {
        // Only a showing MaterialDialog ends the wait, so a dismissed dialog or a dialog of
        // another kind does not count.
        await("a dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void favouritesListTheCurrentCommunityFirstAndSwitchToAnother() {
        FavouritesActivity favourites = openFavourites(openDashboard("Santa Maria Sanctuary", "anna", "anna2025"));
        String shown = texts(find(favourites, R.id.recyclerView));
        // The order is checked through text positions: the current header, the current community,
        // the others header and then the other community. A missing text yields -1 and breaks the
        // chain of comparisons.
        int current = shown.indexOf(favourites.getString(R.string.FAVOURITES_current_church));
        int others = shown.indexOf(favourites.getString(R.string.FAVOURITES_churches));
        assertTrue(shown, current >= 0 && current < shown.indexOf("Santa Maria Sanctuary")
                && shown.indexOf("Santa Maria Sanctuary") < others && others < shown.indexOf("San Marco Parish"));

        tapRow(find(favourites, R.id.recyclerView), "San Marco Parish");
        DashboardActivity dashboard = next(favourites, DashboardActivity.class);
        // The new dashboard fills from the backend, so the test waits for one of its items before
        // reading the title.
        await("San Marco's dashboard", () -> texts(find(dashboard, R.id.recyclerView)).contains("Parish news"));
        assertEquals("San Marco Parish", ((android.widget.TextView) find(dashboard, R.id.toolbarTitle)).getText().toString());
        String now = texts(find(openFavourites(dashboard), R.id.recyclerView));
        // After the switch, the newly current community is listed first.
        assertTrue(now, now.indexOf("San Marco Parish") < now.indexOf("Santa Maria Sanctuary"));
    }

    @Test
    public void aLongPressRemovesAFavouriteOnTheBackendAndTheCommunityListAddsItBack() {
        FavouritesActivity favourites = openFavourites(openDashboard("Santa Maria Sanctuary", "anna", "anna2025"));
        RecyclerView list = find(favourites, R.id.recyclerView);
        // The current community stays.
        row(list, "Santa Maria Sanctuary").performLongClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // The text is checked right after confirming: the current community must still be listed.
        assertTrue(texts(list).contains("Santa Maria Sanctuary"));

        row(list, "San Marco Parish").performLongClick();
        MaterialDialog ask = dialog();
        // The confirmation names the community being removed.
        assertTrue(texts(ask.getView()), texts(ask.getView()).contains("Remove San Marco Parish from your favourites?"));
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        // The list is rebuilt from the favourites the backend answers with.
        await("San Marco removed", () -> !texts(list).contains("San Marco Parish"));

        // Add: the button opens the community list in its favourite flow.
        find(favourites, R.id.dashboardFab).performClick();
        // The add button goes through the splash screen, which hands on to the community list.
        SplashActivity splash = next(favourites, SplashActivity.class);
        MultiEventActivity communities = next(splash, MultiEventActivity.class);
        tapRow(find(communities, R.id.recyclerView), "San Marco Parish");
        // Picking a community asks for confirmation; confirming opens that community's dashboard,
        // whose favourites must then hold both communities again.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        DashboardActivity dashboard = next(communities, DashboardActivity.class);
        String now = texts(find(openFavourites(dashboard), R.id.recyclerView));
        assertTrue(now, now.contains("San Marco Parish") && now.contains("Santa Maria Sanctuary"));
    }
}
