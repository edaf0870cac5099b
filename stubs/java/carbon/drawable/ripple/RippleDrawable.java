// Stand-in for Carbon 0.16.0.1 (carbon.drawable.ripple.RippleDrawable): a touch ripple, built on the
// platform's RippleDrawable.
package carbon.drawable.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

public class RippleDrawable extends android.graphics.drawable.RippleDrawable {
    public enum Style {
        Over, Background, Borderless
    }

    private RippleDrawable(ColorStateList color, boolean bounded) {
        super(color, null, bounded ? new ColorDrawable(Color.WHITE) : null);
    }

    /**
     * The view and useHotspot arguments have no effect in this stub, while Carbon's create uses
     * both.
     */
    public static RippleDrawable create(ColorStateList color, Style style, View view, boolean useHotspot, int radius) {
        RippleDrawable ripple = new RippleDrawable(color, style != Style.Borderless);
        if (radius >= 0) {
            ripple.setRadius(radius);
        }
        return ripple;
    }
}
