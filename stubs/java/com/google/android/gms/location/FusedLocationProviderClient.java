// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location):
// the Play services app can't be had on these machines, so the fixes come from Android's
// LocationManager (GPS and network providers that are on), the last known one first.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Throws SecurityException without the location permission, as the real client does. */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationManager manager = manager(context);
        List<String> providers = enabledProviders(context);
        LocationListener listener = new LocationListener() {
            @Override public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
            @Override public void onStatusChanged(String provider, int status, Bundle extras) {
            }
            @Override public void onProviderEnabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(true));
            }
            @Override public void onProviderDisabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(!enabledProviders(context).isEmpty()));
            }
        };
        listeners.put(callback, listener);
        for (String provider : providers) {
            // Only the request's minTime reaches the providers, with no minimum distance; its
            // priority and other settings are ignored, unlike the real client, which applies them.
            manager.requestLocationUpdates(provider, request.minTime(), 0f, listener, looper);
        }
        final Location first = lastKnown(manager, providers);
        new Handler(looper).post(() -> {
            if (!listeners.containsKey(callback)) return;
            callback.onLocationAvailability(new LocationAvailability(!providers.isEmpty()));
            if (first != null) callback.onLocationResult(new LocationResult(Collections.singletonList(first)));
        });
        return done();
    }

    /** The newest last-known fix of the providers that are on; null when there is none. */
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        try {
            source.setResult(lastKnown(manager(context), enabledProviders(context)));
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager(context).removeUpdates(listener);
        return done();
    }

    static List<String> enabledProviders(Context context) {
        LocationManager manager = manager(context);
        List<String> all = manager.getAllProviders();
        List<String> enabled = new ArrayList<>();
        for (String provider : PROVIDERS) {
            if (all.contains(provider) && manager.isProviderEnabled(provider)) enabled.add(provider);
        }
        return enabled;
    }

    private static Location lastKnown(LocationManager manager, List<String> providers) {
        Location last = null;
        for (String provider : providers) {
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
        }
        return last;
    }

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static Task<Void> done() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
