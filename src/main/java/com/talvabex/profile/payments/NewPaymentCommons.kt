/*
 * Field keys and minimum input lengths for the DKV form, plus a NewPaymentCallbacks instance that
 * does nothing.
 */
package com.talvabex.profile.payments

const val FIELD_CARD_NUMBER = "cardNumber"

const val FIELD_RESTRICTION_CODE = "restrictionCode"

const val FIELD_EXPIRY_DATE = "expiryDate"

const val DKV_CARD_NUMBER_INPUT_LEN = 19

const val DKV_EXPIRY_INPUT_LEN = 5

/**
 * Every method is empty, so a holder of this object can forward any event to it and nothing
 * happens.
 */
private val STUB = object: NewPaymentCallbacks {
    override fun onPaypal() {
    }

    override fun onDkv() {
    }

    override fun onVisa() {
    }

    override fun onMastercard() {
    }

    override fun onSepa() {
    }

    override fun onMobileOperator() {
    }

    override fun onBackButtonPressed() {
    }
}

internal fun getSTUB() = STUB
