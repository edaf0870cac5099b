// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging): FCM needs Play services and
// a google-services configuration, which this machine lacks. The app's subclasses receive what a caller hands them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
