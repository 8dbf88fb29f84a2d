// Stand-in for com.google.android.gms.location.places.Place (Play services Places 16, not served):
// a place picked in the autocomplete screen.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    LatLng getLatLng();

    CharSequence getAddress();
}
