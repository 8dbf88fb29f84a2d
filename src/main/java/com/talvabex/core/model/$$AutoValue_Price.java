/*
 * Immutable amount and currency pair in which the currency is required and the float amount is
 * compared and hashed by its bit pattern.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Price extends Price {

  private final float amount;

  private final String currency;

  $$AutoValue_Price(
      float amount,
      String currency) {
    this.amount = amount;
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
  }

  @SerializedName("amount")
  @Override
  public float amount() {
    return amount;
  }

  @SerializedName("currency")
  @Override
  public String currency() {
    return currency;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Price) {
      Price that = (Price) o;
      // floatToIntBits makes NaN equal to NaN and keeps 0.0 and -0.0 apart, unlike ==, which keeps
      // equals in step with hashCode.
      return (Float.floatToIntBits(this.amount) == Float.floatToIntBits(that.amount()))
          && (this.currency.equals(that.currency()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.amount);
    h$ *= 1000003;
    h$ ^= this.currency.hashCode();
    return h$;
  }

}
