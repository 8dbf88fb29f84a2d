/*
 * Turns the plates from LpnManager into a flat list of headings and plate rows, and deletes plates
 * through the same manager. loadLicensePlates starts licensePlatesCall with the manager's plate
 * source, maps each successful result into LicensePlateItem entries and wraps the stream as
 * non-null LiveData. deleteLpn starts deleteCall with a removal request for the plate's id. Each
 * operation has its own ReactiveCall field.
 */
package com.talvabex.profile.lpn

import androidx.lifecycle.ViewModel
import com.talvabex.appcore.extentions.LiveDataExtensions
import com.talvabex.appcore.extentions.NonNullLiveData
import com.talvabex.appcore.extentions.mapCall
import com.talvabex.appcore.extentions.toLiveData
import com.talvabex.appcore.managers.LpnManager
import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.ReactiveCall
import com.talvabex.core.model.LicensePlate
import javax.inject.Inject

class LpnListViewModel @Inject constructor(
    private val lpnManager: LpnManager
): ViewModel() {
    private val licensePlatesCall = ReactiveCall.create<List<LicensePlate>>()
    private val deleteCall = ReactiveCall.create<Any>()

    // Default plates first; a title goes before the first and the second plate
    internal fun loadLicensePlates(forceRefresh: Boolean = false): NonNullLiveData<Call<List<LicensePlateItem>>> =
        LiveDataExtensions.toNonNull(licensePlatesCall
            .start(lpnManager.licensePlates(forceRefresh))
            .asObservable()
            .mapCall { lpnList: List<LicensePlate> ->
                mutableListOf<LicensePlateItem>().apply {
                    // Since false sorts before true and sortedBy is stable, plates [A other, B
                    // default, C other] become [B, A, C], then Title(true), B, Title(false), A, C;
                    // an empty list yields no items.
                    lpnList.sortedBy { lpn -> !lpn.isDefault }.forEachIndexed { i, lpn ->
                        if (i == 0) add(LicensePlateItem.Title(true))
                            else if (i == 1) add(LicensePlateItem.Title(false))
                        add(LicensePlateItem.LpnItem(lpn))
                    }
                }.toList()
            }.toLiveData())

    /**
     * The view gets only a success or failure result, with no payload it can use.
     */
    internal fun deleteLpn(lpn: LicensePlate): NonNullLiveData<Call<Any>> = deleteCall
        .start(lpnManager.removeLicensePlate(lpn.id()))
        .asLiveData()
}
