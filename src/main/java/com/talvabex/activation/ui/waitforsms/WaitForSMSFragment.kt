/*
 * Shows the screen where the user waits for the activation SMS. onAttach injects the ViewModel
 * factory, and onViewCreated then gets two activity-scoped ViewModels, wires the buttons and shows
 * the debug notification. WaitForSmsFragmentViewModel fills the number label and the hint from
 * stored preferences. Button presses send the flow to the shared ActivationViewModel. The
 * notification shown in onViewCreated is cancelled again in onDestroyView.
 */
package com.talvabex.activation.ui.waitforsms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talvabex.activation.R
import com.talvabex.activation.di.ActivationComponent
import com.talvabex.activation.model.ActivationState
import com.talvabex.activation.ui.ActivationViewModel
import com.talvabex.appcore.analytics.ScreenName
import com.talvabex.appcore.extentions.bind
import com.talvabex.appcore.extentions.byId
import com.talvabex.appcore.extentions.observeOnce
import com.talvabex.appcore.extentions.visible
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.widgets.MenuToolbar
import com.talvabex.core.AppConfig
import com.talvabex.core.utils.DebugValues
import javax.inject.Inject

class WaitForSMSFragment : Fragment() {
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory
	private val toolbar: MenuToolbar? by bind(R.id.toolbar)
	private val lblMsisdn: TextView? by bind(R.id.labelMsisdn)
	private val hintMsisdn: View? by bind(R.id.msisdn_hint)
	private val btnCancelActivation: View? by bind(R.id.btn_cancel_activation)
	/**
	 * Both ViewModels are assigned only in setupViewModel, and only while the fragment has an
	 * activity.
	 */
	private lateinit var activationViewModel: ActivationViewModel
	private lateinit var waitForSmsFragmentViewModel: WaitForSmsFragmentViewModel
	
	override fun onAttach(context: Context) {
		super.onAttach(context)
		
		(ComponentProvider.from(context) as ActivationComponent).inject(this)
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_wait_for_sms, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// This must run first because setupButtons and the next line both use the lateinit
		// ViewModels.
		setupViewModel()
		setupButtons()
		waitForSmsFragmentViewModel.showDebugNotification(view.context)
		
		if (AppConfig.debuggable()) {
			// The extra hint text is added only when three things hold: a debuggable build, a
			// non-production stage, and the debug SMS preference set to true.
			if (!AppConfig.stage().isProduction && DebugValues.getBoolean(R.string.pref_debug_send_activation_sms)) {
				val labelTextMissing = view.byId(R.id.labelTextMissing) as TextView
				labelTextMissing.text = labelTextMissing.text.toString() + StringBuilder()
					.append("\nDEBUG USERS - to finish activation, click on the debug notification or long-press the button below.")
					.append(" If you wish to receive a proper SMS, go to Debug Settings and enable the option then restart the activation.")
					.toString()
			}
		}
	}
	
	override fun onResume() {
		super.onResume()
		
		activity?.let { ScreenName.setCurrentScreen(it, "activation_wait_for_sms") }
	}
	
	override fun onDestroyView() {
		// This cancels the notification posted in onViewCreated, so it does not outlive the
		// screen's view.
		waitForSmsFragmentViewModel.cancelDebugNotification()
		super.onDestroyView()
	}
	
	private fun setupButtons() {
		// Navigating back sends the flow to CANCEL. The cancel button logs a retry and restarts at
		// ACTIVATE.
		toolbar?.setNavigationOnClickListener  { activationViewModel.flowNextStep(ActivationState.CANCEL) }
		btnCancelActivation?.setOnClickListener {
			waitForSmsFragmentViewModel.restartActivation()
			activationViewModel.flowNextStep(ActivationState.ACTIVATE)
		}
		btnCancelActivation?.setOnLongClickListener {
			activationViewModel.activateWithDebug()
			// Returning true consumes the long press, so the normal click restart does not also
			// run.
			true
		}
	}
	
	private fun setupViewModel() {
		activity?.let {
			// Passing the activity to ViewModelProviders.of scopes both models to that activity,
			// so other fragments of the activity share the same instances.
			activationViewModel = ViewModelProviders.of(it, viewModelFactory).get(ActivationViewModel::class.java)
			waitForSmsFragmentViewModel = ViewModelProviders.of(it, viewModelFactory).get(WaitForSmsFragmentViewModel::class.java)
				.apply { 
					this@WaitForSMSFragment.observeOnce(msisdnLiveData(), ::onMsisdnLoaded)
					this@WaitForSMSFragment.observeOnce(isMsisdnUsedLiveData(), ::onIsMsisdnUsedLoaded)
				}
		}
	}
	
	private fun onIsMsisdnUsedLoaded(isUsed: Boolean?) {
		// A null value counts as false and hides the hint.
		hintMsisdn?.visible = isUsed ?: false
	}
	
	private fun onMsisdnLoaded(msisdn: String) {
		lblMsisdn?.text = msisdn
	}
}
