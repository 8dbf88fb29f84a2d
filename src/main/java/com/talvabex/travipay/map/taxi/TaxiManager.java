/*
 * Keeps the taxi start and destination pins on the map and routes map gestures to the taxi
 * presenter. init registers this object with the MapController for long clicks and marker drags
 * and hides both pins in the presenter. cleanResources unregisters it and removes the markers, so
 * the two calls bracket the screen's use. At most one marker of each kind exists, and the add
 * methods replace the old one and report it visible. A long press pans the camera and then opens
 * the action dialog. A drag end asks the presenter for an address. A search result places and
 * focuses a marker.
 */
package com.talvabex.travipay.map.taxi;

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

@ActivityScope
public class TaxiManager implements GoogleMap.OnMapLongClickListener,
        GoogleMap.OnMarkerDragListener {

    @Inject
    MapActivity mMapActivity;

    @Inject
    MapController mMapController;

    @Inject
    TaxiScreenPresenter mPresenter;

    /**
     * These are null when no pin of that kind is on the map; the add and clean methods keep them
     * in step with the map.
     */
    Marker markerStart;
    Marker markerDestination;

    /**
     * Position that a start or destination marker had when its drag began; onMarkerDragEnd puts
     * the marker back there.
     */
    LatLng mPossBeforeDrag;

    @Inject
    public TaxiManager() {
    }

    public void init() {
        mMapController.registerOnMapLongClickListener(this);
        mMapController.registerOnMarkerDragListener(this);

        mPresenter.startPinVisibility(false);
        mPresenter.destPinVisibility(false);
    }

    public void cleanResources() {
        mMapController.unregisterOnMarkerDragListener(this);
        mMapController.unregisterOnMapLongClickListener(this);

        cleanStartMarker();
        cleanEndMarker();
    }

    public boolean hasStartMarker() {
        // A marker counts here only if it exists and is visible, whereas getStartPosition returns
        // a position whenever the object exists.
        return markerStart != null && markerStart.isVisible();
    }

    @Nullable
    public LatLng getStartPosition() {
        return markerStart != null ? markerStart.getPosition() : null;
    }

    @Nullable
    public LatLng getDestPosition() {
        return markerDestination != null ? markerDestination.getPosition() : null;
    }

    public boolean hasDestMarker() {
        return markerDestination != null && markerDestination.isVisible();
    }

    public void cleanEndMarker() {
        if (markerDestination != null) {
            markerDestination.remove();
        }
        // Nulling after remove() makes the has and get methods report no pin, and calling this
        // twice does nothing more.
        markerDestination = null;
    }

    public void cleanStartMarker() {
        if (markerStart != null) {
            markerStart.remove();
        }
        markerStart = null;
    }

    /**
     * Removing the old marker first keeps a single start pin. The address becomes the info-window
     * title only when it is non-empty, so null or "" leaves the marker untitled.
     */
    @NonNull
    public Marker addStartMaker(LatLng position, String address) {
        if (markerStart != null) {
            markerStart.remove();
        }
        MarkerOptions options = new MarkerOptions();
        options.position(position);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_taxi_my_location));
        options.draggable(true);
        if (!TextUtils.isEmpty(address)) {
            options.title(address);
        }

        markerStart = mMapController.map().addMarker(options);
        mPresenter.startPinVisibility(true);

        return markerStart;
    }

    @NonNull
    public Marker addDestMarker(LatLng position, String address) {
        if (markerDestination != null) {
            markerDestination.remove();
        }
        MarkerOptions options = new MarkerOptions();
        options.position(position);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_ptrans_finish));
        options.draggable(true);
        if (!TextUtils.isEmpty(address)) {
            options.title(address);
        }

        markerDestination = mMapController.map().addMarker(options);
        mPresenter.destPinVisibility(true);

        return markerDestination;
    }

    @Override
    public void onMapLongClick(final LatLng latLng) {
        // The dialog opens only in onFinish, after the 600 ms pan to the pressed point. If the
        // animation is cancelled, for example by another camera move, no dialog appears.
        mMapController.map().animateCamera(CameraUpdateFactory.newLatLng(latLng), 600, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                TaxiSmartActionDialog dialog = TaxiSmartActionDialog.newInstance(latLng);
                dialog.show(mMapActivity.getSupportFragmentManager(), TaxiSmartActionDialog.class.getSimpleName());
            }

            @Override
            public void onCancel() {

            }
        });
    }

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
        // Drags of any other marker leave mPossBeforeDrag untouched.
        if (marker.equals(markerStart) || marker.equals(markerDestination)) {
            mPossBeforeDrag = marker.getPosition();
        }
    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // The presenter gets the dropped position for an address lookup, and the marker is then
        // put back where the drag started, so the marker itself does not keep the dragged spot.
        if (marker.equals(markerStart)) {
            mPresenter.loadStartAddress(marker.getPosition());
            if (mPossBeforeDrag != null) {
                marker.setPosition(mPossBeforeDrag);
            }
        } else if (marker.equals(markerDestination)) {
            mPresenter.loadDestAddress(marker.getPosition());
            if (mPossBeforeDrag != null) {
                marker.setPosition(mPossBeforeDrag);
            }
        }
    }

    public void onFoundLocation(SearchAddressResult event) {
        // Zooms to level 17 at the result. event.isStart picks which pin is placed, and its info
        // window opens at once.
        mMapController.map().animateCamera(CameraUpdateFactory.newLatLngZoom(event.position, 17f), 600, null);
        if (event.isStart) {
            Marker marker = addStartMaker(event.position, event.address);
            marker.showInfoWindow();
        } else {
            Marker marker = addDestMarker(event.position, event.address);
            marker.showInfoWindow();
        }
    }
}
