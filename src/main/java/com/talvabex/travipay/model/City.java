/*
 * City record with map centre, bounds, area polygons and POI count, plus a coordinate check that
 * decides whether it can be placed on the map.
 */
package com.talvabex.travipay.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public class City {

    public int id;
    public String name;
    public LatLng position;
    public LatLngBounds bounds;
    public List<GroupPolygon> groupPolygons;
    public int poiCount;

    /**
     * position and bounds must be set beforehand. Every coordinate must be strictly positive, so a
     * longitude of -0.1 or a latitude of 0 marks the city invalid.
     */
    public boolean isValid() {

        return position.latitude > 0 && position.longitude > 0
                && bounds.southwest.latitude > 0 && bounds.southwest.longitude > 0
                && bounds.northeast.latitude > 0 && bounds.northeast.longitude > 0;

    }

    @Override
    public String toString() {
        return name;
    }
}
