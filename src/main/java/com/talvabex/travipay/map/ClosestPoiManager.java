/*
 * Shows one nearest point of interest on the Google map and keeps its pin and route in step with
 * the camera. showClosestData stores the result, registers this object as the MapController's
 * marker-click and camera-idle listener, moves the camera and draws the route as a green polyline.
 * After each camera stop, onCameraIdle passes the zoom to updateData, which adds the pin below
 * zoom 15 and removes it at 15 or above. Tapping that pin zooms to it through navigateTo.
 * clearData removes both map objects, forgets the result and unregisters both listeners, so it
 * should follow each showClosestData.
 */
package com.talvabex.travipay.map;

import android.app.Application;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.talvabex.shared.GuiUtils;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.entity.ClosestPoi;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.R;
import com.talvabex.travipay.managers.CurrentLocationProvider;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ClosestPoiManager implements GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener {

    @Inject
    Application application;
    @Inject
    MapController mapController;
    @Inject
    TraviPayService traviPayService;
    @Inject
    MapActivity activity;
    @Inject
    CurrentLocationProvider currentLocationProvider;

    // a linestring currently visualised
    private Polyline polyline;
    /**
     * The pin for the current result, or null while hidden. It is only added from updateData, so
     * it stays null until the camera first stops below zoom 15.
     */
    private Marker marker;

    /**
     * Non-null from showClosestData until clearData; isClosestDataShown and updateData both key
     * off it.
     */
    private ClosestPoiResult closestPoiResult;

    @Inject
    public ClosestPoiManager() {
    }


    /**
     * Shows the given closest POI result on the map.
     * Responsible for displaying a proper zoom etc.
     */
    public void showClosestData(ClosestPoiResult closest) {
        // Stored before the listeners are registered, so a camera-idle callback from the animation
        // below finds a result to show.
        closestPoiResult = closest;
        mapController.registerMarkerClickListener(this);
        mapController.registerOnCameraChangeListener(this);

        // Picks the camera move from the last zoom, the last visible bounds and the device
        // position.
        float zoom = mapController.getLastZoom();
        LatLng myPos = currentLocationProvider.currentLocation();
        LatLng marker = new LatLng(closest.closestPoi.latitude, closest.closestPoi.longitude);

        LatLngBounds lastBounds = mapController.getLastBounds();


        // Example: last zoom 14 with the POI inside the last bounds centres on it at zoom 15; zoom
        // 16 and inside goes to 17; otherwise the camera fits both the device and the POI; with no
        // known location it jumps, without animation, to zoom 17.
        if (zoom >= 13 && zoom < 15 && lastBounds != null && lastBounds.contains(marker)) {
            // we can bump it to a closer zoom
            mapController.map().animateCamera(CameraUpdateFactory.newLatLngZoom(marker, 15), 500, null);
        } else if (zoom >= 15 && lastBounds != null && lastBounds.contains(marker)) {
            // we can bump it to a closer position
            mapController.map().animateCamera(CameraUpdateFactory.newLatLngZoom(marker, 17), 500, null);
        } else if (myPos != null) {
            // ok, we're really far ...
            LatLngBounds bnd = new LatLngBounds.Builder().include(myPos).include(marker).build();
            // The 50 dp padding is converted to pixels, as newLatLngBounds expects pixels.
            mapController.map().animateCamera(CameraUpdateFactory.newLatLngBounds(bnd, GuiUtils.dpToPx(50)), 500, null);
        } else {
            // ok, we'll animate TOO DAMN CLOSE, without knowing where we are
            mapController.map().animateCamera(CameraUpdateFactory.newLatLngZoom(marker, 17));
        }

        // In the first, second and fourth branches the camera ends at zoom 15 or 17, so updateData
        // will not add the pin there. A null or empty route leaves only the old line cleared.
        addPolyline(closest.route);

    }


    public boolean isClosestDataShown() {
        return closestPoiResult != null;
    }


    /**
     * Should be responsible for adding/removing/visibility of
     * markers/icons, depending on the <code>pZoom</code> level
     */
    void updateData(float pZoom) {
        // With no result nothing is drawn, so a late idle event after clearData adds no pin.
        if (closestPoiResult != null) {
            // Marker logic
            if (pZoom < 15) {
                // Adding only when missing keeps repeated idle events below 15 from recreating the
                // pin and reopening its info window.
                if (marker == null) {
                    addMarker(closestPoiResult.closestPoi);
                }
            } else {
                // Example: zoom 14.9 shows the pin, zoom 15.0 removes it.
                clearMarker();
            }
        }
    }


    /**
     * Clears all the data displayed.
     */
    public void clearData() {
        // Map objects are removed while the result is still held, then the listeners are dropped
        // so later camera stops do nothing.
        clearPolyLine();
        clearMarker();
        closestPoiResult = null;

        mapController.unregisterMarkerClickListener(this);
        mapController.unregisterOnCameraChangeListener(this);
    }


    /**
     * [Re]adds a new {@link Polyline}.
     *
     * @param inLatLngArray can be null in which case it's cleared only.
     */
    void addPolyline(@Nullable List<LatLng> inLatLngArray) {
        clearPolyLine();

        // An empty list is treated like null: the old line is removed and nothing new is drawn.
        if (inLatLngArray != null && inLatLngArray.size() > 0) {
            PolylineOptions polygonOptions = new PolylineOptions();
            polygonOptions.addAll(inLatLngArray);
            polygonOptions.color(Color.GREEN);

            // Kept so clearPolyLine can remove this exact line later.
            polyline = mapController.map().addPolyline(polygonOptions);
        }
    }

    /**
     * Clears the previous {@link Polyline} if such exists.
     */
    void clearPolyLine() {
        if (polyline != null) {
            polyline.remove();
        }
        // Reset even when already null, so the field never points at a removed line.
        polyline = null;
    }


    void addMarker(ClosestPoi closestPoi) {
        // Clearing first keeps at most one pin from this manager on the map.
        clearMarker();

        marker = mapController.map().addMarker(
                new MarkerOptions().position(new LatLng(closestPoi.latitude, closestPoi.longitude)));

        // Icon, transparency and title are set on the added marker; showInfoWindow then opens the
        // title at once.
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_parking));
        marker.setAlpha(0.9f);
        marker.setTitle(application.getString(R.string.map_pin_title_closest_parking));
        marker.showInfoWindow();
    }

    void clearMarker() {
        if (marker != null) {
            marker.remove();
        }
        marker = null;
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only this manager's own pin is handled; any other marker returns false and keeps the
        // map's default click behaviour.
        if (marker.equals(this.marker)) {
            // its own marker
            navigateTo();

            // Returning true consumes the click, so the map does not run its own marker handling.
            return true;

        }

        return false;
    }

    @Override
    public void onCameraIdle() {
        // The zoom is read from the map itself, and only when a camera position is available.
        CameraPosition cameraPosition = mapController.map().getCameraPosition();
        if (cameraPosition != null) {
            updateData(cameraPosition.zoom);
        }
    }


    public void navigateTo() {
        // Does nothing while the pin is hidden, e.g. at zoom 15 or more.
        if (marker != null) {
            mapController.map().animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 17), 500, null);
        }
    }


    /**
     * Pairs the POI with its optional route; toString gives the JSON from GsonParceler.gson().
     */
    public static class ClosestPoiResult {

        /**
         * Always present; showClosestData reads its latitude and longitude without a check.
         */
        @NonNull
        public final ClosestPoi closestPoi;
        /**
         * May be null; addPolyline then only clears the old line.
         */
        @Nullable
        public final List<LatLng> route;

        public ClosestPoiResult(@NonNull ClosestPoi closestPoi, @Nullable List<LatLng> route) {
            this.closestPoi = closestPoi;
            this.route = route;
        }


        @Override
        public String toString() {
            // Serialises both fields through the shared Gson instance.
            return GsonParceler.gson().toJson(this);
        }
    }

}
