/*
 * Runs the screen shown after a subscription succeeds. On creation it injects the factory, gets
 * the view model and starts a profile reload. The view model's load status then drives the
 * fragment container: loading adds a loader fragment, an error goes to the loader error helper,
 * and success swaps in the premium or basic result fragment. The loader's retry reloads the
 * profile, and its close finishes the activity. The result fragments get the view model with this
 * activity as the scope, so they share the profile loaded here.
 */
package com.talvabex.profile.pricing

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talvabex.appcore.BaseActivity
import com.talvabex.appcore.LoaderCallbacks
import com.talvabex.appcore.LoaderFragment
import com.talvabex.appcore.LoaderFragmentExtensions
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.appcore.extentions.observeNonNull
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.core.model.TravipayProfile
import com.talvabex.profile.R
import com.talvabex.profile.di.DaggerSubscriptionSuccessComponent
import com.talvabex.profile.di.SubscriptionSuccessComponent
import javax.inject.Inject

class SubscriptionSuccessActivity : BaseActivity(), LoaderCallbacks {

    companion object {
        private const val TAG_LOADER_FRAGMENT = "tag_loader_fragment"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SubscriptionSuccessViewModel

    override fun onCreateActivityComponent(): Any {
        return DaggerSubscriptionSuccessComponent.builder()
                .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentProvider.from(this) as SubscriptionSuccessComponent).inject(this)
        setContentView(R.layout.activity_fragment_container)
        initViewModel()
        // This runs on every onCreate, including after recreation, so the profile is fetched again
        // each time.
        viewModel.reloadProfile()
    }

    override fun onLoaderRetry(id: String) = viewModel.reloadProfile()
    override fun onLoaderClose(id: String) = finish()

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SubscriptionSuccessViewModel::class.java)
        observeNonNull(viewModel.loadStatus()) {
            onLoadStatusChanged(it!!)
        }
    }

    private fun onProfile(profile: TravipayProfile) {
        // A pending subscription type takes precedence over the current one
        when {
            // A non-empty pending type decides the result. For example, if the pending type is
            // "PREMIUM_PLUS" the premium fragment is shown even when the current plan is not
            // premium, and any other non-empty pending value gives the basic fragment.
            profile.pendingSubscriptionType().isNullOrEmpty().not() -> changeFragment(profile.pendingSubscriptionType()?.run {
                this == "PREMIUM" || this == "PREMIUM_PLUS"
            })
            else -> changeFragment(profile.isPremiumOrPremiumPlus())
        }
    }

    private fun onLoadStatusChanged(status: Call<TravipayProfile>) {
        when (status.status) {
            CallStatus.LOADING -> switchToLoader()
            CallStatus.SUCCESS -> onProfile(status.get()!!)
            CallStatus.ERROR -> LoaderFragmentExtensions.handleError(this, status.error(), TAG_LOADER_FRAGMENT)
        }
    }

    private fun switchToLoader() {
        // The loader is added only to an empty container, so a retry does not stack loaders. Once
        // a result fragment is showing, a later loading status leaves it in place.
        if (supportFragmentManager.fragments.isEmpty()) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, LoaderFragment.newInstance("load_profile"), TAG_LOADER_FRAGMENT)
                    .commitNowAllowingStateLoss()
        }
    }

    private fun changeFragment(isPremium: Boolean?) {
        // A null flag counts as false and shows the basic fragment. The commit runs at once and
        // goes ahead even after state has been saved.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, getFragmentByState(isPremium ?: false))
                .commitNowAllowingStateLoss()
    }

    private fun getFragmentByState(isPremium: Boolean): Fragment {
        return when (isPremium) {
            true -> SubscriptionSuccessPremiumFragment()
            false -> SubscriptionSuccessBasicFragment()
        }
    }
}
