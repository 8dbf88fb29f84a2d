/*
 * Shows the "pro" pricing tab inside a host activity that must implement SubscriptionsCallbacks,
 * sharing an activity-scoped SubscriptionScreenViewModel with it. Once the activity is created it
 * observes proValues(): a progress bar shows while loading, then the strings fill either a list or
 * a view pager depending on isAbTestListEnabled, and errors go to the host. The select button
 * switches to a thank-you state, stores shouldShowProCta = false in the view model, and opens a
 * dialog that can send the user to the premium tab. Views are reachable only between onViewCreated
 * and onDestroyView, so every helper returns early when binding is null.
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
import com.talvabex.appcore.extentions.observeCall
import com.talvabex.appcore.utils.from
import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.CallStatus.ERROR
import com.talvabex.appcore.utils.process.CallStatus.LOADING
import com.talvabex.appcore.utils.process.CallStatus.SUCCESS
import com.talvabex.appcore.widgets.SimpleErrorDialog
import com.talvabex.profile.R
import com.talvabex.profile.databinding.FragmentPricingSelectionProBinding
import com.talvabex.profile.di.SubscriptionComponent
import javax.inject.Inject

internal class SubscriptionProFragment :
    Fragment(R.layout.fragment_pricing_selection_pro) {

    /**
     * Non-null only between onViewCreated and onDestroyView; outside that window the helpers do
     * nothing.
     */
    private var binding: FragmentPricingSelectionProBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so flags such as shouldShowProCta outlive this fragment's view and
     * are shared with other fragments of the same activity.
     */
    private val viewModel: SubscriptionScreenViewModel by activityViewModels { viewModelFactory }

    /**
     * Stays STUB whenever the fragment is detached, so late calls such as an error result or a
     * dialog click are dropped instead of reaching the activity.
     */
    private var callbacks: SubscriptionsCallbacks = STUB

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so a host without the interface fails at once with
        // IllegalStateException.
        check(context is SubscriptionsCallbacks) {
            "${context::class.java.name} must implement ${SubscriptionsCallbacks::class.java.name}}"
        }

        super.onAttach(context)
        // Must run before viewModel is first read, because the lazy delegate needs the lateinit
        // viewModelFactory.
        context.from<SubscriptionComponent>().inject(this)

        callbacks = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentPricingSelectionProBinding.bind(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.sendSubscriptionScreenViewEvent("pro")
        // Chooses the list or pager container before any data arrives, so results land in the
        // visible one.
        setUI()

        observeCall(viewModel.proValues()) { call: Call<List<String>> ->

            when(call.status) {

                LOADING -> binding?.progressBar?.isVisible = true

                SUCCESS -> {
                    binding?.progressBar?.isVisible = false

                    // Reads the same flag setUI used, keeping the filled widget and the visible
                    // container in step.
                    if (viewModel.isAbTestListEnabled) {
                        showListTranslations(call.get())
                    } else {
                        setTranslationValues(call.get())
                    }
                }

                ERROR -> {
                    binding?.progressBar?.isVisible = false
                    // Goes to STUB, and is dropped, if the fragment is detached.
                    callbacks.showError(call.error())
                }

                else -> {
                    //no-op
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Sent on every view teardown, whichever variant was shown.
        viewModel.sendSubscriptionScreenSliderEvent("pro")

        // Released so the fragment holds no views after they are destroyed.
        binding = null
    }

    override fun onDetach() {
        callbacks = STUB
        super.onDetach()
    }

    private fun setUI() {
        with(binding ?: return) {
            val abListTest = viewModel.isAbTestListEnabled
            containerList.isVisible = abListTest
            containerViewPager.isVisible = !abListTest
            // The flag lives in the activity-scoped view model, so after an earlier click a
            // recreated view opens straight in the thank-you state.
            if (!viewModel.shouldShowProCta){
                showThankYouForInterest()
            }

            buttonSelect.setOnClickListener {
                viewModel.shouldShowProCta = false
                showThankYouForInterest()
                onSelectProfessionalClick()
                viewModel.sendSubscriptionScreenCtaEvent("pro")
            }
            // The listener fires only on changes, so the next line sets the texts once for the
            // switch's current state.
            pricingSwitchProfessionalPlus.setOnCheckedChangeListener { _, isChecked ->
                updateUI(isChecked)
            }
            updateUI(pricingSwitchProfessionalPlus.isChecked)
        }
    }
    private fun showThankYouForInterest(){
        with(binding ?: return) {
            // isInvisible keeps the container's space in the layout, while isGone on the button
            // collapses it.
            pricingProYearlySubscriptionContainer.isInvisible = true
            buttonSelect.isGone = true
            pricingProInterestThankYouMessage.visibility = View.VISIBLE
        }
    }

    private fun updateUI(isProfessionalPlus: Boolean) {
        with(binding ?: return) {
            // Checked means the plus price with the yearly info text; unchecked means the plain
            // pro price with the monthly text.
            textTariffPrice.text = if (isProfessionalPlus) {
                getString(R.string.pricing_selection_pro_plus_tariff_price)
            } else {
                getString(R.string.pricing_selection_pro_tariff_price)
            }

            textTariffCancellation.text = if (isProfessionalPlus) {
                getString(R.string.pricing_selection_pro_year_tariff_info_message)
            } else {
                getString(R.string.pricing_selection_pro_month_tariff_info_message)
            }
        }
    }

    private fun onSelectProfessionalClick() {
        // With no context, because the fragment is detached, no dialog is shown.
        context?.let { ctx ->
            SimpleErrorDialog.Builder(getString(R.string.pricing_selection_pro_info_dialog_message))
                .title(getString(R.string.pricing_selection_pro_info_dialog_title))
                .onPositiveListener(getString(R.string.pricing_selection_pro_info_dialog_action_select_premium)) {
                    // Reads callbacks at click time, so after detach this goes to STUB.
                    callbacks.showPremiumTab()
                }
                .negativeButtonText(getString(R.string.dialog_back))
                .show(ctx)
        }
    }

    private fun setTranslationValues(list: List<String>) {
        with(binding ?: return) {
            progressBar.isInvisible = true
            viewPager.adapter = SubscriptionPageAdapter(list)
            indicator.setViewPager(viewPager)

            // Each page selection increments the "pro" slider counter; no info view is passed, so
            // only the counting happens.
            viewPager.addOnPageChangeListener(
                SubscriptionSliderListener(
                    type = "pro",
                    viewModel = viewModel,
                ),
            )
        }
    }

    private fun showListTranslations(list: List<String>) {
        with(binding ?: return) {
            progressBarList.isInvisible = true
            pricingBasicList.adapter = SubscriptionListAdapter(list, true)

        }
    }
}
