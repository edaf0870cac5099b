/*
 * Checks the exhibitors screen opened from the dashboard tile: its list, and a search that finds
 * an exhibitor by name or by stand regardless of case. It also checks the exhibitor detail, with
 * its contacts and website link, a zoomable stand map shown in a dialog, and a catalogue PDF that
 * is downloaded and handed to a viewer. All the data comes from the test backend on PORT.
 */
package in.garvitec.exhibitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.customviews.TouchImageView;
import in.garvitec.exhibitors.activity.ExhibitorDetailActivity;
import in.garvitec.exhibitors.activity.ExhibitorsActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ExhibitorsTest extends AppTestBase {

    private static ExhibitorsActivity openExhibitors() {
        return openTile(openDashboard("San Marco Parish", "anna", "anna2025"), "Exhibitors", ExhibitorsActivity.class);
    }

    @Test
    public void exhibitorsTileListsTheExhibitorsAndTheSearchMatchesNameOrStand() {
        ExhibitorsActivity exhibitors = openExhibitors();
        RecyclerView list = find(exhibitors, R.id.recyclerView);
        // Here equals is used rather than contains, so the list must hold exactly one row showing
        // the name and the stand.
        await("the exhibitor", () -> texts(list).equals("Libreria San Paolo\nA1\n"));

        // The menu item is expanded first, as a user tap would do, before queries are typed into
        // its action view.
        menuItem(exhibitors, R.id.menu_search).expandActionView();
        SearchView search = (SearchView) menuItem(exhibitors, R.id.menu_search).getActionView();
        // Each matching query follows a non-matching one, so the list must first empty and then
        // refill; otherwise the await could pass on an unchanged list. The queries "a1" and
        // "LIBRERIA" differ in case from the shown stand and name, so matching must ignore case.
        search.setQuery("pharmacy", false);
        await("no exhibitor", () -> list.getChildCount() == 0);
        search.setQuery("a1", false);
        await("the exhibitor by its stand", () -> texts(list).contains("Libreria San Paolo"));
        search.setQuery("pharmacy", false);
        await("no exhibitor", () -> list.getChildCount() == 0);
        search.setQuery("LIBRERIA", false);
        await("the exhibitor by its name", () -> texts(list).contains("Libreria San Paolo"));
    }

    @Test
    public void exhibitorDetailShowsContactsTheZoomableStandMapAndItsPdf() throws Exception {
        ExhibitorsActivity exhibitors = openExhibitors();
        tapRow(find(exhibitors, R.id.recyclerView), "Libreria San Paolo");
        ExhibitorDetailActivity detail = next(exhibitors, ExhibitorDetailActivity.class);
        String shown = texts(detail.getWindow().getDecorView());
        for (String text : new String[] {"Libreria San Paolo", "A1", "Sector: Books", "Stand map", "Italy",
                "+39 02 555001", "libri@example.org"}) {
            assertTrue(text + " in\n" + shown, shown.contains(text + "\n"));
        }
        TextView website = find(detail, R.id.exhibitorWebsite);
        // The website text carries a link span, and its first URL must be the backend's page.
        assertEquals("http://127.0.0.1:" + PORT + "/pages/libreria", website.getUrls()[0].getURL());

        // the stand map opens in a dialog with the backend's image
        tapText(detail.getWindow().getDecorView(), "Stand map");
        await("the stand map dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The map dialog is kept so the PDF step can tell a new dialog apart from it.
        Dialog map = ShadowDialog.getLatestDialog();
        ImageView image = map.findViewById(R.id.imageView);
        assertTrue(image instanceof TouchImageView);
        await("the stand map image", () -> image.getDrawable() instanceof BitmapDrawable);

        // the catalogue: downloaded, then handed to a PDF viewer
        find(detail, R.id.floatingActionButton).performClick();
        // The map dialog may still be the latest one, so the wait is for a different dialog rather
        // than for any dialog that is showing.
        await("the PDF choice", () -> ShadowDialog.getLatestDialog() != map);
        assertTrue(tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Download PDF"));
        Intent viewer = started(detail);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The data URI's path is read straight from disk, and the file name must start with the
        // expected catalogue prefix.
        File pdf = new File(viewer.getData().getPath());
        assertTrue(pdf.getName(), pdf.getName().startsWith("catalogue-101061"));
        // ISO-8859-1 maps each byte to one char, so the first four bytes compare exactly with the
        // PDF signature %PDF.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }
}
