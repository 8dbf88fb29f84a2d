package com.talvabex.shared.log;

import android.util.Log;

/**
 * Sends the lines of HttpLoggingInterceptor to the Android log under a tag, split into pieces the
 * log accepts.
 */
public class AndroidLogger implements HttpLoggingInterceptor.Logger {

    private static final int MAX_LOG_LENGTH = 4000;

    private final String tag;

    public AndroidLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(String message) {
        for (int start = 0; start < message.length(); start += MAX_LOG_LENGTH) {
            Log.d(tag, message.substring(start, Math.min(message.length(), start + MAX_LOG_LENGTH)));
        }
        if (message.isEmpty()) {
            Log.d(tag, message);
        }
    }
}
