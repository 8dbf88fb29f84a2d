/*
 * Immutable holder for one nullable paymentOption string, with equality, a matching hash and a
 * toString. Equality accepts any InitPaymentOptionRequest, not only this class, because it reads
 * the other side through its accessor.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_InitPaymentOptionRequest extends InitPaymentOptionRequest {

  private final String paymentOption;

  $$AutoValue_InitPaymentOptionRequest(
      @Nullable String paymentOption) {
    this.paymentOption = paymentOption;
  }

  @SerializedName("paymentOption")
  @Nullable
  @Override
  public String paymentOption() {
    return paymentOption;
  }

  @Override
  public String toString() {
    return "InitPaymentOptionRequest{"
        + "paymentOption=" + paymentOption
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InitPaymentOptionRequest) {
      InitPaymentOptionRequest that = (InitPaymentOptionRequest) o;
      // Two nulls compare equal and a null on one side only is unequal; otherwise String.equals
      // decides.
      return ((this.paymentOption == null) ? (that.paymentOption() == null) : this.paymentOption.equals(that.paymentOption()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (paymentOption == null) ? 0 : paymentOption.hashCode();
    return h$;
  }

}
