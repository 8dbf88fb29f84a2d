/*
 * Groups map items into clusters for the map clustering library. addItem and removeItem keep an
 * ordered set and a quad tree in step, both guarded by one lock on the quad tree, so getClusters
 * sees a consistent pair. getClusters walks the ordered set and uses the quad tree to find
 * neighbours of each seed. It also records, per item, its current cluster and squared distance so
 * that a later, nearer seed can take the item over. Each item is wrapped once with its projected
 * point and a prebuilt one-item cluster.
 */
package com.talvabex.travipay.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.algo.StaticCluster;
import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;
import com.google.maps.android.projection.SphericalMercatorProjection;
import com.google.maps.android.quadtree.PointQuadTree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Distance-based clustering of the parking pins with a smaller cluster radius than the library's
 * default, because street parking places lie close together. Each not yet clustered item, in the
 * order added, takes every free item within MAX_DISTANCE_AT_ZOOM screen points of it (at the given
 * zoom) into one cluster at its own position; an item in reach of two clusters joins the nearer
 * one. A lone item makes a cluster of one.
 */
public class CustomNonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {

    /** Cluster radius in screen points (256 per world width at zoom 0). */
    public static final int MAX_DISTANCE_AT_ZOOM = 50;

    /**
     * A world width of 1 puts every projected point inside the unit square that the quad tree
     * below covers.
     */
    private static final SphericalMercatorProjection PROJECTION = new SphericalMercatorProjection(1);

    /**
     * Insertion order decides which items seed clusters; set semantics, with equality by item,
     * drop an item added twice.
     */
    private final Collection<QuadItem<T>> items = new LinkedHashSet<>();
    private final PointQuadTree<QuadItem<T>> quadTree = new PointQuadTree<>(0, 1, 0, 1);

    @Override
    public void addItem(T item) {
        QuadItem<T> quadItem = new QuadItem<>(item);
        synchronized (quadTree) {
            // Both collections change under the same lock, so no reader sees an item in one but
            // not the other.
            items.add(quadItem);
            quadTree.add(quadItem);
        }
    }

    @Override
    public void addItems(Collection<T> newItems) {
        for (T item : newItems) {
            addItem(item);
        }
    }

    @Override
    public void clearItems() {
        synchronized (quadTree) {
            items.clear();
            quadTree.clear();
        }
    }

    @Override
    public void removeItem(T item) {
        // A fresh wrapper finds the stored one because equality and hash use only the wrapped
        // item.
        QuadItem<T> quadItem = new QuadItem<>(item);
        synchronized (quadTree) {
            items.remove(quadItem);
            quadTree.remove(quadItem);
        }
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(double zoom) {
        // Fractional zoom is truncated, so zoom 12.9 clusters exactly like zoom 12.
        int discreteZoom = (int) zoom;
        // Side length of the search box in world units; at zoom 10 it is 50 / 1024 / 256, about
        // 0.00019, and boundsAround takes half of that each way, so 25 screen points on each side.
        double span = MAX_DISTANCE_AT_ZOOM / Math.pow(2, discreteZoom) / 256;

        Set<QuadItem<T>> visited = new HashSet<>();
        Set<Cluster<T>> results = new HashSet<>();
        Map<QuadItem<T>, Double> distanceToCluster = new HashMap<>();
        // Together with distanceToCluster, this lets a member be moved out of its earlier cluster
        // when a nearer seed claims it.
        Map<QuadItem<T>, StaticCluster<T>> itemToCluster = new HashMap<>();

        synchronized (quadTree) {
            for (QuadItem<T> candidate : items) {
                // Items already taken into a cluster never seed one of their own.
                if (visited.contains(candidate)) {
                    continue;
                }
                // The search box is square, so corners reach farther than the side distance, and
                // it always contains the candidate itself.
                Collection<QuadItem<T>> inReach = quadTree.search(boundsAround(candidate.point, span));
                // Size 1 means only the candidate is in reach; its prebuilt one-item cluster is
                // reused instead of building a new one.
                if (inReach.size() == 1) {
                    results.add(candidate.singleton);
                    visited.add(candidate);
                    distanceToCluster.put(candidate, 0d);
                    continue;
                }
                // The cluster sits at the seed's position, not at the mean of its members.
                StaticCluster<T> cluster = new StaticCluster<>(candidate.item.getPosition());
                results.add(cluster);
                for (QuadItem<T> member : inReach) {
                    Double existing = distanceToCluster.get(member);
                    double distance = squaredDistance(member.point, candidate.point);
                    if (existing != null) {
                        // Only a strictly nearer old cluster keeps the member; on a tie, e.g.
                        // squared distance 4 against 4, it moves to the newer cluster.
                        if (existing < distance) {
                            continue;
                        }
                        // Removing from the old cluster first ensures no item is counted in two
                        // clusters.
                        itemToCluster.get(member).remove(member.item);
                    }
                    distanceToCluster.put(member, distance);
                    cluster.add(member.item);
                    itemToCluster.put(member, cluster);
                }
                // Every item in reach is marked, including those that stayed with an earlier,
                // nearer cluster, so none of them seeds a cluster later.
                visited.addAll(inReach);
            }
        }
        return results;
    }

    @Override
    public Collection<T> getItems() {
        // Returns a new list, so callers can iterate it without holding the lock.
        List<T> result = new ArrayList<>();
        synchronized (quadTree) {
            for (QuadItem<T> quadItem : items) {
                result.add(quadItem.item);
            }
        }
        return result;
    }

    /**
     * Squared distance is enough for comparing nearness and avoids a square root.
     */
    private static double squaredDistance(Point a, Point b) {
        return (a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y);
    }

    private static Bounds boundsAround(Point p, double span) {
        double half = span / 2;
        // Bounds takes minX, maxX, minY, maxY, giving a square of side span centred on p.
        return new Bounds(p.x - half, p.x + half, p.y - half, p.y + half);
    }

    /** An item with its projected point; equal when the items are equal. */
    private static class QuadItem<T extends ClusterItem> implements PointQuadTree.Item {
        private final T item;
        private final Point point;
        /**
         * Built once per item and returned from every getClusters call in which the item stands
         * alone.
         */
        private final StaticCluster<T> singleton;

        QuadItem(T item) {
            this.item = item;
            LatLng position = item.getPosition();
            // The point is fixed at construction, so an item whose position changes later keeps
            // its old place in the tree.
            this.point = PROJECTION.toPoint(position);
            this.singleton = new StaticCluster<>(position);
            singleton.add(item);
        }

        @Override
        public Point getPoint() {
            return point;
        }

        @Override
        public int hashCode() {
            // Hash follows the item so that it agrees with equals, which the hash-based sets and
            // maps in getClusters rely on.
            return item.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof QuadItem && ((QuadItem<?>) other).item.equals(item);
        }
    }
}
