// Stand-in for com.twitter.sdk.android:twitter-core 3.3.0 (Twitter): keeps the configuration's
// application context for the timelines.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {
    private static Twitter sInstance;
    private final Context mContext;

    private Twitter(TwitterConfig config) {
        mContext = config.context.getApplicationContext();
    }

    public static void initialize(TwitterConfig config) {
        // Each call replaces the instance here, whereas twitter-core keeps the first instance it
        // created.
        sInstance = new Twitter(config);
    }

    public static Twitter getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        }
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }
}
