/*
 * Adds Parcelable support so the stop-dialog arguments can be stored in a fragment's Bundle.
 * writeToParcel and CREATOR must use the same order: poiId, then transactionId, then an int flag,
 * and origin follows only when that flag is 0.
 */
package com.talvabex.app.travipay.map.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_StopInfoProgressDialog_Args extends $AutoValue_StopInfoProgressDialog_Args {
  public static final Parcelable.Creator<AutoValue_StopInfoProgressDialog_Args> CREATOR
      = new Parcelable.Creator<AutoValue_StopInfoProgressDialog_Args>() {
    @Override
    public AutoValue_StopInfoProgressDialog_Args createFromParcel(Parcel in) {
      return new AutoValue_StopInfoProgressDialog_Args(
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null
      );
    }
    @Override
    public AutoValue_StopInfoProgressDialog_Args[] newArray(int size) {
      return new AutoValue_StopInfoProgressDialog_Args[size];
    }
  };

  AutoValue_StopInfoProgressDialog_Args(
      String poiId,
      String transactionId,
      String origin) {
    super(poiId, transactionId, origin);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(poiId());
    dest.writeString(transactionId());
    // Flag 1 marks a null origin and no string follows it. createFromParcel reads an origin string
    // only after it reads a 0 flag.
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
}
