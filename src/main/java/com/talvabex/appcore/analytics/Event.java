/*
 * Defines the analytics events the app can record, each pairing the action name returned by
 * identifier() with an optional adjust token returned by adjustToken(). Both values are fixed when
 * the enum is loaded, and neither accessor computes anything. Callers pick a constant and read
 * whichever of the two values their tracking backend needs. Constants whose token is null carry
 * only an action name, so any code reading adjustToken() has to handle null.
 */
package com.talvabex.appcore.analytics;

public enum Event {
    /**
     * Action names are lower-case snake case and mostly mirror the constant name, so LAUNCH
     * reports as "launch".
     */
    LAUNCH("launch", "c36s7k"),
    MAP_VIEW("map_view", "lihxh5"),

    TC_ACCEPT("tc_accept", "qw5p2o"),
    MARKETING_ACCEPT("marketing_accept", "xrfup7"),
    MARKETING_DECLINE("marketing_decline", "arky6d"),

    PHONE_ACTIVATION_ATTEMPT("phone_activation_attempt", "rvdlus"),
    PHONE_ADD_ATTEMPT("phone_add_attempt", "lcvqnq"),
    PHONE_ACTIVATION_FINISHED("phone_activation_finished", "u6y1i7"),
    PHONE_ADD_FINISHED("phone_add_finished", "30kpdd"),
    PHONE_ACTIVATION_RETRY("phone_activation_retry", "t6sr8g"),
    PHONE_ACTIVATION_REMOVE("phone_activation_remove", "kzitqb"),

    EMAIL_REGISTRATION_ATTEMPT("email_registration_attempt", "9jyrpf"),
    EMAIL_REGISTRATION_WAIT_LOGIN_CTA("email_registration_wait_login_cta", "falxag"),
    EMAIL_AUTO_LOGIN_SUCCESS("email_auto_login_success", "sf22jm"),
    EMAIL_LOGIN_SUCCESS("email_login_success", "srci1k"),

    PASSWORD_CHANGE_ATTEMPT("password_change_attempt", "uhn3dc"),
    PASSWORD_FORGOT_ATTEMPT("password_forgot_attempt", "eanaml"),
    PREREGISTRATION_NORMAL_CTA("preregistration_normal_cta", "1j7avy"),
    PREREGISTRATION_FAST_CTA("preregistration_fast_cta", "gpokv9"),
    BANNER_CTA("banner_cta", "o8emhi"),
    AUTH_ERROR("auth_error", "uabqrt"),
    /**
     * The single-sign-on events carry no adjust token, so adjustToken() returns null for them.
     */
    LOGIN_SSO_ATTEMPT("login_sso_attempt", null),
    LOGIN_SSO_SUCCESS("login_sso_success", null),

    PROFILE_LOGIN("profile_login", "9qfhql"),
    PROFILE_LOGOUT("profile_logout", "5a0he7"),
    PROFILE_EMAIL_ATTEMPT("profile_email_attempt", "iw2yb0"),
    PROFILE_EMAIL_FINISHED("profile_email_finished", "f9o16a"),
    PROFILE_CC_ATTEMPT("profile_cc_attempt", "142gfs"),
    PROFILE_CC_SUCCESS("profile_cc_success", "s56t7v"),
    PROFILE_SEPA_ATTEMPT("profile_sepa_attempt", "7ey4gf"),
    PROFILE_SEPA_SUCCESS("profile_sepa_success", "v58zny"),
    PROFILE_PAYPAL_ATTEMPT("profile_paypal_attempt", "deh819"),
    PROFILE_PAYPAL_SUCCESS("profile_paypal_success", "4qbthu"),
    PROFILE_ADD_PAYMENT_ATTEMPT("profile_add_payment_attempt", "2jov8q"),
    PROFILE_ADD_PAYMENT_SUCCESS("profile_add_payment_success", "gjwyle"),

    ADD_PAYMENT_OPTION("add_payment_option", "mkmuog"),

    MAP_FINDMYCAR_NEW_POSITION("map_findmycar_new_position", "nfe2h9"),
    MAP_FINDMYCAR_NAVIGATE("map_findmycar_navigate", "apmyxu"),
    MAP_ADDRESS_SEARCH("map_address_search", "xs5hys"),
    MAP_MY_LOCATION_NAVIGATE("map_my_location_navigate", "gfzbzs"),
    MAP_FIND_CLOSEST_POI("map_find_closest_poi", "3wjbkf"),

