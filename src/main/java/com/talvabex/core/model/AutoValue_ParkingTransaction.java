/*
 * Parcels a parking transaction of 17 values: amounts as nested Price parcelables, a fee VAT
 * percentage as an int, strings with or without null markers, start and end dates as Serializable
 * objects, three lists and payment-provider details. writeToParcel and createFromParcel must stay
 * in step field for field. The Parcel has no keys, so a single skipped or extra read misaligns
 * everything after it.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

final class AutoValue_ParkingTransaction extends $AutoValue_ParkingTransaction {
  public static final Parcelable.Creator<AutoValue_ParkingTransaction> CREATOR = new Parcelable.Creator<AutoValue_ParkingTransaction>() {
      @Override
      public AutoValue_ParkingTransaction createFromParcel(Parcel in) {
        return new AutoValue_ParkingTransaction(
              in.readString(),
              in.readParcelable(ParkingTransaction.class.getClassLoader()),
              in.readParcelable(ParkingTransaction.class.getClassLoader()),
              in.readInt(),
              in.readParcelable(ParkingTransaction.class.getClassLoader()),
              in.readParcelable(ParkingTransaction.class.getClassLoader()),
              in.readString(),
              (in.readInt() == 0 ? in.readString() : null),
              (in.readInt() == 0 ? in.readString() : null),
              (in.readInt() == 0 ? (java.util.Date) in.readSerializable() : null),
              (in.readInt() == 0 ? (java.util.Date) in.readSerializable() : null),
              in.readArrayList(ParkingTransaction.class.getClassLoader()),
              in.readArrayList(ParkingTransaction.class.getClassLoader()),
              in.readArrayList(ParkingTransaction.class.getClassLoader()),
              (in.readInt() == 0 ? in.readString() : null),
              (in.readInt() == 0 ? in.readString() : null),
              in.readParcelable(ParkingTransaction.class.getClassLoader()));
      }

      @Override
      public AutoValue_ParkingTransaction[] newArray(int size) {
        return new AutoValue_ParkingTransaction[size];
      }
    };

  AutoValue_ParkingTransaction(
      String id,
      Price price,
      Price feeAmount,
      int feeVatPercentage,
      Price discountAmount,
      Price parkingPrice,
      String lpn,
      String pin,
      String transactionStatus,
      Date parkingStart,
      Date parkingEnd,
      List<TransactionAdditionalInfo> additionalInfoList,
      List<TransactionVoucherInfo> voucherInfoList,
      List<BillableTime> billableTimes,
      String parkingObjectId,
      String poiId,
      PaymentProviderDetails paymentProviderDetails) {
    super(id, price, feeAmount, feeVatPercentage, discountAmount, parkingPrice, lpn, pin, transactionStatus, parkingStart, parkingEnd, additionalInfoList, voucherInfoList, billableTimes, parkingObjectId, poiId, paymentProviderDetails);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    // The four Price values sit around the int VAT percentage, so the reader's sequence is
    // parcelable, parcelable, int, parcelable, parcelable.
    dest.writeParcelable(price(), flags);
    dest.writeParcelable(feeAmount(), flags);
    dest.writeInt(feeVatPercentage());
    dest.writeParcelable(discountAmount(), flags);
    dest.writeParcelable(parkingPrice(), flags);
    // lpn is written bare, while pin and transactionStatus below carry a marker, so only those two
    // are guarded by the == 0 test on reading.
    dest.writeString(lpn());
    if (pin() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(pin());}
    if (transactionStatus() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(transactionStatus());}
    // The dates use the same marker scheme but are written with writeSerializable and cast back to
    // java.util.Date after readSerializable. A null start writes only 1, and the reader returns
    // null without reading a serialized object.
    if (parkingStart() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeSerializable(parkingStart());}
    if (parkingEnd() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeSerializable(parkingEnd());}
    // The three lists have no marker and are rebuilt with readArrayList using ParkingTransaction's
    // class loader.
    dest.writeList(additionalInfoList());
    dest.writeList(voucherInfoList());
    dest.writeList(billableTimes());
    if (parkingObjectId() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(parkingObjectId());}
    if (poiId() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(poiId());}
    // The payment-provider details are written last, matching the final readParcelable argument.
    dest.writeParcelable(paymentProviderDetails(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
