/*
 * Single-screen consent flow for a marketing consent refresh: it shows the marketing fragment,
 * treats back as a decline, then ends in the finishing state.
 */
package com.talvabex.app.travipay.gdpr.state;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvabex.app.travipay.gdpr.ConsentFragmentActions;
import com.talvabex.app.travipay.gdpr.ConsentMarketingFragment;
import com.talvabex.core.model.enums.ConsentScreenState;

/**
 * Set of available screens that could be on Activity at some moment in time.
 */
public enum CacheUpdateState implements IScreenState {

    CACHE_UPDATE_MARKETING {
        @Override
        public Fragment fragment() {
            // Passes this constant's ConsentScreenState into the fragment factory; that value
            // matches what StateConverter returns for this constant.
            return ConsentMarketingFragment.newInstance(getConsentState());
        }

        @Override
        public boolean onBackPressed(FragmentActivity activity) {
            // Finds the fragment under the tag equal to name(), so it must have been added with
            // that tag; back is always consumed.
            ConsentFragmentActions fragment = (ConsentFragmentActions) activity.getSupportFragmentManager().findFragmentByTag(name());
            fragment.onDeclineButtonClick();
            return true;
        }

        @Override
        public IScreenState nextState() {
            return FinishState.ACTIVITY_RESULT;
        }

        @Override
        public ConsentScreenState getConsentState() {
            return ConsentScreenState.CACHE_UPDATE_MARKETING;
        }
    }
}
