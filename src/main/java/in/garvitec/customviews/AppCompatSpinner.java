/*
 * Tints the spinner's background from the colour named "colorAccent", once at construction, and
 * only outside the layout editor preview.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import in.garvitec.TWRApplication;

/**
 * Spinner whose underline and arrow take the accent colour of the setup.
 */
public class AppCompatSpinner extends androidx.appcompat.widget.AppCompatSpinner {

    public AppCompatSpinner(Context context) {
        super(context);
        // isInEditMode is true in the layout editor preview; there the lookup is skipped and the
        // platform tint stays.
        if (!isInEditMode())
            init(context);
    }

    public AppCompatSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            init(context);
    }

    public AppCompatSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            init(context);
    }

    private void init(Context context) {
        Integer colorAccent = TWRApplication.getColorByName(context, "colorAccent");
        // When no colour comes back, the spinner keeps its default tint.
        if (colorAccent != null) {
            setSupportBackgroundTintList(ColorStateList.valueOf(colorAccent));
        }
    }
}
