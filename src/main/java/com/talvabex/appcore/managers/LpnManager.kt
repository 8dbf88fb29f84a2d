/*
 * Keeps license plates from userService in an in-memory list and passes add, update and remove
 * calls straight through to the same service. licensePlates serves the cached list unless it is
 * empty or forced, and replaces the cache when a fetch succeeds. The write methods leave the cache
 * untouched, so callers that want the server state after a write must pass forced = true or call
 * clearCache first.
 */
package com.talvabex.appcore.managers

import com.talvabex.appcore.extentions.toResponseWrapper
import com.talvabex.appcore.extentions.transformBasicResponse
import com.talvabex.appcore.extentions.transformData
import com.talvabex.core.model.LicensePlate
import com.talvabex.core.model.LicensePlateRequest
import com.talvabex.core.services.UserService

import io.reactivex.Single

class LpnManager(private val userService: UserService) {

    var licensePlateCache: List<LicensePlate> = listOf()
        private set

    /**
     * Prefers the plate flagged as default, falls back to the first cached plate, and returns null
     * only when the cache is empty.
     */
    fun getDefault() = licensePlateCache.firstOrNull { it.isDefault } ?: licensePlateCache.firstOrNull()

    fun licensePlates(forced: Boolean = false): Single<List<LicensePlate>> {
        if (licensePlateCache.isEmpty() || forced) {
            return userService.licensePlates()
                .toResponseWrapper()
                .transformData()
                .doOnSuccess {
                    // Null data is stored as an empty list, so the next unforced call goes to the
                    // server again.
                    licensePlateCache = it ?: listOf()
                }
        } else {
            // Emits the cached list without touching the network.
            return Single.create { it.onSuccess(licensePlateCache) }
        }
    }

    /**
     * The response body is dropped and a plain object is emitted only to signal success; the same
     * holds for update and remove.
     */
    fun addLicensePlate(lpnRequest: LicensePlateRequest) = userService.addLicensePlate(lpnRequest)
        .toResponseWrapper()
        .transformBasicResponse()
        .map { Any() }

    fun updateLicensePlate(id: String, lpnRequest: LicensePlateRequest) = userService.updateLicensePlate(id, lpnRequest)
        .toResponseWrapper()
        .transformBasicResponse()
        .map { Any() }

    fun removeLicensePlate(id: String) = userService.removeLicensePlate(id)
        .toResponseWrapper()
        .transformBasicResponse()
        .map { Any() }

    fun clearCache() {
        licensePlateCache = listOf()
    }
}
