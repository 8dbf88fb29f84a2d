/*
 * Immutable server info holding the current and minimum Android version strings plus optional
 * Price values for two tiers, each tagged with its JSON name. The two version strings are
 * required, while either price may be null. equals compares the versions directly and the prices
 * null-safely through Price.equals, so amounts match by float bit pattern. hashCode folds all four
 * in the same order, using 0 for a missing price.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ServerInfo extends ServerInfo {

  /**
   * Stored as given; nothing here parses or compares the strings as version numbers.
   */
  private final String versionAndroid;

  private final String versionAndroidMin;

  private final Price pricePremium;

  private final Price pricePremiumPlus;

  $$AutoValue_ServerInfo(
      String versionAndroid,
      String versionAndroidMin,
      Price pricePremium,
      Price pricePremiumPlus) {
    if (versionAndroid == null) {
      throw new NullPointerException("Null versionAndroid");
    }
    this.versionAndroid = versionAndroid;
    if (versionAndroidMin == null) {
      throw new NullPointerException("Null versionAndroidMin");
    }
    this.versionAndroidMin = versionAndroidMin;
    // Neither price is checked, so either may read back as null.
    this.pricePremium = pricePremium;
    this.pricePremiumPlus = pricePremiumPlus;
  }

  @SerializedName("versionAndroid")
  @Override
  public String versionAndroid() {
    return versionAndroid;
  }

  @SerializedName("versionAndroidMin")
  @Override
  public String versionAndroidMin() {
    return versionAndroidMin;
  }

  @SerializedName("pricePremium")
  @Override
  public Price pricePremium() {
    return pricePremium;
  }

  @SerializedName("pricePremiumPlus")
  @Override
  public Price pricePremiumPlus() {
    return pricePremiumPlus;
  }

  @Override
  public String toString() {
    return "ServerInfo{"
        + "versionAndroid=" + versionAndroid + ", "
        + "versionAndroidMin=" + versionAndroidMin + ", "
        + "pricePremium=" + pricePremium + ", "
        + "pricePremiumPlus=" + pricePremiumPlus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServerInfo) {
      ServerInfo that = (ServerInfo) o;
      return (this.versionAndroid.equals(that.versionAndroid()))
          && (this.versionAndroidMin.equals(that.versionAndroidMin()))
          && (this.pricePremium == null ? that.pricePremium() == null : this.pricePremium.equals(that.pricePremium()))
          && (this.pricePremiumPlus == null ? that.pricePremiumPlus() == null : this.pricePremiumPlus.equals(that.pricePremiumPlus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.versionAndroid.hashCode();
    h$ *= 1000003;
    h$ ^= this.versionAndroidMin.hashCode();
    h$ *= 1000003;
    // A null premium price contributes the same as a Price whose hashCode is 0; equals still tells
    // the two apart.
    h$ ^= (pricePremium == null) ? 0 : this.pricePremium.hashCode();
    h$ *= 1000003;
    h$ ^= (pricePremiumPlus == null) ? 0 : this.pricePremiumPlus.hashCode();
    return h$;
  }

}
