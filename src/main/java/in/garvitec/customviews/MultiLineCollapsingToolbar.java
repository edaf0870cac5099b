/*
 * A collapsing toolbar whose colors and title font come from the app's named theme colors and
 * configured font. init reads only the background alpha from the TWRBackground attributes. It
 * applies "colorPrimary" to the background and both scrims and "textColorPrimary" to the expanded
 * and collapsed titles, each only if its name resolves. It then caps the title at three lines and
 * calls setFontFamily, which is public so the font can be reapplied later.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.util.Utils;

public class MultiLineCollapsingToolbar extends ExtCollapsingToolbarLayout {
    public MultiLineCollapsingToolbar(Context context) {
        super(context);
        if (isInEditMode())
            return;
        init(context, null, 0);
    }

    public MultiLineCollapsingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())
            return;
        init(context, attrs, 0);
    }

    public MultiLineCollapsingToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode())
            return;
        init(context, attrs, defStyle);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TWRBackground, defStyle, 0);

        int bgAlpha;
        try {
            // Defaults to 255, so the background stays opaque unless bg_alpha is set.
            bgAlpha        = a.getInt(R.styleable.TWRBackground_bg_alpha, 255);
        } finally {
            a.recycle();
        }

        Integer bg_color_primary = TWRApplication.getColorByName(context, "colorPrimary");
        Integer font_color_primary = TWRApplication.getColorByName(context, "textColorPrimary");

        if (bg_color_primary != null) {
            // Only the resting background gets the alpha; the content and status bar scrims use
            // the primary color as is. With bg_alpha 0 the expanded area is see-through, while the
            // collapsed bar still shows the full primary color.
            setBackgroundColor(ColorUtils.setAlphaComponent(bg_color_primary, bgAlpha));
            setContentScrimColor(bg_color_primary);
            setStatusBarScrimColor(bg_color_primary);
        }

        if(font_color_primary != null) {
            setExpandedTitleColor(font_color_primary);
            setCollapsedTitleTextColor(font_color_primary);
        }

        setMaxLines(3);

        setFontFamily(context);
    }

    public void setFontFamily(Context context) {
        String mFontFamily = TWRApplication.getFontFamily(context);

        // Bundled Roboto Bold is passed to Utils.loadFontInBaseOfSetup along with the configured
        // family name and the "bold" weight. The typeface returned is set on both the collapsed
        // and expanded titles.
        Typeface typefaceBold = ResourcesCompat.getFont(context, R.font.roboto_bold);

        Typeface mFont = Utils.loadFontInBaseOfSetup(context, typefaceBold, mFontFamily, "bold");
        setCollapsedTitleTypeface(mFont);
        setExpandedTitleTypeface(mFont);
    }
}
