/*
 * Opens registration by offering phone activation or email registration. The host activity must
 * implement PreRegCallbacks, which onAttach checks. The fragment must come from newInstance, which
 * onCreate checks through its non-null arguments, and onCreate then injects Analytics from
 * PreRegistrationComponent. Each button click first logs an anonymous analytics event and then
 * forwards to the callbacks, while the toolbar back arrow forwards with no event. On detach the
 * callbacks are reset to STUB_PRE_REG, so the fragment stops holding the old activity.
 */
package com.talvabex.profile.auth

import android.content.Context
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.analytics.Event
import com.talvabex.appcore.analytics.ScreenName
import com.talvabex.appcore.extentions.byId
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.TextUtils
import com.talvabex.appcore.utils.ThemeUtils
import com.talvabex.profile.R
import com.talvabex.profile.di.PreRegistrationComponent
import javax.inject.Inject

/*
    First step of registration flow. During the start of the registration flow give the user two options:

 - Fast activation with a phone number
 - Standard email registration

 */

class PreRegistrationChooserFragment : Fragment() {

    companion object {
        fun newInstance(): PreRegistrationChooserFragment {
            // An empty bundle is enough to pass the non-null arguments check in onCreate.
            return PreRegistrationChooserFragment().apply { arguments = Bundle() }
        }
    }

    @Inject
    internal lateinit var analytics: Analytics

    private var callbacks: PreRegCallbacks = STUB_PRE_REG

    override fun onAttach(context: Context) {
        // The check runs before super.onAttach, so a wrong host fails before the fragment is
        // attached to it.
        if (context !is PreRegCallbacks) {
            throw IllegalStateException(context.javaClass.name + " must implement "
            + PreRegCallbacks::class.java.name)
        }
        super.onAttach(context)
        callbacks = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments == null) {
            throw IllegalArgumentException(javaClass.name
                    + " must be instantiated using the `newInstance` factory method.")
        }
        (ComponentProvider.from(context) as PreRegistrationComponent).inject(this)
    }

    override fun onStart() {
        super.onStart()
        // The screen name is recorded only while an activity is present and is skipped otherwise.
        activity?.let { ScreenName.setCurrentScreen(it, "pre_registration") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_pre_registration, container, false)
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.byId<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onToolbarBackClick() }

        // Builds the label as the uppercased prefix in the theme's primary color, then a space and
        // the rest of the text in the default color. popSpan ends the color before the space.
        val superscript = TextUtils.Truss()
                .pushSpan(ForegroundColorSpan(
                        ThemeUtils.getAttributeColor(view.context, R.attr.colorPrimary)))
                .append(getString(R.string.pre_reg_activation_superscript_prefix).uppercase())
                .popSpan()
                .append(" ")
                .append(getString(R.string.pre_reg_activation_superscript))
                .build()

         view.byId<TextView>(R.id.labelActivationSuperscript).text = superscript
         view.byId<View>(R.id.buttonEmailRegister).setOnClickListener { onEmailRegisterClick() }
         view.byId<View>(R.id.buttonPhoneActivation).setOnClickListener { onMobileActivationClick() }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, any late clicks reach STUB_PRE_REG and no longer reach the detached
        // activity.
        callbacks = STUB_PRE_REG
    }


    private fun onToolbarBackClick() {
        callbacks.onBackButtonPressed()
    }

    private fun onEmailRegisterClick() {
        // The event is logged before the callback runs, so it is recorded even if the host
        // navigates away at once.
        analytics.anonymousEvent(Event.PREREGISTRATION_NORMAL_CTA)
        callbacks.onEmailAuthentication()
    }

    private fun onMobileActivationClick() {
        analytics.anonymousEvent(Event.PREREGISTRATION_FAST_CTA)
        callbacks.onMobileActivation()
    }
}
