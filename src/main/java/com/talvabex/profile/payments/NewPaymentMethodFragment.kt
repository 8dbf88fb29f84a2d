/*
 * Shows a screen of payment options and hands each tap to the hosting activity through
 * NewPaymentCallbacks. Each option is shown or hidden by a flag from the activity-scoped view
 * model's paymentMethodConfig. onAttach takes the host as callbacks and injects viewModelFactory,
 * which must happen before onViewCreated first reads viewModel, because the delegate builds it
 * with that factory. An optional error string given to newInstance replaces the header text. The
 * mobile operator option is first set from the config, then set again from the view model's MNO
 * LiveData.
 */
package com.talvabex.profile.payments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.talvabex.appcore.extentions.byId
import com.talvabex.appcore.extentions.observeOnce
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.profile.R
import com.talvabex.profile.di.NewPaymentMethodComponent

import javax.inject.Inject

class NewPaymentMethodFragment : Fragment() {

    companion object {
        private const val ARG_ERROR = "arg_error"

        /**
         * The arguments bundle is set even when error is null, and onCreate relies on this: a
         * fragment created without newInstance has no arguments and fails there.
         */
        fun newInstance(error: String? = null): NewPaymentMethodFragment {
            return NewPaymentMethodFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ERROR, error)
                }
            }
        }
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: NewPaymentMethodViewModel by activityViewModels { viewModelFactory }
    /**
     * Holds the value from getSTUB() whenever no host is attached, so taps after onDetach no
     * longer reach the old host.
     */
    private var callbacks: NewPaymentCallbacks = getSTUB()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs only when the host implements the callbacks; otherwise attach throws
        // before viewModelFactory is set.
        if (context is NewPaymentCallbacks) {
            callbacks = context
            (ComponentProvider.from(context) as NewPaymentMethodComponent).inject(this)
        } else {
            throw IllegalStateException(
                "${context.javaClass.name} must implement ${NewPaymentCallbacks::class.java.name}"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments == null) {
            throw IllegalArgumentException(
                "${this::class.java.name} must be instantiated using the `newInstance` factory method."
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_new_payment_method, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val paymentMethodConfig = viewModel.paymentMethodConfig

        // A null or absent error leaves the layout's own header text in place.
        arguments?.getString(ARG_ERROR)?.let {
            view.byId<TextView>(R.id.labelHeader).text = it
        }

        view.byId<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            callbacks.onBackButtonPressed()
        }
        view.byId<View>(R.id.btnOptionPaypal).apply {
            isVisible = paymentMethodConfig.paypal()
            setOnClickListener{ callbacks.onPaypal() }
        }
        view.byId<View>(R.id.btnOptionMastercard).apply {
            // Mastercard and Visa both follow the single creditCard flag, so they appear or hide
            // together.
            isVisible = paymentMethodConfig.creditCard()
            setOnClickListener { callbacks.onMastercard() }
        }
        view.byId<View>(R.id.btnOptionVisa).apply {
            isVisible = paymentMethodConfig.creditCard()
            setOnClickListener { callbacks.onVisa() }
        }
        view.byId<View>(R.id.btnOptionSepa).apply {
            isVisible = paymentMethodConfig.sepa()
            setOnClickListener { callbacks.onSepa() }
        }
        // Each divider follows the same flag as the option it sits under, so no divider is left
        // without its option.
        view.byId<View>(R.id.sepaBottomDivider).isVisible = paymentMethodConfig.sepa()
        view.byId<View>(R.id.btnDkv).apply {
            isVisible = paymentMethodConfig.dkv()
            setOnClickListener { callbacks.onDkv() }
        }
        view.byId<View>(R.id.btnOptionMobileOperator).apply {
            isVisible = paymentMethodConfig.mno()
            setOnClickListener { callbacks.onMobileOperator() }
        }
        view.byId<View>(R.id.mnoBottomDivider).isVisible = paymentMethodConfig.mno()

        // Once the view model reports whether an MNO is present, the mobile operator
        // option and its divider are shown or hidden accordingly.
        observeCheckMno()
    }

    override fun onDetach() {
        callbacks = getSTUB()
        super.onDetach()
    }

    private fun observeCheckMno() {
        // The view may already be gone when a value arrives, so the lookups are null-safe. A null
        // value counts as false and hides the option, replacing the visibility set earlier from
        // the config.
        observeOnce(viewModel.containsMNOLiveData()) { containsMNO ->
            view?.byId<View>(R.id.btnOptionMobileOperator)?.isVisible = containsMNO == true
            view?.byId<View>(R.id.mnoBottomDivider)?.isVisible = containsMNO == true
        }
    }
}
