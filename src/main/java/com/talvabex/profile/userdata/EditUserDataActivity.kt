/*
 * Hosts a user data screen that either walks through a two-step registration (name, then address)
 * or edits both at once, depending on the mode the view model calculates. onCreate injects
 * dependencies and reads the requested mode from the intent. It then observes the mode call, which
 * commits fragments into one container and wires the main button to the view model's submit
 * methods. Save results come back through a second observer, which finishes with RESULT_OK, hands
 * validation errors to the view model, or shows an error dialog. The current step is read from the
 * fragment manager's fragments, so back navigation and restoration depend on exactly how fragments
 * were committed.
 */
package com.talvabex.profile.userdata

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import com.talvabex.appcore.BaseActivity
import com.talvabex.appcore.analytics.ScreenName
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.appcore.extentions.observeCall
import com.talvabex.appcore.extentions.observeNonNull
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.appcore.widgets.SimpleErrorDialog
import com.talvabex.core.ResponseException
import com.talvabex.profile.R
import com.talvabex.profile.databinding.ActivityProfileEditUserDataBinding
import com.talvabex.profile.di.DaggerEditUserDataComponent
import com.talvabex.profile.di.EditUserDataComponent

import javax.inject.Inject

class EditUserDataActivity : BaseActivity() {

    private lateinit var binding: ActivityProfileEditUserDataBinding
    /**
     * Created on the first loading state and reused afterwards; null until then.
     */
    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory is read lazily, so nothing may touch viewModel before injection runs in
     * onCreate.
     */
    private val viewModel: EditUserDataViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mComponent = ComponentProvider.from(this) as EditUserDataComponent
        // This must run before viewModel is first read below, because the lazy delegate reads the
        // lateinit factory and would throw if it were still unset. The cast throws
        // ClassCastException if the provider returns another type.
        mComponent.inject( this)

        binding = ActivityProfileEditUserDataBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra falls back to the auto mode; quitActivity later compares this stored
        // value against the add mode, not the calculated mode.
        viewModel.mode = intent.getStringExtra("EXTRA_EDIT_USER_MODE") ?: "edit_user_mode_auto"

        binding.toolbar.setNavigationOnClickListener { quitActivity() }

