/*
 * A progress bar tinted from the app's named theme colors. Outside the layout editor each
 * constructor calls initView, which tints both the determinate and indeterminate drawables with
 * "colorAccent" when it resolves. Only when it does not is "colorPrimary", lightened with
 * translucent white, used instead. If neither name resolves, the bar keeps its existing tint.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import in.garvitec.TWRApplication;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ProgressBar extends MaterialProgressBar {
    public ProgressBar(Context context) {
        super(context);

        if (isInEditMode())
            return;

        initView(context, null, 0, 0);
    }
    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode())
            return;

        initView(context, attrs, 0, 0);
    }
    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode())
            return;

        initView(context, attrs, defStyleAttr, 0);
    }
    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (isInEditMode())
            return;

        initView(context, attrs, defStyleAttr, defStyleRes);
    }
    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        Integer mAccentColor = TWRApplication.getColorByName(context, "colorAccent");

        // Both names are looked up at the start, even though the primary color is used only when
        // the accent is missing.
        Integer mPrimaryColor = TWRApplication.getColorByName(context, "colorPrimary");

        if(mAccentColor != null) {
            final ColorStateList mProgressColorList = ColorStateList.valueOf(mAccentColor);
            setProgressTintList(mProgressColorList);
            setIndeterminateTintList(mProgressColorList);

            // SRC_IN keeps the drawable's shape and replaces its pixels with the tint color.
            setProgressTintMode(PorterDuff.Mode.SRC_IN);
            setIndeterminateTintMode(PorterDuff.Mode.SRC_IN);
            // Returning here makes the accent win whenever both colors exist.
            return;
        }

        if(mPrimaryColor != null) {
            // #40FFFFFF is white at alpha 0x40, which is 64 of 255 or about 25 percent. Composited
            // over the primary color it moves each channel a quarter of the way toward 255, so a
            // primary of #000000 becomes about #404040.
            final ColorStateList mProgressColorList = ColorStateList.valueOf(ColorUtils.compositeColors(Color.parseColor("#40FFFFFF"), mPrimaryColor));
            setProgressTintList(mProgressColorList);
            setIndeterminateTintList(mProgressColorList);

            setProgressTintMode(PorterDuff.Mode.SRC_IN);
            setIndeterminateTintMode(PorterDuff.Mode.SRC_IN);
        }
    }
}
