/*
 * Wraps a GoogleMap so several parts of the app can share its events. init makes this object the
 * map's only listener for long clicks, clicks, camera idle, marker clicks and marker drags, and
 * its location source; each event is then passed on to the listener sets that other code fills
 * through the register methods. Camera idle stores the camera position, zoom and visible bounds
 * for the getters. A location given to setLocation is stored and sent on to the map only while the
 * map has activated this source.
 */
package com.talvabex.travipay.map;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.talvabex.travipay.MyConsts;

import java.util.HashSet;

/**
 * Class to contain Google Map functionality.
 * Responsibilities:
 * * interacting with Google maps
 * * store location of app
 *
 */


public class MapController implements LocationSource, GoogleMap.OnMapLongClickListener, GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener {

    /**
     * Null until init runs; map() returns this value, so callers before init get null.
     */
    private GoogleMap googleMap;


    /**
     * Set only in onCameraIdle, so this is null until the camera first settles.
     */
    private LatLngBounds lastBounds;
    private CameraPosition lastCameraPosition;


    /**
     * Stays 0 until the first onCameraIdle.
     */
    private float lastZoom;

    /**
     * The sets hold each listener once, so registering the same listener twice keeps one entry and
     * one unregister removes it. HashSet iteration order is not registration order, so listeners
     * must not depend on being called in a given order.
     */
    HashSet<GoogleMap.OnMarkerClickListener> mOnMarkerClickListeners = new HashSet<>();
    HashSet<GoogleMap.OnCameraIdleListener> onCameraIdleListeners = new HashSet<>();
    HashSet<GoogleMap.OnMapClickListener> mOnMapClickListeners = new HashSet<>();
    HashSet<GoogleMap.OnMarkerDragListener> mOnMarkerDragListenerHashSet = new HashSet<>();
    HashSet<GoogleMap.OnMapLongClickListener> mOnMapLongClickListeners = new HashSet<>();

    private MapActivity mapActivity;

    /**
     * Last location passed to setLocation; the deprecated getters read it.
     */
    private Location mLocation;

    public MapController(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }





    /**
     * Each set call replaces the listener of that kind already on the map, so other code should
     * register through this class instead of directly on the map, or its listener would replace
     * this one.
     */
    public void init(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.setOnMapLongClickListener(this);

        // Once set as the location source, the map calls activate and deactivate to attach and
        // detach its own location listener.
        googleMap.setLocationSource(this);
        googleMap.setOnMapClickListener(this);
        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnMarkerDragListener(this);
    }

    /**
     * Before activate, or after deactivate, the location is only stored and the map's location
     * layer is not updated.
     */
    public void setLocation(Location location) {
        this.mLocation = location;
        if (mOnLocationChangedListener != null) {
            mOnLocationChangedListener.onLocationChanged(location);
        }
    }

    public GoogleMap map(){
        return googleMap;
    }



    

    @Deprecated
    public LatLng getLocationLatLng() {
        // Returns null when no location has been set yet.
        return mLocation == null ? null : new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
    }

    @Deprecated
    public Location getLastLocation() {
        return mLocation;
    }




