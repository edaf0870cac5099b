/*
 * A RelativeLayout that pads one horizontal side depending on a position value: position 0 pads
 * the left and 1 pads the right. The position and the padding size both come from XML attributes,
 * and setPosition changes the side at runtime and reapplies the padding. In the layout editor init
 * is skipped, so the padding size stays 0.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import in.garvitec.R;

public class TabRelativeLayout extends RelativeLayout {
    private int mPosition;
    /**
     * Size read from tab_relative_padding. getDimensionPixelOffset truncates it to whole pixels,
     * so this float always holds an integral value.
     */
    private float mRelativePadding = 0.0f;

    public TabRelativeLayout(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context, null, 0, 0);
        }
    }

    public TabRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs, 0, 0);
        }
    }

    public TabRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs, defStyleAttr, 0);
        }
    }

    public TabRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            init(context, attrs, defStyleAttr, defStyleRes);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TabRelativeLayout, defStyleAttr, defStyleRes);
        try {
            mPosition = a.getInteger(R.styleable.TabRelativeLayout_tab_position, 0);
            mRelativePadding = a.getDimensionPixelOffset(R.styleable.TabRelativeLayout_tab_relative_padding, 0);
        } finally {
            a.recycle();
        }

        updateParams();
    }

    private void updateParams() {
        if (mPosition == 0) {
            // Each branch sets the opposite side to 0 and keeps the top and bottom padding, so
            // switching position moves the padding rather than adding to it. Any other position
            // leaves the padding unchanged. Example: a padding of 16 with position 1 gives (0,
            // top, 16, bottom).
            setPadding((int) mRelativePadding, this.getPaddingTop(), 0, this.getPaddingBottom());
        } else if (mPosition == 1) {
            setPadding(0, this.getPaddingTop(), (int) mRelativePadding, this.getPaddingBottom());
        }
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
        updateParams();
    }
}
