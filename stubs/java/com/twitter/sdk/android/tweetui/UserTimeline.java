// Stand-in for com.twitter.sdk.android:tweet-ui 3.3.0 (UserTimeline): a user's tweets, read from
// <BASE_URL>twitter/user?screen_name=...
package com.twitter.sdk.android.tweetui;

import android.net.Uri;

public class UserTimeline extends BackendTimeline {
    private final String screenName;

    private UserTimeline(String screenName) {
        this.screenName = screenName;
    }

    @Override
    String path() {
        return "twitter/user?screen_name=" + Uri.encode(screenName);
    }

    /**
     * Only a screen name here; the library's builder also offers userId, maxItemsPerRequest and
     * includeReplies.
     */
    public static class Builder {
        private String screenName;

        public Builder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public UserTimeline build() {
            return new UserTimeline(screenName);
        }
    }
}
