/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), whose map
 * needs the Google Play services app, which these machines lack. Only the members this app calls;
 * the map itself is the plain view in com.google.android.gms.maps.MapView.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final MapObjectHost host;
    private final List<LatLng> points;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;
    private boolean clickable;
    private Object tag;

    public Polygon(PolygonOptions options, MapObjectHost host) {
        this.host = host;
        points = new ArrayList<>(options.getPoints());
        fillColor = options.getFillColor();
        strokeColor = options.getStrokeColor();
        strokeWidth = options.getStrokeWidth();
        clickable = options.isClickable();
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int color) { fillColor = color; host.onMapObjectChanged(); }

    public int getStrokeColor() { return strokeColor; }

    public void setStrokeColor(int color) { strokeColor = color; host.onMapObjectChanged(); }

    public float getStrokeWidth() { return strokeWidth; }

    public void setStrokeWidth(float width) { strokeWidth = width; host.onMapObjectChanged(); }

    public boolean isClickable() { return clickable; }

    public void setClickable(boolean clickable) { this.clickable = clickable; }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }

    public void remove() { host.onMapObjectRemoved(this); }
}
