/*
 * Init-step reply: isOk holds only when userID is non-empty, and referenceUrl is carried but not
 * checked.
 */
package com.talvabex.shared.activation.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class RegisterInitResponse {

    @SerializedName("userID")
    public String userID;

    @SerializedName("referenceUrl")
    public String referenceUrl;

    public boolean isOk() {
        return !TextUtils.isEmpty(userID);
    }

    public static Observable<RegisterInitResponse> mock() {
        RegisterInitResponse response = new RegisterInitResponse();
        // referenceUrl stays null in the mock, and the item arrives after one second on RxJava's
        // default computation scheduler.
        response.userID = "sdjflksdjflskdf";
        return Observable.just(response).delay(1, TimeUnit.SECONDS);
    }
}
