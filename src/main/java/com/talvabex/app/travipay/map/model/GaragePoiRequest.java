/*
 * Abstract garage POI request with a non-null poiId and a nullable origin. create builds the
 * Parcelable implementation, which rejects a null poiId.
 */
package com.talvabex.app.travipay.map.model;

import android.os.Parcelable;

import javax.annotation.Nullable;

public abstract class GaragePoiRequest implements Parcelable {
  public abstract String poiId();

  @Nullable
  public abstract String origin();


  public static GaragePoiRequest create(String poiId, @Nullable String origin) {
    return new AutoValue_GaragePoiRequest(poiId, origin);
  }
}
