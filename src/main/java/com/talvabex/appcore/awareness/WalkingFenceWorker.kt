/*
 * Decides, when a fence update reports walking, whether the user has just left a parked car, and
 * reports that to analytics. doWork runs a chain of gates that end the run early. The previous
 * stored state must be stop driving and the input state must be start walking. The walk must start
 * within ten minutes of driving and at least five minutes after the last zone event. There must be
 * no active parking, and location permission and the remote flag must be present. If all pass, it
 * gets a location and checks it against cached or freshly fetched point-of-interest bounds.
 */
package com.talvabex.appcore.awareness

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.awareness.Awareness
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Tasks
import com.talvabex.appcore.R
import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.analytics.Event
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.appcore.managers.RemoteConfigManager
import com.talvabex.appcore.providers.PoiProvider
import com.talvabex.appcore.storage.FenceStore
import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.core.AppConfig
import com.talvabex.core.utils.DebugValues
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class WalkingFenceWorker(
        val context: Context,
        params: WorkerParameters) : Worker(context, params) {

    /**
     * Upper bound on the gap between the stored stop-driving time and this run; past it, the walk
     * is not treated as leaving a parked car.
     */
    private val driveToWalkMaxTime = TimeUnit.MINUTES.toMillis(10)
    /**
     * Minimum spacing between zone events, measured against fenceWalkingStateTime, which
     * sendParkingDetectionZoneEvent updates.
     */
    private val parkingDetectionEventMinTime = TimeUnit.MINUTES.toMillis(5)

    private val component: AppCoreComponent by lazy { CoreInjectHelper.provideCoreComponent(context) }

    private val preferences: FenceStore by lazy { PreferenceProvider.fenceStore }

    private val remoteConfig: RemoteConfigManager by lazy { component.remoteConfigManager() }
    private val analytics: Analytics by lazy { component.analytics() }
    private val poiProvider: PoiProvider by lazy { component.poiProvider() }

    /**
     * Every path returns success, so WorkManager never reschedules a run; the remote config fetch
     * and the location lookup come only after the local checks pass.
     */
    override fun doWork(): Result {

        Timber.d("Check if previous fence is stop driving")
        if (preferences.fenceState != STOP_DRIVING_STATE) {
            return Result.success()
        }

        Timber.d("Check if current fence is start walking")
        if (inputData.getInt(FENCE_STATE, 0) != START_WALKING_STATE) {
            return Result.success()
        }
        Timber.d("Save current walking state")
        // Stored before the timing gates, so a later walking fence fails the first check until a
        // stop-driving state is written again, even when this run stops early.
        preferences.fenceState = START_WALKING_STATE
        setDebugPreferences()

        Timber.d("Check if start walking in 10 min interval after stop driving")
        val currentMillis = SystemClock.elapsedRealtime()
        // Example: driving stopped at 1,000,000 ms and this run is at 1,400,000 ms, a gap of
        // 400,000 under the 600,000 limit, so the run continues.
        if (abs(currentMillis - preferences.fenceDrivingStateTime) > driveToWalkMaxTime) {
            return Result.success()
        }

        Timber.d("Check if previous PARKING_DETECTION_ZONE event more that 5 min ago")
        // Example: a zone event at 1,200,000 ms and this run at 1,400,000 ms give 200,000, under
        // 300,000, so the run ends without another event.
        if (abs(currentMillis - preferences.fenceWalkingStateTime) < parkingDetectionEventMinTime) {
            return Result.success()
        }

        Timber.d("Check active transactions")
        val activeParking = PreferenceProvider.userPrefs.activeParking
        if (activeParking.isActive) {
            return Result.success()
        }

        Timber.d("Check location permissions")
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Result.success()
        }

        Timber.d("Check remote config")
        remoteConfig.fetchSync()
        if (!remoteConfig.getBoolean("parking_detection")) {
            return Result.success()
        }

        Timber.d("Send PARKING_DETECTION event")
        analytics.anonymousEvent(Event.PARKING_DETECTION)

        Timber.d("Detect location")
        // The location event is sent for a null result too, recording whether a fix was obtained.
        val location = getLocation()
        sendParkingDetectionLocationEvent(location)
        if (location == null) {
            return Result.success()
        }

        Timber.d("Check if location is inside file cache")
        // A cache hit reports the zone event with cache set and skips the network request.
        if (location.isInsideCache(context, preferences)) {
            sendParkingDetectionZoneEvent(true)
            return Result.success()
        }

        Timber.d("Get location data from backend")
        val latLang = LatLng(location.latitude, location.longitude)
        // doWork returns right after subscribing and does not wait on the result; an error is only
        // logged.
        val disposable = poiProvider.getPoiList(latLang, 1200)
                .map {
                    //save to cache
                    preferences.lastFenceLocation = latLang
                    // Cache and last location are saved before the containment test, so a location
                    // outside the bounds still refreshes them.
                    it.saveToCache(context)
                    //check if location inside poi list bounds
                    it.values.containsLocation(location)
                }
                .filter { it }
                .subscribe(
                        {
                            // Reached only when the filter lets a true containment result through.
                            sendParkingDetectionZoneEvent(false)
                        },
                        { Timber.i(it) }
                )
        Timber.d("poiProvider.observePoiList isDisposed = %s", disposable.isDisposed)
        return Result.success()
    }

    @SuppressWarnings("MissingPermission")
    private fun getLocation(): Location? {
        try {
            val locationClient = Awareness.getSnapshotClient(context)
            val locationResponse = Tasks.await(locationClient.location, 3, TimeUnit.SECONDS)
            return locationResponse.location
        } catch (exception: Exception) {
            Timber.i(exception)
            return null
        }
    }

    private fun sendParkingDetectionLocationEvent(location: Location?) {
        Timber.d("Send PARKING_DETECTION_LOCATION event")
        val bundle = Bundle()
        bundle.putBoolean("location", location != null)
        analytics.anonymousEvent(Event.PARKING_DETECTION_LOCATION, bundle)
        Timber.d("Location: ${location?.latitude}, ${location?.longitude}")
    }

    private fun sendParkingDetectionZoneEvent(isCache: Boolean) {
        Timber.d("Send PARKING_DETECTION_ZONE event")
        val bundle = Bundle()
        bundle.putBoolean("cache", isCache)
        analytics.anonymousEvent(Event.PARKING_DETECTION_ZONE, bundle)
        // Uses the same clock (time since boot, deep sleep included) as the comparisons in doWork.
        preferences.fenceWalkingStateTime = SystemClock.elapsedRealtime()
    }

    /**
     * Runs only in debuggable builds, recording this worker's id and counting how many times it
     * has run.
     */
    private fun setDebugPreferences() {
        if (!AppConfig.debuggable()) return

        DebugValues.setString(R.string.pref_debug_copy_parking_detection_value, id.toString())
        val count = DebugValues.getInt(R.string.pref_debug_copy_parking_detection_count) + 1
        Timber.d("Worker executed '%d' times", count)
        DebugValues.setInt(R.string.pref_debug_copy_parking_detection_count, count)
    }
}
