/*
 * Styles the material TextInputLayout from named theme colors and the setup font, except in the
 * layout editor. init turns on hint and error display, tints the password toggle with accent or
 * else primary, and sets the hint color. changeInputColor retints these later. Hint colors go
 * through a private helper that writes the parent's resting and focused hint color fields by
 * reflection, so both states show one color.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.util.Utils;

import java.lang.reflect.Field;

public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {

    public TextInputLayout(Context context) {
        super(context);

        if (!isInEditMode())
            init(context, null, 0);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode())
            init(context, attrs, 0);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode())
            init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        setHintEnabled(true);
        // Any exception from enabling the error slot is swallowed so construction continues.
        try {
            setErrorEnabled(true);
        } catch (Exception ignored) {
        }

        setHintTextColor(getResources().getColor(R.color.twr_material_grey_500));

        Integer colorAccent = TWRApplication.getColorByName(context, "colorAccent");
        Integer colorPrimary = TWRApplication.getColorByName(context, "colorPrimary");
        Integer textColor = TWRApplication.getColorByName(context, "textColor");

        // Accent is preferred; primary is used only when accent is null.
        if (colorAccent != null) {
            setPasswordVisibilityToggleTintList(ColorStateList.valueOf(colorAccent));
        } else if (colorPrimary != null){
            setPasswordVisibilityToggleTintList(ColorStateList.valueOf(colorPrimary));
        }
        if(textColor != null){
            // A fixed color parsed from a literal is composited over the theme text color to give
            // the hint color.
            int secondaryColor = Color.parseColor("#40FFFFFF");
            setHintTextColor(ColorUtils.compositeColors(secondaryColor, textColor));
        }

        String fontFamilyName = TWRApplication.getFontFamily(context);
        setTypeface(Utils.loadFontInBaseOfSetup(context, getTypeface(), fontFamilyName));
    }

    /**
     * Int overload beside the parent's ColorStateList setter. If reflection fails, the trace is
     * printed and the previous hint colors remain.
     */
    private void setHintTextColor(int color) {
        try {
            ColorStateList colorStateList = ColorStateList.valueOf(color);
            Field defaultHintTextColor =
                    com.google.android.material.textfield.TextInputLayout.class
                    .getDeclaredField("defaultHintTextColor");

            defaultHintTextColor.setAccessible(true);
            defaultHintTextColor.set(this, colorStateList);

            Field focusedTextColor =
                    com.google.android.material.textfield.TextInputLayout.class
                    .getDeclaredField("focusedTextColor");

            focusedTextColor.setAccessible(true);
            focusedTextColor.set(this, colorStateList);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void changeInputColor(String color) {
        Context context = getContext();
        Integer c = TWRApplication.getColorByName(context, color);

        if (c != null) {
            setPasswordVisibilityToggleTintList(ColorStateList.valueOf(c));
            // Alpha 175 of 255 keeps the hint partly translucent; names that don't resolve change
            // nothing.
            setHintTextColor(ColorUtils.setAlphaComponent(c, 175));
        }
    }

}
