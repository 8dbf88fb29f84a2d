/*
 * Holds one voucher as an immutable value: its id, creation and update times, code, amount,
 * validity window, status, campaign and tenant ids, and maximum number of uses. The constructor
 * refuses null for every reference field, so the accessors never return null. equals, hashCode and
 * toString cover all eleven fields.
 */
package com.talvabex.shared.entity;

import java.util.Date;

abstract class $AutoValue_VoucherItemResponse extends VoucherItemResponse {
  private final String id;
  /**
   * The Date objects passed in are stored and returned as the same objects, not copies, so a
   * change made to one through any reference shows in this value and alters its equals and
   * hashCode.
   */
  private final Date createdOn;
  private final Date updatedOn;
  private final String code;
  /**
   * amount has no range check, so negative values and NaN are accepted.
   */
  private final double amount;
  private final Date validFrom;
  private final Date validTo;
  private final Status status;
  private final String campaignId;
  private final String tenantId;
  /**
   * maxNumberOfUses is stored as given, with no check for zero or negative values.
   */
  private final int maxNumberOfUses;

  $AutoValue_VoucherItemResponse(
      String id,
      Date createdOn,
      Date updatedOn,
      String code,
      double amount,
      Date validFrom,
      Date validTo,
      Status status,
      String campaignId,
      String tenantId,
      int maxNumberOfUses) {
    // Reference arguments are checked in parameter order, and the first null throws a
    // NullPointerException naming that field; e.g. a null createdOn gives "Null createdOn" even if
    // later arguments are null too.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (createdOn == null) {
      throw new NullPointerException("Null createdOn");
    }
    this.createdOn = createdOn;
    if (updatedOn == null) {
      throw new NullPointerException("Null updatedOn");
    }
    this.updatedOn = updatedOn;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    this.amount = amount;
    if (validFrom == null) {
      throw new NullPointerException("Null validFrom");
    }
    this.validFrom = validFrom;
    if (validTo == null) {
      throw new NullPointerException("Null validTo");
    }
    this.validTo = validTo;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (campaignId == null) {
      throw new NullPointerException("Null campaignId");
    }
    this.campaignId = campaignId;
    if (tenantId == null) {
      throw new NullPointerException("Null tenantId");
    }
    this.tenantId = tenantId;
    this.maxNumberOfUses = maxNumberOfUses;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public Date createdOn() {
    return createdOn;
  }

  @Override
  public Date updatedOn() {
    return updatedOn;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public double amount() {
    return amount;
  }

  @Override
  public Date validFrom() {
    return validFrom;
  }

  @Override
  public Date validTo() {
    return validTo;
  }

  @Override
  public Status status() {
    return status;
  }

  @Override
  public String campaignId() {
    return campaignId;
  }

  @Override
  public String tenantId() {
    return tenantId;
  }

  @Override
  public int maxNumberOfUses() {
    return maxNumberOfUses;
  }

  @Override
  public String toString() {
    return "VoucherItemResponse{"
         + "id=" + id + ", "
         + "createdOn=" + createdOn + ", "
         + "updatedOn=" + updatedOn + ", "
         + "code=" + code + ", "
         + "amount=" + amount + ", "
         + "validFrom=" + validFrom + ", "
         + "validTo=" + validTo + ", "
         + "status=" + status + ", "
         + "campaignId=" + campaignId + ", "
         + "tenantId=" + tenantId + ", "
         + "maxNumberOfUses=" + maxNumberOfUses
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VoucherItemResponse) {
      VoucherItemResponse that = (VoucherItemResponse) o;
      // amount is compared by bit pattern through Double.doubleToLongBits rather than ==, so NaN
      // equals NaN while 0.0 and -0.0 differ; this keeps equals consistent with hashCode. The
      // other side's values are read through its accessors.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.createdOn == null) ? (that.createdOn() == null) : this.createdOn.equals(that.createdOn()))
           && ((this.updatedOn == null) ? (that.updatedOn() == null) : this.updatedOn.equals(that.updatedOn()))
           && ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
           && (Double.doubleToLongBits(this.amount) == Double.doubleToLongBits(that.amount()))
           && ((this.validFrom == null) ? (that.validFrom() == null) : this.validFrom.equals(that.validFrom()))
           && ((this.validTo == null) ? (that.validTo() == null) : this.validTo.equals(that.validTo()))
           && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
           && ((this.campaignId == null) ? (that.campaignId() == null) : this.campaignId.equals(that.campaignId()))
           && ((this.tenantId == null) ? (that.tenantId() == null) : this.tenantId.equals(that.tenantId()))
           && (this.maxNumberOfUses == that.maxNumberOfUses());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash; overflow wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (createdOn == null) ? 0 : this.createdOn.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedOn == null) ? 0 : this.updatedOn.hashCode();
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : this.code.hashCode();
    h$ *= 1000003;
    // Folds the double into an int by XOR of its high and low 32 bits, as Double.hashCode does, so
    // the hash agrees with the bit-pattern comparison in equals.
    h$ ^= (int) ((Double.doubleToLongBits(this.amount) >>> 32) ^ Double.doubleToLongBits(this.amount));
    h$ *= 1000003;
    h$ ^= (validFrom == null) ? 0 : this.validFrom.hashCode();
    h$ *= 1000003;
    h$ ^= (validTo == null) ? 0 : this.validTo.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (campaignId == null) ? 0 : this.campaignId.hashCode();
    h$ *= 1000003;
    h$ ^= (tenantId == null) ? 0 : this.tenantId.hashCode();
    h$ *= 1000003;
    // maxNumberOfUses is XORed in directly as its own int value.
    h$ ^= this.maxNumberOfUses;
    return h$;
  }
}
