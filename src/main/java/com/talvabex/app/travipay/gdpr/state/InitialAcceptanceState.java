/*
 * Two-step first-time consent flow: the terms screen leads to the marketing screen, which leads to
 * the finishing state. Both screens use the growth fragments. On back, each first closes an open
 * consent details dialog, found by its tag, and otherwise treats back as a decline. Both constants
 * resolve their consent state through StateConverter.
 */
package com.talvabex.app.travipay.gdpr.state;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvabex.app.travipay.gdpr.ConsentFragmentActions;
import com.talvabex.app.travipay.gdpr.growth.ConsentDetailsFragment;
import com.talvabex.app.travipay.gdpr.growth.GrowthMarketingFragment;
import com.talvabex.app.travipay.gdpr.growth.GrowthTocFragment;
import com.talvabex.core.model.enums.ConsentScreenState;

/**
 * Set of available screens that could be on Activity at some moment in time.
 */
public enum InitialAcceptanceState implements IScreenState {

    INITIAL_ACCEPTANCE_TOC {
        @Override
        public Fragment fragment() {
            return new GrowthTocFragment();
        }

        @Override
        public boolean onBackPressed(FragmentActivity activity) {
            // A details dialog on top takes priority, and back only dismisses it while the screen
            // stays in place. The state-loss-tolerant dismissal avoids an exception when the
            // activity state is already saved.
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("CONSENT_DETAILS_FRAGMENT_TAG");
            if (dialog != null) {
                ((ConsentDetailsFragment) dialog).dismissAllowingStateLoss();
                return true;
            } else {
                // With no dialog open, the screen's fragment is found under the tag equal to this
                // constant's name, and back is consumed as a decline.
                ConsentFragmentActions fragment = (ConsentFragmentActions) activity.getSupportFragmentManager().findFragmentByTag(name());
                fragment.onDeclineButtonClick();
                return true;
            }
        }

        @Override
        public IScreenState nextState() {
            // Accepting the terms moves on to this flow's marketing screen.
            return INITIAL_ACCEPTANCE_MARKETING;
        }

    },

    INITIAL_ACCEPTANCE_MARKETING {
        @Override
        public Fragment fragment() {
            return new GrowthMarketingFragment();
        }

        @Override
        public boolean onBackPressed(FragmentActivity activity) {
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("CONSENT_DETAILS_FRAGMENT_TAG");
            if (dialog != null) {
                ((ConsentDetailsFragment) dialog).dismissAllowingStateLoss();
                return true;
            } else {
                ConsentFragmentActions fragment = (ConsentFragmentActions) activity.getSupportFragmentManager().findFragmentByTag(name());
                fragment.onDeclineButtonClick();
                return true;
            }
        }

        @Override
        public IScreenState nextState() {
            return FinishState.ACTIVITY_RESULT;
        }
    };

    @Override
    public ConsentScreenState getConsentState() {
        return StateConverter.getConsentState(this);
    }
}
