/*
 * Immutable value holder for one nullable url string, giving it value equality, a hash that agrees
 * with that equality, and a readable toString. The class is abstract, so instances exist only
 * through subclasses.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_HeatmapResponse extends HeatmapResponse {

  private final String url;

  $$AutoValue_HeatmapResponse(
      @Nullable String url) {
    this.url = url;
  }

  @SerializedName("url")
  @Nullable
  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "HeatmapResponse{"
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HeatmapResponse) {
      HeatmapResponse that = (HeatmapResponse) o;
      return ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()));
    }
    return false;
  }

  /**
   * With a null url the hash is 1 * 1000003 ^ 0, which is 1000003.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    return h$;
  }

}
