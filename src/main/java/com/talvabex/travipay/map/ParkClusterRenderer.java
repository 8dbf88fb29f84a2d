/*
 * Draws Poi items for a Google Maps cluster manager. A single item gets a pin chosen by its poi
 * type and by whether its poiLocationID equals activePoiLocationID. A group of three or more items
 * is drawn as one cluster in a single color. onBeforeClusterItemRendered applies the active state
 * when a marker is created, while markAsActive, makePoiMarkerRed and resetPoiMarkerColoring change
 * the icons of markers already on the map. Icons for the first two types load in the constructor;
 * the two "3rd" icons load on first use.
 */
package com.talvabex.travipay.map;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.talvabex.travipay.R;
import com.talvabex.travipay.model.Poi;

public class ParkClusterRenderer extends DefaultClusterRenderer<Poi> {
    /**
     * Poi last passed to markAsActive, so its marker can be set back to inactive when another poi
     * becomes active.
     */
    private Poi currentActivePoi; // could be null
    private int clusterColorBg;
    private BitmapDescriptor bmpDescParking;
    private BitmapDescriptor bmpDescParkingSelected;
    private BitmapDescriptor bmpDescParking3rd;


    private BitmapDescriptor bmpDescGarage;
    private BitmapDescriptor bmpDescGarageSelected;
    private BitmapDescriptor bmpDescGarage3rd;

    //id of active poi
    private int activePoiLocationID;


    /**
     * Loads the icon on the first call and keeps it for later calls.
     */
    public BitmapDescriptor getBmpDescParking3rd() {
        if (bmpDescParking3rd == null) {
            bmpDescParking3rd = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_parking_3rd);
        }
        return bmpDescParking3rd;
    }


    public BitmapDescriptor getBmpDescGarage3rd() {
        if (bmpDescGarage3rd == null) {
            bmpDescGarage3rd = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_garage_3rd);
        }
        return bmpDescGarage3rd;
    }

    public ParkClusterRenderer(Context context, GoogleMap map, ClusterManager<Poi> clusterManager) {
        super(context, map, clusterManager);

        // One color used for every cluster, whatever its size.
        this.clusterColorBg = ContextCompat.getColor(context, R.color.main_blue);
        /**
         * Parking and garage pins
         */
        bmpDescParking = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_parking);
        bmpDescParkingSelected = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_parking_active);

        bmpDescGarage = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_garage);
        bmpDescGarageSelected = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_garage_active);
    }

    @Override
    protected void onBeforeClusterItemRendered(Poi poi, MarkerOptions markerOptions) {
        // Active state is read at render time, so a marker created after setActivePoiLocationID
        // uses the new ID without a later icon update.
        boolean shouldMarkPoiActive = poi.poiLocationID == activePoiLocationID;
        markerOptions.icon(getPinDescription(poi.poiType, shouldMarkPoiActive));
    }

    public void setActivePoiLocationID(int activePoiLocationID) {
        this.activePoiLocationID = activePoiLocationID;
    }

    /**
     * Type 1 uses the parking pins, type 2 the garage pins, type 3 the parking "3rd" pin and type
     * 4 the garage "3rd" pin. Active types 3 and 4 share the active icons of types 1 and 2. Any
     * other type gets the parking "3rd" pin even when active: (4, false) gives the garage "3rd"
     * pin, and (7, true) gives the parking "3rd" pin.
     */
    public BitmapDescriptor getPinDescription(int poiType, boolean isActive) {
        switch (poiType) {
            case 1:
                return isActive ? bmpDescParkingSelected : bmpDescParking;
            case 2:
                return isActive ? bmpDescGarageSelected : bmpDescGarage;
            case 3:
                return isActive ? bmpDescParkingSelected : getBmpDescParking3rd();
            case 4:
                return isActive ? bmpDescGarageSelected : getBmpDescGarage3rd();
        }
        return getBmpDescParking3rd();
    }

    @Override
    protected int getColor(int clusterSize) {
        return clusterColorBg;
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<Poi> cluster) {
        // Two overlapping items are drawn as two separate pins; three or more are drawn as one
        // cluster.
        return cluster.getSize() >= 3; //start clustering if at least 3 items overlap
    }



    public void markAsActive(@NonNull Poi poi) {
        // The previous active marker keeps its active icon if that poi is still the one set by
        // setActivePoiLocationID.
        if (currentActivePoi != null && currentActivePoi.poiLocationID != activePoiLocationID) {
            Marker markerToReset = getMarker(currentActivePoi);
            // getMarker returns null when the item has no marker of its own. Hidden markers are
            // skipped and get their icon when they are drawn again.
            if (markerToReset != null && markerToReset.isVisible())
                markerToReset.setIcon(getPinDescription(currentActivePoi.poiType, false));
        }
        currentActivePoi = poi;

        Marker activeMarker = getMarker(poi);
        if (activeMarker != null && activeMarker.isVisible())
            activeMarker.setIcon(getPinDescription(poi.poiType, true));
    }

    public void makePoiMarkerRed(@NonNull Poi priorityPoi) {
        // Sets the active icon even on a hidden marker, unlike markAsActive.
        Marker markerToReset = getMarker(priorityPoi);
        if (markerToReset != null) {
            markerToReset.setIcon(getPinDescription(priorityPoi.poiType, true));
        }
    }

    /**
     * Sets the marker back to the icon its render-time rule would give: active only if its ID
     * matches activePoiLocationID.
     */
    public void resetPoiMarkerColoring(@NonNull Poi currentlyPriorityPoi) {
        Marker markerToReset = getMarker(currentlyPriorityPoi);
        if (markerToReset != null) {
            markerToReset.setIcon(getPinDescription(currentlyPriorityPoi.poiType, currentlyPriorityPoi.poiLocationID == activePoiLocationID));
        }
    }
}
