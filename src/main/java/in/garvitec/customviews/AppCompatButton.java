/*
 * Each constructor, except in the layout editor's preview, runs init. init reads the TWRTextView
 * attributes and turns colour names into colours through TWRApplication.getColorByName. It then
 * applies a state-dependent background tint, a text colour and the setup's font. txt_use_styling
 * set to false skips all of this. A name that does not resolve leaves that property as the theme
 * had it.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.util.Utils;

/**
 * Button tinted with a theme colour looked up by name ("colorAccent" unless the layout names
 * another), with the setup's text colour and font. While activated (a request in flight) or
 * disabled the tint is lighter.
 */
public class AppCompatButton extends androidx.appcompat.widget.AppCompatButton {

    public AppCompatButton(Context context) {
        super(context);
        if (!isInEditMode())
            init(context, null, 0);
    }

    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            init(context, attrs, 0);
    }

    public AppCompatButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // With the one-argument constructor, attrs is null, so only defStyle and the theme supply
        // values.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TWRTextView, defStyle, 0);

        boolean useStyling;
        boolean useBackground;
        boolean dontUseTypeFace;
        String bgColorName;
        String textColorName;
        String textStyle;
        try {
            // Styling and background tint are on unless the layout turns them off.
            useStyling = a.getBoolean(R.styleable.TWRTextView_txt_use_styling, true);
            useBackground = a.getBoolean(R.styleable.TWRTextView_txt_set_background, true);
            bgColorName = a.getString(R.styleable.TWRTextView_txt_bg_color_name);
            textColorName = a.getString(R.styleable.TWRTextView_txt_color_name);
            textStyle = a.getString(R.styleable.TWRTextView_txt_style);
            dontUseTypeFace = a.getBoolean(R.styleable.TWRTextView_txt_no_typeface, false);
        } finally {
            // Every value is copied to a local before recycle, so the TypedArray is not read after
            // it is released.
            a.recycle();
        }

        if (!useStyling)
            return;

        if (TextUtils.isEmpty(bgColorName))
            bgColorName = "colorAccent";
        if (TextUtils.isEmpty(textColorName))
            textColorName = "textColorPrimary";
        // The style name, "medium" by default, is passed to the font loader as the weight to pick
        // from the setup's family.
        if (TextUtils.isEmpty(textStyle))
            textStyle = "medium";

        Integer bgColor = TWRApplication.getColorByName(context, bgColorName);
        // With txt_set_background false, or an unknown colour name, the button keeps its theme
        // background tint.
        if (useBackground && bgColor != null) {
            // The first matching state wins, so the plain colour (empty set) stays last.
            setSupportBackgroundTintList(new ColorStateList(
                    new int[][]{{android.R.attr.state_activated}, {-android.R.attr.state_enabled}, {}},
                    new int[]{ColorUtils.setAlphaComponent(bgColor, 160), ColorUtils.setAlphaComponent(bgColor, 97), bgColor}));
        }

        Integer textColor = TWRApplication.getColorByName(context, textColorName);
        if (textColor != null) {
            setTextColor(textColor);
        }

        if (!dontUseTypeFace) {
            String fontFamilyName = TWRApplication.getFontFamily(context);
            setTypeface(Utils.loadFontInBaseOfSetup(context, getTypeface(), fontFamilyName, textStyle));
        }
    }
}
