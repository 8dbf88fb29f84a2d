/*
 * Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils), which is built on
 * the Google Maps SDK that this build replaces with its own stand-in (com.google.android.gms.maps):
 * the served library does not run on it. Only the members this app calls.
 */
package com.google.maps.android.clustering.view;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Set;

public interface ClusterRenderer<T extends ClusterItem> {
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener);

    void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener);

    void onAdd();

    void onRemove();

    /** Stand-in only: a tap on one of this renderer's markers goes to the cluster or item listener. */
    boolean onMarkerClick(Marker marker);
}