        initEditUserMode(savedInstanceState)
        observeSaveUser()
    }

    private fun initEditUserMode(savedInstanceState: Bundle?) {
        observeCall(viewModel.calculateMode()) { call ->
            when (call.status) {
                CallStatus.LOADING -> showLoading()
                CallStatus.SUCCESS -> {
                    dismissLoading()
                    // Fresh setup runs unless the activity is being recreated and setup already
                    // finished. On first launch the bundle is null, so fragments are committed.
                    // After a rotation that follows setup, the flag is still true in the retained
                    // view model, so only the views are rewired over the restored fragments and no
                    // fragments are added twice.
                    if (!(savedInstanceState != null && viewModel.isModeInitCompleted)) {
                        val mode = call.get()
                        // Any mode other than the add mode, including auto, goes to edit mode.
                        if (mode == "edit_user_mode_add") {
                            initRegistrationNameInput()
                        } else {
                            initEditMode()
                        }
                        viewModel.isModeInitCompleted = true
                    } else {
                        restoreModeViews(call.get())
                    }
                }
                CallStatus.ERROR -> {
                    dismissLoading()
                    showError(call.error())
                }
                else -> Unit
            }
        }
    }

    private fun observeSaveUser() {
        observeNonNull(viewModel.observeSaveUser()) { call ->
            when (call.status) {
                CallStatus.LOADING -> showLoading()
                CallStatus.SUCCESS -> {
                    dismissLoading()
                    onSaveUserSuccess()
                }
                CallStatus.ERROR -> {
                    dismissLoading()
                    val error = call.error()
                    // Validation errors go to the view model instead of a dialog; an empty list
                    // falls back to the generic error dialog.
                    if (error is ResponseException) {
                        val validationErrors = error.validationErrors()
                        if (validationErrors.isNotEmpty()) {
                            viewModel.setValidationErrors(validationErrors)
                        } else {
                            showError(error)
                        }
                    } else {
                        showError(error)
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning to this screen from another one records it again.
        ScreenName.setCurrentScreen(this, "edit_user_data")
    }

    override fun onDestroy() {
        // Dismissed before destruction so that a showing dialog does not outlive its window.
        dismissLoading()
        super.onDestroy()
    }

    override fun onCreateActivityComponent(): Any =
        DaggerEditUserDataComponent.builder()
            .appCoreComponent(CoreInjectHelper.provideCoreComponent(this)).build()

    override fun onBackPressed() {
        // From the address step of the registration flow, go back to the name step
        val allFragments = supportFragmentManager.fragments
        // Only the registration address step leaves exactly one address fragment. Edit mode adds
        // two fragments, so a count of 2 quits instead.
        if (allFragments.size == 1 && allFragments[0] is EditUserDataAddressFragment) {
            initRegistrationNameInput()
        } else {
            quitActivity()
        }
    }

    //**********************************************************************************************
    // Private functions
    //**********************************************************************************************

    private fun onSaveUserSuccess() {
        // The caller sees RESULT_OK only after a successful save; confirming the quit in add mode
        // reports RESULT_CANCELED.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun initRegistrationNameInput() = with(binding) {
        toolbar.setTitle(R.string.profile_user_data_title_name)
        labelSubtitle.setText(R.string.profile_user_data_name_subtitle)
        labelSubtitle.visibility = View.VISIBLE
        commitUserNameFragment()
        with(buttonMainAction) {
            setOnClickListener {
                viewModel.onNameSubmit()
                // Moves to the address step right after submitting the name, without waiting for
                // any call result.
                initRegistrationAddressInput()
            }
            text = getString(R.string.activation_button_next)
        }
    }

    // Sets up the views for the restored fragments without committing them again.
    private fun restoreModeViews(mode: String?) = with(binding) {
        val fragments = supportFragmentManager.fragments
        // Same single-address-fragment test as onBackPressed; in add mode it tells the name step
        // apart from the address step.
        val onAddressStep = fragments.size == 1 && fragments[0] is EditUserDataAddressFragment
        if (mode == "edit_user_mode_add" && !onAddressStep) {
            toolbar.setTitle(R.string.profile_user_data_title_name)
            labelSubtitle.setText(R.string.profile_user_data_name_subtitle)
            labelSubtitle.visibility = View.VISIBLE
            buttonMainAction.setOnClickListener {
                viewModel.onNameSubmit()
                initRegistrationAddressInput()
            }
            buttonMainAction.text = getString(R.string.activation_button_next)
        } else {
            // This branch is reached for the add-mode address step and for every other mode; only
            // add mode keeps the subtitle visible.
            if (mode == "edit_user_mode_add") {
                toolbar.setTitle(R.string.profile_user_data_title_address)
                labelSubtitle.setText(R.string.profile_user_data_address_subtitle)
                labelSubtitle.visibility = View.VISIBLE
            } else {
                labelSubtitle.visibility = View.GONE
            }
            buttonMainAction.setOnClickListener { viewModel.onAddressSubmit() }
            buttonMainAction.text = getString(R.string.profile_edit_user_data_save_button)
        }
    }

    private fun initRegistrationAddressInput() = with(binding) {
        toolbar.setTitle(R.string.profile_user_data_title_address)
        labelSubtitle.setText(R.string.profile_user_data_address_subtitle)
        labelSubtitle.visibility = View.VISIBLE
        commitUserAddressFragment()
        with(buttonMainAction) {
            setOnClickListener { viewModel.onAddressSubmit() }
            text = getString(R.string.profile_edit_user_data_save_button)
        }
    }

    private fun initEditMode() = with(binding) {
        labelSubtitle.visibility = View.GONE
        commitEditUserFragments()
        with(buttonMainAction) {
            setOnClickListener { viewModel.onAddressSubmit() }
            text = getString(R.string.profile_edit_user_data_save_button)
        }
    }

    private fun commitUserNameFragment() {
        supportFragmentManager.beginTransaction().apply {
            // The same animation pair is used when moving forward to the address step and back to
            // the name step.
            setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            replace(R.id.editFragmentContainer, EditUserDataNameFragment())
            // Runs synchronously, so supportFragmentManager.fragments already reflects the change
            // for onBackPressed and restoreModeViews. Allowing state loss avoids an exception when
            // this is called after state was saved, at the cost of the change not being saved.
            commitNowAllowingStateLoss()
        }
    }

    private fun commitUserAddressFragment() {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            replace(R.id.editFragmentContainer, EditUserDataAddressFragment())
            commitNowAllowingStateLoss()
        }
    }

    private fun commitEditUserFragments() {
        supportFragmentManager.beginTransaction().apply {
            // Both fragments are stacked in the same container with add, not replace, so edit mode
            // shows name and address together and the fragment count is two.
            add(R.id.editFragmentContainer, EditUserDataNameFragment())
            add(R.id.editFragmentContainer, EditUserDataAddressFragment())
            commitNowAllowingStateLoss()
        }
    }

    private fun quitActivity() {
        // Add mode asks for confirmation, and declining keeps the user on the screen. Other modes
        // finish at once without setting a result.
        if ("edit_user_mode_add" == viewModel.mode) {
            SimpleErrorDialog.Builder(getString(R.string.profile_edit_user_data_quit_dialog))
                .onPositiveListener(getString(R.string.dialog_yes)) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                .onNegativeListener(getString(R.string.dialog_no)) { }
                .show(this)
        } else {
            finish()
        }
    }

    //**********************************************************************************************
    // DIALOGS
    //**********************************************************************************************

    private fun showError(throwable: Throwable?) {
        SimpleErrorDialog.Builder(throwable).show(this)
    }

    private fun showLoading() {
        // Dismissing first hides any current dialog before showing it again, so one instance is
        // reused across the mode and save calls.
        dismissLoading()
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this).apply {
                // Non-cancelable so the user cannot dismiss it while a call is in progress.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setMessage(getString(R.string.generic_loading_message))
            }
        }
        progressDialog?.show()
    }

    private fun dismissLoading() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }
}
