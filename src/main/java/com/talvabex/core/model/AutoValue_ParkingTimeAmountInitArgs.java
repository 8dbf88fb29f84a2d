/*
 * Parcels five values: poiId, lpn and code as bare strings, an optional ownershipType behind a
 * null marker, and the scaEnabled flag. The reads in createFromParcel mirror this write order one
 * for one.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ParkingTimeAmountInitArgs extends $AutoValue_ParkingTimeAmountInitArgs {
  public static final Parcelable.Creator<AutoValue_ParkingTimeAmountInitArgs> CREATOR = new Parcelable.Creator<AutoValue_ParkingTimeAmountInitArgs>() {
      @Override
      public AutoValue_ParkingTimeAmountInitArgs createFromParcel(Parcel in) {
        return new AutoValue_ParkingTimeAmountInitArgs(
              in.readString(),
              in.readString(),
              in.readString(),
              (in.readInt() == 0 ? in.readString() : null),
              (in.readInt() == 1));
      }

      @Override
      public AutoValue_ParkingTimeAmountInitArgs[] newArray(int size) {
        return new AutoValue_ParkingTimeAmountInitArgs[size];
      }
    };

  AutoValue_ParkingTimeAmountInitArgs(
      String poiId,
      String lpn,
      String code,
      String ownershipType,
      boolean scaEnabled) {
    super(poiId, lpn, code, ownershipType, scaEnabled);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(poiId());
    dest.writeString(lpn());
    dest.writeString(code());
    // Marker 1 alone means null, and 0 comes before the string. This matches the reader's == 0
    // check.
    if (ownershipType() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(ownershipType());}
    // The flag is written last as 1 or 0, and the reader's trailing readInt treats only 1 as true.
    dest.writeInt(scaEnabled() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
