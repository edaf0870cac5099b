// Stand-in for OneSignal 4.8.x (see OneSignal.java): one subscription state.
package com.onesignal;

public class OSSubscriptionState {

    private final String userId;
    private final boolean subscribed;

    public OSSubscriptionState(String userId, boolean subscribed) {
        this.userId = userId;
        this.subscribed = subscribed;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
