/*
 * Parcelable form of GaragePoiRequest. writeToParcel writes poiId, then a flag int for origin: 1
 * when it is null, or 0 followed by the string. CREATOR reads the values back in the same order,
 * so the two sides must change together.
 */
package com.talvabex.app.travipay.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

final class AutoValue_GaragePoiRequest extends $AutoValue_GaragePoiRequest {

  AutoValue_GaragePoiRequest(
      String poiId,
      @Nullable String origin) {
    super(poiId, origin);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(poiId());
    if (origin() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(origin());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_GaragePoiRequest> CREATOR = new Parcelable.Creator<AutoValue_GaragePoiRequest>() {
    @Override
    public AutoValue_GaragePoiRequest createFromParcel(Parcel in) {
      return new AutoValue_GaragePoiRequest(
          in.readString(),
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_GaragePoiRequest[] newArray(int size) {
      return new AutoValue_GaragePoiRequest[size];
    }
  };

}
