package com.talvabex.core.backend.service;

import com.talvabex.core.services.ServiceHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * For the calls that need no user: adds the global headers (x-apikey, language, user agent, ...)
 * and the POI signature, see {@link ServiceHelper#appendGlobalHeaders}.
 */
public class PublicServiceInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(ServiceHelper.appendGlobalHeaders(chain.request()));
    }
}
