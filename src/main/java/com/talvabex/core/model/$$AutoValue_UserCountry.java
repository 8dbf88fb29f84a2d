/*
 * Immutable country value with a required id and an optional name and code. The code is read from
 * and written to the JSON key "iso3166a2". equals and hashCode cover all three fields.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_UserCountry extends UserCountry {

  private final String id;
  private final String name;
  private final String countryIso;

  $$AutoValue_UserCountry(
      String id,
      @Nullable String name,
      @Nullable String countryIso) {
    // Only id is mandatory here. name and countryIso may be null, which is why equals and hashCode
    // take a null-safe branch for those two.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.name = name;
    this.countryIso = countryIso;
  }

  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  @SerializedName("name")
  @Nullable
  @Override
  public String name() {
    return name;
  }

  @SerializedName("iso3166a2")
  @Nullable
  @Override
  public String countryIso() {
    return countryIso;
  }

  @Override
  public String toString() {
    return "UserCountry{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "countryIso=" + countryIso
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserCountry) {
      UserCountry that = (UserCountry) o;
      // id is compared directly because the constructor guarantees it is non-null. The other two
      // fields match when both sides are null or when they are equal.
      return (this.id.equals(that.id()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.countryIso == null) ? (that.countryIso() == null) : this.countryIso.equals(that.countryIso()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (countryIso == null) ? 0 : this.countryIso.hashCode();
    return h$;
  }

}
