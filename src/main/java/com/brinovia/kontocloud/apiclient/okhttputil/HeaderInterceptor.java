package com.brinovia.kontocloud.apiclient.okhttputil;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor which adds the headers every API request carries: the device language, so
 * that response descriptions come back in it. A header the request already has is kept.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Accept-Language") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .header("Accept-Language", Locale.getDefault().toLanguageTag())
                .build());
    }
}
