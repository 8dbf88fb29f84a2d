package com.talvabex.appcore.managers

/**
 * Parameter keys read through RemoteConfigManager. Each value must match the parameter name on the
 * server and in R.xml.remote_config_defaults. A key the server does not know falls back to the
 * in-app default, or to the library's static default if none is set there, so a mismatch fails
 * quietly.
 */
object RemoteConfig {

    /**
     * Parking detection switch.
     */
    const val REMOTE_KEY_PARKING_DETECTION = "parking_detection"

    /**
     * Consent check switch.
     */
    const val REMOTE_KEY_CONSENT_CHECK = "consent_check"

    /**
     * If true show predictive parking UI.
     */
    const val REMOTE_KEY_PREDICTIVE_PARKING = "predictive_parking_enabled"

    /**
     * If true enabled payment method screens.
     */
    const val REMOTE_KEY_PAYMENT_METHOD_ENABLED = "payment_method_enabled"

    /**
     * Premium switcher for main menu in group A.
     */
    const val REMOTE_KEY_PREMIUM_MAIN_MENU_A = "premium_main_menu_a"

    /**
     * Premium switcher for main menu in group B.
     */
    const val REMOTE_KEY_PREMIUM_MAIN_MENU_B = "premium_main_menu_b"

    /**
     * Activates user's onboarding flow.
     */
    const val REMOTE_KEY_AUTH_ONBOARDING_FLOW = "auth_onboarding_flow"

    /**
     * How many times promotional banner should be shown
     */
    const val REMOTE_KEY_PROMO_BANNER_COUNT = "promo_banner_display_count"

    /**
     * Enables premium banner for promotional banner
     */
    const val REMOTE_KEY_PROMO_BANNER_PREMIUM = "promo_banner_premium"

    /**
     * Promotional banner version
     */
    const val REMOTE_KEY_PROMO_BANNER_VERSION = "promo_banner_version"

    /**
     * Parking prediction message in feedback survey
     */
    const val REMOTE_KEY_SURVEY_PARKING_PREDICTION = "survey_parking_prediction"

    /**
     * Subscriptions availability.
     */
    const val REMOTE_KEY_SUBSCRIPTIONS_ENABLED = "subscriptions_enabled"

    /**
     * Working hours for predictive parking.
     */
    const val REMOTE_KEY_PREDICTIVE_PARKING_WORKING_HOURS = "predictive_parking_working_hours"

    /**
     * SCA in advance availability
     */
    const val REMOTE_KEY_SCA_IN_ADVANCE_ENABLED = "sca_in_advance_enabled"

    /**
     * Transaction ownership type
     */
    const val REMOTE_KEY_TRANSACTION_OWNERSHIP = "transaction_ownership"

    /**
     * CC mandate
     */
    const val REMOTE_KET_CC_MANDATE_ENABLED = "cc_mandate_enabled"

    /**
     * Subscription view change
     */
    const val REMOTE_KEY_SUBSCRIPTION_VIEW_CHANGE = "subscription_view_change"
}
