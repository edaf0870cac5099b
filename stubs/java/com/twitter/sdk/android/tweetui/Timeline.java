// Stand-in for com.twitter.sdk.android:tweet-ui 3.3.0 (Timeline): a source of timeline items.
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;

public interface Timeline<T> {
    /** Loads the newest items (sinceId is ignored: the backend sends one page). */
    void next(Long sinceId, Callback<TimelineResult<T>> cb);
}