    /**
     * Animates for 500 ms to the fixed POI_ZOOM level; does nothing if init has not run.
     */
    public void zoomToPoiLocation(LatLng latLng) {
        if (map() != null) {
            map().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, MapConsts.POI_ZOOM), 500, null);
        }
    }


    public void registerMarkerClickListener(GoogleMap.OnMarkerClickListener markerClickListener) {
        mOnMarkerClickListeners.add(markerClickListener);
    }

    /**
     * Removing a listener that was never registered does nothing.
     */
    public void unregisterMarkerClickListener(GoogleMap.OnMarkerClickListener markerClickListener) {
        if (mOnMarkerClickListeners.contains(markerClickListener)) {
            mOnMarkerClickListeners.remove(markerClickListener);
        }
    }

    public void registerOnCameraChangeListener(GoogleMap.OnCameraIdleListener onCameraChangeListener) {
        this.onCameraIdleListeners.add(onCameraChangeListener);
    }

    public void unregisterOnCameraChangeListener(GoogleMap.OnCameraIdleListener onCameraChangeListener) {
        if (this.onCameraIdleListeners.contains(onCameraChangeListener)) {
            this.onCameraIdleListeners.remove(onCameraChangeListener);
        }
    }

    public void registerOnMapClickListener(GoogleMap.OnMapClickListener id) {
        this.mOnMapClickListeners.add(id);
    }

    public void unregisterOnMapClickListener(GoogleMap.OnMapClickListener id) {
        if (mOnMapClickListeners.contains(id)) {
            mOnMapClickListeners.remove(id);
        }
    }

    public void registerOnMarkerDragListener(GoogleMap.OnMarkerDragListener id) {
        this.mOnMarkerDragListenerHashSet.add(id);
    }

    public void unregisterOnMarkerDragListener(GoogleMap.OnMarkerDragListener id) {
        if (mOnMarkerDragListenerHashSet.contains(id)) {
            mOnMarkerDragListenerHashSet.remove(id);
        }
    }

    public void registerOnMapLongClickListener(GoogleMap.OnMapLongClickListener id) {
        this.mOnMapLongClickListeners.add(id);
    }

    public void unregisterOnMapLongClickListener(GoogleMap.OnMapLongClickListener id) {
        if (mOnMapLongClickListeners.contains(id)) {
            mOnMapLongClickListeners.remove(id);
        }
    }

    /**
     * Handling of Map Events
     */

    @Override
    public void onMapLongClick(LatLng latLng) {
        // When the MOCK_LOCATION_LONGTAP flag is on, a long tap becomes a fake GPS fix at the
        // tapped point, stored in MapConsts.MOCK_LOCATION and handed to mapActivity.setLocation;
        // the long-click listeners are then not told of the tap.
        if (MyConsts.MOCK_LOCATION_LONGTAP) {
            MapConsts.MOCK_LOCATION = new Location("gps");
            MapConsts.MOCK_LOCATION.setLatitude(latLng.latitude);
            MapConsts.MOCK_LOCATION.setLongitude(latLng.longitude);
            mapActivity.setLocation(MapConsts.MOCK_LOCATION);
        } else {
            for (GoogleMap.OnMapLongClickListener mapLongClickListener : mOnMapLongClickListeners) {
                mapLongClickListener.onMapLongClick(latLng);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        for (GoogleMap.OnMapClickListener mapClickListener : mOnMapClickListeners) {
            mapClickListener.onMapClick(latLng);
        }

    }

    @Override
    public void onCameraIdle() {
        // Reads the map without a null check; this runs only after init has registered it with the
        // map.
        CameraPosition cameraPosition = map().getCameraPosition();
        lastCameraPosition = cameraPosition;
        lastZoom = cameraPosition.zoom;
        lastBounds = map().getProjection().getVisibleRegion().latLngBounds;
        for (GoogleMap.OnCameraIdleListener onCameraIdleListener : onCameraIdleListeners) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        for (GoogleMap.OnMarkerClickListener markerClickListener : mOnMarkerClickListeners) {
            if (markerClickListener.onMarkerClick(marker)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        for (GoogleMap.OnMarkerDragListener markerDragListener : mOnMarkerDragListenerHashSet) {
            markerDragListener.onMarkerDragStart(marker);
        }
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        for (GoogleMap.OnMarkerDragListener markerDragListener : mOnMarkerDragListenerHashSet) {
            markerDragListener.onMarkerDrag(marker);
        }
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        for (GoogleMap.OnMarkerDragListener markerDragListener : mOnMarkerDragListenerHashSet) {
            markerDragListener.onMarkerDragEnd(marker);
        }
    }

    public LatLngBounds getLastBounds() {
        return lastBounds;
    }

    /**
     * Listener given by the map in activate and cleared in deactivate; setLocation uses it only
     * when it is not null.
     */
    private LocationSource.OnLocationChangedListener mOnLocationChangedListener;

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mOnLocationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mOnLocationChangedListener = null;
    }

    public float getLastZoom() {
        return lastZoom;
    }

    public CameraPosition getLastCameraPosition() {
        return lastCameraPosition;
    }
}
