/*
 * Terminal state of the consent flows: it has no fragment and no consent state, names itself as
 * next state, and leaves back presses unhandled.
 */
package com.talvabex.app.travipay.gdpr.state;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvabex.core.model.enums.ConsentScreenState;

/**
 * Set of available screens that could be on Activity at some moment in time.
 */
public enum FinishState implements IScreenState {

    ACTIVITY_RESULT {
        @Override
        public IScreenState nextState() {
            // Returning itself makes the end state absorbing, so repeated nextState calls stay
            // here.
            return ACTIVITY_RESULT;
        }

        @Override
        public Fragment fragment() {
            return null;
        }

        @Override
        public ConsentScreenState getConsentState() {
            return null;
        }

        @Override
        public boolean onBackPressed(FragmentActivity activity) {
            return false;
        }
    }
}
