/*
 * Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils), which is built on
 * the Google Maps SDK that this build replaces with its own stand-in (com.google.android.gms.maps):
 * the served library does not run on it. Only the members this app calls.
 */
package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Keeps the clusters of each whole zoom level until the items change. */
public class PreCachingAlgorithmDecorator<T extends ClusterItem> implements Algorithm<T> {
    private final Algorithm<T> algorithm;
    private final Map<Integer, Set<? extends Cluster<T>>> cache = new HashMap<>();

    public PreCachingAlgorithmDecorator(Algorithm<T> algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public synchronized boolean addItem(T item) {
        cache.clear();
        return algorithm.addItem(item);
    }

    @Override
    public synchronized boolean addItems(Collection<T> items) {
        cache.clear();
        return algorithm.addItems(items);
    }

    @Override
    public synchronized boolean removeItem(T item) {
        cache.clear();
        return algorithm.removeItem(item);
    }

    @Override
    public synchronized void clearItems() {
        cache.clear();
        algorithm.clearItems();
    }

    @Override
    public Collection<T> getItems() {
        return algorithm.getItems();
    }

    @Override
    public synchronized Set<? extends Cluster<T>> getClusters(float zoom) {
        int level = (int) zoom;
        Set<? extends Cluster<T>> clusters = cache.get(level);
        if (clusters == null) {
            clusters = algorithm.getClusters(level);
            cache.put(level, clusters);
        }
        return clusters;
    }
}
