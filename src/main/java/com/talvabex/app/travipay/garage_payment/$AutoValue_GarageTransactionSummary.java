/*
 * Holds the ten values of one garage parking transaction and implements the accessors, text form,
 * equality and hashing that GarageTransactionSummary declares. The constructor is the only place
 * the fields are set, so an instance never changes which objects it refers to. Any reference field
 * may be null, and equals and hashCode treat null as a value of its own. The subclass adds Parcel
 * support.
 */
package com.talvabex.app.travipay.garage_payment;

import com.talvabex.core.model.Price;

import java.util.Date;

abstract class $AutoValue_GarageTransactionSummary extends GarageTransactionSummary {
  private final String poiLocationName;
  private final String cityName;
  private final String transactionId;
  private final Date parkingStart;
  private final Date parkingEnd;
  private final Price price;
  private final String pin;
  private final String ticketCode;
  private final long durationInMinutes;
  private final boolean isPaid;

  /**
   * Each argument is assigned as passed, with no null check and no copy, so a Date handed in stays
   * shared with the caller.
   */
  $AutoValue_GarageTransactionSummary(
      String poiLocationName,
      String cityName,
      String transactionId,
      Date parkingStart,
      Date parkingEnd,
      Price price,
      String pin,
      String ticketCode,
      long durationInMinutes,
      boolean isPaid) {
    this.poiLocationName = poiLocationName;
    this.cityName = cityName;
    this.transactionId = transactionId;
    this.parkingStart = parkingStart;
    this.parkingEnd = parkingEnd;
    this.price = price;
    this.pin = pin;
    this.ticketCode = ticketCode;
    this.durationInMinutes = durationInMinutes;
    this.isPaid = isPaid;
  }

  @Override
  public String poiLocationName() {
    return poiLocationName;
  }

  @Override
  public String cityName() {
    return cityName;
  }

  @Override
  public String transactionId() {
    return transactionId;
  }

  @Override
  public Date parkingStart() {
    return parkingStart;
  }

  @Override
  public Date parkingEnd() {
    return parkingEnd;
  }

  @Override
  public Price price() {
    return price;
  }

  @Override
  public String pin() {
    return pin;
  }

  @Override
  public String ticketCode() {
    return ticketCode;
  }

  @Override
  public long durationInMinutes() {
    return durationInMinutes;
  }

  @Override
  public boolean isPaid() {
    return isPaid;
  }

  @Override
  public String toString() {
    // Null fields print as "null", giving for example
    // "GarageTransactionSummary{poiLocationName=null, ..., durationInMinutes=90, isPaid=false}".
    return "GarageTransactionSummary{"
         + "poiLocationName=" + poiLocationName + ", "
         + "cityName=" + cityName + ", "
         + "transactionId=" + transactionId + ", "
         + "parkingStart=" + parkingStart + ", "
         + "parkingEnd=" + parkingEnd + ", "
         + "price=" + price + ", "
         + "pin=" + pin + ", "
         + "ticketCode=" + ticketCode + ", "
         + "durationInMinutes=" + durationInMinutes + ", "
         + "isPaid=" + isPaid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any GarageTransactionSummary through its accessors, not only this class, so another
    // subclass holding the same ten values compares equal.
    if (o instanceof GarageTransactionSummary) {
      GarageTransactionSummary that = (GarageTransactionSummary) o;
      // Each reference field is compared null-safely: two nulls match, null against non-null does
      // not, and otherwise the field's own equals decides. Primitives are compared with ==.
      return ((this.poiLocationName == null) ? (that.poiLocationName() == null) : this.poiLocationName.equals(that.poiLocationName()))
           && ((this.cityName == null) ? (that.cityName() == null) : this.cityName.equals(that.cityName()))
           && ((this.transactionId == null) ? (that.transactionId() == null) : this.transactionId.equals(that.transactionId()))
           && ((this.parkingStart == null) ? (that.parkingStart() == null) : this.parkingStart.equals(that.parkingStart()))
           && ((this.parkingEnd == null) ? (that.parkingEnd() == null) : this.parkingEnd.equals(that.parkingEnd()))
           && ((this.price == null) ? (that.price() == null) : this.price.equals(that.price()))
           && ((this.pin == null) ? (that.pin() == null) : this.pin.equals(that.pin()))
           && ((this.ticketCode == null) ? (that.ticketCode() == null) : this.ticketCode.equals(that.ticketCode()))
           && (this.durationInMinutes == that.durationInMinutes())
           && (this.isPaid == that.isPaid());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
    // field's hash, with null giving 0. Because of the order, swapping the cityName and
    // poiLocationName values changes the result. Equal objects give equal hashes because the same
    // fields are used as in equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (poiLocationName == null) ? 0 : this.poiLocationName.hashCode();
    h$ *= 1000003;
    h$ ^= (cityName == null) ? 0 : this.cityName.hashCode();
    h$ *= 1000003;
    h$ ^= (transactionId == null) ? 0 : this.transactionId.hashCode();
    h$ *= 1000003;
    h$ ^= (parkingStart == null) ? 0 : this.parkingStart.hashCode();
    h$ *= 1000003;
    h$ ^= (parkingEnd == null) ? 0 : this.parkingEnd.hashCode();
    h$ *= 1000003;
    h$ ^= (price == null) ? 0 : this.price.hashCode();
    h$ *= 1000003;
    h$ ^= (pin == null) ? 0 : this.pin.hashCode();
    h$ *= 1000003;
    h$ ^= (ticketCode == null) ? 0 : this.ticketCode.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit long into an int by XORing its high and low halves. For example, 90 minutes
    // has a zero high half, so it contributes 90.
    h$ ^= (int) ((durationInMinutes >>> 32) ^ durationInMinutes);
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= isPaid ? 1231 : 1237;
    return h$;
  }

}
