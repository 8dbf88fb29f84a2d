/*
 * Moves a migration notice record through an Android Parcel. The record holds an app name, end and
 * start times as longs, a migration stage, a country, a store link and six translated texts.
 * writeToParcel writes each value in constructor order, and createFromParcel reads them back in
 * that order as arguments that go unchanged to the superclass. The four optional strings each
 * carry an int marker, 1 for null and 0 before the value. The translated texts are nested
 * Parcelables.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MigrationInfoResponse extends $AutoValue_MigrationInfoResponse {

  AutoValue_MigrationInfoResponse(
          final String app,
          final long endDate,
          final long startDate,
          final String migrationStage,
          final String country,
          final String googlePlayStoreUrl,
          final MigrationInfoTranslatedString helpDeskUrl,
          final MigrationInfoTranslatedString title,
          final MigrationInfoTranslatedString content,
          final MigrationInfoTranslatedString footer,
          final MigrationInfoTranslatedString button1,
          final MigrationInfoTranslatedString button2) {
    super(
            app,
            endDate,
            startDate,
            migrationStage,
            country,
            googlePlayStoreUrl,
            helpDeskUrl,
            title,
            content,
            footer,
            button1,
            button2);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    if (app() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(app());
    }
    // endDate is written before startDate, matching the constructor parameter order; the reader
    // takes the two longs in that same order, so swapping either side would exchange the two times
    // without any error.
    dest.writeLong(endDate());
    dest.writeLong(startDate());
    if (migrationStage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(migrationStage());
    }
    if (country() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(country());
    }
    if (googlePlayStoreUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(googlePlayStoreUrl());
    }
    // Each translated text is written as its own Parcelable with the outer flags, so on the way
    // back it is rebuilt through its own CREATOR.
    dest.writeParcelable(helpDeskUrl(), flags);
    dest.writeParcelable(title(), flags);
    dest.writeParcelable(content(), flags);
    dest.writeParcelable(footer(), flags);
    dest.writeParcelable(button1(), flags);
    dest.writeParcelable(button2(), flags);
  }

  public static final Parcelable.Creator<AutoValue_MigrationInfoResponse> CREATOR =
          new Parcelable.Creator<AutoValue_MigrationInfoResponse>() {
            public AutoValue_MigrationInfoResponse createFromParcel(final Parcel parcel) {
              // Translated texts are read with the MigrationInfoResponse class loader and cast
              // back. The six reads follow the write order helpDeskUrl, title, content, footer,
              // button1, button2, so a reordering would silently swap texts.
              return new AutoValue_MigrationInfoResponse(
                      parcel.readInt() == 0 ? parcel.readString() : null,
                      parcel.readLong(),
                      parcel.readLong(),
                      parcel.readInt() == 0 ? parcel.readString() : null,
                      parcel.readInt() == 0 ? parcel.readString() : null,
                      parcel.readInt() == 0 ? parcel.readString() : null,
                      (MigrationInfoTranslatedString) parcel.readParcelable(MigrationInfoResponse.class.getClassLoader()),
                      (MigrationInfoTranslatedString) parcel.readParcelable(MigrationInfoResponse.class.getClassLoader()),
                      (MigrationInfoTranslatedString) parcel.readParcelable(MigrationInfoResponse.class.getClassLoader()),
                      (MigrationInfoTranslatedString) parcel.readParcelable(MigrationInfoResponse.class.getClassLoader()),
                      (MigrationInfoTranslatedString) parcel.readParcelable(MigrationInfoResponse.class.getClassLoader()),
                      (MigrationInfoTranslatedString) parcel.readParcelable(MigrationInfoResponse.class.getClassLoader())
                      );
            }

            public AutoValue_MigrationInfoResponse[] newArray(final int size) {
              return new AutoValue_MigrationInfoResponse[size];
            }
          };
}
