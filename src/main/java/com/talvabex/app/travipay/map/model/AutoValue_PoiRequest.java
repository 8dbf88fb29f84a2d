/*
 * Parcelable form of PoiRequest. It writes poiId, then a flag int for each of lpnForProlongation
 * and origin (1 for null, or 0 followed by the string), then availability by enum name.
 * createFromParcel reads these values in the same order.
 */
package com.talvabex.app.travipay.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvabex.core.model.PredictionItem;

import javax.annotation.Nullable;

final class AutoValue_PoiRequest extends $AutoValue_PoiRequest {

  AutoValue_PoiRequest(
      String poiId,
      @Nullable String lpnForProlongation,
      @Nullable String origin,
      PredictionItem.Availability availability) {
    super(poiId, lpnForProlongation, origin, availability);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(poiId());
    if (lpnForProlongation() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(lpnForProlongation());
    }
    if (origin() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(origin());
    }
    // Availability is stored by name(). Renaming or removing a constant therefore makes
    // Enum.valueOf throw IllegalArgumentException for a parcel written before that change.
    dest.writeString(availability().name());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_PoiRequest> CREATOR = new Parcelable.Creator<AutoValue_PoiRequest>() {
    @Override
    public AutoValue_PoiRequest createFromParcel(Parcel in) {
      // Java evaluates constructor arguments left to right, so each flag int is read before its
      // optional string, matching the write order.
      return new AutoValue_PoiRequest(
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          Enum.valueOf(PredictionItem.Availability.class, in.readString()));
    }

    @Override
    public AutoValue_PoiRequest[] newArray(int size) {
      return new AutoValue_PoiRequest[size];
    }
  };

}
