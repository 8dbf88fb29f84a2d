/*
 * Highlights the closest POI on the map. It draws a route polyline, animates the camera to suit
 * the current view, and toggles a pin as the zoom changes. showClosestData stores the POI and
 * registers this object as a marker-click and camera-idle listener on MapController. Each camera
 * idle then calls updateData, which shows the pin below zoom 13 and removes it at 13 or more.
 * clearData removes the polyline and pin, forgets the POI and unregisters both listeners, so it
 * should be called when the highlight ends. The POI, marker and polyline fields are the state
 * shared between these steps.
 */
package com.talvabex.app.travipay.map;

import android.app.Application;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.talvabex.app.shared.utils.VectorUtils;
import com.talvabex.app.travipay.R;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.utils.GuiUtils;
import com.talvabex.appcore.utils.ThemeUtils;
import com.talvabex.core.model.Poi;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ClosestPoiManager implements
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnCameraIdleListener {

    @Inject
    Application application;
    @Inject
    MapController mapController;
    @Inject
    MapActivity activity;
    @Inject
    CurrentLocationProvider currentLocationProvider;

    /**
     * Route line currently on the map, or null when no route is drawn.
     */
    private Polyline polyline;

    /**
     * Pin for the closest POI. It exists only while data is shown and the zoom is below 13.
     */
    private Marker marker;
    /**
     * Non-null exactly while closest data is displayed, which is what isClosestDataShown reports.
     */
    private Poi closestPoiResult;

    @Inject
    public ClosestPoiManager() {
    }

    //region: Show
    public void showClosestData(Poi poi, List<LatLng> routePoints) {
        closestPoiResult = poi;

        // register listeners
        mapController.registerMarkerClickListener(this);
        mapController.registerOnCameraChangeListener(this);

        // Camera choice. If the POI is in the last visible bounds, zoom 11 to under 13 animates to
        // zoom 13 and zoom 13 or more animates to 17. Otherwise both positions are framed when the
        // user's location is known. Failing that, the camera moves to the POI at zoom 17. Below
        // zoom 11 with the POI in view, the bounds branch is used.
        float zoom = mapController.getLastZoom();
        LatLng myPosition = currentLocationProvider.currentLatLng();
        LatLng poiPosition = poi.getPosition();
        LatLngBounds viewBounds = mapController.getLastBounds();

        // camera
        if (zoom >= 11f && zoom < 13f && viewBounds != null && viewBounds.contains(poiPosition)) {
            // zoom in on poi position if the zoom isn't big enough
            CameraUpdate zoomUpdate = CameraUpdateFactory.newLatLngZoom(poiPosition, 13f);
            mapController.map().animateCamera(zoomUpdate, 500, null);
        } else if (zoom >= 13f && viewBounds != null && viewBounds.contains(poiPosition)) {
            // zoom in on poi with the highest detail
            CameraUpdate zoomUpdate = CameraUpdateFactory.newLatLngZoom(poiPosition, 17f);
            mapController.map().animateCamera(zoomUpdate, 500, null);
        } else if (myPosition != null) {
            // display both my and park pos
            LatLngBounds bounds = LatLngBounds.builder()
                    .include(myPosition)
                    .include(poiPosition)
                    .build();
            // The bounds are framed with a 50 dp margin so both points stay clear of the screen
            // edges.
            CameraUpdate zoomUpdate = CameraUpdateFactory.newLatLngBounds(bounds, GuiUtils.dpToPx(50));
            mapController.map().animateCamera(zoomUpdate, 500, null);
        } else {
            // otherwise just zoom in on the poi
            CameraUpdate zoomUpdate = CameraUpdateFactory.newLatLngZoom(poiPosition, 17f);
            // Unlike the other branches, this one uses the map's default animation with no
            // duration and no callback.
            mapController.map().animateCamera(zoomUpdate);
        }

        // The polyline is drawn straight away, while the pin waits for the first camera-idle
        // event.
        addPolyline(routePoints);
    }

    public boolean isClosestDataShown() {
        return closestPoiResult != null;
    }
    //endregion

    void updateData(float zoom) {
        if (closestPoiResult != null) {
            if (zoom < 13f) {
                // on lower zooms display POI pin
                if (marker == null) {
                    addMarker(closestPoiResult);
                }
            } else {
                // but on bigger zoom do not
                clearMarker();
            }
        }
    }

    public void clearData() {
        clearPolyLine();
        clearMarker();

        closestPoiResult = null;

        // unregister listeners
        mapController.unregisterMarkerClickListener(this);
        mapController.unregisterOnCameraChangeListener(this);
    }

    //region: Polyline
    void addPolyline(List<LatLng> points) {
        // The previous route is removed first, so a null or empty list leaves no polyline on the
        // map.
        clearPolyLine();

        if (points != null && points.size() > 0) {
            PolylineOptions options = new PolylineOptions();
            options.addAll(points);
            // The route takes the theme's primary colour from the activity, so it follows the
            // active theme.
            options.color(ThemeUtils.getAttributeColor(activity, R.attr.colorPrimary));
            polyline = mapController.map().addPolyline(options);
        }
    }

    void clearPolyLine() {
        if (polyline != null) {
            polyline.remove();
        }
        polyline = null;
    }
    //endregion

    //region: Marker
    void addMarker(Poi poi) {
        // Keeps at most one closest-POI pin on the map.
        clearMarker();

        marker = mapController.map().addMarker(new MarkerOptions().position(poi.getPosition()));
        marker.setIcon(VectorUtils.bitmapDescriptorFromVector(activity, R.drawable.ic_pin_parking));

        marker.setAlpha(.9f);
        marker.setTitle(application.getString(R.string.map_pin_title_closest_parking));
        // Opens the info window at once so the title shows without a tap.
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
        // Consumes the click only for this manager's own pin. Returning false leaves other markers
        // to other listeners or the map's default handling.
        if (marker.equals(this.marker)) {
            navigateTo();
            return true;
        }
        return false;
    }
    //endregion

    //region: Camera
    @Override
    public void onCameraIdle() {
        CameraPosition cameraPosition = mapController.map().getCameraPosition();
        // updateData is skipped when the map reports no camera position.
        if (cameraPosition != null) {
            updateData(cameraPosition.zoom);
        }
    }
    //endregion

    public void navigateTo() {
        // Does nothing when no pin exists, for example at zoom 13 or more or after clearData.
        if (marker != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 17f);
            mapController.map().animateCamera(cameraUpdate, 500, null);
        }
    }
}
