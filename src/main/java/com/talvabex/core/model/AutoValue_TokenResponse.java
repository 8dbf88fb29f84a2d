/*
 * Parcels token response data: an optional access token and its expiry, then an optional refresh
 * token and its expiry. Both expiry values are longs and are always present; each token string
 * carries a presence marker.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TokenResponse extends $AutoValue_TokenResponse {

  public static final Parcelable.Creator<AutoValue_TokenResponse> CREATOR =
      new Parcelable.Creator<AutoValue_TokenResponse>() {
  @Override
  public AutoValue_TokenResponse createFromParcel(Parcel in) {
    return new AutoValue_TokenResponse(
      in.readInt() == 0 ? in.readString() : null,
      in.readLong(),
      in.readInt() == 0 ? in.readString() : null,
      in.readLong());
  }

  @Override
  public AutoValue_TokenResponse[] newArray(int size) {
    return new AutoValue_TokenResponse[size];
  }
};

  AutoValue_TokenResponse(
      String accessToken,
      long expiresIn,
      String refreshToken,
      long refreshExpiresIn) {
    super(accessToken, expiresIn, refreshToken, refreshExpiresIn);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (accessToken() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(accessToken());
    }
    // For example, a missing access token writes 1 and then expiresIn, with no string slot left
    // for the absent token.
    dest.writeLong(expiresIn());
    if (refreshToken() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(refreshToken());
    }
    dest.writeLong(refreshExpiresIn());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
