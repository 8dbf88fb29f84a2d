package com.talvabex.settings.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talvabex.appcore.BaseActivity
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.appcore.extentions.observe
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.settings.R
import com.talvabex.settings.di.DaggerSettingsComponent
import com.talvabex.settings.di.SettingsComponent
import com.talvabex.settings.model.AppLockState
import javax.inject.Inject

class AppLockActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AppLockViewModel
    private lateinit var fragmentAdapter: AppLockFragmentAdapter

    /**
     * On this function we are injecting all the class present in the SettingsComponent.
     * We also initialize the ViewModel and our adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentProvider.from(this) as SettingsComponent).inject(this)
        setContentView(R.layout.activity_app_lock)
        initViewModel()
        initAdapter()
        // A cancelled or failed device credential screen only reports a fail event; RESULT_OK
        // closes the lock as passed.
        addOnActivityResult(RC_SYSTEM_LOCK_SCREEN) { resultCode: Int, _: Intent? ->
            onSystemLockResult(
                resultCode
            )
        }
        // Coming back from system settings re-runs the full check, since a screen lock or
        // fingerprint may have been added there.
        addOnActivityResult(RC_SYSTEM_SETTINGS) { _: Int, _: Intent? -> viewModel.flow() }
        // Initial decision; after recreation the surviving lock state is kept.
        if (viewModel.lockState.value == null) {
            viewModel.flow()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume because the screen lock can change outside the app.
        viewModel.flowCheckInsecure()
    }

    private fun initAdapter() {
        fragmentAdapter = AppLockFragmentAdapter(supportFragmentManager)
    }

    /**
     * This function returns the SettingsComponent, built on top of the core component
     * provided by CoreInjectHelper.
     */
    override fun onCreateActivityComponent(): Any {
        return DaggerSettingsComponent.builder().appCoreComponent(
            CoreInjectHelper.provideCoreComponent(
                this
            )
        ).build()
    }

    /**
     * Creates the AppLockViewModel through viewModelFactory and observes its lock state.
     */
    private fun initViewModel() {
        // Scoped to this activity, so the same ViewModel and its lock state survive rotation.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[AppLockViewModel::class.java]
        observe(viewModel.lockState, ::onLockStateChange)
    }

    /**
     * Whenever we update the state, we take care about showing the correct Fragment.
     * We do that by passing the state to the adapter; FINISH closes the screen instead.
     */
    private fun onLockStateChange(appLockState: AppLockState?) {
        // A null state goes to the adapter, which ignores it.
        when (appLockState) {
            AppLockState.FINISH -> finishSuccessfully()
            else -> fragmentAdapter.changeFragment(appLockState)
        }
    }

    override fun onBackPressed() {
        // Back always reports RESULT_CANCELED so the caller knows the lock was not passed.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    private fun finishSuccessfully() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onSystemLockResult(resultCode: Int) {
        if (resultCode != Activity.RESULT_OK) {
            viewModel.onFailEvent()
        } else {
            finishSuccessfully()
        }
    }

    companion object {
        // Request codes for the system settings screen and the device credential screen
        const val RC_SYSTEM_SETTINGS = 42341
        const val RC_SYSTEM_LOCK_SCREEN = 42342
    }

}
