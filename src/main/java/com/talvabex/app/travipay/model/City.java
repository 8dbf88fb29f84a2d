/*
 * Holds one city's map data (centre position, name, id, bounds, coloured polygon groups and a POI
 * count), and toString returns only the name.
 */
package com.talvabex.app.travipay.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public class City {

    public LatLng position;
    public String name;
    public int id;
    public LatLngBounds bounds;
    public List<GroupPolygon> groupPolygons;
    public int poiCount;

    /**
     * True only when the position and both bound corners have strictly positive latitude and
     * longitude. A zero or negative coordinate, such as longitude -3.7, gives false, and a null
     * position or bounds throws.
     */
    public boolean isValid() {
        return position.latitude > 0 && position.longitude > 0 &&
                bounds.southwest.latitude > 0 && bounds.southwest.longitude > 0 &&
                bounds.northeast.latitude > 0 && bounds.northeast.longitude > 0;
    }

    @Override
    public String toString() {
        return name;
    }
}
