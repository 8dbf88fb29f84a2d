/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), whose map
 * needs the Google Play services app, which these machines lack. Only the members this app calls;
 * the map itself is the plain view in com.google.android.gms.maps.MapView.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final MapObjectHost host;
    private final List<LatLng> points;
    private int color;
    private float width;
    private boolean clickable;
    private final boolean roundCaps;
    private Object tag;

    public Polyline(PolylineOptions options, MapObjectHost host) {
        this.host = host;
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
        clickable = options.isClickable();
        roundCaps = options.getStartCap() instanceof RoundCap || options.getJointType() == JointType.ROUND;
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; host.onMapObjectChanged(); }

    public float getWidth() { return width; }

    public void setWidth(float width) { this.width = width; host.onMapObjectChanged(); }

    public boolean isClickable() { return clickable; }

    public void setClickable(boolean clickable) { this.clickable = clickable; }

    /** Stand-in only: whether the view draws round ends and joints. */
    public boolean hasRoundCaps() { return roundCaps; }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }

    public void remove() { host.onMapObjectRemoved(this); }
}
