/*
 * A relative layout that either fills its background with a named theme color or, when bg_computed
 * is set, builds a selectable background with a ripple. init reads the attributes into fields and,
 * in the computed case, calls computeViewBackground. That method picks fill colors from the row
 * position or an override and adds the ripple. setPosition stores a new position and rebuilds the
 * computed background, so list code can restyle rows after inflation.
 */
package in.garvitec.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import carbon.drawable.ripple.RippleDrawable;

import in.garvitec.R;
import in.garvitec.TWRApplication;
import in.garvitec.util.Utils;

public class RelativeLayout extends carbon.widget.RelativeLayout {
    /**
     * The remainder of this value picks the default fill: positions with remainder 1 use the
     * "even" color type, and all others, including 0, use "odd".
     */
    private int mPosition      = 0;
    /**
     * Raw ARGB override read from bg_override_color; the default 0 is fully transparent. It is
     * replaced by the color named in mOverrideKey when that name resolves.
     */
    private int mOverrideColor = 0;
    private String mOverrideKey     = "";
    private boolean mOverride  = false;
    /**
     * When false, no ripple drawable is set on top of the background.
     */
    private boolean mWithRipple = true;
    public RelativeLayout(Context context) {
        super(context);
        if (isInEditMode())
            return;
        init(context, null, 0 , 0);
    }
    public RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())
            return;
        init(context, attrs, 0 , 0);
    }
    public RelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode())
            return;
        init(context, attrs, defStyle , 0);
    }
    public RelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (isInEditMode())
            return;
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TWRBackground, defStyleAttr, defStyleRes);

        String bg_color_name;
        boolean computed;
        try {
            bg_color_name      = a.getString(R.styleable.TWRBackground_bg_color_name);
            computed           = a.getBoolean(R.styleable.TWRBackground_bg_computed, false);
            mPosition          = a.getInteger(R.styleable.TWRBackground_position, 0);
            mOverrideColor     = a.getColor(R.styleable.TWRBackground_bg_override_color, 0);
            mOverrideKey       = a.getString(R.styleable.TWRBackground_bg_override_key);
            mOverride          = a.getBoolean(R.styleable.TWRBackground_bg_override, false);
            mWithRipple        = a.getBoolean(R.styleable.TWRBackground_withRipple, true);
        } finally {
            a.recycle();
        }

        if(TextUtils.isEmpty(bg_color_name)) {
            bg_color_name = "background";
        }

        Integer bg_color = TWRApplication.getColorByName(context, bg_color_name);

        // A non-computed layout gets a plain color, or keeps its XML background when the name does
        // not resolve, and skips the state-list and ripple setup.
        if(!computed) {
            if(bg_color != null)
                setBackgroundColor(bg_color);
            return;
        }

        computeViewBackground();
    }

    private void computeViewBackground() {
        // The "selected" color doubles as the ripple color unless the override path replaces it.
        Integer mRippleColor = Utils.createColorByType(getContext(), "selected");
        if(!mOverride) {
            StateListDrawable states = new StateListDrawable();
            // State order matters here. StateListDrawable uses the first matching entry, and the
            // empty state set matches everything, so the selected entry must be added first.
            states.addState(new int[]{android.R.attr.state_selected},
                    new ColorDrawable(Utils.createColorByType(getContext(), "selected")));
            states.addState(new int[]{},
                    new ColorDrawable(Utils.createColorByType(getContext(), (mPosition % 2 == 1) ? "even" : "odd")));

            setBackground(states);
        } else {
            if (!TextUtils.isEmpty(mOverrideKey)) {
                Integer override_color = TWRApplication.getColorByName(getContext(), mOverrideKey);
                if (override_color != null) {
                    mOverrideColor = override_color;
                }
            }

            StateListDrawable states = new StateListDrawable();
            // Both states share the override color, so selection does not change the fill and only
            // the ripple shows touches.
            states.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(mOverrideColor));
            states.addState(new int[]{}, new ColorDrawable(mOverrideColor));

            setBackground(states);
            mRippleColor = mOverrideColor;
        }

        if (mWithRipple) {
            setRippleDrawable(RippleDrawable.create(ColorStateList.valueOf(mRippleColor), RippleDrawable.Style.Over,
                    this, true, -1));
        }
    }

    public void setPosition(int position) {
        // This rebuilds the computed background even if bg_computed was false, replacing any plain
        // color set in init; for example, setPosition(3) gives the "even" color type.
        mPosition = position;
        computeViewBackground();
    }
}
