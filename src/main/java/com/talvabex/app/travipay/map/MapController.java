/*
 * Wraps one GoogleMap and fans its events out to any number of registered listeners. init must run
 * first: it keeps the map, turns off zoom controls and installs this object as the map's location
 * source and as its single click, long-click, camera-idle, marker, drag, polygon and polyline
 * listener. Each callback then loops over its own set of registered listeners. On every camera
 * idle the position, zoom and visible bounds are cached for the getters, and setLocation stores a
 * location and pushes it to the map once the map has activated this source.
 */
package com.talvabex.app.travipay.map;

import android.content.res.Resources;
import android.location.Location;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener;
import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.GoogleMap.OnMapLongClickListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerDragListener;
import com.google.android.gms.maps.GoogleMap.OnPolygonClickListener;
import com.google.android.gms.maps.GoogleMap.OnPolylineClickListener;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.talvabex.app.travipay.R;
import com.talvabex.core.utils.LocationUtils;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

/**
 * A class for the Map
 */
@SuppressWarnings({
        "DeprecatedIsStillUsed",
        "Since15"
})

public class MapController implements LocationSource, GoogleMap.OnMapLongClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnPolygonClickListener, GoogleMap.OnPolylineClickListener {
    // Sets ignore duplicate registration and iterate in no fixed order, so listeners must not rely
    // on being called before one another; registering or unregistering from inside a callback
    // would change a set during its iteration and throw ConcurrentModificationException.
    private final Set<OnMapClickListener> mOnMapClickListeners = new HashSet<>();
    private final Set<OnMarkerClickListener> mOnMarkerClickListeners = new HashSet<>();
    private final Set<OnCameraIdleListener> onCameraIdleListeners = new HashSet<>();
    private final Set<OnMarkerDragListener> mOnMarkerDragListenerHashSet = new HashSet<>();
    private final Set<OnMapLongClickListener> mOnMapLongClickListeners = new HashSet<>();
    private final Set<OnPolygonClickListener> onPolygonClickListeners = new HashSet<>();
    private final Set<OnPolylineClickListener> onPolylineClickListeners = new HashSet<>();
    // Last location given to setLocation; null until the first call, and kept even while no
    // location listener is attached.
    private Location mLocation;
    // Filled only by onCameraIdle, so these stay null, 0 and null until the map reports its first
    // idle camera.
    private CameraPosition lastCameraPosition;
    private float lastZoom;
    private LatLngBounds lastBounds;
    private GoogleMap googleMap;
    private final MapActivity mapActivity;

    // Set by the map in activate and cleared in deactivate; while null, setLocation only stores
    // the value.
    @Nullable
    private OnLocationChangedListener mOnLocationChangedListener;

