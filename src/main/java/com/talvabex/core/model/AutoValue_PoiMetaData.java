/*
 * Stores four POI metadata flags in an Android Parcel as ints, in the order resident parking,
 * parking disc, prediction support and weekend-disabled support. CREATOR reads them back in that
 * order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PoiMetaData extends $AutoValue_PoiMetaData {

  public static final Parcelable.Creator<AutoValue_PoiMetaData> CREATOR = new Parcelable.Creator<AutoValue_PoiMetaData>() {
    @Override
    public AutoValue_PoiMetaData createFromParcel(Parcel in) {
      // Only a stored 1 becomes true, so a parcel holding 0, 1, 1, 0 yields parking disc and
      // prediction support enabled.
      return new AutoValue_PoiMetaData(
          in.readInt() == 1 ? true : false,
          in.readInt() == 1 ? true : false,
          in.readInt() == 1 ? true : false,
          in.readInt() == 1 ? true : false);
    }

    @Override
    public AutoValue_PoiMetaData[] newArray(int size) {
      return new AutoValue_PoiMetaData[size];
    }
  };

  AutoValue_PoiMetaData(
      boolean isResidentParking,
      boolean parkingDisc,
      boolean predictionSupported,
      boolean isWeekendDisabledSupported) {
    super(isResidentParking, parkingDisc, predictionSupported, isWeekendDisabledSupported);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(isResidentParking() ? 1 : 0);
    dest.writeInt(parkingDisc() ? 1 : 0);
    dest.writeInt(predictionSupported() ? 1 : 0);
    dest.writeInt(isWeekendDisabledSupported() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
