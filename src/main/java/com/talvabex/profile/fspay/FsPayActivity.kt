/*
 * Hosts the add-payment flow. It starts on the payment-account fragment, switches to the
 * credit-card mandate fragment when asked, and on completion opens AddPaymentSuccessActivity and
 * finishes with RESULT_OK. The intent's payment type is mapped to an option code that sets the
 * account fragment's mode and the toolbar title. Both fragments call back into this activity
 * through the two callback interfaces it implements, and every switch replaces whatever fragment
 * is in the single container. The activity also builds the FsPayComponent that the fragments
 * inject from.
 */
package com.talvabex.profile.fspay

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.talvabex.appcore.BaseActivity
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.core.model.CreditCardMandate
import com.talvabex.profile.R
import com.talvabex.profile.payments.AddPaymentSuccessActivity

class FsPayActivity : BaseActivity(), FsPayPaymentAccountCallbacks, CreditCardMandateCallbacks {
    private lateinit var paymentType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fspay)

        // getStringExtra returns null when the extra is absent, and null + "" gives the text
        // "null", which optionFromPaymentType then rejects with an exception.
        paymentType = intent.getStringExtra("EXTRA_FSPAY_PAYMENT_TYPE") + ""

        val fsPaymentType = optionFromPaymentType(paymentType)

        // After recreation the fragment manager restores the current fragment by itself, so
        // committing here again would replace it with a fresh account step.
        if (savedInstanceState == null) {
            commitFragment(FsPayPaymentAccountFragment.newInstance(fsPaymentType),
                           TAG_FRAGMENT_PAYMENT_INFO)
        }

        setTitle(fsPaymentType)
    }

    override fun onCreateActivityComponent(): Any =
            DaggerFsPayComponent.builder()
                    .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
                    .build()

    override fun showCreditCardMandate(mandate: CreditCardMandate, isDefault: Boolean) {
        commitFragment(CreditCardMandateFragment.newInstance(mandate, isDefault),
                       TAG_FRAGMENT_CREDIT_CARD_MANDATE)
    }

    override fun onFinish(isDefault: Boolean) {
        openSuccessScreen(isDefault)
    }

    override fun creditCardMandateSuccess(isDefaultPayment: Boolean) {
        openSuccessScreen(isDefaultPayment)
    }

    /**
     * Both a decline and a mandate with no data land here, and the account step restarts with a
     * new fragment built from the same payment type.
     */
    override fun creditCardMandateCanceled() {
        commitFragment(FsPayPaymentAccountFragment.newInstance(optionFromPaymentType(paymentType)),
                       TAG_FRAGMENT_PAYMENT_INFO)
    }

    /**
     * Forwards the raw intent value, such as "visa", not the mapped code; finish removes this
     * activity so Back from the success screen does not return to the flow.
     */
    private fun openSuccessScreen(isDefault: Boolean) {
        Intent(this, AddPaymentSuccessActivity::class.java).also {
            it.putExtra("EXTRA_PAYMENT_TYPE", paymentType)
                    .putExtra("EXTRA_IS_DEFAULT", isDefault)
            startActivity(it)
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * For example, "sepa" becomes "BNKACCT"; matching is exact, so "Visa" would throw.
     */
    private fun optionFromPaymentType(paymentType: String): String =
            when (paymentType) {
                "visa" -> "VISA"
                "mastercard" -> "MSTRCRD"
                "sepa" -> "BNKACCT"
                "paypal" -> "PAYPAL"
                else -> throw IllegalArgumentException("Unknown paymentType '$paymentType'")
            }

    /**
     * commitNowAllowingStateLoss applies the replace synchronously and does not throw if a
     * callback arrives after the state was saved.
     */
    private fun commitFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.layoutContainer, fragment, tag)
                .commitNowAllowingStateLoss()
    }

    private fun setTitle(fsPaymentType: String) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        // Only the bank-account and PayPal codes have their own titles; "VISA" and "MSTRCRD" both
        // fall through to the credit-card title.
        val title: String = when (fsPaymentType) {
            "BNKACCT" -> getString(R.string.profile_sepa_title)
            "PAYPAL" -> getString(R.string.profile_fspay_add_paypal)
            else -> getString(R.string.profile_add_credit_card_title)
        }
        toolbar.title = title
        toolbar.setNavigationOnClickListener { finish() }
    }

    companion object {
        private const val TAG_FRAGMENT_PAYMENT_INFO = "payment_info"
        private const val TAG_FRAGMENT_CREDIT_CARD_MANDATE = "credit_card_mandate"
    }
}
