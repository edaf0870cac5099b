/*
 * Plain view that can paint itself with a named theme color at a chosen alpha, read from the
 * TWRBackground attributes at construction, except in the layout editor. The withRipple attribute
 * acts as the on switch: when it is false, which is the default, init sets nothing and the XML
 * background stays.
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
 * View with material styling
 */

public class View extends android.view.View {

    public View(Context context) {
        super(context);

        if (!isInEditMode())
            init(context, null, 0, 0);
    }

    public View(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode())
            init(context, attrs, 0, 0);
    }

    public View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode())
            init(context, attrs, defStyleAttr, 0);
    }

    public View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (!isInEditMode())
            init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Each constructor forwards its style arguments, so defaults from a style or theme attribute
     * are used when the attributes are read.
     */
    private void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        String backgroundColor;
        int backgroundAlpha;
        boolean useStyleable;
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TWRBackground, defStyle, defStyleRes);
        try {
            backgroundColor = a.getString(R.styleable.TWRBackground_bg_color_name);
            backgroundAlpha = a.getInt(R.styleable.TWRBackground_bg_alpha, 255);
            useStyleable = a.getBoolean(R.styleable.TWRBackground_withRipple, false);
        } finally {
            a.recycle();
        }

        if (useStyleable) {
            // When styling is on and bg_color_name is absent, the theme color named "background"
            // is used.
            if (TextUtils.isEmpty(backgroundColor)) backgroundColor = "background";

            Integer backgroundColorInt = TWRApplication.getColorByName(context, backgroundColor);
            Integer childColor = backgroundColorInt != null ? backgroundColorInt : null;
            if (childColor != null) {
                // Example: bg_alpha 128 paints the color at about half opacity, and the default
                // 255 keeps it opaque. Names that don't resolve leave the background unchanged.
                int tempChildColor = ColorUtils.setAlphaComponent(childColor, backgroundAlpha);
                setBackgroundColor(tempChildColor);
            }
        }
    }

}
