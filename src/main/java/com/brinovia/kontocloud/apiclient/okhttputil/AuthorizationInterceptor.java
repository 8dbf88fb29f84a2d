/*
 * Adds a bearer Authorization header to each outgoing OkHttp request, fetching the token again for
 * every request, unless the request carries the X-Anonymous marker header, which is stripped
 * instead.
 */
package com.brinovia.kontocloud.apiclient.okhttputil;

import com.brinovia.kontocloud.apiclient.ApiAccessTokenProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor which adds Authorization bearer token to request. （OkHttp 拦截器，将授权
 * bearer 令牌添加到请求。）
 */
public class AuthorizationInterceptor implements Interceptor {
    private ApiAccessTokenProvider authenticationContext;
    
    public AuthorizationInterceptor(ApiAccessTokenProvider authenticationContext) {
        this.authenticationContext = authenticationContext;
    }
    
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // Any value of the marker counts, and the marker is removed so it never reaches the
        // server; no token is attached in that case.
        if (request.headers(CustomHeaders.Anonymous).size() > 0) {
            builder.removeHeader(CustomHeaders.Anonymous);
        } else {
            String accessToken = authenticationContext.get();
            if (accessToken != null) {
                // header() replaces any Authorization header already set, and a null token leaves
                // the request without one.
                builder.header("Authorization", "Bearer " + accessToken);
            }
        }
        return chain.proceed(builder.build());
    }
}
