/*
 * An image view that tints its drawable with a theme color looked up by name. The constructors
 * hand their arguments to init, which reads a styling flag and a color name from the TWRTextView
 * attributes and falls back to "colorPrimary". It applies a single-color tint list only when that
 * name resolves to a color.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import in.garvitec.R;
import in.garvitec.TWRApplication;

public class ImageView extends AppCompatImageView {
    public ImageView(Context context) {
        super(context);
        // In the layout editor preview init is skipped, so the view draws untinted and no
        // application color lookup runs.
        if (isInEditMode())
            return;
        init(context, null, 0);
    }
    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())
            return;
        init(context, attrs, 0);
    }
    public ImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode())
            return;
        init(context, attrs, defStyle);
    }
    private void init(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TWRTextView, defStyle, 0);

        boolean withTint;
        String tint_color_name;
        try {
            withTint          = a.getBoolean(R.styleable.TWRTextView_txt_use_styling, true);
            tint_color_name   = a.getString(R.styleable.TWRTextView_txt_color_name);
            if(TextUtils.isEmpty(tint_color_name)) {
                tint_color_name = "colorPrimary";
            }
        } finally {
            // Recycling in finally releases the typed array even if a read throws. Both values are
            // copied into locals first, since the array cannot be read after recycling.
            a.recycle();
        }
        if(!withTint)
            return;

        // A null result means the name did not resolve, and the drawable then keeps whatever tint
        // it already had.
        Integer tint_color = TWRApplication.getColorByName(context, tint_color_name);
        if (tint_color != null) {
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(tint_color));
        }
    }
}
