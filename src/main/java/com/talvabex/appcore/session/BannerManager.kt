/*
 * Derives one banner status string from the session profile and the token state. Checks run in a
 * fixed priority order and the first one that fails sets the result. isStatusValid reports whether
 * none of them failed.
 */
package com.talvabex.appcore.session

import com.talvabex.appcore.managers.TenantManager
import com.talvabex.appcore.managers.supportsTaxNumber
import com.talvabex.appcore.token.TokenManager
import com.talvabex.core.model.enums.PaymentType
import javax.inject.Inject

class BannerManager @Inject constructor(
    private val tokenManager: TokenManager,
    private val sessionManager: SessionManager
) {

    /**
     * True only when status found no problem. Each read recomputes status from the current profile
     * and token.
     */
    val isStatusValid: Boolean
        get() = "no_status" == status

    val status: String
        get() {
            val profile = sessionManager.profile
            val defaultPaymentType = profile?.defaultPaymentType()
            val is_none_payment = PaymentType.isNone(profile?.defaultPaymentType())
            val is_paypal = PaymentType.isPaypalSepaCc(defaultPaymentType)
            // With no profile, user data counts as present, so profile_data_missing cannot be
            // chosen.
            val isUserDataMissing = profile?.isUserDataMissing(TenantManager.activeTenant.supportsTaxNumber()) ?: false
            val blocked = if (profile != null) profile.isCustomerBlocked else false
            val hasInvalidSEPAMandate = profile != null && profile.getBlockReasonForType("INVALID_SEPA_MANDATE_ON_DEFAULT_PAYMENT") != null
            val isInvalidMno = PaymentType.isMobileOperator(defaultPaymentType) && (profile != null && !profile.mobileNetworkOperatorBillable())
            // The token's MSISDN is read only for mobile-operator payments, because &&
            // short-circuits.
            val lacksValidMsisdn = PaymentType.isMobileOperator(defaultPaymentType) && !tokenManager.activeAccountToken().msisdn.isValid()
            // Order sets priority. An unauthenticated user whose default payment is none gets
            // user_not_logged_in. A mobile-operator payer with no valid MSISDN who is also not
            // billable gets MNO_MSISDN_not_activated.
            return when {
                !tokenManager.isAuthenticated() -> "user_not_logged_in"
                is_none_payment -> "no_default_payment_method"
                is_paypal && isUserDataMissing -> "profile_data_missing"
                blocked && hasInvalidSEPAMandate -> "SEPA_mandate_expired"
                lacksValidMsisdn -> "MNO_MSISDN_not_activated"
                isInvalidMno -> "MNO_not_billable"
                else -> "no_status"
            }
        }

}
