/*
 * Holds the Context passed to subscribe; isSubscribed is true while that context is non-null.
 */
package in.garvitec.commons;

import android.content.Context;

/**
 * Base Presenter Class
 */
public class TWRPresenter {

    protected Context mContext;

    public void subscribe(Context context) {
        this.mContext = context;
    }

    public boolean isSubscribed() {
        return mContext != null;
    }
}
