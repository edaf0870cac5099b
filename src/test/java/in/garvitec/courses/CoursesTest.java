/*
 * Drives the celebrations screens opened from the dashboard tile against the test backend.
 * Sessions are split into one tab per day, can be narrowed by ticking categories in a dialog or by
 * showing favourites only, and open a detail screen. The detail test walks the place map,
 * president, speakers, moderators, PDF download and share menu. A third test recreates the detail
 * and feeds its result back to the list in the order a device runs the lifecycle. Private helpers
 * find the category dialog's list and toolbar by walking the view tree and taking the last match.
 */
package in.garvitec.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.commons.ZoomableImageActivity;
import in.garvitec.courses.activity.CourseDetailActivity;
import in.garvitec.courses.activity.CoursesActivity;
import in.garvitec.speakers.activity.SpeakerDetailActivity;
import in.garvitec.speakers.activity.SpeakersActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CoursesTest extends AppTestBase {

    /**
     * All three tests start from the same community and account; this helper reaches the list
     * through the Celebrations tile.
     */
    private static CoursesActivity openSessions() {
        return openTile(openDashboard("San Marco Parish", "anna", "anna2025"), "Celebrations", CoursesActivity.class);
    }

    /** The list of the day shown. */
    private static RecyclerView day(CoursesActivity sessions) {
        return sessions.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
    }

    @Test
    public void sessionsByDayWithTheCategoryFilterAndFavouritesOnly() {
        CoursesActivity sessions = openSessions();
        TabLayout tabs = find(sessions, R.id.tabLayout);
        // The tab count is awaited because the sessions arrive from the backend; two tabs means
        // the two sessions fall on different days.
        await("a tab per day", () -> tabs.getTabCount() == 2);
        await("the first day's session", () -> texts(day(sessions)).contains("Sunday Mass\n"));
        assertTrue(texts(day(sessions)), texts(day(sessions)).contains("Chapel\n"));

        // unticking a category leaves the days of the others; none ticked leaves nothing
        tapMenu(sessions, R.id.menu_categories);
        tapCategory(sessions, "Liturgy");
        closeCategories(sessions);
        // With Liturgy unticked, only the Formation session's day remains, so the tab count drops
        // from 2 to 1.
        await("only the Formation day", () -> tabs.getTabCount() == 1 && texts(day(sessions)).contains("Bible course\n"));
        tapMenu(sessions, R.id.menu_categories);
        tapCategory(sessions, "Formation");
        closeCategories(sessions);
        // With both categories unticked, the empty view shows and the pager is hidden as
        // INVISIBLE, not GONE.
        await("no sessions", () -> find(sessions, R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, find(sessions, R.id.viewPager).getVisibility());
        tapMenu(sessions, R.id.menu_categories);
        // Ticking both again must restore the two days, which shows that each tap toggles the
        // category rather than only removing it.
        tapCategory(sessions, "Liturgy");
        tapCategory(sessions, "Formation");
        closeCategories(sessions);
        await("both days again", () -> tabs.getTabCount() == 2);

        // favourites only: none yet, then the session made a favourite in its detail
        tapMenu(sessions, R.id.menu_favourites);
        await("no favourite sessions", () -> find(sessions, R.id.empty_view).getVisibility() == View.VISIBLE);
        // A second tap on the same menu item turns the favourites-only filter off again.
        tapMenu(sessions, R.id.menu_favourites);
        await("both days again", () -> tabs.getTabCount() == 2 && texts(day(sessions)).contains("Sunday Mass\n"));
        assertTrue(tapText(day(sessions), "Sunday Mass"));
        CourseDetailActivity detail = next(sessions, CourseDetailActivity.class);
        // The floating button toggles the favourite, and the check is that its icon switches to
        // the filled star resource.
        find(detail, R.id.floatingActionButton).performClick();
        assertEquals(R.drawable.ic_star_black,
                shadowOf(((ImageView) find(detail, R.id.floatingActionButton)).getDrawable()).getCreatedFromResId());
        // The list activity is still alive under the detail, so turning the filter on there must
        // pick up the favourite just set.
        tapMenu(sessions, R.id.menu_favourites);
        await("the favourite session alone", () -> tabs.getTabCount() == 1 && texts(day(sessions)).contains("Sunday Mass\n"));
        View row = day(sessions).getChildAt(0);
        // The row of a favourite session shows its favourite marker.
        assertEquals(View.VISIBLE, row.findViewById(R.id.favourite).getVisibility());
    }

    @Test
    public void sessionDetailShowsItsPlaceSpeakersModeratorsPdfAndShare() throws Exception {
        CoursesActivity sessions = openSessions();
        assertTrue(tapText(day(sessions), "Sunday Mass"));
        CourseDetailActivity detail = next(sessions, CourseDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        String shown = texts(screen);
        // Each expected text is matched with a trailing newline, so it must be a whole shown line
        // and not part of a longer one.
        for (String text : new String[] {"Liturgy", "Sunday Mass", "Chapel", "Solemn mass with the choir.",
                "Luca Ferri", "Speakers", "Moderators", "Download PDF"}) {
            assertTrue(text + " in\n" + shown, shown.contains(text + "\n"));
        }
        // The date is checked only by its year, so the assertion does not depend on the date's
        // format.
        assertTrue(shown, shown.contains("2031"));

        // the place's map, in the zoomable image screen
        tapText(screen, "Chapel");
        // The tap only starts an intent; the test captures it, checks its TITLE extra and builds
        // the zoomable image activity from it by hand.
        Intent map = started(detail);
        assertEquals("Chapel", map.getStringExtra("TITLE"));
        ZoomableImageActivity zoom = Robolectric.buildActivity(ZoomableImageActivity.class, map).setup().get();
        ImageView image = find(zoom, R.id.touchImage);
        // The map image loads from the backend, so the test waits until the image view holds a
        // bitmap.
        await("the place's map", () -> image.getDrawable() instanceof BitmapDrawable);

        // the president, then the course's speakers, then its moderators
        RecyclerView people = find(detail, R.id.expandableRecyclerView);
        tapRow(people, "Luca Ferri");
        // The president's row opens that speaker's detail with the id in the SPEAKER_ID extra; -1
        // is returned when the extra is missing, which fails the check.
        assertEquals(101022, next(detail, SpeakerDetailActivity.class).getIntent().getIntExtra("SPEAKER_ID", -1));
        tapRow(people, "Speakers");
        String speakers = texts(find(next(detail, SpeakersActivity.class), R.id.emptyRecyclerView));
        // Speakers and moderators are separate lists, so each person must appear in one and not in
        // the other.
        assertTrue(speakers, speakers.contains("Anna Conti") && !speakers.contains("Luca Ferri"));
        tapRow(people, "Moderators");
        String moderators = texts(find(next(detail, SpeakersActivity.class), R.id.emptyRecyclerView));
        assertTrue(moderators, moderators.contains("Luca Ferri") && !moderators.contains("Anna Conti"));

        // the PDF: downloaded, handed to a viewer through the app's file provider
        find(detail, R.id.btnAbstract).performClick();
        // The PDF button first offers a choice in a dialog, read from Robolectric's latest dialog
        // once it is showing.
        await("the PDF choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Download PDF"));
        Intent viewer = started(detail);
        assertEquals("application/pdf", viewer.getType());
        // The viewer receives a URI under the app's file provider authority rather than a plain
        // file path.
        assertEquals("in.garvitec.provider", viewer.getData().getAuthority());
        // After the download, the detail screen shows Open PDF.
        assertTrue(texts(screen), texts(screen).contains("Open PDF\n"));

        // sharing is offered on both networks, and says it is not available yet
        tapMenu(detail, R.id.menu_share_facebook);
        // Both share items only show the same toast.
        assertEquals("Not yet available", ShadowToast.getTextOfLatestToast());
        tapMenu(detail, R.id.menu_share_twitter);
        assertEquals("Not yet available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFromARecreatedSessionDetailShowsThatSessionsDay() {
        // The controller is kept so the list's lifecycle can be stepped by hand below.
        ActivityController<CoursesActivity> controller = Robolectric.buildActivity(CoursesActivity.class,
                startedByTile(openDashboard("San Marco Parish", "anna", "anna2025"), "Celebrations")).setup();
        CoursesActivity sessions = controller.get();
        ViewPager pager = find(sessions, R.id.viewPager);
        // The pager's adapter may still be null while the sessions load, so it is checked before
        // counting.
        await("both days", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // The second day is selected before the session is opened, so the return must land on
        // index 1 and not on the default 0.
        pager.setCurrentItem(1);
        assertTrue(tapText(pager, "Bible course"));
        Intent open = started(sessions);
        ActivityController<CourseDetailActivity> detail = Robolectric.buildActivity(CourseDetailActivity.class, open).setup();
        // The list is paused and stopped as if covered by the detail. The detail is then recreated
        // before back is pressed, and its result must still carry the TIMESTAMP extra of the
        // intent that opened it.
        controller.pause().stop();
        detail.recreate().get().onBackPressed();
        Intent back = shadowOf(detail.get()).getResultIntent();
        assertEquals(open.getLongExtra("TIMESTAMP", -1), back.getLongExtra("TIMESTAMP", -1));

        // As on a device, the result comes between onStart and onResume.
        controller.restart();
        shadowOf(sessions).receiveResult(open, shadowOf(detail.get()).getResultCode(), back);
        controller.resume();
        // Receiving the result must bring the pager back to the session's day, index 1.
        await("the session's day", () -> pager.getCurrentItem() == 1);
    }

    /**
     * Waits until a row of the category dialog's list shows the name, then clicks it through the
     * ListView so its item click listener runs as for a real tap. Child indexes count only the
     * rows on screen, so the adapter position is the first visible position plus the child index;
     * for example, child 2 with first visible position 3 gives position 5.
     */
    private static void tapCategory(CoursesActivity sessions, String name) {
        ListView list = findList(sessions.getWindow().getDecorView());
        await("category " + name, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(name)) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                return;
            }
        }
    }

    /** Closes the category dialog with the close button of its toolbar, the last one on screen. */
    private static void closeCategories(CoursesActivity sessions) {
        List<Toolbar> toolbars = new ArrayList<>();
        collect(sessions.getWindow().getDecorView(), Toolbar.class, toolbars);
        Toolbar header = toolbars.get(toolbars.size() - 1);
        List<ImageButton> buttons = new ArrayList<>();
        collect(header, ImageButton.class, buttons);
        // The first image button inside that toolbar is taken as its close button.
        buttons.get(0).performClick();
    }

    /**
     * A depth-first, pre-order walk: a view is added before its children, so matches come out in
     * tree order, and a matching ViewGroup is still searched inside. The list out is only appended
     * to.
     */
    private static <V extends View> void collect(View root, Class<V> type, List<V> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
    }

    /**
     * Returns the last ListView in tree order, which the tests take as the category dialog's list.
     * With none found, get(-1) throws IndexOutOfBoundsException.
     */
    private static ListView findList(View root) {
        List<ListView> lists = new ArrayList<>();
        collect(root, ListView.class, lists);
        return lists.get(lists.size() - 1);
    }
}
