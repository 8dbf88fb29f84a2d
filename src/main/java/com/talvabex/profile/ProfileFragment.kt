/*
 * Shows the signed-in user's profile screen and routes each row tap to another screen, with data
 * supplied as LiveData by a ProfileViewModel shared with the hosting activity. The host must
 * implement ProfileCallbacks, checked in onAttach, and the fragment must come from newInstance,
 * checked in onCreate, which also injects the analytics and view-model factory. onViewCreated
 * wires the toolbar, row clicks and swipe-to-refresh, then starts the observers. Each profile
 * emission selects the business or private layout, and both end in applyProfileData; the private
 * path also reads payment options through observeOnce to fill the default-payment label. Several
 * click handlers read the current profile or payment options through observeOnce before launching
 * an activity.
 */
package com.talvabex.profile

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.talvabex.appcore.Actions
import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.analytics.ScreenName
import com.talvabex.appcore.extentions.byId
import com.talvabex.appcore.extentions.observe
import com.talvabex.appcore.extentions.observeOnce
import com.talvabex.appcore.extentions.setVisible
import com.talvabex.appcore.utils.ActivityUtils
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.SystemTimeFormat
import com.talvabex.appcore.utils.process.isLoading
import com.talvabex.core.model.PaymentOption
import com.talvabex.core.model.TravipayProfile
import com.talvabex.profile.add_email.AddEmailActivity
import com.talvabex.profile.di.ProfileComponent
import com.talvabex.profile.password.change.ChangePasswordActivity
import com.talvabex.profile.payments.PaymentMethodListActivity
import com.talvabex.profile.pricing.SubscriptionActivity
import com.talvabex.profile.providers.ProviderIDsActivity

import java.util.ArrayList

import javax.inject.Inject

internal class ProfileFragment : Fragment() {

    @Inject internal lateinit var analytics: Analytics
    /**
     * The activityViewModels delegate reads this factory on first access of profileViewModel,
     * which happens in onViewCreated, after onCreate has injected it; touching profileViewModel
     * before injection would fail on the uninitialised lateinit.
     */
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory

    // Shared with the hosting activity.
    private val profileViewModel by activityViewModels<ProfileViewModel> {
        viewModelFactory
    }

    /**
     * Starts as STUB and goes back to STUB in onDetach, so the field never holds an activity the
     * fragment has left; it holds the host only between onAttach and onDetach.
     */
    private var callbacks: ProfileCallbacks = STUB

