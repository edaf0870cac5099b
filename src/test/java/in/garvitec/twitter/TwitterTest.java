/*
 * Tests the tweet feed screen reached two ways: from the dashboard's Tweets tile after logging in,
 * and started directly with a title and a Twitter tag the way a speaker's detail starts it. Both
 * tests wait for the list to fill, then check the whole window text that texts collects, where
 * each shown string ends in a newline.
 */
package in.garvitec.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.twitter.activity.TwitterFeedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TwitterTest extends AppTestBase {

    @Test
    public void twitterTileShowsTheTweetsOfTheEventsHashtag() {
        DashboardActivity dashboard = openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        TwitterFeedActivity feed = openTile(dashboard, "Tweets", TwitterFeedActivity.class);
        ListView list = find(feed, R.id.listView);
        // Both counts must be positive: items in the adapter alone do not mean rows exist as child
        // views yet, and the text checks below read views, not adapter items.
        await("the tweets", () -> list.getAdapter().getCount() > 0 && list.getChildCount() > 0);
        String shown = texts(feed.getWindow().getDecorView());
        // The title bar text comes first in the window, so the screen text starts with the tile's
        // title line.
        assertTrue(shown, shown.startsWith("Tweets\n"));
        assertTrue(shown, shown.contains("Santa Maria Sanctuary  @santamaria\nPilgrims arriving for the feast #parish102\n"
                + "Wed Jan 08 09:30:00 +0000 2025"));
        // The feed shows only tweets carrying this event's hashtag; a tweet carrying the other
        // hashtag must be absent.
        assertFalse(shown, shown.contains("#parish101"));
    }

    @Test
    public void speakersTwitterShowsTheirUserTimeline() {
        openDashboard("Santa Maria Sanctuary", "anna", "anna2025");
        // As the speaker's detail starts it (SpeakerDetailActivity.onTwitterClicked).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TwitterFeedActivity.class)
                .putExtra("TITLE", "Anna Conti").putExtra("TWITTER_TAG", "@annaconti");
        // setup() takes the activity through create, start and resume, so its views and list exist
        // for find.
        TwitterFeedActivity feed = Robolectric.buildActivity(TwitterFeedActivity.class, intent).setup().get();
        ListView list = find(feed, R.id.listView);
        await("the tweets", () -> list.getAdapter().getCount() > 0 && list.getChildCount() > 0);
        // A tag starting with @ gives that user's timeline, and that timeline holds exactly one
        // tweet.
        assertEquals(1, list.getAdapter().getCount());
        // An exact match: the TITLE extra as the title line, then the single tweet's author and
        // handle, its text and its timestamp.
        assertEquals("Anna Conti\nAnna Conti  @annaconti\nSlides of today's scripture lesson are online\n"
                + "Thu Jan 09 17:00:00 +0000 2025\n", texts(feed.getWindow().getDecorView()));
    }
}
