// Part of the stand-in for com.twitter.sdk.android:tweet-ui 3.3.0: Twitter's API is gone, so the
// timelines read tweets from the app's backend replacement, <BASE_URL>twitter/..., on a background
// thread (contract: {"tweets":[{"id","text","created_at","user":{"name","screen_name"}}]}).
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

abstract class BackendTimeline implements Timeline<Tweet> {
    /** Path and query after BASE_URL, already URL-encoded. */
    abstract String path();

    @Override
    public void next(Long sinceId, Callback<TimelineResult<Tweet>> cb) {
        Context context = Twitter.getInstance().getContext();
        // The address comes from the app's BASE_URL string resource rather than Twitter's API, and
        // the request carries no Twitter authentication; if that resource is missing, getString
        // throws here on the caller's thread instead of reaching cb.failure.
        int id = context.getResources().getIdentifier("BASE_URL", "string", context.getPackageName());
        String url = context.getString(id) + path();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<Tweet> tweets = parse(get(url));
                main.post(() -> cb.success(new Result<>(new TimelineResult<>(tweets))));
            } catch (Exception e) {
                main.post(() -> cb.failure(new TwitterException("Could not load tweets: " + e.getMessage(), e)));
            }
        }).start();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new TwitterException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static List<Tweet> parse(String body) throws Exception {
        JSONArray array = new JSONObject(body).getJSONArray("tweets");
        List<Tweet> tweets = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject t = array.getJSONObject(i);
            JSONObject u = t.optJSONObject("user");
            User user = u == null ? null : new User(u.optString("name"), u.optString("screen_name"));
            tweets.add(new Tweet(t.optLong("id"), t.optString("text"), t.optString("created_at"), user));
        }
        return tweets;
    }
}
