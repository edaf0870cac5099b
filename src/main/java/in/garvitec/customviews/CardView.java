package in.garvitec.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Card whose background colour keeps the rounded card shape, and which can take every tap on its
 * area for one listener (setCustomClickListener).
 */
public class CardView extends androidx.cardview.widget.CardView {

    private OnClickListener mCustomClickListener;

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Fills the card shape, so corners and elevation stay, instead of replacing the card
     * background with a plain rectangle.
     */
    @Override
    public void setBackgroundColor(int color) {
        setCardBackgroundColor(color);
    }

    /**
     * Taps anywhere on the card, children included, reach listener with the card as view.
     */
    public void setCustomClickListener(OnClickListener listener) {
        mCustomClickListener = listener;
        setOnClickListener(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mCustomClickListener != null || super.onInterceptTouchEvent(ev);
    }
}
