/*
 * Shows the result for a premium plan. The welcome-package block is shown or hidden by the active
 * tenant. The profile comes from the view model, which uses the activity as its scope. From it,
 * the screen shows the yearly label for a PREMIUM_PLUS plan and fills a start-time block. That
 * block holds a bold formatted date followed by a plain extra sentence. The next button finishes
 * the host activity.
 */
package com.talvabex.profile.pricing

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.talvabex.appcore.extentions.byId
import com.talvabex.appcore.extentions.observeNonNullOnce
import com.talvabex.appcore.extentions.setVisible
import com.talvabex.appcore.managers.TenantManager
import com.talvabex.appcore.managers.TenantUtils
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.SystemTimeFormat
import com.talvabex.appcore.utils.TextUtils
import com.talvabex.core.model.TravipayProfile
import com.talvabex.profile.R
import com.talvabex.profile.di.SubscriptionSuccessComponent
import javax.inject.Inject

class SubscriptionSuccessPremiumFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SubscriptionSuccessViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (ComponentProvider.from(context) as SubscriptionSuccessComponent).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subscription_success_premium, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        view.byId<View>(R.id.buttonNext).setOnClickListener {
            activity?.finish()
        }

        view.byId<View>(R.id.layoutWelcomePackage) setVisible TenantUtils.supportsWelcomePackage(
                TenantManager.activeTenant)
    }

    private fun initViewModel() {
        activity?.let {
            viewModel = ViewModelProviders.of(it, viewModelFactory).get(SubscriptionSuccessViewModel::class.java)
            // The profile arrives through an observer tied to this fragment, so a value posted
            // after the view is created still reaches onProfile.
            observeNonNullOnce(viewModel.profile()) { profile -> onProfile(profile!!) }
        }
    }

    private fun onProfile(profile: TravipayProfile) {
        view?.byId<View>(R.id.labelYearly)?.run {
            // The pending type takes precedence over the current type. For example, pending null
            // with current "PREMIUM_PLUS" shows the label, but pending "PREMIUM" with current
            // "PREMIUM_PLUS" hides it.
            setVisible((profile.pendingSubscriptionType() ?: profile.subscriptionType()) == "PREMIUM_PLUS")
        }
        // Without a valid-to date, the start-time block keeps its layout visibility.
        profile.subscriptionTypeValidTo()?.let { date ->
            (view?.byId<View>(R.id.layoutStartTime))?.setVisible(true)
            context?.let { context ->
                view?.byId<TextView>(R.id.labelStart)?.run {
                    // Only the date sentence sits inside the bold span. The space and the extra
                    // sentence follow after popSpan, so they stay regular weight.
                    val text = TextUtils.Truss()
                            .pushSpan(StyleSpan(Typeface.BOLD))
                            .append(getString(R.string.subscription_success_date_premium, SystemTimeFormat.newInstance(context).formatDate(date)))
                            .popSpan()
                            .append(" ")
                            .append(getString(R.string.subscription_success_date_premium_additional))
                            .build()
                    this.text = text
                }
            }
        }
    }
}
