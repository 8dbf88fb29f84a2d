/*
 * Immutable request body for a license plate: nullable value and alias plus a default flag, with
 * no id field. Equality, hashing and toString cover those three values.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_LicensePlateRequest extends LicensePlateRequest {

  private final String value;
  private final String alias;
  private final boolean isDefault;

  /**
   * The strings may be null, but the flag is a primitive, so every instance carries either true or
   * false.
   */
  $$AutoValue_LicensePlateRequest(
      @Nullable String value,
      @Nullable String alias,
      boolean isDefault) {
    this.value = value;
    this.alias = alias;
    this.isDefault = isDefault;
  }

  @SerializedName("value")
  @Nullable
  @Override
  public String value() {
    return value;
  }

  @SerializedName("alias")
  @Nullable
  @Override
  public String alias() {
    return alias;
  }

  @SerializedName("default")
  @Override
  public boolean isDefault() {
    return isDefault;
  }

  @Override
  public String toString() {
    return "LicensePlateRequest{"
        + "value=" + value + ", "
        + "alias=" + alias + ", "
        + "isDefault=" + isDefault
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LicensePlateRequest) {
      LicensePlateRequest that = (LicensePlateRequest) o;
      // Equality holds against any LicensePlateRequest whose value, alias and flag all match, with
      // nulls matching only nulls.
      return ((this.value == null) ? (that.value() == null) : this.value.equals(that.value()))
          && ((this.alias == null) ? (that.alias() == null) : this.alias.equals(that.alias()))
          && (this.isDefault == that.isDefault());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (value == null) ? 0 : value.hashCode();
    h$ *= 1000003;
    h$ ^= (alias == null) ? 0 : alias.hashCode();
    h$ *= 1000003;
    // true XOR-s in 1231 and false XOR-s in 1237, matching Boolean.hashCode.
    h$ ^= isDefault ? 1231 : 1237;
    return h$;
  }

}
