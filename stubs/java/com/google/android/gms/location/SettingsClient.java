// Stand-in for com.google.android.gms.location.SettingsClient (play-services-location): the Play
// services app can't be had on these machines. The settings are met when Android's LocationManager
// has a GPS or network provider switched on; otherwise the failure can be resolved on the system
// location settings screen.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
        if (!FusedLocationProviderClient.enabledProviders(context).isEmpty()) {
            source.setResult(new LocationSettingsResponse());
        } else {
            source.setException(new ResolvableApiException(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                    "Location is switched off", new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        }
        return source.getTask();
    }
}
