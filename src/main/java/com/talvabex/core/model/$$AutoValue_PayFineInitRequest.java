/*
 * Holds the four values of a request to begin paying a fine, with value-based equals, hashCode and
 * toString. Each accessor carries a Gson @SerializedName key equal to its own name. Values enter
 * only through the constructor, which requires fineProvider and scaEnabled but lets licensePlate
 * and annulationCode be null.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PayFineInitRequest
        extends PayFineInitRequest {

  private final String fineProvider;
  /**
   * A boxed Boolean, yet required non-null, so equals and hashCode call its methods directly;
   * Boolean.hashCode gives 1231 for true and 1237 for false.
   */
  private final Boolean scaEnabled;
  private final String licensePlate;
  private final String annulationCode;

  /**
   * Checks fineProvider before scaEnabled, so when both are null the exception message is "Null
   * fineProvider".
   */
  $$AutoValue_PayFineInitRequest(
      String fineProvider,
      Boolean scaEnabled,
      String licensePlate,
      String annulationCode) {
    if (fineProvider == null) {
      throw new NullPointerException("Null fineProvider");
    }
    this.fineProvider = fineProvider;
    if (scaEnabled == null) {
      throw new NullPointerException("Null scaEnabled");
    }
    this.scaEnabled = scaEnabled;
    this.licensePlate = licensePlate;
    this.annulationCode = annulationCode;
  }

  @SerializedName("fineProvider")
  @Override
  public String fineProvider() {
    return fineProvider;
  }

  @SerializedName("scaEnabled")
  @Override
  public Boolean scaEnabled() {
    return scaEnabled;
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
    return "PayFineInitRequest{"
        + "fineProvider=" + fineProvider + ", "
        + "scaEnabled=" + scaEnabled + ", "
        + "licensePlate=" + licensePlate + ", "
        + "annulationCode=" + annulationCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PayFineInitRequest) {
      PayFineInitRequest that = (PayFineInitRequest) o;
      // Both required fields are compared with equals. For the optional fields, two nulls count as
      // equal, while null against a value counts as different.
      return this.fineProvider.equals(that.fineProvider())
          && this.scaEnabled.equals(that.scaEnabled())
          && (this.licensePlate == null ? that.licensePlate() == null : this.licensePlate.equals(that.licensePlate()))
          && (this.annulationCode == null ? that.annulationCode() == null : this.annulationCode.equals(that.annulationCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in declaration order, with int overflow
    // wrapping silently. A null optional field contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= fineProvider.hashCode();
    h *= 1000003;
    h ^= scaEnabled.hashCode();
    h *= 1000003;
    h ^= (licensePlate == null) ? 0 : licensePlate.hashCode();
    h *= 1000003;
    h ^= (annulationCode == null) ? 0 : annulationCode.hashCode();
    return h;
  }

}
