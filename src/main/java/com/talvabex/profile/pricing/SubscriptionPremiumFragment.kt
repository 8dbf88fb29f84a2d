/*
 * Shows the Premium pricing page of a subscription screen, where a switch toggles the shown tariff
 * between Premium and Premium Plus and a button starts the selection. The fragment shares an
 * activity-scoped view model, reading plan state, prices and voucher flags from it and sending
 * analytics events to it, while the host activity receives errors and the confirmation-dialog
 * request through SubscriptionsCallbacks. Work starts in onActivityCreated: voucher progress
 * switches the flipper between progress and content, and the premiumValues call fills either a
 * list or a view pager depending on an A/B flag. The binding exists only between onViewCreated and
 * onDestroyView, so every UI method goes through the nullable binding and does nothing without it.
 */
package com.talvabex.profile.pricing

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.talvabex.appcore.extentions.observe
import com.talvabex.appcore.extentions.observeCall
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.profile.R
import com.talvabex.profile.databinding.FragmentPricingSelectionPremiumBinding
import com.talvabex.profile.di.SubscriptionComponent
import javax.inject.Inject

class SubscriptionPremiumFragment : Fragment(R.layout.fragment_pricing_selection_premium) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance;
     * the factory must be injected, which onAttach does, before this is first read.
     */
    private val viewModel by activityViewModels<SubscriptionScreenViewModel> { viewModelFactory }

    private var binding: FragmentPricingSelectionPremiumBinding? = null
    /**
     * Starts as STUB and goes back to STUB in onDetach, so callback calls made while detached
     * reach STUB and not a detached activity.
     */
    private var callbacks: SubscriptionsCallbacks = STUB

    override fun onAttach(context: Context) {
        // Fails fast with IllegalStateException when the host activity does not implement
        // SubscriptionsCallbacks, before any injection or assignment happens.
        check(context is SubscriptionsCallbacks) { "${context.javaClass.name} must implement ${SubscriptionsCallbacks::class.java.name}}" }
        super.onAttach(context)
        ComponentProvider.from<SubscriptionComponent>(context).inject(this)
        callbacks = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPricingSelectionPremiumBinding.bind(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sent each time onActivityCreated runs, including when the view is recreated.
        viewModel.sendSubscriptionScreenViewEvent("premium")

        // A null error value counts as no error.
        observe(viewModel.premiumVouchersError) { reloadPremiumVouchers(it ?: false) }
        // A null or false progress value counts as done loading and rebuilds the whole UI through
        // setUI.
        observe(viewModel.premiumVouchersProgress) { isLoading ->
            if (isLoading == true) {
                showProgress()
            } else {
                setUI()
            }
        }
        // Must run before the premiumValues success branch, because setTranslationValues checks
        // whether the info icon is still visible.
        setInfoIcon()
        observeCall(viewModel.premiumValues()) { valuesResult ->
            when (valuesResult.status) {
                CallStatus.LOADING -> {
                    binding?.progressBar?.isVisible = true
                }
                CallStatus.SUCCESS -> {
                    binding?.progressBar?.isVisible = false
                    // The same flag decides in setUI which container is visible, so the filled
                    // adapter always matches the shown container.
                    if (viewModel.isAbTestListEnabled) {
                        showListTranslations(valuesResult.get())
                    } else {
                        setTranslationValues(valuesResult.get())
                    }
                }
                CallStatus.ERROR -> {
                    binding?.progressBar?.isVisible = false
                    callbacks.showError(valuesResult.error())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The slider event is sent here when the view goes away; clearing the binding afterwards
        // stops later callbacks from touching dead views.
        viewModel.sendSubscriptionScreenSliderEvent("premium")
        binding = null
    }

    override fun onDetach() {
        callbacks = STUB
        super.onDetach()
    }

    private fun showProgress() {
        binding?.viewFlipperPremium?.displayedChild = VIEW_FLIPPER_PROGRESS
    }

    private fun setUI() {
        binding?.let { binding ->
            val isPremium = viewModel.isPremium || viewModel.isPendingPremium
            // A link to Premium Plus turns the switch on, like a Premium Plus plan.
            val isPremiumPlus = viewModel.isPremiumPlus || viewModel.isPendingPremiumPlus ||
                "PREMIUM_PLUS" == viewModel.displayingPlan

            // Leaves the progress child shown by showProgress.
            binding.viewFlipperPremium.displayedChild = VIEW_FLIPPER_DEFAULT
            binding.containerList.isVisible = viewModel.isAbTestListEnabled
            binding.containerViewPager.isVisible = !viewModel.isAbTestListEnabled

            binding.pricingSwitchPremiumPlus.apply {
                // The checked state is set before this call's listener is added, and updateUI is
                // then called directly below for the initial state.
                this.isChecked = isPremiumPlus
                setOnCheckedChangeListener { _, isChecked ->
                    updateUI(isChecked)
                }
            }
            updateUI(isPremiumPlus)

            binding.buttonSelect.apply {
                // Hidden here, and updateUI also hides it in both branches.
                isVisible = false
                setOnClickListener {
                    // Read at click time, so it follows the current switch position: switch on
                    // gives "PREMIUM_PLUS" for the dialog and "premium_plus" for the event.
                    val productId = if (binding.pricingSwitchPremiumPlus.isChecked) {
                        "PREMIUM_PLUS"
                    } else {
                        "PREMIUM"
                    }

                    callbacks.areYouSureDialog(productId)
                    viewModel.sendSubscriptionScreenCtaEvent(
                        if (binding.pricingSwitchPremiumPlus.isChecked) {
                            "premium_plus"
                        } else {
                            "premium"
                        }
                    )
                }
            }
        }
    }

    /**
     * The argument is the switch position, while the active label depends on the subscription for
     * the shown tariff; with a pending Premium and the switch on, isPremiumPlusActive is false and
     * the label is hidden, and switching off shows it with pending colors.
     */
    private fun updateUI(isPremiumPlus: Boolean) {
        binding?.let { binding ->
            val isPremiumActive = viewModel.isPremium || viewModel.isPendingPremium
            val isPremiumPlusActive = viewModel.isPremiumPlus || viewModel.isPendingPremiumPlus

            if (isPremiumPlus) {
                // A Premium Plus voucher replaces the monthly price with the free label.
                binding.textTariffPrice.text = if (viewModel.isPremiumPlusVoucher) {
                    getString(R.string.pricing_selection_label_free)
                } else {
                    String.format(
                        getString(R.string.pricing_selection_premium_plus_tariff_price),
                        viewModel.getMonthlyPriceByTenant()
                    )
                }

                binding.textTariffCancellation.text = String.format(
                    getString(R.string.pricing_selection_premium_year_tariff_info_message),
                    viewModel.getYearlyPriceByTenant()
                )
                binding.buttonSelect.isVisible = false
                binding.textViewLabelActive.isVisible = isPremiumPlusActive
                // Hidden first and shown again below only if getActiveLabelText returns text, so
                // stale text from the other tariff never stays visible.
                binding.textViewLabelActiveText.isGone = true

                if (isPremiumPlusActive) {
                    val (textColor, background) = viewModel.getActiveLabelColors(
                        context,
                        viewModel.isPendingPremiumPlus
                    )

                    // A null color keeps the current text color; the background is always set.
                    if (textColor != null)
                        binding.textViewLabelActive.setTextColor(textColor)
                    binding.textViewLabelActive.setBackgroundResource(background)

                    viewModel.getActiveLabelText(context, viewModel.isPendingPremiumPlus)
                        ?.let { text ->
                            binding.textViewLabelActiveText.isVisible = true
                            binding.textViewLabelActiveText.text = text

                            if (textColor != null)
                                binding.textViewLabelActiveText.setTextColor(textColor)
                        }
                }
            } else {
                // Same pattern as the Premium Plus branch, but checks the Premium voucher and uses
                // the Premium price string.
                binding.textTariffPrice.text = if (viewModel.isPremiumVoucher) {
                    getString(R.string.pricing_selection_label_free)
                } else {
                    String.format(
                        getString(R.string.pricing_selection_premium_tariff_price),
                        viewModel.getMonthlyPriceByTenant()
                    )
                }

                // Unlike the yearly message, this text takes no price argument.
                binding.textTariffCancellation.text =
                    getString(R.string.pricing_selection_premium_month_tariff_info_message)
                binding.buttonSelect.isVisible = false
                binding.textViewLabelActive.isVisible = isPremiumActive
                binding.textViewLabelActiveText.isGone = true

                if (isPremiumActive) {
                    val (textColor, background) = viewModel.getActiveLabelColors(
                        context,
                        viewModel.isPendingPremium
                    )

                    // A null color keeps the current text color; the background is always set.
                    if (textColor != null)
                        binding.textViewLabelActive.setTextColor(textColor)
                    binding.textViewLabelActive.setBackgroundResource(background)

                    viewModel.getActiveLabelText(context, viewModel.isPendingPremium)
                        ?.let { text ->
                            binding.textViewLabelActiveText.isVisible = true
                            binding.textViewLabelActiveText.text = text

                            if (textColor != null)
                                binding.textViewLabelActiveText.setTextColor(textColor)
                        }
                }
            }
        }
    }

    private fun setInfoIcon() {
        // Without a binding the icon is neither wired nor hidden.
        binding?.let { binding ->
            viewModel.premiumFaqIntent?.let { intent ->
                binding.imageViewInfo.setOnClickListener { startActivity(intent) }
            } ?: run {
                // Without an FAQ intent the icon is hidden, which also keeps it out of the slider
                // listener.
                binding.imageViewInfo.isGone = true
            }
        }
    }

    private fun setTranslationValues(values: List<String>) {
        binding?.let { binding ->
            binding.progressBar.isInvisible = true
            binding.viewPager.adapter = SubscriptionPageAdapter(values)
            binding.indicator.setViewPager(binding.viewPager)
            //slider tracking
            val imageViewInfo = if (binding.imageViewInfo.isVisible) binding.imageViewInfo else null
            binding.viewPager.addOnPageChangeListener(
                SubscriptionSliderListener(
                    "premium",
                    viewModel,
                    imageViewInfo
                )
            )
        }
    }

    private fun showListTranslations(values: List<String>) {
        binding?.let { binding ->
            binding.progressBarList.isInvisible = true
            // The learn-more action does nothing when there is no FAQ intent.
            binding.pricingBasicList.adapter = SubscriptionListAdapter(
                values,
                onLearnMoreClick = {
                    viewModel.premiumFaqIntent?.let { startActivity(it) }
                }
            )
        }
    }

    private fun reloadPremiumVouchers(isError: Boolean) {
        // False means no error, so no snackbar is shown.
        if (!isError) {
            return
        }

        // Skipped when the view is gone, because the snackbar needs the root view as its anchor.
        binding?.root?.let { rootView ->
            Snackbar.make(
                rootView,
                R.string.profile_pricing_premium_voucher_loading_error,
                Snackbar.LENGTH_LONG
            )
                .apply {
                    // The retry action asks the view model to check for Premium vouchers again.
                    setAction(R.string.dialog_try_again) { viewModel.checkForPremiumVouchers() }
                }
                .show()
        }
    }

    companion object {
        /**
         * Child indices for viewFlipperPremium: setUI shows the default child and showProgress
         * shows the progress child.
         */
        const val VIEW_FLIPPER_DEFAULT = 0
        const val VIEW_FLIPPER_PROGRESS = 1
    }
}
