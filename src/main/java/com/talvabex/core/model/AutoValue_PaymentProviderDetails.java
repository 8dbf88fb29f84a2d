/*
 * Carries payment provider details, a provider, an auth token and a customer email, through an
 * Android Parcel. All three are optional, so each is written as an int marker, followed by the
 * string only when it is present. CREATOR reads them back in the same order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PaymentProviderDetails extends $AutoValue_PaymentProviderDetails {

  public static final Parcelable.Creator<AutoValue_PaymentProviderDetails> CREATOR = new Parcelable.Creator<AutoValue_PaymentProviderDetails>() {
    @Override
    public AutoValue_PaymentProviderDetails createFromParcel(Parcel in) {
      return new AutoValue_PaymentProviderDetails(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_PaymentProviderDetails[] newArray(int size) {
      return new AutoValue_PaymentProviderDetails[size];
    }
  };

  AutoValue_PaymentProviderDetails(
      String provider,
      String authToken,
      String customerEmail) {
    super(provider, authToken, customerEmail);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // With only authToken null, the parcel holds 0, provider, 1, 0, customerEmail, and the reader
    // skips the string after the 1 marker.
    if (provider() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(provider());
    }
    if (authToken() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(authToken());
    }
    if (customerEmail() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(customerEmail());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
