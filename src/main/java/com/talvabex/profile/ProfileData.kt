/*
 * Bundles one load of the profile, its payment options and its license plates into a single value.
 */
package com.talvabex.profile

import com.talvabex.core.model.LicensePlate
import com.talvabex.core.model.PaymentOption
import com.talvabex.core.model.TravipayProfile

data class ProfileData(
    val profile: TravipayProfile,
    val paymentOptions: List<PaymentOption>,
    val licensePlates: List<LicensePlate>
)
