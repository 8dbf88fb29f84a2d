/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), whose map
 * needs the Google Play services app, which these machines lack. Only the members this app calls;
 * the map itself is the plain view in com.google.android.gms.maps.MapView.
 */
package com.google.android.gms.maps.model;

/** Stand-in only (no such type in the SDK): the map that draws markers and shapes, told of changes. */
public interface MapObjectHost {
    void onMapObjectChanged();

    void onMapObjectRemoved(Object mapObject);
}
