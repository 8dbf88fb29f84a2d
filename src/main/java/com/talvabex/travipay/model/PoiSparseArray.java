/*
 * Int-keyed sparse array of Poi objects tied to the bounds fixed at construction; there is no
 * setter.
 */
package com.talvabex.travipay.model;

import android.util.SparseArray;

import com.google.android.gms.maps.model.LatLngBounds;

public class PoiSparseArray extends SparseArray<Poi> {

    private LatLngBounds bounds;

    public LatLngBounds getBounds() {
        return bounds;
    }

    public PoiSparseArray(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}
