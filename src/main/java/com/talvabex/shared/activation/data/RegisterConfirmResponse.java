/*
 * Confirm-step reply: isOk needs status 1 and a non-empty secret key, and mock emits a fixed
 * passing reply.
 */
package com.talvabex.shared.activation.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class RegisterConfirmResponse {

    @SerializedName("apiReturnStatus")
    public int apiReturnStatus;
    @SerializedName("secretKey")
    public String secretKey;

    public boolean isOk() {
        return apiReturnStatus == 1 && !TextUtils.isEmpty(secretKey);
    }

    public static Observable<RegisterConfirmResponse> mock() {
        RegisterConfirmResponse response = new RegisterConfirmResponse();
        response.apiReturnStatus = 1;
        response.secretKey = "fjslkdjfslkdf";
        // RxJava's delay uses the computation scheduler by default, so the mock item arrives one
        // second later on another thread.
        return Observable.just(response).delay(1, TimeUnit.SECONDS);
    }
}
