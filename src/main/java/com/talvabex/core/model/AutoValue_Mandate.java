/*
 * Carries a mandate record, made up of an id, a type, a text and a language code, through an
 * Android Parcel as four strings written and read in one fixed order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Mandate extends $AutoValue_Mandate {

    AutoValue_Mandate(
            final String id,
            final String type,
            final String text,
            final String languageCode) {
        super(id, type, text, languageCode);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // None of the four strings has a null marker, so the reader reads exactly four strings
        // back in this order.
        dest.writeString(id());
        dest.writeString(type());
        dest.writeString(text());
        dest.writeString(languageCode());
    }

    public static final Parcelable.Creator<AutoValue_Mandate> CREATOR =
            new Parcelable.Creator<AutoValue_Mandate>() {
                public AutoValue_Mandate createFromParcel(final Parcel parcel) {
                    // All four values are strings, so a changed order on one side would not fail
                    // but would put values into the wrong fields.
                    return new AutoValue_Mandate(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString());
                }

                public AutoValue_Mandate[] newArray(final int size) {
                    return new AutoValue_Mandate[size];
                }
            };
}
