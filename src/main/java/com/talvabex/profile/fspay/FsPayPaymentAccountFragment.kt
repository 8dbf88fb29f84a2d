/*
 * Shows an entry form for one payment option code passed in the arguments and runs its
 * registration through a view model shared with the host activity. On creation the fragment asks
 * the view model to initialize the option, then renders the form with the authorization token it
 * gets back. The public completeEntry and fetchMandate methods send later steps to the same view
 * model. Each request returns a LiveData of Call states that shows or hides one shared progress
 * dialog and opens a retry or alert dialog on error. Final results go to the host activity, which
 * onAttach requires to implement the callbacks interface.
 */
package com.talvabex.profile.fspay

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.brinovia.kontocloud.uicomponents.widget.PaymentForm
import com.talvabex.appcore.Actions
import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.analytics.Event
import com.talvabex.appcore.analytics.ScreenName
import com.talvabex.appcore.extentions.AndroidExtensions
import com.talvabex.appcore.extentions.LiveDataExtensions
import com.talvabex.appcore.utils.ActivityUtils
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.GuiUtils
import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.appcore.widgets.SimpleErrorDialog
import com.talvabex.core.AppConfig
import com.talvabex.core.ResponseException
import com.talvabex.core.model.CompletePaymentOptionResponse
import com.talvabex.core.model.InitPaymentOptionResponse
import com.talvabex.core.model.SepaMandateResponse
import com.talvabex.profile.R
import com.talvabex.profile.databinding.FragmentPaymentInfoEntryBinding
import com.talvabex.profile.mandate.MandateDialog
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * This fragment is able to render [PaymentForm] for different payment options.
 * A particular option is passed as an argument.
 *
 *
 * Callbacks are delivered to host activity through [FsPayPaymentAccountCallbacks]
 */
class FsPayPaymentAccountFragment : Fragment() {
    /**
     * Set in onCreate from the arguments. The lazy submitCallback reads it, so the callback must
     * not be touched before onCreate.
     */
    private lateinit var paymentOption: String
    /**
     * Non-null only between onCreateView and onDestroyView. Call results are observed on the
     * fragment lifecycle, so they can arrive while this is null; every use goes through safe
     * calls.
     */
    private var binder: FragmentPaymentInfoEntryBinding? = null
    /**
     * One dialog is created on first use and reused by every request until the view is destroyed.
     */
    private var loaderDialog: ProgressDialog? = null

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so its state outlives this fragment's recreation. The injected
     * factory means this must not be read before onAttach has run inject.
     */
    private val viewModel: FsPaymentViewModel by activityViewModels { viewModelFactory }

    /**
     * Lazy because both analytics and paymentOption are filled in only after construction.
     */
    private val submitCallback: PaymentForm.OnSubmitCallback by lazy {
        SubmitCallbackDelegate(this, analytics, paymentOption)
    }

    /**
     * Holds the STUB placeholder outside attach to detach, so the field is never null.
     */
    private var callbacks: FsPayPaymentAccountCallbacks = FsPayPaymentAccountCallbacks.STUB

