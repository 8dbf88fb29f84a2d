/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), whose map
 * needs the Google Play services app, which these machines lack. Only the members this app calls;
 * the map itself is the plain view in com.google.android.gms.maps.MapView.
 */
package com.google.android.gms.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapObjectHost;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The map model behind a MapView: it keeps the camera, the markers, shapes and tile overlays and
 * the listeners, and the view draws them. Camera changes take effect at once; the idle listener
 * and an animation's callback run on the next main-loop turn, as after a real (short) move.
 */
public final class GoogleMap implements MapObjectHost {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    final List<TileOverlay> tileOverlays = new ArrayList<>();

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private final int[] padding = new int[4];
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    Location myLocation;

    private OnCameraIdleListener onCameraIdleListener;
    private OnMapClickListener onMapClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMarkerDragListener onMarkerDragListener;
    private OnPolygonClickListener onPolygonClickListener;
    private OnPolylineClickListener onPolylineClickListener;

    private CancelableCallback pendingCallback;
    private boolean idlePending;

    GoogleMap(MapView view) {
        this.view = view;
    }

    // region camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return projection();
    }

    Projection projection() {
        return new Projection(camera, view.mapWidth(), view.mapHeight(), padding.clone(),
                view.getResources().getDisplayMetrics().density);
    }

    public void moveCamera(CameraUpdate update) {
        move(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        move(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        move(update, callback);
    }

    /**
     * The duration is ignored: the camera jumps at once and onFinish runs on the next main-loop
     * turn, whereas the SDK animates over durationMs before finishing.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        move(update, callback);
    }

    private void move(CameraUpdate update, CancelableCallback callback) {
        CancelableCallback interrupted = pendingCallback;
        pendingCallback = null;
        if (interrupted != null) interrupted.onCancel();
        setCamera(update.change.apply(this));
        pendingCallback = callback;
        if (callback != null) {
            handler.post(() -> {
                if (pendingCallback == callback) {
                    pendingCallback = null;
                    callback.onFinish();
                }
            });
        }
        cameraIdleSoon();
    }

    /** Also used by the view's pan gesture (no idle until the finger is lifted). */
    void setCamera(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        camera = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        view.onMapChanged();
    }

    void cameraIdleSoon() {
        if (idlePending) return;
        idlePending = true;
        handler.post(() -> {
            idlePending = false;
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        if (padding[0] == left && padding[1] == top && padding[2] == right && padding[3] == bottom) return;
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        view.onMapChanged();
    }

    // endregion

    // region map objects

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        view.onMapChanged();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, this);
        polygons.add(polygon);
        view.onMapChanged();
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, this);
        polylines.add(polyline);
        view.onMapChanged();
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, this);
        circles.add(circle);
        view.onMapChanged();
        return circle;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, this);
        tileOverlays.add(overlay);
        view.onMapChanged();
        return overlay;
    }

    public void clear() {
        markers.clear();
        polygons.clear();
        polylines.clear();
        circles.clear();
        tileOverlays.clear();
        view.onMapChanged();
    }

    @Override
    public void onMapObjectChanged() {
        view.onMapChanged();
    }

    @Override
    public void onMapObjectRemoved(Object mapObject) {
        markers.remove(mapObject);
        polygons.remove(mapObject);
        polylines.remove(mapObject);
        circles.remove(mapObject);
        tileOverlays.remove(mapObject);
        view.onMapChanged();
    }

    // endregion

    // region settings

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        view.onMapChanged();
    }

    /** True if the style is a JSON array (the style format); the plain view does not draw styles. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style == null) return true;
        try {
            new JSONArray(style.getJson());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * No location permission is checked here, and with no LocationSource set nothing ever fills
     * myLocation, so no dot appears; the SDK throws SecurityException when the permission is
     * missing and otherwise uses its own location provider.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) activateLocationSource();
            else locationSource.deactivate();
        }
        if (!enabled) myLocation = null;
        view.onMapChanged();
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) locationSource.deactivate();
        locationSource = source;
        if (source != null && myLocationEnabled) activateLocationSource();
    }

    private void activateLocationSource() {
        locationSource.activate(location -> {
            myLocation = location;
            view.onMapChanged();
        });
    }

    // endregion

    // region listeners

    public void setOnCameraIdleListener(OnCameraIdleListener listener) { onCameraIdleListener = listener; }

    public void setOnMapClickListener(OnMapClickListener listener) { onMapClickListener = listener; }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) { onMapLongClickListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { onMarkerClickListener = listener; }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) { onMarkerDragListener = listener; }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) { onPolygonClickListener = listener; }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) { onPolylineClickListener = listener; }

    /** A tap on a marker's view: the listener first; unless it consumes the tap, centre on the marker and show its title. */
    void markerTapped(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return;
        if (!markers.contains(marker)) return;
        marker.showInfoWindow();
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }

    void mapTapped(LatLng latLng, Polygon polygon, Polyline polyline) {
        if (polyline != null && onPolylineClickListener != null) {
            onPolylineClickListener.onPolylineClick(polyline);
        } else if (polygon != null && onPolygonClickListener != null) {
            onPolygonClickListener.onPolygonClick(polygon);
        } else if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    void mapLongPressed(LatLng latLng) {
        if (onMapLongClickListener != null) onMapLongClickListener.onMapLongClick(latLng);
    }

    // endregion
}
