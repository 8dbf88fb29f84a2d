/*
 * Immutable value holding a request time, an int prediction horizon and a list of
 * PredictionLocation entries, with a JSON name attached to each accessor. The constructor rejects
 * a null time or list, so equals and hashCode can dereference both without further checks.
 * Equality accepts any PredictionArgs implementation and compares all three values, and hashCode
 * folds them in the same order with the multiplier 1000003.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

abstract class $$AutoValue_PredictionArgs extends PredictionArgs {

  private final Date currentTime;

  private final int predictionHorizon;

  /**
   * Stored as the reference passed in, so changes made through the caller's list show up in
   * locations(), equals and hashCode.
   */
  private final List<PredictionLocation> locations;

  $$AutoValue_PredictionArgs(
      Date currentTime,
      int predictionHorizon,
      List<PredictionLocation> locations) {
    if (currentTime == null) {
      throw new NullPointerException("Null currentTime");
    }
    this.currentTime = currentTime;
    this.predictionHorizon = predictionHorizon;
    if (locations == null) {
      throw new NullPointerException("Null locations");
    }
    this.locations = locations;
  }

  @SerializedName("tms")
  @Override
  public Date currentTime() {
    return currentTime;
  }

  @SerializedName("pred_horizon")
  @Override
  public int predictionHorizon() {
    return predictionHorizon;
  }

  @SerializedName("locations")
  @Override
  public List<PredictionLocation> locations() {
    return locations;
  }

  @Override
  public String toString() {
    return "PredictionArgs{"
        + "currentTime=" + currentTime + ", "
        + "predictionHorizon=" + predictionHorizon + ", "
        + "locations=" + locations
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PredictionArgs) {
      PredictionArgs that = (PredictionArgs) o;
      // Date.equals compares millisecond values, so two Date objects for the same instant match.
      return (this.currentTime.equals(that.currentTime()))
          && (this.predictionHorizon == that.predictionHorizon())
          && (this.locations.equals(that.locations()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.currentTime.hashCode();
    h$ *= 1000003;
    // The int is XORed in as is rather than hashed; a horizon of 3, for example, flips the two
    // lowest bits of the running value.
    h$ ^= this.predictionHorizon;
    h$ *= 1000003;
    h$ ^= this.locations.hashCode();
    return h$;
  }

}
