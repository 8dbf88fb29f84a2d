/*
 * Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils), which is built on
 * the Google Maps SDK that this build replaces with its own stand-in (com.google.android.gms.maps):
 * the served library does not run on it. Only the members this app calls.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
