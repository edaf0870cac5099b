/*
 * Tests the posters of San Marco Parish, which are opened without logging in. openPoster() checks
 * the list order and opens one poster's detail. pdfFor() taps the download button and an action of
 * its dialog, then returns the Uri handed to the PDF viewer, and head() reads the first bytes of
 * the file found there. The tests cover the detail's authors and speakers and the two ways the PDF
 * reaches the viewer.
 */
package in.garvitec.posters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.R;
import in.garvitec.ScreenTestBase;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.posters.activity.PosterDetailActivity;
import in.garvitec.posters.activity.PostersActivity;
import in.garvitec.speakers.activity.SpeakerDetailActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Posters of the San Marco Parish (101), which asks for no login. */
public class PostersTest extends ScreenTestBase {

    static PosterDetailActivity openPoster(String title) {
        DashboardActivity dashboard = openDashboard("San Marco Parish", null, null);
        PostersActivity posters = openTile(dashboard, "Posters", PostersActivity.class);
        RecyclerView list = find(posters, R.id.recyclerView);
        await("the posters", () -> list.getChildCount() == 2);
        String shown = texts(list);
        // Both the numbers and the titles must be in order, with Poster no. 1, the frescoes,
        // first.
        assertTrue(shown, shown.indexOf("Poster no. 1") < shown.indexOf("Poster no. 2")
                && shown.indexOf("The frescoes of the apse") < shown.indexOf("History of the bell tower"));
        tapRow(list, title);
        return next(posters, PosterDetailActivity.class);
    }

    @Test
    public void detailShowsAuthorsAndSpeakersAndGoesToASpeaker() {
        PosterDetailActivity poster = openPoster("History of the bell tower");
        String shown = screen(poster);
        assertTrue(shown, shown.contains("History of the bell tower") && shown.contains("Poster no. 2") && shown.contains("Milano"));
        RecyclerView authors = find(poster, R.id.authorsRecyclerView);
        RecyclerView speakers = find(poster, R.id.speakersRecyclerView);
        assertTrue(texts(authors), texts(authors).contains("Luca Ferri"));
        await("the speaker", () -> texts(speakers).contains("Luca Ferri"));

        tapRow(authors, "Luca Ferri");
        // Tapping an author starts nothing, while the same name in the speakers list opens the
        // speaker with id 101022.
        assertNull("an author opens nothing", shadowOf(poster).getNextStartedActivity());
        tapRow(speakers, "Luca Ferri");
        Intent speaker = started(poster);
        assertEquals(SpeakerDetailActivity.class.getName(), speaker.getComponent().getClassName());
        assertEquals(101022, speaker.getIntExtra("SPEAKER_ID", 0));
    }

    /** What the viewer is handed once the user picks this action of the PDF dialog. */
    static Uri pdfFor(PosterDetailActivity poster, String action) {
        find(poster, R.id.btnDownload).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action);
        Intent viewer = started(poster);
        // Every resumed screen hands the file on; Robolectric keeps them all resumed.
        while (shadowOf(poster).getNextStartedActivity() != null) {
            continue;
        }
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The viewer must be granted read access to the Uri, which it needs to open a content Uri
        // from the file provider.
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return viewer.getData();
    }

    static String head(File pdf) throws Exception {
        try (InputStream in = new FileInputStream(pdf)) {
            byte[] head = new byte[4];
            // A file shorter than four bytes fails here instead of returning a short header.
            assertEquals(4, in.read(head));
            // A PDF file begins with the bytes "%PDF".
            return new String(head, "US-ASCII");
        }
    }

    @Test
    public void pdfIsDownloadedAndOnceThereOpenedThroughTheFileProvider() throws Exception {
        PosterDetailActivity poster = openPoster("The frescoes of the apse");
        Uri downloaded = pdfFor(poster, "Download PDF");
        // Download hands the viewer a plain file Uri in the Download folder, with the file named
        // after the poster id.
        assertEquals("file", downloaded.getScheme());
        assertTrue(downloaded.toString(), downloaded.toString().endsWith("/Download/poster-101071.pdf"));
        assertEquals("%PDF", head(new File(downloaded.getPath())));

        // Once the file exists, Open goes through the app's file provider and points at the same
        // file in the public Downloads folder.
        Uri opened = pdfFor(poster, "Open PDF");
        assertEquals("content://in.garvitec.provider/downloads/poster-101071.pdf", opened.toString());
        assertEquals("%PDF", head(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "poster-101071.pdf")));
    }
}
