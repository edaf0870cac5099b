/*
 * Tests the four news-like tiles, each of which opens NewsActivity on its own list, and the detail
 * screen with its likes and comments, all against the test backend. openList waits for a filled
 * list and openComments for the COMMENTS dialog to be ready for typing, while likes, number, row
 * and findList read values back from the views. The logged-in user's session is used for writes
 * that succeed; a guest session shows a refused like being undone.
 */
package in.garvitec.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.customviews.IconicsTextView;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.news.activity.NewsActivity;
import in.garvitec.news.activity.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NewsTest extends AppTestBase {

    /**
     * Each tile is paired with a headline that only its own list should show.
     */
    private static final String[][] TILES = {
            {"Parish news", "New parish council elected"},
            {"Church in the world", "Synod closes in Rome"},
            {"Books", "A new book on the psalms"},
            {"Pilgrimages", "Pilgrimage to Assisi in May"}};

    @Test
    public void eachNewsTileListsItsOwnTypeWithTheUsersLikes() {
        DashboardActivity dashboard = openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        for (String[] tile : TILES) {
            RecyclerView list = find(openList(dashboard, tile[0]), R.id.emptyRecyclerView);
            String shown = texts(list);
            for (String[] other : TILES) {
                // The reference comparison is true only for the current row, so each list must
                // contain its own headline and none of the other three.
                assertEquals(shown, other == tile, shown.contains(other[1]));
            }
            if (tile[0].equals("Parish news")) {
                // Anna likes this item at the backend: her list marks it with the full heart.
                assertTrue(shown, shown.contains(likes(dashboard, true, 1)));
                // Over the row's image the title takes the setup's light text colour.
                assertEquals(0xFFFEFEFE, ((TextView) list.findViewById(R.id.title)).getCurrentTextColor());
            }
        }
    }

    @Test
    public void newsDetailShowsTheItemAndTakesALikeAndComments() {
        DashboardActivity dashboard = openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        NewsActivity news = openList(dashboard, "Church in the world");
        Intent listIntent = news.getIntent();
        tapRow(find(news, R.id.emptyRecyclerView), "Synod closes in Rome");
        NewsDetailActivity detail = next(news, NewsDetailActivity.class);

        assertEquals("Synod closes in Rome", ((TextView) find(detail, R.id.newsTitle)).getText().toString());
        WebView text = find(detail, R.id.twrWebView);
        // The body reaches the WebView through loadData, so the shadow's last load holds it.
        assertTrue(shadowOf(text).getLastLoadData().data.contains("Synod closes in Rome. Read more at the parish office."));
        ImageView image = find(detail, R.id.imageView);
        await("the image from the backend", () -> image.getDrawable() instanceof BitmapDrawable);

        // Like: the tab's count moves by one.
        TextView likes = find(detail, R.id.tabLikes);
        // number keeps only the digits, so "12 likes" gives 12; a like or an unlike moves the
        // count by exactly one, hence the absolute difference.
        int before = number(likes);
        find(detail, R.id.floatingActionButton).performClick();
        // Either message is accepted, since the like state on the backend decides whether the tap
        // adds or removes.
        await("the like answered", () -> texts(detail.getWindow().getDecorView()).contains("You like this")
                || texts(detail.getWindow().getDecorView()).contains("Like removed"));
        int after = number(likes);
        assertEquals(1, Math.abs(after - before));

        // Comments: add one, then remove it (own comments carry the actions menu).
        View comments = openComments(detail);
        RecyclerView rows = comments.findViewById(R.id.recyclerView);
        // The stored comment shows first, so the list is known to have loaded before a new one is
        // sent.
        await("the stored comment", () -> texts(rows).contains("Great news!"));
        ((TextView) comments.findViewById(R.id.commentEditText)).setText("See you at the parish office");
        comments.findViewById(R.id.btnSend).performClick();
        await("the new comment from the backend", () -> texts(rows).contains("See you at the parish office"));
        // Only the user's own rows carry the actions button. The popup holds two items, and the
        // second one, followed by confirming the dialog, removes the comment, as the next await
        // checks.
        View own = row(rows, "See you at the parish office");
        own.findViewById(R.id.userActions).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findList(menu.getContentView());
        await("the actions menu", () -> items.getChildCount() == 2);
        items.performItemClick(items.getChildAt(1), 1, items.getItemIdAtPosition(1));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await("the comment gone at the backend", () -> !texts(rows).contains("See you at the parish office")
                && texts(rows).contains("Great news!"));

        // The backend kept the like: the list, opened again, shows the new count.
        NewsActivity again = Robolectric.buildActivity(NewsActivity.class, listIntent).setup().get();
        RecyclerView list = find(again, R.id.emptyRecyclerView);
        // A new activity built from the list's original intent reloads from the backend; the
        // expected heart follows the direction of the like, and the count is the one read after
        // it.
        await("the list with the new count", () -> texts(list).contains(likes(again, after > before, after)));
    }

    @Test
    public void aGuestsRefusedLikeIsUndone() {
        DashboardActivity dashboard = openDashboard("San Marco Parish", null, null);
        NewsActivity news = openList(dashboard, "Parish news");
        tapRow(find(news, R.id.emptyRecyclerView), "New parish council elected");
        NewsDetailActivity detail = next(news, NewsDetailActivity.class);
        TextView likes = find(detail, R.id.tabLikes);
        int before = number(likes);
        View fab = find(detail, R.id.floatingActionButton);
        fab.performClick();
        // While the like is in flight the button has no click listener, so a second tap cannot
        // send another.
        assertFalse(fab.hasOnClickListeners());
        // The backend answers a guest's like with 401: the count and the button come back.
        await("the like undone", () -> number(likes) == before && fab.hasOnClickListeners());
    }

    @Test
    public void anEmptyCommentIsRefused() {
        DashboardActivity dashboard = openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        NewsActivity news = openList(dashboard, "Books");
        tapRow(find(news, R.id.emptyRecyclerView), "A new book on the psalms");
        NewsDetailActivity detail = next(news, NewsDetailActivity.class);
        View comments = openComments(detail);
        TextView input = comments.findViewById(R.id.commentEditText);
        View send = comments.findViewById(R.id.btnSend);
        Dialog shown = ShadowDialog.getLatestDialog();
        int count = number(find(detail, R.id.tabComments));

        // Nothing typed: send stays off and a tap sends nothing.
        assertFalse(send.isEnabled());
        send.performClick();
        await("a moment", () -> true);
        // A tap on the disabled button opened no dialog: the latest dialog is still the one taken
        // before.
        assertTrue(ShadowDialog.getLatestDialog() == shown);

        // Only blanks: the app sends it, the backend refuses it with its message, the text stays.
        input.setText("   ");
        // Blanks enable send, so the check for empty text here is left to the backend.
        assertTrue(send.isEnabled());
        send.performClick();
        await("the backend's refusal", () -> texts(detail.getWindow().getDecorView()).contains("Write a comment first"));
        // After the refusal the typed text is kept and the tab's comment count is unchanged.
        assertEquals("   ", input.getText().toString());
        assertEquals(count, number(find(detail, R.id.tabComments)));
    }

    private static NewsActivity openList(DashboardActivity dashboard, String tile) {
        NewsActivity news = openTile(dashboard, tile, NewsActivity.class);
        RecyclerView list = find(news, R.id.emptyRecyclerView);
        // Returns only once the adapter has rows, so callers can tap a row at once.
        await(tile + " listed", () -> list.getAdapter().getItemCount() > 0);
        return news;
    }

    /** Taps the comments tab and returns the dialog's view. */
    private static View openComments(NewsDetailActivity detail) {
        find(detail, R.id.tabComments).performClick();
        // A one-element array lets the lambda store the fragment it found, since a local captured
        // by a lambda must be effectively final.
        DialogFragment[] dialog = new DialogFragment[1];
        // Waits for the fragment, its view and focus in the input, which together mean a dialog
        // ready for typing.
        await("the comments dialog", () -> (dialog[0] = (DialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("COMMENTS")) != null && dialog[0].getView() != null
                && dialog[0].getView().findViewById(R.id.commentEditText).hasFocus());
        return dialog[0].getView();
    }

    /** The likes of a news row as the list shows them (the heart is an icon when the user likes it). */
    private static String likes(Activity activity, boolean liked, int count) {
        // Renders through IconicsTextView so that icon tokens in the plural become the same text
        // the list shows.
        TextView view = new IconicsTextView(activity);
        view.setText(activity.getResources().getQuantityString(
                liked ? R.plurals.LIKES_with_full_heart : R.plurals.LIKES_with_heart, count, count));
        return view.getText().toString();
    }

    private static int number(TextView view) {
        // Non-digits are removed before parsing; text with no digits makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(view.getText().toString().replaceAll("\\D", ""));
    }

    private static View row(RecyclerView list, String text) {
        // Only rows attached to the list are searched; a row scrolled out of view is not found,
        // and the method throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static ListView findList(View view) {
        // Depth-first search that returns the first ListView found, or null when there is none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
