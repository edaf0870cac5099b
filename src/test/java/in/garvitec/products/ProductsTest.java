/*
 * Drives the products screen end to end: from the San Marco Parish dashboard it opens the Shop
 * tile and checks the order of the product cards. It then taps one product and inspects the detail
 * screen's toolbar title and the HTML handed to its description WebView. Each step waits for its
 * screen's data before reading views, so the asserts see loaded content.
 */
package in.garvitec.products;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.ScreenTestBase;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.products.activity.ProductDetailActivity;
import in.garvitec.products.activity.ProductsActivity;

import org.junit.Test;

/** Products of the San Marco Parish (101), under the tile named "Shop". */
public class ProductsTest extends ScreenTestBase {

    @Test
    public void listLeadsToAProductsDetail() {
        DashboardActivity dashboard = openDashboard("San Marco Parish", null, null);
        ProductsActivity products = openTile(dashboard, "Shop", ProductsActivity.class);
        assertTrue(screen(products), screen(products).contains("Shop"));
        RecyclerView cards = find(products, R.id.discreteScrollView);
        await("the products", () -> cards.getChildCount() > 0);
        String shown = rows(cards);
        // Both names must be present, with the calendar first; indexOf gives -1 when a name is
        // absent, so the >= 0 check stops a missing calendar from passing.
        assertTrue(shown, shown.indexOf("Parish calendar") >= 0 && shown.indexOf("Parish calendar") < shown.indexOf("Rosary"));

        tapRow(cards, "Rosary");
        ProductDetailActivity product = next(products, ProductDetailActivity.class);
        Toolbar toolbar = find(product, R.id.appToolbar);
        // The title can be null before the product loads, so null is compared as an empty string.
        await("the product", () -> "Rosary".contentEquals(toolbar.getTitle() == null ? "" : toolbar.getTitle()));
        WebView description = find(product, R.id.productDescription);
        // The Robolectric shadow keeps the arguments of the last loadData call, so the HTML can be
        // read without rendering it.
        String html = shadowOf(description).getLastLoadData().data;
        assertTrue(html, html.contains("<p>Olive wood rosary.</p>"));
        // loadData reads a bare '#' (the template's colours) as the end of the page
        assertFalse(html, html.contains("#"));
    }
}
