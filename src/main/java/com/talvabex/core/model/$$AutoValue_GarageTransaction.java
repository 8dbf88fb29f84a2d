/*
 * Holds twelve transaction properties as a read-only value and supplies a mutable Builder for
 * making new or altered instances. toBuilder seeds a Builder with every current value; callers
 * then change selected properties through the chained setters and call build, which returns a new
 * AutoValue_GarageTransaction and leaves the source untouched. Build insists only on duration;
 * every reference property may remain null. Equality, hashing and toString cover all twelve
 * properties in declaration order.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class $$AutoValue_GarageTransaction extends GarageTransaction {

  private final String id;
  private final String pin;
  private final String status;
  private final String statusDescription;
  private final String statusMessage;
  private final String ticketCode;
  /**
   * Duration is a primitive in the value, so once built it always holds a number, defaulting to
   * whatever the Builder was given.
   */
  private final int duration;
  private final Date startTime;
  private final Date endTime;
  /**
   * Price is compared and hashed through Price's own equals and hashCode.
   */
  private final Price price;
  private final String parkingObjectId;
  private final String poiId;

  /**
   * Arguments are positional and must follow field order; build passes them in exactly this order.
   */
  $$AutoValue_GarageTransaction(
      @Nullable String id,
      @Nullable String pin,
      @Nullable String status,
      @Nullable String statusDescription,
      @Nullable String statusMessage,
      @Nullable String ticketCode,
      int duration,
      @Nullable Date startTime,
      @Nullable Date endTime,
      @Nullable Price price,
      @Nullable String parkingObjectId,
      @Nullable String poiId) {
    this.id = id;
    this.pin = pin;
    this.status = status;
    this.statusDescription = statusDescription;
    this.statusMessage = statusMessage;
    this.ticketCode = ticketCode;
    this.duration = duration;
    this.startTime = startTime;
    this.endTime = endTime;
    this.price = price;
    this.parkingObjectId = parkingObjectId;
    this.poiId = poiId;
  }

  @SerializedName("id")
  @Nullable
  @Override
  public String id() {
    return id;
  }

  @SerializedName("pin")
  @Nullable
  @Override
  public String pin() {
    return pin;
  }

  @SerializedName("status")
  @Nullable
  @Override
  public String status() {
    return status;
  }

  @SerializedName("statusDescription")
  @Nullable
  @Override
  public String statusDescription() {
    return statusDescription;
  }

  @SerializedName("statusMessage")
  @Nullable
  @Override
  public String statusMessage() {
    return statusMessage;
  }

  @SerializedName("ticketCode")
  @Nullable
  @Override
  public String ticketCode() {
    return ticketCode;
  }

  @SerializedName("duration")
  @Override
  public int duration() {
    return duration;
  }

  @SerializedName("startTime")
  @Nullable
  @Override
  public Date startTime() {
    return startTime;
  }

  @SerializedName("endTime")
  @Nullable
  @Override
  public Date endTime() {
    return endTime;
  }

  @SerializedName("price")
  @Nullable
  @Override
  public Price price() {
    return price;
  }

  @SerializedName("parkingObjectId")
  @Nullable
  @Override
  public String parkingObjectId() {
    return parkingObjectId;
  }

  @SerializedName("poiId")
  @Nullable
  @Override
  public String poiId() {
    return poiId;
  }

  @Override
  public String toString() {
    return "GarageTransaction{"
        + "id=" + id + ", "
        + "pin=" + pin + ", "
        + "status=" + status + ", "
        + "statusDescription=" + statusDescription + ", "
        + "statusMessage=" + statusMessage + ", "
        + "ticketCode=" + ticketCode + ", "
        + "duration=" + duration + ", "
        + "startTime=" + startTime + ", "
        + "endTime=" + endTime + ", "
        + "price=" + price + ", "
        + "parkingObjectId=" + parkingObjectId + ", "
        + "poiId=" + poiId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GarageTransaction) {
      GarageTransaction that = (GarageTransaction) o;
      // Duration is compared with ==. The Dates are compared with Date.equals, which compares
      // their millisecond instants. Every other reference field is null-checked and then compared
      // with its own equals.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.pin == null) ? (that.pin() == null) : this.pin.equals(that.pin()))
          && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
          && ((this.statusDescription == null) ? (that.statusDescription() == null) : this.statusDescription.equals(that.statusDescription()))
          && ((this.statusMessage == null) ? (that.statusMessage() == null) : this.statusMessage.equals(that.statusMessage()))
          && ((this.ticketCode == null) ? (that.ticketCode() == null) : this.ticketCode.equals(that.ticketCode()))
          && (this.duration == that.duration())
          && ((this.startTime == null) ? (that.startTime() == null) : this.startTime.equals(that.startTime()))
          && ((this.endTime == null) ? (that.endTime() == null) : this.endTime.equals(that.endTime()))
          && ((this.price == null) ? (that.price() == null) : this.price.equals(that.price()))
          && ((this.parkingObjectId == null) ? (that.parkingObjectId() == null) : this.parkingObjectId.equals(that.parkingObjectId()))
          && ((this.poiId == null) ? (that.poiId() == null) : this.poiId.equals(that.poiId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (pin == null) ? 0 : pin.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : status.hashCode();
    h$ *= 1000003;
    h$ ^= (statusDescription == null) ? 0 : statusDescription.hashCode();
    h$ *= 1000003;
    h$ ^= (statusMessage == null) ? 0 : statusMessage.hashCode();
    h$ *= 1000003;
    h$ ^= (ticketCode == null) ? 0 : ticketCode.hashCode();
    h$ *= 1000003;
    // Duration is XORed in directly as its own hash, so durations 0 and 1 differ only in the
    // lowest bit of that step.
    h$ ^= duration;
    h$ *= 1000003;
    h$ ^= (startTime == null) ? 0 : startTime.hashCode();
    h$ *= 1000003;
    h$ ^= (endTime == null) ? 0 : endTime.hashCode();
    h$ *= 1000003;
    h$ ^= (price == null) ? 0 : price.hashCode();
    h$ *= 1000003;
    h$ ^= (parkingObjectId == null) ? 0 : parkingObjectId.hashCode();
    h$ *= 1000003;
    h$ ^= (poiId == null) ? 0 : poiId.hashCode();
    return h$;
  }

  @Override
  public GarageTransaction.Builder toBuilder() {
    // The copy takes every field from this value, so later setter calls on the Builder never alter
    // this instance, although the Date and Price objects themselves are the same references.
    return new Builder(this);
  }

  /**
   * Mirrors the value's fields, except that duration is boxed so that an unset duration can be
   * detected.
   */
  static final class Builder extends GarageTransaction.Builder {
    private String id;
    private String pin;
    private String status;
    private String statusDescription;
    private String statusMessage;
    private String ticketCode;
    /**
     * Null means duration() was never called on a fresh Builder; build rejects that case. An
     * explicit duration(0) counts as set.
     */
    private Integer duration;
    private Date startTime;
    private Date endTime;
    private Price price;
    private String parkingObjectId;
    private String poiId;

    /**
     * A Builder from here starts with everything null, so build fails until duration is supplied.
     */
    Builder() {
    }

    /**
     * source.duration() returns an int that autoboxes to a non-null Integer, so a Builder made by
     * toBuilder always passes build's check.
     */
    private Builder(GarageTransaction source) {
      this.id = source.id();
      this.pin = source.pin();
      this.status = source.status();
      this.statusDescription = source.statusDescription();
      this.statusMessage = source.statusMessage();
      this.ticketCode = source.ticketCode();
      this.duration = source.duration();
      this.startTime = source.startTime();
      this.endTime = source.endTime();
      this.price = source.price();
      this.parkingObjectId = source.parkingObjectId();
      this.poiId = source.poiId();
    }

    /**
     * Each setter overwrites one field and returns this for chaining; setting a property twice
     * keeps the last value, and null is accepted for every reference property.
     */
    @Override
    public GarageTransaction.Builder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public GarageTransaction.Builder ticketCode(String ticketCode) {
      this.ticketCode = ticketCode;
      return this;
    }

    @Override
    public GarageTransaction.Builder parkingObjectId(String parkingObjectId) {
      this.parkingObjectId = parkingObjectId;
      return this;
    }

    @Override
    public GarageTransaction.Builder poiId(String poiId) {
      this.poiId = poiId;
      return this;
    }

    @Override
    public GarageTransaction.Builder price(Price price) {
      this.price = price;
      return this;
    }

    @Override
    public GarageTransaction.Builder status(String status) {
      this.status = status;
      return this;
    }

    @Override
    public GarageTransaction.Builder statusDescription(String statusDescription) {
      this.statusDescription = statusDescription;
      return this;
    }

    @Override
    public GarageTransaction.Builder statusMessage(String statusMessage) {
      this.statusMessage = statusMessage;
      return this;
    }

    @Override
    public GarageTransaction.Builder startTime(Date startTime) {
      this.startTime = startTime;
      return this;
    }

    @Override
    public GarageTransaction.Builder endTime(Date endTime) {
      this.endTime = endTime;
      return this;
    }

    /**
     * The int is boxed on assignment; any value, including zero or a negative number, marks
     * duration as set.
     */
    @Override
    public GarageTransaction.Builder duration(int duration) {
      this.duration = duration;
      return this;
    }

    @Override
    public GarageTransaction.Builder pin(String pin) {
      this.pin = pin;
      return this;
    }

    @Override
    public GarageTransaction build() {
      // Each missing name is appended with a leading space, so an unset duration produces "Missing
      // required properties: duration".
      String missing = "";
      if (this.duration == null) {
        missing += " duration";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // duration cannot be null at this point because of the check above, so unboxing it for the
      // int parameter does not throw. Each call creates a new instance, so a Builder can be reused
      // after build.
      return new AutoValue_GarageTransaction(
          this.id,
          this.pin,
          this.status,
          this.statusDescription,
          this.statusMessage,
          this.ticketCode,
          this.duration,
          this.startTime,
          this.endTime,
          this.price,
          this.parkingObjectId,
          this.poiId);
    }
  }

}
