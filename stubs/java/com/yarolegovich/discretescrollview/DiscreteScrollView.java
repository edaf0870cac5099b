// Stand-in for com.yarolegovich:discrete-scrollview 1.3.2 (DiscreteScrollView): a RecyclerView that
// shows one item at a time in its centre, snapping to the nearest item, with the neighbours peeking
// in and shaped by an item transformer.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager mLayoutManager;
    private DiscreteScrollItemTransformer mTransformer;
    private int mTransitionTime = 150;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // setLayoutManager is not overridden, so a caller can swap this horizontal
        // LinearLayoutManager for another manager, which the orientation, offset and transform
        // code would then not follow; the library's view throws when setLayoutManager is called
        // and lays items out with its own manager.
        setLayoutManager(mLayoutManager);
        new PagerSnapHelper() {
            @Override
            protected LinearSmoothScroller createScroller(@NonNull LayoutManager layoutManager) {
                return new LinearSmoothScroller(getContext()) {
                    @Override
                    protected void onTargetFound(View targetView, State state, Action action) {
                        int[] d = calculateDistanceToFinalSnap(layoutManager, targetView);
                        action.update(d[0], d[1], mTransitionTime, new DecelerateInterpolator());
                    }
                };
            }
        }.attachToRecyclerView(this);
        // The first and the last item get room to reach the centre.
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                int position = parent.getChildAdapterPosition(view);
                boolean horizontal = mLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
                int parentSize = horizontal ? parent.getWidth() : parent.getHeight();
                if (parentSize == 0 || (position != 0 && position != state.getItemCount() - 1)) {
                    return;
                }
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                view.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.EXACTLY), 0, lp.width),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(parent.getHeight(), MeasureSpec.EXACTLY), 0, lp.height));
                int inset = Math.max(0, (parentSize - (horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight())) / 2);
                if (position == 0) {
                    if (horizontal) outRect.left = inset; else outRect.top = inset;
                }
                if (position == state.getItemCount() - 1) {
                    if (horizontal) outRect.right = inset; else outRect.bottom = inset;
                }
            }
        });
    }

    public void setOrientation(com.yarolegovich.discretescrollview.Orientation orientation) {
        mLayoutManager.setOrientation(orientation == com.yarolegovich.discretescrollview.Orientation.HORIZONTAL
                ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
    }

    public void setItemTransitionTimeMillis(int millis) {
        mTransitionTime = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        mTransformer = transformer;
        transformItems();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformItems();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformItems();
    }

    private void transformItems() {
        if (mTransformer == null) {
            return;
        }
        boolean horizontal = mLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            if (size == 0) {
                continue;
            }
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            float position = Math.max(-1f, Math.min(1f, (childCenter - center) / size));
            mTransformer.transformItem(child, position);
        }
    }
}
