/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), whose map
 * needs the Google Play services app, which these machines lack. Only the members this app calls;
 * the map itself is the plain view in com.google.android.gms.maps.MapView.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xff000000;
    private float width = 10f;
    private boolean clickable;
    private Cap startCap = new ButtCap();
    private Cap endCap = new ButtCap();
    private int jointType = JointType.DEFAULT;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) this.points.add(p);
        return this;
    }

    public PolylineOptions color(int color) { this.color = color; return this; }

    public PolylineOptions width(float width) { this.width = width; return this; }

    public PolylineOptions clickable(boolean clickable) { this.clickable = clickable; return this; }

    public PolylineOptions startCap(Cap cap) { startCap = cap; return this; }

    public PolylineOptions endCap(Cap cap) { endCap = cap; return this; }

    public PolylineOptions jointType(int type) { jointType = type; return this; }

    public List<LatLng> getPoints() { return points; }

    public int getColor() { return color; }

    public float getWidth() { return width; }

    public boolean isClickable() { return clickable; }

    public Cap getStartCap() { return startCap; }

    public Cap getEndCap() { return endCap; }

    public int getJointType() { return jointType; }
}
