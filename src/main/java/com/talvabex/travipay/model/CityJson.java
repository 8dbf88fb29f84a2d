/*
 * Same city shape as City but without poiCount or the validity check; toString shows only the
 * name.
 */
package com.talvabex.travipay.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public class CityJson {

    public int id;
    public String name;
    public LatLng position;
    public LatLngBounds bounds;
    public List<GroupPolygon> groupPolygons;

    @Override
    public String toString() {
        return name;
    }
}
