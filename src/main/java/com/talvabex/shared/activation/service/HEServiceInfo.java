/*
 * Retrofit endpoint that sends a transaction id as the transactionID query of a GET to
 * api/GetMobileDeviceInfo and emits the wrapped HEDeviceInfo as an rx Observable.
 */
package com.talvabex.shared.activation.service;

import com.talvabex.shared.activation.data.HEDeviceInfo;
import com.talvabex.shared.ws.WsResponseWrapper;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface HEServiceInfo {

    @GET("api/GetMobileDeviceInfo")
    Observable<WsResponseWrapper<HEDeviceInfo>> getMobileDeviceInfo(@Query("transactionID") String transactionId);
}
