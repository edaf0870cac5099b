/*
 * Covers the Speakers tile of San Marco Parish, opened with anna's credentials. The tests list
 * both speakers, narrow the list with the toolbar search and open each speaker's detail. For Anna
 * Conti the detail leads on to her sessions list, her Twitter timeline and her LinkedIn link. Luca
 * Ferri has no social links and no contact section, so his detail shows only the fields he has.
 */
package in.garvitec.speakers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.courses.activity.CoursesActivity;
import in.garvitec.speakers.activity.SpeakerDetailActivity;
import in.garvitec.speakers.activity.SpeakersActivity;
import in.garvitec.twitter.activity.TwitterFeedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SpeakersTest extends AppTestBase {

    /**
     * Each test starts here, with the community, username and password passed along to reach the
     * dashboard.
     */
    private static SpeakersActivity openSpeakers() {
        return openTile(openDashboard("San Marco Parish", "anna", "anna2025"), "Speakers", SpeakersActivity.class);
    }

    @Test
    public void speakersTileListsTheSpeakersAndTheSearchNarrowsThemByNameOrSurname() {
        SpeakersActivity speakers = openSpeakers();
        RecyclerView list = find(speakers, R.id.emptyRecyclerView);
        await("both speakers", () -> texts(list).contains("Anna Conti") && texts(list).contains("Luca Ferri"));
        assertTrue(texts(list), texts(list).contains("Theologian") && texts(list).contains("Parish priest"));

        menuItem(speakers, R.id.menu_search).expandActionView();
        SearchView search = (SearchView) menuItem(speakers, R.id.menu_search).getActionView();
        // "FER" matches only Luca Ferri, so the search ignores case. "anna" then matches only Anna
        // Conti, and an empty query brings both speakers back.
        search.setQuery("FER", false);
        await("only Luca Ferri", () -> !texts(list).contains("Anna Conti") && texts(list).contains("Luca Ferri"));
        search.setQuery("anna", false);
        await("only Anna Conti", () -> texts(list).contains("Anna Conti") && !texts(list).contains("Luca Ferri"));
        search.setQuery("", false);
        await("both speakers again", () -> texts(list).contains("Anna Conti") && texts(list).contains("Luca Ferri"));
    }

    @Test
    public void speakerDetailShowsBioContactsAndSocialsAndOpensTheirSessionsAndTwitter() {
        SpeakersActivity speakers = openSpeakers();
        tapRow(find(speakers, R.id.emptyRecyclerView), "Anna Conti");
        SpeakerDetailActivity detail = next(speakers, SpeakerDetailActivity.class);
        String shown = texts(detail.getWindow().getDecorView());
        for (String text : new String[] {"Anna Conti", "Teaches scripture at the seminary.", "Parish office",
                "a.conti@example.org", "@annaconti", "Celebrations"}) {
            // Each text must be followed by a line break in the collected screen text, so it has
            // to end a line and not only appear inside a longer one.
            assertTrue(text + " in\n" + shown, shown.contains(text + "\n"));
        }

        assertEquals("2", ((TextView) find(detail, R.id.counter)).getText().toString());

        // her sessions: the sessions list of this speaker, where a session leads nowhere further
        find(detail, R.id.coursesContainer).performClick();
        // The sessions screen is not run from the detail. The intent the detail started, which
        // carries the speaker's name as TITLE, is read and the courses screen is built from it by
        // hand.
        Intent sessions = started(detail);
        assertEquals("Anna Conti", sessions.getStringExtra("TITLE"));
        CoursesActivity courses = Robolectric.buildActivity(CoursesActivity.class, sessions).setup().get();
        RecyclerView day = find(courses, R.id.recyclerView);
        await("her first session", () -> texts(day).contains("Sunday Mass"));
        assertTrue(tapText(day, "Sunday Mass"));
        assertNull(shadowOf(courses).getNextStartedActivity());

        // her Twitter timeline, read from the backend
        tapRow(find(detail, R.id.expandableRecyclerView), "@annaconti");
        TwitterFeedActivity twitter = next(detail, TwitterFeedActivity.class);
        ListView tweets = find(twitter, R.id.listView);
        // The wait is for an adapter with items. populateItems then makes the ListView create its
        // rows so that their texts can be read.
        await("her tweets", () -> tweets.getAdapter() != null && tweets.getAdapter().getCount() > 0);
        shadowOf(tweets).populateItems();
        String timeline = texts(tweets);
        assertTrue(timeline, timeline.contains("Slides of today's scripture lesson are online"));
        assertFalse(timeline, timeline.contains("#parish101"));

        // her LinkedIn page, in a custom tab
        tapRow(find(detail, R.id.expandableRecyclerView), "https://www.linkedin.com/in/annaconti");
        assertEquals("https://www.linkedin.com/in/annaconti", started(detail).getDataString());
    }

    @Test
    public void aSpeakerWithoutSocialsOrContactsShowsOnlyWhatTheyHave() {
        SpeakersActivity speakers = openSpeakers();
        tapRow(find(speakers, R.id.emptyRecyclerView), "Luca Ferri");
        SpeakerDetailActivity detail = next(speakers, SpeakerDetailActivity.class);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("parroco@example.org\n") && shown.contains("Parish priest since 2015.\n"));
        assertEquals(View.GONE, find(detail, R.id.expandableRecyclerView).getVisibility());
        // With no social links the expandable list is hidden. The contacts view's parent is hidden
        // too, so the whole contact block disappears, and the counter drops to 1.
        assertEquals(View.GONE, ((View) find(detail, R.id.speakerContacts).getParent()).getVisibility());
        assertEquals("1", ((TextView) find(detail, R.id.counter)).getText().toString());
    }
}
