/*
 * A SwipeRefreshLayout whose spinner uses the colorPrimary value looked up by name at runtime. The
 * library defaults stay when that lookup returns null or the view is in the layout editor.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.util.AttributeSet;

import in.garvitec.TWRApplication;

public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    public SwipeRefreshLayout(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context, null);
        }
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        Integer primary = TWRApplication.getColorByName(context, "colorPrimary");
        if (primary != null) {
            // The same color is passed four times, so every step of the spinner's color cycle uses
            // it.
            setColorSchemeColors(primary, primary, primary, primary);
        }
    }
}
