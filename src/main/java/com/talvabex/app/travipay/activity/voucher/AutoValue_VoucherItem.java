/*
 * Makes the voucher value Parcelable: writeToParcel flattens the seven fields, and CREATOR
 * rebuilds an item that is equal to the original. Both sides must walk the fields in the same
 * order with the same null flags, or every later field is misread.
 */
package com.talvabex.app.travipay.activity.voucher;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvabex.core.model.Price;

import java.util.Date;

/**
 * Parcelable form of VoucherItem. createFromParcel reads the fields in the order writeToParcel
 * writes them; an int flag before each nullable field is 0 when a value follows.
 */
final class AutoValue_VoucherItem extends $AutoValue_VoucherItem {

  /**
   * Android locates a Parcelable's creator through this static field named CREATOR.
   */
  public static final Parcelable.Creator<AutoValue_VoucherItem> CREATOR = new Parcelable.Creator<AutoValue_VoucherItem>() {
    @Override
    public AutoValue_VoucherItem createFromParcel(Parcel in) {
      // price carries no flag because readParcelable already returns null where writeParcelable
      // wrote null. It loads Price through VoucherItem's class loader.
      return new AutoValue_VoucherItem(
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? (Date) in.readSerializable() : null,
          (in.readInt() == 0) ? in.readString() : null,
          (Price) in.readParcelable(VoucherItem.class.getClassLoader()),
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? (Date) in.readSerializable() : null);
    }

    @Override
    public AutoValue_VoucherItem[] newArray(int size) {
      return new AutoValue_VoucherItem[size];
    }

  };

  AutoValue_VoucherItem(
      String id,
      Date date,
      String code,
      Price price,
      String type,
      String title,
      Date updated) {
    super(id, date, code, price, type, title, updated);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    writeNullable(dest, id());
    if (date() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(date());
    }
    writeNullable(dest, code());
    // writeParcelable records null by itself, which matches the unflagged read in
    // createFromParcel.
    dest.writeParcelable(price(), flags);
    writeNullable(dest, type());
    writeNullable(dest, title());
    if (updated() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(updated());
    }
  }

  /**
   * A null value writes only 1. A value such as "AB12" writes 0 and then the string, so the reader
   * knows whether to read a string next.
   */
  private static void writeNullable(Parcel dest, String value) {
    if (value == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(value);
    }
  }

  @Override
  public int describeContents() {
    // 0 because the parcel carries no file descriptors.
    return 0;
  }

}
