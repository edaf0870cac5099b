/*
 * Drives the Info screens of two communities through Robolectric against the test backend that
 * AppTestBase serves. Each test logs in with openDashboard, takes the intent a dashboard tile
 * starts, builds InfosActivity or InfoDetailActivity from it, and then reads the views, the map
 * marker and the intents that the rows start.
 */
package in.garvitec.infos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.infos.activity.InfoDetailActivity;
import in.garvitec.infos.activity.InfosActivity;
import in.garvitec.main.activity.CreditsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfosTest extends AppTestBase {

    @Test
    public void infoPageShowsTheAddressTheMapAndItemsThatOpenFeatures() {
        Intent tile = startedByTile(openDashboard("San Marco Parish", "anna", "anna2025"), "Info");
        InfosActivity infos = Robolectric.buildActivity(InfosActivity.class, tile).setup().get();
        assertEquals("Piazza San Marco 2, Milano", ((TextView) find(infos, R.id.eventAddress)).getText().toString());
        // The map sits inside the fragment placed in detail_container, so it is looked up through
        // that fragment's child manager rather than the activity's.
        SupportMapFragment map = (SupportMapFragment) infos.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container).getChildFragmentManager().findFragmentById(R.id.mapView);
        assertEquals("Piazza San Marco 2, Milano\n", texts(tapMarker(map, 45.4722, 9.1873)));

        RecyclerView items = find(infos, R.id.recyclerView);
        String shown = texts(items);
        // Passes when the three items appear in this order in the joined row text; on failure the
        // message carries the whole text.
        assertTrue(shown, shown.indexOf("Mass times") < shown.indexOf("Credits") && shown.indexOf("Credits") < shown.indexOf("Legal notes"));
        tapRow(items, "Credits");
        assertEquals(CreditsActivity.class.getName(), started(infos).getComponent().getClassName());
        tapRow(items, "Mass times");
        Intent page = started(infos);
        assertEquals(InfoDetailActivity.class.getName(), page.getComponent().getClassName());
        // The detail page gets the item's id in the INFO_ID extra; 0 is only the default
        // getIntExtra returns when the extra is absent.
        assertEquals(101121, page.getIntExtra("INFO_ID", 0));
    }

    @Test
    public void infoPageWithoutMapShowsTheHeaderImage() {
        Intent tile = startedByTile(openDashboard("Santa Maria Sanctuary", "anna", "anna2025"), "Info");
        InfosActivity infos = Robolectric.buildActivity(InfosActivity.class, tile).setup().get();
        // The sanctuary shows no address view; the header image takes the map's place.
        assertNull(infos.findViewById(R.id.eventAddress));
        ImageView header = find(infos, R.id.imageView);
        // The image comes from the backend, so the test polls until a bitmap is set and then until
        // the loader is gone.
        await("the header image", () -> header.getDrawable() instanceof BitmapDrawable);
        await("the loader hidden", () -> find(infos, R.id.loaderContainer).getVisibility() == View.GONE);
        assertTrue(texts(find(infos, R.id.recyclerView)).contains("Mass times"));
    }

    @Test
    public void dynamicInfoPageShowsItsHtml() {
        Intent tile = startedByTile(openDashboard("San Marco Parish", "anna", "anna2025"), "Mass times");
        // Here the tile starts InfoDetailActivity directly, without going through the info list.
        InfoDetailActivity page = Robolectric.buildActivity(InfoDetailActivity.class, tile).setup().get();
        assertTrue(texts(page.getWindow().getDecorView()).contains("Mass times"));
        WebView content = find(page, R.id.webView);
        // The HTML reaches the WebView through loadData, which the shadow records.
        assertTrue(shadowOf(content).getLastLoadData().data.contains("Sundays 8:00, 10:00, 11:30, 18:30"));
    }
}
