/*
 * Pairs a colour string with a list of coordinates; the constructor creates that list, so coords
 * starts out non-null and empty.
 */
package com.talvabex.app.travipay.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class GroupPolygon {
    public String color;
    public List<LatLng> coords;

    public GroupPolygon() {
        coords = new ArrayList<>();
    }
}
