/*
 * Immutable holder for a voucher list entry with thirteen properties, each set once in the
 * constructor and exposed through an accessor. id, code and type must be non-null, while the other
 * reference fields accept null, and amount and maxNumberOfUses are primitives. The @SerializedName
 * annotations give each property's JSON key, several of them in snake case such as valid_from and
 * max_number_of_uses. equals, hashCode and toString each cover every property.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class $AutoValue_VoucherListItemResponse extends VoucherListItemResponse {

  private final String id;

  private final Date createdOn;

  private final Date updatedOn;

  private final String code;

  private final double amount;

  private final Date validFrom;

  private final Date validTo;

  private final String status;

  private final String campaignId;

  private final String tenantId;

  private final int maxNumberOfUses;

  private final String title;

  private final String type;

  $AutoValue_VoucherListItemResponse(
      String id,
      Date createdOn,
      Date updatedOn,
      String code,
      double amount,
      Date validFrom,
      Date validTo,
      String status,
      String campaignId,
      String tenantId,
      int maxNumberOfUses,
      String title,
      String type) {
    // Rejecting null here lets equals and hashCode call id.equals and id.hashCode without checks;
    // a null id fails at construction with NullPointerException("Null id").
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.createdOn = createdOn;
    this.updatedOn = updatedOn;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    // amount and maxNumberOfUses are primitives, so they cannot be null and are stored as given,
    // zero and negatives included.
    this.amount = amount;
    this.validFrom = validFrom;
    this.validTo = validTo;
    this.status = status;
    this.campaignId = campaignId;
    this.tenantId = tenantId;
    this.maxNumberOfUses = maxNumberOfUses;
    this.title = title;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  @SerializedName("createdOn")
  @Override
  public Date createdOn() {
    return createdOn;
  }

  @SerializedName("updatedOn")
  @Override
  public Date updatedOn() {
    return updatedOn;
  }

  @SerializedName("code")
  @Override
  public String code() {
    return code;
  }

  @SerializedName("amount")
  @Override
  public double amount() {
    return amount;
  }

  /**
   * The JSON key here is valid_from although the accessor is validFrom; the same split applies to
   * valid_to, campaign_id, tenant_id and max_number_of_uses.
   */
  @SerializedName("valid_from")
  @Override
  public Date validFrom() {
    return validFrom;
  }

  @SerializedName("valid_to")
  @Override
  public Date validTo() {
    return validTo;
  }

  @SerializedName("status")
  @Override
  public String status() {
    return status;
  }

  @SerializedName("campaign_id")
  @Override
  public String campaignId() {
    return campaignId;
  }

  @SerializedName("tenant_id")
  @Override
  public String tenantId() {
    return tenantId;
  }

  @SerializedName("max_number_of_uses")
  @Override
  public int maxNumberOfUses() {
    return maxNumberOfUses;
  }

  @SerializedName("title")
  @Override
  public String title() {
    return title;
  }

  @SerializedName("type")
  @Override
  public String type() {
    return type;
  }

  @Override
  public String toString() {
    // Null fields print as null and Dates use Date.toString, so this text suits logs rather than
    // parsing.
    return "VoucherListItemResponse{"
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
        + "maxNumberOfUses=" + maxNumberOfUses + ", "
        + "title=" + title + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against VoucherListItemResponse, not this class, and the other side is read
    // through its accessors, so any implementation with equal properties compares equal.
    if (o instanceof VoucherListItemResponse) {
      VoucherListItemResponse that = (VoucherListItemResponse) o;
      // Comparing amount by bit pattern makes NaN equal NaN and treats 0.0 and -0.0 as different;
      // id, code and type are dereferenced directly because the constructor forbids null, while
      // the other references use null-safe checks.
      return this.id.equals(that.id())
          && (this.createdOn == null ? that.createdOn() == null : this.createdOn.equals(that.createdOn()))
          && (this.updatedOn == null ? that.updatedOn() == null : this.updatedOn.equals(that.updatedOn()))
          && this.code.equals(that.code())
          && Double.doubleToLongBits(this.amount) == Double.doubleToLongBits(that.amount())
          && (this.validFrom == null ? that.validFrom() == null : this.validFrom.equals(that.validFrom()))
          && (this.validTo == null ? that.validTo() == null : this.validTo.equals(that.validTo()))
          && (this.status == null ? that.status() == null : this.status.equals(that.status()))
          && (this.campaignId == null ? that.campaignId() == null : this.campaignId.equals(that.campaignId()))
          && (this.tenantId == null ? that.tenantId() == null : this.tenantId.equals(that.tenantId()))
          && this.maxNumberOfUses == that.maxNumberOfUses()
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && this.type.equals(that.type());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and then XORs
    // in that property's hash, with null counting as 0, so equal objects hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= (createdOn == null) ? 0 : createdOn.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedOn == null) ? 0 : updatedOn.hashCode();
    h$ *= 1000003;
    h$ ^= code.hashCode();
    h$ *= 1000003;
    // Folds the 64 bits of amount into an int by XORing the high and low halves, the same value
    // Double.hashCode gives; for an amount of 0.0 this contributes 0.
    h$ ^= (int) ((Double.doubleToLongBits(amount) >>> 32) ^ Double.doubleToLongBits(amount));
    h$ *= 1000003;
    h$ ^= (validFrom == null) ? 0 : validFrom.hashCode();
    h$ *= 1000003;
    h$ ^= (validTo == null) ? 0 : validTo.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : status.hashCode();
    h$ *= 1000003;
    h$ ^= (campaignId == null) ? 0 : campaignId.hashCode();
    h$ *= 1000003;
    h$ ^= (tenantId == null) ? 0 : tenantId.hashCode();
    h$ *= 1000003;
    h$ ^= maxNumberOfUses;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    return h$;
  }

}
