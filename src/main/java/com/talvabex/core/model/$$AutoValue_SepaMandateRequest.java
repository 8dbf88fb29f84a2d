/*
 * Immutable pair of a required mandate id and an optional IBAN, each tagged with its JSON name.
 * equals and hashCode cover both values, treating two null IBANs as equal and hashing a null IBAN
 * as 0.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SepaMandateRequest extends SepaMandateRequest {

  private final String sepaMandateId;

  private final String iban;

  $$AutoValue_SepaMandateRequest(
      String sepaMandateId,
      String iban) {
    if (sepaMandateId == null) {
      throw new NullPointerException("Null sepaMandateId");
    }
    this.sepaMandateId = sepaMandateId;
    // The IBAN may be null and is stored without any check of its format.
    this.iban = iban;
  }

  @SerializedName("sepaMandateId")
  @Override
  public String sepaMandateId() {
    return sepaMandateId;
  }

  @SerializedName("iban")
  @Override
  public String iban() {
    return iban;
  }

  @Override
  public String toString() {
    return "SepaMandateRequest{"
        + "sepaMandateId=" + sepaMandateId + ", "
        + "iban=" + iban
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SepaMandateRequest) {
      SepaMandateRequest that = (SepaMandateRequest) o;
      return (this.sepaMandateId.equals(that.sepaMandateId()))
          && (this.iban == null ? that.iban() == null : this.iban.equals(that.iban()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.sepaMandateId.hashCode();
    h$ *= 1000003;
    // With a null IBAN this XOR adds 0, so the hash is the mandate id's step multiplied by
    // 1000003.
    h$ ^= (iban == null) ? 0 : this.iban.hashCode();
    return h$;
  }

}
