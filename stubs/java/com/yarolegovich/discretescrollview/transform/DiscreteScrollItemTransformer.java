// Stand-in for com.yarolegovich:discrete-scrollview 1.3.2 (transform.DiscreteScrollItemTransformer).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: distance of the item's centre from the view's centre in item sizes, -1..1. */
    void transformItem(View item, float position);
}
