package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;
import com.talvabex.core.model.enums.GeoObjectType;

import java.util.List;

/**
 * The shape of a POI: a polygon or a (multi) line, as a GeoJSON type name and its points.
 */
@AutoValue
public abstract class PoiGeoObject implements Parcelable {

    public static PoiGeoObject create(@GeoObjectType String type, List<LatLng> coordinates) {
        return new AutoValue_PoiGeoObject(type, coordinates);
    }

    @GeoObjectType
    public abstract String type();

    public abstract List<LatLng> coordinates();

    /**
     * A polygon needs at least three points.
     */
    public boolean isValidPolygon() {
        return GeoObjectType.TYPE_POLYGON.equals(type()) && coordinates().size() >= 3;
    }

    /**
     * A line or multi line needs at least two points.
     */
    public boolean isValidLine() {
        return (GeoObjectType.TYPE_LINE.equals(type()) || GeoObjectType.TYPE_MULTILINE.equals(type()))
                && coordinates().size() >= 2;
    }
}
