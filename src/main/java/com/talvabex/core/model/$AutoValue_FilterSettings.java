/*
 * Immutable holder of map and list filter settings: an int map type, five boolean switches and a
 * nullable sort type, with value equality, hashing, a readable string and a builder. toBuilder
 * copies an instance into a Builder with all its boxed fields set, so callers can change a few
 * switches and rebuild. A Builder made empty tracks unset properties as null, and build refuses to
 * finish until every property except the sort type is set.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_FilterSettings extends FilterSettings {

  /**
   * Fields are final and set once in the constructor, so an instance never changes after it is
   * created.
   */
  private final int mapType;
  private final boolean isOnStreetOn;
  private final boolean isOffStreetOn;
  private final boolean is3rdParkingOn;
  private final FilterSettings.SortType listSortingType;
  private final boolean isParkingDiscOn;
  private final boolean isParkingPredictionOn;

  $AutoValue_FilterSettings(
      int mapType,
      boolean isOnStreetOn,
      boolean isOffStreetOn,
      boolean is3rdParkingOn,
      @Nullable FilterSettings.SortType listSortingType,
      boolean isParkingDiscOn,
      boolean isParkingPredictionOn) {
    this.mapType = mapType;
    this.isOnStreetOn = isOnStreetOn;
    this.isOffStreetOn = isOffStreetOn;
    this.is3rdParkingOn = is3rdParkingOn;
    this.listSortingType = listSortingType;
    this.isParkingDiscOn = isParkingDiscOn;
    this.isParkingPredictionOn = isParkingPredictionOn;
  }

  @SerializedName("mapType")
  @Override
  public int mapType() {
    return mapType;
  }

  @SerializedName("isOnStreetOn")
  @Override
  public boolean isOnStreetOn() {
    return isOnStreetOn;
  }

  @SerializedName("isOffStreetOn")
  @Override
  public boolean isOffStreetOn() {
    return isOffStreetOn;
  }

  @SerializedName("is3rdParkingOn")
  @Override
  public boolean is3rdParkingOn() {
    return is3rdParkingOn;
  }

  /**
   * The only nullable property; the builder never requires it, so a built instance may carry null
   * here.
   */
  @SerializedName("listSortingType")
  @Nullable
  @Override
  public FilterSettings.SortType listSortingType() {
    return listSortingType;
  }

  @SerializedName("isParkingDiscOn")
  @Override
  public boolean isParkingDiscOn() {
    return isParkingDiscOn;
  }

  @SerializedName("isParkingPredictionOn")
  @Override
  public boolean isParkingPredictionOn() {
    return isParkingPredictionOn;
  }

  @Override
  public String toString() {
    return "FilterSettings{"
        + "mapType=" + mapType + ", "
        + "isOnStreetOn=" + isOnStreetOn + ", "
        + "isOffStreetOn=" + isOffStreetOn + ", "
        + "is3rdParkingOn=" + is3rdParkingOn + ", "
        + "listSortingType=" + listSortingType + ", "
        + "isParkingDiscOn=" + isParkingDiscOn + ", "
        + "isParkingPredictionOn=" + isParkingPredictionOn
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any FilterSettings through its accessors; primitives use ==, and the sort type
    // uses equals with null matching null.
    if (o instanceof FilterSettings) {
      FilterSettings that = (FilterSettings) o;
      return (this.mapType == that.mapType())
          && (this.isOnStreetOn == that.isOnStreetOn())
          && (this.isOffStreetOn == that.isOffStreetOn())
          && (this.is3rdParkingOn == that.is3rdParkingOn())
          && ((this.listSortingType == null) ? (that.listSortingType() == null) : this.listSortingType.equals(that.listSortingType()))
          && (this.isParkingDiscOn == that.isParkingDiscOn())
          && (this.isParkingPredictionOn == that.isParkingPredictionOn());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= mapType;
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses,
    // while mapType is XOR-ed in as is.
    h$ ^= isOnStreetOn ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isOffStreetOn ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= is3rdParkingOn ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (listSortingType == null) ? 0 : listSortingType.hashCode();
    h$ *= 1000003;
    h$ ^= isParkingDiscOn ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isParkingPredictionOn ? 1231 : 1237;
    return h$;
  }

  @Override
  public FilterSettings.Builder toBuilder() {
    // The new builder starts with every property copied, so build on it succeeds without any
    // further setter calls.
    return new Builder(this);
  }

  static final class Builder implements FilterSettings.Builder {
    /**
     * Boxed types let null mean not yet set; a primitive would default to 0 or false and hide a
     * missing setter call.
     */
    private Integer mapType;
    private Boolean isOnStreetOn;
    private Boolean isOffStreetOn;
    private Boolean is3rdParkingOn;
    private FilterSettings.SortType listSortingType;
    private Boolean isParkingDiscOn;
    private Boolean isParkingPredictionOn;

    /**
     * Starts with every property unset, so each required property needs its setter called before
     * build.
     */
    Builder() {
    }

    /**
     * Reads each accessor of source once; later setter calls change only this builder and leave
     * source as it is.
     */
    private Builder(FilterSettings source) {
      this.mapType = source.mapType();
      this.isOnStreetOn = source.isOnStreetOn();
      this.isOffStreetOn = source.isOffStreetOn();
      this.is3rdParkingOn = source.is3rdParkingOn();
      this.listSortingType = source.listSortingType();
      this.isParkingDiscOn = source.isParkingDiscOn();
      this.isParkingPredictionOn = source.isParkingPredictionOn();
    }

    /**
     * Setters return this for chaining and may be called repeatedly, with the last value winning.
     */
    @Override
    public FilterSettings.Builder setMapType(int mapType) {
      this.mapType = mapType;
      return this;
    }

    @Override
    public FilterSettings.Builder setIsOnStreetOn(boolean isOnStreetOn) {
      this.isOnStreetOn = isOnStreetOn;
      return this;
    }

    @Override
    public FilterSettings.Builder setIs3rdParkingOn(boolean is3rdParkingOn) {
      this.is3rdParkingOn = is3rdParkingOn;
      return this;
    }

    @Override
    public FilterSettings.Builder setIsOffStreetOn(boolean isOffStreetOn) {
      this.isOffStreetOn = isOffStreetOn;
      return this;
    }

    @Override
    public FilterSettings.Builder setIsParkingDiscOn(boolean isParkingDiscOn) {
      this.isParkingDiscOn = isParkingDiscOn;
      return this;
    }

    @Override
    public FilterSettings.Builder setIsParkingPredictionOn(boolean isParkingPredictionOn) {
      this.isParkingPredictionOn = isParkingPredictionOn;
      return this;
    }

    /**
     * Accepts null, which build passes through unchanged.
     */
    @Override
    public FilterSettings.Builder setListSortingType(SortType listSortingType) {
      this.listSortingType = listSortingType;
      return this;
    }

    @Override
    public FilterSettings build() {
      // Collects every missing name instead of stopping at the first one, so new
      // Builder().setMapType(2) followed by build throws with " isOnStreetOn isOffStreetOn
      // is3rdParkingOn isParkingDiscOn isParkingPredictionOn" appended.
      String missing = "";
      if (this.mapType == null) {
        missing += " mapType";
      }
      if (this.isOnStreetOn == null) {
        missing += " isOnStreetOn";
      }
      if (this.isOffStreetOn == null) {
        missing += " isOffStreetOn";
      }
      if (this.is3rdParkingOn == null) {
        missing += " is3rdParkingOn";
      }
      if (this.isParkingDiscOn == null) {
        missing += " isParkingDiscOn";
      }
      if (this.isParkingPredictionOn == null) {
        missing += " isParkingPredictionOn";
      }
      // listSortingType is not checked, so leaving it unset yields a null sort type rather than an
      // exception.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every boxed value that reaches this point is non-null, as checked above.
      return new AutoValue_FilterSettings(
          this.mapType,
          this.isOnStreetOn,
          this.isOffStreetOn,
          this.is3rdParkingOn,
          this.listSortingType,
          this.isParkingDiscOn,
          this.isParkingPredictionOn);
    }
  }

}
