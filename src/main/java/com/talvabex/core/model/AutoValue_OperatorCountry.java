/*
 * Parcels a country entry together with its operators. writeToParcel and createFromParcel must
 * handle id, name, countryIso, phonePrefix and the operator list in exactly the same order,
 * because a Parcel is read by position. Only phonePrefix is guarded by a null marker.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_OperatorCountry extends $AutoValue_OperatorCountry {
  public static final Parcelable.Creator<AutoValue_OperatorCountry> CREATOR = new Parcelable.Creator<AutoValue_OperatorCountry>() {
      @Override
      public AutoValue_OperatorCountry createFromParcel(Parcel in) {
        return new AutoValue_OperatorCountry(
              in.readString(),
              in.readString(),
              in.readString(),
              (in.readInt() == 0 ? in.readString() : null),
              in.readArrayList(OperatorCountry.class.getClassLoader()));
      }

      @Override
      public AutoValue_OperatorCountry[] newArray(int size) {
        return new AutoValue_OperatorCountry[size];
      }
    };

  AutoValue_OperatorCountry(
      String id,
      String name,
      String countryIso,
      String phonePrefix,
      List<Operator> operators) {
    super(id, name, countryIso, phonePrefix, operators);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeString(name());
    dest.writeString(countryIso());
    // Marker 1 is written alone for a null prefix. Marker 0 is followed by the string, and the
    // reader's == 0 test expects exactly this.
    if (phonePrefix() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(phonePrefix());}
    // The list has no marker of its own. writeList encodes each element as a typed value, and
    // readArrayList finds those types again through OperatorCountry's class loader.
    dest.writeList(operators());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
