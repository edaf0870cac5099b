/*
 * Each constructor, except in the layout editor's preview, runs init. init reads the shared
 * TWRTextView attributes, picks a colour name ("colorAccent" by default) and resolves it. It then
 * tints the image with that one colour in every state. Turning styling off, or giving a name that
 * does not resolve, leaves the icon untinted.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.widget.ImageViewCompat;

import in.garvitec.R;
import in.garvitec.TWRApplication;

/**
 * Image button whose icon is tinted with a theme colour looked up by name, "colorAccent" unless
 * the layout names another. Read like ImageView's attributes.
 */
public class AppCompatImageButton extends androidx.appcompat.widget.AppCompatImageButton {

    public AppCompatImageButton(Context context) {
        super(context);
        if (!isInEditMode())
            init(context, null, 0);
    }

    public AppCompatImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            init(context, attrs, 0);
    }

    public AppCompatImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TWRTextView, defStyle, 0);

        boolean withTint;
        String tintColorName;
        try {
            // Reuses the text views' txt_use_styling flag; false keeps the icon's own colours.
            withTint = a.getBoolean(R.styleable.TWRTextView_txt_use_styling, true);
            tintColorName = a.getString(R.styleable.TWRTextView_txt_color_name);
        } finally {
            a.recycle();
        }
        if (!withTint)
            return;
        if (TextUtils.isEmpty(tintColorName))
            tintColorName = "colorAccent";

        Integer tintColor = TWRApplication.getColorByName(context, tintColorName);
        if (tintColor != null) {
            // valueOf gives the same colour for every state, so pressed or disabled do not change
            // the icon's tint.
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(tintColor));
        }
    }
}
