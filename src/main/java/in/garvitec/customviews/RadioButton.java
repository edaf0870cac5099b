/*
 * A radio button whose check tint, text color and optional background come from named theme
 * colors. Outside the layout editor each constructor calls init, which reads flags, color names
 * and an alpha from the TWRTextView attributes. It tints the button with "colorAccent" and colors
 * the text with the named font color (default "textColor"), optionally lightened. When a
 * background name is given, it paints that color and records it in a field that callers read
 * through getComputedBgColorInt.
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

public class RadioButton extends carbon.widget.RadioButton {
    /**
     * Stays black until a named background color resolves in init. It is set even when
     * txt_set_background is false, so callers can learn the intended background when it is not
     * painted.
     */
    private int computedBgColorInt = Color.BLACK;

    public RadioButton(Context context) {
        super(context);

        if (isInEditMode())
            return;

        init(context, null, 0, 0);
    }
    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode())
            return;

        init(context, attrs, 0, 0);
    }
    public RadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode())
            return;

        init(context, attrs, defStyleAttr, 0);
    }
    public RadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (isInEditMode())
            return;

        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TWRTextView, defStyleAttr, defStyleRes);

        boolean withTint;
        boolean withSetBackground;
        String font_color;
        int alphaColor;
        String bg_color;

        try {
            withTint           = a.getBoolean(R.styleable.TWRTextView_txt_use_styling, true);
            withSetBackground  = a.getBoolean(R.styleable.TWRTextView_txt_set_background, true);
            font_color         = a.getString(R.styleable.TWRTextView_txt_color_name);
            bg_color           = a.getString(R.styleable.TWRTextView_txt_bg_color_name);


            // 0 means no lightening; a value above 0 is used as the alpha of a white overlay on
            // the text color.
            alphaColor         = a.getInt(R.styleable.TWRTextView_txt_alpha, 0);


            if(TextUtils.isEmpty(font_color)) {
                font_color = "textColor";
            }
        } finally {
            a.recycle();
        }

        // Turning styling off skips every step below, leaving tint, text color and background as
        // the theme set them, and computedBgColorInt stays black.
        if(!withTint)
            return;

        // Starts from the current text colors, so an unresolved font color name leaves the text as
        // it was.
        ColorStateList mTextColorStateList = getTextColors();

        Integer mAccentColorInt = TWRApplication.getColorByName(context, "colorAccent");
        if(mAccentColorInt != null) {
            setTint(mAccentColorInt);
        }

        Integer font_color_int = TWRApplication.getColorByName(context, font_color);

        if (font_color_int != null) {
            if (alphaColor > 0) {
                // White at alphaColor is composited over the font color; with alphaColor 64 a
                // black font becomes about #404040, roughly a quarter of the way to white.
                font_color_int = ColorUtils.compositeColors(Color.argb(alphaColor, 255, 255, 255), font_color_int);
            }
            mTextColorStateList = ColorStateList.valueOf(font_color_int);
        }

        if (!TextUtils.isEmpty(bg_color)) {
            Integer bg_color_int = TWRApplication.getColorByName(context, bg_color);
            if (bg_color_int != null) {
                // With txt_set_background false the color is only recorded, not painted.
                if (withSetBackground) {
                    setBackgroundColor(bg_color_int);
                }
                setComputedBgColorInt(bg_color_int);
            }
        }

        setTextColor(mTextColorStateList);
    }

    private void setComputedBgColorInt(int computedBgColorInt) {
        this.computedBgColorInt = computedBgColorInt;
    }

    public int getComputedBgColorInt() {
        return computedBgColorInt;
    }
}
