/*
 * Shows the basic pricing option from a view model shared with the host activity, using either a
 * list layout or a view-pager layout depending on viewModel.isAbTestListEnabled. Injection in
 * onAttach supplies the factory before the view model is first read. The binding exists from
 * onViewCreated until onDestroyView, and callbacks point at the host between onAttach and
 * onDetach. onActivityCreated sends a view event, sets up the static UI in setUI, then observes
 * basicValues: LOADING shows the spinner, SUCCESS fills the list or the pager, and ERROR goes to
 * the host.
 */
package com.talvabex.profile.pricing

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.talvabex.appcore.extentions.LiveDataExtensions
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.profile.R
import com.talvabex.profile.databinding.FragmentPricingSelectionBasicBinding
import com.talvabex.profile.di.SubscriptionComponent
import javax.inject.Inject

internal class SubscriptionBasicFragment : Fragment(R.layout.fragment_pricing_selection_basic) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory lambda runs lazily on first access, so it depends on onAttach having injected
     * viewModelFactory first; activityViewModels scopes the instance to the host activity.
     */
    private val viewModel: SubscriptionScreenViewModel by activityViewModels { viewModelFactory }

    private var binding: FragmentPricingSelectionBasicBinding? = null
    /**
     * Outside the attach window, calls through callbacks reach STUB rather than a previous host.
     */
    private var callbacks: SubscriptionsCallbacks = STUB

    override fun onAttach(context: Context) {
        // Throws IllegalStateException with this message before super.onAttach if the host does
        // not implement SubscriptionsCallbacks.
        check(context is SubscriptionsCallbacks) {
            "${context::class.java.name} must implement " +
                "${SubscriptionsCallbacks::class.java.name}}"
        }
        super.onAttach(context)
        (ComponentProvider.from(context) as SubscriptionComponent).inject(this)
        callbacks = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Later access goes through binding?, so any update that arrives after onDestroyView does
        // nothing.
        binding = FragmentPricingSelectionBasicBinding.bind(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.sendSubscriptionScreenViewEvent("basic")
        setUI()
        // The SUCCESS branch reads the same flag as setUI, so data goes into whichever container
        // setUI made visible.
        LiveDataExtensions.observeCall(this, viewModel.basicValues()) { call ->
            when (call.status) {
                CallStatus.LOADING -> binding?.progressBar?.isVisible = true
                CallStatus.SUCCESS -> {
                    binding?.progressBar?.isVisible = false
                    if (viewModel.isAbTestListEnabled) {
                        showListTranslations(call.get())
                    } else {
                        setTranslationValues(call.get())
                    }
                }
                CallStatus.ERROR -> {
                    binding?.progressBar?.isVisible = false
                    callbacks.showError(call.error())
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.sendSubscriptionScreenSliderEvent("basic")
        // Dropping the binding releases the view hierarchy while the fragment itself may outlive
        // it.
        binding = null
    }

    override fun onDetach() {
        callbacks = STUB
        super.onDetach()
    }

    private fun setUI() {
        binding?.run {
            // For example, isFree false and isPendingFree true gives isPremium true: the active
            // label shows, and the question text and select button are hidden.
            val isPremium = viewModel.isFree || viewModel.isPendingFree
            containerList.visibility =
                if (viewModel.isAbTestListEnabled) View.VISIBLE else View.GONE
            containerViewPager.visibility =
                if (viewModel.isAbTestListEnabled) View.GONE else View.VISIBLE
            buttonDiscoverPremium.visibility = View.GONE
            textSelectBasicQuestion.visibility = if (isPremium) View.GONE else View.VISIBLE
            textViewLabelActive.visibility = if (isPremium) View.VISIBLE else View.GONE
            // Stays hidden unless getActiveLabelText returns non-null text below.
            textViewLabelActiveText.visibility = View.GONE

            if (isPremium) {
                val (textColor, drawable) = viewModel.getActiveLabelColors(
                    context,
                    viewModel.isPendingFree,
                )
                // A null color keeps the layout's default text color.
                textColor?.let { textViewLabelActive.setTextColor(it) }
                textViewLabelActive.setBackgroundResource(drawable)
                val text = viewModel.getActiveLabelText(context, viewModel.isPendingFree)
                if (text != null) {
                    textViewLabelActiveText.visibility = View.VISIBLE
                    textViewLabelActiveText.text = text
                    textColor?.let { textViewLabelActiveText.setTextColor(it) }
                }
            }

            buttonSelect.apply {
                visibility = if (isPremium) View.GONE else View.VISIBLE
                // Asks the host to confirm the "FREE" choice, then records the CTA event.
                setOnClickListener {
                    callbacks.areYouSureDialog("FREE")
                    viewModel.sendSubscriptionScreenCtaEvent("basic")
                }
            }
            // Without a FAQ intent, the info icon stays hidden and gets no click listener.
            imageViewInfo.visibility =
                if (viewModel.basicFaqIntent == null) View.GONE else View.VISIBLE
            viewModel.basicFaqIntent?.let { intent ->
                imageViewInfo.setOnClickListener { startActivity(intent) }
            }
        }
    }

    private fun setTranslationValues(textValues: List<String>) {
        binding?.run {
            // The pager branch hides progressBar, while the list branch hides progressBarList
            // instead.
            progressBar.visibility = View.INVISIBLE
            viewPager.adapter = SubscriptionPageAdapter(textValues)
            indicator.setViewPager(viewPager)
            viewPager.addOnPageChangeListener(
                SubscriptionSliderListener(
                    "basic",
                    viewModel,
                    if (imageViewInfo.visibility == View.VISIBLE) {
                        imageViewInfo
                    } else {
                        null
                    },
                ),
            )
        }
    }

    private fun showListTranslations(elements: List<String>) {
        binding?.run {
            progressBarList.visibility = View.INVISIBLE
            // hideMoreInfo keeps its default of false, so the last row shows the learn-more
            // button, and tapping it starts the FAQ intent when one exists.
            pricingBasicList.adapter = SubscriptionListAdapter(
                items = elements,
                onLearnMoreClick = {
                    viewModel.basicFaqIntent?.let { startActivity(it) }
                },
            )
        }
    }
}
