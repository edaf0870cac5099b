// Stand-in for com.tapadoo.android:alerter 1.0.x (Alerter): builds an Alert and shows it over the
// activity's window, replacing one already shown.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

public final class Alerter {
    private final Activity mActivity;
    private final Alert mAlert;

    private Alerter(Activity activity) {
        mActivity = activity;
        mAlert = new Alert(activity);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setText(String text) {
        mAlert.mText.setText(text);
        return this;
    }

    /** Takes a colour resource id. */
    public Alerter setBackgroundColor(int colorResId) {
        mAlert.setBackgroundColor(ContextCompat.getColor(mActivity, colorResId));
        return this;
    }

    public Alerter setBackgroundDrawable(Drawable drawable) {
        mAlert.setBackground(drawable);
        return this;
    }

    public Alerter setIcon(int iconResId) {
        mAlert.mIcon.setImageResource(iconResId);
        mAlert.mIcon.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setDuration(long milliseconds) {
        mAlert.mDuration = milliseconds;
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        mAlert.mOnClickListener = listener;
        return this;
    }

    public Alerter setOnHideListener(OnHideAlertListener listener) {
        mAlert.mOnHideListener = listener;
        return this;
    }

    public Alert show() {
        mActivity.runOnUiThread(() -> {
            ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
            for (int i = decor.getChildCount() - 1; i >= 0; i--) {
                if (decor.getChildAt(i) instanceof Alert) {
                    ((Alert) decor.getChildAt(i)).hide();
                }
            }
            mAlert.show(decor);
        });
        return mAlert;
    }
}
