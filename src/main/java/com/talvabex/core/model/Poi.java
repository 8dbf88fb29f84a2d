/*
 * Immutable, Parcelable point of interest read from JSON that also serves as a map ClusterItem
 * positioned by latitude and longitude. It tests whether a position lies inside or along its geo
 * objects, measures distance to a Location, and classifies itself by type, provider and meta data.
 * availability has no @SerializedName; the adapter is given UNKNOWN, and cloneWithAvailability
 * copies every other property with a new value.
 */
package com.talvabex.core.model;

import android.location.Location;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.clustering.ClusterItem;
import com.talvabex.core.utils.LocationUtils;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class Poi implements Parcelable, ClusterItem {

    /**
     * geoObjects and metaData default to an empty list and PoiMetaData.empty(), which
     * intersectsGeoObject and isParkingDisc use directly.
     */
    public static TypeAdapter<Poi> typeAdapter(Gson gson) {
        return new AutoValue_Poi.GsonTypeAdapter(gson, PredictionItem.Availability.UNKNOWN)
                .setDefaultGeoObjects(Collections.<PoiGeoObject>emptyList())
                .setDefaultMetaData(PoiMetaData.empty());
    }

    public Poi cloneWithAvailability(PredictionItem.Availability newAvailability) {
        return new AutoValue_Poi(id(), name(), poiType(), latitude(), longitude(), parkingObjectId(), provider(), priceInfo(),
                geoObjects(), metaData(), newAvailability);
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(latitude(), longitude());
    }

    @Override
    public String getTitle() {
        return name();
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("type")
    public abstract String poiType();

    @SerializedName("latitude")
    public abstract double latitude();

    @SerializedName("longitude")
    public abstract double longitude();

    @SerializedName("parkingObjectId")
    public abstract String parkingObjectId();

    /**
     * Takes the text before the first underscore, lower-cased. For example, ABC_12 gives abc, and
     * an id without an underscore is returned whole.
     */
    public String predictionVendorId() {
        return parkingObjectId().split("_")[0].toLowerCase();
    }

    @SerializedName("provider")
    public abstract String provider();

    @SerializedName("priceInfo")
    public abstract float priceInfo();

    @SerializedName("geoObjects")
    public abstract List<PoiGeoObject> geoObjects();

    /**
     * Returns true at the first valid polygon containing position, using non-geodesic edges, or
     * the first valid line within toleranceMeters. It is false when there are no geo objects.
     */
    public boolean intersectsGeoObject(LatLng position, double toleranceMeters) {
        for (PoiGeoObject poiGeoObject : geoObjects()) {
            if (poiGeoObject.isValidPolygon() && PolyUtil.containsLocation(position, poiGeoObject.coordinates(), false)) {
                return true;
            }
            if (poiGeoObject.isValidLine() && PolyUtil.isLocationOnPath(position, poiGeoObject.coordinates(), false, toleranceMeters)) {
                return true;
            }
        }
        return false;
    }

    @SerializedName("metaData")
    public abstract PoiMetaData metaData();

    public boolean isGarage() {
        return "OFF_STREET".equals(poiType());
    }

    public boolean isParking() {
        return "ON_STREET".equals(poiType());
    }

    public boolean isParkingDisc() {
        return metaData().parkingDisc();
    }

    public boolean isGaragePremium() {
        return isGarage() && !"SH".equals(provider());
    }

    public abstract PredictionItem.Availability availability();

    /**
     * Distance in metres from location to this point's position.
     */
    public float distanceTo(Location location) {
        return location.distanceTo(LocationUtils.toLocation(getPosition()));
    }
}
