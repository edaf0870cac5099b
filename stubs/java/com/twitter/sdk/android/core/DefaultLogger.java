// Stand-in for com.twitter.sdk.android:twitter-core 3.3.0 (DefaultLogger): the log level handed to
// TwitterConfig (the stand-in logs nothing of its own).
package com.twitter.sdk.android.core;

public class DefaultLogger {
    final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }
}
