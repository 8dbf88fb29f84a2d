/*
 * Lets the user make the activated phone number the default payment method or skip it. Skip, the
 * toolbar's navigation and a successful change all move the shared activation flow on to CONFIRM,
 * while a failed change stays on this screen and passes its error on. The fragment only relays:
 * its own DefaultPaymentFragmentViewModel makes the request, and the activity-scoped
 * ActivationViewModel owns progress, errors and the next step. Injection in onAttach must come
 * before either view model is first read, because both build themselves lazily through
 * viewModelFactory.
 */
package com.talvabex.activation.ui.payment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.talvabex.activation.R
import com.talvabex.activation.di.ActivationComponent
import com.talvabex.activation.model.ActivationState
import com.talvabex.activation.ui.ActivationViewModel
import com.talvabex.appcore.analytics.ScreenName
import com.talvabex.appcore.extentions.bind
import com.talvabex.appcore.extentions.observe
import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.widgets.MenuToolbar
import javax.inject.Inject

/**
 * Offers to make the activated phone number the default payment method (add flow only, see
 * ActivationViewModel.shouldShowPaymentScreen). Either choice goes on to CONFIRM, where the
 * reloaded profile picks the confirm screen.
 */
class DefaultPaymentFragment : Fragment(R.layout.fragment_default_payment) {

    /**
     * Set in onAttach; reading it earlier, for example by touching a view model before attach,
     * throws for an uninitialised lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * These views are nullable, so each listener below is set only when the layout holds that
     * view.
     */
    private val toolbar: MenuToolbar? by bind(R.id.toolbar)
    private val btnSetDefault: View? by bind(R.id.btn_set_default_payment)
    private val btnSkip: View? by bind(R.id.btn_skip_default_payment)

    /**
     * The same instance the activity and its other fragments see, so the step chosen here drives
     * the whole flow.
     */
    private val activationViewModel: ActivationViewModel by activityViewModels { viewModelFactory }
    /**
     * Scoped to this fragment; onCleared disposes any pending request when the fragment is gone
     * for good.
     */
    private val viewModel: DefaultPaymentFragmentViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (ComponentProvider.from(context) as ActivationComponent).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marked before any choice, so the profile reload after it leads to a confirm screen and
        // not back here.
        PreferenceProvider.appPrefs.isDefaultPaymentDisplayed = true

        // Shown on the activity's progress indicator; a null value counts as hidden.
        observe(viewModel.progressBarVisibility) { activationViewModel.changeProgressBarVisibilityVisibility(it ?: false) }
        observe(viewModel.errorLiveData) { activationViewModel.errorLiveData.postValue(it) }
        // This emits only after the preferred method has changed, so the flow advances only on
        // success, and the user can retry or skip after an error.
        observe(viewModel.defaultPaymentChanged) { activationViewModel.flowNextStep(ActivationState.CONFIRM) }

        toolbar?.setNavigationOnClickListener { activationViewModel.flowNextStep(ActivationState.CONFIRM) }
        // Repeated taps restart the request, because setPhoneNumberAsDefault disposes the previous
        // one first.
        btnSetDefault?.setOnClickListener { viewModel.setPhoneNumberAsDefault() }
        btnSkip?.setOnClickListener { activationViewModel.flowNextStep(ActivationState.CONFIRM) }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back from the background reports this screen again.
        activity?.let { ScreenName.setCurrentScreen(it, "activation_default_payment") }
    }
}
