/*
 * Parcelable voucher item made of a date, a code, a price and an update time. CREATOR rebuilds an
 * item by reading the four values back in the order writeToParcel wrote them.
 */
package com.talvabex.travipay.vouchers_old;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_VoucherItem extends $AutoValue_VoucherItem {

  public static final Parcelable.Creator<AutoValue_VoucherItem> CREATOR = new Parcelable.Creator<AutoValue_VoucherItem>() {
    @Override
    public AutoValue_VoucherItem createFromParcel(Parcel in) {
      // Must read in writeToParcel's order: date, code, price, updated. Changing one side's order
      // without the other shifts every field.
      return new AutoValue_VoucherItem(
          (Date) in.readSerializable(),
          in.readString(),
          in.readFloat(),
          (Date) in.readSerializable());
    }

    @Override
    public AutoValue_VoucherItem[] newArray(int size) {
      return new AutoValue_VoucherItem[size];
    }

  };

  AutoValue_VoucherItem(
      Date date,
      String code,
      float price,
      Date updated) {
    super(date, code, price, updated);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(date());
    dest.writeString(code());
    dest.writeFloat(price());
    dest.writeSerializable(updated());
  }

  @Override
  public int describeContents() {
    // 0 because no file descriptors are written to the parcel.
    return 0;
  }

}
