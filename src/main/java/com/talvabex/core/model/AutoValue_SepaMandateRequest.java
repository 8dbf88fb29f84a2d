/*
 * Parcels a SEPA mandate request as the mandate id followed by an optional IBAN. CREATOR must read
 * the fields in exactly the order writeToParcel writes them.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SepaMandateRequest extends $AutoValue_SepaMandateRequest {

  public static final Parcelable.Creator<AutoValue_SepaMandateRequest> CREATOR =
      new Parcelable.Creator<AutoValue_SepaMandateRequest>() {
  @Override
  public AutoValue_SepaMandateRequest createFromParcel(Parcel in) {
    return new AutoValue_SepaMandateRequest(
      in.readString(),
      in.readInt() == 0 ? in.readString() : null);
  }

  @Override
  public AutoValue_SepaMandateRequest[] newArray(int size) {
    return new AutoValue_SepaMandateRequest[size];
  }
};

  AutoValue_SepaMandateRequest(
      String sepaMandateId,
      String iban) {
    super(sepaMandateId, iban);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(sepaMandateId());
    // The IBAN is preceded by a marker int: 1 means null and no string follows, 0 means the string
    // follows. createFromParcel mirrors this by reading the string only when it sees 0.
    if (iban() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(iban());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
