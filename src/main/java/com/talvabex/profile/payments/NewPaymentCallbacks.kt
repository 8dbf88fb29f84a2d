/*
 * Callbacks for picking one of six payment options or going back.
 */
package com.talvabex.profile.payments

interface NewPaymentCallbacks {

    fun onPaypal()

    fun onDkv()

    fun onVisa()

    fun onMastercard()

    fun onSepa()

    fun onMobileOperator()

    fun onBackButtonPressed()

}
