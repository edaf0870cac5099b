/*
 * Applies named theme colors, a background color and the setup font to an AppCompat text view
 * during construction, skipping all of it in the layout editor. init reads the TWRTextView
 * attributes once. Unless txt_use_styling is false, it then resolves text, background and link
 * colors through TWRApplication and loads a typeface for the chosen style. The resolved background
 * color is kept in a field that callers read through getComputedBgColorInt.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.util.Utils;

/**
 * Text view with material styling
 */

public class TextView extends AppCompatTextView {

    /**
     * Stays black unless a background color name resolves during init.
     */
    private int computedBgColorInt = Color.BLACK;

    /**
     * Style name handed to the font loader; reset to "regular" whenever the attribute is missing
     * or empty.
     */
    private String mSetupTextStyle = "regular";

    public TextView(Context context) {
        super(context);

        if (!isInEditMode())
            init(context, null, 0);
    }
    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode())
            init(context, attrs, 0);
    }

    public TextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode())
            init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TWRTextView, defStyle, 0);

        boolean mUseStyling;
        boolean mUseBackground;
        String mTextColorTag;
        String mBackgroundColorTag;
        int textAlpha;
         boolean dontUseTypeFace;
        try {
             // Both flags default to true, so a TextView with no attributes is styled and gets its
             // background painted.
             mUseStyling = a.getBoolean(R.styleable.TWRTextView_txt_use_styling, true);
             mUseBackground = a.getBoolean(R.styleable.TWRTextView_txt_set_background, true);

            String textColor = a.getString(R.styleable.TWRTextView_txt_color_name);
            String bgColor = a.getString(R.styleable.TWRTextView_txt_bg_color_name);
            textAlpha = a.getInt(R.styleable.TWRTextView_txt_alpha, -1);

            mSetupTextStyle = a.getString(R.styleable.TWRTextView_txt_style);
            dontUseTypeFace = a.getBoolean(R.styleable.TWRTextView_txt_no_typeface, false);

            mTextColorTag = TextUtils.isEmpty(textColor) ?
                    "textColor" :
                    textColor;

            // An empty tag means no background lookup at all, unlike the text color, which falls
            // back to "textColor".
            mBackgroundColorTag = TextUtils.isEmpty(bgColor) ?
                    "" :
                    bgColor;

            if (TextUtils.isEmpty(mSetupTextStyle)){
                mSetupTextStyle = "regular";
            }
        } finally {
            a.recycle();
        }

        if (mUseStyling) {
            // Starts from the colors the XML or style already set, so they survive when the name
            // doesn't resolve.
            ColorStateList stateList = getTextColors();
            Integer textColor = TWRApplication.getColorByName(context, mTextColorTag);

            if (textColor != null) {
                Integer tempNewTextColor = textColor;
                if (textAlpha > -1) {
                    // Example: txt_alpha 128 lays half-opaque white over the text color, giving a
                    // color midway to white; -1 skips this step.
                    int tempColor = Color.argb(textAlpha, 255, 255, 255);
                    tempNewTextColor = ColorUtils.compositeColors(tempColor, textColor);
                }
                ColorStateList newStateList = ColorStateList.valueOf(tempNewTextColor);
                stateList = newStateList;
            }

            if (!TextUtils.isEmpty(mBackgroundColorTag)) {
                Integer backgroundColor = TWRApplication.getColorByName(context, mBackgroundColorTag);
                if (backgroundColor != null){
                    // With txt_set_background false the color is still recorded below but not
                    // painted, so getComputedBgColorInt can differ from what is shown.
                    if (mUseBackground){
                        setBackgroundColor(backgroundColor);
                    }
                    setComputedBgColorInt(backgroundColor);
                }
            }

            setTextColor(stateList);

            Integer accentColor = TWRApplication.getColorByName(context, "colorAccent");
            if (accentColor != null) {
                setLinkTextColor(accentColor);
            }

            // txt_no_typeface set to true keeps the typeface from XML or style.
            if (!dontUseTypeFace) {
                String fontFamilyName = TWRApplication.getFontFamily(context);
                setTypeface(Utils.loadFontInBaseOfSetup(context, getTypeface(), fontFamilyName, mSetupTextStyle));
            }
        }
    }

    private void setComputedBgColorInt(int bgColor){
        this.computedBgColorInt = bgColor;
    }

    public int getComputedBgColorInt(){
        return this.computedBgColorInt;
    }
}
