// Stand-in for OneSignal 4.8.x (see OneSignal.java): the device's push state.
package com.onesignal;

public class OSDeviceState {

    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
