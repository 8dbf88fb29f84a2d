/*
 * Shows the login-method chooser and forwards login, registration and tenant taps to the hosting
 * activity through AuthCallbacks. newInstance stores the onboarding flag in the arguments, and
 * onCreate reads it back. onViewCreated uses the flag to choose between a toolbar back arrow and a
 * visible skip button. onAttach binds callbacks to the host and onDetach swaps it back to
 * STUB_AUTH.
 */
package com.talvabex.profile.auth

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.talvabex.appcore.extentions.byId
import com.talvabex.appcore.managers.TenantManager
import com.talvabex.core.model.enums.Tenant
import com.talvabex.profile.R

class SsoChooserFragment : Fragment(R.layout.fragment_auth_sso_chooser) {

    /**
     * Read once from the arguments in onCreate; it stays false if the key is absent.
     */
    private var isOnboarding = false
    /**
     * Click lambdas read this property when tapped, so after onDetach they reach STUB_AUTH instead
     * of the detached host.
     */
    private var callbacks: AuthCallbacks = STUB_AUTH

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException when the fragment was created without a bundle;
        // newInstance always supplies one.
        requireNotNull(arguments) {
            "${javaClass.name} must be instantiated using the `newInstance` factory method."
        }
        isOnboarding = arguments?.getBoolean(ARG_IS_ONBOARDING) ?: false
    }

    override fun onAttach(context: Context) {
        // A host that does not implement AuthCallbacks fails with IllegalStateException before
        // super.onAttach runs.
        if (context is AuthCallbacks) {
            super.onAttach(context)
            callbacks = context
        } else {
            error("${context.javaClass.name} must implement ${AuthCallbacks::class.java.name}")
        }
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = STUB_AUTH
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val toolbar: Toolbar = view.byId(R.id.toolbar)
        // Outside onboarding the toolbar gets a back arrow. During onboarding there is no arrow,
        // and the skip button below is the way out.
        if (!isOnboarding) {
            toolbar.setNavigationIcon(R.drawable.ic_navigation_arrow_back)
            toolbar.setNavigationOnClickListener { callbacks.onBackButtonPressed() }
        }
        toolbar.setTitle(R.string.auth_title_login)

        val skip: Button = view.byId(R.id.buttonSkip)
        skip.visibility = if (isOnboarding) View.VISIBLE else View.GONE
        // Skip bypasses AuthCallbacks and goes to the activity's back handling. If the fragment
        // has no activity, the safe call makes the tap do nothing.
        skip.setOnClickListener { activity?.onBackPressed() }

        setupUI(view)
    }

    private fun setupUI(view: View) {
        view.byId<ImageView>(R.id.buttonSwitchCountry).apply {
            // The when has no else branch, so a new Tenant entry breaks compilation until a flag
            // drawable is mapped here.
            val res = when (TenantManager.scopedOrActive()) {
                Tenant.AUSTRIA -> R.drawable.ic_flag_austria
                Tenant.GERMANY -> R.drawable.ic_flag_germany
                Tenant.ITALY -> R.drawable.ic_flag_italy
                Tenant.SPAIN -> R.drawable.ic_flag_spain
            }
            setImageResource(res)
            setOnClickListener {  callbacks.onTenantSelection() }
        }

        view.byId<View>(R.id.buttonRegister).setOnClickListener { onEmailRegisterClick() }
        view.byId<View>(R.id.buttonLogin).setOnClickListener { onEmailLoginClick() }

        // Buttons for social login
        view.byId<View>(R.id.buttonMobileNumber).setOnClickListener { onMnoLoginClick() }
        view.byId<View>(R.id.buttonGoogle).setOnClickListener { onGoogleLoginClick() }
        view.byId<View>(R.id.buttonApple).setOnClickListener { onAppleLoginClick() }
        view.byId<View>(R.id.buttonPayPal).setOnClickListener { onPayPalLoginClick() }
        view.byId<View>(R.id.buttonVerimi).setOnClickListener { onVerimiLoginClick() }
    }

    private fun onVerimiLoginClick() {
        callbacks.onSsoLoginClick(SsoProvider.VERIMI)
    }

    private fun onAppleLoginClick() {
        callbacks.onSsoLoginClick(SsoProvider.APPLE)
    }

    private fun onGoogleLoginClick() {
        callbacks.onSsoLoginClick(SsoProvider.GOOGLE)
    }

    /**
     * Mobile-number login calls onMsisdnActivation instead of onSsoLoginClick, and NO_PROVIDER is
     * never sent from this screen.
     */
    private fun onMnoLoginClick() {
        callbacks.onMsisdnActivation()
    }

    private fun onPayPalLoginClick() {
        callbacks.onSsoLoginClick(SsoProvider.PAYPAL)
    }

    private fun onEmailRegisterClick() {
        callbacks.onChangeToEmailRegistration(null)
    }

    private fun onEmailLoginClick() {
        callbacks.onChangeToEmailLogin(null)
    }

    companion object {

        /**
         * The same key is written by newInstance and read in onCreate.
         */
        private const val ARG_IS_ONBOARDING = "is_onboarding"

        /**
         * Builds and returns a new instance of [SsoChooserFragment] with the given arguments
         * passed inside the arguments bundle.
         */
        fun newInstance(isOnboarding: Boolean) = SsoChooserFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_IS_ONBOARDING, isOnboarding) }
        }
    }
}
