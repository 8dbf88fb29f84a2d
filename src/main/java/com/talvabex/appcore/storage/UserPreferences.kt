/*
 * Declares per-user settings: promo banner count, time and version, transaction count, active
 * parking, tenant, filter settings and a survey flag. Counters are read-only here and change only
 * through the increment and reset methods.
 */
package com.talvabex.appcore.storage

import com.talvabex.core.model.ActiveParking
import com.talvabex.core.model.FilterSettings

interface UserPreferences {
    val promoBannerCounter: Int

    var promoBannerLastTime: Long

    var promoBannerVersion: Long
    var activeParking: ActiveParking
    val transactionCounter: Int

    var shouldShowProfessionalSubscriptionCTA: Boolean

    var activeTenant: String?
    var filterSettings: FilterSettings
    var surveyParkingPrediction: Boolean

    fun incrementPromoBannerCounter()
    fun resetPromoBannerCounter()

    fun incrementTransactionCounter()

    fun clear(userId: String? = null)
}
