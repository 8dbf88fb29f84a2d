/*
 * Shows the user's license plates in a pull-to-refresh list and lets them add, edit or delete
 * entries. onCreate injects dependencies from the component built in onCreateActivityComponent,
 * wires the toolbar, add button, refresh gesture and adapter events, then starts the first load.
 * Loads and deletes go through the view model and are observed by call status, which toggles the
 * refresh spinner and shows an error dialog on failure. Add and edit screens are opened for result
 * under RC_EDIT, and their return triggers another load that is forced only when the result is OK.
 */
package com.talvabex.profile.lpn

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.talvabex.appcore.Actions
import com.talvabex.appcore.BaseActivity
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.appcore.extentions.observeCall
import com.talvabex.appcore.extentions.observeNonNull
import com.talvabex.appcore.utils.ActivityUtils
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.appcore.widgets.SimpleErrorDialog
import com.talvabex.profile.R
import com.talvabex.profile.databinding.ActivityLpnListBinding
import com.talvabex.profile.di.DaggerLicensePlateComponent
import com.talvabex.profile.di.LicensePlateComponent
import javax.inject.Inject

class LpnListActivity : BaseActivity() {
    companion object {
        private const val RC_EDIT = 16
    }

    private lateinit var binding: ActivityLpnListBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: LpnListViewModel by viewModels { viewModelFactory }
    private val adapter: LpnListAdapter = LpnListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentProvider.from(this) as LicensePlateComponent).inject(this)
        binding = ActivityLpnListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setup()
        loadLicensePlates()
        // Every return from an add or edit screen started with RC_EDIT comes back through
        // afterEdit, whether or not the user saved.
        addOnActivityResult(RC_EDIT) { resultCode, _ -> afterEdit(resultCode) }
    }

    override fun onCreateActivityComponent(): Any =
        DaggerLicensePlateComponent.builder()
            .appCoreComponent(CoreInjectHelper.provideCoreComponent(this)).build()

    private fun setup() {
        binding.apply {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            buttonAddCar.setOnClickListener {
                ActivityUtils.startActivityForResultWithAction(this@LpnListActivity, Actions.lpnEdit(), RC_EDIT)
            }
            lpnRefresh.setOnRefreshListener { loadLicensePlates(true) }
        }

        observeNonNull(adapter.observeItemClick()) { licensePlate ->
            ActivityUtils.startActivityForResultWithAction(this, Actions.lpnEdit(licensePlate), RC_EDIT)
        }
        observeNonNull(adapter.observeItemDelete()) { showDeleteDialog(it) }
        binding.recyclerView.adapter = adapter
    }

    /**
     * The first load and cancelled edits pass false; pull-to-refresh, saved edits and completed
     * deletes pass true.
     */
    private fun loadLicensePlates(forceReload: Boolean = false) {
        observeCall(viewModel.loadLicensePlates(forceReload)) { call ->
            when (call.status) {
                CallStatus.LOADING -> setProgressIndicator(true)
                CallStatus.SUCCESS -> {
                    setProgressIndicator(false)
                    call.apply { onLoadSuccess(get()) }
                }
                CallStatus.ERROR -> {
                    setProgressIndicator(false)
                    handleLoadingError(call.error())
                }
            }
        }
    }

    private fun deleteLpn(lpn: LicensePlateItem.LpnItem) {
        // The row leaves the adapter at once, before the delete call reports anything; if the call
        // fails, only an error dialog is shown, and the row stays gone until a later load.
        adapter.remove(lpn)
        observeCall(viewModel.deleteLpn(lpn.licensePlate)) { call ->
            when(call.status) {
                CallStatus.LOADING -> setProgressIndicator(false)
                CallStatus.SUCCESS -> call.apply { onDeleteSuccess() }
                CallStatus.ERROR -> handleLoadingError(call.error())
            }
        }
    }

    private fun onLoadSuccess(licensePlates: List<LicensePlateItem>) {
        adapter.setAll(licensePlates)
    }

    /**
     * A forced reload replaces the locally trimmed list with the view model's current result.
     */
    private fun onDeleteSuccess() {
        loadLicensePlates(true)
    }

    private fun handleLoadingError(error: Throwable) {
        // The dialog is built as not cancelable, so it is not dismissed by cancel gestures.
        SimpleErrorDialog.Builder(error)
            .cancelable(false)
            .show(this)
    }

    private fun setProgressIndicator(isRefreshing: Boolean) {
        binding.lpnRefresh.isRefreshing = isRefreshing
    }

    private fun showDeleteDialog(lpn: LicensePlateItem.LpnItem) {
        AlertDialog.Builder(this)
            .setMessage(R.string.lpn_list_delete_hint)
            .setPositiveButton(R.string.dialog_ok) { di, _ ->
                di.dismiss()
                deleteLpn(lpn)
            }
            .setNegativeButton(R.string.dialog_cancel) { di, _ -> di.dismiss() }
            .create()
            .show()
    }

    private fun afterEdit(resultCode: Int) {
        // RESULT_OK forces a reload; any other code, such as a cancelled edit, does a normal load.
        loadLicensePlates(resultCode == RESULT_OK)
    }
}
