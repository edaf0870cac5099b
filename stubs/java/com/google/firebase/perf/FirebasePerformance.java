// Stand-in for Firebase Performance (com.google.firebase:firebase-perf): needs a FirebaseApp from a google-services
// configuration, which this machine lacks. Keeps the collection flag the app sets.
package com.google.firebase.perf;

public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();
    private boolean collectionEnabled;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public void setPerformanceCollectionEnabled(boolean enable) {
        collectionEnabled = enable;
    }
}
