/*
 * Writes and reads one additional-info entry of five strings to and from a Parcel in a fixed
 * order: displayName, value, type, key, provider.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TransactionAdditionalInfo extends $AutoValue_TransactionAdditionalInfo {

  AutoValue_TransactionAdditionalInfo(
      String displayName,
      String value,
      String type,
      String key,
      String provider) {
    super(displayName, value, type, key, provider);
  }

  public static final Parcelable.Creator<AutoValue_TransactionAdditionalInfo> CREATOR
          = new Parcelable.Creator<AutoValue_TransactionAdditionalInfo>() {
    @Override
    public AutoValue_TransactionAdditionalInfo createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so these reads follow the constructor's parameter
      // order and must mirror writeToParcel.
      return new AutoValue_TransactionAdditionalInfo(
          in.readInt() == 0 ? in.readString() : null,
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_TransactionAdditionalInfo[] newArray(int size) {
      return new AutoValue_TransactionAdditionalInfo[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // displayName, key and provider carry a marker (1 for null, otherwise 0 followed by the
    // string), while value and type are written bare, so the reader's mix of readInt and
    // readString calls must match this exactly.
    if (displayName() == null) dest.writeInt(1);
    else {
      dest.writeInt(0);
      dest.writeString(displayName());
    }
    dest.writeString(value());
    dest.writeString(type());
    if (key() == null) dest.writeInt(1);
    else {
      dest.writeInt(0);
      dest.writeString(key());
    }
    if (provider() == null) dest.writeInt(1);
    else {
      dest.writeInt(0);
      dest.writeString(provider());
    }
  }
}
