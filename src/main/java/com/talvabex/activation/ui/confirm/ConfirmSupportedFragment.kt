/*
 * Shows the activation confirmation screen and feeds its buttons into the shared activation flow.
 * onAttach injects the ViewModel factory, and the lazy viewModel reads that factory only on first
 * access, so injection must come before any use of viewModel. The ViewModel is stored in the host
 * activity's ViewModelStore, so this fragment shares one ActivationViewModel instance with the
 * activity's other fragments. onViewCreated wires the cancel, finish and change-payment actions,
 * fills the warning label with clickable HTML, and reports that activation finished. onResume then
 * records the analytics screen name.
 */
package com.talvabex.activation.ui.confirm

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.talvabex.activation.R
import com.talvabex.activation.di.ActivationComponent
import com.talvabex.activation.model.ActivationState
import com.talvabex.activation.ui.ActivationViewModel
import com.talvabex.appcore.analytics.ScreenName
import com.talvabex.appcore.extentions.bind
import com.talvabex.appcore.managers.TenantManager
import com.talvabex.appcore.managers.portalUrl
import com.talvabex.appcore.utils.ActivityUtils
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.widgets.MenuToolbar
import javax.inject.Inject
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class ConfirmSupportedFragment : Fragment(R.layout.fragment_confirm_supported) {
    /**
     * Set in onAttach as a lateinit; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Nullable view bindings, so every use below goes through ?. and skips a view missing from the
     * layout.
     */
    private val toolbar: MenuToolbar? by bind(R.id.toolbar)
    private val btnChangePayment: View? by bind(R.id.change_payment_btn)
    private val btnFinish: View? by bind(R.id.finish_btn)
    private val labelHijackWarning: TextView? by bind(R.id.labelHijackWarning)

    private val viewModel: ActivationViewModel by createViewModelLazy(
        ActivationViewModel::class,
        { requireActivity().viewModelStore },
        { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the component found for this context is not an
        // ActivationComponent.
        val activationComponent = ComponentProvider.from(context) as ActivationComponent
        activationComponent.inject(this)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar back navigation is treated as cancelling the flow, not as a plain back step.
        toolbar?.setNavigationOnClickListener {
            viewModel.flowNextStep(ActivationState.CANCEL)
        }
        btnFinish?.setOnClickListener { viewModel.onConfirmationFinish() }
        btnChangePayment?.setOnClickListener {
            viewModel.flowNextStep(ActivationState.CHANGE_PAYMENT_METHOD)
        }
        // The portal URL of the scoped or active tenant fills both format arguments, and the
        // single-argument fromHtml used here is deprecated, hence the suppression.
        labelHijackWarning?.text =
            Html.fromHtml(
                getString(
                    R.string.activation_confirmation_hijack_warning,
                    TenantManager.scopedOrActive().portalUrl(),
                    TenantManager.scopedOrActive().portalUrl()
                )
            )
        // Link taps are routed to a view intent for the tapped URL instead of the TextView's
        // default link handling.
        labelHijackWarning?.movementMethod =
            BetterLinkMovementMethod.newInstance().setOnLinkClickListener { _, url ->
                ActivityUtils.startViewActionWithUri(view.context, Uri.parse(url))
            }

        // Runs on every view creation, so the event is sent again whenever the view is rebuilt,
        // for example on return from the back stack.
        viewModel.sendPhoneActivationFinishedEvent()
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the fragment is no longer attached to an activity.
        activity?.let {
            ScreenName.setCurrentScreen(it, "activation_success")
        }
    }
}
