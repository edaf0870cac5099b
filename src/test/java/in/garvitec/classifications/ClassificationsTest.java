/*
 * Checks, against the test backend on PORT, that the rankings screen opened from the dashboard
 * tile lists only rankings inside their validity dates. It also checks that the valid ranking
 * opens its web page both from its list row and from its own dashboard tile.
 */
package in.garvitec.classifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.classifications.activity.ClassificationWebViewActivity;
import in.garvitec.classifications.activity.ClassificationsActivity;
import in.garvitec.main.activity.DashboardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ClassificationsTest extends AppTestBase {

    /**
     * This is the page URL the backend gives for the valid ranking; both ways of opening it must
     * load exactly this URL.
     */
    private static final String RANKING = "http://127.0.0.1:" + PORT + "/pages/ranking";

    @Test
    public void validRankingsListedAndTheirPageOpenedFromTheListOrItsTile() {
        DashboardActivity dashboard = openDashboard("San Marco Parish", "anna", "anna2025");
        ClassificationsActivity list = Robolectric.buildActivity(ClassificationsActivity.class,
                startedByTile(dashboard, "Rankings")).setup().get();
        // The valid ranking's row shows its title and then its date span. The checks look for the
        // start day "01 ", the year 2024 before " - 31 " and the end year 2035, rather than one
        // full formatted date.
        String shown = texts(find(list, R.id.recyclerView));
        // Last year's ranking is out of its validity dates
        assertTrue(shown, shown.contains("Choir ranking\n01 ") && shown.contains("2024 - 31 ") && shown.contains(" 2035"));
        assertFalse(shown, shown.contains("Last year's ranking"));

        tapRow(find(list, R.id.recyclerView), "Choir ranking");
        ClassificationWebViewActivity page = next(list, ClassificationWebViewActivity.class);
        assertTrue(texts(page.getWindow().getDecorView()).contains("Choir ranking"));
        WebView web = find(page, R.id.webView);
        assertEquals(RANKING, shadowOf(web).getLastLoadedUrl());

        // The same page, this time started by the ranking's own dashboard tile, must load the same
        // URL.
        Intent tile = startedByTile(dashboard, "Choir ranking");
        page = Robolectric.buildActivity(ClassificationWebViewActivity.class, tile).setup().get();
        web = find(page, R.id.webView);
        assertEquals(RANKING, shadowOf(web).getLastLoadedUrl());
    }
}
