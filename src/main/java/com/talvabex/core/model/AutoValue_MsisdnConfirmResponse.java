/*
 * Carries a username and password pair through an Android Parcel as two strings, written and read
 * in the same order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MsisdnConfirmResponse extends $AutoValue_MsisdnConfirmResponse {

  AutoValue_MsisdnConfirmResponse(
      final String username, final String password) {
    super(username, password);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    // No null markers are written, so the reader reads exactly two strings, username first, and
    // swapping them on one side would exchange the values silently.
    dest.writeString(username());
    dest.writeString(password());
  }

  public static final Parcelable.Creator<AutoValue_MsisdnConfirmResponse> CREATOR =
      new Parcelable.Creator<AutoValue_MsisdnConfirmResponse>() {
        public AutoValue_MsisdnConfirmResponse createFromParcel(final Parcel parcel) {
          return new AutoValue_MsisdnConfirmResponse(
              parcel.readString(), parcel.readString());
        }

        public AutoValue_MsisdnConfirmResponse[] newArray(final int size) {
          return new AutoValue_MsisdnConfirmResponse[size];
        }
      };
}
