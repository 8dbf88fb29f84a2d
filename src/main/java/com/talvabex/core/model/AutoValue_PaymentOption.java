/*
 * Carries a payment option through an Android Parcel: a name and type, SEPA and card details, a
 * blocking state with its reasons, a creation date and mobile network operator billing data.
 * writeToParcel writes seventeen values in a fixed order and CREATOR reads them back in that same
 * order. Adding, removing or moving a field therefore means changing both sides together. Nullable
 * strings are preceded by an int marker.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

final class AutoValue_PaymentOption extends $AutoValue_PaymentOption {

  public static final Parcelable.Creator<AutoValue_PaymentOption> CREATOR = new Parcelable.Creator<AutoValue_PaymentOption>() {
    @Override
    public AutoValue_PaymentOption createFromParcel(Parcel in) {
      // Each read consumes the next value in the parcel, so this argument list mirrors
      // writeToParcel item for item. A single mismatch shifts every later field.
      return new AutoValue_PaymentOption(
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readString(),
          in.readInt() == 1 ? true : false,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          (ExpirationMonth) in.readParcelable(PaymentOption.class.getClassLoader()),
          in.readInt() == 1 ? true : false,
          in.readArrayList(PaymentOption.class.getClassLoader()),
          (Date) in.readSerializable(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1 ? true : false);
    }

    @Override
    public AutoValue_PaymentOption[] newArray(int size) {
      return new AutoValue_PaymentOption[size];
    }
  };

  AutoValue_PaymentOption(
      String paymentID,
      String name,
      String description,
      String paymentType,
      boolean isPreferred,
      String sepaIBAN,
      String sepaBIC,
      String cardMask,
      String cardType,
      ExpirationMonth expirationMonth,
      boolean blocked,
      List<BlockedReason> blockedReasons,
      Date createdOn,
      String msisdn,
      String mobileNetworkOperatorId,
      String mobileNetworkOperatorName,
      boolean isMobileNetworkOperatorBillable) {
    super(
        paymentID,
        name,
        description,
        paymentType,
        isPreferred,
        sepaIBAN,
        sepaBIC,
        cardMask,
        cardType,
        expirationMonth,
        blocked,
        blockedReasons,
        createdOn,
        msisdn,
        mobileNetworkOperatorId,
        mobileNetworkOperatorName,
        isMobileNetworkOperatorBillable);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(paymentID());
    dest.writeString(name());
    // Marker 1 means absent, and nothing follows it; marker 0 is followed by the string. For a
    // null description only the int 1 is written, and the reader sees a non-zero marker and
    // returns null without reading a string.
    if (description() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(description());
    }
    // paymentType, like paymentID and name, is written without a presence marker.
    dest.writeString(paymentType());
    dest.writeInt(isPreferred() ? 1 : 0);
    if (sepaIBAN() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(sepaIBAN());
    }
    if (sepaBIC() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(sepaBIC());
    }
    if (cardMask() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(cardMask());
    }
    if (cardType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(cardType());
    }
    // expirationMonth is nested as a Parcelable; it is read back with PaymentOption's class loader
    // and cast to ExpirationMonth.
    dest.writeParcelable(expirationMonth(), flags);
    dest.writeInt(blocked() ? 1 : 0);
    // The blocked reasons list is written element by element and read back as an ArrayList through
    // PaymentOption's class loader.
    dest.writeList(blockedReasons());
    // The creation date travels as a Java-serialized object and is cast back to Date on read.
    dest.writeSerializable(createdOn());
    if (msisdn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(msisdn());
    }
    if (mobileNetworkOperatorId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(mobileNetworkOperatorId());
    }
    if (mobileNetworkOperatorName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(mobileNetworkOperatorName());
    }
    // The billable flag is the last value written, so it is also the last read in CREATOR.
    dest.writeInt(isMobileNetworkOperatorBillable() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
