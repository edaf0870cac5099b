/*
 * A TableLayout that paints its background from a color named in XML attributes, looked up at
 * runtime through TWRApplication.getColorByName, with an optional alpha. The withRipple attribute,
 * true by default, turns this tinting on or off; when it is false, the background is left
 * untouched.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import in.garvitec.R;
import in.garvitec.TWRApplication;

public class TableLayout extends android.widget.TableLayout {
    public TableLayout(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context, null, 0, 0);
        }
    }

    public TableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs, 0, 0);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TWRBackground, defStyle, defStyleRes);
        String colorName = null;
        boolean use;
        int alpha;
        try {
            colorName = a.getString(R.styleable.TWRBackground_bg_color_name);
            // Alpha defaults to 255, fully opaque, and replaces the looked-up color's own alpha.
            alpha = a.getInt(R.styleable.TWRBackground_bg_alpha, 255);
            use = a.getBoolean(R.styleable.TWRBackground_withRipple, true);
        } finally {
            a.recycle();
        }

        if (use) {
            // A missing or empty bg_color_name falls back to the color named background. If the
            // name resolves to nothing, the background is left as it is.
            if (TextUtils.isEmpty(colorName)) {
                colorName = "background";
            }
            Integer background = TWRApplication.getColorByName(context, colorName);
            if (background != null) {
                setBackgroundColor(ColorUtils.setAlphaComponent(background, alpha));
            }
        }
    }
}
