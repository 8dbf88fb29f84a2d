/*
 * Shows the accounts already signed in on the device, or finishes at once with RESULT_OK so the
 * caller carries on with authentication. onCreate injects dependencies, reads the flow type from
 * the intent, sets the title and the auth button, and then asks PreLoginViewModel for the account
 * list. When that list arrives, it decides between finishing and filling a RecyclerView. Picking
 * an account stores it as the active one through the view model and then restarts the app.
 */
package com.talvabex.profile.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.talvabex.appcore.Actions
import com.talvabex.appcore.BaseActivity
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.appcore.extentions.byId
import com.talvabex.appcore.extentions.LiveDataExtensions
import com.talvabex.appcore.providers.Account
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.profile.R
import com.talvabex.profile.account.list.AccountListAdapter
import com.talvabex.profile.di.DaggerPreLoginComponent
import com.talvabex.profile.di.PreLoginComponent
import javax.inject.Inject

/*
    When there are already authenticated accounts on the device
    display them. If the user chooses to select one of them, it becomes the
    active account and the app is restarted.

    Otherwise the authentication flow continues: the activity finishes with RESULT_OK.

 */
class PreLoginActivity : BaseActivity() {
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PreLoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentProvider.from(this) as PreLoginComponent).inject(this)

        setContentView(R.layout.activity_prelogin)

        // A missing extra falls back to the auth type, which keeps the normal headline and does
        // not skip the list.
        val preLoginType = intent.getStringExtra("EXTRA_AUTH_FLOW_PRE_LOGIN_TYPE") ?: "pre_login_type_auth"

        // The UI is set up before the view model, so the auth button works even while the account
        // list is still empty.
        setupUI(preLoginType)
        setupViewModel(preLoginType)
    }


    override fun onCreateActivityComponent(): Any {
        return DaggerPreLoginComponent.builder()
                .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
                .build()
    }


    private fun setupUI(pingType: String) {
        this.byId<View>(R.id.buttonAuth).setOnClickListener { authenticationFlow() }
        this.byId<TextView>(R.id.title)
                .setText(if ("pre_login_type_logout" == pingType) getString(R.string.post_logout_headline)
                         else getString(R.string.pre_login_headline))
    }

    private fun setupViewModel(pingType: String) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PreLoginViewModel::class.java)
        // loadAccounts has already set its value, so the callback runs as soon as this activity's
        // lifecycle lets the observer become active.
        LiveDataExtensions.observeNonNullOnce(this, viewModel.loadAccounts()) { setupAccountList(pingType, it) }
    }

    private fun setupAccountList(pingType: String, accountList: List<Account>) {
        // With an empty list the flow always continues. With the skip type it also continues, even
        // when, for example, three accounts exist.
        if (accountList.isEmpty() || "pre_login_type_skip" == pingType) {
            authenticationFlow()
        } else {
            val adapter = AccountListAdapter()
            adapter.setAll(accountList)

            // The click stream is observed with this activity as lifecycle owner, so clicks are
            // delivered only while it is active.
            LiveDataExtensions.observeNonNull(this, adapter.observeItemClick(), ::onAccountItemClick)

            this.byId<RecyclerView>(R.id.recyclerView).adapter = adapter
        }
    }

    private fun onAccountItemClick(account: Account) {
        viewModel.selectAccount(account)
        // The new active id is written before the restart, so the restarted app reads the chosen
        // account.
        Actions.restartApp(this)
    }

    private fun authenticationFlow() = finishSuccessfully()

    /**
     * By default no data intent is attached, so the caller only sees RESULT_OK.
     */
    private fun finishSuccessfully(intent: Intent? = null) {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
