/*
 * Applies padding to the Google map and remembers the top and bottom values so other code can read
 * back the insets in use. Left and right always report zero, and one instance is shared within an
 * activity scope.
 */
package com.talvabex.app.travipay.map.managers;

import com.google.android.gms.maps.GoogleMap;
import com.talvabex.app.travipay.map.MapController;
import com.talvabex.appcore.di.ActivityScope;

import javax.inject.Inject;

@ActivityScope
public class MapPaddingManager {
    @Inject
    MapController mapController;

    private final int leftPadding = 0;
    private final int rightPadding = 0;
    private int topPadding = 0;
    private int bottomPadding = 0;

    @Inject
    MapPaddingManager() {
    }

    public void setPadding(int bottomPadding, int topPadding) {
        GoogleMap map = mapController.map();
        // If the map is not ready, the call is dropped and the stored values stay as they were, so
        // the getters only report padding that reached the map.
        if (map != null) {
            // Arguments arrive as (bottom, top) but the map takes (left, top, right, bottom). For
            // example, setPadding(120, 40) becomes map.setPadding(0, 40, 0, 120).
            map.setPadding(0, topPadding, 0, bottomPadding);
            this.topPadding = topPadding;
            this.bottomPadding = bottomPadding;
        }
    }

    public int getTop() {
        return topPadding;
    }

    public int getBottom() {
        return bottomPadding;
    }

    public int getLeft() {
        return leftPadding;
    }

    public int getRight() {
        return rightPadding;
    }
}
