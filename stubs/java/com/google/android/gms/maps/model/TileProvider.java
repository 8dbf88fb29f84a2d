/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), whose map
 * needs the Google Play services app, which these machines lack. Only the members this app calls;
 * the map itself is the plain view in com.google.android.gms.maps.MapView.
 */
package com.google.android.gms.maps.model;

public interface TileProvider {
    /** "There is no tile here": the map does not ask again. */
    Tile NO_TILE = new Tile(-1, -1, null);

    /** Called off the main thread; null means "not available now", asked again later. */
    Tile getTile(int x, int y, int zoom);
}
