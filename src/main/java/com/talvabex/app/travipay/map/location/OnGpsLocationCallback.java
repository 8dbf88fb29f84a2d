/*
 * The host contract for LocationUtilFragment, which receives the latest location fix.
 */
package com.talvabex.app.travipay.map.location;

import android.location.Location;

public interface OnGpsLocationCallback {

    void onGpsLocation(Location location);
}
