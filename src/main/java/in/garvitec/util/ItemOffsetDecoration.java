package in.garvitec.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds mItemOffset on each enabled side of every item view.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;
    private boolean lMargin = true, tMargin = true, bMargin = true, rMargin = true;

    /**
     * Sets all margins or set to 0 to not add margins
     *
     * @param itemOffset
     */
    public ItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    /**
     * Set all, because dimensions could contain 0 dimens or no dimens
     *
     * @param context
     * @param itemOffsetId
     * @param lMargin
     * @param tMargin
     * @param bMargin
     * @param rMargin
     */
    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId, boolean lMargin, boolean tMargin, boolean bMargin, boolean rMargin) {
        // The flag order here is left, top, bottom, right, while Rect takes left, top, right,
        // bottom. Flags map by name, not position.
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
        this.lMargin = lMargin;
        this.tMargin = tMargin;
        this.bMargin = bMargin;
        this.rMargin = rMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Any AppCompatTextView item, including subclasses, gets no offset whatever the flags say.
        if (view instanceof AppCompatTextView) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // With a 16px offset and only tMargin false, this gives left 16, top 0, right 16, bottom
        // 16. Neighbours each add their own offset, so the gap between two items is 32px.
        outRect.set(lMargin ? mItemOffset : 0, tMargin ? mItemOffset : 0, rMargin ? mItemOffset : 0, bMargin ? mItemOffset : 0);
    }
}
