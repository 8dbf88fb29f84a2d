/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), whose map
 * needs the Google Play services app, which these machines lack. Only the members this app calls;
 * the map itself is the plain view in com.google.android.gms.maps.MapView.
 */
package com.google.android.gms.maps.model;

public final class CircleOptions {
    private LatLng center;
    private double radius;
    private float strokeWidth = 10f;
    private int strokeColor = 0xff000000;
    private int fillColor = 0x00000000;

    public CircleOptions center(LatLng center) { this.center = center; return this; }

    public CircleOptions radius(double radiusMeters) { radius = radiusMeters; return this; }

    public CircleOptions strokeWidth(float width) { strokeWidth = width; return this; }

    public CircleOptions strokeColor(int color) { strokeColor = color; return this; }

    public CircleOptions fillColor(int color) { fillColor = color; return this; }

    public LatLng getCenter() { return center; }

    public double getRadius() { return radius; }

    public float getStrokeWidth() { return strokeWidth; }

    public int getStrokeColor() { return strokeColor; }

    public int getFillColor() { return fillColor; }
}
