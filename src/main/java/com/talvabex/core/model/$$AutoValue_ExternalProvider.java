/*
 * Immutable pair of a provider name and an externalUserId, both required non-null, with value
 * equality and hashing over the two strings.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ExternalProvider extends ExternalProvider {

  private final String name;

  private final String externalUserId;

  $$AutoValue_ExternalProvider(
      String name,
      String externalUserId) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (externalUserId == null) {
      throw new NullPointerException("Null externalUserId");
    }
    this.externalUserId = externalUserId;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("externalUserId")
  @Override
  public String externalUserId() {
    return externalUserId;
  }

  @Override
  public String toString() {
    return "ExternalProvider{"
        + "name=" + name + ", "
        + "externalUserId=" + externalUserId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExternalProvider) {
      ExternalProvider that = (ExternalProvider) o;
      // Both fields are compared with String.equals, so any difference in case or whitespace makes
      // two providers unequal.
      return (this.name.equals(that.name()))
           && (this.externalUserId.equals(that.externalUserId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // name is mixed in before externalUserId, so swapping the two values generally yields a
    // different hash even though both are strings.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= externalUserId.hashCode();
    return h$;
  }

}
