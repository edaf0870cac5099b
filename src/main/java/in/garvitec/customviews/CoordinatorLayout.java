/*
 * Reads the TWRBackground attributes bg_color_name, bg_alpha and withRipple, then, unless
 * withRipple is false, sets the background to the named colour with its alpha replaced by
 * bg_alpha. Nothing changes in the layout editor preview or when the colour lookup returns null.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import in.garvitec.R;
import in.garvitec.TWRApplication;

/**
 * Coordinator layout whose background is a theme colour looked up by name with an alpha, read
 * like FrameLayout's attributes ("background" unless the layout names another).
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    public CoordinatorLayout(Context context) {
        super(context);
        if (!isInEditMode())
            init(context, null, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            init(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TWRBackground, defStyle, 0);

        String bgColorName;
        int alpha;
        boolean applyBackground;
        try {
            bgColorName = a.getString(R.styleable.TWRBackground_bg_color_name);
            // bg_alpha must lie in 0–255, or setAlphaComponent throws; 255, the default, keeps the
            // colour opaque, and 64 gives a quarter-opaque background.
            alpha = a.getInt(R.styleable.TWRBackground_bg_alpha, 255);
            applyBackground = a.getBoolean(R.styleable.TWRBackground_withRipple, true);
        } finally {
            // Recycled in finally so the array is returned even if reading throws, before any
            // colour lookup.
            a.recycle();
        }

        if (!applyBackground)
            return;
        if (TextUtils.isEmpty(bgColorName))
            bgColorName = "background";

        Integer color = TWRApplication.getColorByName(context, bgColorName);
        if (color != null) {
            setBackgroundColor(ColorUtils.setAlphaComponent(color, alpha));
        }
    }
}
