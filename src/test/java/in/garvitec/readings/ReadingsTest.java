/*
 * Exercises the daily readings screen. The Readings tile opens a three-day pager on today's page,
 * whose tab labels, module list and audio player are checked, and tapping a module opens a detail
 * pager on that reading. Before each test the shadow media player gets an info provider that
 * records every data source it is asked about and reports a one-minute track. The test can then
 * check which URL the player received and drive the seek bar and the elapsed-time label without
 * real audio.
 */
package in.garvitec.readings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.readings.activity.ReadingsActivity;
import in.garvitec.readings.activity.ReadingsDetailActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class ReadingsTest extends AppTestBase {

    /**
     * Address of one reading's audio on the local backend the tests use; PORT comes from the base
     * class.
     */
    private static final String AUDIO = "http://127.0.0.1:" + PORT + "/audio/reading-9002";

    /**
     * Filled by the media info provider in the order the player asks for sources; the first entry
     * must be the reading's audio.
     */
    private final List<DataSource> asked = new ArrayList<>();

    /** The platform's player under Robolectric is a shadow: it is told the audio lasts a minute. */
    @Before
    public void recordTheAudioAsked() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            asked.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
    }

    @Test
    public void readingsByDayListTheModulesAndPlayTheAudio() throws Exception {
        View today = openToday(openDashboard("San Marco Parish", null, null));
        ReadingsActivity readings = (ReadingsActivity) today.getContext();
        TabLayout tabs = find(readings, R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        // Today's day of the month as two digits in the default locale; the middle tab, index 1,
        // must show it followed by a line break.
        String day = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());
        assertTrue(texts(tabs.getTabAt(1).getCustomView()).contains(day + "\n"));

        String shown = texts(today);
        assertTrue(shown, shown.contains("Second Sunday in Ordinary Time") && shown.contains("First reading")
                && shown.contains("Is 62:1-5"));

        // The reading's audio streams from the backend: the player is given its URL and plays.
        assertEquals(DataSource.toDataSource(AUDIO), asked.get(0));
        // Opens a real connection to the backend to confirm that the same URL is served as WAV
        // audio.
        HttpURLConnection served = (HttpURLConnection) new URL(AUDIO).openConnection();
        assertEquals("audio/wav", served.getContentType());
        TextView elapsed = today.findViewById(R.id.media_player_time_elapsed);
        SeekBar progress = today.findViewById(R.id.media_player_seekBar);
        // The seek bar's maximum reaching the provider's 60000 ms shows the player was prepared
        // with the reported duration.
        await("the player prepared", () -> progress.getMax() == 60000);
        today.findViewById(R.id.media_player_play_button).performClick();
        // The first click starts playback and the label must reach two seconds; the second click
        // pauses it.
        await("two seconds played", () -> elapsed.getText().toString().equals("00:00:02"));
        today.findViewById(R.id.media_player_play_button).performClick();
        // This condition holds at once; the check on the next line shows the label stayed at two
        // seconds after the pause.
        await("a pause", () -> true);
        assertEquals("00:00:02", elapsed.getText().toString());
    }

    @Test
    public void aReadingModuleOpensInDetail() {
        View today = openToday(openDashboard("San Marco Parish", null, null));
        RecyclerView modules = today.findViewById(R.id.recyclerView);
        // Scrolls first so that the row at position 4 is laid out and can be found by its text.
        modules.scrollToPosition(4);
        tapRow(modules, "Jn 2:1-11");
        ReadingsDetailActivity detail = next((ReadingsActivity) today.getContext(), ReadingsDetailActivity.class);

        ViewPager pages = find(detail, R.id.viewPager);
        // The detail pager holds five pages and opens on the one that was tapped, titled Gospel.
        assertEquals(5, pages.getAdapter().getCount());
        assertEquals("Gospel", pages.getAdapter().getPageTitle(pages.getCurrentItem()));
        String shown = texts(page(pages));
        assertTrue(shown, shown.contains("Second Sunday in Ordinary Time") && shown.contains("Jn 2:1-11")
                && shown.contains("A reading from the holy Gospel") && shown.contains("Jesus said to his disciples: follow me."));
    }

    /** Opens the readings from the tile and returns the page shown first (today's). */
    private static View openToday(DashboardActivity dashboard) {
        ReadingsActivity readings = openTile(dashboard, "Readings", ReadingsActivity.class);
        ViewPager days = find(readings, R.id.viewPager);
        // Waits until the adapter reports three days and the pager has all three pages as
        // children, so the current page's view exists.
        await("the readings", () -> days.getAdapter().getCount() == 3 && days.getChildCount() == 3);
        // Index 1 is the middle of the three days, the page shown first.
        assertEquals(1, days.getCurrentItem());
        return page(days);
    }

    /**
     * instantiateItem on a FragmentStatePagerAdapter returns the fragment it already holds for
     * that position, so this reads the view of the page on screen.
     */
    private static View page(ViewPager pager) {
        Fragment page = (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
        return page.getView();
    }
}
