/*
 * Carries a prediction location's vendor id and location id through an Android Parcel, vendor id
 * first. CREATOR reads them in that order, so swapping either side would silently swap the two
 * ids.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PredictionLocation extends $AutoValue_PredictionLocation {

  public static final Parcelable.Creator<AutoValue_PredictionLocation> CREATOR = new Parcelable.Creator<AutoValue_PredictionLocation>() {
    @Override
    public AutoValue_PredictionLocation createFromParcel(Parcel in) {
      return new AutoValue_PredictionLocation(
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_PredictionLocation[] newArray(int size) {
      return new AutoValue_PredictionLocation[size];
    }
  };

  AutoValue_PredictionLocation(
      String vendorId,
      String locationId) {
    super(vendorId, locationId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Neither id has a presence marker.
    dest.writeString(vendorId());
    dest.writeString(locationId());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
