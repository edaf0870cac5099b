/*
 * Drives the notifications screen opened from the San Marco Parish dashboard tile. It waits for
 * the two notifications from the backend and checks they are listed newest first, each with its
 * date, title and message. It then taps the web address inside the first message and expects a
 * view intent for that address.
 */
package in.garvitec.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Layout;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.AppTestBase;
import in.garvitec.R;
import in.garvitec.notifications.activity.NotificationsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationsTest extends AppTestBase {

    @Test
    public void notificationsFromTheBackendNewestFirstAndALinkInOneOpens() {
        Intent tile = startedByTile(openDashboard("San Marco Parish", "anna", "anna2025"), "Notifications");
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class, tile).setup().get();
        RecyclerView list = find(screen, R.id.emptyRecyclerView);
        await("the notifications", () -> list.getChildCount() == 2);
        String shown = texts(list);
        // (?s) lets .* cross line breaks, so anything may sit between the first notification's
        // message and the second one's date.
        assertTrue(shown, shown.matches("(?s)\\d+ Jan 2025\nMass time change\nFrom Sunday the evening mass is at 18:30\\..*"
                + "\\d+ Jan 2025\nWelcome\nWelcome to the parish app!\n"));

        // Touches the link where the message's layout puts it
        TextView message = list.getChildAt(0).findViewById(R.id.notificationMessage);
        Layout layout = message.getLayout();
        int start = message.getText().toString().indexOf("https://");
        int x = 0;
        while (layout.getOffsetForHorizontal(0, x) <= start) {
            x++;
        }
        // Layout coordinates start inside the padding, while touch coordinates are relative to the
        // view, so the padding is added.
        x += message.getTotalPaddingLeft();
        float y = (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f + message.getTotalPaddingTop();
        message.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        message.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        Intent link = started(screen);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/orari", link.getDataString());
    }
}
