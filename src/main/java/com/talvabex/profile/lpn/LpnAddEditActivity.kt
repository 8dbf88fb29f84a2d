/*
 * Hosts adding or editing one license plate. After injection and the AuthChecker callback, it
 * hands the "extra_lpn" plate to LpnEditViewModel and shows the edit fragment. That fragment calls
 * back into saveLpn, delete and onBack. Each call result drives a shared progress dialog, then
 * shows an error dialog or moves on. A save swaps in the success fragment, and onSuccessExit
 * returns savedLpnValue with RESULT_OK. A delete finishes with RESULT_OK and no extra.
 */
package com.talvabex.profile.lpn

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.talvabex.appcore.AuthChecker
import com.talvabex.appcore.BaseActivity
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.appcore.extentions.observeCall
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.appcore.widgets.SimpleErrorDialog
import com.talvabex.core.model.LicensePlate
import com.talvabex.profile.R
import com.talvabex.profile.di.DaggerLicensePlateComponent
import com.talvabex.profile.di.LicensePlateComponent
import javax.inject.Inject

class LpnAddEditActivity : BaseActivity(), LpnEditCallbacks, LpnSuccessCallbacks {

    companion object {
        private const val TAG_ADD_EDIT = "tag_add_edit"
        private const val TAG_SUCCESS = "tag_success"
    }

    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate is lazy, so viewModelFactory must be injected before the first access or the
     * lateinit read throws.
     */
    private val viewModel: LpnEditViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before AuthChecker's callback touches viewModel.
        ComponentProvider.from<LicensePlateComponent>(this).inject(this)
        setContentView(R.layout.activity_fragment_container)
        AuthChecker.with(this) {
            viewModel.setLicensePlate(
                intent.getParcelableExtra<LicensePlate>("extra_lpn")
            )
            inflateEditFragment()
        }
    }

    /**
     * A dialog still showing when the activity is destroyed would leak its window, so it is
     * dismissed first.
     */
    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
    }

    override fun onCreateActivityComponent(): Any {
        return DaggerLicensePlateComponent.builder()
            .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
            .build()
    }

    override fun onBack() {
        onBackPressed()
    }

    override fun saveLpn(value: String, alias: String?, isDefault: Boolean) {
        // LOADING shows the dialog, and both SUCCESS and ERROR dismiss it before acting.
        observeCall(viewModel.saveLicensePlate(value, alias, isDefault)) {
            when (it.status) {
                CallStatus.LOADING -> showLoading()
                CallStatus.SUCCESS -> {
                    dismissLoading()
                    inflateSuccessFragment()
                }
                CallStatus.ERROR -> {
                    dismissLoading()
                    handleError(it.error())
                }
            }
        }
    }

    override fun delete() {
        observeCall(viewModel.removeLicensePlate()) {
            when (it.status) {
                CallStatus.LOADING -> showLoading()
                CallStatus.SUCCESS -> {
                    dismissLoading()
                    onLpnRemoved()
                }
                CallStatus.ERROR -> {
                    dismissLoading()
                    handleError(it.error())
                }
            }
        }
    }

    override fun onSuccessExit() {
        // Return LpnValue to indicate that LPN has been added / edited and is not removed
        val intent = Intent().apply {
            // The value comes from the view model after the save, not from the launching intent.
            putExtra("extra_lpn", viewModel.savedLpnValue)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun inflateEditFragment() {
        // Prevent re-creation of the fragment
        if (supportFragmentManager.findFragmentByTag(TAG_ADD_EDIT) != null) {
            return
        }
        // commitNow runs synchronously, so the tag check above sees the fragment at once.
        // AllowingStateLoss avoids an exception if the state was already saved.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .add(R.id.fragmentContainer, LpnAddEditFragment.newInstance(), TAG_ADD_EDIT)
            .commitNowAllowingStateLoss()
    }

    private fun inflateSuccessFragment() {
        // replace removes the edit fragment and nothing goes on the back stack, so Back does not
        // reopen the form.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .replace(R.id.fragmentContainer, LpnSuccessFragment.newInstance(), TAG_SUCCESS)
            .commitNowAllowingStateLoss()
    }

    private fun onLpnRemoved() {
        // Unlike onSuccessExit, no "extra_lpn" is attached to this result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun handleError(error: Throwable) {
        // Not cancelable, so the user must acknowledge the error explicitly.
        SimpleErrorDialog.Builder(error).cancelable(false).show(this)
    }

    private fun showLoading() {
        // Dismissing first and reusing the existing instance keeps repeated LOADING updates from
        // stacking dialogs.
        dismissLoading()
        progressDialog = progressDialog ?: ProgressDialog(this).apply {
            setMessage(getString(R.string.generic_loading_message))
            // The user cannot close the dialog with Back or an outside touch while a call is
            // running.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        progressDialog?.show()
    }

    private fun dismissLoading() {
        // The instance is kept rather than nulled, so showLoading can reuse it.
        progressDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }
}
