/*
 * Lazily creates one shared OkHttpClient on first call; synchronization stops concurrent first
 * callers creating two.
 */
package com.talvabex.travipay.network;

import okhttp3.OkHttpClient;

public class NetworkUtils {
    private static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient okHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();


        }
        return okHttpClient;
    }
}
