/*
 * Colors a Material floating action button from the app's named colors. The background gets
 * colorAccent, or colorPrimary lightened with white when there is no accent. The icon is tinted
 * textColorPrimary. The icon tint is applied at construction and again each time an image resource
 * is set.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import in.garvitec.TWRApplication;
import in.garvitec.models.Setup;

public class FloatingActionButton extends com.google.android.material.floatingactionbutton.FloatingActionButton {

    private Setup mSetup;

    public FloatingActionButton(Context context) {
        super(context);
        // The layout preview skips the color lookup.
        if (isInEditMode()) {
            return;
        }
        init(context, null, 0);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        init(context, attrs, 0);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        Integer colorAccent = TWRApplication.getColorByName(context, "colorAccent");
        Integer colorPrimary = TWRApplication.getColorByName(context, "colorPrimary");
        Integer textColorPrimary = TWRApplication.getColorByName(context, "textColorPrimary");

        // If both lookups return null, the tint from XML or the Material style stays.
        if (colorAccent != null) {
            setBackgroundTintList(ColorStateList.valueOf(colorAccent));
        } else if (colorPrimary != null) {
            // White at alpha 0x40 (64 of 255) over the primary color lightens it by about a
            // quarter; black 0xFF000000 becomes 0xFF404040.
            int target = Color.parseColor("#40FFFFFF");
            int result = ColorUtils.compositeColors(target, colorPrimary);
            setBackgroundTintList(ColorStateList.valueOf(result));
        }

        if (textColorPrimary != null && getDrawable() != null) {
            // The tint applies only when an image is already set. mutate keeps the
            // tint from reaching other users of the same drawable.
            Drawable wrapDrawable = getDrawable().mutate();
            DrawableCompat.setTint(wrapDrawable, textColorPrimary);
            setImageDrawable(wrapDrawable);
        }
    }

    @Override
    public void setImageResource(int resId) {
        // A new resource arrives untinted, so the tint is applied again after each
        // setImageResource.
        super.setImageResource(resId);
        Integer textColorPrimary = TWRApplication.getColorByName(getContext(), "textColorPrimary");
        if (textColorPrimary != null && getDrawable() != null) {
            Drawable wrapDrawable = getDrawable().mutate();
            DrawableCompat.setTint(wrapDrawable, textColorPrimary);
            setImageDrawable(wrapDrawable);
        }
    }
}
