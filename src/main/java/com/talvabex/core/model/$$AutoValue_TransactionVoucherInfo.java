/*
 * Immutable voucher value that pairs a required code with a numeric amount. Equality and hashing
 * cover both fields.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_TransactionVoucherInfo extends TransactionVoucherInfo {

  private final double amount;
  private final String code;

  $$AutoValue_TransactionVoucherInfo(
      double amount,
      String code) {
    this.amount = amount;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
  }

  @SerializedName("amount")
  @Override
  public double amount() {
    return amount;
  }

  @SerializedName("code")
  @Override
  public String code() {
    return code;
  }

  @Override
  public String toString() {
    return "TransactionVoucherInfo{"
         + "amount=" + amount + ", "
         + "code=" + code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransactionVoucherInfo) {
      TransactionVoucherInfo that = (TransactionVoucherInfo) o;
      // Amounts are compared by their bit patterns, so NaN equals NaN while 0.0 and -0.0 are
      // unequal. This keeps equals consistent with hashCode.
      return (Double.doubleToLongBits(this.amount) == Double.doubleToLongBits(that.amount()))
           && (this.code.equals(that.code()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // XORs the upper 32 bits of the amount's bit pattern into the lower 32 bits and keeps the low
    // int, the same fold that Double.hashCode uses.
    h$ ^= (int) (Double.doubleToLongBits(amount) >>> 32 ^ Double.doubleToLongBits(amount));
    h$ *= 1000003;
    h$ ^= this.code.hashCode();
    return h$;
  }

}
