package in.garvitec;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.garvitec.main.activity.DashboardActivity;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Walks a feature's screens from its dashboard tile: tiles, rows, texts and windows as a user meets them. */
public abstract class ScreenTestBase extends AppTestBase {

    /** Taps the dashboard tile named exactly so, scrolling the grid to it. */
    protected static void openTile(DashboardActivity dashboard, String name) {
        RecyclerView tiles = find(dashboard, R.id.recyclerView);
        await("the tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        for (int position = 0; position < tiles.getAdapter().getItemCount(); position += 2) {
            tiles.scrollToPosition(position);
            await("the grid laid out", () -> !tiles.isLayoutRequested());
            for (int i = 0; i < tiles.getChildCount(); i++) {
                if (Arrays.asList(texts(tiles.getChildAt(i)).split("\n")).contains(name)) {
                    tiles.getChildAt(i).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no tile " + name);
    }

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

    /** The shown view whose text is exactly this. */
    protected static TextView byText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown view whose text is exactly this, or its nearest clickable parent. */
    protected static void tap(View root, String text) {
        await("\"" + text + "\" shown", () -> byText(root, text) != null);
        View target = byText(root, text);
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** The window manager's part: Robolectric leaves the app's window hidden, so layout transitions would not run. */
    protected static void showWindow(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        ReflectionHelpers.callInstanceMethod(decor.getViewRootImpl(), "dispatchAppVisibility",
                ClassParameter.from(boolean.class, true));
        await("the window shown", () -> decor.getWindowVisibility() == View.VISIBLE);
    }
}
