/*
 * Keeps at most one start marker and one destination marker on the map and tells the presenter
 * when each pin becomes visible. init registers this object as the long-click and marker-drag
 * listener with the map controller. cleanResources unregisters it and removes both markers, so
 * each init needs a matching cleanResources. A long click centres the camera and then opens the
 * smart action dialog for that point. A finished drag sends the dropped point to the presenter and
 * puts the marker back where the drag began. Search results place a pin through onFoundLocation.
 */
package com.talvabex.travipay.map.ptrans;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.model.SearchAddressResult;

import javax.inject.Inject;

/**
 * This class is responsible for managing all public transport specific actions on top of the map
 */
@ActivityScope
public class PublicTransManager implements GoogleMap.OnMapLongClickListener, GoogleMap.OnMarkerDragListener {

    @Inject
    MapController mMapController;
    @Inject
    MapActivity mMapActivity;
    @Inject
    PublicTransPresenter mPublicTransPresenter;

    /**
     * Null until the pin is added and again after it is cleaned; each add replaces the previous
     * marker.
     */
    Marker markerDestination;
    Marker markerStart;

    /**
     * Shared by both markers. It is set only when a drag starts on one of them and is never
     * cleared, so it holds the start point of the most recent such drag.
     */
    LatLng mPossBeforeDrag;

    @Inject
    public PublicTransManager() {
    }

    /**
     * Both pins are reported hidden until a marker is actually added.
     */
    public void init() {
        mMapController.registerOnMapLongClickListener(this);
        mMapController.registerOnMarkerDragListener(this);
        mPublicTransPresenter.startPinVisibility(false);
        mPublicTransPresenter.destPinVisibility(false);
    }

    /**
     * Listeners are removed before the markers so no drag callback arrives for a marker that has
     * already been removed.
     */
    public void cleanResources() {
        mMapController.unregisterOnMarkerDragListener(this);
        mMapController.unregisterOnMapLongClickListener(this);
        cleanStartMarker();
        cleanEndMarker();

    }

    /**
     * A marker can exist while it is hidden, so it counts only when it is both present and
     * visible.
     */
    public boolean hasStartMarker() {
        return (markerStart != null) && (markerStart.isVisible());
    }

    public @Nullable LatLng getStartPosition() {
        return markerStart == null ? null : markerStart.getPosition();
    }

    public @Nullable LatLng getDestPosition() {
        return markerDestination == null ? null : markerDestination.getPosition();
    }

    public boolean hasDestMarker() {
        return (markerDestination != null) && markerDestination.isVisible();
    }

    /**
     * Removes the marker from the map and nulls the field so the has and get methods report no
     * destination. With no marker it only leaves the field null.
     */
    public void cleanEndMarker() {
        if (markerDestination != null) {
            markerDestination.remove();
        }
        markerDestination = null;
    }

    public void cleanStartMarker() {
        if (markerStart != null) {
            markerStart.remove();
        }
        markerStart = null;
    }

    /**
     * Any existing start marker is removed first, so only one is ever on the map. The address
     * becomes the info-window title only when it is non-empty; null or "" gives a marker with no
     * title. The marker is draggable so the drag callbacks fire for it.
     */
    public @NonNull Marker addStartMaker(LatLng position, String address) {
        if (markerStart != null) {
            markerStart.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(position);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_ptrans_start));
        markerOptions.draggable(true);
        if (!TextUtils.isEmpty(address)) {
            markerOptions.title(address);
        }
        markerStart = mMapController.map().addMarker(markerOptions);
        mPublicTransPresenter.startPinVisibility(true);
        return markerStart;
    }

    /**
     * Works like addStartMaker but with the finish icon, and it reports the destination pin as
     * visible.
     */
    public @NonNull Marker addDestMarker(LatLng position, String address) {
        if (markerDestination != null) {
            markerDestination.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(position);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_ptrans_finish));
        markerOptions.draggable(true);
        if (!TextUtils.isEmpty(address)) {
            markerOptions.title(address);
        }
        markerDestination = mMapController.map().addMarker(markerOptions);
        mPublicTransPresenter.destPinVisibility(true);
        return markerDestination;
    }

    @Override
    public void onMapLongClick(final LatLng latLng) {
        // The camera takes 600 ms to centre on the point. The dialog is shown only in onFinish, so
        // if the animation is cancelled no dialog appears.
        mMapController.map().animateCamera(CameraUpdateFactory.newLatLng(latLng), 600, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                PublicTransSmartActionDialog smartActionDialog = PublicTransSmartActionDialog.newInstance(latLng);
                smartActionDialog.show(mMapActivity.getSupportFragmentManager(), PublicTransSmartActionDialog.class.getSimpleName());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Does nothing when there is no start marker.
     */
    public void navigateToStartPin() {
        if (markerStart != null) {
            markerStart.showInfoWindow();
            mMapController.zoomToPoiLocation(markerStart.getPosition());
        }
    }

    public void navigateToDestPin() {
        if (markerDestination != null) {
            markerDestination.showInfoWindow();
            mMapController.zoomToPoiLocation(markerDestination.getPosition());
        }
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        // Records the position only for this object's two markers; drags on any other marker are
        // ignored.
        if (marker.equals(markerStart) || marker.equals(markerDestination)) {
            mPossBeforeDrag = marker.getPosition();
        }
    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // The presenter gets the dropped position first. The marker is then moved back to where
        // the drag began. If no start point was ever recorded, the marker stays where it was
        // dropped.
        if (marker.equals(markerStart)) {
            mPublicTransPresenter.loadStartAddress(marker.getPosition());
            if (mPossBeforeDrag != null) {
                marker.setPosition(mPossBeforeDrag);
            }
        } else if (marker.equals(markerDestination)) {
            mPublicTransPresenter.loadDestAddress(marker.getPosition());
            if (mPossBeforeDrag != null) {
                marker.setPosition(mPossBeforeDrag);
            }
        }
    }

    public void onFoundLocation(SearchAddressResult event) {
        // The camera zooms to level 17 on the found point over 600 ms, with no completion
        // callback. The marker is placed straight away, without waiting for the animation.
        mMapController.map().animateCamera(CameraUpdateFactory.newLatLngZoom(event.position, 17), 600, null);
        // isStart picks which pin is replaced; the other pin is left unchanged. The info window
        // opens so the address title shows at once.
        if (event.isStart) {
            Marker marker = addStartMaker(event.position, event.address);
            marker.showInfoWindow();
        } else {
            Marker marker = addDestMarker(event.position, event.address);
            marker.showInfoWindow();
        }
    }
}
