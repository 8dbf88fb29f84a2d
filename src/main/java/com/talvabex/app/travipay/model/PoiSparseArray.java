/*
 * A SparseArray of Poi keyed by int and tagged with a LatLngBounds; unlike GroupPolygonList it has
 * no setter, so the bounds stays as constructed.
 */
package com.talvabex.app.travipay.model;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLngBounds;
import com.talvabex.core.model.Poi;

public class PoiSparseArray extends SparseArray<Poi> {

    private LatLngBounds bounds;

    public PoiSparseArray(@NonNull LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }
}
