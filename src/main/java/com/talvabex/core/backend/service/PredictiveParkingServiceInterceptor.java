/*
 * Rewrites each request passing through this OkHttp interceptor so it asks for JSON and, when a
 * key was given, carries the API key, then forwards it down the chain.
 */
package com.talvabex.core.backend.service;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the predictive parking service's API key and asks for JSON.
 */
public class PredictiveParkingServiceInterceptor implements Interceptor {

    private static final String HEADER_API_KEY = "x-api-key";
    private static final String HEADER_ACCEPT = "Accept";

    private final String apiKey;

    public PredictiveParkingServiceInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header(HEADER_ACCEPT, "application/json");
        // A null or empty key sends the request with no key header; header() replaces, rather than
        // appends to, any value of that name already set.
        if (apiKey != null && !apiKey.isEmpty()) {
            builder.header(HEADER_API_KEY, apiKey);
        }
        return chain.proceed(builder.build());
    }
}
