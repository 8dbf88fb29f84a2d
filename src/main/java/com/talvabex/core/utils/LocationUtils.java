/*
 * Static geometry helpers for Google Maps LatLng values: an overlap test for two boxes, box
 * corners, conversion to and from android Location, a driving-directions link, a box sized in
 * meters around a center, and a point-in-polygon test. Only the meter-sized box uses the two
 * constants.
 */
package com.talvabex.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public class LocationUtils {

    /**
     * Relative tolerance of the meter search. A side is accepted once its measured distance is
     * within 1% of the target half distance.
     */
    private static final float ACCURACY = (float) 0.01;
    /**
     * Starting offset in degrees for each side's search. It is doubled until the distance first
     * overshoots.
     */
    private static final double ASSUMED_INIT_LATLNG_DIFF = 1.0;

    /**
     * Treats both boxes as flat rectangles in degrees. Boxes that only touch count as overlapping,
     * because both tests use <=. Example: A lng 0..2, lat 0..2 and B lng 1..3, lat 1..3 give rabx
     * = |0+2-1-3| = 2 <= 2+2 = 4, and the same for latitude, so the result is true.
     */
    public static boolean intersect(LatLngBounds bb1, LatLngBounds bb2)
    {
        // Each box's west and east longitudes and its north and south latitudes, read from its two
        // corners.
        double ATLx = bb1.southwest.longitude;
        double ATLy = bb1.northeast.latitude;
        double ABRx = bb1.northeast.longitude;
        double ABRy = bb1.southwest.latitude;

        double BTLx = bb2.southwest.longitude;
        double BTLy = bb2.northeast.latitude;
        double BBRx = bb2.northeast.longitude;
        double BBRy = bb2.southwest.latitude;

        // Compare the (doubled) distance between the centers with the sum of the extents
        double rabx = Math.abs(ATLx + ABRx - BTLx - BBRx);
        double raby = Math.abs(ATLy + ABRy - BTLy - BBRy);
        double raxPrbx = ABRx - ATLx + BBRx - BTLx;
        double rayPrby = ATLy - ABRy + BTLy - BBRy;

        return rabx <= raxPrbx && raby <= rayPrby;
    }

    /**
     * Returns the corners going round the rectangle: southwest, northwest, northeast, southeast.
     * The two given corners are reused and the other two are new.
     */
    public static LatLng[] toRectangleCoordinates( LatLngBounds bb1)
    {
        LatLng[] coords = new LatLng[4];

        coords[0] = bb1.southwest;
        coords[1] = new LatLng(bb1.northeast.latitude, bb1.southwest.longitude);
        coords[2] = bb1.northeast;
        coords[3] = new LatLng(bb1.southwest.latitude, bb1.northeast.longitude);
        return coords;
    }

    public static Location toLocation(LatLng l)
    {
        // The provider name only labels the new Location. Only latitude and longitude are set.
        Location loc = new Location("gps");
        loc.setLatitude(l.latitude);
        loc.setLongitude(l.longitude);
        return loc;
    }

    public static LatLng toLatLng(Location l)
    {
        // A null Location maps to null instead of throwing.
        return l == null ? null : new LatLng(l.getLatitude(), l.getLongitude());
    }

    public static void navigateToWithGMapsDriving(Activity context, LatLng src, LatLng dest)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("https://maps.google.com/maps?dirflg=d&");

        if(src != null) {
            sb.append("saddr=" + src.latitude + "," + src.longitude + "&");
        }
        if(dest != null) {
            sb.append("daddr=" + dest.latitude + "," + dest.longitude);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()));
        context.startActivity(intent);
    }

    /**
     * Returns cos² of the latitude, for example 1.0 at 0°, 0.5 at 45° and close to 0 at the poles.
     */
    public static double fudge( LatLng latLng ) {
        // Create a "fudge" box to accommodate the locale of the coordinate
        return Math.pow( Math.cos( Math.toRadians( latLng.latitude) ), 2 );
    }

    /**
     * The east and west edges lie half of lngDistanceInMeters from center along its parallel, and
     * the north and south edges lie half of latDistanceInMeters along its meridian. Each degree
     * offset is found by searching until Location.distanceBetween is within ACCURACY of the half
     * distance. East and west share one offset, mirrored. North and south are searched separately,
     * since each is measured from the center toward a different pole.
     */
    public static LatLngBounds boundsWithCenterAndLatLngDistance(LatLng center, float latDistanceInMeters, float lngDistanceInMeters) {
        float halfLatDistance = latDistanceInMeters / 2;
        float halfLngDistance = lngDistanceInMeters / 2;

        LatLngBounds.Builder builder = LatLngBounds.builder();

        float[] distance = new float[1];
        boolean foundMax = false;
        double foundMinLngDiff = 0;
        double assumedLngDiff = ASSUMED_INIT_LATLNG_DIFF;
        // Example: half distance 50 km at the equator, where 1° is about 111.3 km. The search
        // tries 1° (over), 0.5° (55.7 km, over), 0.25° (short), 0.375°, 0.4375° (48.7 km, short),
        // 0.46875° (52.2 km, over), then 0.453125°. That gives 50.4 km, within the 0.5 km
        // tolerance, so the search stops.
        do{
            Location.distanceBetween(center.latitude, center.longitude, center.latitude, center.longitude + assumedLngDiff, distance);
            float distanceDiff = distance[0] - halfLngDistance;
            if(distanceDiff < 0){
                if(!foundMax){
                    foundMinLngDiff = assumedLngDiff;
                    assumedLngDiff *= 2;
                }else{
                    double tmp = assumedLngDiff;
                    assumedLngDiff += (assumedLngDiff - foundMinLngDiff) / 2;
                    foundMinLngDiff = tmp;
                }
            }else{
                // On an overshoot, the offset steps back half the gap toward the last offset that
                // fell short.
                assumedLngDiff -= (assumedLngDiff - foundMinLngDiff) / 2;
                foundMax = true;
            }
        }while(Math.abs(distance[0] - halfLngDistance) > ACCURACY * halfLngDistance);
        // The same offset goes both ways, since a parallel runs equally east and west of center.
        LatLng east = new LatLng(center.latitude, center.longitude + assumedLngDiff);
        builder.include(east);
        LatLng west = new LatLng(center.latitude, center.longitude - assumedLngDiff);
        builder.include(west);

        foundMax = false;
        double foundMinLatDiff = 0;
        double assumedLatDiffNorth = ASSUMED_INIT_LATLNG_DIFF;
        do{
            Location.distanceBetween(center.latitude, center.longitude, center.latitude + assumedLatDiffNorth, center.longitude, distance);
            float distanceDiff = distance[0] - halfLatDistance;
            if(distanceDiff < 0){
                if(!foundMax){
                    foundMinLatDiff = assumedLatDiffNorth;
                    assumedLatDiffNorth *= 2;
                }else{
                    double tmp = assumedLatDiffNorth;
                    assumedLatDiffNorth += (assumedLatDiffNorth - foundMinLatDiff) / 2;
                    foundMinLatDiff = tmp;
                }
            }else{
                assumedLatDiffNorth -= (assumedLatDiffNorth - foundMinLatDiff) / 2;
                foundMax = true;
            }
        }while(Math.abs(distance[0] - halfLatDistance) > ACCURACY * halfLatDistance);
        LatLng north = new LatLng(center.latitude + assumedLatDiffNorth, center.longitude);
        builder.include(north);

        foundMax = false;
        foundMinLatDiff = 0;
        // The south search starts over from the initial offset, with its own shortfall and
        // overshoot state.
        double assumedLatDiffSouth = ASSUMED_INIT_LATLNG_DIFF;
        do{
            Location.distanceBetween(center.latitude, center.longitude, center.latitude - assumedLatDiffSouth, center.longitude, distance);
            float distanceDiff = distance[0] - halfLatDistance;
            if(distanceDiff < 0){
                if(!foundMax){
                    foundMinLatDiff = assumedLatDiffSouth;
                    assumedLatDiffSouth *= 2;
                }else{
                    double tmp = assumedLatDiffSouth;
                    assumedLatDiffSouth += (assumedLatDiffSouth - foundMinLatDiff) / 2;
                    foundMinLatDiff = tmp;
                }
            }else{
                assumedLatDiffSouth -= (assumedLatDiffSouth - foundMinLatDiff) / 2;
                foundMax = true;
            }
        }while(Math.abs(distance[0] - halfLatDistance) > ACCURACY * halfLatDistance);
        LatLng south = new LatLng(center.latitude - assumedLatDiffSouth, center.longitude);
        builder.include(south);

        return builder.build();
    }

    /**
     * Ray casting: counts the polygon edges that cross the location's meridian north of it. An odd
     * count means inside. The last-to-first edge is included, so the polygon is closed. Example:
     * square lng 0..2, lat 0..2 and location (1, 1). Only the top edge crosses north, at lat 2, so
     * the result is true.
     */
    public static boolean polygonContains(LatLng location, List<LatLng> polyLoc) {
        if (location == null || polyLoc == null || polyLoc.size() == 0)
        {
            return false;
        }
        // Start with the last point in the polygon.
        LatLng o1 = polyLoc.get(polyLoc.size() - 1);

        // Toggled each time an edge north of the location is crossed.
        boolean isInside = false;

        // Iterate through the polygon filling in o1 as the previous point, and o2 as the current
        // point.
        double x = location.longitude;
        for (LatLng o2 : polyLoc) {
            // We are only interested in edges that cross the y axis.
            double x1 = o1.longitude;
            double x2 = o2.longitude;
            double dx = x2 - x1;

            // Edge spans the 180° meridian: move both ends to the side of x.
            if (Math.abs(dx) > 180.0) {
                // Shifting by 360 puts both ends on x's side of the meridian. Example: x = 179
                // with ends 170 and -170 gives 170 and 190, so dx = 20 and x lies between them.
                if (x > 0) {
                    while (x1 < 0)
                        x1 += 360;
                    while (x2 < 0)
                        x2 += 360;
                } else {
                    while (x1 > 0)
                        x1 -= 360;
                    while (x2 > 0)
                        x2 -= 360;
                }
                dx = x2 - x1;
            }
            // One end must be <= x and the other strictly on the far side. This makes dx nonzero,
            // and a vertex lying exactly on the meridian is counted for only one of its two edges.
            if ((x1 <= x && x2 > x) || (x1 >= x && x2 < x)) {
                // This is an edge that crosses our x value.
                // Find the latitude it crosses at.
                double grad = (o2.latitude - o1.latitude) / dx;  // Gradient
                // Linear interpolation in degrees along the edge, at longitude x.
                double intersectAtLat = o1.latitude + ((x - x1) * grad);

                if (intersectAtLat > location.latitude) {
                    // Intersect is north of location
                    if (!isInside)
                        isInside = true;
                    else
                        isInside = false;
                }
            }

            // Now move onto the next edge of the polygon.
            o1 = o2;
        }
        return isInside;
    }
}
