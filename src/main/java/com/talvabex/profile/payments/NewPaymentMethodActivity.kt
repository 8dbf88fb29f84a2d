/*
 * Hosts the add-payment-method flow. It seeds the view model with options from the intent, shows a
 * loader on each loading emission, and swaps in the selection fragment on the first MNO-check
 * emission. Each card, wallet or DKV choice records an attempt, stores the type in selectedType
 * and checks profile validity. A valid profile opens the add-payment form. A missing email or
 * missing user data opens a screen for result, and a RESULT_OK from it replays the stored type
 * while any other result closes this activity.
 */
package com.talvabex.profile.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.talvabex.appcore.Actions
import com.talvabex.appcore.BaseActivity
import com.talvabex.appcore.LoaderCallbacks
import com.talvabex.appcore.LoaderFragment
import com.talvabex.appcore.backPressCheck
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.appcore.extentions.observe
import com.talvabex.appcore.extentions.observeOnce
import com.talvabex.appcore.handleError
import com.talvabex.appcore.utils.ActivityUtils
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.core.model.PaymentOption
import com.talvabex.profile.R
import com.talvabex.profile.add_email.AddEmailActivity
import com.talvabex.profile.di.DaggerNewPaymentMethodComponent
import com.talvabex.profile.di.NewPaymentMethodComponent
import javax.inject.Inject

class NewPaymentMethodActivity : BaseActivity(), NewPaymentCallbacks, LoaderCallbacks
{
    companion object
    {
        private const val EXTRA_PAYMENT_OPTIONS = "extra_payment_options"
        private const val KEY_SELECTED_TYPE = "selected_type"
        private const val TAG_LOADER = "tag_loader"
        private const val TAG_NEW_PAYMENT = "tag_new_payment"

        private const val RC_USER_DATA = 170
        private const val RC_ADD_EMAIL = 187

        // The options are copied into an ArrayList because putParcelableArrayListExtra needs one.
        // The error goes under a literal key that observeValidOptions and switchToNewPayment read
        // back.
        @JvmStatic
        fun buildIntent(context: Context, paymentOptions: List<PaymentOption>, error: String? = null): Intent =
            Intent(context, NewPaymentMethodActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_PAYMENT_OPTIONS, ArrayList(paymentOptions))
                .putExtra("extra_payments_error_message", error)
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: NewPaymentMethodViewModel by viewModels { viewModelFactory }

    // Payment type to resume once the missing profile data has been added
    private var selectedType: String? = null

    override fun onCreateActivityComponent(): Any =
        DaggerNewPaymentMethodComponent.builder()
            .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
            .build()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        (ComponentProvider.from(this) as NewPaymentMethodComponent).inject(this)
        setContentView(R.layout.activity_fragment_container)

        // A missing extra becomes an empty list, so the view model is always seeded.
        val cachedList =
            intent.getParcelableArrayListExtra<PaymentOption>(EXTRA_PAYMENT_OPTIONS) ?: emptyList<PaymentOption>()
        viewModel.setCachedList(cachedList)

        observeLoading()
        observeError()
        // The redirect check is only wired when the activity was started without the options
        // extra, for example not through buildIntent.
        if (intent.hasExtra(EXTRA_PAYMENT_OPTIONS).not()) observeValidOptions()
        observeCheckMno()

        // Results coming back from the two launched screens are routed to these handlers by
        // request code.
        addOnActivityResult(RC_USER_DATA, ::onEditUserDataResult)
        addOnActivityResult(RC_ADD_EMAIL, ::onAddEmailResult)
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        // selectedType has to survive recreation, or the result handlers would find null and do
        // nothing.
        outState.putString(KEY_SELECTED_TYPE, selectedType)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle)
    {
        super.onRestoreInstanceState(savedInstanceState)

        selectedType = savedInstanceState.getString(KEY_SELECTED_TYPE)
    }

    override fun onPaypal() = launchFsPay("paypal")

    override fun onMastercard() = launchFsPay("mastercard")

    override fun onVisa() = launchFsPay("visa")

    override fun onSepa() = launchFsPay("sepa")

    // This path skips the profile check and never sets selectedType, so the result handlers cannot
    // replay it.
    override fun onMobileOperator()
    {
        viewModel.sendAddPaymentOptionAttempt("mno")

        ActivityUtils.startActivityWithAction(this, Actions.activationFlow("activation_flow_add"))
        finish()
    }

    override fun onDkv()
    {
        viewModel.sendAddPaymentOptionAttempt("dkv")

        selectedType = "dkv"

        // A null validity counts as VALID, so a null emission sends the user straight to the DKV
        // form.
        observeOnce(viewModel.checkProfileValidity()) { validity ->
            when (validity ?: ProfileValidity.VALID)
            {
                ProfileValidity.VALID ->
                {
                    ActivityUtils.startActivityWithAction(this, Actions.addPaymentForm("dkv"))
                    finish()
                }
                ProfileValidity.NO_EMAIL -> goToAddEmail()
                ProfileValidity.NO_DATA -> goToEditUserData()
            }
        }
    }

