/*
 * Carries a single optional URL through an Android Parcel, using an int marker so that a missing
 * URL is written as the marker alone.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_HeatmapResponse extends $AutoValue_HeatmapResponse {

    AutoValue_HeatmapResponse(final String url) {
        super(url);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // For a null url only 1 is written; otherwise 0 comes before the string.
        if (url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(url());
        }
    }

    public static final Parcelable.Creator<AutoValue_HeatmapResponse> CREATOR =
            new Parcelable.Creator<AutoValue_HeatmapResponse>() {
                public AutoValue_HeatmapResponse createFromParcel(final Parcel in) {
                    // Reading mirrors the marker: 0 means a string follows, and any other value
                    // yields null without reading further.
                    return new AutoValue_HeatmapResponse(in.readInt() == 0 ? in.readString() : null);
                }

                public AutoValue_HeatmapResponse[] newArray(final int size) {
                    return new AutoValue_HeatmapResponse[size];
                }
            };
}
