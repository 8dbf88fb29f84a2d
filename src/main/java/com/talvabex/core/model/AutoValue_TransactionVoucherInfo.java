/*
 * Parcels a voucher as a double amount followed by a code string, with no null markers;
 * createFromParcel reads both back in the same order through the constructor.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TransactionVoucherInfo extends $AutoValue_TransactionVoucherInfo {

  AutoValue_TransactionVoucherInfo(
      double amount,
      String code) {
    super(amount, code);
  }

  public static final Parcelable.Creator<AutoValue_TransactionVoucherInfo> CREATOR
          = new Parcelable.Creator<AutoValue_TransactionVoucherInfo>() {
    @Override
    public AutoValue_TransactionVoucherInfo createFromParcel(Parcel in) {
      return new AutoValue_TransactionVoucherInfo(
          in.readDouble(),
          in.readString()
      );
    }

    @Override
    public AutoValue_TransactionVoucherInfo[] newArray(int size) {
      return new AutoValue_TransactionVoucherInfo[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The amount goes first, because the reader's readDouble must consume it before readString
    // takes the code.
    dest.writeDouble(amount());
    dest.writeString(code());
  }
}