    companion object {
        val TAG = ProfileFragment::class.java.name

        internal fun newInstance(): ProfileFragment {
            val fragment = ProfileFragment()

            // The bundle is empty, but a non-null arguments object is what onCreate checks, so the
            // fragment has to be built here rather than through the bare constructor.
            val arguments = Bundle()
            // Provide any init data through arguments bundle...

            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments set by newInstance are restored by the framework when the fragment is
        // recreated, so only a fragment built without this factory reaches the throw; injection
        // runs only after the check passes.
        if (arguments == null) throw IllegalArgumentException("${this::class.java.name} must be instantiated using the `newInstance` factory method.")

        // Injects all annotated properties.
        ComponentProvider.from<ProfileComponent>(context).inject(fragment = this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Assigns context as a callback interface.
        callbacks = context as? ProfileCallbacks
                ?: throw IllegalStateException("Only ${ProfileActivity::class.java.name} can inflate ProfileFragment.")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.byId<Toolbar>(R.id.toolbar).apply {
            inflateMenu(R.menu.menu_profile)

            // The listener returns true for every item, so each menu click counts as handled, even
            // ids other than menu_edit.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_edit -> onEditProfileClick()
                }

                true
            }

            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        view.byId<View>(R.id.buttonSubscription).setOnClickListener { onButtonSubscriptionClick() }
        view.byId<View>(R.id.buttonPaymentMethods).setOnClickListener { onButtonPaymentMethodsClick() }
        view.byId<View>(R.id.buttonLicensePlates).setOnClickListener { onButtonLicensePlatesClick() }
        view.byId<View>(R.id.buttonInvoices).setOnClickListener { onButtonInvoicesClick() }
        view.byId<View>(R.id.buttonMobileNumber).setOnClickListener { onButtonMobileNumberClick() }
        view.byId<View>(R.id.buttonGarageIds).setOnClickListener { onButtonGarageIdsClick() }
        view.byId<View>(R.id.buttonAddEmail).setOnClickListener { onButtonAddEmailClick() }
        view.byId<View>(R.id.buttonChangePassword).setOnClickListener { onButtonChangePasswordClick() }
        view.byId<View>(R.id.buttonSettings).setOnClickListener { onButtonSettingsClick() }
        view.byId<View>(R.id.buttonLogout).setOnClickListener { onButtonLogoutClick() }
        // Pulling down asks the view model to clear its cache and reload; the spinner stops when
        // loadStatus no longer reports loading, which observeLoading maps to isRefreshing.
        view.byId<SwipeRefreshLayout>(R.id.swipeRefreshContainer)
                .setOnRefreshListener { profileViewModel.clearCacheAndReload() }

        // These observers start only once the view exists, because each handler writes into views
        // found under the fragment's root.
        observeProfile()
        observeLpn()
        observeLoading()
        observeMsisdnButtonVisibility()
        observeMsisdnLabelValue()
    }

//	<============================================================================================>
//  <=================================          Routing        ==================================>
//	<============================================================================================>

    private fun onButtonInvoicesClick() {
        // context is null once the fragment is detached, in which case nothing is launched.
        context?.let(block = {
            ActivityUtils.startActivityWithAction(it, Actions.invoices())
        })
    }

//	<============================================================================================>
//  <=================================       Lifecycle hooks       ===============================>
//	<============================================================================================>

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning from any launched activity reports the "profile"
        // screen again.
        activity?.let { ScreenName.setCurrentScreen(it, "profile") }
    }

    override fun onDetach() {
        // Reset before super.onDetach so the field stops pointing at the activity as the fragment
        // leaves it.
        callbacks = STUB
        super.onDetach()
    }

//	<============================================================================================>
//  <=================================         Observers        =================================>
//	<============================================================================================>

    private fun observeProfile() {
        // A profile with isBusiness set goes to the business layout; every other emission,
        // including null, takes the private branch and is unwrapped with !!.
        observe(profileViewModel.profile()) { profile ->
            if (profile != null && profile.isBusiness) {
                applyBusinessProfile(profile = profile)
            } else {
                applyPrivateProfile(profile = profile!!)

                // Each private-profile emission registers a new observeOnce on payment options, so
                // a reload refreshes the default-payment label as well.
                observeOnce(profileViewModel.paymentOptions()) { paymentOptions ->
                    applyPaymentMethodData(paymentOptions = paymentOptions!!)
                }
            }
        }
    }

    private fun observeLpn() {
        // A null plate hides the label; the text is assigned either way, so a hidden label holds
        // null.
        observe(profileViewModel.defaultLpnLiveData()) { lpn ->
            view?.findViewById<TextView>(R.id.labelDefaultLpn)?.apply {
                setVisible(lpn != null)
                text = lpn
            }
        }
    }

    private fun observeLoading() {
        // The progress bar turns INVISIBLE rather than GONE, so its layout space is kept, and the
        // swipe spinner follows the same isLoading flag.
        observe(profileViewModel.loadStatus()) { call ->
            view?.byId<View>(R.id.progressBar)
                ?.apply { visibility = if (call.isLoading()) View.VISIBLE else View.INVISIBLE }

            view?.byId<SwipeRefreshLayout>(R.id.swipeRefreshContainer)
                ?.apply { isRefreshing = call.isLoading() }
        }
    }

