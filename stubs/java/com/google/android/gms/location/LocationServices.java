// Stand-in for com.google.android.gms.location.LocationServices (play-services-location): the Play
// services app can't be had on these machines, so its clients answer from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }

    private LocationServices() {
    }
}
