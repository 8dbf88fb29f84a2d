/*
 * Pairs a nullable code string with a nullable name string, the element type of the three
 * CodeNamePair lists in GaragePoiInfo, and compares and hashes both fields.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_CodeNamePair extends CodeNamePair {

  private final String code;
  private final String name;

  $$AutoValue_CodeNamePair(
      @Nullable String code,
      @Nullable String name) {
    this.code = code;
    this.name = name;
  }

  @SerializedName("code")
  @Nullable
  @Override
  public String code() {
    return code;
  }

  @SerializedName("name")
  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "CodeNamePair{"
        + "code=" + code + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CodeNamePair) {
      CodeNamePair that = (CodeNamePair) o;
      // Both code and name must match, so two pairs with the same code but different names are
      // unequal, and GaragePoiInfo's list comparisons inherit this.
      return ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // An all-null pair hashes to -721379959, as does any two-field value in this package built
    // with this scheme when both of its fields are null.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : code.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    return h$;
  }

}
