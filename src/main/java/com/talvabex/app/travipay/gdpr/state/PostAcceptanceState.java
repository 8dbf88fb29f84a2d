/*
 * Consent screens shown after an earlier acceptance, in three variants: terms followed by
 * marketing, terms alone, or marketing alone. Each variant builds a core consent fragment from its
 * own ConsentScreenState and treats back as a decline on the fragment tagged with its name. Each
 * then hands over to either the marketing screen or the finishing state.
 */
package com.talvabex.app.travipay.gdpr.state;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvabex.app.travipay.gdpr.ConsentFragmentActions;
import com.talvabex.app.travipay.gdpr.ConsentMarketingFragment;
import com.talvabex.app.travipay.gdpr.ConsentTocFragment;
import com.talvabex.core.model.enums.ConsentScreenState;

/**
 * Set of available screens that could be on Activity at some moment in time.
 */
public enum PostAcceptanceState implements IScreenState {

    POST_ACCEPTANCE_TOC_AND_MARKETING {
        @Override
        public Fragment fragment() {
            // Shares the terms fragment with POST_ACCEPTANCE_TOC; only the ConsentScreenState
            // passed in tells the two variants apart.
            return ConsentTocFragment.newInstance(getConsentState());
        }

        @Override
        public boolean onBackPressed(FragmentActivity activity) {
            ConsentFragmentActions fragment = (ConsentFragmentActions) activity.getSupportFragmentManager().findFragmentByTag(name());
            fragment.onDeclineButtonClick();
            return true;
        }

        @Override
        public IScreenState nextState() {
            // This combined variant chains to the marketing screen, while the terms-only variant
            // ends the flow.
            return POST_ACCEPTANCE_MARKETING;
        }
    },

    POST_ACCEPTANCE_TOC {
        @Override
        public Fragment fragment() {
            return ConsentTocFragment.newInstance(getConsentState());
        }

        @Override
        public boolean onBackPressed(FragmentActivity activity) {
            ConsentFragmentActions fragment = (ConsentFragmentActions) activity.getSupportFragmentManager().findFragmentByTag(name());
            fragment.onDeclineButtonClick();
            return true;
        }

        @Override
        public IScreenState nextState() {
            return FinishState.ACTIVITY_RESULT;
        }
    },

    POST_ACCEPTANCE_MARKETING {
        @Override
        public Fragment fragment() {
            return ConsentMarketingFragment.newInstance(getConsentState());
        }

        @Override
        public boolean onBackPressed(FragmentActivity activity) {
            ConsentFragmentActions fragment = (ConsentFragmentActions) activity.getSupportFragmentManager().findFragmentByTag(name());
            fragment.onDeclineButtonClick();
            return true;
        }


        @Override
        public IScreenState nextState() {
            return FinishState.ACTIVITY_RESULT;
        }

    };

    @Override
    public ConsentScreenState getConsentState() {
        // Delegates to StateConverter, which maps each of the three constants to the
        // ConsentScreenState of the same name, for example POST_ACCEPTANCE_TOC to
        // ConsentScreenState.POST_ACCEPTANCE_TOC.
        return StateConverter.getConsentState(this);
    }
}
