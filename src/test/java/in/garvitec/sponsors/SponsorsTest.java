/*
 * Reaches the Supporters tile of San Marco Parish by signing in at a different community and
 * switching to San Marco through the favourites screen. It then checks that sponsors appear in two
 * labelled groups and that clicking a sponsor opens its website only when it has one. Each group
 * row holds its own nested list of sponsors, which firstSponsorOf reaches.
 */
package in.garvitec.sponsors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static in.garvitec.favourites.FavouritesTest.openFavourites;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.favourites.activity.FavouritesActivity;
import in.garvitec.main.activity.DashboardActivity;
import in.garvitec.sponsors.activity.SponsorsActivity;

import org.junit.Test;

public class SponsorsTest extends AppTestBase {

    @Test
    public void sponsorsAreGroupedByLevelAndASponsorOpensItsWebsite() {
        // Supporters of San Marco shows to a Choir member: Anna, switched there through her favourites.
        FavouritesActivity favourites = openFavourites(openDashboard("Santa Maria Sanctuary", "anna", "anna2025"));
        tapRow(find(favourites, R.id.recyclerView), "San Marco Parish");
        SponsorsActivity sponsors = openTile(next(favourites, DashboardActivity.class), "Supporters", SponsorsActivity.class);
        RecyclerView groups = find(sponsors, R.id.recyclerView);
        await("two groups", () -> groups.getChildCount() == 2);
        // the highest level first, each group under its label
        assertEquals("Main supporters\nFriends\n", texts(groups));

        // The first sponsor of the first group has a website, so the started intent is a VIEW
        // intent with that address as its data.
        firstSponsorOf(groups, 0).performClick();
        Intent website = started(sponsors);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("https://example.org", website.getDataString());

        // a sponsor without a website opens nothing
        firstSponsorOf(groups, 1).performClick();
        assertNull(shadowOf(sponsors).getNextStartedActivity());
    }

    private static View firstSponsorOf(RecyclerView groups, int group) {
        // Each group row contains its own list under the same id, so the lookup starts from that
        // row and not from the activity.
        RecyclerView row = groups.getChildAt(group).findViewById(R.id.recyclerView);
        await("the group's sponsors", () -> row.getChildCount() > 0);
        return row.getChildAt(0);
    }
}
