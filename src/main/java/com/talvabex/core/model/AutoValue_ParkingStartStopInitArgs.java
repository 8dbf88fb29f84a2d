/*
 * Parcels four values: a poiId, an lpn, an optional ownershipType and a LatLng user location.
 * createFromParcel reads them in exactly the order writeToParcel writes them.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

final class AutoValue_ParkingStartStopInitArgs extends $AutoValue_ParkingStartStopInitArgs {
  public static final Parcelable.Creator<AutoValue_ParkingStartStopInitArgs> CREATOR = new Parcelable.Creator<AutoValue_ParkingStartStopInitArgs>() {
      @Override
      public AutoValue_ParkingStartStopInitArgs createFromParcel(Parcel in) {
        return new AutoValue_ParkingStartStopInitArgs(
              in.readString(),
              in.readString(),
              (in.readInt() == 0 ? in.readString() : null),
              in.readParcelable(ParkingStartStopInitArgs.class.getClassLoader()));
      }

      @Override
      public AutoValue_ParkingStartStopInitArgs[] newArray(int size) {
        return new AutoValue_ParkingStartStopInitArgs[size];
      }
    };

  AutoValue_ParkingStartStopInitArgs(
      String poiId,
      String lpn,
      String ownershipType,
      LatLng userLocation) {
    super(poiId, lpn, ownershipType, userLocation);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(poiId());
    dest.writeString(lpn());
    // Only ownershipType has a null marker. It writes 1 alone for null, or 0 followed by the
    // string otherwise.
    if (ownershipType() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(ownershipType());}
    // LatLng is itself Parcelable, so it is nested with writeParcelable and restored by
    // readParcelable using this class's class loader.
    dest.writeParcelable(userLocation(), flags);
  }

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
