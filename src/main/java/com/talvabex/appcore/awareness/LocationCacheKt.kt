/*
 * Caches points of interest as pretty-printed JSON under the app's files directory and tests
 * whether a location lies in a cached POI. The public check requires the location to be within
 * RADIUS_IN_METERS of the last fence location in FenceStore before it reads the file. A POI
 * matches when the location is inside a valid polygon or within TOLERANCE_IM_METERS of its edge.
 * Read, parse and write errors are logged and give false.
 */
@file:JvmName("LocationCacheKt")

package com.talvabex.appcore.awareness

import android.content.Context
import android.location.Location
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.maps.android.PolyUtil
import com.talvabex.appcore.storage.FenceStore
import com.talvabex.core.model.Poi
import com.talvabex.core.model.PoiGeoObject
import com.talvabex.core.model.PoiHashMap
import com.talvabex.core.utils.LocationUtils
import java.io.File
import timber.log.Timber

const val CACHE_DIR_NAME: String = "awareness"

const val CACHE_FILE_NAME: String = "poi.json"

const val TOLERANCE_IM_METERS: Double = 3.0

const val MAX_POI_LOAD_COUNT: Int = 100

const val RADIUS_IN_METERS: Int = 1200

/**
 * writeText replaces the whole file on each call, and any failure, including a failed mkdir,
 * returns false.
 */
fun PoiHashMap.saveToCache(context: Context): Boolean {
    try {
        Timber.d("Try to cache ${javaClass.simpleName}, size = $size ...")

        getCacheFile(context).writeText(
            GsonBuilder()
                .setPrettyPrinting()
                .create()
                .toJson(this, tokenType)
        )
    } catch (e: Exception) {
        Timber.i(e)
        return false
    }

    Timber.d("${javaClass.simpleName} cached")
    return true
}

/**
 * Because of &&, the cache file is read only when the radius check passes.
 */
fun Location.isInsideCache(context: Context, preferences: FenceStore) =
    isInsideRadius(preferences) && isInsideCache(context)

/**
 * Polygons with isValidPolygon false are skipped, and an empty collection gives false.
 */
fun Collection<Poi>.containsLocation(l: Location) = any { poi ->
    poi.geoObjects().any { geoObj ->
        geoObj.isValidPolygon && (isLocationInsidePolygon(geoObj, l) || isLocationOnPolygonEdge(geoObj, l))
    }
}

private val tokenType by lazy {
    // The anonymous TypeToken subclass keeps the generic type, so Gson builds Poi values rather
    // than plain maps.
    object : TypeToken<HashMap<String, Poi>>() {}.type
}

private fun Location.isInsideCache(context: Context): Boolean {
    // A cache file that does not exist yet also ends in the catch and gives false.
    return try {
        Timber.d("Try to find location in cache ...")

        val poi = Gson()
            .fromJson<HashMap<String, Poi>>(
                getCacheFile(context).readText(),
                tokenType
            )

        Timber.d("Cache ${poi.javaClass.simpleName} size = ${poi.size} is loaded")

        poi.values.containsLocation(this@isInsideCache)
    } catch (e: Exception) {
        Timber.i(e)

        false
    }
}

private fun isLocationInsidePolygon(p: PoiGeoObject, l: Location) =
    PolyUtil.containsLocation(l.latitude, l.longitude, p.coordinates(), true)

private fun isLocationOnPolygonEdge(p: PoiGeoObject, l: Location) =
    PolyUtil.isLocationOnEdge(LocationUtils.toLatLng(l), p.coordinates(), true, TOLERANCE_IM_METERS)

private fun Location.isInsideRadius(preferences: FenceStore): Boolean {
    val lastLocation = preferences.lastFenceLocation

    // With no stored location nothing counts as near. For example, 1,150 m passes, and exactly
    // 1,200 m also passes because of <=.
    return if (lastLocation == null)
        false
    else
        LocationUtils.toLocation(lastLocation).distanceTo(this) <= RADIUS_IN_METERS
}

private fun getCacheFile(context: Context): File {
    val rootDir = File(context.filesDir, CACHE_DIR_NAME)

    if (!rootDir.exists()) {
        if (!rootDir.mkdir())
            throw RuntimeException("poi.json is null!")
    }

    return File(rootDir, CACHE_FILE_NAME)
}
