// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): the real one needs a FirebaseApp made from
// a google-services configuration and Play services, which this machine lacks. The app only takes the instance.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
