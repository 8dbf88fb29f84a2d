/*
 * Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils), which is built on
 * the Google Maps SDK that this build replaces with its own stand-in (com.google.android.gms.maps):
 * the served library does not run on it. Only the members this app calls.
 */
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Simple distance grouping: items are taken in the order they were added; each one not yet taken
 * starts a cluster at its own position that takes every free item within 100 dp (at the given
 * zoom) around it.
 */
public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {
    private static final int MAX_DISTANCE_AT_ZOOM = 100; // dp of a 256 dp world tile
    private final Set<T> items = new LinkedHashSet<>();

    @Override
    public synchronized boolean addItem(T item) {
        return items.add(item);
    }

    @Override
    public synchronized boolean addItems(Collection<T> items) {
        return this.items.addAll(items);
    }

    @Override
    public synchronized boolean removeItem(T item) {
        return items.remove(item);
    }

    @Override
    public synchronized void clearItems() {
        items.clear();
    }

    @Override
    public synchronized Collection<T> getItems() {
        return new ArrayList<>(items);
    }

    @Override
    public synchronized Set<? extends Cluster<T>> getClusters(float zoom) {
        double span = MAX_DISTANCE_AT_ZOOM / Math.pow(2, (int) zoom) / 256.0;
        List<T> free = new ArrayList<>(items);
        Set<StaticCluster<T>> clusters = new LinkedHashSet<>();
        boolean[] taken = new boolean[free.size()];
        double[] xs = new double[free.size()];
        double[] ys = new double[free.size()];
        for (int i = 0; i < free.size(); i++) {
            LatLng p = free.get(i).getPosition();
            xs[i] = p.longitude / 360.0 + 0.5;
            double s = Math.sin(Math.toRadians(p.latitude));
            ys[i] = 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
        }
        for (int i = 0; i < free.size(); i++) {
            if (taken[i]) continue;
            StaticCluster<T> cluster = new StaticCluster<>(free.get(i).getPosition());
            for (int j = i; j < free.size(); j++) {
                if (!taken[j] && Math.abs(xs[j] - xs[i]) <= span / 2 && Math.abs(ys[j] - ys[i]) <= span / 2) {
                    taken[j] = true;
                    cluster.add(free.get(j));
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }
}
