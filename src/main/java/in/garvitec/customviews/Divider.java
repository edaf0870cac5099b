/*
 * Sets this thin view's background to a named app color at a chosen alpha, read from the
 * TWRTextView color-name and alpha attributes. The name defaults to colorPrimary and the alpha to
 * 100. If the name does not resolve to a color, the divider_gray resource is used instead.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import in.garvitec.R;
import in.garvitec.TWRApplication;

public class Divider extends View {
    public Divider(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public Divider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public Divider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public Divider(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // The layout preview skips the attribute and color lookup and only shows the gray
        // resource.
        if (isInEditMode()) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.divider_gray));
            return;
        }
        //Temp Default Values
        String tempDividerColor = null;
        // Alpha runs from 0 to 255, so the default of 100 draws the color at about 39% opacity.
        int tempDividerAlpha = 100;

        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TWRTextView, defStyleAttr, defStyleRes);

        try {

            // The same TWRTextView attributes that IconicsTextView reads.
            tempDividerColor = a.getString(R.styleable.TWRTextView_txt_color_name);
            tempDividerAlpha = a.getInt(R.styleable.TWRTextView_txt_alpha, tempDividerAlpha) ;

            if (TextUtils.isEmpty(tempDividerColor)) {
                tempDividerColor = "colorPrimary";
            }

        } finally {
            // The TypedArray is recycled in finally so it is released even if a read throws; the
            // values are already copied into locals.
            a.recycle();
        }

        // A null result means the name matched no app color.
        Integer dividerColor = TWRApplication.getColorByName(context, tempDividerColor);

        if (dividerColor != null) {
            // setAlphaComponent replaces the alpha byte, so 0xFF3366CC with alpha 100 becomes
            // 0x643366CC.
            setBackgroundColor(ColorUtils.setAlphaComponent(dividerColor, tempDividerAlpha));
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.divider_gray));
        }
    }
}
