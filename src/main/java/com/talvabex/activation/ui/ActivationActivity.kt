/*
 * Hosts the activation flow. It builds the activation Dagger component, gets ActivationViewModel
 * and ActivateFragmentViewModel from the injected factory, and observes the view model's state,
 * progress and error LiveData. Each ActivationState becomes a fragment switch through
 * ActivationFragmentAdapter, an opened payment-method screen, or a finish with RESULT_OK or
 * RESULT_CANCELED. The back button reads the same state to choose how to leave. onCreate injects
 * first, then sets the flow type on both view models before calling viewModel.flow with the
 * intent.
 */
package com.talvabex.activation.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talvabex.activation.R
import com.talvabex.activation.di.ActivationComponent
import com.talvabex.activation.di.DaggerActivationComponent
import com.talvabex.activation.model.ActivationState
import com.talvabex.activation.ui.activate.ActivateFragmentViewModel
import com.talvabex.appcore.Actions
import com.talvabex.appcore.BaseActivity
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.appcore.extentions.bind
import com.talvabex.appcore.extentions.observe
import com.talvabex.appcore.extentions.setVisible
import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.widgets.SimpleErrorDialog
import javax.inject.Inject
import timber.log.Timber

class ActivationActivity : BaseActivity() {

    private lateinit var viewModel: ActivationViewModel
    /**
     * Any caller asking this activity's ViewModelProviders for ActivateFragmentViewModel gets this
     * same instance; here it only receives the flow type.
     */
    private lateinit var fragmentViewModel: ActivateFragmentViewModel
    private lateinit var fragmentAdapter: ActivationFragmentAdapter

    private val progressBar by bind<View>(R.id.progressBar)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentProvider.from(this) as ActivationComponent).inject(this)
        setContentView(R.layout.activity_activation_main)
        initViewModel()
        initFragmentAdapter()
        // A missing extra falls back to activation_flow_login; the let returns its input
        // unchanged, so only the elvis changes the value.
        var flowType = intent.getStringExtra("EXTRA_ACTIVATION_FLOW_TYPE")
        flowType =
                flowType?.let { it } ?: "activation_flow_login"
        viewModel.activationFlow = flowType
        fragmentViewModel.activationFlow = flowType
        // Starts the flow from the launching intent; onNewIntent repeats this for intents
        // delivered later to this instance.
        viewModel.flow(intent)
        // Runs on every onCreate, including recreation after a configuration change, so the stored
        // flag is reset and flow is called again then.
        PreferenceProvider.appPrefs.isDefaultPaymentDisplayed = false
    }

    override fun onCreateActivityComponent(): Any? {
        return DaggerActivationComponent
                .builder()
                .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
                .build()
    }

    override fun subscribeToActionEvents(): Boolean {
        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.flow(intent)
    }

    /**
     * Back in CONFIRM finishes with RESULT_OK, and in ACTIVATE or WAIT_FOR_SMS with
     * RESULT_CANCELED. In every other state, including null, the default back handling runs.
     */
    override fun onBackPressed() {
        val value = viewModel.activationState.value
        Timber.d("ActivationActivity onActivationState -> " + value)
        when (value) {
            ActivationState.CONFIRM -> {
                finishSuccessfully()
                return
            }
            ActivationState.ACTIVATE, ActivationState.WAIT_FOR_SMS -> {
                finishCancelled()
                return
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    private fun initFragmentAdapter() {
        fragmentAdapter = ActivationFragmentAdapter(supportFragmentManager)
    }

    private fun initViewModel() {
        val activityViewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(ActivationViewModel::class.java)
        // The state observer uses fragmentAdapter, which initFragmentAdapter creates right after
        // this method returns.
        observe(activityViewModel.activationState, this::onActivationState)
        observe(activityViewModel.progressBarVisibility, this::onProgressBarVisibilityChange)
        observe(activityViewModel.errorLiveData, this::onHandleError)
        this.viewModel = activityViewModel
        this.fragmentViewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(ActivateFragmentViewModel::class.java)
    }

    /**
     * A null error is ignored; a non-null one shows a dialog built as not cancelable.
     */
    private fun onHandleError(throwable: Throwable?) {
        if (throwable != null) {
            SimpleErrorDialog
                    .Builder(throwable)
                    .cancelable(false)
                    .show(this)
        }
    }

    private fun onProgressBarVisibilityChange(visible: Boolean?) {
        // A null value hides the progress bar.
        progressBar.setVisible(visible ?: false)
    }

    /**
     * Six states swap the shown fragment, and CHANGE_PAYMENT_METHOD and FINISH both end with
     * RESULT_OK. Null, CONFIRM and CANCEL fall through to finishCancelled. So CONFIRM arriving
     * here closes the activity as cancelled, while pressing back in CONFIRM closes it as
     * successful.
     */
    private fun onActivationState(state: ActivationState?) {
        Timber.d("ActivationActivity onActivationState -> " + state)
        if (state != null) {
            when (state) {
                ActivationState.ACTIVATE, ActivationState.WAIT_FOR_SMS,
                ActivationState.CONFIRM_REGISTERED, ActivationState.CONFIRM_SUPPORTED,
                ActivationState.CONFIRM_UNSUPPORTED, ActivationState.DEFAULT_PAYMENT -> {
                    fragmentAdapter.changeFragment(state)
                    return
                }
                ActivationState.CHANGE_PAYMENT_METHOD -> {
                    onChangePaymentMethod()
                    return
                }
                ActivationState.FINISH -> {
                    finishSuccessfully()
                    return
                }
                else -> {
                }
            }
        }
        finishCancelled()
    }

    private fun finishCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun finishSuccessfully() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Opens the add-payment-method screen with a null argument, then finishes this activity with
     * RESULT_OK.
     */
    private fun onChangePaymentMethod() {
        startActivity(Actions.addPaymentMethod(null))
        finishSuccessfully()
    }

}
