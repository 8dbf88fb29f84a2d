/*
 * Retrofit endpoint that sends a partner key as the PartnerKey query of a GET to
 * api/ResolveDeviceInfo and emits the wrapped HEInfoResponse as an rx Observable.
 */
package com.talvabex.shared.activation.service;

import com.talvabex.shared.activation.data.HEInfoResponse;
import com.talvabex.shared.ws.WsResponseWrapper;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface HEService {

    @GET("api/ResolveDeviceInfo")
    Observable<WsResponseWrapper<HEInfoResponse>> resloveDeviceInfo(@Query("PartnerKey") String partnerKey);
}
