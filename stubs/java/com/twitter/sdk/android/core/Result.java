// Stand-in for com.twitter.sdk.android:twitter-core 3.3.0 (Result).
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
