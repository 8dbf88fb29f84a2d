/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), whose map
 * needs the Google Play services app, which these machines lack. Only the members this app calls;
 * the map itself is the plain view in com.google.android.gms.maps.MapView.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Screen to map coordinates for one camera and map size: Web Mercator, 256 dp a world at zoom 0,
 * no tilt or bearing. The camera target sits in the middle of the area left free by the padding.
 */
public final class Projection {
    private final CameraPosition camera;
    private final int width, height;
    private final int padLeft, padTop, padRight, padBottom;
    private final float density;

    Projection(CameraPosition camera, int width, int height, int[] padding, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        padLeft = padding[0];
        padTop = padding[1];
        padRight = padding[2];
        padBottom = padding[3];
        this.density = density;
    }

    static double mercX(double lng) {
        return (lng + 180.0) / 360.0;
    }

    static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double lat(double mercY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercY))));
    }

    private double worldSize(float zoom) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    private double centerX() {
        return padLeft + (width - padLeft - padRight) / 2.0;
    }

    private double centerY() {
        return padTop + (height - padTop - padBottom) / 2.0;
    }

    public Point toScreenLocation(LatLng location) {
        double w = worldSize(camera.zoom);
        double dx = (mercX(location.longitude) - mercX(camera.target.longitude)) * w;
        if (dx > w / 2) dx -= w;
        if (dx < -w / 2) dx += w;
        double dy = (mercY(location.latitude) - mercY(camera.target.latitude)) * w;
        return new Point((int) Math.round(centerX() + dx), (int) Math.round(centerY() + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double w = worldSize(camera.zoom);
        double x = mercX(camera.target.longitude) + (point.x - centerX()) / w;
        double y = mercY(camera.target.latitude) + (point.y - centerY()) / w;
        y = Math.max(0, Math.min(1, y));
        return new LatLng(lat(y), x * 360.0 - 180.0);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLngBounds bounds;
        if (width >= worldSize(camera.zoom)) {
            bounds = new LatLngBounds(new LatLng(nearLeft.latitude, -180), new LatLng(farLeft.latitude, 179.999999));
        } else {
            bounds = new LatLngBounds(new LatLng(nearLeft.latitude, nearLeft.longitude),
                    new LatLng(farRight.latitude, farRight.longitude));
        }
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    /**
     * Not a member of the SDK's Projection: it picks the zoom at which the bounds fill the padded
     * free area, taking the smaller of the horizontal and vertical zooms. With density 1, a free
     * width of 512 px and a box spanning 180° of longitude (0.5 of the world), zoomX is log2(512 /
     * 128) = 2.
     */
    CameraPosition fit(LatLngBounds bounds, int padding) {
        double west = mercX(bounds.southwest.longitude);
        double east = mercX(bounds.northeast.longitude);
        if (east < west) east += 1;
        double north = mercY(bounds.northeast.latitude);
        double south = mercY(bounds.southwest.latitude);
        double freeW = Math.max(1, width - padLeft - padRight - 2.0 * padding);
        double freeH = Math.max(1, height - padTop - padBottom - 2.0 * padding);
        double zoomX = east - west > 0 ? log2(freeW / (256.0 * density * (east - west))) : GoogleMap.MAX_ZOOM;
        double zoomY = south - north > 0 ? log2(freeH / (256.0 * density * (south - north))) : GoogleMap.MAX_ZOOM;
        float zoom = (float) Math.min(zoomX, zoomY);
        double cx = (west + east) / 2.0;
        if (cx > 1) cx -= 1;
        LatLng target = new LatLng(lat((north + south) / 2.0), cx * 360.0 - 180.0);
        return new CameraPosition(target, zoom, 0f, 0f);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
