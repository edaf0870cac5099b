/*
 * Walks the places feature for a second community: the category list opened from the Places tile,
 * one category's venues as a list and then on the map, a marker's info window leading to the venue
 * detail, and the navigation intent that the detail starts. Each screen is built with Robolectric
 * from the intent the screen before it started.
 */
package in.garvitec.venues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.maps.SupportMapFragment;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.venues.activity.VenueDetailActivity;
import in.garvitec.venues.activity.VenuesActivity;
import in.garvitec.venues.activity.VenuesCategoriesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VenuesTest extends AppTestBase {

    @Test
    public void categoriesThenTheirVenuesAsListAndMapThenAVenueToNavigateTo() {
        // startedByTile yields the intent the tile launched, so the categories screen can be built
        // from that intent here.
        Intent tile = startedByTile(openDashboard("San Marco Parish", "anna", "anna2025"), "Places");
        VenuesCategoriesActivity categories = Robolectric.buildActivity(VenuesCategoriesActivity.class, tile).setup().get();
        String shown = texts(find(categories, R.id.recyclerView));
        // Checks order as well as presence: Lodging must be listed before Restaurants.
        assertTrue(shown, shown.contains("Lodging") && shown.indexOf("Lodging") < shown.indexOf("Restaurants"));

        tapRow(find(categories, R.id.recyclerView), "Restaurants");
        VenuesActivity venues = next(categories, VenuesActivity.class);
        shown = texts(find(venues, R.id.recyclerView));
        // The tapped category's venue is listed with its address on the next line, while a venue
        // outside that category is absent.
        assertTrue(shown, shown.contains("Trattoria del Borgo\nVia Roma 3") && !shown.contains("Casa del Pellegrino"));

        // The menu switch puts the category's venues on the map; a marker's info window opens its venue
        shadowOf(venues).clickMenuItem(R.id.menu_switch_view);
        // Runs the main-thread work queued by the menu click before the map fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The map is a child fragment of the fragment in detail_container, so it is found through
        // that fragment's child manager.
        SupportMapFragment map = (SupportMapFragment) venues.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container).getChildFragmentManager().findFragmentById(R.id.mapView);
        // The marker is found by its latitude and longitude; the returned info window view must
        // show exactly the venue's name and address.
        View window = tapMarker(map, 45.4742, 9.1883);
        assertEquals("Trattoria del Borgo\nVia Roma 3\n", texts(window));
        window.performClick();

        VenueDetailActivity detail = next(venues, VenueDetailActivity.class);
        shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Trattoria del Borgo") && shown.contains("Via Roma 3")
                && shown.contains("+39 02 1234567") && shown.contains("borgo@example.org"));
        WebView description = find(detail, R.id.venueDescription);
        // The description is loaded into the WebView as HTML data, so the test checks the last
        // loaded data, not a URL.
        assertTrue(shadowOf(description).getLastLoadData().data.contains("<p>Menu for pilgrims.</p>"));
        find(detail, R.id.floatingActionButton).performClick();
        Intent navigate = started(detail);
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        // The address becomes the navigation query with its spaces percent-encoded as %20.
        assertEquals("google.navigation:q=Via%20Roma%203", navigate.getData().toString());
    }
}
