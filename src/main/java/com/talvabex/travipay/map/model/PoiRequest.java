/*
 * Immutable request to open a point of interest, carrying its location id, an isInfo flag, an
 * optional lpnForProlongation and an optional event name, passed between Android components as a
 * Parcelable.
 */
package com.talvabex.travipay.map.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * POI request class
 */
public class PoiRequest implements Parcelable {
  public final long poiLocationId;
  public final boolean isInfo;
  @Nullable public final String lpnForProlongation;

  @Nullable public final String openEvent;

  public PoiRequest(long poiLocationId,
      boolean isInfo,
      String lpnForProlongation,
      String openEvent) {
    this.poiLocationId = poiLocationId;
    this.isInfo = isInfo;
    this.lpnForProlongation = lpnForProlongation;
    this.openEvent = openEvent;
  }

  /**
   * True only when lpnForProlongation is neither null nor empty.
   */
  public boolean isProlongation(){
    return !TextUtils.isEmpty(lpnForProlongation);
  }

  public static final Parcelable.Creator<PoiRequest> CREATOR
      = new Parcelable.Creator<PoiRequest>() {
    public PoiRequest createFromParcel(Parcel in) {
      return new PoiRequest(in);
    }

    public PoiRequest[] newArray(int size) {
      return new PoiRequest[size];
    }
  };

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Fields are written in a fixed order (long, byte, string, string) that the Parcel constructor
   * must read back in the same order; isInfo travels as byte 1 or 0.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.poiLocationId);
    dest.writeByte(this.isInfo ? (byte) 1 : (byte) 0);
    dest.writeString(this.lpnForProlongation);
    dest.writeString(this.openEvent);
  }

  protected PoiRequest(Parcel in) {
    this.poiLocationId = in.readLong();
    this.isInfo = in.readByte() != 0;
    this.lpnForProlongation = in.readString();
    this.openEvent = in.readString();
  }
}
