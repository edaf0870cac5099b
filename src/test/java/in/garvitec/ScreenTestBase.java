package in.garvitec;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Walks a feature's screens from its dashboard tile: tiles, rows, texts and windows as a user meets them. */
public abstract class ScreenTestBase extends AppTestBase {

    /** The texts of every row of the list, scrolling through it. */
    protected static String rows(RecyclerView list) {
        Set<String> rows = new LinkedHashSet<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            await("the list laid out", () -> !list.isLayoutRequested());
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(texts(list.getChildAt(i)));
            }
        }
        return String.join("", rows);
    }

    protected static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown view whose text is exactly this, or its nearest clickable parent. */
    protected static void tap(View root, String text) {
        await("\"" + text + "\" shown", () -> byText(root, text) != null);
        tapText(root, text);
    }

    /** The window manager's part: Robolectric leaves the app's window hidden, so layout transitions would not run. */
    protected static void showWindow(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        ReflectionHelpers.callInstanceMethod(decor.getViewRootImpl(), "dispatchAppVisibility",
                ClassParameter.from(boolean.class, true));
        await("the window shown", () -> decor.getWindowVisibility() == View.VISIBLE);
    }
}
