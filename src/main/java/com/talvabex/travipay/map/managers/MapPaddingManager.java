/*
 * Sets the Google Map's padding from layout measurements, with a fixed 10 dp inset on the left and
 * right. Both methods act only while MapController returns a map; with no map the call does
 * nothing, and the value is not kept for later.
 */
package com.talvabex.travipay.map.managers;

import com.google.android.gms.maps.GoogleMap;
import com.talvabex.shared.GuiUtils;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.travipay.map.MapController;

import javax.inject.Inject;

@ActivityScope
public class MapPaddingManager {
    @Inject MapController mapController;

    /**
     * Converted to pixels once, when the manager is created.
     */
    private int leftRightPadding = GuiUtils.dpToPx(10);

    @Inject MapPaddingManager() {}

    public void setPadding(int bottomContainerTop) {
        GoogleMap map = mapController.map();
        if (map != null) {
            // The same value pads both top and bottom: if bottomContainerTop is 300 and dpToPx(5)
            // gives 10, the map gets 310 pixels of padding on both edges.
            int paddingBottom = bottomContainerTop + GuiUtils.dpToPx(5);
            map.setPadding(leftRightPadding, paddingBottom, leftRightPadding, paddingBottom);
        }
    }

    public void setPadding(int top, int bottom) {
        GoogleMap map = mapController.map();
        if (map != null) {
            map.setPadding(leftRightPadding, top, leftRightPadding, bottom);
        }
    }
}
