/*
 * Immutable colour description for a zone, holding an rgb string plus a zone code and a zone name,
 * all optional. The JSON keys "code" and "name" differ from the accessor names zoneCode and
 * zoneName. Renaming an accessor therefore leaves the JSON format as it is, while changing a
 * @SerializedName value changes it.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ZoneColor extends ZoneColor {

  private final String rgb;
  private final String zoneCode;
  private final String zoneName;

  $$AutoValue_ZoneColor(
      @Nullable String rgb,
      @Nullable String zoneCode,
      @Nullable String zoneName) {
    this.rgb = rgb;
    this.zoneCode = zoneCode;
    this.zoneName = zoneName;
  }

  @SerializedName("rgb")
  @Nullable
  @Override
  public String rgb() {
    return rgb;
  }

  @SerializedName("code")
  @Nullable
  @Override
  public String zoneCode() {
    return zoneCode;
  }

  @SerializedName("name")
  @Nullable
  @Override
  public String zoneName() {
    return zoneName;
  }

  @Override
  public String toString() {
    return "ZoneColor{"
         + "rgb=" + rgb + ", "
         + "zoneCode=" + zoneCode + ", "
         + "zoneName=" + zoneName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ZoneColor) {
      ZoneColor that = (ZoneColor) o;
      // All three fields may be null, so each is matched null-safely. An instance of another
      // ZoneColor subclass is compared through its accessors.
      return ((this.rgb == null) ? (that.rgb() == null) : this.rgb.equals(that.rgb()))
           && ((this.zoneCode == null) ? (that.zoneCode() == null) : this.zoneCode.equals(that.zoneCode()))
           && ((this.zoneName == null) ? (that.zoneName() == null) : this.zoneName.equals(that.zoneName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null field adds 0 to the XOR but still gets the multiplications that follow it. So an
    // instance with only rgb set hashes differently from one with only zoneCode set to the same
    // string.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (rgb == null) ? 0 : this.rgb.hashCode();
    h$ *= 1000003;
    h$ ^= (zoneCode == null) ? 0 : this.zoneCode.hashCode();
    h$ *= 1000003;
    h$ ^= (zoneName == null) ? 0 : this.zoneName.hashCode();
    return h$;
  }

}