    private fun observeMsisdnButtonVisibility() {
        observe(profileViewModel.addMsisdnVisible) {
            // A null value counts as false and hides the add-mobile-number row.
            view?.byId<View>(R.id.buttonMobileNumber)?.isVisible = it ?: false
        }
    }

    private fun observeMsisdnLabelValue() {
        observe(profileViewModel.profileMsisdnLiveData()) {
            view?.byId<TextView>(R.id.labelMobileNumber)?.apply {
                setVisible(it != null)
                text = it
            }
        }
    }

//	<============================================================================================>
//	<=================================        Interactions       ================================>
//	<============================================================================================>

    private fun onButtonSubscriptionClick() {
        // The subscription screen opens only when a profile is present and the view model reports
        // subscriptions enabled; it is started with no preselected plan.
        observeOnce(profileViewModel.profile()) { profile ->
            if(profile != null && profileViewModel.isSubscriptionEnabled()){
                context?.let { startActivity(SubscriptionActivity.newIntent(context = it, profile = profile, selectedPlan = null)) }
            }
        }
    }

    private fun onButtonMobileNumberClick() {
        context?.let(block = {
            ActivityUtils.startActivityWithAction(
                it,
                Actions.activationFlow(mode = "activation_flow_add")
            )
        })
    }

    private fun onButtonPaymentMethodsClick() {
        // The options are copied into an ArrayList under "extra_payment_methods" and the activity
        // is started for a result with request code 96.
        observeOnce(profileViewModel.paymentOptions()) { paymentOptions ->
            startActivityForResult(
                Intent(context, PaymentMethodListActivity::class.java)
                    .putParcelableArrayListExtra(
                        "extra_payment_methods",
                        ArrayList(paymentOptions!!)
                    ),
                96
            )
        }
    }

    private fun onButtonLicensePlatesClick() {
        context?.let(block = {
            ActivityUtils.startActivityWithAction(it, Actions.lpnList())
        })
    }

    private fun onButtonGarageIdsClick() {
        // The captured context is used to build the intent once the profile arrives; its external
        // providers are copied into an ArrayList, which putParcelableArrayListExtra requires.
        context?.let(block = { context ->
            observeOnce(profileViewModel.profile()) { profile ->
                startActivity(
                    Intent(context, ProviderIDsActivity::class.java)
                        .putParcelableArrayListExtra(
                            "extra_external_providers",
                            ArrayList(profile!!.externalProviders())
                        )
                )
            }
        })
    }

    private fun onButtonAddEmailClick() {
        startActivity(Intent(context, AddEmailActivity::class.java))
    }

    private fun onButtonChangePasswordClick() {
        startActivity(Intent(context, ChangePasswordActivity::class.java))
    }

    private fun onButtonSettingsClick() {
        context?.let(block = {
            ActivityUtils.startActivityWithAction(it, Actions.ACTION_SETTINGS)
        })
    }

    private fun onButtonLogoutClick() {
        // Logout is left to the host through ProfileCallbacks.
        callbacks.logoutAction()
    }

    private fun onEditProfileClick() {
        context?.let(block = {
            ActivityUtils.startActivityWithAction(
                it,
                Actions.editUserData(mode = "edit_user_mode_auto")
            )
        })
    }

//	<============================================================================================>
//  <=================================         Components        ================================>
//	<============================================================================================>

