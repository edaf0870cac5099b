// Stand-in for com.twitter.sdk.android:twitter-core 3.3.0 (models.User): a tweet's author.
package com.twitter.sdk.android.core.models;

public class User {
    public final String name;
    public final String screenName;

    public User(String name, String screenName) {
        this.name = name;
        this.screenName = screenName;
    }
}
