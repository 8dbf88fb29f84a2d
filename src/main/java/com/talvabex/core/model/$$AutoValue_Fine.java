/*
 * Immutable record of a fine: a required status plus sixteen optional details. These cover
 * identifiers, provider, description, license plate, zone, price, creation, cancellation and
 * payment times, minutes allowed to pay, and payment provider details. Only status is checked in
 * the constructor, so every other reference may be null. equals compares those fields with a
 * null-aware branch, and hashCode maps a null to 0. The int allowMinutesToPay has no null case and
 * is compared and hashed directly.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class $$AutoValue_Fine extends Fine {

  private final String status;

  private final String transactionId;

  private final String statusDescription;

  private final String serviceFineProvider;

  private final String serviceFineProviderName;

  private final String fineTransCode;

  private final String fineExternalCode;

  private final String fineTicketNumber;

  private final String fineDescription;

  private final String licensePlate;

  private final String zone;

  private final Price price;

  /**
   * timeCreated, cancellationTime and timePaid are java.util.Date, a mutable type. The constructor
   * stores the given reference, and the accessors return that same reference.
   */
  private final Date timeCreated;

  /**
   * A primitive int, so unlike the other optional fields it cannot be null. equals compares it
   * with ==, and hashCode XORs in the value itself.
   */
  private final int allowMinutesToPay;

  private final Date cancellationTime;

  private final Date timePaid;

  private final PaymentProviderDetails paymentProviderDetails;

  $$AutoValue_Fine(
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
      Price price,
      Date timeCreated,
      int allowMinutesToPay,
      Date cancellationTime,
      Date timePaid,
      PaymentProviderDetails paymentProviderDetails) {
    // status is the only field whose absence is rejected; a Fine with every other reference null
    // is still constructed.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    // The remaining fields are stored as given with no null or range check, so a negative
    // allowMinutesToPay is also accepted.
    this.transactionId = transactionId;
    this.statusDescription = statusDescription;
    this.serviceFineProvider = serviceFineProvider;
    this.serviceFineProviderName = serviceFineProviderName;
    this.fineTransCode = fineTransCode;
    this.fineExternalCode = fineExternalCode;
    this.fineTicketNumber = fineTicketNumber;
    this.fineDescription = fineDescription;
    this.licensePlate = licensePlate;
    this.zone = zone;
    this.price = price;
    this.timeCreated = timeCreated;
    this.allowMinutesToPay = allowMinutesToPay;
    this.cancellationTime = cancellationTime;
    this.timePaid = timePaid;
    this.paymentProviderDetails = paymentProviderDetails;
  }

  @SerializedName("status")
  @Override
  public String status() {
    return status;
  }

  @SerializedName("transactionId")
  @Override
  public String transactionId() {
    return transactionId;
  }

  @SerializedName("statusDescription")
  @Override
  public String statusDescription() {
    return statusDescription;
  }

  @SerializedName("serviceFineProvider")
  @Override
  public String serviceFineProvider() {
    return serviceFineProvider;
  }

  @SerializedName("serviceFineProviderName")
  @Override
  public String serviceFineProviderName() {
    return serviceFineProviderName;
  }

  @SerializedName("fineTransCode")
  @Override
  public String fineTransCode() {
    return fineTransCode;
  }

  @SerializedName("fineExternalCode")
  @Override
  public String fineExternalCode() {
    return fineExternalCode;
  }

  @SerializedName("fineTicketNumber")
  @Override
  public String fineTicketNumber() {
    return fineTicketNumber;
  }

  @SerializedName("fineDescription")
  @Override
  public String fineDescription() {
    return fineDescription;
  }

  @SerializedName("licensePlate")
  @Override
  public String licensePlate() {
    return licensePlate;
  }

  @SerializedName("zone")
  @Override
  public String zone() {
    return zone;
  }

  @SerializedName("price")
  @Override
  public Price price() {
    return price;
  }

  @SerializedName("timeCreated")
  @Override
  public Date timeCreated() {
    return timeCreated;
  }

  @SerializedName("allowMinutesToPay")
  @Override
  public int allowMinutesToPay() {
    return allowMinutesToPay;
  }

  /**
   * The key is spelled "cancelationTime" with a single l, while the field and accessor use two, so
   * a text search for one spelling misses the other.
   */
  @SerializedName("cancelationTime")
  @Override
  public Date cancellationTime() {
    return cancellationTime;
  }

  @SerializedName("timePaid")
  @Override
  public Date timePaid() {
    return timePaid;
  }

  @SerializedName("paymentProviderDetails")
  @Override
  public PaymentProviderDetails paymentProviderDetails() {
    return paymentProviderDetails;
  }

  @Override
  public String toString() {
    // Null fields are printed as the text null by string concatenation, and Date fields appear
    // through Date.toString.
    return "Fine{"
        + "status=" + status + ", "
        + "transactionId=" + transactionId + ", "
        + "statusDescription=" + statusDescription + ", "
        + "serviceFineProvider=" + serviceFineProvider + ", "
        + "serviceFineProviderName=" + serviceFineProviderName + ", "
        + "fineTransCode=" + fineTransCode + ", "
        + "fineExternalCode=" + fineExternalCode + ", "
        + "fineTicketNumber=" + fineTicketNumber + ", "
        + "fineDescription=" + fineDescription + ", "
        + "licensePlate=" + licensePlate + ", "
        + "zone=" + zone + ", "
        + "price=" + price + ", "
        + "timeCreated=" + timeCreated + ", "
        + "allowMinutesToPay=" + allowMinutesToPay + ", "
        + "cancellationTime=" + cancellationTime + ", "
        + "timePaid=" + timePaid + ", "
        + "paymentProviderDetails=" + paymentProviderDetails
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Fine) {
      Fine that = (Fine) o;
      // Each optional field matches only when both sides are null or this side's equals accepts
      // the other's value. For example, a Fine with zone null and one with zone "A" differ at the
      // zone step even if everything else matches. Date fields compare by Date.equals, which
      // compares their millisecond times.
      return (this.status.equals(that.status()))
           && ((this.transactionId == null) ? (that.transactionId() == null) : this.transactionId.equals(that.transactionId()))
           && ((this.statusDescription == null) ? (that.statusDescription() == null) : this.statusDescription.equals(that.statusDescription()))
           && ((this.serviceFineProvider == null) ? (that.serviceFineProvider() == null) : this.serviceFineProvider.equals(that.serviceFineProvider()))
           && ((this.serviceFineProviderName == null) ? (that.serviceFineProviderName() == null) : this.serviceFineProviderName.equals(that.serviceFineProviderName()))
           && ((this.fineTransCode == null) ? (that.fineTransCode() == null) : this.fineTransCode.equals(that.fineTransCode()))
           && ((this.fineExternalCode == null) ? (that.fineExternalCode() == null) : this.fineExternalCode.equals(that.fineExternalCode()))
           && ((this.fineTicketNumber == null) ? (that.fineTicketNumber() == null) : this.fineTicketNumber.equals(that.fineTicketNumber()))
           && ((this.fineDescription == null) ? (that.fineDescription() == null) : this.fineDescription.equals(that.fineDescription()))
           && ((this.licensePlate == null) ? (that.licensePlate() == null) : this.licensePlate.equals(that.licensePlate()))
           && ((this.zone == null) ? (that.zone() == null) : this.zone.equals(that.zone()))
           && ((this.price == null) ? (that.price() == null) : this.price.equals(that.price()))
           && ((this.timeCreated == null) ? (that.timeCreated() == null) : this.timeCreated.equals(that.timeCreated()))
           && (this.allowMinutesToPay == that.allowMinutesToPay())
           && ((this.cancellationTime == null) ? (that.cancellationTime() == null) : this.cancellationTime.equals(that.cancellationTime()))
           && ((this.timePaid == null) ? (that.timePaid() == null) : this.timePaid.equals(that.timePaid()))
           && ((this.paymentProviderDetails == null) ? (that.paymentProviderDetails() == null) : this.paymentProviderDetails.equals(that.paymentProviderDetails()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seventeen rounds, one per field in declaration order, each multiplying by 1000003 and then
    // XORing in the field's hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    // A null field adds 0 here, matching equals, where null equals only null; so two Fines that
    // are equal have nulls in the same places and get the same hash.
    h$ ^= (transactionId == null) ? 0 : transactionId.hashCode();
    h$ *= 1000003;
    h$ ^= (statusDescription == null) ? 0 : statusDescription.hashCode();
    h$ *= 1000003;
    h$ ^= (serviceFineProvider == null) ? 0 : serviceFineProvider.hashCode();
    h$ *= 1000003;
    h$ ^= (serviceFineProviderName == null) ? 0 : serviceFineProviderName.hashCode();
    h$ *= 1000003;
    h$ ^= (fineTransCode == null) ? 0 : fineTransCode.hashCode();
    h$ *= 1000003;
    h$ ^= (fineExternalCode == null) ? 0 : fineExternalCode.hashCode();
    h$ *= 1000003;
    h$ ^= (fineTicketNumber == null) ? 0 : fineTicketNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (fineDescription == null) ? 0 : fineDescription.hashCode();
    h$ *= 1000003;
    h$ ^= (licensePlate == null) ? 0 : licensePlate.hashCode();
    h$ *= 1000003;
    h$ ^= (zone == null) ? 0 : zone.hashCode();
    h$ *= 1000003;
    h$ ^= (price == null) ? 0 : price.hashCode();
    h$ *= 1000003;
    h$ ^= (timeCreated == null) ? 0 : timeCreated.hashCode();
    h$ *= 1000003;
    // The int is mixed in as its own value: allowMinutesToPay 30 XORs 30 into the running hash,
    // while 0 leaves it unchanged, just as a null reference does.
    h$ ^= allowMinutesToPay;
    h$ *= 1000003;
    h$ ^= (cancellationTime == null) ? 0 : cancellationTime.hashCode();
    h$ *= 1000003;
    h$ ^= (timePaid == null) ? 0 : timePaid.hashCode();
    h$ *= 1000003;
    h$ ^= (paymentProviderDetails == null) ? 0 : paymentProviderDetails.hashCode();
    return h$;
  }

}
