/*
 * One map polygon given as a colour string and an ordered list of points.
 */
package com.talvabex.travipay.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class GroupPolygon {
    public String color;

    /**
     * Starts as an empty list, so points can be added without a null check.
     */
    public List<LatLng> coords = new ArrayList<>();
}
