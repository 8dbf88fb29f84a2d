/*
 * Holds a required tenant string and five boolean flags (sepa, creditCard, paypal, mno, dkv), with
 * value-based equals, hashCode and toString. The flags are primitives, so each one is always true
 * or false and never null. Each accessor carries a Gson @SerializedName key equal to its name,
 * except creditCard, whose key is "cc".
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PaymentMethodConfig
        extends PaymentMethodConfig {

  private final String tenant;
  private final boolean sepa;
  private final boolean creditCard;
  private final boolean paypal;
  private final boolean mno;
  private final boolean dkv;

  $$AutoValue_PaymentMethodConfig(
      String tenant,
      boolean sepa,
      boolean creditCard,
      boolean paypal,
      boolean mno,
      boolean dkv) {
    // Tenant is the only parameter that could be null, and it is rejected here; the booleans need
    // no check.
    if (tenant == null) {
      throw new NullPointerException("Null tenant");
    }
    this.tenant = tenant;
    this.sepa = sepa;
    this.creditCard = creditCard;
    this.paypal = paypal;
    this.mno = mno;
    this.dkv = dkv;
  }

  @SerializedName("tenant")
  @Override
  public String tenant() {
    return tenant;
  }

  @SerializedName("sepa")
  @Override
  public boolean sepa() {
    return sepa;
  }

  /**
   * The JSON key is "cc", so renaming the accessor keeps the wire format, but editing this
   * annotation changes it.
   */
  @SerializedName("cc")
  @Override
  public boolean creditCard() {
    return creditCard;
  }

  @SerializedName("paypal")
  @Override
  public boolean paypal() {
    return paypal;
  }

  @SerializedName("mno")
  @Override
  public boolean mno() {
    return mno;
  }

  @SerializedName("dkv")
  @Override
  public boolean dkv() {
    return dkv;
  }

  @Override
  public String toString() {
    return "PaymentMethodConfig{"
        + "tenant=" + tenant + ", "
        + "sepa=" + sepa + ", "
        + "creditCard=" + creditCard + ", "
        + "paypal=" + paypal + ", "
        + "mno=" + mno + ", "
        + "dkv=" + dkv
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentMethodConfig) {
      PaymentMethodConfig that = (PaymentMethodConfig) o;
      // Compares tenant with equals and each flag with ==, so two configs for the same tenant that
      // differ in one flag are not equal.
      return this.tenant.equals(that.tenant())
          && this.sepa == that.sepa()
          && this.creditCard == that.creditCard()
          && this.paypal == that.paypal()
          && this.mno == that.mno()
          && this.dkv == that.dkv();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each flag XORs in 1231 when true and 1237 when false, the same values Boolean.hashCode uses.
    // The two differ by an XOR of 26, so flipping one flag changes h before the later
    // multiplications spread the change.
    int h = 1;
    h *= 1000003;
    h ^= tenant.hashCode();
    h *= 1000003;
    h ^= sepa ? 1231 : 1237;
    h *= 1000003;
    h ^= creditCard ? 1231 : 1237;
    h *= 1000003;
    h ^= paypal ? 1231 : 1237;
    h *= 1000003;
    h ^= mno ? 1231 : 1237;
    h *= 1000003;
    h ^= dkv ? 1231 : 1237;
    return h;
  }

}