    LPN_ADDED("lpn_added", "b7kici"),
    PARKING_PAYMENT_OPEN("parking_payment_open", "k3jt85"),
    PARKING_PAYMENT_DETAILS("parking_payment_details", "jng7w4"),
    PARKING_TRANSACTION("parking_transaction", "vymv62"),
    FIRST_PARKING_TRANSACTION("first_parking_transaction", "q0dzal"),
    PARKING_TRANSACTION_ATTEMPT("parking_transaction_attempt", "vc030t"),

    ONSTREET_PAYMENT_CIRCLE_2ND_LEVEL("onstreet_payment_circle_2nd_level", "ctsyep"),

    PREMIUM_PURCHASED("premium_purchased", "6ozc0z"),
    PREMIUM_PLUS_PURCHASED("premium_plus_purchased", "dqcdln"),
    PREMIUM_CANCEL("premium_cancel", "dvg62d"),
    TRANSACTION_HISTORY("transaction_history", "316lpz"),
    /**
     * The opt-out event has no adjust token, so it can only be reported under its action name.
     */
    TRACKING_ANONYMOUS_OPT_OUT("tracking_anonymous_opt_out", null),
    SUPPORT_SCREEN("support_screen", "t2bcsx"),
    SUPPORT_MESSAGE_SENT("support_message_sent", "vwi0gc"),
    VOUCHER_SCREEN("voucher_screen", "5w9nh5"),
    VOUCHER_REDEEMED("voucher_redeemed", "nequft"),
    @Deprecated
    REFERRAL_SEND("referral_send", "zhg9ut"),
    @Deprecated
    REFERRAL_LAUNCH("referral_launch", "fl5lht"),
    @Deprecated
    REFERRAL_PAGES("referral_pages", null),
    /**
     * Several constants from here on pass null as the token; any code sending events by token must
     * skip or tolerate those entries.
     */
    ADJUST_LINK("adjust_link", "33hwv4"),
    PARKING_DETECTION("parking_detection", "bash6x"),
    PARKING_DETECTION_ZONE("parking_detection_zone", "fjxppf"),
    PARKING_DETECTION_LOCATION("parking_detection_location", null),
    GOOGLE_PLAY_SERVICES_ERROR("google_play_services_error", null),
    REGISTER_SWITCH_TENANT_CTA("register_switch_tenant_cta", "8mzldk"),
    TENANT_SELECTED("tenant_selected", "28wdxh"),
    TIME_MODEL_SWITCHED("time_model_switched", null),
    SURVEY_PREDICTIVE_PARKING_POSITIVE("survey_predictive_parking_positive", null),  // survey
    SURVEY_PREDICTIVE_PARKING_NEGATIVE("survey_predictive_parking_negative", null), // survey
    VIGNETTE_OPENED("vignette_opened", "gu9e98"),
    VIGNETTE_DOWNLOAD("vignette_download", "agk6sh"),
    VIGNETTE_CLOSED("vignette_closed", "fwzf9v"),
    VIGNETTE_DEACTIVATE("vignette_deactivate", "3et4cj"),

    PROFILE_PERSONAL_DATA_FULL_UPDATED("profile_personal_data_full_updated", null),

    @Deprecated
    REFERRAL_SCREEN(ScreenName.getFullScreenName(ScreenName.REFERRAL), "u9yxn9"), // referral screen

    /**
     * Resolves to "subscription_selection_screen" through the same suffix rule; it has no adjust
     * token.
     */
    SUBSCRIPTION_SCREEN(ScreenName.getFullScreenName(ScreenName.SUBSCRIPTION_SELECTION), null),

    /**
     * The subscription-screen events carry no tokens; their detail goes in the type and
     * slider_count parameters from EventParams.
     */
    NEW_SUBSCRIPTION_SCREEN_CTA("new_subscription_screen_cta", null),
    NEW_SUBSCRIPTION_SCREEN_TAB("new_subscription_screen_tab", null),
    NEW_SUBSCRIPTION_SCREEN_VIEW("new_subscription_screen_view", null),
    NEW_SUBSCRIPTION_SCREEN_SLIDER("new_subscription_screen_slider", null),
    NEW_SUBSCRIPTION_SCREEN_PRO_CTA("new_subscription_screen_pro_cta", null);

    /**
     * Stable string sent as the event name; it is never null for any constant declared above.
     */
    private final String action;
    /**
     * Per-event token passed in by each constant; null where the event has no token.
     */
    private final String adjustToken;

    /**
     * Stores both values unchanged; no validation is done, so a null action would only surface
     * where identifier() is used.
     */
    Event(String action, String adjustToken) {
        this.action = action;
        this.adjustToken = adjustToken;
    }

    public String identifier() {
        return action;
    }

    public String adjustToken() {
        return adjustToken;
    }
}
