/*
 * Callbacks that report whether a credit card mandate flow succeeded, with its default-payment
 * flag, or was canceled.
 */
package com.talvabex.profile.fspay

interface CreditCardMandateCallbacks {

    fun creditCardMandateSuccess(isDefaultPayment: Boolean)

    fun creditCardMandateCanceled()

    companion object {
        // No-op implementation for callers that need a non-null listener but ignore the outcome.
        val STUB = object : CreditCardMandateCallbacks {
            override fun creditCardMandateSuccess(isDefaultPayment: Boolean) {
            }

            override fun creditCardMandateCanceled() {
            }
        }
    }
}
