/*
 * Makes a fine record Parcelable: a status, ten optional strings, a price, a creation time, the
 * minutes allowed to pay, cancellation and paid times, and payment provider details. writeToParcel
 * writes the fields in constructor order and createFromParcel reads them in the same order, so the
 * two must change together. Each optional string and date is preceded by an int marker, 1 for null
 * and 0 for a value that follows. The status and the int go in bare, and the two nested
 * Parcelables go through writeParcelable.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_Fine extends $AutoValue_Fine {

  public static final Parcelable.Creator<AutoValue_Fine> CREATOR = new Parcelable.Creator<AutoValue_Fine>() {
    @Override
    public AutoValue_Fine createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so each value is read only when the marker read
      // just before it is 0. For a null transactionId the stream holds only the int 1, and the
      // next readInt is the marker for statusDescription. The Price and PaymentProviderDetails
      // classes are found through the class loader that loaded Fine.
      return new AutoValue_Fine(
          in.readString(), 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          (Price) in.readParcelable(Fine.class.getClassLoader()), 
          in.readInt() == 0 ? (Date) in.readSerializable() : null, 
          in.readInt(), 
          in.readInt() == 0 ? (Date) in.readSerializable() : null, 
          in.readInt() == 0 ? (Date) in.readSerializable() : null, 
          (PaymentProviderDetails) in.readParcelable(Fine.class.getClassLoader()));
    }

    @Override
    public AutoValue_Fine[] newArray(int size) {
      return new AutoValue_Fine[size];
    }
  };

  AutoValue_Fine(
      String status,
      String transactionId,
      String statusDescription,
      String serviceFineProvider,
      String serviceFineProviderName,
      String fineTransCode,
      String fineExternalCode,
      String fineTicketNumber,
      String fineDescription,
      String licensePlate,
      String zone,
      Price price_,
      Date timeCreated,
      int allowMinutesToPay,
      Date cancellationTime,
      Date timePaid,
      PaymentProviderDetails paymentProviderDetails) {
    super(status, transactionId, statusDescription, serviceFineProvider, serviceFineProviderName, fineTransCode, fineExternalCode, fineTicketNumber, fineDescription, licensePlate, zone, price_, timeCreated, allowMinutesToPay, cancellationTime, timePaid, paymentProviderDetails);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // status has no marker, so it relies on Parcel.writeString to carry a null itself.
    dest.writeString(status());
    if (transactionId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(transactionId());
    }
    if (statusDescription() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(statusDescription());
    }
    if (serviceFineProvider() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(serviceFineProvider());
    }
    if (serviceFineProviderName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(serviceFineProviderName());
    }
    if (fineTransCode() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(fineTransCode());
    }
    if (fineExternalCode() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(fineExternalCode());
    }
    if (fineTicketNumber() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(fineTicketNumber());
    }
    if (fineDescription() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(fineDescription());
    }
    if (licensePlate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(licensePlate());
    }
    if (zone() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(zone());
    }
    // No marker is needed here because writeParcelable records a null itself and readParcelable
    // returns null for it.
    dest.writeParcelable(price(), flags);
    if (timeCreated() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(timeCreated());
    }
    // allowMinutesToPay is a primitive, so it is written bare, with no marker.
    dest.writeInt(allowMinutesToPay());
    if (cancellationTime() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(cancellationTime());
    }
    if (timePaid() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(timePaid());
    }
    dest.writeParcelable(paymentProviderDetails(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
