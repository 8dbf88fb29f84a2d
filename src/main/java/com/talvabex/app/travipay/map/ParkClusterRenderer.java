/*
 * Draws parking POIs on a Google map through the clustering library's default renderer. Each
 * marker gets one of eight preloaded pin icons, chosen by POI kind (garage, premium garage,
 * parking-disc or plain parking) and by whether it is highlighted. A pin is highlighted when its
 * POI is the stored active parking or the one last passed to markAsActive. markAsActive also
 * repaints visible markers, so the old selection loses its highlight and the new one gains it.
 * Groups of three or more POIs collapse into one cluster drawn in the theme's primary color.
 */
package com.talvabex.app.travipay.map;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.talvabex.app.shared.utils.VectorUtils;
import com.talvabex.app.travipay.R;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.ThemeUtils;
import com.talvabex.core.model.Poi;

public class ParkClusterRenderer extends DefaultClusterRenderer<Poi> {

    /**
     * The theme's primary color, resolved once in the constructor and returned for every cluster
     * size, so all clusters share one background.
     */
    private final int clusterColorBg;

    /**
     * Each icon pair has a normal pin and a Selected pin for the highlighted state. All are built
     * from vector drawables once in the constructor and reused for every marker.
     */
    private final BitmapDescriptor bmpDescParking;
    private final BitmapDescriptor bmpDescParkingSelected;

    private final BitmapDescriptor bmpDescParkingDisc;
    private final BitmapDescriptor bmpDescParkingDiscSelected;

    private final BitmapDescriptor bmpDescGarage;
    private final BitmapDescriptor bmpDescGarageSelected;

    private final BitmapDescriptor bmpDescGaragePremium;
    private final BitmapDescriptor bmpDescGaragePremiumSelected;

    /**
     * The POI last passed to markAsActive, or null when there is none. Rendering reads it, so
     * markers that are re-created after re-clustering keep their highlight.
     */
    private Poi currentPoi;

    ParkClusterRenderer(Context context, GoogleMap map, ClusterManager<Poi> clusterManager) {
        super(context, map, clusterManager);

        clusterColorBg = ThemeUtils.getAttributeColor(context, R.attr.colorPrimary);

        bmpDescParking = VectorUtils.bitmapDescriptorFromVector(context, R.drawable.ic_pin_parking);
        bmpDescParkingSelected = VectorUtils.bitmapDescriptorFromVector(context, R.drawable.ic_pin_parking_active);

        bmpDescParkingDisc = VectorUtils.bitmapDescriptorFromVector(context, R.drawable.ic_pin_parking_disc);
        bmpDescParkingDiscSelected = VectorUtils.bitmapDescriptorFromVector(context, R.drawable.ic_pin_parking_disc_active);

        bmpDescGarage = VectorUtils.bitmapDescriptorFromVector(context, R.drawable.ic_pin_garage);
        bmpDescGarageSelected = VectorUtils.bitmapDescriptorFromVector(context, R.drawable.ic_pin_garage_active);

        bmpDescGaragePremium = VectorUtils.bitmapDescriptorFromVector(context, R.drawable.ic_pin_garage_premium);
        bmpDescGaragePremiumSelected = VectorUtils.bitmapDescriptorFromVector(context, R.drawable.ic_pin_garage_premium_active);
    }

    /**
     * Reads the stored active parking on every call, so a change in preferences shows up on the
     * next render without telling this renderer.
     */
    private String activeParkingId() {
        return PreferenceProvider.getUserPrefs().getActiveParking().poiId;
    }

    /**
     * The previous selection gets its normal icon back, unless it is the active parking, which
     * stays highlighted. The given POI then gets its selected icon, and null only clears the old
     * highlight. Markers not currently visible are skipped; they get the right icon from
     * onBeforeClusterItemRendered when drawn.
     */
    void markAsActive(Poi poi) {
        // first deactivate current/previous poi
        if (currentPoi != null && !currentPoi.id().equals(activeParkingId())) {
            Marker marker = getMarker(currentPoi);
            if (marker != null && marker.isVisible()) {
                marker.setIcon(getPinDescriptor(currentPoi, false));
            }
        }

        // set new poi
        currentPoi = poi;
        // activate new poi
        if (currentPoi != null) {
            Marker marker = getMarker(currentPoi);
            if (marker != null && marker.isVisible()) {
                marker.setIcon(getPinDescriptor(currentPoi, true));
            }
        }
    }

    @Override
    protected void onBeforeClusterItemRendered(Poi poi, MarkerOptions markerOptions) {
        // The active parking is checked first, then the current selection. activeId is
        // null-checked because there may be no stored active parking.
        boolean isActive = false;

        String activeId = activeParkingId();
        if (activeId != null && activeId.equals(poi.id())) {
            isActive = true;
        } else if (currentPoi != null && currentPoi.id().equals(poi.id())) {
            isActive = true;
        }

        markerOptions.icon(getPinDescriptor(poi, isActive));
    }

    @Override
    protected int getColor(int clusterSize) {
        return clusterColorBg;
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<Poi> cluster) {
        // For example, a cluster of 2 POIs is drawn as two separate pins, and a cluster of 3 as
        // one bubble.
        return cluster.getSize() >= 3;
    }

    /**
     * Off-street POIs always get a garage pin, premium or standard; any other POI gets the disc
     * pin if it uses a parking disc, else the plain pin. For example, a premium off-street POI
     * with isActive true returns bmpDescGaragePremiumSelected.
     */
    private BitmapDescriptor getPinDescriptor(Poi poi, boolean isActive) {
        if ("OFF_STREET".equals(poi.poiType())) {
            if (poi.isGaragePremium()) {
                return isActive ? bmpDescGaragePremiumSelected : bmpDescGaragePremium;
            }

            return isActive ? bmpDescGarageSelected : bmpDescGarage;
        }
        if (poi.isParkingDisc()) {
            return isActive ? bmpDescParkingDiscSelected : bmpDescParkingDisc;
        }

        return isActive ? bmpDescParkingSelected : bmpDescParking;
    }
}
