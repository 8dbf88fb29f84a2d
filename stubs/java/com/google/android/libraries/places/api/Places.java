/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places): the served
 * versions (6.x) no longer have widget.Autocomplete or Place.getLatLng and pull in Compose and newer
 * androidx than this build can link. Only the members this app calls; the address search is
 * answered by android.location.Geocoder.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static boolean initialized;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
