/*
 * Parcels four values: fineProvider as a bare string, the scaEnabled flag as an int, and
 * licensePlate and annulationCode as optional strings behind null markers. All of them are read
 * back in the same order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PayFineInitRequest extends $AutoValue_PayFineInitRequest {
  public static final Parcelable.Creator<AutoValue_PayFineInitRequest> CREATOR = new Parcelable.Creator<AutoValue_PayFineInitRequest>() {
      @Override
      public AutoValue_PayFineInitRequest createFromParcel(Parcel in) {
        return new AutoValue_PayFineInitRequest(
              in.readString(),
              (in.readInt() == 1),
              (in.readInt() == 0 ? in.readString() : null),
              (in.readInt() == 0 ? in.readString() : null));
      }

      @Override
      public AutoValue_PayFineInitRequest[] newArray(int size) {
        return new AutoValue_PayFineInitRequest[size];
      }
    };

  AutoValue_PayFineInitRequest(
      String fineProvider,
      Boolean scaEnabled,
      String licensePlate,
      String annulationCode) {
    super(fineProvider, scaEnabled, licensePlate, annulationCode);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(fineProvider());
    // scaEnabled is a boxed Boolean that is unboxed here, so it must be non-null when writing.
    // Reading always gives TRUE or FALSE from the 1 or 0, never null.
    dest.writeInt(scaEnabled() ? 1 : 0);
    // Both optional strings use marker 1 for null, or marker 0 followed by the text.
    if (licensePlate() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(licensePlate());}
    if (annulationCode() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(annulationCode());}
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
