/*
 * Holds the screen names reported to Firebase Analytics and the helper that reports the current
 * screen. Names are lower-case snake case without a suffix. getFullScreenName adds "_screen" when
 * an event needs the long form, which is how Event builds its screen-based action names.
 * setCurrentScreen takes the activity both to get the Firebase instance and as the screen's owner.
 * The class has only static members and a private constructor.
 */
package com.talvabex.appcore.analytics;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ScreenName {
    public static final String SPLASH = "splash";

    /**
     * Appended by getFullScreenName only; the plain constants below never include it.
     */
    private static final String SCREEN_SUFFIX = "_screen";

    public static final String ADDRESS_SEARCH = "address_search";

    // registration
    public static final String EMAIL_CONFIRMATION = "email_confirmation";

    // registration
    public static final String LOGIN = "login";
    public static final String REGISTER = "register";

    public static final String RESET_PASSWORD = "reset_password";

    // pre-registration
    public static final String PRE_REGISTRATION = "pre_registration";

    // activation
    public static final String ACTIVATION_FORM = "activation_form";
    public static final String ACTIVATION_WAIT_FOR_SMS = "activation_wait_for_sms";
    public static final String ACTIVATION_SUCCESS = "activation_success";

    // map group
    public static final String MAP_MAIN_MENU = "map_main_menu";
    public static final String MAP = "map";
    public static final String MAP_FILTER = "map_filter";
    public static final String MAP_PROMO_BANNER = "map_promo_banner";

    public static final String LEGAL_TOC = "legal_toc";
    public static final String LEGAL_DATA_PRIVACY = "legal_data_privacy";
    public static final String LEGAL_MARKETING = "legal_marketing";

    // onboarding
    public static final String ONBOARDING_TOC = "onboarding_toc";
    public static final String ONBOARDING_MARKETING = "onboarding_marketing";

    // start stop parking
    public static final String ONSTREET_START_STOP_RUNNING = "onstreet_start_stop_running";

    public static final String ONSTREET_START_STOP = "onstreet_start_stop";
    public static final String ONSTREET_DETAILS = "onstreet_details";
    public static final String OFFSTREET_POI = "offstreet_poi";
    public static final String OFFSTREET_POI_INFO = "offstreet_poi_info";
    public static final String ONSTREET_PAY_IN_ADVANCE_CONFIRM = "onstreet_pay_in_advance_confirm";
    public static final String ONSTREET_PAY_IN_ADVANCE = "onstreet_pay_in_advance";
    public static final String OFFSTREET_TICKET_SUCCESS = "offstreet_ticket_success";
    public static final String ONSTREET_TICKET_SUCCESS = "onstreet_ticket_success";

    // transactions
    public static final String TRANSACTIONS_LIST = "transactions_list";

    // feedback
    public static final String FEEDBACK = "feedback";

    // subscription selection
    public static final String SUBSCRIPTION_SELECTION = "subscription_selection";

    // referral
    @Deprecated
    public static final String REFERRAL = "referral";

    // edit user profile
    public static final String EDIT_USER_DATA = "edit_user_data";
    public static final String LPN_EDITOR = "lpn_editor";
    public static final String LPN_INPUT_FORM = "lpn_input_form";
    public static final String CHANGE_PASSWORD = "change_password";
    public static final String ADD_PAYMENT_SEPA = "add_payment_sepa";
    public static final String ADD_PAYMENT_CC_FORM = "add_payment_cc_form";
    public static final String ADD_PAYMENT_PAYPAL = "add_payment_paypal";

    // profile group
    public static final String PROFILE = "profile";

    // tenant selection
    public static final String TENANT_SELECTION = "tenant_selection";

    // vouchers group
    public static final String VOUCHER_LIST = "voucher_list";
    public static final String VOUCHER_INPUT = "voucher_input";


    // deep-link
    public static final String DEEP_LINK = "deep_link";

    /**
     * Passing null as the third argument leaves the screen class to Firebase's default instead of
     * overriding it. The screen is recorded against the given activity, so the call needs a live
     * activity, not an application context.
     */
    public static void setCurrentScreen(Activity activity, String screenName) {
        FirebaseAnalytics.getInstance(activity)
                .setCurrentScreen(activity, screenName, null);
    }

    /**
     * Plain concatenation, for example "subscription_selection" becomes
     * "subscription_selection_screen"; a null input yields "null_screen".
     */
    static String getFullScreenName(String screenName) {
        return screenName + SCREEN_SUFFIX;
    }

    /**
     * Empty private constructor, so the class is only used through its static members.
     */
    private ScreenName() {
    }
}
