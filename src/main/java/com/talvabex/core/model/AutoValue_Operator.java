/*
 * Moves an operator record through an Android Parcel: writeToParcel emits the fields in a fixed
 * order, and CREATOR reads them back in that same order and passes them to the superclass
 * constructor. The nullable mcc carries an int marker first, the billable flag travels as 1 or 0,
 * and the network-code list goes through writeList.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Operator extends $AutoValue_Operator {
  public static final Parcelable.Creator<AutoValue_Operator> CREATOR = new Parcelable.Creator<AutoValue_Operator>() {
      @Override
      public AutoValue_Operator createFromParcel(Parcel in) {
        return new AutoValue_Operator(
              in.readString(),
              in.readString(),
              in.readString(),
              (in.readInt() == 0 ? in.readString() : null),
              (in.readInt() == 1),
              in.readArrayList(Operator.class.getClassLoader()));
      }

      @Override
      public AutoValue_Operator[] newArray(int size) {
        return new AutoValue_Operator[size];
      }
    };

  AutoValue_Operator(
      String id,
      String name,
      String code,
      String mcc,
      boolean isBillable,
      List<String> mobileNetworkCodes) {
    super(id, name, code, mcc, isBillable, mobileNetworkCodes);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeString(name());
    dest.writeString(code());
    // Marker 1 means null, with no string after it. Marker 0 is followed by the string, which
    // matches the == 0 test in createFromParcel.
    if (mcc() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(mcc());}
    dest.writeInt(isBillable() ? 1 : 0);
    dest.writeList(mobileNetworkCodes());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
