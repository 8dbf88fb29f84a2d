/*
 * Logout screen for the case of several accounts: it lists the accounts, lets the user switch to
 * one, and offers to log out the current account or all accounts. Before the view exists, onAttach
 * requires the host Context to implement LogoutCallbacks and onCreate injects the view-model
 * factory. onViewCreated then gets the activity-scoped LogoutViewModel, observes the account list
 * and profile, and wires the buttons. Button clicks go to the host through callbacks. Choosing an
 * account records the selection and restarts the app.
 */
package com.talvabex.profile.logout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.talvabex.appcore.restartApp
import com.talvabex.appcore.extentions.byId
import com.talvabex.appcore.extentions.observeNonNull
import com.talvabex.appcore.extentions.observeNonNullOnce
import com.talvabex.appcore.providers.Account
import com.talvabex.appcore.utils.ActivityUtils
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.widgets.SimpleErrorDialog
import com.talvabex.core.model.TravipayProfile
import com.talvabex.profile.R
import com.talvabex.profile.account.list.AccountListAdapter
import com.talvabex.profile.di.LogoutComponent
import javax.inject.Inject

class LogoutMultipleFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: LogoutViewModel
    /**
     * Starts as STUB and is reset to it in onDetach, so callbacks is never null and never points
     * at a detached host.
     */
    private var callbacks: LogoutCallbacks =
            STUB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance always sets an empty Bundle, so null arguments means the fragment was built
        // directly, and construction fails here before injection.
        if (arguments == null) {
            throw IllegalArgumentException(
                    "${javaClass.name} must be instantiated using the `newInstance` factory method."
            )
        }

        (ComponentProvider.from(context) as LogoutComponent).inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host Context itself must implement LogoutCallbacks; any other host fails fast with
        // IllegalStateException.
        callbacks = with(context) {
            if (this is LogoutCallbacks) this
            else throw IllegalStateException("${context::class.java.name} must implement ${LogoutCallbacks::class.java.name}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_logout_multiple, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewModel(view)
        setupButtons(view)
    }

    override fun onDetach() {
        // The stub is restored before super.onDetach so later clicks call no-op methods.
        callbacks = STUB
        super.onDetach()
    }

    private fun setupViewModel(view: View) {
        // The view model is scoped to the activity, not the fragment, so any other fragment of the
        // same activity gets the same LogoutViewModel instance.
        activity?.let { activity ->
            viewModel = ViewModelProviders.of(activity, viewModelFactory).get(LogoutViewModel::class.java)
            // The account list feeds the RecyclerView, and the profile feeds the header and the
            // logout button label.
            observeNonNullOnce(viewModel.loadAccounts()) { setupAccountList(view, it) }
            observeNonNullOnce(viewModel.profileLiveData()) { setUserData(view, it) }
        }
    }

    private fun setupAccountList(view: View, accountList: List<Account>) {
        val adapter = AccountListAdapter()

        adapter.setAll(accountList)
        // Each item click passes the chosen Account on to onAccountItemClick.
        observeNonNull(adapter.observeItemClick()) { onAccountItemClick(it) }

        view.byId<RecyclerView>(R.id.recyclerView).apply {
            setAdapter(adapter)
        }
    }

    private fun onAccountItemClick(account: Account) {
        // The selection is passed to the view model before the restart. If no base activity is
        // found for the context, the app is not restarted.
        viewModel.selectAccount(account)
        ActivityUtils.getBaseActivity(context)?.let { restartApp(it) }
    }

    private fun setupButtons(view: View) {
        view.byId<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { callbacks.onBack() }
        }

        view.byId<View>(R.id.buttonLogoutAllAccounts).apply {
            setOnClickListener { onLogoutAllClick(it.context) }
        }

        view.byId<View>(R.id.buttonLogout).apply {
            setOnClickListener { callbacks.onCurrentAccountLogout() }
        }
    }

    private fun setUserData(view: View, profile: TravipayProfile) {
        setHeaderUserData(view, profile, viewModel)

        // The label is the logout_action_logout_single format string with the profile's display
        // name put in by String.format.
        view.byId<Button>(R.id.buttonLogout).text = String.format(
                getString(R.string.logout_action_logout_single),
                profile.displayName
        )
    }

    private fun onLogoutAllClick(context: Context) {
        // The dialog cannot be cancelled, so the user must answer. Yes asks the host to log out
        // all accounts, and No runs an empty action.
        SimpleErrorDialog.Builder(getString(R.string.logout_all_accounts_prompt))
                .cancelable(false)
                .onPositiveListener(context.getString(R.string.dialog_yes), Runnable {
                    callbacks.onAllAccountsLogout()
                })
                .onNegativeListener(
                        activity?.getString(R.string.dialog_no),
                        Runnable { }
                )
                .show(this)
    }

    companion object {
        /**
         * The empty Bundle is what lets the null-arguments check in onCreate pass.
         */
        fun newInstance(): LogoutMultipleFragment {
            return LogoutMultipleFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
