/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), whose map
 * needs the Google Play services app, which these machines lack. Only the members this app calls;
 * the map itself is the plain view in com.google.android.gms.maps.MapView.
 */
package com.google.android.gms.maps.model;

/** A marker on the map; the map view lays it out as a small labelled view that can be tapped. */
public final class Marker {
    private static int nextId;

    private final String id = "m" + (nextId++);
    private final MapObjectHost host;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private final float anchorU;
    private final float anchorV;
    private boolean draggable;
    private boolean visible;
    private float alpha;
    private boolean infoWindowShown;
    private Object tag;

    public Marker(MarkerOptions options, MapObjectHost host) {
        this.host = host;
        position = options.getPosition();
        icon = options.getIcon();
        title = options.getTitle();
        snippet = options.getSnippet();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        draggable = options.isDraggable();
        visible = options.isVisible();
        alpha = options.getAlpha();
    }

    public String getId() { return id; }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng latLng) { position = latLng; host.onMapObjectChanged(); }

    public BitmapDescriptor getIcon() { return icon; }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; host.onMapObjectChanged(); }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; host.onMapObjectChanged(); }

    public String getSnippet() { return snippet; }

    public float getAnchorU() { return anchorU; }

    public float getAnchorV() { return anchorV; }

    public boolean isDraggable() { return draggable; }

    public void setDraggable(boolean draggable) { this.draggable = draggable; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; host.onMapObjectChanged(); }

    public float getAlpha() { return alpha; }

    public void setAlpha(float alpha) { this.alpha = alpha; host.onMapObjectChanged(); }

    public void showInfoWindow() { infoWindowShown = true; host.onMapObjectChanged(); }

    public void hideInfoWindow() { infoWindowShown = false; host.onMapObjectChanged(); }

    public boolean isInfoWindowShown() { return infoWindowShown; }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }

    public void remove() { host.onMapObjectRemoved(this); }

    @Override public String toString() { return "Marker{" + id + ", " + title + ", " + position + "}"; }
}
