/*
 * Outcomes of a consent check: consent needed, current, or failed with a cause.
 */
package com.talvabex.appcore.managers

sealed class ConsentCheckResult {
    object UserConsentRequired: ConsentCheckResult()
    object UpToDate : ConsentCheckResult()
    data class Error(val throwable: Throwable) : ConsentCheckResult()
}
