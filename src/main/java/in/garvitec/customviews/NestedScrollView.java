/*
 * A nested scroll view that fills its background with the theme color named by bg_color_name,
 * defaulting to "background". Outside the layout editor each constructor calls init, which sets
 * the color only when the name resolves and otherwise leaves the existing background.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import in.garvitec.R;
import in.garvitec.TWRApplication;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
        if (isInEditMode())
            return;
        init(context, null, 0);
    }
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())
            return;
        init(context, attrs, 0);
    }
    public NestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode())
            return;
        init(context, attrs, defStyle);
    }
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Only the color name is read from TWRBackground; bg_alpha and setBackground are not
        // consulted, so any fill uses the color's own opacity.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TWRBackground, defStyle, 0);
        String bg_color_name;
        try {
            bg_color_name      = a.getString(R.styleable.TWRBackground_bg_color_name);
        } finally {
            a.recycle();
        }

        if(TextUtils.isEmpty(bg_color_name)) {
            bg_color_name = "background";
        }

        Integer bg_color = TWRApplication.getColorByName(context, bg_color_name);

        if(bg_color != null) {
            setBackgroundColor(bg_color);
        }

    }

}
