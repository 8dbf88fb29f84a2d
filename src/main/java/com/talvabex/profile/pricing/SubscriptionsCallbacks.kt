/*
 * Declares the callbacks a subscriptions screen host receives, covering tabs, errors and plan
 * changes.
 */
package com.talvabex.profile.pricing

interface SubscriptionsCallbacks {
    fun showPremiumTab()
    fun showError(throwable: Throwable)
    fun areYouSureDialog(pricingPlan: String)
    fun onChangedPricingPlanSuccess()

}
