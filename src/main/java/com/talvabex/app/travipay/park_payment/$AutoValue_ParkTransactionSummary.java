/*
 * Immutable summary of one parking transaction with eighteen final fields. The constructor rejects
 * null for the nine required references and stores the rest as given. The accessors return the
 * stored fields, and equals and hashCode cover all eighteen fields in the same order. The class is
 * abstract, and AutoValue_ParkTransactionSummary extends it to add Parcelable support, so any new
 * field must be added here, in that subclass's parcel code, and in equals, hashCode and toString.
 */
package com.talvabex.app.travipay.park_payment;

import com.talvabex.core.model.Price;
import com.talvabex.core.model.TransactionAdditionalInfo;

import java.util.Date;
import java.util.List;

/**
 * Every field is final and assigned exactly once in the constructor, so an instance cannot change
 * after construction through this class.
 */
abstract class $AutoValue_ParkTransactionSummary extends ParkTransactionSummary {

  private final String poiId;

  private final String poiLocationName;

  private final String cityName;

  private final String transactionID;

  private final Date parkingStart;

  private final Date parkingEnd;

  private final Price fullPrice;

  private final Price parkingPrice;

  private final String pin;

  private final Price discount;

  private final List<TransactionAdditionalInfo> additionalTransInfo;

  private final Price serviceFee;

  private final int vatFeePercent;

  private final String lpn;

  private final int durationInMinutes;

  private final boolean isStartStop;

  private final boolean isParkingDisc;

  private final boolean isPredictiveParking;

  /**
   * Required references are checked in parameter order, and the first null one stops construction
   * with a message naming it. For example, if both cityName and lpn are null, the message is "Null
   * cityName". The five primitive values are stored without any range check, so a negative
   * vatFeePercent or durationInMinutes is accepted.
   */
  $AutoValue_ParkTransactionSummary(
      String poiId,
      String poiLocationName,
      String cityName,
      String transactionID,
      Date parkingStart,
      Date parkingEnd,
      Price fullPrice,
      Price parkingPrice,
      String pin,
      Price discount,
      List<TransactionAdditionalInfo> additionalTransInfo,
      Price serviceFee,
      int vatFeePercent,
      String lpn,
      int durationInMinutes,
      boolean isStartStop,
      boolean isParkingDisc,
      boolean isPredictiveParking) {
    if (poiId == null) {
      throw new NullPointerException("Null poiId");
    }
    this.poiId = poiId;
    if (poiLocationName == null) {
      throw new NullPointerException("Null poiLocationName");
    }
    this.poiLocationName = poiLocationName;
    if (cityName == null) {
      throw new NullPointerException("Null cityName");
    }
    this.cityName = cityName;
    if (transactionID == null) {
      throw new NullPointerException("Null transactionID");
    }
    this.transactionID = transactionID;
    if (parkingStart == null) {
      throw new NullPointerException("Null parkingStart");
    }
    this.parkingStart = parkingStart;
    if (parkingEnd == null) {
      throw new NullPointerException("Null parkingEnd");
    }
    this.parkingEnd = parkingEnd;
    if (fullPrice == null) {
      throw new NullPointerException("Null fullPrice");
    }
    this.fullPrice = fullPrice;
    if (parkingPrice == null) {
      throw new NullPointerException("Null parkingPrice");
    }
    this.parkingPrice = parkingPrice;
    // pin, discount, additionalTransInfo and serviceFee are stored unchecked, so these four may be
    // null, and equals and hashCode treat null as a regular value for them.
    this.pin = pin;
    this.discount = discount;
    this.additionalTransInfo = additionalTransInfo;
    this.serviceFee = serviceFee;
    this.vatFeePercent = vatFeePercent;
    // lpn is checked after the optional fields are stored; because the constructor throws, no
    // partly built object escapes either way.
    if (lpn == null) {
      throw new NullPointerException("Null lpn");
    }
    this.lpn = lpn;
    this.durationInMinutes = durationInMinutes;
    this.isStartStop = isStartStop;
    this.isParkingDisc = isParkingDisc;
    this.isPredictiveParking = isPredictiveParking;
  }

  /**
   * The accessors are package-private except isPredictiveParking, and each one returns the field
   * it wraps.
   */
  @Override
   String poiId() {
    return poiId;
  }

  @Override
   String poiLocationName() {
    return poiLocationName;
  }

  @Override
   String cityName() {
    return cityName;
  }

  @Override
   String transactionID() {
    return transactionID;
  }

  @Override
   Date parkingStart() {
    return parkingStart;
  }

  @Override
   Date parkingEnd() {
    return parkingEnd;
  }

  @Override
   Price fullPrice() {
    return fullPrice;
  }

  @Override
   Price parkingPrice() {
    return parkingPrice;
  }

  @Override
   String pin() {
    return pin;
  }

  @Override
   Price discount() {
    return discount;
  }

  @Override
   List<TransactionAdditionalInfo> additionalTransInfo() {
    return additionalTransInfo;
  }

  @Override
   Price serviceFee() {
    return serviceFee;
  }

