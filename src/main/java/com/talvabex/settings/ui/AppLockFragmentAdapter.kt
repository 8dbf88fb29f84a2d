package com.talvabex.settings.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talvabex.settings.R
import com.talvabex.settings.model.AppLockState
import timber.log.Timber

/**
 * This adapter send the correct fragment when the state is changed.
 * The controlling function is changeFragment,
 * that is called by the activity whenever the state is changed
 */
class AppLockFragmentAdapter(private val fragmentManager: FragmentManager) {

        /**
         * Returns the state that was shown, or null when state is null and nothing changes.
         */
        fun changeFragment(state: AppLockState?): AppLockState? {
        state?.let {
            // The fragment of the state shown (restored with a recreated activity) is kept.
            if (fragmentManager.findFragmentById(R.id.fragment_container)?.javaClass == getFragmentByState(it).javaClass) return state
            Timber.d("Changing ActivationState to $state")
            // Commits synchronously and tolerates state loss, since states are posted and can
            // arrive after onSaveInstanceState.
            fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(
                    R.id.fragment_container,
                    getFragmentByState(it)
                )
                .commitNowAllowingStateLoss()
        } ?: return null
        return state
    }

    /**
     * Simple function to provide the fragment based on the state.
     */
    private fun getFragmentByState(state: AppLockState): Fragment {
        // The activity never passes FINISH; the else branch would still map it to
        // InsecureFragment.
        return when (state) {
            AppLockState.FINGERPRINT -> FingerprintFragment()
            AppLockState.PIN -> PinFragment()
            AppLockState.INSECURE -> InsecureFragment()
            else -> InsecureFragment()
        }
    }

}
