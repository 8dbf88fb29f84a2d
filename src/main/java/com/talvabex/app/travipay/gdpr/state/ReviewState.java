/*
 * Review screens for terms or marketing consent, each built from its ConsentScreenState and
 * leading straight to the finishing state.
 */
package com.talvabex.app.travipay.gdpr.state;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvabex.app.travipay.gdpr.ConsentMarketingFragment;
import com.talvabex.app.travipay.gdpr.ConsentTocFragment;
import com.talvabex.core.model.enums.ConsentScreenState;

/**
 * Set of available screens that could be on Activity at some moment in time.
 */
public enum ReviewState implements IScreenState {

    REVIEW_TOC {
        @Override
        public Fragment fragment() {
            return ConsentTocFragment.newInstance(getConsentState());
        }

        @Override
        public IScreenState nextState() {
            return FinishState.ACTIVITY_RESULT;
        }

        @Override
        public boolean onBackPressed(FragmentActivity activity) {
            // Returning false leaves the back press unhandled here, unlike the other flows, which
            // turn back into a decline.
            return false;
        }
    },

    REVIEW_MARKETING {
        @Override
        public Fragment fragment() {
            return ConsentMarketingFragment.newInstance(getConsentState());
        }

        @Override
        public IScreenState nextState() {
            return FinishState.ACTIVITY_RESULT;
        }

        @Override
        public boolean onBackPressed(FragmentActivity activity) {
            return false;
        }
    };

    @Override
    public ConsentScreenState getConsentState() {
        // Resolved through StateConverter, so REVIEW_TOC maps to ConsentScreenState.REVIEW_TOC and
        // REVIEW_MARKETING maps to ConsentScreenState.REVIEW_MARKETING.
        return StateConverter.getConsentState(this);
    }
}
