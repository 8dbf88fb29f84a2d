/*
 * Holds the park screen's display state so it can be saved to and restored from an Android Parcel.
 * The state covers the current and focused POIs, the focused POI's info, the presenter State shown
 * and an expanded flag. writeToParcel and the protected Parcel constructor must handle the same
 * fields in the same order.
 */
package com.talvabex.travipay.map.park;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.travipay.model.Poi;

public class ParkScreenState implements Parcelable {
  public Poi currentPoi;

  /** The POI which is currently being focused by the user */
  public Poi focusedPoi;
  public PoiInfo focusedPoiInfo;
  /** Only keeps the info if it belongs to the focused POI. */
  public void setFocusedPoiInfo(PoiInfo poiInfo)
  {
    // Example: if focusedPoi has id 7, info with id 9 is ignored and the earlier info is kept.
    // With no focused POI nothing is stored. poiInfo is read whenever a POI is focused, so it must
    // be non-null then.
    if(focusedPoi!=null && focusedPoi.poiLocationID==poiInfo.poiLocationId)
    {
      focusedPoiInfo=poiInfo;
    }
  }


  public ParkScreenPresenter.State display;
  public boolean expanded;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.currentPoi, flags);
    dest.writeParcelable(this.focusedPoi, flags);
    dest.writeParcelable(this.focusedPoiInfo,flags);
    // Written as the enum ordinal, or -1 for null, so reordering the State constants changes what
    // an already written parcel restores to.
    dest.writeInt(this.display == null ? -1 : this.display.ordinal());
    dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
  }

  public ParkScreenState() {
  }

  protected ParkScreenState(Parcel in) {
    this.currentPoi = in.readParcelable(Poi.class.getClassLoader());
    this.focusedPoi = in.readParcelable(Poi.class.getClassLoader());
    this.focusedPoiInfo = in.readParcelable(PoiInfo.class.getClassLoader());
    int tmpDisplay = in.readInt();
    this.display = tmpDisplay == -1 ? null : ParkScreenPresenter.State.values()[tmpDisplay];
    this.expanded = in.readByte() != 0;
  }

  public static final Parcelable.Creator<ParkScreenState> CREATOR = new Parcelable.Creator<ParkScreenState>() {
    @Override
    public ParkScreenState createFromParcel(Parcel source) {
      return new ParkScreenState(source);
    }

    @Override
    public ParkScreenState[] newArray(int size) {
      return new ParkScreenState[size];
    }
  };
}
