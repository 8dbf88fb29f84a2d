// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location): the Play
// services app can't be had on these machines; the stand-in location client answers from
// Android's LocationManager and reads the interval from here.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 3600000L;
    private long fastestInterval = 600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** Every fix comes from the providers that are on, whatever the priority. */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    /** The shortest time LocationManager is asked to wait between fixes. */
    long minTime() {
        return Math.min(interval, fastestInterval);
    }
}