    @SuppressLint("SetTextI18n")
    @Suppress("DEPRECATION")
    internal fun applyBusinessProfile(profile: TravipayProfile) {
        // Business layout: hides the edit action, shows the business icon, and makes the
        // subscription and payment rows non-clickable with their navigation arrows gone;
        // applyPrivateProfile restores these, so switching profile types does not leave stale row
        // state.
        view?.let(block = { rootView ->
            rootView.byId<Toolbar>(R.id.toolbar)
                .apply { menu?.findItem(R.id.menu_edit)?.isVisible = false }

            rootView.byId<ImageView>(R.id.iconProfile)
                .setImageResource(R.drawable.ic_business)

            profile.companyName()?.let(block = { companyName ->
                if (companyName.isNotEmpty()) {
                    // Runs only for a non-null, non-empty company name, otherwise the subscription
                    // message and default-payment label keep whatever they showed before.
                    rootView.byId<TextView>(R.id.labelSubscriptionMessage)
                        .apply {
                            visibility = View.VISIBLE
                            text = profile.companyName()
                        }

                    // In the business layout the default-payment label shows the company template;
                    // the business path never reads payment options, so applyPaymentMethodData
                    // does not overwrite it.
                    rootView.byId<TextView>(R.id.labelDefaultPayment)
                        .text = getString(
                            R.string.profile_template_subscription_company,
                            profile.companyName()
                        )
                }
            })

            rootView.byId<View>(R.id.iconSubscriptionNavigation).visibility = View.GONE
            rootView.byId<View>(R.id.buttonSubscription).isClickable = false

            rootView.byId<View>(R.id.buttonPaymentMethods).isClickable = false
            rootView.byId<View>(R.id.iconPaymentMethodsNavigation).visibility = View.GONE
        })

        // Called even when view is null; applyProfileData checks the view itself.
        applyProfileData(profile = profile)
    }

    @SuppressLint("SetTextI18n")
    @Suppress("DEPRECATION")
    internal fun applyPrivateProfile(profile: TravipayProfile) {
        // Private layout: shows the edit action and user icon, sets the subscription message, and
        // makes the subscription and payment rows clickable with the payment arrow visible,
        // undoing the business layout.
        view?.let(block = { rootView ->
            rootView.byId<Toolbar>(R.id.toolbar)
                .apply { menu?.findItem(R.id.menu_edit)?.isVisible = true }

            rootView.byId<ImageView>(R.id.iconProfile)
                .setImageResource(R.drawable.ic_user)

            val systemTimeFormat = SystemTimeFormat.newInstance(context = rootView.context)
            val pendingSubscriptionType = profile.pendingSubscriptionType()
            val subscriptionTypeValidTo = profile.subscriptionTypeValidTo()

            val labelPremiumMessage = rootView.byId<TextView>(R.id.labelSubscriptionMessage)

            val subscriptionEnabled = profileViewModel.isSubscriptionEnabled()

            when {
                // Branches are checked in order, so disabled subscriptions hide the message
                // whatever the profile says.
                !subscriptionEnabled -> {
                    labelPremiumMessage.apply {
                        visibility = View.GONE
                        text = null
                    }
                }
                // A pending type with an end date shows the update notice, for example pending
                // "PREMIUM" and a valid-to date give the template filled with "PREMIUM" and that
                // date in the system date format; this wins over the FREE case below.
                pendingSubscriptionType != null && subscriptionTypeValidTo != null ->
                    labelPremiumMessage.apply {
                        visibility = View.VISIBLE
                        text = getString(
                            R.string.profile_template_subscription_update_eta,
                            pendingSubscriptionType,
                            systemTimeFormat.formatDate(subscriptionTypeValidTo)
                        )
                    }
                // For a FREE plan with nothing pending, the upgrade text is set, but the label
                // stays GONE.
                profile.subscriptionType() == "FREE" ->
                    labelPremiumMessage.apply {
                        visibility = View.GONE
                        text = getString(
                            R.string.profile_template_subscription_upgrade,
                            getString(R.string.profile_subscription_type_premium)
                        )
                    }
                else -> {
                    // Any other plan with nothing pending hides the message and keeps its previous
                    // text.
                    labelPremiumMessage.visibility = View.GONE
                }
            }

            rootView.byId<View>(R.id.buttonSubscription).visibility =
                if (profile.isFreeSubscriptionActive) View.GONE else View.VISIBLE

            rootView.byId<View>(R.id.iconSubscriptionNavigation).visibility =
                if (profileViewModel.isSubscriptionEnabled()) View.VISIBLE else View.GONE


            rootView.byId<View>(R.id.buttonSubscription).isClickable = true

            rootView.byId<View>(R.id.buttonPaymentMethods).isClickable = true
            rootView.byId<View>(R.id.iconPaymentMethodsNavigation).visibility = View.VISIBLE
        })

        // Shared fields are filled after the layout-specific ones, whichever profile type arrived.
        applyProfileData(profile = profile)
    }

