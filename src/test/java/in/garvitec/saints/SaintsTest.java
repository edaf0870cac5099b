/*
 * Checks the saints-of-the-day screen. The Saints tile opens a three-day pager on the middle day,
 * today, and its text must include the saint's name, title and rank. A pair of cards then toggles
 * between a shortened copy and a full copy of the same text: clicking the shortened card hides it
 * and shows the full one, and clicking the full card reverses that.
 */
package in.garvitec.saints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.saints.activity.SaintsActivity;

import org.junit.Test;

public class SaintsTest extends AppTestBase {

    @Test
    public void saintsOfTheDayByDayWithExpandableText() {
        SaintsActivity saints = openTile(openDashboard("San Marco Parish", null, null), "Saints", SaintsActivity.class);
        ViewPager days = find(saints, R.id.viewPager);
        await("the saints", () -> days.getAdapter().getCount() == 3 && days.getChildCount() == 3);
        assertEquals(3, ((TabLayout) find(saints, R.id.tabLayout)).getTabCount());
        assertEquals(1, days.getCurrentItem());
        // Once the pager has its three children, the adapter returns the fragment for position 1,
        // so its view exists.
        View today = ((Fragment) ((FragmentStatePagerAdapter) days.getAdapter()).instantiateItem(days, 1)).getView();
        String shown = texts(today);
        assertTrue(shown, shown.contains("Saint Agnes\nVirgin and martyr\nMemorial\n"));

        // The text is cut to four lines; a tap on the card shows it whole, another tap cuts it again.
        TextView preview = today.findViewById(R.id.saint_content_text_ellipsized);
        View cut = today.findViewById(R.id.saint_content_card_ellipsized);
        View whole = today.findViewById(R.id.saint_content_card_expanded);
        String text = ((TextView) today.findViewById(R.id.saint_content_text_expanded)).getText().toString();
        assertTrue(text, text.endsWith("Many churches in Rome and in the world bear her name."));
        // The preview must end in an ellipsis, and with that trailing "..." removed it must be a
        // prefix of the full text. The regex removes only the three dots at the very end.
        assertTrue(preview.getText().toString(), preview.getText().toString().endsWith("...")
                && text.startsWith(preview.getText().toString().replaceAll("\\.\\.\\.$", "")));
        assertEquals(View.GONE, whole.getVisibility());
        cut.performClick();
        assertEquals(View.VISIBLE, whole.getVisibility());
        assertEquals(View.GONE, cut.getVisibility());
        whole.performClick();
        assertEquals(View.VISIBLE, cut.getVisibility());
        assertEquals(View.GONE, whole.getVisibility());
    }
}
