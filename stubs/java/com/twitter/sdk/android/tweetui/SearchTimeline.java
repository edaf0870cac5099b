// Stand-in for com.twitter.sdk.android:tweet-ui 3.3.0 (SearchTimeline): tweets matching a query,
// read from <BASE_URL>twitter/search?q=...&result_type=...
package com.twitter.sdk.android.tweetui;

import android.net.Uri;

import java.util.Locale;

public class SearchTimeline extends BackendTimeline {
    public enum ResultType {
        RECENT, POPULAR, MIXED
    }

    private final String query;
    private final ResultType resultType;

    private SearchTimeline(String query, ResultType resultType) {
        this.query = query;
        this.resultType = resultType;
    }

    @Override
    String path() {
        return "twitter/search?q=" + Uri.encode(query)
                + "&result_type=" + resultType.name().toLowerCase(Locale.US);
    }

    public static class Builder {
        private String query;
        private ResultType resultType = ResultType.MIXED;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public Builder resultType(ResultType resultType) {
            this.resultType = resultType;
            return this;
        }

        public SearchTimeline build() {
            // A null query is not rejected here, unlike tweet-ui, which throws; path() then sends
            // q=null.
            return new SearchTimeline(query, resultType);
        }
    }
}
