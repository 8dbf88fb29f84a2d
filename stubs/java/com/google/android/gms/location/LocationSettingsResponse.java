// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location,
// not on these machines): the result of a passed settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
