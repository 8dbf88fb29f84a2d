/*
 * Carries the same city fields as City except poiCount, and toString returns only the name.
 */
package com.talvabex.app.travipay.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public class CityJson {

    public LatLng position;
    public String name;
    public int id;
    public LatLngBounds bounds;
    public List<GroupPolygon> groupPolygons;

    @Override
    public String toString() {
        return name;
    }
}