    @SuppressLint("SetTextI18n")
    private fun applyProfileData(profile: TravipayProfile) {
        // Missing values fall back to placeholders: a blank name shows the empty-state text with
        // the label disabled, and a null or blank email or address shows its empty-state string.
        view?.let(block = { rootView ->
            val userFullNameLabel = rootView.byId<TextView>(R.id.labelUserFullName)
            if (profile.displayName.isBlank()) {
                userFullNameLabel.text = getString(R.string.profile_empty_state_name)
                userFullNameLabel.isEnabled = false
            } else {
                userFullNameLabel.text = profile.displayName
                userFullNameLabel.isEnabled = true
            }

            rootView.byId<TextView>(R.id.labelUserEmail)
                .text = if (profile.email().isNullOrBlank())
                getString(R.string.profile_empty_state_email)
            else profile.email()

            rootView.byId<TextView>(R.id.labelUserAddress)
                .text = if (profile.displayAddress.isNullOrBlank())
                getString(R.string.profile_empty_state_address)
            else profile.displayAddress

            rootView.byId<TextView>(R.id.labelSubscriptionType)
                .text = getString(when (profile.subscriptionType()) {
                "PREMIUM" -> R.string.profile_subscription_type_premium
                "PREMIUM_PLUS" -> R.string.profile_subscription_type_premium_plus
                "BUSINESS" -> R.string.profile_subscription_type_business
                else -> R.string.profile_subscription_type_free
            }
            )

            rootView.byId<ImageView>(R.id.iconPremium)
                .setImageResource(when (profile.subscriptionType()) {
                    "PREMIUM", "PREMIUM_PLUS" -> R.drawable.ic_star_filled
                    "BUSINESS" -> R.drawable.ic_professional
                    else -> R.drawable.ic_star_outlined
                })

            rootView.byId<View>(R.id.buttonGarageIds)
                .setVisible(profile.hasExternalProviders())

            rootView.byId<View>(R.id.buttonAddEmail)
                .setVisible(profile.email().isNullOrEmpty())

            rootView.byId<TextView>(R.id.buttonChangePassword)
                .apply {
                    // Add-email and change-password are opposites on isNullOrEmpty, while the
                    // email label uses isNullOrBlank, so an email of only spaces shows the
                    // placeholder yet hides add-email and shows the password row.
                    setVisible(profile.email().isNullOrEmpty().not())
                    // For an OpenId account the row reads as setting a password rather than
                    // changing one.
                    text = if (profileViewModel.isOpenId()) {
                        getString(R.string.profile_button_label_set_password)
                    } else {
                        getString(R.string.profile_button_label_change_password)
                    }
                }
        })
    }

    /**
     * The first option with isPreferred set decides the label: none gives the empty-payment
     * string, MOBILE_OPERATOR gives only its name, and any other type gives name and description
     * joined by one space, so name "A" and description "B" give "A B"; the text is written only
     * while the view exists.
     */
    internal fun applyPaymentMethodData(paymentOptions: List<PaymentOption>) {
        paymentOptions.firstOrNull { it.isPreferred }.let(block = { preferredPaymentOption ->
            when {
                preferredPaymentOption == null ->
                    getString(R.string.profile_subtitle_option_payment_empty)
                preferredPaymentOption.paymentType() == "MOBILE_OPERATOR" -> preferredPaymentOption.name()
                else ->
                    "${preferredPaymentOption.name()} ${preferredPaymentOption.description()}"
            }
        }).let(block = { defaultPaymentOption ->
            view?.findViewById<TextView>(R.id.labelDefaultPayment)?.text = defaultPaymentOption
        })
    }

}
