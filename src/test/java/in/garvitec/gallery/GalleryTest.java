/*
 * Checks the gallery opened from the dashboard tile for two communities. The list shows day
 * headers followed by photo rows; in one community a photo opens a detail with like and comment
 * tabs, and in the other it opens a single zoomable photo. The detail tests like and unlike a
 * photo, add and delete a comment through a comments dialog fragment, and check that empty and
 * blank comments are refused, with each change waiting on the backend's answer. Helpers read the
 * count from a tab's text and pick items from a popup menu found among the window manager's views.
 */
package in.garvitec.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.customviews.TouchImageView;
import in.garvitec.gallery.activity.GalleryActivity;
import in.garvitec.gallery.activity.GalleryDetailActivity;
import in.garvitec.gallery.activity.GalleryZoomableActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class GalleryTest extends AppTestBase {

    @Test
    public void galleryShowsThePhotosUnderTheirDays() {
        GalleryActivity gallery = openGallery("Santa Maria Sanctuary");
        RecyclerView list = find(gallery, R.id.recyclerView);
        // Child 0 is the first day's header and children 1 and 2 its photos; child 3 is the second
        // day's header and child 4 its only photo.
        await("two days with three photos", () -> list.getChildCount() == 5);
        assertEquals("06 gennaio", texts(list.getChildAt(0)).trim());
        assertEquals("25 dicembre", texts(list.getChildAt(3)).trim());
        // A photo row must be 120 dp high: at a density of 2.0 that is 240 pixels, with a
        // tolerance of one pixel.
        assertEquals(120 * gallery.getResources().getDisplayMetrics().density, list.getChildAt(4).getHeight(), 1);

        list.getChildAt(4).performClick();
        GalleryDetailActivity detail = next(gallery, GalleryDetailActivity.class);
        // The detail shows the full date with its year, unlike the day header.
        assertEquals("25 dicembre 2024", ((TextView) find(detail, R.id.galleryDate)).getText().toString());
    }

    @Test
    public void aPhotoTakesLikesAndCommentsThatTheBackendKeeps() {
        GalleryDetailActivity detail = openFirstPhoto();
        TextView likes = find(detail, R.id.tabLikes);
        TextView comments = find(detail, R.id.tabComments);
        // The first photo starts with one like from the test user, so the first tap removes it and
        // the second adds it back.
        assertEquals("1", number(likes));

        find(detail, R.id.floatingActionButton).performClick();
        // The count is read only after the backend's message shows, because the tab updates from
        // that answer.
        await("the backend's answer", () -> texts(detail.getWindow().getDecorView()).contains("Like removed"));
        assertEquals("0", number(likes));
        find(detail, R.id.floatingActionButton).performClick();
        await("the backend's answer", () -> texts(detail.getWindow().getDecorView()).contains("You like this"));
        assertEquals("1", number(likes));

        // The comments dialog is hosted by a DialogFragment, and its Dialog is used directly to
        // type and send.
        Dialog dialog = openComments(detail);
        ((TextView) dialog.findViewById(R.id.commentEditText)).setText("Lovely candles");
        dialog.findViewById(R.id.btnSend).performClick();
        RecyclerView rows = dialog.findViewById(R.id.recyclerView);
        await("the new comment", () -> texts(rows).contains("Lovely candles"));
        // Leaving the dialog must refresh the comments under the photo and raise the count from 1
        // to 2.
        dialog.onBackPressed();
        await("the comment on the photo", () -> texts(find(detail, R.id.commentsListView)).contains("Lovely candles"));
        assertEquals("2", number(comments));

        dialog = openComments(detail);
        RecyclerView again = dialog.findViewById(R.id.recyclerView);
        await("the comments", () -> texts(again).contains("Lovely candles"));
        // Finds the options button of the row holding the new comment; if several rows match, the
        // last one is kept.
        View own = null;
        for (int i = 0; i < again.getChildCount(); i++) {
            if (texts(again.getChildAt(i)).contains("Lovely candles")) {
                own = again.getChildAt(i).findViewById(R.id.userActions);
            }
        }
        own.performClick();
        // Delete sits in a popup menu in its own window, so it is found through the window manager
        // rather than the activity's views.
        chooseFromPopup(detail, "Delete");
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getView()).contains("Are you sure?"));
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // The older comment must remain, so only the new one has been removed.
        await("the comment removed", () -> !texts(again).contains("Lovely candles") && texts(again).contains("Beautiful"));
        dialog.onBackPressed();
        await("the photo without it", () -> !texts(find(detail, R.id.commentsListView)).contains("Lovely candles"));
        assertEquals("1", number(comments));
    }

    @Test
    public void emptyAndBlankCommentsAreRefused() {
        GalleryDetailActivity detail = openFirstPhoto();
        Dialog dialog = openComments(detail);
        TextView field = dialog.findViewById(R.id.commentEditText);
        View send = dialog.findViewById(R.id.btnSend);
        // With an empty field, the send button starts disabled.
        assertFalse(send.isEnabled());

        // The blank text is sent and the backend answers with a refusal; the field keeps its text
        // and the dialog still lists only the one existing comment.
        field.setText("   ");
        send.performClick();
        await("the backend's refusal", () -> texts(detail.getWindow().getDecorView()).contains("Write a comment first"));
        assertEquals("   ", field.getText().toString());
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aSetupWithSinglePhotosOpensThemZoomable() {
        // In this community, photos open a single zoomable screen instead of the detail.
        GalleryActivity gallery = openGallery("San Marco Parish");
        RecyclerView list = find(gallery, R.id.recyclerView);
        await("the photos", () -> list.getChildCount() == 5);
        list.getChildAt(1).performClick();

        GalleryZoomableActivity single = next(gallery, GalleryZoomableActivity.class);
        TouchImageView photo = find(single, R.id.galleryImage);
        // The photo counts as loaded once the progress bar is GONE; after that it must be shown
        // with a drawable.
        await("the photo", () -> find(single, R.id.progressBar).getVisibility() == View.GONE);
        assertTrue(photo.isShown() && photo.getDrawable() != null);
        assertTrue(texts(single.getWindow().getDecorView()).contains("Gallery"));
    }

    private static GalleryActivity openGallery(String community) {
        return openTile(openDashboard(community, "anna", "anna2025"), "Gallery", GalleryActivity.class);
    }

    /** The first photo of the sanctuary, liked by anna, with her comment. */
    private static GalleryDetailActivity openFirstPhoto() {
        GalleryActivity gallery = openGallery("Santa Maria Sanctuary");
        RecyclerView list = find(gallery, R.id.recyclerView);
        await("the photos", () -> list.getChildCount() == 5);
        // Child 1 is the first photo, just under the first day's header.
        list.getChildAt(1).performClick();
        GalleryDetailActivity detail = next(gallery, GalleryDetailActivity.class);
        await("the photo's comments", () -> texts(find(detail, R.id.commentsListView)).contains("Beautiful nativity scene."));
        return detail;
    }

    /** The count a social tab shows after its icon. */
    private static String number(TextView tab) {
        String text = tab.getText().toString();
        // The count is the text after the last space; for example, "♥ 12" gives "12", and a text
        // with no space is returned whole because lastIndexOf returns -1.
        return text.substring(text.lastIndexOf(' ') + 1);
    }

    private static Dialog openComments(GalleryDetailActivity detail) {
        find(detail, R.id.tabComments).performClick();
        // The one-element array carries the fragment out of the lambda; the wait ends only when
        // the fragment tagged COMMENTS exists and has created its Dialog.
        DialogFragment[] comments = new DialogFragment[1];
        await("the comments", () -> (comments[0] = (DialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("COMMENTS")) != null && comments[0].getDialog() != null);
        return comments[0].getDialog();
    }

    /** Taps the item of the popup menu now showing over the activity. */
    private static void chooseFromPopup(GalleryDetailActivity activity, String title) {
        await("the menu", () -> true);
        // The popup is added to the window manager as its own view, so the last view it holds is
        // taken as the menu now showing.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(
                activity.getSystemService(Context.WINDOW_SERVICE))).getViews();
        ListView menu = findList(windows.get(windows.size() - 1));
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (texts(menu.getChildAt(i)).contains(title)) {
                // The child index is passed as the position, which holds while the menu is not
                // scrolled.
                menu.performItemClick(menu.getChildAt(i), i, menu.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Searches depth-first and returns the first ListView found, the view itself included, or null
     * when there is none; for a view that is not a group, the loop ends at once.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
