/*
 * Declares mutable fence location, state, and driving and walking timestamps for an implementation
 * to store.
 */
package com.talvabex.appcore.storage

import com.google.android.gms.maps.model.LatLng

interface FenceStore {
    var lastFenceLocation: LatLng?
    var fenceState: Int
    var fenceDrivingStateTime: Long
    var fenceWalkingStateTime: Long
}
