/*
 * Styles a check box once at construction from its layout attributes: txt_use_styling can turn all
 * styling off, and txt_color_name picks the named colour for the text. The box tint comes from
 * "colorAccent" and the typeface from the setup's font family with the "regular" weight, each step
 * independent of the others.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.util.Utils;

/**
 * Check box whose box takes the accent colour, with the named text colour ("textColor" unless the
 * layout names another) and the setup's font.
 */
public class CheckBox extends AppCompatCheckBox {

    public CheckBox(Context context) {
        super(context);
        if (!isInEditMode())
            init(context, null, 0);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            init(context, attrs, 0);
    }

    public CheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is passed as the default style attribute, so a theme style can supply the same
        // attributes; 0 for the style resource means none.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TWRTextView, defStyle, 0);

        boolean useStyling;
        String textColorName;
        try {
            useStyling = a.getBoolean(R.styleable.TWRTextView_txt_use_styling, true);
            textColorName = a.getString(R.styleable.TWRTextView_txt_color_name);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading throws; the values
            // are copied into locals first.
            a.recycle();
        }
        // With styling off the check box keeps every AppCompat default: no tint, text colour or
        // font change.
        if (!useStyling)
            return;
        if (TextUtils.isEmpty(textColorName))
            textColorName = "textColor";

        Integer colorAccent = TWRApplication.getColorByName(context, "colorAccent");
        if (colorAccent != null) {
            CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(colorAccent));
        }

        Integer textColor = TWRApplication.getColorByName(context, textColorName);
        // A null colour leaves the current text colour as it is.
        if (textColor != null) {
            setTextColor(textColor);
        }

        String fontFamilyName = TWRApplication.getFontFamily(context);
        setTypeface(Utils.loadFontInBaseOfSetup(context, getTypeface(), fontFamilyName, "regular"));
    }
}
