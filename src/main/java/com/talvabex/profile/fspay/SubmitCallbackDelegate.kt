/*
 * Handles the payment form's submit callbacks for one payment option and forwards them to the
 * fragment. Before submit it logs analytics and hides the keyboard. If the SEPA mandate is not
 * accepted yet, it blocks the submit and asks the fragment to fetch the mandate for the entered
 * IBAN. On success the authorization token goes to completeEntry, and errors that carry a message
 * are shown as an alert dialog.
 */
package com.talvabex.profile.fspay

import android.os.Bundle
import com.brinovia.kontocloud.uicomponents.widget.PaymentForm
import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.analytics.Event
import com.talvabex.appcore.utils.GuiUtils
import com.talvabex.core.model.enums.FsPayPaymentOption
import timber.log.Timber

class SubmitCallbackDelegate(
    private val fragment: FsPayPaymentAccountFragment,
    private val analytics: Analytics,
    @FsPayPaymentOption
    private val paymentOption: String
): PaymentForm.OnSubmitCallback {

    override fun onBeforeSubmit(onBeforeSubmitArgs: PaymentForm.OnSubmitCallback.OnBeforeSubmitArgs) {
        val data = onBeforeSubmitArgs.getData()
        Timber.d("onBeforeSubmit; code -> %s, data -> %s",
            onBeforeSubmitArgs.paymentOptionCode, data)


        // The attempt is logged on every submit, including ones that are then blocked for the
        // mandate.
        logAttempt()

        // hide the soft keyboard before submitting
        fragment.view?.let { view -> GuiUtils.hideSoftKeyboard(view) }

        // if mandate not yet accepted
        if(!fragment.isSepaMandateAccepted) {
            // Submission stops whenever the mandate is not accepted, even when no IBAN was
            // entered. Only a later submit, after acceptance, reaches onSuccess.
            onBeforeSubmitArgs.preventSubmit()

            // get the IBAN and attempt to fetch the mandate
            (data[KEY_IBAN])?.apply {
                Timber.d("iban -> '$this'")
                fragment.fetchMandate(this)
            } ?: Timber.w("iban was not present on submit; probably user error")
        }
    }

    override fun onSuccess(paymentOptionCode: String, authorizationToken: String) {
        Timber.d("onSuccess '$paymentOptionCode'")
        fragment.completeEntry(authorizationToken)
    }

    /**
     * Handled the same way as the two-argument overload; additionalParam is only logged.
     */
    override fun onSuccess(
        paymentOptionCode: String,
        authorizationToken: String,
        additionalParam: String
    ) {
        Timber.d("onSuccess '$paymentOptionCode'" +
            ", additionalParam $additionalParam")
        fragment.completeEntry(authorizationToken)
    }

    override fun onCancel() {
        Timber.d("onCancel")
    }

    override fun onError(message: String?) {
        Timber.d("onError '$message'")
        // A null message is only logged, and no dialog appears.
        message?.let { fragment.showAlertDialog(RuntimeException(it)) }
    }

    private fun logAttempt() {
        // VISA and MSTRCRD share the credit-card event. Other options log no specific event but
        // still log the generic attempt below.
        when (paymentOption) {
            "VISA" -> Event.PROFILE_CC_ATTEMPT
            "MSTRCRD" -> Event.PROFILE_CC_ATTEMPT

            "BNKACCT" -> Event.PROFILE_SEPA_ATTEMPT

            "PAYPAL" -> Event.PROFILE_PAYPAL_ATTEMPT
            else -> null

        }?.also { analytics.anonymousEvent(it) }

        // Log the generic attempt
        val params = Bundle()
        // The generic event carries the raw option code under "fspay_type".
        params.putString("fspay_type", paymentOption)
        analytics.anonymousEvent(Event.PROFILE_ADD_PAYMENT_ATTEMPT, params)
    }

    companion object {
        private const val KEY_IBAN = "Iban"
        private const val KEY_ACCOUNT_HOLDER = "AccountHolder"
    }
}
