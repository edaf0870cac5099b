// Stand-in for Carbon 0.16.0.1 (carbon.widget.RelativeLayout): a RelativeLayout that can draw a
// touch ripple over its children.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

import carbon.drawable.ripple.RippleDrawable;

public class RelativeLayout extends android.widget.RelativeLayout {
    public RelativeLayout(Context context) {
        super(context);
    }

    public RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setRippleDrawable(RippleDrawable rippleDrawable) {
        // Any style goes to the foreground here; Carbon makes a Background-style ripple the view's
        // background.
        setForeground(rippleDrawable);
    }
}
