/*
 * Runs the logout flow inside a single fragment container. It loads the profile and shows a loader
 * while loading. It then swaps in the single-account or multi-account logout fragment, as the view
 * model decides. Those fragments report the user's choice back through LogoutCallbacks. A logout
 * ends the activity with RESULT_OK, while back, loader close or add-email ends it with
 * RESULT_CANCELED. Loader retry and close arrive through LoaderCallbacks.
 */
package com.talvabex.profile.logout

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.talvabex.appcore.Actions
import com.talvabex.appcore.BaseActivity
import com.talvabex.appcore.LoaderCallbacks
import com.talvabex.appcore.LoaderFragment
import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.analytics.Event
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.appcore.extentions.observeNonNull
import com.talvabex.appcore.extentions.observeNonNullOnce
import com.talvabex.appcore.extentions.observeOnce
import com.talvabex.appcore.handleError
import com.talvabex.appcore.utils.ActivityUtils
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.profile.R
import com.talvabex.profile.add_email.AddEmailActivity
import com.talvabex.profile.di.DaggerLogoutComponent
import com.talvabex.profile.di.LogoutComponent
import javax.inject.Inject

class LogoutActivity : BaseActivity(), LoaderCallbacks, LogoutCallbacks {

    /**
     * Fragment tags used when adding or replacing fragments in the container; TAG_LOADER is also
     * handed to handleError.
     */
    companion object {
        private const val TAG_LOADER = "tag_loader"
        private const val TAG_SINGLE = "tag_single_account_logout"
        private const val TAG_MULTI = "tag_multi_account_logout"
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<LogoutViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        (ComponentProvider.from(this) as LogoutComponent).inject(this)
        // Called after injection because it reads the lazily created view model.
        observeLoadProfile()
    }

    override fun onCreateActivityComponent(): Any =
        DaggerLogoutComponent.builder()
            .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
            .build()

    /**
     * Retry reruns the same profile load and starts observing it again.
     */
    override fun onLoaderRetry(id: String) {
        observeLoadProfile()
    }

    /**
     * Closing the loader ends the flow as canceled.
     */
    override fun onLoaderClose(id: String) {
        finishCanceled()
    }

    override fun onBack() {
        onBackPressed()
    }

    /**
     * The result is delivered one time; the activity finishes first, and only a value above zero
     * also starts the authentication flow.
     */
    override fun onCurrentAccountLogout() {
        observeNonNullOnce(viewModel.logout()) {
            analytics.anonymousEvent(Event.PROFILE_LOGOUT)
            finishSuccessfully()
            //switch to pre login screen
            if (it > 0) {
                preLoginScreen()
            }
        }
    }

    /**
     * Unlike the single-account path, the emitted value is not inspected and no authentication
     * flow is started here.
     */
    override fun onAllAccountsLogout() {
        observeOnce(viewModel.logoutAll()) {
            analytics.anonymousEvent(Event.PROFILE_LOGOUT)
            finishSuccessfully()
        }
    }

    /**
     * Finishing before starting the add-email screen means returning from it does not land back on
     * this screen.
     */
    override fun onAddEmail() {
        finishCanceled()
        startActivity(Intent(this, AddEmailActivity::class.java))
    }

    private fun observeLoadProfile() {
        observeNonNull(viewModel.loadProfile()) { call ->
            when (call.status) {
                CallStatus.LOADING -> switchToLoader()
                // On success, isMultiple chooses which logout fragment replaces the loader.
                CallStatus.SUCCESS -> changeFragment(viewModel.isMultiple())
                CallStatus.ERROR -> handleError(call.error(), TAG_LOADER)
                else -> {
                }
            }
        }
    }

    private fun switchToLoader() {
        // The loader is added only to an empty container, so repeated LOADING emissions or a retry
        // do not stack loaders.
        if (supportFragmentManager.fragments.isEmpty()) {
            // commitNowAllowingStateLoss applies the change immediately and does not throw if
            // state has already been saved.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragmentContainer,
                    LoaderFragment.newInstance("load_profile"),
                    TAG_LOADER
                )
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * replace removes whatever the container holds, including the loader, before adding the chosen
     * fragment with a slide animation.
     */
    private fun changeFragment(isMultiple: Boolean) {
        supportFragmentManager.beginTransaction().run {
            setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            if (isMultiple) {
                replace(
                    R.id.fragmentContainer,
                    LogoutMultipleFragment.newInstance(),
                    TAG_MULTI
                )
            } else {
                replace(
                    R.id.fragmentContainer,
                    LogoutSingleFragment.newInstance(),
                    TAG_SINGLE
                )
            }
        }.commitNowAllowingStateLoss()
    }

    /**
     * Builds an authentication-flow action from two fixed string arguments and starts it from this
     * activity.
     */
    private fun preLoginScreen() {
        val action = Actions.authenticationFlow(
            "auth_flow_any",
            "pre_login_type_logout"
        )
        ActivityUtils.startActivityWithAction(this, action)
    }

    /**
     * resultData defaults to null, and no caller here passes any.
     */
    private fun finishSuccessfully(resultData: Intent? = null) {
        setResult(RESULT_OK, resultData)
        finish()
    }

    private fun finishCanceled(resultData: Intent? = null) {
        setResult(RESULT_CANCELED, resultData)
        finish()
    }
}
