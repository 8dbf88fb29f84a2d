/*
 * Holds the data for one revenue analytics event and assembles it through a mutable Builder.
 * Callers take a preset builder from buildPreselectedRevenueEvent or buildStartStopRevenueEvent,
 * chain the fluent setters for amount, duration and the optional fields, then call build() to copy
 * every builder field into an immutable RevenueEvent.
 */
package com.talvabex.appcore.analytics

/**
 * Only the two payment types, the duration and the amount are required; every other field may be
 * null.
 */
class RevenueEvent(
    val brazePaymentType: String,
    val firebasePaymentType: String,
    val durationInMinutes: Int,
    val amount: Double,
    val adjustToken: String? = null,
    val currency: String? = null,
    val city: String? = null,
    val zone: String? = null,
    val userPaymentMethod: String? = null,
    val poiId: String? = null,
    val transactionId: String? = null,
    val startDate: String? = null,
    val endDate: String? = null
) {
    /**
     * With the defaults, build() on a fresh Builder gives blank payment types, a duration of 0 and
     * an amount of 0.0. brazePaymentType, firebasePaymentType and adjustToken have no fluent
     * setter, so they are set only by the presets or by direct assignment.
     */
    data class Builder(
            var brazePaymentType: String = "",
            var firebasePaymentType: String = "",
            var durationInMinutes: Int = 0,
            var amount: Double = 0.0,
            var adjustToken: String? = null,
            var currency: String? = null,
            var city: String? = null,
            var zone: String? = null,
            var userPaymentMethod: String? = null,
            var poiId: String? = null,
            var transactionId: String? = null,
            var startDate: String? = null,
            var endDate: String? = null
    ) {

            /**
             * Each setter returns this same builder through apply, so calls chain and a later call
             * overwrites an earlier one.
             */
            fun durationInMinutes(durationInMinutes: Int) = apply {
                    this.durationInMinutes = durationInMinutes
            }

            fun amount(amount: Double) = apply { this.amount = amount }

            fun currency(currency: String?) = apply { this.currency = currency }

            fun city(city: String?) = apply { this.city = city }

            fun zone(zone: String?) = apply { this.zone = zone }

            fun userPaymentMethod(userPaymentMethod: String?) = apply { this.userPaymentMethod = userPaymentMethod }

            fun poiId(poiId: String?) = apply { this.poiId = poiId }

            fun transactionId(transactionId: String?) = apply { this.transactionId = transactionId }

            fun startDate(startDate: String?) = apply { this.startDate = startDate }

            fun endDate(endDate: String?) = apply { this.endDate = endDate }

            /**
             * Copies each field by name into the event, so later changes to the builder do not
             * alter an event already built.
             */
            fun build() = RevenueEvent(
                    brazePaymentType = brazePaymentType,
                    firebasePaymentType = firebasePaymentType,
                    durationInMinutes = durationInMinutes,
                    amount = amount,
                    adjustToken = adjustToken,
                    currency = currency,
                    city = city,
                    zone = zone,
                    userPaymentMethod = userPaymentMethod,
                    poiId = poiId,
                    transactionId = transactionId,
                    startDate = startDate,
                    endDate = endDate
            )

            /**
             * Returns a new Builder, not an event, and ignores the values of the builder it is
             * called on, so callers must still call build().
             */
            fun buildPreselectedRevenueEvent() = Builder().apply {
                adjustToken = "9hev8w"
                brazePaymentType = "prebooking"
                firebasePaymentType = "onstreet_prebooking"
            }

            /**
             * Like the preselected preset, with the start-stop adjust token and payment types.
             */
            fun buildStartStopRevenueEvent() = Builder().apply {
                adjustToken = "ekkpr2"
                brazePaymentType = "startStop"
                firebasePaymentType = "onstreet_start_stop"
            }

    }
}
