/*
 * Carries an authorization token and an optional SEPA mandate id through an Android Parcel. The
 * token is written as a plain string. The mandate id is preceded by an int marker, 1 for null and
 * 0 when a value follows. createFromParcel reads the values in the same order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_InitPaymentOptionResponse extends $AutoValue_InitPaymentOptionResponse {

    AutoValue_InitPaymentOptionResponse(
            final String authorizationToken, final String sepaMandateId) {
        super(authorizationToken, sepaMandateId);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(authorizationToken());
        if (sepaMandateId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(sepaMandateId());
        }
    }

    public static final Parcelable.Creator<AutoValue_InitPaymentOptionResponse> CREATOR =
            new Parcelable.Creator<AutoValue_InitPaymentOptionResponse>() {
                public AutoValue_InitPaymentOptionResponse createFromParcel(final Parcel parcel) {
                    // The marker decides whether a second string is read: with 1 the mandate id is
                    // null and nothing more is consumed, and with 0 the next string becomes the
                    // mandate id.
                    return new AutoValue_InitPaymentOptionResponse(
                            parcel.readString(), parcel.readInt() == 0 ? parcel.readString() : null);
                }

                public AutoValue_InitPaymentOptionResponse[] newArray(final int size) {
                    return new AutoValue_InitPaymentOptionResponse[size];
                }
            };
}
