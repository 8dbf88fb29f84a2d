/*
 * Carries one payment option string through an Android Parcel; writeToParcel writes it as a single
 * string, and createFromParcel reads that string back into the constructor.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_InitPaymentOptionRequest extends $AutoValue_InitPaymentOptionRequest {

    AutoValue_InitPaymentOptionRequest(final String paymentOption) {
        super(paymentOption);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // No null marker is written, so the reader takes the single string exactly as stored and
        // the layout is just that one value.
        dest.writeString(paymentOption());
    }

    public static final Parcelable.Creator<AutoValue_InitPaymentOptionRequest> CREATOR =
            new Parcelable.Creator<AutoValue_InitPaymentOptionRequest>() {
                public AutoValue_InitPaymentOptionRequest createFromParcel(final Parcel parcel) {
                    return new AutoValue_InitPaymentOptionRequest(parcel.readString());
                }

                public AutoValue_InitPaymentOptionRequest[] newArray(final int size) {
                    return new AutoValue_InitPaymentOptionRequest[size];
                }
            };
}
