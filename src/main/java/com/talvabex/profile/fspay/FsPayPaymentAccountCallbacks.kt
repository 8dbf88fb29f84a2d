/*
 * Host-side contract that FsPayActivity implements to show a credit-card mandate or finish the
 * flow, with a STUB whose two methods do nothing.
 */
package com.talvabex.profile.fspay

import com.talvabex.core.model.CreditCardMandate

interface FsPayPaymentAccountCallbacks {
    fun showCreditCardMandate(mandate: CreditCardMandate, isDefault: Boolean)
    fun onFinish(isDefault: Boolean)

    companion object {
        val STUB = object : FsPayPaymentAccountCallbacks {
            override fun showCreditCardMandate(mandate: CreditCardMandate, isDefault: Boolean) {}
            override fun onFinish(isDefault: Boolean) {}
        }
    }
}
