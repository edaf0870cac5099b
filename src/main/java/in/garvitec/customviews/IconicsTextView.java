/*
 * An Iconics text view whose text color comes from an app color named in XML, defaulting to
 * "textColor". An optional alpha attribute blends that color toward white. Setting txt_use_styling
 * to false leaves the XML colors untouched. A name that resolves to no color re-applies the
 * current colors.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import in.garvitec.R;
import in.garvitec.TWRApplication;

@SuppressWarnings("ConstantConditions")
public class IconicsTextView extends com.mikepenz.iconics.view.IconicsTextView {
    public IconicsTextView(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
        init(context, null, 0);
    }

    public IconicsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        init(context, attrs, 0);
    }

    public IconicsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        //Temp Default Values
        String tempTextColor = null;
        // -1 means there is no alpha attribute, so the color is used as it is.
        int tempAlpha = -1;
        boolean tempApplyColor = true;

        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TWRTextView, defStyleAttr, 0);

        try {

            tempApplyColor = a.getBoolean(R.styleable.TWRTextView_txt_use_styling, true);
            tempTextColor = a.getString(R.styleable.TWRTextView_txt_color_name);
            tempAlpha = a.getInt(R.styleable.TWRTextView_txt_alpha, tempAlpha);

            if (TextUtils.isEmpty(tempTextColor)) {
                tempTextColor = "textColor";
            }

        } finally {
            a.recycle();
        }

        // Returning here skips every color change and leaves the XML or style colors in place.
        if (!tempApplyColor) {
            return;
        }

        // Default with current color
        ColorStateList defaultColor = this.getTextColors();

        Integer textColor = TWRApplication.getColorByName(context, tempTextColor);
        if (textColor != null) {
            int tempColor = textColor;

            if (tempAlpha > -1) {
                // This blends rather than fades: white at tempAlpha is laid over textColor. For
                // example, black with tempAlpha 51 (20%) gives 0xFF333333.
                tempColor = ColorUtils.compositeColors(Color.argb(tempAlpha, 255, 255, 255), textColor);
            }

            ColorStateList newColor = ColorStateList.valueOf(tempColor);
            setTextColor(newColor);
        } else {
            // The fallback sets back the colors read at construction.
            setTextColor(defaultColor);
        }
    }
}
