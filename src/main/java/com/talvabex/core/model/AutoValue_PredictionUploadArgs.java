/*
 * Carries prediction upload arguments, a single filename string, through an Android Parcel.
 * writeToParcel writes it and CREATOR reads it back into the constructor.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PredictionUploadArgs extends $AutoValue_PredictionUploadArgs {

  public static final Parcelable.Creator<AutoValue_PredictionUploadArgs> CREATOR = new Parcelable.Creator<AutoValue_PredictionUploadArgs>() {
    @Override
    public AutoValue_PredictionUploadArgs createFromParcel(Parcel in) {
      return new AutoValue_PredictionUploadArgs(
          in.readString());
    }

    @Override
    public AutoValue_PredictionUploadArgs[] newArray(int size) {
      return new AutoValue_PredictionUploadArgs[size];
    }
  };

  AutoValue_PredictionUploadArgs(
      String filename) {
    super(filename);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The filename is written without the presence marker that the optional strings in this
    // package use.
    dest.writeString(filename());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
