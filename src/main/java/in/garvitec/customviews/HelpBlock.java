/*
 * A text view for help text. It draws in the app's textColor at reduced alpha and uses the
 * typeface chosen for the app's font family.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;

import in.garvitec.TWRApplication;
import in.garvitec.util.Utils;

public class HelpBlock extends AppCompatTextView {
    public HelpBlock(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
        init(context, null, 0);
    }

    public HelpBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        init(context, attrs, 0);
    }

    public HelpBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        //Set Text Color to a more transparent color for bootstrap help block
        ColorStateList defaultColor = this.getTextColors();
        Integer textColor = TWRApplication.getColorByName(context, "textColor");
        if (textColor != null) {
            // Alpha 125 of 255 is about 49% opacity, so 0xFF333333 becomes 0x7D333333.
            ColorStateList newColor = ColorStateList.valueOf(ColorUtils.setAlphaComponent(textColor, 125));
            setTextColor(newColor);
        } else {
            setTextColor(defaultColor);
        }

        // Utils picks the font from the current typeface and the app's font family setting.
        Typeface font = Utils.loadFontInBaseOfSetup(context, this.getTypeface(), TWRApplication.getFontFamily(context));
        setTypeface(font);
    }

}
