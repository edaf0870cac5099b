/*
 * A SwitchCompat whose track and thumb tints come from the textColor and colorAccent values looked
 * up by name at runtime. If either lookup returns null, or the view is in the layout editor, the
 * default tints are kept.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import in.garvitec.TWRApplication;

public class SwitchCompat extends androidx.appcompat.widget.SwitchCompat {
    public SwitchCompat(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context, null, 0);
        }
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs, 0);
        }
    }

    public SwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs, defStyleAttr);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        Integer colorAccent = TWRApplication.getColorByName(context, "colorAccent");
        Integer color = TWRApplication.getColorByName(context, "textColor");

        if (colorAccent == null || color == null) {
            return;
        }

        // Each unchecked color is made by compositing the fixed #73FFFFFF color over the matching
        // base color, so the unchecked track and thumb are derived from the checked ones.
        int uncheckedTint = ColorUtils.compositeColors(Color.parseColor("#73FFFFFF"), color);
        int uncheckedThumb = ColorUtils.compositeColors(Color.parseColor("#73FFFFFF"), colorAccent);

        // ColorStateList picks the first matching state set, so the checked entry must come before
        // the empty set, which matches every state.
        ColorStateList trackColors = new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{color, uncheckedTint});
        ColorStateList thumbColors = new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{colorAccent, uncheckedThumb});
        setTrackTintList(trackColors);
        setThumbTintList(thumbColors);
    }
}
