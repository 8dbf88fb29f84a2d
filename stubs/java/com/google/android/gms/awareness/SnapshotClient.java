// Stand-in for com.google.android.gms.awareness.SnapshotClient (play-services-awareness, not
// served): the current location is the newest last-known fix of Android's LocationManager.
package com.google.android.gms.awareness;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.awareness.snapshot.LocationResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SnapshotClient {
    private final Context context;

    SnapshotClient(Context context) {
        this.context = context;
    }

    public Task<LocationResponse> getLocation() {
        TaskCompletionSource<LocationResponse> source = new TaskCompletionSource<>();
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (newest == null || known.getTime() > newest.getTime())) newest = known;
            }
            if (newest != null) {
                source.setResult(new LocationResponse(newest));
            } else {
                source.setException(new IllegalStateException("No location known"));
            }
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
