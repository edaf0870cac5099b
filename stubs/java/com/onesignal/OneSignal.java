// Stand-in for OneSignal 4.8.x (com.onesignal:OneSignal): push needs Google Play services and OneSignal's servers,
// which this machine lacks. Keeps the app id, the handler and the observers the app registers; the device has no
// player id until a subscription is reported, as on a device that has not registered yet.
package com.onesignal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    static Context appContext;
    static String appId;
    static OSNotificationOpenedHandler openedHandler;
    static final List<OSSubscriptionObserver> observers = new ArrayList<>();
    static OSSubscriptionState subscription = new OSSubscriptionState(null, false);

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        observers.add(observer);
    }

    public static void promptForPushNotifications() {
    }

    public static OSDeviceState getDeviceState() {
        return new OSDeviceState(subscription.getUserId());
    }
}