    public MapController(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    // Must be called once the map is ready and before map(), setMapType or zoomToPoiLocation are
    // used; each setter replaces any listener the map had, so this controller becomes the only
    // direct receiver of those map events.
    public void init(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.setOnMapLongClickListener(this);
        googleMap.setLocationSource(this);
        googleMap.setOnMapClickListener(this);
        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnMarkerDragListener(this);
        googleMap.setOnPolygonClickListener(this);
        googleMap.setOnPolylineClickListener(this);
    }

    /**
     * Sets the location
     *
     * @param location Location
     */
    public void setLocation(Location location) {
        mLocation = location;

        // A location set before activate is not replayed later, so the map sees it only on the
        // next setLocation call.
        if (mOnLocationChangedListener != null)
            mOnLocationChangedListener.onLocationChanged(location);
    }

    // region getters

    /**
     * Returns the GoogleMap object
     *
     * @return googlemap
     */
    public GoogleMap map() {
        // Logs a warning instead of throwing and still returns null, so callers must check the
        // result as zoomToPoiLocation does.
        if (googleMap == null) {
            Timber.w(new NullPointerException("map() called before init(GoogleMap googleMap)"));
        }

        return googleMap;
    }

    /**
     * Returns the location latlng
     *
     * @return location latlng
     */
    @Nullable
    @Deprecated
    public LatLng getLocationLatLng() {
        return mLocation == null ? null : LocationUtils.toLatLng(mLocation);
    }

    /**
     * Returns the last location
     *
     * @return location
     */
    @Nullable
    @Deprecated
    public Location getLastLocation() {
        return mLocation;
    }

    /**
     * Zooms to a poi
     *
     * @param latLng latlng to zoom to
     */
    public void zoomToPoiLocation(LatLng latLng) {
        if (map() == null)
            return;

        // Animates to the point at zoom 17 over MAP_LOAD_DELAY, 500 milliseconds, with no
        // completion callback.
        map().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, MapConsts.POI_ZOOM), MapConsts.MAP_LOAD_DELAY, null);
    }

    // endregion getters

    // region register / unregister callbacks
    public void registerMarkerClickListener(OnMarkerClickListener markerClickListener) {
        mOnMarkerClickListeners.add(markerClickListener);
    }

    public void unregisterMarkerClickListener(OnMarkerClickListener markerClickListener) {
        mOnMarkerClickListeners.remove(markerClickListener);
    }

    public void registerOnCameraChangeListener(OnCameraIdleListener cameraChangeListener) {
        onCameraIdleListeners.add(cameraChangeListener);
    }

    public void unregisterOnCameraChangeListener(OnCameraIdleListener cameraChangeListener) {
        onCameraIdleListeners.remove(cameraChangeListener);
    }

    public void registerOnMapClickListener(OnMapClickListener mapClickListener) {
        mOnMapClickListeners.add(mapClickListener);
    }

    public void unregisterOnMapClickListener(OnMapClickListener mapClickListener) {
        mOnMapClickListeners.remove(mapClickListener);
    }

    public void registerOnMarkerDragListener(OnMarkerDragListener markerDragListener) {
        mOnMarkerDragListenerHashSet.add(markerDragListener);
    }

    public void unregisterOnMarkerDragListener(OnMarkerDragListener markerDragListener) {
        mOnMarkerDragListenerHashSet.remove(markerDragListener);
    }

    public void registerOnMapLongClickListener(OnMapLongClickListener mapLongClickListener) {
        mOnMapLongClickListeners.add(mapLongClickListener);
    }

    public void unregisterOnMapLongClickListener(OnMapLongClickListener mapLongClickListener) {
        mOnMapLongClickListeners.remove(mapLongClickListener);
    }

    public void registerOnPolygonClickListener(OnPolygonClickListener polygonClickListener) {
        onPolygonClickListeners.add(polygonClickListener);
    }

    public void unregisterOnPolygonClickListener(OnPolygonClickListener polygonClickListener) {
        onPolygonClickListeners.remove(polygonClickListener);
    }

    public void registerOnPolylineClickListener(OnPolylineClickListener polylineClickListener) {
        onPolylineClickListeners.add(polylineClickListener);
    }

    public void unregisterOnPolylineClickListener(OnPolylineClickListener polylineClickListener) {
        onPolylineClickListeners.remove(polylineClickListener);
    }

    // endregion

    // region activation - deactivation
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mOnLocationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mOnLocationChangedListener = null;
    }

    // region listeners override
    @Override
    public void onMapLongClick(LatLng latLng) {
        // With the mock flag on, the tapped point becomes a Location stored in MapConsts and
        // passed to the activity, and no registered long-click listener is called for that tap.
        if (MapConsts.MOCK_LOCATION_LONGTAP) {
            MapConsts.MOCK_LOCATION = LocationUtils.toLocation(new LatLng(latLng.latitude, latLng.longitude));
            mapActivity.setLocation(MapConsts.MOCK_LOCATION);
        } else {
            for (GoogleMap.OnMapLongClickListener longClickListener : mOnMapLongClickListeners) {
                longClickListener.onMapLongClick(latLng);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLngInfo) {
        for (OnMapClickListener mapClickListener : mOnMapClickListeners) {
            mapClickListener.onMapClick(latLngInfo);
        }
    }

    @Override
    public void onCameraIdle() {
        // Only the map invokes this, and only after init registered it, so map() is non-null here.
        // The cache is updated before listeners run so that they can read getLastZoom or
        // getLastBounds for the new camera.
        lastCameraPosition = map().getCameraPosition();
        lastZoom = lastCameraPosition.zoom;
        lastBounds = map().getProjection().getVisibleRegion().latLngBounds;

        for (OnCameraIdleListener cameraChangeListener : onCameraIdleListeners) {
            cameraChangeListener.onCameraIdle();
        }
    }

    public LatLngBounds getLastBounds() {
        return lastBounds;
    }

    /**
     * Returns the zoom of the last idle camera
     *
     * @return last zoom
     */
    public float getLastZoom() {
        return lastZoom;
    }

    /**
     * Returns the position of the last idle camera
     *
     * @return last camera position
     */
    public CameraPosition getLastCameraPosition() {
        return lastCameraPosition;
    }


    // endregion

    // region effects overrides
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Stops at the first listener that returns true and reports the click as handled, so later
        // listeners are skipped; when none handles it, returning false lets the map apply its
        // default marker behaviour.
        for (OnMarkerClickListener markerClickListener : mOnMarkerClickListeners) {
            if (markerClickListener.onMarkerClick(marker))
                return true;
        }

        return false;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        for (OnMarkerDragListener markerDragListener : mOnMarkerDragListenerHashSet) {
            markerDragListener.onMarkerDragStart(marker);
        }
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        for (OnMarkerDragListener markerDragListener : mOnMarkerDragListenerHashSet) {
            markerDragListener.onMarkerDrag(marker);
        }

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        for (OnMarkerDragListener markerDragListener : mOnMarkerDragListenerHashSet) {
            markerDragListener.onMarkerDragEnd(marker);
        }
    }

    // Last applied map type; -1 matches none of the GoogleMap type constants, so the first call
    // after init always applies a style.
    private int mapType = -1;

    public void setMapType(int type) {
        // Returns before recording the type when the map is missing, so a call made before init is
        // not remembered and must be repeated afterwards.
        if (googleMap == null) return;
        // Skips repeated requests: calling with MAP_TYPE_SATELLITE twice restyles only once.
        if (mapType == type) return;
        mapType = type;
        switch (type) {
            case GoogleMap.MAP_TYPE_NORMAL:
                setMapStyle(R.raw.map_style_normal);
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;

            // A satellite request shows the hybrid map, imagery with labels, under the normal
            // style.
            case GoogleMap.MAP_TYPE_SATELLITE:
                setMapStyle(R.raw.map_style_normal);
                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

                break;

            // Every other value, such as terrain or hybrid, falls back to the silver style on a
            // normal map.
            default:
                setMapStyle(R.raw.map_style_silver);
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
        }
    }

    @Override
    public void onPolygonClick(Polygon polygon) {
        for (OnPolygonClickListener polygonClickListener : onPolygonClickListeners) {
            polygonClickListener.onPolygonClick(polygon);
        }
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
        for (OnPolylineClickListener polylineClickListener : onPolylineClickListeners) {
            polylineClickListener.onPolylineClick(polyline);
        }
    }
    // endregion

    private void setMapStyle(int styleId) {
        // Failures only log: a style that does not parse makes setMapStyle return false, and a
        // missing resource throws NotFoundException; in both cases the map keeps its previous
        // style while setMapType still changes the map type.
        if (googleMap == null) return;
        try {
            // Customize the styling of the base map using a JSON object defined
            // in a raw resource file.
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(mapActivity, styleId));

            if (!success) {
                Timber.w("Google map style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Timber.w(e, "Can't find style.");
        }
    }

}
