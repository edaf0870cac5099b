/*
 * Exercises the wall of a login-required community: the unread badge on the dashboard tile and
 * paging on scroll, the refusal of an empty or blank post, liking and commenting a post, and a
 * written post that waits for approval. The server keeps likes, comments and posts between tests
 * in the same run, so the tests compare counts before and after rather than fixed values. row
 * finds a post's view by its text, and number reads a count out of a label. openWall waits for a
 * known post on the first page before any test goes on.
 */
package in.garvitec.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tapadoo.alerter.Alert;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.wall.activity.WallActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The wall of community 102 (login required, moderated) as anna. The backend marks her posts read
 * when she opens the wall, so the badge test runs first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WallTest extends AppTestBase {

    /**
     * OLDEST lies beyond the first page, so it is shown only after paging; BY_MARCO is on the
     * first page and marks the wall as loaded.
     */
    private static final String OLDEST = "Thank you all for the lovely Christmas concert!";
    private static final String BY_MARCO = "Photos of the pilgrimage are in the gallery.";

    @Test
    public void badgeCountsUnreadPostsAndTheWallPagesOnScroll() {
        DashboardActivity dashboard = openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        RecyclerView tiles = find(dashboard, R.id.recyclerView);
        await("the wall tile", () -> texts(tiles).contains("Wall"));
        TextView badge = row(tiles, "Wall").findViewById(R.id.badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Twelve unread posts against a first page of ten means the rest can only arrive by
        // paging.
        assertEquals("12", badge.getText().toString());

        RecyclerView posts = openWall(dashboard);
        assertEquals(10, posts.getAdapter().getItemCount());
        assertFalse(texts(posts).contains(OLDEST));
        await("the next page", () -> {
            // Scrolling happens inside the condition, so each evaluation pushes the list further
            // down until the adapter grows past ten items and the oldest post is rendered.
            posts.scrollBy(0, 10000);
            return posts.getAdapter().getItemCount() > 10 && texts(posts).contains(OLDEST);
        });
    }

    @Test
    public void emptyOrBlankPostIsRefused() {
        // A RecyclerView's context is the activity hosting it, here the wall screen, hence the
        // cast.
        WallActivity wall = (WallActivity) openWall(openDashboard("Santa Maria Sanctuary", "anna", "anna2025")).getContext();
        MaterialDialog dialog = writePost(wall, "");
        // With empty input the positive button is disabled; blank spaces enable it, so the refusal
        // of whitespace has to come from the server's reply.
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog.getInputEditText().setText("   ");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        await("the backend's refusal", () -> texts(wall.getWindow().getDecorView()).contains("Write something first"));
        // SessionManager hands a reply refused under meta.code to the error path: the red banner.
        View alert = findView(wall.getWindow().getDecorView(), v -> v instanceof Alert);
        // Its background must be the dark red error colour.
        assertEquals(wall.getColor(R.color.twr_material_red_900), ((ColorDrawable) alert.getBackground()).getColor());
    }

    @Test
    public void likeAndCommentAPost() {
        RecyclerView posts = openWall(openDashboard("Santa Maria Sanctuary", "anna", "anna2025"));
        WallActivity wall = (WallActivity) posts.getContext();
        int likes = number(row(posts, BY_MARCO), R.id.tabLikes);
        int comments = number(row(posts, BY_MARCO), R.id.tabComments);

        row(posts, BY_MARCO).findViewById(R.id.tabLikes).performClick();
        // Math.abs accepts either a like or an unlike, whichever state the post held before; the
        // test only needs the count to change by one.
        await("the like counted", () -> Math.abs(number(row(posts, BY_MARCO), R.id.tabLikes) - likes) == 1);
        int liked = number(row(posts, BY_MARCO), R.id.tabLikes);

        row(posts, BY_MARCO).findViewById(R.id.tabComments).performClick();
        DialogFragment[] shown = new DialogFragment[1];
        // The one-element array lets the lambda keep the fragment it found; the wait ends once the
        // COMMENTS fragment has a view whose input has focus.
        await("the comments dialog", () -> (shown[0] = (DialogFragment) wall.getSupportFragmentManager()
                .findFragmentByTag("COMMENTS")) != null && shown[0].getView() != null
                && shown[0].getView().findViewById(R.id.commentEditText).hasFocus());
        View dialog = shown[0].getView();
        ((TextView) dialog.findViewById(R.id.commentEditText)).setText("I can help on Saturday");
        dialog.findViewById(R.id.btnSend).performClick();
        RecyclerView rows = dialog.findViewById(R.id.recyclerView);
        // The comment list must show the text as returned by the server after sending.
        await("the comment from the backend", () -> texts(rows).contains("I can help on Saturday"));
        shown[0].dismiss();
        // Closing the dialog must raise the row's comment count by exactly one.
        await("the row's comment count", () -> number(row(posts, BY_MARCO), R.id.tabComments) == comments + 1);

        // Both are kept by the backend: the wall opened again shows them.
        WallActivity again = Robolectric.buildActivity(WallActivity.class, wall.getIntent()).setup().get();
        RecyclerView reloaded = find(again, R.id.emptyRecyclerView);
        await("the wall again", () -> texts(reloaded).contains(BY_MARCO));
        assertEquals(liked, number(row(reloaded, BY_MARCO), R.id.tabLikes));
        assertEquals(comments + 1, number(row(reloaded, BY_MARCO), R.id.tabComments));
    }

    @Test
    public void writtenPostWaitsForApprovalOnTheWall() {
        RecyclerView posts = openWall(openDashboard("Santa Maria Sanctuary", "anna", "anna2025"));
        WallActivity wall = (WallActivity) posts.getContext();
        MaterialDialog dialog = writePost(wall, "Flowers for Sunday are in the sacristy");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        await("the backend's answer", () -> texts(wall.getWindow().getDecorView()).contains("Your post will appear once approved"));
        await("the post from the backend", () -> texts(posts).contains("Flowers for Sunday are in the sacristy"));
        String shown = texts(row(posts, "Flowers for Sunday are in the sacristy"));
        // The new row carries the author's name and the pending-approval label.
        assertTrue(shown, shown.contains("Anna Rossi") && shown.contains("Pubblicazione messaggio in attesa di approvazione"));
    }

    private static RecyclerView openWall(DashboardActivity dashboard) {
        WallActivity wall = openTile(dashboard, "Wall", WallActivity.class);
        RecyclerView posts = find(wall, R.id.emptyRecyclerView);
        // Waiting for BY_MARCO's text, not just a non-empty adapter, ensures rows exist as child
        // views for row and number.
        await("the first page", () -> posts.getAdapter().getItemCount() > 0 && texts(posts).contains(BY_MARCO));
        return posts;
    }

    /** Opens the write-a-post dialog from the menu and types the text. */
    private static MaterialDialog writePost(WallActivity wall, String text) {
        shadowOf(wall).clickMenuItem(R.id.menu_write_post);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        return dialog;
    }

    /**
     * Looks only at attached child views, so a row scrolled off screen is not found; the first
     * child whose text contains the string is returned.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static int number(View row, int id) {
        // Every non-digit is removed before parsing, so a label such as "5 likes" gives 5; a label
        // without digits throws NumberFormatException.
        return Integer.parseInt(((TextView) row.findViewById(id)).getText().toString().replaceAll("\\D", ""));
    }
}
