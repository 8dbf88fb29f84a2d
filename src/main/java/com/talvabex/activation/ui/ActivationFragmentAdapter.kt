/*
 * Turns each activation step into a new screen and swaps it into the fragment container with a
 * slide animation. changeFragment logs the requested state, asks getFragmentByState for a fresh
 * fragment and commits the replacement at once.
 */
package com.talvabex.activation.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.talvabex.activation.R
import com.talvabex.activation.model.ActivationState
import com.talvabex.activation.ui.activate.ActivateFragment
import com.talvabex.activation.ui.confirm.ConfirmRegisteredFragment
import com.talvabex.activation.ui.confirm.ConfirmSupportedFragment
import com.talvabex.activation.ui.confirm.ConfirmUnsupportedFragment
import com.talvabex.activation.ui.payment.DefaultPaymentFragment
import com.talvabex.activation.ui.waitforsms.WaitForSMSFragment

import timber.log.Timber

internal class ActivationFragmentAdapter(private val fragmentManager: FragmentManager) {

    fun changeFragment(state: ActivationState) {
        Timber.d("Changing ActivationState to $state")

        // commitNowAllowingStateLoss applies the replacement right away, even after the host has
        // saved its state, so the new fragment is attached when this call returns.
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(R.id.fragmentContainer, getFragmentByState(state))
                .commitNowAllowingStateLoss()
    }

    /**
     * A new instance is built on every call, so returning to a state never reuses an earlier
     * fragment. States with no branch here, such as CONFIRM and FINISH, which the view model uses,
     * fall to else and show an empty Fragment.
     */
    private fun getFragmentByState(state: ActivationState): Fragment {
        return when (state) {
            ActivationState.ACTIVATE -> ActivateFragment()
            ActivationState.WAIT_FOR_SMS -> WaitForSMSFragment()
            ActivationState.DEFAULT_PAYMENT -> DefaultPaymentFragment()
            ActivationState.CONFIRM_REGISTERED -> ConfirmRegisteredFragment()
            ActivationState.CONFIRM_SUPPORTED -> ConfirmSupportedFragment()
            ActivationState.CONFIRM_UNSUPPORTED -> ConfirmUnsupportedFragment()
            else -> Fragment()
        }
    }

}
