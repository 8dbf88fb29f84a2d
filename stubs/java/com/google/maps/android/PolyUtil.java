/*
 * Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils), which is built on
 * the Google Maps SDK that this build replaces with its own stand-in (com.google.android.gms.maps):
 * the served library does not run on it. Only the members this app calls.
 */
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Point-in-polygon and point-near-path tests, and the encoded-polyline decoder. Edges are taken as
 * straight lines in Web Mercator (rhumb lines) when geodesic is false, as great circles when true;
 * distances are on a sphere of the Earth's mean radius.
 */
public final class PolyUtil {
    private static final double EARTH_RADIUS = 6371009;
    private static final double DEFAULT_TOLERANCE = 0.1; // meters

    private PolyUtil() {
    }

    public static boolean containsLocation(LatLng point, List<LatLng> polygon, boolean geodesic) {
        return containsLocation(point.latitude, point.longitude, polygon, geodesic);
    }

    /** Even-odd rule: a ray from the point northwards along its meridian crosses the edges an odd number of times. */
    public static boolean containsLocation(double latitude, double longitude, List<LatLng> polygon, boolean geodesic) {
        int size = polygon.size();
        if (size == 0) return false;
        boolean inside = false;
        LatLng prev = polygon.get(size - 1);
        for (LatLng cur : polygon) {
            double lng1 = wrap(prev.longitude - longitude);
            double lng2 = wrap(cur.longitude - longitude);
            // the edge crosses the point's meridian (not the opposite one)
            if (Math.abs(lng2 - lng1) < 180 && (lng1 > 0) != (lng2 > 0)) {
                double t = (0 - lng1) / (lng2 - lng1);
                double crossLat = geodesic
                        ? greatCircleLatAt(prev, cur, longitude)
                        : inverseMercator(mercator(prev.latitude) + t * (mercator(cur.latitude) - mercator(prev.latitude)));
                if (crossLat > latitude) inside = !inside;
            }
            prev = cur;
        }
        return inside;
    }

    public static boolean isLocationOnEdge(LatLng point, List<LatLng> polygon, boolean geodesic, double tolerance) {
        return locationIndexOnEdgeOrPath(point, polygon, true, tolerance) >= 0;
    }

    public static boolean isLocationOnPath(LatLng point, List<LatLng> polyline, boolean geodesic, double tolerance) {
        return locationIndexOnEdgeOrPath(point, polyline, false, tolerance) >= 0;
    }

    public static boolean isLocationOnPath(LatLng point, List<LatLng> polyline, boolean geodesic) {
        return isLocationOnPath(point, polyline, geodesic, DEFAULT_TOLERANCE);
    }

    /** Index of the first segment (from point index to index + 1) within tolerance meters, or -1. */
    public static int locationIndexOnPath(LatLng point, List<LatLng> poly, boolean geodesic, double tolerance) {
        return locationIndexOnEdgeOrPath(point, poly, false, tolerance);
    }

    private static int locationIndexOnEdgeOrPath(LatLng point, List<LatLng> poly, boolean closed, double tolerance) {
        int size = poly.size();
        if (size == 0) return -1;
        if (size == 1) return distance(point, poly.get(0)) <= tolerance ? 0 : -1;
        for (int i = 0; i + 1 < size; i++) {
            if (distanceToLine(point, poly.get(i), poly.get(i + 1)) <= tolerance) return i;
        }
        if (closed && distanceToLine(point, poly.get(size - 1), poly.get(0)) <= tolerance) return size - 1;
        return -1;
    }

    /** Meters from p to the segment start-end (a local flat projection around p; fine for short segments). */
    public static double distanceToLine(LatLng p, LatLng start, LatLng end) {
        if (start.equals(end)) return distance(p, start);
        double cos = Math.cos(Math.toRadians(p.latitude));
        double ax = Math.toRadians(wrap(start.longitude - p.longitude)) * cos, ay = Math.toRadians(start.latitude - p.latitude);
        double bx = Math.toRadians(wrap(end.longitude - p.longitude)) * cos, by = Math.toRadians(end.latitude - p.latitude);
        double dx = bx - ax, dy = by - ay;
        double t = Math.max(0, Math.min(1, -(ax * dx + ay * dy) / (dx * dx + dy * dy)));
        LatLng closest = new LatLng(start.latitude + t * (end.latitude - start.latitude),
                start.longitude + t * wrap(end.longitude - start.longitude));
        return distance(p, closest);
    }

    /** Decodes a polyline in Google's encoded polyline format. */
    public static List<LatLng> decode(String encoded) {
        List<LatLng> path = new ArrayList<>();
        int index = 0, lat = 0, lng = 0;
        while (index < encoded.length()) {
            int[] r = next(encoded, index);
            lat += r[0];
            r = next(encoded, r[1]);
            lng += r[0];
            index = r[1];
            path.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }
        return path;
    }

    private static int[] next(String s, int index) {
        int result = 0, shift = 0, b;
        do {
            b = s.charAt(index++) - 63;
            result |= (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20 && index < s.length());
        return new int[]{(result & 1) != 0 ? ~(result >> 1) : result >> 1, index};
    }

    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static double wrap(double lng) {
        return ((lng + 180) % 360 + 360) % 360 - 180;
    }

    private static double mercator(double lat) {
        return Math.log(Math.tan(Math.toRadians(lat) / 2 + Math.PI / 4));
    }

    private static double inverseMercator(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2);
    }

    private static double greatCircleLatAt(LatLng a, LatLng b, double lng) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double l1 = Math.toRadians(a.longitude), l2 = Math.toRadians(b.longitude), l = Math.toRadians(lng);
        double den = Math.sin(l1 - l2);
        if (Math.abs(den) < 1e-12) return (a.latitude + b.latitude) / 2;
        double num = Math.tan(lat1) * Math.sin(l - l2) - Math.tan(lat2) * Math.sin(l - l1);
        return Math.toDegrees(Math.atan(num / den));
    }
}
