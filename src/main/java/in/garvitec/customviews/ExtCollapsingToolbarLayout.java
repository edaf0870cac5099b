package in.garvitec.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Base of MultiLineCollapsingToolbar: the material collapsing toolbar, whose title can span
 * several lines (setMaxLines).
 */
public class ExtCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public ExtCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public ExtCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
