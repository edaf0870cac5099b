// Stand-in for com.twitter.sdk.android:twitter-core 3.3.0 (Callback).
package com.twitter.sdk.android.core;

/**
 * Unlike twitter-core's Callback, this one does not implement Retrofit's Callback.
 */
public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
