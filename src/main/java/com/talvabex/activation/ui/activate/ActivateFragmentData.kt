/*
 * Immutable value pairing operator countries with the user's payment options.
 */
package com.talvabex.activation.ui.activate

import com.talvabex.core.model.OperatorCountry
import com.talvabex.core.model.PaymentOption

data class ActivateFragmentData(
    val countryOperators: List<OperatorCountry>,
    val userPhoneNumbers: List<PaymentOption>
)
