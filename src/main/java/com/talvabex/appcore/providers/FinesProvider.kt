/*
 * Wraps UserService fine calls under the fixed provider key "barcelona_fine_provider". Each
 * response goes through ResponseTransformers.single() and then transformData(), so callers get a
 * Single<Fine>. initFine starts a payment using the default LPN value and the remote
 * "sca_in_advance_enabled" flag. confirmFine and cancelFine act on a transaction id.
 */
package com.talvabex.appcore.providers

import com.talvabex.appcore.extentions.transformData
import com.talvabex.appcore.managers.LpnManager
import com.talvabex.appcore.managers.RemoteConfigManager
import com.talvabex.core.model.Fine
import com.talvabex.core.model.PayFineInitRequest
import com.talvabex.core.services.UserService
import com.talvabex.core.utils.transformers.ResponseTransformers

import io.reactivex.Single

class FinesProvider(
    val lpnManager: LpnManager,
    val remoteConfig: RemoteConfigManager,
    val userService: UserService
) {
    fun initFine(fine: Fine): Single<Fine> {
        // A missing default LPN becomes an empty string rather than null, as does a missing fine
        // external code below.
        val lpn = lpnManager.getDefault()?.value() ?: ""
        val scaEnabled = remoteConfig.getBoolean("sca_in_advance_enabled")
        val fineExternalCode = fine.fineExternalCode() ?: ""
        return userService.initFine(
            PayFineInitRequest.create(
                "barcelona_fine_provider",
                scaEnabled,
                lpn,
                fineExternalCode
            )
        )
            .compose(ResponseTransformers.single())
            .transformData()
    }

    fun getFine(fineId: String): Single<Fine> {
        return userService.checkFine("barcelona_fine_provider", fineId)
            .compose(ResponseTransformers.single())
            .transformData().map { it[0] }
    }

    fun confirmFine(transactionId: String): Single<Fine> {
        return userService.confirmFine(transactionId)
            .compose(ResponseTransformers.single())
            .transformData()
    }

    fun cancelFine(transactionId: String): Single<Fine> {
        return userService.cancelFine(transactionId)
            .compose(ResponseTransformers.single())
            .transformData()
    }
}
