/*
 * Styles an AppCompat edit text at construction time, using colors and a font that TWRApplication
 * looks up by name. Each constructor runs init unless the layout editor is drawing the view, so
 * previews keep plain platform styling. init reads the text color name and alpha from the
 * TWRTextView attributes. It then tints the background, cursor, selection handles, highlight and
 * compound drawables with the accent color, or with the primary color if accent is missing.
 * changeInputColor repeats most of this later for any named color, and both paths use
 * setCursorColor and changeHandlesColor, which reach private TextView fields by reflection.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.util.Utils;

import java.lang.reflect.Field;

/**
 * Edit text with material styling
 */

public class TextInputEditText extends AppCompatEditText {

    public TextInputEditText(Context context) {
        super(context);

        if (!isInEditMode())
            init(context, null, 0);
    }

    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode())
            init(context, attrs, 0);
    }

    public TextInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode())
            init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // The values are copied into locals, and the finally block recycles the TypedArray even if
        // an attribute read throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TWRTextView, defStyle, 0);

        int textAlpha;
        String textColorTag;
        try {
            String colorAttribute = a.getString(R.styleable.TWRTextView_txt_color_name);
             // -1 marks an absent txt_alpha; any value from 0 upward later turns on the white
             // overlay on the text color.
             textAlpha = a.getInt(R.styleable.TWRTextView_txt_alpha, -1);
            // An empty or missing txt_color_name falls back to the theme color named "textColor".
            textColorTag = TextUtils.isEmpty(colorAttribute) ?
                    "textColor" :
                    colorAttribute;
        } finally {
            a.recycle();
        }

        // Grey is the default hint color; the block below overwrites it only when the text color
        // lookup returns a value.
        setHintTextColor(getResources().getColor(R.color.twr_material_grey_500));

        Integer colorAccent = TWRApplication.getColorByName(context,"colorAccent");
        Integer textColor = TWRApplication.getColorByName(context,textColorTag);
        Integer colorPrimary = TWRApplication.getColorByName(context,"colorPrimary");

        // Accent wins whenever it resolves; primary is used only when accent is null, and if both
        // are null the platform tints stay.
        if (colorAccent != null) {
                setSupportBackgroundTintList(ColorStateList.valueOf(colorAccent));

                setCursorColor(colorAccent);
                changeHandlesColor(colorAccent);
                // Alpha 100 of 255 keeps the selection highlight translucent so the selected text
                // stays readable.
                setHighlightColor(ColorUtils.setAlphaComponent(colorAccent, 100));
                // Only drawables attached at construction are tinted; empty slots come back as
                // null, hence the null check.
                Drawable[] d = getCompoundDrawables();
                if (d.length > 0) {
                    for (Drawable dr : d) {
                        if (dr != null) {
                            dr.setColorFilter(new PorterDuffColorFilter(colorAccent,
                                    PorterDuff.Mode.SRC_IN));
                        }
                    }
                }

        } else if (colorPrimary != null) {
                setSupportBackgroundTintList(ColorStateList.valueOf(colorPrimary));

                setCursorColor(colorPrimary);
                changeHandlesColor(colorPrimary);
                setHighlightColor(ColorUtils.setAlphaComponent(colorPrimary, 100));
                Drawable[] d = getCompoundDrawables();
                if (d.length > 0) {
                    for (Drawable dr : d) {
                        if (dr != null) {
                            dr.setColorFilter(new PorterDuffColorFilter(colorPrimary,
                                    PorterDuff.Mode.SRC_IN));
                        }
                    }
                }
        }

        if (textColor != null) {
            int secondaryColor = ContextCompat.getColor(context, R.color.colorWhite25);
            // The hint becomes the text color with the colorWhite25 layer composited on top, so it
            // reads differently from the text itself.
            setHintTextColor(ColorUtils.compositeColors(secondaryColor, textColor));

            if (textAlpha > -1){
                // Example: txt_alpha 64 lays white at alpha 64 over the text color, moving it
                // about a quarter of the way toward white; txt_alpha 0 leaves the text color
                // unchanged.
                int tempColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.white), textAlpha);
                setTextColor(ColorUtils.compositeColors(tempColor, textColor));
            } else {
                setTextColor(textColor);
            }
        }

        String fontFamilyName = TWRApplication.getFontFamily(context);
        // The typeface is replaced after the colors; the loader receives the current typeface
        // together with the setup font family name.
        setTypeface(Utils.loadFontInBaseOfSetup(context, getTypeface(), fontFamilyName));
    }

    /**
     * Unlike init, this sets the hint to the color itself at alpha 175 of 255 instead of
     * compositing over the text color, and it leaves compound drawables alone. Nothing changes
     * when the name doesn't resolve.
     */
    public void changeInputColor(String color) {
        Context context = getContext();
        Integer c = TWRApplication.getColorByName(context, color);

        if (c != null) {
            setSupportBackgroundTintList(ColorStateList.valueOf(c));
            setHintTextColor(ColorUtils.setAlphaComponent(c, 175));

            setCursorColor(c);
            changeHandlesColor(c);
            setHighlightColor(ColorUtils.setAlphaComponent(c, 100));
        }
    }

    // Pointer
    public void setCursorColor(int color) {
        // Loads the cursor drawable from the resource id stored in TextView, tints it, and stores
        // that one instance in both slots of the editor's cursor array. Any failure, such as a
        // field missing on the running platform, is printed and the cursor keeps its current look.
        try {
            Field fCursorDrawableRes =
                    android.widget.TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes.setAccessible(true);
            int mCursorDrawableRes = fCursorDrawableRes.getInt(this);
            Field fEditor = android.widget.TextView.class.getDeclaredField("mEditor");
            fEditor.setAccessible(true);
            Object editor = fEditor.get(this);
            Drawable drawable = ContextCompat.getDrawable(getContext(), mCursorDrawableRes);
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            Drawable[] drawables = {drawable, drawable};
            Field fCursorDrawable = editor.getClass().getDeclaredField("mCursorDrawable");
            fCursorDrawable.setAccessible(true);
            fCursorDrawable.set(editor, drawables);
        } catch (final Exception ignored) {
            ignored.printStackTrace();}
    }

    // Pointer handle
    public void changeHandlesColor(int color) {
        try {
            Field fEditor = android.widget.TextView.class.getDeclaredField("mEditor");
            if (!fEditor.isAccessible()) {
                fEditor.setAccessible(true);
            }
            Object editor = fEditor.get(this);

            String[] handleResFieldNames = {
                    "mTextSelectHandleLeftRes",
                    "mTextSelectHandleRightRes",
                    "mTextSelectHandleRes"};

            String[] handleFieldNames = {
                    "mSelectHandleLeft",
                    "mSelectHandleRight",
                    "mSelectHandleCenter"};

            // Index i pairs each handle field with the resource-id field at the same position in
            // handleResFieldNames, so the two arrays must keep the same order and length.
            for (int i = 0; i < handleFieldNames.length; i++) {
                Field field = editor.getClass().getDeclaredField(handleFieldNames[i]);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Drawable handleDrawable = (Drawable) field.get(editor);
                // When the editor holds no handle drawable yet, it is loaded from the TextView
                // resource id so it can be tinted and stored ahead of first use.
                if (handleDrawable == null) {
                    Field resField = android.widget.TextView.class.getDeclaredField(handleResFieldNames[i]);
                    if (!resField.isAccessible()) {
                        resField.setAccessible(true);
                    }
                    int resId = resField.getInt(this);
                    handleDrawable = ContextCompat.getDrawable(getContext(), resId);
                }
                if (handleDrawable != null) {
                    // mutate gives this handle its own state, so the color filter doesn't spread
                    // to other drawables loaded from the same resource.
                    Drawable mDrawable = handleDrawable.mutate();
                    mDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    field.set(editor, mDrawable);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

}
