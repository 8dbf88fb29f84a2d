/*
 * Gson-mapped reply envelope holding status, an error text read from the JSON key error,
 * statusCode and a typed result. isOk upper-cases status before comparing it with OK, so "ok" and
 * "Ok" pass while a null or empty status fails. The one-argument constructor builds an OK envelope
 * locally with statusCode 1.
 */
package com.talvabex.shared.ws;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvabex.shared.utils.GsonParceler;

public class WsResponseWrapper<T> {

    public static String OK = "OK";

    @SerializedName("status")
    public String status;

    @SerializedName("error")
    public String message;

    @SerializedName("statusCode")
    public Integer statusCode;

    @SerializedName("result")
    public T result;

    public WsResponseWrapper() {

    }

    public WsResponseWrapper(T result) {
        this.result = result;
        status = OK;
        statusCode = 1;
    }

    public boolean isOk() {
        return !TextUtils.isEmpty(status) && status.toUpperCase().equals(OK);
    }

    public boolean isOkAndHasResult() {
        return isOk() && result != null;
    }

    @Override
    public String toString() {
        return GsonParceler.gson().toJson(this);
    }

}
