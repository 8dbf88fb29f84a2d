/*
 * Pairs an MSISDN confirmation result with a token response as one Parcelable value; create builds
 * instances and typeAdapter maps them to the JSON keys "msisdnConfirmResponse" and
 * "tokenResponse".
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ActivationConfirmResponse implements Parcelable {
    @SerializedName("msisdnConfirmResponse") public abstract MsisdnConfirmResponse msisdnConfirmResponse();
    @SerializedName("tokenResponse") public abstract TokenResponse tokenResponse();

    /**
     * Argument order matches the order in which the generated Parcel reader passes the two
     * restored parts.
     */
    public static ActivationConfirmResponse create(MsisdnConfirmResponse msisdnConfirmResponse, TokenResponse tokenResponse) {
        return new AutoValue_ActivationConfirmResponse(msisdnConfirmResponse, tokenResponse);
    }

    public static TypeAdapter<ActivationConfirmResponse> typeAdapter(Gson gson) {
        return new AutoValue_ActivationConfirmResponse.GsonTypeAdapter(gson);
    }
}
