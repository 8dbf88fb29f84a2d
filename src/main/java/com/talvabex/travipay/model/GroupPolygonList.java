/*
 * List of polygons tagged with the map bounds given at construction; the bounds can be replaced
 * later through setBounds.
 */
package com.talvabex.travipay.model;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

public class GroupPolygonList extends ArrayList<GroupPolygon> {

    private LatLngBounds bounds;

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public GroupPolygonList(LatLngBounds bounds) {
        this.bounds = bounds;
    }


}