  @Override
   int vatFeePercent() {
    return vatFeePercent;
  }

  @Override
   String lpn() {
    return lpn;
  }

  @Override
   int durationInMinutes() {
    return durationInMinutes;
  }

  @Override
   boolean isStartStop() {
    return isStartStop;
  }

  @Override
   boolean isParkingDisc() {
    return isParkingDisc;
  }

  /**
   * This is the only public accessor, so code outside the package can read this flag but no other
   * field.
   */
  @Override
  public boolean isPredictiveParking() {
    return isPredictiveParking;
  }

  /**
   * Lists every field as name=value in declaration order; string concatenation prints a null
   * optional field as "null".
   */
  @Override
  public String toString() {
    return "ParkTransactionSummary{"
         + "poiId=" + poiId + ", "
         + "poiLocationName=" + poiLocationName + ", "
         + "cityName=" + cityName + ", "
         + "transactionID=" + transactionID + ", "
         + "parkingStart=" + parkingStart + ", "
         + "parkingEnd=" + parkingEnd + ", "
         + "fullPrice=" + fullPrice + ", "
         + "parkingPrice=" + parkingPrice + ", "
         + "pin=" + pin + ", "
         + "discount=" + discount + ", "
         + "additionalTransInfo=" + additionalTransInfo + ", "
         + "serviceFee=" + serviceFee + ", "
         + "vatFeePercent=" + vatFeePercent + ", "
         + "lpn=" + lpn + ", "
         + "durationInMinutes=" + durationInMinutes + ", "
         + "isStartStop=" + isStartStop + ", "
         + "isParkingDisc=" + isParkingDisc + ", "
         + "isPredictiveParking=" + isPredictiveParking
        + "}";
  }

  /**
   * Any ParkTransactionSummary is accepted, not only this class, and the other side is read
   * through its accessors. A different subclass holding the same values therefore compares equal.
   * Required fields use equals directly, nullable ones count two nulls as equal, and primitives
   * use ==.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ParkTransactionSummary) {
      ParkTransactionSummary that = (ParkTransactionSummary) o;
      return (this.poiId.equals(that.poiId()))
           && (this.poiLocationName.equals(that.poiLocationName()))
           && (this.cityName.equals(that.cityName()))
           && (this.transactionID.equals(that.transactionID()))
           && (this.parkingStart.equals(that.parkingStart()))
           && (this.parkingEnd.equals(that.parkingEnd()))
           && (this.fullPrice.equals(that.fullPrice()))
           && (this.parkingPrice.equals(that.parkingPrice()))
           && ((this.pin == null) ? (that.pin() == null) : this.pin.equals(that.pin()))
           && ((this.discount == null) ? (that.discount() == null) : this.discount.equals(that.discount()))
           && ((this.additionalTransInfo == null) ? (that.additionalTransInfo() == null) : this.additionalTransInfo.equals(that.additionalTransInfo()))
           && ((this.serviceFee == null) ? (that.serviceFee() == null) : this.serviceFee.equals(that.serviceFee()))
           && (this.vatFeePercent == that.vatFeePercent())
           && (this.lpn.equals(that.lpn()))
           && (this.durationInMinutes == that.durationInMinutes())
           && (this.isStartStop == that.isStartStop())
           && (this.isParkingDisc == that.isParkingDisc())
           && (this.isPredictiveParking == that.isPredictiveParking());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in equals order, multiplies by 1000003 and then XORs in that
    // field's hash. After the first field, h$ is 1000003 ^ poiId.hashCode(). Int overflow wraps
    // and is part of the mix, and equal objects always give equal results because the same fields
    // feed both methods.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= poiId.hashCode();
    h$ *= 1000003;
    h$ ^= poiLocationName.hashCode();
    h$ *= 1000003;
    h$ ^= cityName.hashCode();
    h$ *= 1000003;
    h$ ^= transactionID.hashCode();
    h$ *= 1000003;
    h$ ^= parkingStart.hashCode();
    h$ *= 1000003;
    h$ ^= parkingEnd.hashCode();
    h$ *= 1000003;
    h$ ^= fullPrice.hashCode();
    h$ *= 1000003;
    h$ ^= parkingPrice.hashCode();
    h$ *= 1000003;
    // A null optional field contributes 0, which matches equals treating two nulls as equal.
    h$ ^= (pin == null) ? 0 : pin.hashCode();
    h$ *= 1000003;
    h$ ^= (discount == null) ? 0 : discount.hashCode();
    h$ *= 1000003;
    h$ ^= (additionalTransInfo == null) ? 0 : additionalTransInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (serviceFee == null) ? 0 : serviceFee.hashCode();
    h$ *= 1000003;
    // Int fields are XORed in directly, so a vatFeePercent of 20 contributes 20.
    h$ ^= vatFeePercent;
    h$ *= 1000003;
    h$ ^= lpn.hashCode();
    h$ *= 1000003;
    h$ ^= durationInMinutes;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h$ ^= isStartStop ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isParkingDisc ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isPredictiveParking ? 1231 : 1237;
    return h$;
  }

}
