/*
 * Translates between this package's screen-state enums and the shared ConsentScreenState enum, in
 * both directions, by identity comparison. Each of the eight screen constants maps to the
 * ConsentScreenState of the same name. Converting one way and then back returns the starting
 * constant. Any value with no branch of its own falls back to the initial terms screen.
 */
package com.talvabex.app.travipay.gdpr.state;

import com.talvabex.core.model.enums.ConsentScreenState;

/**
 * Utility class used to convert Screen State to {@link ConsentScreenState}
 */
public final class StateConverter {

    public static ConsentScreenState getConsentState(IScreenState state) {
        // INITIAL_ACCEPTANCE_TOC has no branch of its own and takes this default. So does any
        // other state; for example, FinishState.ACTIVITY_RESULT yields INITIAL_ACCEPTANCE_TOC
        // here.
        ConsentScreenState result = ConsentScreenState.INITIAL_ACCEPTANCE_TOC;

        if (InitialAcceptanceState.INITIAL_ACCEPTANCE_MARKETING == state) {
            result = ConsentScreenState.INITIAL_ACCEPTANCE_MARKETING;
        } else if (ReviewState.REVIEW_TOC == state) {
            result = ConsentScreenState.REVIEW_TOC;
        } else if (ReviewState.REVIEW_MARKETING == state) {
            result = ConsentScreenState.REVIEW_MARKETING;
        } else if (PostAcceptanceState.POST_ACCEPTANCE_TOC_AND_MARKETING == state) {
            result = ConsentScreenState.POST_ACCEPTANCE_TOC_AND_MARKETING;
        } else if (PostAcceptanceState.POST_ACCEPTANCE_TOC == state) {
            result = ConsentScreenState.POST_ACCEPTANCE_TOC;
        } else if (PostAcceptanceState.POST_ACCEPTANCE_MARKETING == state) {
            result = ConsentScreenState.POST_ACCEPTANCE_MARKETING;
        } else if (CacheUpdateState.CACHE_UPDATE_MARKETING == state) {
            result = ConsentScreenState.CACHE_UPDATE_MARKETING;
        }
        return result;
    }

    public static IScreenState getIState(ConsentScreenState state) {
        // The same fallback applies in reverse: ConsentScreenState.INITIAL_ACCEPTANCE_TOC, and any
        // value without a branch, gives InitialAcceptanceState.INITIAL_ACCEPTANCE_TOC.
        IScreenState result = InitialAcceptanceState.INITIAL_ACCEPTANCE_TOC;

        if (ConsentScreenState.INITIAL_ACCEPTANCE_MARKETING == state) {
            result = InitialAcceptanceState.INITIAL_ACCEPTANCE_MARKETING;
        } else if (ConsentScreenState.REVIEW_TOC == state) {
            result = ReviewState.REVIEW_TOC;
        } else if (ConsentScreenState.REVIEW_MARKETING == state) {
            result = ReviewState.REVIEW_MARKETING;
        } else if (ConsentScreenState.POST_ACCEPTANCE_TOC_AND_MARKETING == state) {
            result = PostAcceptanceState.POST_ACCEPTANCE_TOC_AND_MARKETING;
        } else if (ConsentScreenState.POST_ACCEPTANCE_TOC == state) {
            result = PostAcceptanceState.POST_ACCEPTANCE_TOC;
        } else if (ConsentScreenState.POST_ACCEPTANCE_MARKETING == state) {
            result = PostAcceptanceState.POST_ACCEPTANCE_MARKETING;
        } else if (ConsentScreenState.CACHE_UPDATE_MARKETING == state) {
            result = CacheUpdateState.CACHE_UPDATE_MARKETING;
        }
        return result;
    }

    // utility class
    private StateConverter() {
        // Cannot be instantiated
    }
}
