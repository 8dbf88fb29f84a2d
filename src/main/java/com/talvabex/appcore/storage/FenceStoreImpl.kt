/*
 * Stores fence state in the fence preferences file as an object with no cached fields. Each
 * property reads its key on every get and writes it with a synchronous commit on every set.
 */
package com.talvabex.appcore.storage

import com.google.android.gms.maps.model.LatLng

private val prefs = PreferenceStore.fencePrefs

internal object FenceStoreImpl : FenceStore {
    /**
     * A key that was never written reads as 0, for the state and for both times.
     */
    override var fenceState: Int
        get() = prefs.getInt(PREF_FENCE_STATE, 0)
        set(value) = prefs.editor { putInt(PREF_FENCE_STATE, value) }

    override var fenceDrivingStateTime: Long
        get() = prefs.getLong(PREF_FENCE_DRIVING_STATE_TIME, 0)
        set(value) = prefs.editor { putLong(PREF_FENCE_DRIVING_STATE_TIME, value) }

    override var fenceWalkingStateTime: Long
        get() = prefs.getLong(PREF_FENCE_WALKING_STATE_TIME, 0)
        set(value) = prefs.editor { putLong(PREF_FENCE_WALKING_STATE_TIME, value) }

    /**
     * The location is kept as a Gson JSON string, and setting null removes the key.
     */
    override var lastFenceLocation: LatLng?
        get() = prefs.getLocation(PREF_FENCE_LOCATION)
        set(value) = prefs.setLocation(PREF_FENCE_LOCATION, value)
}
