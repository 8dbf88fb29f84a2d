package com.talvabex.core.model.enums;

/**
 * Consent screen states: INITIAL_* come before login, REVIEW_* update an existing acceptance, and
 * POST_* follow login. Reordering the constants changes their ordinal() values.
 */
public enum ConsentScreenState {
    /** Present for the Initial Acceptance of Terms of Conditions (no marketing consents) */
    INITIAL_ACCEPTANCE_TOC,

    /** Present for the Initial Acceptance of the Marketing Information */
    INITIAL_ACCEPTANCE_MARKETING,

    /** Present for the Initial Acceptance of the Marketing Information for the users who have a User Profile in the database but not inside the cache */
    CACHE_UPDATE_MARKETING,

    /** Present to update the acceptance state of the Terms of Conditions */
    REVIEW_TOC,

    /** Present to update the acceptance state of the Marketing Information */
    REVIEW_MARKETING,

    /** Present to accept both the Terms of Conditions and the Marketing Information after logging in */
    POST_ACCEPTANCE_TOC_AND_MARKETING,

    /** Present to accept the Terms of Conditions after the Login. */
    POST_ACCEPTANCE_TOC,

    /** Present to accept the Marketing Information after the Login. */
    POST_ACCEPTANCE_MARKETING

}
