// Stand-in for com.tapadoo.android:alerter 1.0.x (Alert): the banner Alerter shows at the top of the
// window, an optional icon and a text; it hides after its duration or when tapped.
package com.tapadoo.alerter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alert extends FrameLayout {
    final ImageView mIcon;
    final TextView mText;
    long mDuration = 3000L;
    View.OnClickListener mOnClickListener;
    OnHideAlertListener mOnHideListener;
    private final Runnable mHide = this::hide;

    public Alert(Context context) {
        super(context);
        setBackgroundColor(0xFF616161);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad * 2, pad, pad);
        mIcon = new ImageView(context);
        mIcon.setVisibility(GONE);
        mIcon.setColorFilter(Color.WHITE);
        row.addView(mIcon, new LinearLayout.LayoutParams(pad * 2, pad * 2));
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setPadding(pad, 0, 0, 0);
        row.addView(mText);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
            hide();
        });
    }

    void show(ViewGroup parent) {
        parent.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setTranslationY(-getResources().getDisplayMetrics().density * 120);
        animate().translationY(0f).setDuration(300L).start();
        postDelayed(mHide, mDuration);
    }

    /**
     * The banner is removed at once, whereas Alerter plays a slide-out animation before removing
     * it.
     */
    void hide() {
        removeCallbacks(mHide);
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        if (mOnHideListener != null) {
            mOnHideListener.onHide();
        }
    }
}
