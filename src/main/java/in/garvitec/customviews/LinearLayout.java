/*
 * A linear layout that paints its background with a named theme color at a chosen opacity. Outside
 * the layout editor each constructor passes its style arguments to init. init reads the color
 * name, alpha and an on/off flag from the TWRBackground attributes and defaults the name to
 * "background". It sets a solid background only when that name resolves to a color.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import in.garvitec.R;
import in.garvitec.TWRApplication;

public class LinearLayout extends android.widget.LinearLayout {
    public LinearLayout(Context context) {
        super(context);
        if (isInEditMode())
            return;
        init(context, null, 0 , 0);
    }
    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())
            return;
        init(context, attrs, 0 , 0);
    }
    public LinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode())
            return;
        init(context, attrs, defStyle , 0);
    }
    public LinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (isInEditMode())
            return;
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // defStyleRes is passed through, so the four-argument constructor can supply default
        // attribute values from a style resource.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TWRBackground, defStyleAttr, defStyleRes);

        String bg_color_name;
        int bgAlpha;
        boolean setBackground;
        try {
            bg_color_name      = a.getString(R.styleable.TWRBackground_bg_color_name);
            // Alpha defaults to 255, fully opaque, and the value is read as a plain int with no
            // clamping here.
            bgAlpha            = a.getInt(R.styleable.TWRBackground_bg_alpha, 255);
            setBackground      = a.getBoolean(R.styleable.TWRBackground_setBackground, true);
        } finally {
            a.recycle();
        }

        // With setBackground false the layout keeps whatever background its XML or style gave it.
        if(!setBackground)
            return;

        if(TextUtils.isEmpty(bg_color_name)) {
            bg_color_name = "background";
        }

        Integer bg_color = TWRApplication.getColorByName(context, bg_color_name);

        if(bg_color != null) {
            // setAlphaComponent replaces the color's own alpha rather than scaling it, so a
            // bg_alpha of 128 on an opaque color gives a roughly half-transparent fill.
            setBackgroundColor(ColorUtils.setAlphaComponent(bg_color, bgAlpha));
        }

    }
}
