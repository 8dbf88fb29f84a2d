/*
 * Adds Android Parcelable support to the summary. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in exactly that order into the constructor, which runs the
 * parent's null checks again. A change to the order or the encoding on one side must be mirrored
 * on the other, or later fields will be read from the wrong bytes.
 */
package com.talvabex.app.travipay.park_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvabex.core.model.Price;
import com.talvabex.core.model.TransactionAdditionalInfo;

import java.util.Date;
import java.util.List;

final class AutoValue_ParkTransactionSummary extends $AutoValue_ParkTransactionSummary {

  /**
   * Java evaluates arguments left to right, so each read consumes the parcel in the order
   * writeToParcel wrote it. The pin flag is read before the pin string, and each boolean comes
   * back true only when its int equals 1.
   */
  public static final Parcelable.Creator<AutoValue_ParkTransactionSummary> CREATOR = new Parcelable.Creator<AutoValue_ParkTransactionSummary>() {
    @Override
    public AutoValue_ParkTransactionSummary createFromParcel(Parcel source) {
      return new AutoValue_ParkTransactionSummary(
              source.readString(), source.readString(), source.readString(),
              source.readString(), (Date) source.readSerializable(), (Date) source.readSerializable(),
              (Price) source.readParcelable(ParkTransactionSummary.class.getClassLoader()),
              (Price) source.readParcelable(ParkTransactionSummary.class.getClassLoader()),
              source.readInt() == 0 ? source.readString() : null,
              (Price) source.readParcelable(ParkTransactionSummary.class.getClassLoader()),
              source.readArrayList(ParkTransactionSummary.class.getClassLoader()),
              (Price) source.readParcelable(ParkTransactionSummary.class.getClassLoader()),
              source.readInt(), source.readString(), source.readInt(),
              source.readInt() == 1, source.readInt() == 1,
              source.readInt() == 1);
    }

    @Override
    public AutoValue_ParkTransactionSummary[] newArray(int size) {
      return new AutoValue_ParkTransactionSummary[size];
    }
  };

  /**
   * Only forwards to the parent constructor, so a parcel missing a required value fails there with
   * its NullPointerException.
   */
  AutoValue_ParkTransactionSummary(String poiId, String poiLocationName, String cityName, String transactionID, Date parkingStart, Date parkingEnd, Price fullPrice, Price parkingPrice, String pin, Price discount, List<TransactionAdditionalInfo> additionalTransInfo, Price serviceFee, int vatFeePercent, String lpn, int durationInMinutes, boolean isStartStop, boolean isParkingDisc, boolean isPredictiveParking) {
    super(poiId, poiLocationName, cityName, transactionID, parkingStart, parkingEnd, fullPrice, parkingPrice, pin, discount, additionalTransInfo, serviceFee, vatFeePercent, lpn, durationInMinutes, isStartStop, isParkingDisc, isPredictiveParking);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(poiId());
    dest.writeString(poiLocationName());
    dest.writeString(cityName());
    dest.writeString(transactionID());
    dest.writeSerializable(parkingStart());
    dest.writeSerializable(parkingEnd());
    dest.writeParcelable(fullPrice(), flags);
    dest.writeParcelable(parkingPrice(), flags);
    // pin gets a presence flag: null writes only 1, while a value writes 0 and then the string, so
    // "1234" becomes 0 followed by "1234". createFromParcel reads a string only after a 0.
    if (pin() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(pin());
    }
    // discount and serviceFee may be null; writeParcelable writes a null marker for a null value,
    // and readParcelable turns that marker back into null.
    dest.writeParcelable(discount(), flags);
    // The list is read back with readArrayList using this package's class loader, so it returns as
    // an ArrayList whatever list type was written.
    dest.writeList(additionalTransInfo());
    dest.writeParcelable(serviceFee(), flags);
    dest.writeInt(vatFeePercent());
    dest.writeString(lpn());
    dest.writeInt(durationInMinutes());
    // Booleans are encoded as 1 or 0 to match the == 1 checks in createFromParcel.
    dest.writeInt(isStartStop() ? 1 : 0);
    dest.writeInt(isParkingDisc() ? 1 : 0);
    dest.writeInt(isPredictiveParking() ? 1 : 0);
  }

  /**
   * 0 declares no special contents such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

}