    override fun onAttach(context: Context) {
        // Throws IllegalArgumentException when the host activity does not implement the callbacks
        // interface.
        require(context is FsPayPaymentAccountCallbacks) {
            context.javaClass.name + " does not implement the " + FsPayPaymentAccountCallbacks::class.java.name + " interface."
        }
        callbacks = context
        super.onAttach(context)
        // Injection happens here, before onCreate uses viewModel; the cast throws if the provided
        // component is not an FsPayComponent.
        val component = ComponentProvider.from(context) as FsPayComponent
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireNotNull(arguments) {
            this@FsPayPaymentAccountFragment.javaClass.name + " must be instantiated using the `newInstance` factory method."
        }
        // Throws if the option code was never stored under ARGS_LOOKUP.
        paymentOption = requireArguments().getString(ARGS_LOOKUP)!!
        // Started in onCreate rather than onViewCreated, so a recreated view does not start a new
        // initialization request.
        initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binder = FragmentPaymentInfoEntryBinding.inflate(inflater, container, false)
        return binder!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logScreen()

        binder?.let {
            it.btnSave.setOnClickListener { onSubmitClick() }
            // submitting from paypal is not possible
            it.btnSave.visibility = if ("PAYPAL" == paymentOption) View.GONE else View.VISIBLE

            it.paymentForm.getOptions().mode = 0 // 0 = registration, 1 = payment

            // Production uses the live URL and provider mode 1. Every other stage uses the sandbox
            // URL and mode 0.
            it.paymentForm.getOptions().apiUrl = if (AppConfig.stage().isProduction) API_URL_PROD else API_URL_SANDBOX
            it.paymentForm.getOptions().paymentProviderMode =
                if (AppConfig.stage().isProduction) 1 else 0 // 0 = test, 1 = live provider

            Timber.d(
                """
                PaymentFormOptions; mode (0 reg, 1 pay) -> '${it.paymentForm.getOptions().mode}',
                providerMode (0 test, 1 live) -> '${it.paymentForm.getOptions().paymentProviderMode}',
                apiUrl -> '${it.paymentForm.getOptions().apiUrl}',
                redirectUrl -> '${it.paymentForm.getOptions().redirectUrl}'
                """.trimIndent()
            )

            it.paymentForm.setOnSubmitCallback(submitCallback)

            it.textPaymentDisclaimer.text = HtmlCompat.fromHtml(
                view.context.getString(R.string.profile_fspay_form_disclaimer),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // The privacy link opens an info screen and returns that call's result as the handled
            // flag. Returning false for any other link leaves it to default handling.
            it.textPaymentDisclaimer.movementMethod = BetterLinkMovementMethod.newInstance()
                .setOnLinkClickListener { _, url: String ->
                    if (LINK_PRIVACY == url) {
                        return@setOnLinkClickListener ActivityUtils.startActivityWithAction(
                            view.context,
                            Actions.infoIntent(4)
                        )
                    }
                    false
                }


            // inform user that form switches to external application (Paypal)
            if ("PAYPAL" == paymentOption) {
                GuiUtils.setDismissibleSnackbar(view, resources.getString(R.string.profile_fspay_paypal), PAYPAL_SNACKBAR_TIMEOUT_MS)
            }

            // With no default payment yet, the switch is hidden but checked, so completeEntry
            // always registers this option as the default.
            if (viewModel.isDefaultPaymentNone()) {
                it.isDefaultPaymentOptionSwitch.visibility = View.GONE
                it.isDefaultPaymentOptionSwitch.isChecked = true
            } else {
                it.isDefaultPaymentOptionSwitch.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        // Views and the dialog window are released here because results may still arrive after the
        // view is gone.
        binder = null
        loaderDialog?.dismiss()
        loaderDialog = null
        super.onDestroyView()
    }

    override fun onDetach() {
        callbacks = FsPayPaymentAccountCallbacks.STUB
        super.onDetach()
    }

    private fun onSubmitClick() {
        binder?.paymentForm?.submit()
    }

    /**
     * Observers are tied to the fragment lifecycle. The retry dialogs call this again, which
     * starts a fresh request.
     */
    fun initialize() {
        LiveDataExtensions.observeNonNull(this, viewModel.initialize(paymentOption)) { call: Call<InitPaymentOptionResponse> ->
            when (call.status) {
                CallStatus.LOADING -> {
                    showLoaderDialog()
                }

                CallStatus.SUCCESS -> {
                    dismissLoaderDialog()
                    // The form renders only when viewModel.wasLastFlagSame returns false for the
                    // SUCCESS status.
                    if (!viewModel.wasLastFlagSame(call.status)) {
                        val response = call.get()
                        binder?.paymentForm?.render(paymentOption, response.authorizationToken())
                    }
                }

                CallStatus.ERROR -> {
                    showRetryDialog(call.error())
                    dismissLoaderDialog()
                }

                else -> {}
            }
        }
    }

    /**
     * The default flag comes from the switch, or false if the view is already destroyed. A credit
     * card mandate requirement hands off to the host before success is logged. Otherwise success
     * is logged and the host is told to finish.
     */
    fun completeEntry(authorizationToken: String) {
        val isDefaultPaymentOption = binder?.isDefaultPaymentOptionSwitch?.isChecked ?: false
        Timber.d("completeEntry; isDefault -> $isDefaultPaymentOption")

        LiveDataExtensions.observeNonNull(this, viewModel.complete(authorizationToken, isDefaultPaymentOption)) { call: Call<CompletePaymentOptionResponse> ->
            when (call.status) {
                CallStatus.LOADING -> showLoaderDialog()
                CallStatus.SUCCESS -> {
                    dismissLoaderDialog()
                    val response = call.get()
                    if (response.requiresCreditCardMandate()) {
                        // user has to confirm a mandate before the credit card is added
                        callbacks.showCreditCardMandate(
                            response.creditCardMandate, isDefaultPaymentOption
                        )
                    } else {
                        logSuccess()
                        callbacks.onFinish(isDefaultPaymentOption)
                    }
                }

                CallStatus.ERROR -> {
                    dismissLoaderDialog()
                    showRetryDialog(call.error())
                }

                else -> {}
            }
        }
    }

    /**
     * On success the mandate text is shown for this IBAN. On error an alert appears whose positive
     * action restarts initialization.
     */
    fun fetchMandate(iban: String) {
        LiveDataExtensions.observeNonNull(this, viewModel.fetchSepaMandateContent(iban)) { call: Call<SepaMandateResponse> ->
            when (call.status) {
                CallStatus.LOADING -> {
                    showLoaderDialog()
                }

                CallStatus.SUCCESS -> {
                    dismissLoaderDialog()
                    showSepaMandateContent(iban, call.get().sepaMandateContent())
                }

                CallStatus.ERROR -> {
                    dismissLoaderDialog()
                    showAlertDialog(call.error())
                }

                else -> {}
            }
        }
    }

    fun showAlertDialog(error: Throwable) {
        Timber.i(error)
        if (activity == null) {
            return
        }
        // the positive action restarts the process
        SimpleErrorDialog.Builder(error)
            .onPositiveListener { initialize() }
            .cancelable(false)
            .show(this)
    }

    /**
     * Reads the acceptance flag that showSepaMandateContent stores in the view model.
     */
    val isSepaMandateAccepted: Boolean
        get() = viewModel.isSepaMandateAccepted()

    /**
     * Without an activity no dialog is built. "Try again" reruns initialization, and "Close"
     * finishes the whole host activity.
     */
    private fun showRetryDialog(error: Throwable) {
        Timber.w(error)
        if (activity == null) {
            return
        }
        // Falls back to a generic message when the exception has none. A crid is attached only for
        // ResponseException; otherwise it stays null.
        val message = error.message ?: getString(R.string.pay_request_generic_error)
        val rex = error as? ResponseException
        val crid = rex?.crid

        SimpleErrorDialog.Builder(message)
            .crid(crid)
            .onPositiveListener(getString(R.string.dialog_try_again)) { initialize() }
            .onNegativeListener(getString(R.string.dialog_close)) { requireActivity().finish() }
            .cancelable(false)
            .show(this)
    }

    private fun showSepaMandateContent(iban: String, sepaMandateContent: String) {
        // If asBaseActivity returns null, no mandate dialog is shown and nothing is resubmitted.
        val activity = AndroidExtensions.asBaseActivity(requireActivity())
        activity?.let { a ->
            val dialog = MandateDialog.newInstance(sepaMandateContent)
            // Accepting stores the acceptance for this IBAN in the view model and submits the form
            // again.
            dialog.setOnMandateAcceptedListener {
                viewModel.setSepaMandateAccepted(iban)
                onSubmitClick()
            }
            a.showDialogFragmentIfNotAny(dialog)
        }
    }

    private fun showLoaderDialog() {
        if (loaderDialog == null) {
            loaderDialog = ProgressDialog(context)
            loaderDialog!!.setMessage(getString(R.string.profile_fspay_loading_message))
            loaderDialog!!.setCancelable(false)
        }
        // Repeated LOADING emissions do not call show again while the dialog is already visible.
        if (loaderDialog != null && !loaderDialog!!.isShowing) {
            loaderDialog!!.show()
        }
    }

    /**
     * Only hides the dialog; the instance is kept for reuse by the next request.
     */
    private fun dismissLoaderDialog() {
        if (loaderDialog == null) {
            Timber.v("Cannot dismiss loaderDialog because it is not initialized.")
            return
        }
        loaderDialog!!.dismiss()
    }

    private fun logSuccess() {
        // VISA and MSTRCRD both map to the card event. An unknown code skips the specific event,
        // but the general event below is still sent with the raw code.
        val event: Event? = when (paymentOption) {
            "PAYPAL" -> Event.PROFILE_PAYPAL_SUCCESS
            "VISA" -> Event.PROFILE_CC_SUCCESS
            "BNKACCT" -> Event.PROFILE_SEPA_SUCCESS
            "MSTRCRD" -> Event.PROFILE_CC_SUCCESS
            else -> null
        }

        event?.let { analytics.anonymousEvent(it) }

        val bundle = Bundle()
        bundle.putString("fspay_type", paymentOption)
        analytics.anonymousEvent(Event.PROFILE_ADD_PAYMENT_SUCCESS, bundle)
    }

    private fun logScreen() {
        if (activity == null) {
            return
        }
        // Uses the same code mapping as logSuccess. VISA and MSTRCRD share one card form screen,
        // and unknown codes set no screen name.
        val screen: String? = when (paymentOption) {
            "PAYPAL" -> "add_payment_paypal"
            "VISA" -> "add_payment_cc_form"
            "BNKACCT" -> "add_payment_sepa"
            "MSTRCRD" -> "add_payment_cc_form"
            else -> null
        }
        screen?.let { ScreenName.setCurrentScreen(requireActivity() as Activity, it) }
    }

    companion object {
        private const val ARGS_LOOKUP = "args_lookup"

        // link target of the privacy policy in the disclaimer text
        private const val LINK_PRIVACY = "privacy_policy"
        private const val API_URL_SANDBOX =
            "https://www.sandbox.europe.fspay.de/web-api"
        private const val API_URL_PROD =
            "https://www.europe.fspay.de/web-api"
        /**
         * Lifetime of the dismissible PayPal snackbar, in milliseconds.
         */
        private const val PAYPAL_SNACKBAR_TIMEOUT_MS = 5000

        /**
         * Fragment factory with paymentOption lookup
         *
         * @param lookupPaymentOptionCode The code of payment option which payment account fragment should render.
         * @return new [FsPayPaymentAccountFragment] instance
         */
        @JvmStatic
        fun newInstance(lookupPaymentOptionCode: String): FsPayPaymentAccountFragment {
            // Arguments survive recreation, so onCreate can read the code back when the system
            // restores the fragment.
            val f = FsPayPaymentAccountFragment()
            val args = Bundle()
            args.putString(ARGS_LOOKUP, lookupPaymentOptionCode)
            f.arguments = args
            return f
        }
    }
}
