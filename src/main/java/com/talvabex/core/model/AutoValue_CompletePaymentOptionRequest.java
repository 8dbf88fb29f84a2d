/*
 * Parcel form of a request to complete a payment option, carrying three strings and two flags.
 * writeToParcel and CREATOR must agree on field order and on how each field is encoded.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CompletePaymentOptionRequest extends $AutoValue_CompletePaymentOptionRequest {

  public static final Parcelable.Creator<AutoValue_CompletePaymentOptionRequest> CREATOR = new Parcelable.Creator<AutoValue_CompletePaymentOptionRequest>() {
    @Override
    public AutoValue_CompletePaymentOptionRequest createFromParcel(Parcel in) {
      return new AutoValue_CompletePaymentOptionRequest(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          in.readInt() == 1);
    }

    @Override
    public AutoValue_CompletePaymentOptionRequest[] newArray(int size) {
      return new AutoValue_CompletePaymentOptionRequest[size];
    }
  };

  AutoValue_CompletePaymentOptionRequest(
      String paymentOption,
      String authorizationToken,
      String sepaMandateId,
      boolean setAsDefaultPaymentOption,
      boolean issueCreditCardMandate) {
    super(paymentOption, authorizationToken, sepaMandateId, setAsDefaultPaymentOption, issueCreditCardMandate);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(paymentOption());
    dest.writeString(authorizationToken());
    dest.writeString(sepaMandateId());
    // Encodes the flag as 1 or 0 to match the == 1 test in createFromParcel.
    dest.writeInt(setAsDefaultPaymentOption() ? 1 : 0);
    dest.writeInt(issueCreditCardMandate() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
