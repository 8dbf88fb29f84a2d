/*
 * Holds the license plate being edited and turns save and delete requests into LiveData streams of
 * Call results for the screen. setLicensePlate should run first: saveLicensePlate creates a new
 * plate when none is held and otherwise updates the held one, while removeLicensePlate fails at
 * once if none is held. Create and update both go through addLicensePlateCall, and delete goes
 * through removeLicensePlateCall.
 */
package com.talvabex.profile.lpn

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.analytics.Event
import com.talvabex.appcore.extentions.NonNullLiveData
import com.talvabex.appcore.extentions.toNonNull
import com.talvabex.appcore.managers.LpnManager
import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.ReactiveCall
import com.talvabex.core.ResourceMessageException
import com.talvabex.core.model.LicensePlate
import com.talvabex.core.model.LicensePlateRequest
import com.talvabex.core.utils.Reporting
import com.talvabex.profile.R

import javax.inject.Inject

class LpnEditViewModel @Inject constructor(private val lpnManager: LpnManager,
                                           private val analytics: Analytics
) : ViewModel() {

    /**
     * Shared by create and update, so both kinds of save report through one reactive call.
     */
    private val addLicensePlateCall = ReactiveCall.create<Any>()
    private val removeLicensePlateCall = ReactiveCall.create<Any>()
    /**
     * Set on every save path before any request runs, even when nothing changed, so it holds the
     * last value submitted, not one the server confirmed.
     */
    internal var savedLpnValue: String? = null
        private set
    private val lpnLiveData = MutableLiveData<LicensePlate?>()

    internal fun setLicensePlate(lpn: LicensePlate?) {
        lpnLiveData.value = lpn
    }

    internal fun saveLicensePlate(value: String, alias: String?, isDefault: Boolean): NonNullLiveData<Call<Any>> {
        val existingLpn = lpnLiveData.value
        return if (existingLpn == null) {
            createNewLpn(value, alias, isDefault)
        } else {
            updateLpn(existingLpn, value, alias, isDefault)
        }
    }

    /**
     * With no plate held, the error is logged and returned at once as a failed Call carrying a
     * user-facing message resource, and the manager is never called.
     */
    internal fun removeLicensePlate(): NonNullLiveData<Call<Any>> {
        val licensePlate = lpnLiveData.value
        if (licensePlate == null) {
            val liveData = MutableLiveData<Call<Any>>()
            val exception: Throwable = ResourceMessageException(R.string.error_generic_loading_data_toast)
            Reporting.error("LPN does not exist, but delete was invoked.", exception)
            liveData.setValue(Call.error(exception))
            return liveData.toNonNull()
        }
        val call = lpnManager.removeLicensePlate(licensePlate.id())
        return removeLicensePlateCall.start(call).asLiveData()
    }

    internal fun hasNoLicensePlates(): Boolean {
        return lpnManager.licensePlateCache.isEmpty()
    }

    internal fun observeLicensePlate(): LiveData<LicensePlate?> {
        return lpnLiveData
    }

    private fun createNewLpn(value: String, alias: String?, isDefault: Boolean): NonNullLiveData<Call<Any>> {
        savedLpnValue = value
        val request = LicensePlateRequest.create(value, alias, isDefault)
        // After the add succeeds, the list is reloaded through licensePlates(true) and its size is
        // sent as lpn_count with LPN_ADDED; a reloaded list of 3 plates gives lpn_count 3. The
        // result is then mapped to a plain Any to fit Call<Any>.
        val call = lpnManager.addLicensePlate(request)
                .flatMap { lpnManager.licensePlates(true) }
                .map(List<LicensePlate>::size)
                .doOnSuccess {
                    val bundle = Bundle()
                    bundle.putInt("lpn_count", it)
                    analytics.anonymousEvent(Event.LPN_ADDED, bundle)
                }
                .map { Any() }
        return addLicensePlateCall.start(call).asLiveData()
    }

    private fun updateLpn(existingLpn: LicensePlate, value: String, alias: String?, isDefault: Boolean): NonNullLiveData<Call<Any>> {
        savedLpnValue = value
        // Nothing changed: report success without sending a request
        if (existingLpn.value() == value && existingLpn.alias() == alias && existingLpn.isDefault == isDefault) {
            val liveData = MutableLiveData<Call<Any>>()
            // The success value is the unchanged plate itself.
            liveData.value = Call.success(existingLpn)
            return liveData.toNonNull()
        }
        val request = LicensePlateRequest.create(value, alias, isDefault)
        return addLicensePlateCall.start(lpnManager.updateLicensePlate(existingLpn.id(), request)).asLiveData()
    }
}
