/*
 * A FrameLayout that paints its background from an app color named in XML, at an alpha also set in
 * XML. With no name it uses "background". If withRipple is false, or the name resolves to no
 * color, the background from XML or the style is left untouched.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import in.garvitec.R;
import in.garvitec.TWRApplication;

@SuppressWarnings("ConstantConditions")
public class FrameLayout extends android.widget.FrameLayout {
    public FrameLayout(Context context) {
        super(context);
        // The layout preview keeps the plain framework background.
        if (isInEditMode()) {
            return;
        }
        init(context, null, 0, 0);
    }

    public FrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        init(context, attrs, 0, 0);
    }

    public FrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        init(context, attrs, defStyleAttr, 0);
    }

    public FrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (isInEditMode()) {
            return;
        }
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        //Temp Default Values
        String tempBgColor = null;
        // The default of 255 keeps the named color fully opaque.
        int tempAlpha = 255;
        boolean tempApplyBackground = true;

        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
            attrs, R.styleable.TWRBackground, defStyleAttr, defStyleRes);

        try {

            tempBgColor = a.getString(R.styleable.TWRBackground_bg_color_name);
            tempAlpha = a.getInt(R.styleable.TWRBackground_bg_alpha, tempAlpha);
            // This flag decides whether the named color is applied at all; it defaults to true.
            tempApplyBackground = a.getBoolean(R.styleable.TWRBackground_withRipple, tempApplyBackground);

        } finally {
            a.recycle();
        }
        if (tempApplyBackground) {
            if (TextUtils.isEmpty(tempBgColor)) {
                tempBgColor = "background";
            }
            Integer color = TWRApplication.getColorByName(context, tempBgColor);
            if (color != null) {
                // The alpha attribute replaces the color's own alpha, so 0xFF112233 with alpha 128
                // gives 0x80112233.
                int res = ColorUtils.setAlphaComponent(color, tempAlpha);
                setBackgroundColor(res);
            }
        }
    }

}
