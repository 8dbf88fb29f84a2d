/*
 * Carries a licence plate and an annulation code for paying a fine, both optional, with
 * value-based equals, hashCode and toString and JSON keys named like the accessors.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PayFineRequest
        extends PayFineRequest {

  private final String licensePlate;
  private final String annulationCode;

  $$AutoValue_PayFineRequest(
      String licensePlate,
      String annulationCode) {
    // Neither value is checked, so a request with both fields null is accepted and prints as
    // "PayFineRequest{licensePlate=null, annulationCode=null}".
    this.licensePlate = licensePlate;
    this.annulationCode = annulationCode;
  }

  @SerializedName("licensePlate")
  @Override
  public String licensePlate() {
    return licensePlate;
  }

  @SerializedName("annulationCode")
  @Override
  public String annulationCode() {
    return annulationCode;
  }

  @Override
  public String toString() {
    return "PayFineRequest{"
        + "licensePlate=" + licensePlate + ", "
        + "annulationCode=" + annulationCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PayFineRequest) {
      PayFineRequest that = (PayFineRequest) o;
      // Two nulls count as equal field by field, so any two all-null requests are equal.
      return (this.licensePlate == null ? that.licensePlate() == null : this.licensePlate.equals(that.licensePlate()))
          && (this.annulationCode == null ? that.annulationCode() == null : this.annulationCode.equals(that.annulationCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null, h goes from 1 to 1000003, then to 1000003 * 1000003, which overflows
    // int to -721379959; that is the hash of every all-null request.
    int h = 1;
    h *= 1000003;
    h ^= (licensePlate == null) ? 0 : licensePlate.hashCode();
    h *= 1000003;
    h ^= (annulationCode == null) ? 0 : annulationCode.hashCode();
    return h;
  }

}
