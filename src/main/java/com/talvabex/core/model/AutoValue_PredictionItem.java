/*
 * Carries one prediction result through an Android Parcel: a location POI id, an optional model
 * version, a timestamp, an optional average availability and a vendor id. CREATOR reads the five
 * values in the order writeToParcel writes them.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_PredictionItem extends $AutoValue_PredictionItem {

  public static final Parcelable.Creator<AutoValue_PredictionItem> CREATOR = new Parcelable.Creator<AutoValue_PredictionItem>() {
    @Override
    public AutoValue_PredictionItem createFromParcel(Parcel in) {
      return new AutoValue_PredictionItem(
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          (Date) in.readSerializable(),
          in.readInt() == 0 ? in.readDouble() : null,
          in.readString());
    }

    @Override
    public AutoValue_PredictionItem[] newArray(int size) {
      return new AutoValue_PredictionItem[size];
    }
  };

  AutoValue_PredictionItem(
      String locationPoiId,
      String modelVersion,
      Date timestamp,
      Double averageAvailability,
      String vendorId) {
    super(locationPoiId, modelVersion, timestamp, averageAvailability, vendorId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(locationPoiId());
    if (modelVersion() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(modelVersion());
    }
    dest.writeSerializable(timestamp());
    // averageAvailability is a nullable Double, so it gets the same marker as the optional
    // strings: 1 alone for null, or 0 followed by the double. For example, 0.75 is written as 0,
    // 0.75 and read back boxed.
    if (averageAvailability() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(averageAvailability());
    }
    dest.writeString(vendorId());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
