/*
 * Shows a credit-card mandate's HTML text and lets the user accept or decline it, then reports the
 * outcome to the host activity through CreditCardMandateCallbacks. newInstance packs the mandate
 * and the default-payment flag into fragment arguments, and onCreate reads them back. onAttach
 * requires the host to implement the callbacks and to supply an FsPayComponent. Each button starts
 * a call on the activity-scoped FsPaymentViewModel, whose status updates drive one shared, lazily
 * built progress dialog and end in creditCardMandateSuccess or creditCardMandateCanceled.
 */
package com.talvabex.profile.fspay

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
import com.talvabex.appcore.extentions.LiveDataExtensions
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.appcore.widgets.SimpleErrorDialog
import com.talvabex.core.model.CreditCardMandate
import com.talvabex.core.utils.Reporting
import com.talvabex.profile.R
import com.talvabex.profile.databinding.FragmentCcMandateBinding
import javax.inject.Inject
import timber.log.Timber

class CreditCardMandateFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so the instance outlives this fragment and is shared with other
     * fragments of that activity that ask for it through the same factory.
     */
    private val viewModel: FsPaymentViewModel by activityViewModels { viewModelFactory }

    private var binding: FragmentCcMandateBinding? = null
    private var _mandate: CreditCardMandate? = null
    /**
     * Passed unchanged to creditCardMandateSuccess after a successful accept.
     */
    private var _isDefaultPayment = false
    /**
     * Built on the first showLoaderDialog and reused after that; onDestroyView sets it to null so
     * a new view gets a new dialog.
     */
    private var loaderDialog: ProgressDialog? = null
    /**
     * onAttach replaces this with the host activity; the STUB value only applies before
     * attachment.
     */
    internal var callbacks: CreditCardMandateCallbacks = CreditCardMandateCallbacks.STUB

    companion object {
        private const val ARGS_MANDATE = "args_mandate"
        private const val ARGS_DEFAULT_PAYMENT = "args_is_default_payment"

        fun newInstance(mandate: CreditCardMandate, isDefaultPayment: Boolean): CreditCardMandateFragment {
            return CreditCardMandateFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_MANDATE, mandate)
                    putBoolean(ARGS_DEFAULT_PAYMENT, isDefaultPayment)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // arguments is null when the fragment is built with its constructor instead of
        // newInstance, so this fails early with a clear message.
        require(arguments != null) { "${javaClass.name} must be instantiated using the `newInstance` factory method." }
        // This can still be null if the key is absent; onViewCreated handles that case.
        _mandate = requireArguments().getParcelable(ARGS_MANDATE)
        _isDefaultPayment = requireArguments().getBoolean(ARGS_DEFAULT_PAYMENT)
    }

    override fun onAttach(context: Context) {
        if (context is CreditCardMandateCallbacks) {
            callbacks = context
        } else {
            throw IllegalArgumentException(context.javaClass.name + " does not implement the CreditCardMandateCallbacks interface.")
        }
        (ComponentProvider.from(context) as FsPayComponent).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCcMandateBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a mandate there is nothing to show, so the host is told to return to the account
        // step at once.
        if (_mandate == null) {
            callbacks.creditCardMandateCanceled()
            return
        }

        _mandate?.let { mandate ->
            binding?.apply {
                textMandateContent.text = HtmlCompat.fromHtml(mandate.content(), HtmlCompat.FROM_HTML_MODE_COMPACT)

                acceptButton.setOnClickListener { acceptMandate(mandate.mandateId()) }
                declineButton.setOnClickListener { declineMandate(mandate.mandateId()) }
            }
        }
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the fragment's view, and nulling it
        // makes the next showLoaderDialog build a fresh one.
        loaderDialog?.dismiss()
        loaderDialog = null
        super.onDestroyView()
    }

    internal fun acceptMandate(creditCardMandateId: String) {
        // Each call asks the view model again and observes the result with this fragment as
        // lifecycle owner; the try-again button calls acceptMandate again instead of replaying the
        // failed result.
        LiveDataExtensions.observeCall(this, viewModel.acceptCreditCardMandate(creditCardMandateId)) { call ->
            when (call.status) {
                CallStatus.LOADING -> {
                    showLoaderDialog()
                }
                CallStatus.SUCCESS -> {
                    dismissLoaderDialog()
                    callbacks.creditCardMandateSuccess(_isDefaultPayment)
                }
                CallStatus.ERROR -> {
                    dismissLoaderDialog()
                    // The dialog is not cancelable, so the user must either retry the accept or
                    // drop back to the account step.
                    SimpleErrorDialog.Builder(call.error())
                        .cancelable(false)
                        .onPositiveListener(getString(R.string.dialog_try_again)) { acceptMandate(creditCardMandateId) }
                        .onNegativeListener(getString(R.string.dialog_cancel)) { callbacks.creditCardMandateCanceled() }
                        .show(this)
                }
            }
        }
    }

    private fun declineMandate(creditCardMandateId: String) {
        // Unlike accept, success and error both end the mandate step the same way; an error is
        // only reported as a warning.
        LiveDataExtensions.observeCall(this, viewModel.declineCreditCardMandate(creditCardMandateId)) { call ->
            when (call.status) {
                CallStatus.LOADING -> {
                    showLoaderDialog()
                }
                CallStatus.SUCCESS -> {
                    dismissLoaderDialog()
                    callbacks.creditCardMandateCanceled()
                }
                CallStatus.ERROR -> {
                    dismissLoaderDialog()
                    // the flow is continued even if the mandate could not be declined
                    callbacks.creditCardMandateCanceled()
                    Reporting.warning(call.error())
                }
            }
        }
    }

    internal fun showLoaderDialog() {
        if (loaderDialog == null) {
            loaderDialog = ProgressDialog(context).apply {
                setMessage(getString(R.string.profile_fspay_loading_message))
                setCancelable(false)
            }
        }
        // This prevents calling show on a dialog that is already on screen when LOADING is
        // delivered more than once.
        if (loaderDialog != null && !loaderDialog!!.isShowing) {
            loaderDialog?.show()
        }
    }

    internal fun dismissLoaderDialog() {
        if (loaderDialog == null) {
            // This happens when a result arrives with no LOADING before it, or after onDestroyView
            // has cleared the dialog.
            Timber.v("Cannot dismiss loaderDialog because it is not initialized.")
            return
        }
        loaderDialog?.dismiss()
    }
}
