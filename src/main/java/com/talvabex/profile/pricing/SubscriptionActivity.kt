/*
 * Shows three plan tabs whose fragments are swapped into one container, while
 * SubscriptionScreenViewModel holds the state they share. onCreate must inject before the view
 * model is touched, then init the view model from the intent and saved state before choosing the
 * first tab. Fragments call back through SubscriptionsCallbacks to switch tabs, report errors and
 * confirm a plan.
 */
package com.talvabex.profile.pricing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.talvabex.appcore.BaseActivity
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.widgets.SimpleErrorDialog
import com.talvabex.core.model.TravipayProfile
import com.talvabex.profile.R
import com.talvabex.profile.databinding.ActivitySubscriptionBinding
import com.talvabex.profile.di.DaggerSubscriptionComponent
import com.talvabex.profile.di.SubscriptionComponent
import javax.inject.Inject

/**
 * The plan choice: one tab a tier (basic, premium with premium plus, professional), each a
 * fragment sharing this activity's SubscriptionScreenViewModel. A confirmed change runs in
 * PricingSaveProgressDialog; on success the success screen follows and this one finishes with
 * RESULT_OK.
 */
class SubscriptionActivity : BaseActivity(), SubscriptionsCallbacks {

    companion object {
        /**
         * newIntent writes the first three keys. onCreate reads EXTRA_PROFILE back for the label
         * and passes the whole intent to the view model.
         */
        private const val EXTRA_PROFILE = "EXTRA_PROFILE"
        private const val EXTRA_SUBSCRIPTION_TYPE = "extra_subscription_type"
        private const val EXTRA_PREVIOUS_SCREEN_KEY = "EXTRA_PREVIOUS_SCREEN_KEY"
        /**
         * Bundle key for the selected tab position, saved in onSaveInstanceState and read back in
         * onCreate.
         */
        private const val STATE_TAB = "state_tab"

        /**
         * These positions follow the order in which onCreate adds the tabs; tabOf, showTab and
         * tabType all rely on that order.
         */
        private const val TAB_BASIC = 0
        private const val TAB_PREMIUM = 1
        private const val TAB_PRO = 2

        /**
         * [selectedPlan] (FREE, PREMIUM, PREMIUM_PLUS or BUSINESS) picks the tab shown first; null
         * shows the profile's own plan. [previousScreen] is reported with the screen event.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(
            context: Context,
            profile: TravipayProfile,
            selectedPlan: String?,
            previousScreen: String? = null
        ): Intent = Intent(context, SubscriptionActivity::class.java)
            .putExtra(EXTRA_PROFILE, profile)
            .putExtra(EXTRA_SUBSCRIPTION_TYPE, selectedPlan)
            .putExtra(EXTRA_PREVIOUS_SCREEN_KEY, previousScreen)

        /**
         * Both premium tiers share one tab, and any other plan, including FREE or an unknown
         * string, falls back to basic. Example: "PREMIUM_PLUS" gives 1.
         */
        internal fun tabOf(plan: String): Int = when (plan) {
            "PREMIUM", "PREMIUM_PLUS" -> TAB_PREMIUM
            "BUSINESS" -> TAB_PRO
            else -> TAB_BASIC
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<SubscriptionScreenViewModel> { viewModelFactory }

    private lateinit var binding: ActivitySubscriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentProvider.from(this) as SubscriptionComponent).inject(this)
        binding = ActivitySubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before displayingPlan is read to pick the first tab.
        viewModel.init(intent, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // A missing profile or plan shows the free plan's name, because planName maps null to its
        // else branch.
        binding.label.text = getString(planName(intent.getParcelableExtra<TravipayProfile>(EXTRA_PROFILE)?.subscriptionType()))

        binding.tabs.apply {
            addTab(newTab().setText(R.string.profile_subscription_type_free))
            addTab(newTab().setText(R.string.profile_subscription_type_premium))
            addTab(newTab().setText(R.string.profile_subscription_type_business))
        }
        // On recreation the saved position is used, and a bundle without the key gives 0, the
        // basic tab. Only a fresh start asks tabOf; for example, displayingPlan "BUSINESS" gives
        // tab 2.
        val firstTab = savedInstanceState?.getInt(STATE_TAB) ?: tabOf(viewModel.displayingPlan)
        // The listener is added only below, so this first selection fires no onTabSelected: no tab
        // event is sent and no second fragment replace happens.
        binding.tabs.getTabAt(firstTab)?.select()
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            showTab(firstTab)
        }
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showTab(tab.position)
                // Reached by user taps and by showPremiumTab; each sends a tab event named by
                // tabType.
                viewModel.sendSubscriptionScreenTabEvent(tabType(tab.position))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    override fun onCreateActivityComponent(): Any =
        DaggerSubscriptionComponent.builder()
            .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
            .build()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the view model keep its plan across recreation, next to the saved tab position.
        viewModel.saveIntentPlanToBundle(outState)
        outState.putInt(STATE_TAB, binding.tabs.selectedTabPosition)
    }

    override fun showPremiumTab() {
        // Goes through the tab listener, so the premium fragment is shown and a "premium" event is
        // sent. If that tab is already selected, only onTabReselected runs, and it does nothing.
        binding.tabs.getTabAt(TAB_PREMIUM)?.select()
    }

    override fun showError(throwable: Throwable) {
        SimpleErrorDialog.Builder(throwable).show(this)
    }

    override fun areYouSureDialog(pricingPlan: String) {
        // Nothing is sent until the user confirms; "no" only closes the dialog.
        AlertDialog.Builder(this)
            .setMessage(viewModel.getPricingProgressDialogMessage(this, pricingPlan))
            .setPositiveButton(R.string.dialog_yes) { _, _ ->
                // The revenue goes into the analytics parameters before the change is sent.
                viewModel.setAdjustParams(pricingPlan)
                showDialogFragmentIfNotAny(PricingSaveProgressDialog.newInstance(pricingPlan))
            }
            .setNegativeButton(R.string.dialog_no, null)
            .show()
    }

    override fun onChangedPricingPlanSuccess() {
        // The success screen starts before this one finishes, and RESULT_OK tells the caller that
        // the plan changed.
        startActivity(Intent(this, SubscriptionSuccessActivity::class.java))
        setResult(RESULT_OK)
        finish()
    }

    private fun showTab(position: Int) {
        // Each switch builds a new fragment instance, and any position other than 1 or 2 shows
        // basic.
        val fragment: Fragment = when (position) {
            TAB_PREMIUM -> SubscriptionPremiumFragment()
            TAB_PRO -> SubscriptionProFragment()
            else -> SubscriptionBasicFragment()
        }
        // commitAllowingStateLoss lets a switch requested after state was saved go through instead
        // of throwing, though that change is lost if the activity is then recreated.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Lowercase names used only for the tab event sent in onTabSelected.
     */
    private fun tabType(position: Int): String = when (position) {
        TAB_PREMIUM -> "premium"
        TAB_PRO -> "pro"
        else -> "basic"
    }

    /**
     * Unlike tabOf, this tells PREMIUM_PLUS apart from PREMIUM, so the label names the exact tier
     * even though both share one tab.
     */
    private fun planName(plan: String?): Int = when (plan) {
        "PREMIUM" -> R.string.profile_subscription_type_premium
        "PREMIUM_PLUS" -> R.string.profile_subscription_type_premium_plus
        "BUSINESS" -> R.string.profile_subscription_type_business
        else -> R.string.profile_subscription_type_free
    }
}
