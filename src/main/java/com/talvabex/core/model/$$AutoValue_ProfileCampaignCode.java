/*
 * Holds a single optional campaign code serialized as "code"; null is allowed throughout, and
 * equals and hashCode treat a null code as a value of its own.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

abstract class $$AutoValue_ProfileCampaignCode extends ProfileCampaignCode {

  private final String code;

  $$AutoValue_ProfileCampaignCode(
      @Nullable String code) {
    this.code = code;
  }

  @SerializedName("code")
  @Nullable
  @Override
  public String code() {
    return code;
  }

  @Override
  public String toString() {
    return "ProfileCampaignCode{"
        + "code=" + code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileCampaignCode) {
      ProfileCampaignCode that = (ProfileCampaignCode) o;
      return (this.code == null) ? (that.code() == null) : this.code.equals(that.code());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null code gives a hash of 1000003, the same as any code whose hashCode is 0.
    h$ ^= (code == null) ? 0 : this.code.hashCode();
    return h$;
  }

}
