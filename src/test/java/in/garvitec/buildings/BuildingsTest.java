/*
 * Checks the Buildings feature opened from its dashboard tile. The list shows each building's
 * name, and both a row tap and a map marker's info window fill the same detail panel. The close
 * button hides that panel, so each entry point is checked against a freshly filled panel.
 */
package in.garvitec.buildings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.maps.SupportMapFragment;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.buildings.activity.BuildingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BuildingsTest extends AppTestBase {

    @Test
    public void buildingsOnTheMapAndInTheListShowTheirDetails() {
        Intent tile = startedByTile(openDashboard("San Marco Parish", "anna", "anna2025"), "Buildings");
        BuildingsActivity buildings = Robolectric.buildActivity(BuildingsActivity.class, tile).setup().get();
        ListView list = find(buildings, R.id.listView);
        assertEquals("Church\nOratory\n", texts(list));
        View detail = find(buildings, R.id.buildingDetail);

        // Position 1 is the second row, Oratory, so the panel must show that building's contact
        // lines and its description.
        shadowOf(list).performItemClick(1);
        assertEquals("Oratory\n+39 02 555002\noratorio@example.org\nYouth centre\n", texts(detail));
        find(buildings, R.id.closeButton).performClick();
        assertEquals(View.GONE, detail.getVisibility());

        // The coordinates pick the church's marker, and the returned view is its info window.
        // Clicking the window refills the panel that the close button hid just before.
        View window = tapMarker((SupportMapFragment) buildings.getSupportFragmentManager().findFragmentById(R.id.mapView), 45.4722, 9.1873);
        assertTrue(texts(window).startsWith("Church"));
        window.performClick();
        assertEquals("Church\nMain church\n", texts(detail));
    }
}
