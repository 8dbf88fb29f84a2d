/*
 * Makes the DKV option request Parcelable. It writes the card number, the restriction code, the
 * nested ExpirationMonth parcelable and the default-payment flag in that order, and CREATOR reads
 * them back in the same order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DkvOptionRequest extends $AutoValue_DkvOptionRequest {

  public static final Parcelable.Creator<AutoValue_DkvOptionRequest> CREATOR = new Parcelable.Creator<AutoValue_DkvOptionRequest>() {
    @Override
    public AutoValue_DkvOptionRequest createFromParcel(Parcel in) {
      return new AutoValue_DkvOptionRequest(
          in.readString(),
          in.readString(),
          (ExpirationMonth) in.readParcelable(DkvOptionRequest.class.getClassLoader()),
          in.readInt() == 1);
    }

    @Override
    public AutoValue_DkvOptionRequest[] newArray(int size) {
      return new AutoValue_DkvOptionRequest[size];
    }
  };

  AutoValue_DkvOptionRequest(
      String cardNumber,
      String restrictionCode,
      ExpirationMonth expiryDate,
      boolean setAsDefaultPaymentOption) {
    super(cardNumber, restrictionCode, expiryDate, setAsDefaultPaymentOption);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(cardNumber());
    dest.writeString(restrictionCode());
    // Forwards the caller's flags to the nested ExpirationMonth parcel.
    dest.writeParcelable(expiryDate(), flags);
    // 1 means true and 0 means false. The reader treats only 1 as true.
    dest.writeInt(setAsDefaultPaymentOption() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
