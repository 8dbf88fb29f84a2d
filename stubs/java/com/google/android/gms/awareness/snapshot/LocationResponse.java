// Stand-in for com.google.android.gms.awareness.snapshot.LocationResponse (play-services-awareness,
// not served).
package com.google.android.gms.awareness.snapshot;

import android.location.Location;

public class LocationResponse {
    private final Location location;

    public LocationResponse(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
