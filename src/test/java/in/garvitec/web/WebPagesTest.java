/*
 * Covers the screens that show web content: the generic web page loading a URL with an extra HTTP
 * header, the Legal notes and Credits tiles that load HTML as data, link handling by the web
 * client, opening a downloaded PDF through an event, and the zoomable image screen.
 * assertWalksBack is shared by the web page and credits tests; it pushes two history entries and
 * checks that the first back goes back in the page while the second closes the screen.
 */
package in.garvitec.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.commons.ZoomableImageActivity;
import in.garvitec.commons.events.OpenFileIntent;
import in.garvitec.general.activity.LegalNotesActivity;
import in.garvitec.main.activity.CreditsActivity;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.util.Utils;
import in.garvitec.web.activity.WebViewActivity;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebPagesTest extends AppTestBase {

    /**
     * Root of the local server at PORT.
     */
    private static final String BASE = "http://127.0.0.1:" + PORT + "/";

    @Test
    public void webPageLoadsItsUrlWithTheExtraHeaderAndBackWalksThePagesHistoryFirst() {
        openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        // As the community list starts it for an inactive community's contact form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("BUNDLE_URL", BASE + "contact").putExtra("BUNDLE_HEADER_KEY", "pname")
                .putExtra("BUNDLE_HEADER_VALUE", "San Pietro Parish");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = find(page, R.id.webView);
        // The URL and the header both come from the intent extras; the header's name is the
        // BUNDLE_HEADER_KEY value and its value is BUNDLE_HEADER_VALUE.
        assertEquals(BASE + "contact", shadowOf(web).getLastLoadedUrl());
        assertEquals("San Pietro Parish", shadowOf(web).getLastAdditionalHttpHeaders().get("pname"));
        assertWalksBack(page, web);
    }

    @Test
    public void legalNotesTileShowsTheNotesAndOpensLinksAndFilesAsEveryScreenDoes() throws Exception {
        DashboardActivity dashboard = openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        LegalNotesActivity notes = openTile(dashboard, "Legal notes", LegalNotesActivity.class);
        WebView web = find(notes, R.id.webView);
        assertTrue(texts(notes.getWindow().getDecorView()).startsWith("Legal notes\n"));
        // The notes are loaded as HTML data, not as a URL, so the last loaded data is checked.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("<h2>Legal notes</h2><p>This app shows content"));

        // A web link opens in a custom tab, a link naming a screen opens it.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/privacy");
        Intent tab = started(notes);
        assertEquals(Intent.ACTION_VIEW + " https://example.org/privacy", tab.getAction() + " " + tab.getDataString());
        // The session extra marks the view intent as a Custom Tabs launch rather than a plain
        // browser view.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        // A link starting with a dot is taken as a class under the app's package, here opening the
        // credits screen.
        web.getWebViewClient().shouldOverrideUrlLoading(web, ".main.activity.CreditsActivity");
        assertEquals(CreditsActivity.class.getName(), started(notes).getComponent().getClassName());
        web.getWebViewClient().shouldOverrideUrlLoading(web, "tel:+390351234567");
        // A tel: link is passed on with its data unchanged.
        assertEquals("tel:+390351234567", started(notes).getDataString());

        // A downloaded PDF opens in a PDF viewer through the app's FileProvider.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // The file needs only a .pdf name and a PDF header; ISO-8859-1 writes each character as a
        // single byte.
        Files.write(new File(downloads, "notes.pdf").toPath(), "%PDF-1.4 notes".getBytes(StandardCharsets.ISO_8859_1));
        // The event goes through the default EventBus, and the notes screen then starts the
        // viewer.
        EventBus.getDefault().post(new OpenFileIntent(Utils.getFileFromName(downloads.getAbsolutePath(), "notes.pdf")));
        Intent viewer = started(notes);
        assertEquals(Intent.ACTION_VIEW + " application/pdf", viewer.getAction() + " " + viewer.getType());
        // The read grant lets the viewer open the content Uri the FileProvider hands out.
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The provider's authority is the package name plus .provider, and it maps the downloads
        // folder to the downloads path.
        assertEquals("content://in.garvitec.provider/downloads/notes.pdf", viewer.getDataString());
    }

    @Test
    public void creditsTileShowsTheEventsCreditsAndBackWalksThePagesHistoryFirst() {
        DashboardActivity dashboard = openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        CreditsActivity credits = openTile(dashboard, "Credits", CreditsActivity.class);
        WebView web = find(credits, R.id.webView);
        assertTrue(texts(credits.getWindow().getDecorView()).startsWith("Credits\n"));
        assertTrue(shadowOf(web).getLastLoadData().data.contains("<p>Data and photos by the parish office.</p>"));
        assertWalksBack(credits, web);
    }

    @Test
    public void zoomableImageShowsTheImageOrClosesWithoutOne() throws Exception {
        openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        // As a session's detail starts it for its location's map.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZoomableImageActivity.class)
                .putExtra("TITLE", "St Joseph Hall").putExtra("BUNDLE_URL", BASE + "images/loc-102011-l");
        ZoomableImageActivity zoom = Robolectric.buildActivity(ZoomableImageActivity.class, intent).setup().get();
        ImageView image = find(zoom, R.id.touchImage);
        // The progress bar being hidden marks the end of the image load.
        await("the image", () -> find(zoom, R.id.progressBar).getVisibility() == View.GONE);
        // The backend's images are of one colour each.
        assertEquals(ImageIO.read(new URL(BASE + "images/loc-102011-l")).getRGB(0, 0),
                ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(2, 2));
        assertTrue(texts(zoom.getWindow().getDecorView()).startsWith("St Joseph Hall\n"));

        intent.removeExtra("BUNDLE_URL");
        // Without BUNDLE_URL the screen finishes itself during setup instead of showing anything.
        assertTrue(Robolectric.buildActivity(ZoomableImageActivity.class, intent).setup().get().isFinishing());
    }

    /** After a link inside the page, back returns to the page, and only then closes the screen. */
    private static void assertWalksBack(Activity screen, WebView web) {
        // A page loaded as data has no last loaded URL, so about:blank becomes the first history
        // entry instead.
        String first = shadowOf(web).getLastLoadedUrl() != null ? shadowOf(web).getLastLoadedUrl() : "about:blank";
        shadowOf(web).pushEntryToHistory(first);
        shadowOf(web).pushEntryToHistory(BASE + "pages/website");
        // With two history entries the page can go back, so the first back calls goBack once and
        // leaves the screen open.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // After that one step back no earlier page is left, so this back must finish the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
