/*
 * Retrofit declaration fetching ServerInfo from v1/info, keeping the whole HTTP Response so
 * callers can check its status.
 */
package com.talvabex.core.services;

import com.talvabex.core.model.ServerInfo;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;

public interface PublicBasicService {

    @GET("v1/info")
    Single<Response<ServerInfo>> serverInfo();
}