    override fun onBackButtonPressed()
    {
        onBackPressed()
    }

    override fun onBackPressed()
    {
        backPressCheck(TAG_LOADER) {
            super.onBackPressed()
        }
    }

    override fun onLoaderRetry(id: String)
    {
        // Retry re-seeds only when the extra exists. Without it, retry does nothing.
        intent.getParcelableArrayListExtra<PaymentOption>(EXTRA_PAYMENT_OPTIONS)
            ?.let { viewModel.setCachedList(it) }
    }

    override fun onLoaderClose(id: String)
    {
        finish()
    }

    private fun observeLoading()
    {
        observe(viewModel.loadingLiveData()) {
            switchToLoader()
        }
    }

    private fun observeError()
    {
        observe(viewModel.errorLiveData()) {
            // A null error emission throws here because of the non-null assertion.
            handleError(it!!, TAG_LOADER)
        }
    }

    private fun observeValidOptions()
    {
        // Only the first emission is used. If it is false, the activity stays on its current
        // screen.
        observeOnce(viewModel.validPaymentOptionsLiveData()) {
            if (it == true)
            {
                startActivity(Actions.paymentMethods(intent.getStringExtra("extra_payments_error_message")))
                finish()
            }
        }
    }

    private fun observeCheckMno()
    {
        // The value is ignored. The first emission of either true or false shows the selection
        // fragment.
        observeOnce(viewModel.containsMNOLiveData()) {
            switchToNewPayment()
        }
    }

    private fun launchFsPay(paymentType: String)
    {
        viewModel.sendAddPaymentOptionAttempt(paymentType)

        selectedType = paymentType

        // Null again maps to VALID. Every branch here matches onDkv except the VALID launch.
        observeOnce(viewModel.checkProfileValidity()) { validity ->
            when (validity ?: ProfileValidity.VALID)
            {
                ProfileValidity.VALID -> goToFsPay(paymentType)
                ProfileValidity.NO_EMAIL -> goToAddEmail()
                ProfileValidity.NO_DATA -> goToEditUserData()
            }
        }
    }

    private fun onEditUserDataResult(resultCode: Int, data: Intent)
    {
        if (Activity.RESULT_OK == resultCode)
        {
            // Replaying re-runs the validity check, so the missing-data screens chain. For
            // example, after adding an email while user data is still missing, the next check
            // opens edit-user-data. A null selectedType leaves the activity open.
            selectedType?.also { type ->
                if ("dkv" == type) onDkv()
                else launchFsPay(type)
            }
        }
        else finish()
    }

    // Same replay as onEditUserDataResult, but for the add-email screen's result.
    private fun onAddEmailResult(resultCode: Int, data: Intent)
    {
        if (Activity.RESULT_OK == resultCode)
        {
            selectedType?.let { type ->
                if ("dkv" == type) onDkv()
                else launchFsPay(type)
            }
        }
        else finish()
    }

    private fun goToFsPay(paymentType: String)
    {
        startActivity(Actions.addPaymentForm(paymentType))
        // Finishing here means Back from the form skips this chooser.
        finish()
    }

    private fun goToEditUserData()
    {
        // The "auto" edit mode is requested for result, and onEditUserDataResult receives the
        // outcome.
        ActivityUtils.startActivityForResultWithAction(this, Actions.editUserData("edit_user_mode_auto"), RC_USER_DATA)
    }

    private fun goToAddEmail()
    {
        startActivityForResult(Intent(this, AddEmailActivity::class.java), RC_ADD_EMAIL)
    }

    private fun switchToLoader()
    {
        supportFragmentManager.beginTransaction()
            .run {
                // Add is used only when the container holds no fragment yet, and replace is used
                // otherwise. commitNowAllowingStateLoss runs the change at once and also works
                // after state is saved.
                if (supportFragmentManager.fragments.isEmpty())
                {
                    add(R.id.fragmentContainer, LoaderFragment.newInstance("new_payment"), TAG_LOADER)
                }
                else
                {
                    replace(R.id.fragmentContainer, LoaderFragment.newInstance("new_payment"), TAG_LOADER)
                }
            }
            .commitNowAllowingStateLoss()
    }

    private fun switchToNewPayment()
    {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            .replace(
                R.id.fragmentContainer,
                NewPaymentMethodFragment.newInstance(
                    intent.getStringExtra(
                        "extra_payments_error_message"
                    )
                ),
                TAG_NEW_PAYMENT
            )
            .commitNowAllowingStateLoss()
    }
}
