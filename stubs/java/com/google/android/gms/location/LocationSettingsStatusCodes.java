// Stand-in for com.google.android.gms.location.LocationSettingsStatusCodes (play-services-location,
// not on these machines).
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
