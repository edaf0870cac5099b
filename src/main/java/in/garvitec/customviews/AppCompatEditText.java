package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.util.Utils;

/**
 * Edit text with the accent tint (underline and selection), the named text colour ("textColor"
 * unless the layout names another) with a lighter hint, and the setup's font.
 */
public class AppCompatEditText extends androidx.appcompat.widget.AppCompatEditText {

    public AppCompatEditText(Context context) {
        super(context);
        if (!isInEditMode())
            init(context, null, 0);
    }

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            init(context, attrs, 0);
    }

    public AppCompatEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        style(this, context, attrs, defStyle);
    }

    /** Styles a text field of the app: used by this view and the auto-complete field. */
    static void style(android.widget.TextView field, Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TWRTextView, defStyle, 0);

        String textColorName;
        try {
            textColorName = a.getString(R.styleable.TWRTextView_txt_color_name);
        } finally {
            a.recycle();
        }
        if (TextUtils.isEmpty(textColorName))
            textColorName = "textColor";

        Integer colorAccent = TWRApplication.getColorByName(context, "colorAccent");
        if (colorAccent != null) {
            ViewCompat.setBackgroundTintList(field, ColorStateList.valueOf(colorAccent));
            field.setHighlightColor(ColorUtils.setAlphaComponent(colorAccent, 100));
        }

        Integer textColor = TWRApplication.getColorByName(context, textColorName);
        if (textColor != null) {
            field.setTextColor(textColor);
            // Alpha 140 of 255 keeps the hint readable but clearly lighter than typed text.
            field.setHintTextColor(ColorUtils.setAlphaComponent(textColor, 140));
        }

        String fontFamilyName = TWRApplication.getFontFamily(context);
        field.setTypeface(Utils.loadFontInBaseOfSetup(context, field.getTypeface(), fontFamilyName, "regular"));
    }
}
