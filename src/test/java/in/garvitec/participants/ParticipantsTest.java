/*
 * Tests the parishioners and photos screens reached from dashboard tiles, with tapTile() checking
 * that a tile opens the expected activity before building it. The photo tests open the floating
 * button's dialog through choose() and answer the platform's picker or camera intent with a PNG
 * from png(). They then follow the editor screen through to the backend upload. The first test
 * pages through the parishioners and narrows them with the search dialog.
 */
package in.garvitec.participants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.participants.activity.CreatePhotoActivity;
import in.garvitec.participants.activity.ParticipantsActivity;
import in.garvitec.participants.activity.PhotosActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ParticipantsTest extends AppTestBase {

    @Test
    public void parishionersComePageByPageAndTheSearchFiltersThemByName() {
        ParticipantsActivity people = (ParticipantsActivity) tapTile(
                openDashboard("Santa Maria Sanctuary", "anna", "anna2025"), "Parishioners", ParticipantsActivity.class).get();
        RecyclerView list = find(people, R.id.recyclerView);
        // The first page holds 20 rows, and the assertion after scrolling requires more than that.
        await("the first page", () -> list.getAdapter().getItemCount() == 20);
        assertTrue(texts(list).contains("Anna Rossi\nSoprano - Choir"));

        // Each retry scrolls to the current last row, so further pages get requested, until the
        // last parishioner is shown.
        await("the last parishioner", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(list).contains("Zeno Vitale\nReader - Volunteers");
        });
        assertTrue(list.getAdapter().getItemCount() > 20);

        shadowOf(people).clickMenuItem(R.id.menu_search);
        Dialog search = ShadowDialog.getLatestDialog();
        RecyclerView found = search.findViewById(R.id.rv_items);
        await("the parishioners", () -> found.getChildCount() > 0);
        ((TextView) search.findViewById(R.id.txt_search)).setText("vital");
        await("the matching name", () -> found.getAdapter().getItemCount() == 1);
        assertEquals("Zeno Vitale", texts(found).trim());
    }

    @Test
    public void photosTileListsTheCommunitysPhotos() {
        PhotosActivity photos = (PhotosActivity) tapTile(
                openDashboard("San Marco Parish", "anna", "anna2025"), "Your photos", PhotosActivity.class).get();
        RecyclerView grid = find(photos, R.id.recyclerView);
        await("the photos", () -> grid.getChildCount() == 1);
        assertEquals("anna", texts(grid).trim());
    }

    @Test
    public void aPickedPhotoGetsTheLogoAndIsUploaded() throws Exception {
        ActivityController<PhotosActivity> controller = tapTile(
                openDashboard("Santa Maria Sanctuary", "anna", "anna2025"), "Your photos", PhotosActivity.class);
        PhotosActivity photos = controller.get();
        RecyclerView grid = find(photos, R.id.recyclerView);
        await("the photos", () -> grid.getAdapter().getItemCount() > 0);
        // Counted before the upload, because afterwards the list must be exactly one longer.
        int before = grid.getAdapter().getItemCount();

        Intent pick = choose(photos, "Gallery");
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The PNG is written to a real file because the picker's result hands over only its file
        // Uri.
        java.io.File file = new java.io.File(photos.getCacheDir(), "procession.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(png());
        }
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        CreatePhotoActivity create = next(photos, CreatePhotoActivity.class);
        // The photos screen is paused and stopped while the editor is on top, then restarted and
        // resumed once the upload ends. The new photo therefore has to appear through the list's
        // reload on return.
        controller.pause().stop();
        PhotoEditorView editor = find(create, R.id.photoEditorView);
        // Two children are expected: the source image and the logo layered over it.
        await("the photo with the logo over it", () -> editor.getSource().getDrawable() != null && editor.getChildCount() == 2);

        find(create, R.id.buttonNext).performClick();
        await("the backend's answer", () -> texts(create.getWindow().getDecorView()).contains("Photo uploaded"));
        // A successful upload also finishes the editor.
        await("the editor closed", create::isFinishing);
        controller.restart().resume();
        await("the new photo", () -> grid.getAdapter().getItemCount() == before + 1);
    }

    @Test
    public void aCameraPhotoIsRefusedWithoutLoginAndACancelledPickOpensNothing() {
        PhotosActivity photos = (PhotosActivity) tapTile(
                openDashboard("San Marco Parish", "anna", "anna2025"), "Your photos", PhotosActivity.class).get();
        Intent pick = choose(photos, "Gallery");
        // A cancelled gallery pick with no data must start no editor.
        shadowOf(photos).receiveResult(pick, Activity.RESULT_CANCELED, null);
        await("the picker gone", () -> true);
        assertNull(shadowOf(photos).getNextStartedActivity());

        Intent camera = choose(photos, "Camera");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to the Uri it was handed in EXTRA_OUTPUT, so the PNG is registered
        // there and the result itself carries no data.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(photos.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(png()));
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        CreatePhotoActivity create = next(photos, CreatePhotoActivity.class);
        PhotoEditorView editor = find(create, R.id.photoEditorView);
        await("the photo", () -> editor.getSource().getDrawable() != null);

        View send = find(create, R.id.buttonNext);
        send.performClick();
        // The button stays disabled while the upload is under way and comes back once the backend
        // refuses, with the editor left open.
        assertFalse(send.isEnabled());
        await("the backend's refusal", () -> texts(create.getWindow().getDecorView()).contains("Please log in first"));
        await("Next enabled again", send::isEnabled);
        assertFalse(create.isFinishing());
    }

    /** Taps the option of the FAB's dialog and returns the intent it hands to the platform. */
    private static Intent choose(PhotosActivity photos, String option) {
        // The floating button's dialog shows two options. The row whose text equals the option is
        // clicked, and started() returns the intent that click launched.
        find(photos, R.id.floatingActionButton).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.getRecyclerView();
        await("the options", () -> options.getChildCount() == 2);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (texts(options.getChildAt(i)).trim().equals(option)) {
                options.getChildAt(i).performClick();
            }
        }
        return started(photos);
    }

    private static byte[] png() {
        // A 200 by 150 bitmap of one solid colour. PNG is lossless, so the quality argument of 100
        // has no effect.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Scrolls the dashboard's tiles to the one named so, taps it and starts the screen it opens. */
    private static <T extends Activity> ActivityController<T> tapTile(DashboardActivity dashboard, String name, Class<T> expected) {
        Intent intent = startedByTile(dashboard, name);
        // Checked before building, so a tile that opens the wrong screen fails with both class
        // names instead of a cast error at the caller.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, and the controller is returned so a test can
        // drive the lifecycle further.
        return Robolectric.buildActivity(expected, intent).setup();
    }
}
