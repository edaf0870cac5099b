// Stand-in for com.twitter.sdk.android:twitter-core 3.3.0 (TwitterAuthConfig): the app's consumer
// key and secret (the backend replacement needs none).
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    final String consumerKey;
    final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
