package com.talvabex.travipay.map;

import android.location.Location;

public class MapConsts {

    public static final int LOCATION_ZOOM = 17;
    public static final int MY_LOCATION_ZOOM = 17;
    public static final int POI_ZOOM = 17;
    public static final int INITAL_ZOOM = 16;
    public static final float SEARCH_LOCATION_DIALOG = 15F;

    public static final int ZOOM_ANIM_DURATION = 600;
    public static final int MAP_SMART_ACTION_OPEN_DURATION_MS = 600;

    public static final int MAP_LOAD_DELAY = 500;

    public static final float POI_LOAD_ZOOM = 15F;

    public static final float GROUP_POLYGON_LOAD_ZOOM = 11F;

    /**
     * Not final, unlike the zoom constants, so other code can change these values at runtime.
     */
    public static int POI_LOAD_RADUIS_METERS = 1600;

    public static int GRUOP_POLYGON_LOAD_RADUIS_METERS = 30000;

    public static boolean SHOW_LOADED_BOUNDS = true;

    /**
     * Null by default; when set, MapActivity.setLocation() replaces every incoming fix with it.
     */
    public static Location MOCK_LOCATION;

    public static final String EXTRA_ZOOM_LAT_LNG = "EXTRA_ZOOM_LAT_LNG";

    protected static final int REQUEST_CODE_PAY = 33;

    private static final int MILLISECONDS_PER_SECOND = 1000;
    public static final int UPDATE_INTERVAL_IN_SECONDS = 10;
    private static final int FASTEST_INTERVAL_IN_SECONDS = 10;
    /**
     * The desired (but not necessary) interval of active location updates, in milliseconds.
     */
    public static final long UPDATE_INTERVAL = MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;
    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value, but they may be less frequent.
     */
    public static final long FASTEST_INTERVAL = MILLISECONDS_PER_SECOND * FASTEST_INTERVAL_IN_SECONDS;
}
