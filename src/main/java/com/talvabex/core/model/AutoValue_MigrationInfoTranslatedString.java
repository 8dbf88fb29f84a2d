/*
 * Holds one text in three languages, keyed en, de and it, and moves it through an Android Parcel;
 * the migration notice nests six of these. Each of the three strings may be null and is preceded
 * by an int marker, 1 for null and 0 when the string follows.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MigrationInfoTranslatedString extends $AutoValue_MigrationInfoTranslatedString {

  AutoValue_MigrationInfoTranslatedString(
          final String en,
          final String de,
          final String it) {
    super(
            en,
            de,
            it
            );
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    // Example: with en present, de null and it present, the writes are 0, en, 1, 0, it; the reader
    // sees 0 and reads en, sees 1 and yields null, then sees 0 and reads it.
    if (en() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(en());
    }
    if (de() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(de());
    }
    if (it() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(it());
    }
  }

  public static final Parcelable.Creator<AutoValue_MigrationInfoTranslatedString> CREATOR =
          new Parcelable.Creator<AutoValue_MigrationInfoTranslatedString>() {
            public AutoValue_MigrationInfoTranslatedString createFromParcel(final Parcel parcel) {
              // Each marker is read before its string, and the three pairs are consumed in the
              // order en, de, it, matching the writes.
              return new AutoValue_MigrationInfoTranslatedString(
                      parcel.readInt() == 0 ? parcel.readString() : null,
                      parcel.readInt() == 0 ? parcel.readString() : null,
                      parcel.readInt() == 0 ? parcel.readString() : null
              );
            }

            public AutoValue_MigrationInfoTranslatedString[] newArray(final int size) {
              return new AutoValue_MigrationInfoTranslatedString[size];
            }
          };
}
