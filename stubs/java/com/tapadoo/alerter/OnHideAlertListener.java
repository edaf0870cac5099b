// Stand-in for com.tapadoo.android:alerter 1.0.x (OnHideAlertListener).
package com.tapadoo.alerter;

public interface OnHideAlertListener {
    void onHide();
}
