/*
 * Colours the toolbar at construction: the background is "colorPrimary" with the bg_alpha layout
 * attribute as its alpha (default 255, opaque), both scrims use that colour as looked up, and both
 * titles take "textColorPrimary". The title font goes through setFontFamily, which can be called
 * again later; each call reloads it from the setup.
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

/**
 * Collapsing toolbar coloured from "colorPrimary" (background and scrims) and "textColorPrimary"
 * (titles), with the setup's bold font for the title.
 */
public class CollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {

    public CollapsingToolbarLayout(Context context) {
        super(context);
        if (!isInEditMode())
            init(context, null, 0);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            init(context, attrs, 0);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Reads the TWRBackground attributes, shared with CoordinatorLayout; only bg_alpha is used
        // here.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TWRBackground, defStyle, 0);

        int bgAlpha;
        try {
            bgAlpha = a.getInt(R.styleable.TWRBackground_bg_alpha, 255);
        } finally {
            a.recycle();
        }

        Integer colorPrimary = TWRApplication.getColorByName(context, "colorPrimary");
        Integer textColorPrimary = TWRApplication.getColorByName(context, "textColorPrimary");

        // Without a "colorPrimary" colour, background and scrims keep their defaults.
        if (colorPrimary != null) {
            // setAlphaComponent replaces the colour's alpha, e.g. bg_alpha 128 turns opaque
            // 0xFF3F51B5 into 0x803F51B5; the scrims keep the colour's own alpha.
            setBackgroundColor(ColorUtils.setAlphaComponent(colorPrimary, bgAlpha));
            setContentScrimColor(colorPrimary);
            setStatusBarScrimColor(colorPrimary);
        }

        if (textColorPrimary != null) {
            setExpandedTitleColor(textColorPrimary);
            setCollapsedTitleTextColor(textColorPrimary);
        }

        setFontFamily(context);
    }

    /**
     * Called again once laid out (TWRFragment), when the setup's font is known.
     */
    public void setFontFamily(Context context) {
        String fontFamily = TWRApplication.getFontFamily(context);

        // Bundled Roboto Bold is the base typeface handed to loadFontInBaseOfSetup with the "bold"
        // weight.
        Typeface typefaceBold = ResourcesCompat.getFont(context, R.font.roboto_bold);

        Typeface font = Utils.loadFontInBaseOfSetup(context, typefaceBold, fontFamily, "bold");
        setCollapsedTitleTypeface(font);
        setExpandedTitleTypeface(font);
    }
}
