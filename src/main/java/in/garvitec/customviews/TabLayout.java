/*
 * A material TabLayout styled at runtime, outside the layout editor. The background comes from
 * colorPrimary, or from the colorPrimary resource when the lookup fails. Tab text and the
 * indicator use textColorPrimary, and tabs are centred and scrollable.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import in.garvitec.R;
import in.garvitec.TWRApplication;

public class TabLayout extends com.google.android.material.tabs.TabLayout {
    public TabLayout(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context, null, 0);
        }
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs, 0);
        }
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs, defStyleAttr);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        Integer primary = TWRApplication.getColorByName(context, "colorPrimary");
        Integer textPrimary = TWRApplication.getColorByName(context, "textColorPrimary");
        if (primary != null) {
            setBackgroundColor(primary);
        } else {
            setBackgroundResource(R.color.colorPrimary);
        }

        if (textPrimary != null) {
            // Unselected tabs use textColorPrimary with its alpha set to 100 out of 255, and
            // selected tabs use the full color; for example, 0xFF202020 becomes 0x64202020.
            setTabTextColors(ColorUtils.setAlphaComponent(textPrimary, 100), textPrimary);
            setSelectedTabIndicatorColor(textPrimary);
        }

        setTabGravity(TabLayout.GRAVITY_CENTER);
        setTabMode(TabLayout.MODE_SCROLLABLE);
    }
}
