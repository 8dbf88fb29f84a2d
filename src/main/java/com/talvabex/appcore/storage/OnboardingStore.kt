package com.talvabex.appcore.storage

import com.talvabex.core.model.GdprResult

/**
 * Facade for the onboarding preferences
 */
interface OnboardingStore {

    /**
     * Each read returns a new list, so changing it does not persist; assign to save.
     */
    var gdprResults: List<GdprResult>

    /**
     * Clear preferences
     */
    fun clear()
}
