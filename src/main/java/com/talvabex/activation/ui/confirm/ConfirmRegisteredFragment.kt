/*
 * Shows the final activation confirmation screen, where both the toolbar back arrow and the finish
 * button advance the shared activation flow to FINISH. Dependencies are injected in onAttach, so
 * the factory is ready before the activity-scoped view model is first read in onViewCreated. The
 * hijack warning is rendered from HTML containing the active tenant's portal URL, and its links
 * open through a view action. The view model is notified that phone activation finished on each
 * view creation, and analytics records the screen name on each resume.
 */
package com.talvabex.activation.ui.confirm

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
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
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import javax.inject.Inject

/**
 * Relies on the [ActivationViewModel].
 */
class ConfirmRegisteredFragment : Fragment(R.layout.fragment_confirm_registered) {

    /**
     * Set by inject in onAttach; it must be set before viewModel is first touched, because the
     * lazy delegate reads it then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val toolbar: MenuToolbar? by bind(R.id.toolbar)

    private val btnFinish: View? by bind(R.id.finish_btn)

    private val labelHijackWarning: TextView? by bind(R.id.labelHijackWarning)

    /**
     * Scoped to the host activity, so any fragment of that activity requesting this type gets the
     * same instance.
     */
    private val viewModel: ActivationViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (ComponentProvider.from(context) as ActivationComponent).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle the back function
        toolbar?.setNavigationOnClickListener {
            // Back does not return to an earlier step; it finishes the flow exactly like the
            // finish button.
            viewModel.flowNextStep(ActivationState.FINISH)
        }

        // Handle the finish button
        btnFinish?.setOnClickListener {
            viewModel.flowNextStep(ActivationState.FINISH)
        }

        // Adjust the hijack warning text fragment to provide the link to the portal we are using
        labelHijackWarning?.text = Html.fromHtml(
            getString(R.string.activation_confirmation_hijack_warning,
                TenantManager.scopedOrActive().portalUrl(),
                TenantManager.scopedOrActive().portalUrl()),
            Html.FROM_HTML_MODE_COMPACT)

        // Make the portal link clickable
        labelHijackWarning?.movementMethod = BetterLinkMovementMethod.newInstance()
            .setOnLinkClickListener { _, url ->
                ActivityUtils.startViewActionWithUri(view.context, Uri.parse(url))
            }

        // Called on every onViewCreated, so a recreated view sends this event again.
        viewModel.sendPhoneActivationFinishedEvent()
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the fragment has no activity.
        activity?.let { ScreenName.setCurrentScreen(it, "activation_success") }
    }
}
