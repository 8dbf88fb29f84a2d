/*
 * Carries three nullable strings, ticketCode, poiId and parkingObjectId, as a read-only value,
 * with equality and hashing over all three in that order. The same three names also appear as
 * properties and Builder setters of GarageTransaction.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_GarageTransactionInitArgs extends GarageTransactionInitArgs {

  private final String ticketCode;
  private final String poiId;
  private final String parkingObjectId;

  /**
   * None of the three values is required or validated, so an instance with all nulls is accepted.
   */
  $$AutoValue_GarageTransactionInitArgs(
      @Nullable String ticketCode,
      @Nullable String poiId,
      @Nullable String parkingObjectId) {
    this.ticketCode = ticketCode;
    this.poiId = poiId;
    this.parkingObjectId = parkingObjectId;
  }

  @SerializedName("ticketCode")
  @Nullable
  @Override
  public String ticketCode() {
    return ticketCode;
  }

  @SerializedName("poiId")
  @Nullable
  @Override
  public String poiId() {
    return poiId;
  }

  @SerializedName("parkingObjectId")
  @Nullable
  @Override
  public String parkingObjectId() {
    return parkingObjectId;
  }

  @Override
  public String toString() {
    return "GarageTransactionInitArgs{"
        + "ticketCode=" + ticketCode + ", "
        + "poiId=" + poiId + ", "
        + "parkingObjectId=" + parkingObjectId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GarageTransactionInitArgs) {
      GarageTransactionInitArgs that = (GarageTransactionInitArgs) o;
      // All three fields must match pairwise, and a null here matches only a null there. The same
      // ticketCode with a different poiId makes the objects unequal.
      return ((this.ticketCode == null) ? (that.ticketCode() == null) : this.ticketCode.equals(that.ticketCode()))
          && ((this.poiId == null) ? (that.poiId() == null) : this.poiId.equals(that.poiId()))
          && ((this.parkingObjectId == null) ? (that.parkingObjectId() == null) : this.parkingObjectId.equals(that.parkingObjectId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // All three ids pass through the same multiply-then-XOR chain, so equal instances always
    // produce equal hashes, and null slots add 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (ticketCode == null) ? 0 : ticketCode.hashCode();
    h$ *= 1000003;
    h$ ^= (poiId == null) ? 0 : poiId.hashCode();
    h$ *= 1000003;
    h$ ^= (parkingObjectId == null) ? 0 : parkingObjectId.hashCode();
    return h$;
  }

}
