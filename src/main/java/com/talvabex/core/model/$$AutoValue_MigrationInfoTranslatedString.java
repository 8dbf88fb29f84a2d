/*
 * Immutable set of three nullable strings under the property names en, de and it, serving as the
 * nested text type in the migration response. It provides field-wise equality, a hash over the
 * three in that order, and a toString that prints all three.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_MigrationInfoTranslatedString extends MigrationInfoTranslatedString {

  private final String en;
  private final String de;
  private final String it;

  /**
   * Any of the three may be null; nothing requires at least one of them to be set.
   */
  $$AutoValue_MigrationInfoTranslatedString(
      @Nullable String en,
      @Nullable String de,
      @Nullable String it) {
    this.en = en;
    this.de = de;
    this.it = it;
  }

  @SerializedName("en")
  @Nullable
  @Override
  public String en() {
    return en;
  }

  @SerializedName("de")
  @Nullable
  @Override
  public String de() {
    return de;
  }

  @SerializedName("it")
  @Nullable
  @Override
  public String it() {
    return it;
  }

  @Override
  public String toString() {
    return "MigrationInfoTranslatedString{"
        + "en=" + en + ", "
        + "de=" + de + ", "
        + "it=" + it
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MigrationInfoTranslatedString) {
      MigrationInfoTranslatedString that = (MigrationInfoTranslatedString) o;
      // Two instances are equal only when all three strings match, with null matching only null.
      return ((this.en == null) ? (that.en() == null) : this.en.equals(that.en()))
          && ((this.de == null) ? (that.de() == null) : this.de.equals(that.de()))
          && ((this.it == null) ? (that.it() == null) : this.it.equals(that.it()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (en == null) ? 0 : en.hashCode();
    h$ *= 1000003;
    h$ ^= (de == null) ? 0 : de.hashCode();
    h$ *= 1000003;
    h$ ^= (it == null) ? 0 : it.hashCode();
    return h$;
  }

}
