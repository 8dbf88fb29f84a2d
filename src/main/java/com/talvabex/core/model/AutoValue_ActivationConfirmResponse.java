/*
 * Parcelable implementation of ActivationConfirmResponse that nests its two parts as Parcelables;
 * the CREATOR reads them back in the order writeToParcel wrote them, msisdnConfirmResponse first
 * and tokenResponse second.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ActivationConfirmResponse extends $AutoValue_ActivationConfirmResponse {
  public static final Parcelable.Creator<AutoValue_ActivationConfirmResponse> CREATOR
      = new Parcelable.Creator<AutoValue_ActivationConfirmResponse>() {
    @Override
    public AutoValue_ActivationConfirmResponse createFromParcel(Parcel parcel) {
      return new AutoValue_ActivationConfirmResponse(
          ((MsisdnConfirmResponse) parcel.readParcelable(ActivationConfirmResponse.class.getClassLoader())),
          ((TokenResponse) parcel.readParcelable(ActivationConfirmResponse.class.getClassLoader()))
              );
    }

    @Override
    public AutoValue_ActivationConfirmResponse[] newArray(int size) {
      return new AutoValue_ActivationConfirmResponse[size];
    }
  };

  AutoValue_ActivationConfirmResponse(
      MsisdnConfirmResponse msisdnConfirmResponse,
      TokenResponse tokenResponse) {
    super(msisdnConfirmResponse, tokenResponse);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(msisdnConfirmResponse(), flags);
    dest.writeParcelable(tokenResponse(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
