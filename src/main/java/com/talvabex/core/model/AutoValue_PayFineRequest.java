/*
 * Parcels two optional strings, licensePlate and annulationCode, each preceded by a null marker,
 * and rebuilds them in the same order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PayFineRequest extends $AutoValue_PayFineRequest {
  public static final Parcelable.Creator<AutoValue_PayFineRequest> CREATOR = new Parcelable.Creator<AutoValue_PayFineRequest>() {
      @Override
      public AutoValue_PayFineRequest createFromParcel(Parcel in) {
        // Each argument reads a marker and reads a string only when that marker is 0. For example,
        // with licensePlate null the parcel starts 1, then 0, then the annulation code.
        return new AutoValue_PayFineRequest(
              (in.readInt() == 0 ? in.readString() : null),
              (in.readInt() == 0 ? in.readString() : null));
      }

      @Override
      public AutoValue_PayFineRequest[] newArray(int size) {
        return new AutoValue_PayFineRequest[size];
      }
    };

  AutoValue_PayFineRequest(
      String licensePlate,
      String annulationCode) {
    super(licensePlate, annulationCode);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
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

  /**
   * Returns 0 because no file descriptors are among the written contents.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
