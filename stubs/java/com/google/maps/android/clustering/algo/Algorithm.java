/*
 * Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils), which is built on
 * the Google Maps SDK that this build replaces with its own stand-in (com.google.android.gms.maps):
 * the served library does not run on it. Only the members this app calls.
 */
package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;
import java.util.Set;

public interface Algorithm<T extends ClusterItem> {
    boolean addItem(T item);

    boolean addItems(Collection<T> items);

    boolean removeItem(T item);

    void clearItems();

    Collection<T> getItems();

    Set<? extends Cluster<T>> getClusters(float zoom);
}
