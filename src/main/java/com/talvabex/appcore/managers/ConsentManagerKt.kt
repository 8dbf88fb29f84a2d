@file:JvmName("ConsentManagerKt")

package com.talvabex.appcore.managers

import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.core.model.TravipayProfile

/**
 * Reads the last shown marketing ID; when the profile has no marketing consent and none was shown,
 * both IDs are null and compare equal, so it counts as latest.
 */
internal fun isMarketingLatestOrDisplayed(profile: TravipayProfile) : Boolean {
    val consentData = profile.getConsentByType("MARKETING")
    val recentlyOpenedId = PreferenceProvider.analyticsStore.getLastUsedMarketingId()

    // counts as latest if there is no marketing consent but one was shown, if the IDs equal the last shown one,
    // or if the profile reports it as latest
    return (consentData == null && recentlyOpenedId != null) || consentData?.id() == recentlyOpenedId || profile.isConsentLatest("MARKETING")
}
