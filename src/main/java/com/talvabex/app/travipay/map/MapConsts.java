/*
 * Holds shared map settings: zoom levels, load radii and counts, animation durations and a request
 * code, plus mutable static fields for a mock location. MapController reads POI_ZOOM and
 * MAP_LOAD_DELAY, the latter as an animation duration in milliseconds.
 */
package com.talvabex.app.travipay.map;

import android.location.Location;

@SuppressWarnings({"WeakerAccess"})
public class MapConsts {
    public static final int INITIAL_ZOOM = 17;
    public static final int MY_LOCATION_ZOOM = 17;
    public static final int LOCATION_ZOOM = 17;
    public static final int MAP_LOAD_DELAY = 500;

    public static final int POI_ZOOM = 17;

    public static final int POI_LOAD_RADIUS_METERS = 1600;
    public static final int POI_LOAD_RADIUS_METERS_13 = 2400;
    public static final int POI_LOAD_RADIUS_METERS_14 = 2000;
    public static final int MAX_POI_LOAD_COUNT = 500;
    public static final float POI_LOAD_ZOOM = 13;

    public static final int MAP_SMART_ACTION_OPEN_DURATION_MS = 600;

    public static final int ANIMATE_DRAG_DURATION_MILLIS = 350;
    public static final int ANIMATE_ZOOM_DURATION_MILLIS = 350;
    public static final float SEARCH_LOCATION_DIALOG = 15;
    public static final int REQUEST_CODE_PAY = 33;

    // Not final, so any code may flip it at runtime; when true, MapController turns a long tap
    // into a location written to MOCK_LOCATION instead of calling long-click listeners.
    public static boolean MOCK_LOCATION_LONGTAP = false;

    public static Location MOCK_LOCATION;

    public static boolean IS_PRODUCTION_MOCK_LOCATION_ENABLED = false;
}
