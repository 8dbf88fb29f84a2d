/*
 * Shows the confirmation screen with the fragment_confirm_unsupported layout, using the same
 * activation-flow wiring as the supported variant. onAttach injects the ViewModel factory before
 * the lazy viewModel can be read. The ViewModel lives in the host activity's store, so state is
 * shared with the activity's other fragments. onViewCreated connects cancel, finish and
 * change-payment to the ViewModel, renders the warning in compact HTML mode with clickable links,
 * and sends the finished event. onResume reports the same screen name as the supported variant.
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

class ConfirmUnsupportedFragment : Fragment(R.layout.fragment_confirm_unsupported) {
    /**
     * Lateinit set in onAttach; the viewModel factory lambda reads it lazily, so accessing
     * viewModel first throws.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Nullable bindings; each use below is guarded with ?. and does nothing when the view is
     * absent.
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
        // Throws ClassCastException if the found component is not an ActivationComponent.
        val activationComponent = ComponentProvider.from(context) as ActivationComponent
        activationComponent.inject(this)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back navigation from the toolbar cancels the activation flow.
        toolbar?.setNavigationOnClickListener {
            viewModel.flowNextStep(ActivationState.CANCEL)
        }
        btnFinish?.setOnClickListener { viewModel.onConfirmationFinish() }
        btnChangePayment?.setOnClickListener {
            viewModel.flowNextStep(ActivationState.CHANGE_PAYMENT_METHOD)
        }
        // Both format arguments receive the same tenant portal URL. FROM_HTML_MODE_COMPACT
        // separates block elements with single line breaks.
        labelHijackWarning?.text =
            Html.fromHtml(
                getString(
                    R.string.activation_confirmation_hijack_warning,
                    TenantManager.scopedOrActive().portalUrl(),
                    TenantManager.scopedOrActive().portalUrl()
                ),
                Html.FROM_HTML_MODE_COMPACT
            )
        // A tap on any link opens its URL through a view intent.
        labelHijackWarning?.movementMethod =
            BetterLinkMovementMethod.newInstance().setOnLinkClickListener { _, url ->
                ActivityUtils.startViewActionWithUri(view.context, Uri.parse(url))
            }

        // Fires on each onViewCreated, so a rebuilt view sends the event again.
        viewModel.sendPhoneActivationFinishedEvent()
    }

    override fun onResume() {
        super.onResume()
        // activity is null once detached, and then no screen name is recorded.
        activity?.let {
            ScreenName.setCurrentScreen(it, "activation_success")
        }
    }
}
