/*
 * No-op SubscriptionsCallbacks that the fragment holds while detached, so any callback made then
 * is silently ignored.
 */
package com.talvabex.profile.pricing

val STUB: SubscriptionsCallbacks = object : SubscriptionsCallbacks {
    override fun showError(throwable: Throwable) {
        //no-op
    }

    override fun areYouSureDialog(pricingPlan: String) {

    }

    override fun onChangedPricingPlanSuccess() {
    }

    override fun showPremiumTab() {

    }
}
