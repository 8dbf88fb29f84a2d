/*
 * An ArrayList of GroupPolygon that also carries a LatLngBounds; the bounds is set in the
 * constructor and can be replaced later through setBounds.
 */
package com.talvabex.app.travipay.model;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

public class GroupPolygonList extends ArrayList<GroupPolygon> {

    private LatLngBounds bounds;

    public GroupPolygonList(@NonNull LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }
}
