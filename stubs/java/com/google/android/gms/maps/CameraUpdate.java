/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), whose map
 * needs the Google Play services app, which these machines lack. Only the members this app calls;
 * the map itself is the plain view in com.google.android.gms.maps.MapView.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera change, made by CameraUpdateFactory; applied against the map's current camera and size. */
public final class CameraUpdate {
    interface Change {
        CameraPosition apply(GoogleMap map);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
