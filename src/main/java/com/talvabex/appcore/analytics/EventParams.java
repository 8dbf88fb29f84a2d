/*
 * Collects the string keys and values used as parameters on analytics events, grouped by the
 * backend they are sent to. Parameter keys are meant to be paired with the value constants listed
 * near them; a key such as SESSION_TYPE is meant to take one of the SESSION_TYPE_* values. Two
 * source-only annotations let lint restrict String arguments to a fixed set of values. The class
 * holds only constants and cannot be instantiated.
 */
package com.talvabex.appcore.analytics;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Provides constants and annotations for event parameters.
 */
public final class EventParams {
    /**
     * Throws instead of staying empty, so even a reflective call to the constructor fails rather
     * than producing an instance.
     */
    private EventParams() {
        throw new AssertionError("Not instantiable");
    }

    /* Parameter values */
    public static final String PREMIUM_VOUCHER = "voucher_available";

    /**
     * This and the nearby constants are parameter values, not keys; the parameter key they go with
     * is chosen by the caller.
     */
    public static final String IS_REACTIVATION = "reactivation";

    /**
     * Subscription tier values are capitalised, unlike the lower-case tier values used by the new
     * subscription screen further down.
     */
    public static final String SUBSCRIPTION_FREEMIUM = "Freemium";
    public static final String SUBSCRIPTION_PREMIUM = "Premium";
    public static final String SUBSCRIPTION_PREMIUM_PLUS = "PremiumPlus";
    public static final String SUBSCRIPTION_BUSINESS = "Business";

    /**
     * Has the same text as CONSENT_IS_UPDATE, so a receiver cannot tell the two apart by value
     * alone.
     */
    public static final String PROFILE_PERSONAL_DATA_IS_UPDATE = "update";

    /**
     * The BANNER_* values name which banner was tapped, while BANNER_CTA_TYPE below is the key
     * they are sent under.
     */
    public static final String BANNER_LOGIN = "login";
    public static final String BANNER_MNO_PAYMENT_NUMBER_ACTIVATION = "mno_payment_number_activation";
    public static final String BANNER_MNO_NOT_BILLABLE = "mno_not_billable";
    public static final String BANNER_ADD_PAYMENT = "add_payment";
    public static final String BANNER_SEPA_MANDATE = "sepa_mandate";
    public static final String BANNER_PROFILE_UPDATE = "profile_update";
    public static final String BANNER_CTA_TYPE = "banner_type";

    public static final String CONSENT_IS_UPDATE = "update";

    public static final String SSO_METHOD = "sso_method";
    /**
     * Shares the text "tenant" with FIREBASE_TENANT and BRAZE_TENANT, so all three backends see
     * the same key name.
     */
    public static final String TENANT = "tenant";

    public static final String PREVIOUS_SCREEN = "previous_screen";
    public static final String PREVIOUS_SUBSCRIPTION = "previous_subscription";

    /**
     * Key for the number of licence plates; Braze uses its own camelCase key, BRAZE_LPN_COUNT, for
     * the same count.
     */
    public static final String LPN_COUNT = "lpn_count";

    /**
     * Key for parking detection events; "cache" is a separate key for the zone variant of the
     * event.
     */
    public static final String PARKING_DETECTION_LOCATION = "location";
    public static final String PARKING_DETECTION_ZONE_CACHE = "cache";

    /* Firebase specific */
    public static final String FIREBASE_PAYMENT_TYPE = "payment_type";
    /**
     * Firebase keys use snake case; the matching Braze keys below mostly use camelCase, so the two
     * sets are not interchangeable.
     */
    public static final String FIREBASE_DEFAULT_PAYMENT_TYPE = "default_payment_type";
    public static final String FIREBASE_TENANT = "tenant";
    public static final String FIREBASE_DURATION_IN_MINUTES = "duration_in_min";
    public static final String FIREBASE_USER_PAYMENT_METHOD = "user_payment_method";
    public static final String FIREBASE_USER_STATUS = "user_status";
    public static final String FIREBASE_SUBSCRIPTION = "user_subscription";

    /**
     * Values for FIREBASE_PAYMENT_TYPE; Braze uses the different spellings "startStop" and
     * "prebooking" for the same two cases.
     */
    public static final String FIREBASE_PAYMENT_TYPE_ONSTREET_START_STOP = "onstreet_start_stop";
    public static final String FIREBASE_PAYMENT_TYPE_ONSTREET_PREBOOKING = "onstreet_prebooking";

    /**
     * Firebase user status values are lower case, while the Braze equivalents below are upper
     * case.
     */
    public static final String FIREBASE_USER_STATUS_REGISTERED = "registered";
    public static final String FIREBASE_USER_STATUS_ANONYMOUS = "anonymous";
    public static final String FIREBASE_USER_STATUS_SHADOW = "shadow";

    // adjust
    public static final String ADJUST_CAMPAIGN_ID = "campaign_id"; // ADJUST
    /**
     * Fixed revenue tokens for the two ways of paying; treat them as opaque and copy them exactly.
     */
    public static final String ADJUST_TOKEN_TRAVIPAY_START_STOP_REVENUE = "ekkpr2";
    public static final String ADJUST_TOKEN_TRAVIPAY_PRESELECT_REVENUE = "9hev8w";

    // firebase
    public static final String FIREBASE_ADJUST_NETWORK = "adjust_network";
    /**
     * These keys carry attribution fields and share the "adjust_" prefix so they group together in
     * Firebase.
     */
    public static final String FIREBASE_ADJUST_ADGROUP = "adjust_adgroup";
    public static final String FIREBASE_ADJUST_CAMPAIGN = "adjust_campaign";
    public static final String FIREBASE_ADJUST_CREATIVE = "adjust_creative";
    public static final String FIREBASE_POI_ID = "poi_id";

    /**
     * Distinct from VOUCHER_CAMPAIGN, whose text is plain "campaign_id".
     */
    public static final String VOUCHER_CAMPAIGN_ID = "voucher_campaign_id";

    // Braze
    public static final String BRAZE_LPN_COUNT = "lpnCount";
    /**
     * Unlike the other Braze keys, this one and rate_value and source_screen use snake case.
     */
    public static final String BRAZE_DEFAULT_LPN = "default_lpn";
    public static final String BRAZE_DEFAULT_PAYMENT_TYPE = "defaultPaymentType";

    public static final String BRAZE_MOBILE_OPERATOR = "mobileOperator";
    public static final String BRAZE_USER_PAYMENT_METHOD = "userPaymentMethod";
    public static final String BRAZE_USER_STATUS = "userStatus";
    public static final String BRAZE_TENANT = "tenant";
    public static final String BRAZE_SUBSCRIPTION = "subscription";

    /**
     * Values for BRAZE_PAYMENT_TYPE, the key declared just below.
     */
    public static final String BRAZE_PAYMENT_TYPE_START_STOP = "startStop";
    public static final String BRAZE_PAYMENT_TYPE_PREBOOKING = "prebooking";
    // rate like start-stop or short session
    public static final String BRAZE_PAYMENT_TYPE = "paymentType";
    public static final String BRAZE_RATE_VALUE = "rate_value";
    public static final String BRAZE_SOURCE_SCREEN = "source_screen";
    public static final String BRAZE_DURATION_IN_MINUTES = "durationInMin";

    /**
     * Braze knows only two user statuses, while Firebase has three, including shadow.
     */
    public static final String BRAZE_USER_STATUS_NOT_REGISTERED = "NOT_REGISTERED";
    public static final String BRAZE_USER_STATUS_REGISTERED = "REGISTERED";

    public static final String PAYMENT_OPTION = "payment_option";

    // Revenue
    public static final String REVENUE_CITY = "city";
    public static final String REVENUE_ZONE = "zone";

    // Tracking
    public static final String VOUCHER_VALUE = "voucher_value";
    /**
     * Same text as ADJUST_CAMPAIGN_ID, so one key name is reused for different payloads.
     */
    public static final String VOUCHER_TYPE = "voucher_type"; // monetary | percentage
    public static final String VOUCHER_CAMPAIGN = "campaign_id"; // campaign_id

    // Parking
    public static final String PARKING_TIME_IN_MILLIS = "timeInMillis";
    public static final String PARKING_POI_TYPE = "poi_type"; // offstreet | onstreet
    public static final String PARKING_ZONE = "zone";
    public static final String PARKING_CITY = "city";
    public static final String PARKING_SESSION_TIME_MODEL = "parking_session_time_model";
    public static final String FSPAY_TYPE = "fspay_type";
    /**
     * The parking origin is sent under the key "path", not "origin"; the indented constants below
     * are its allowed values.
     */
    public static final String PARKING_ORIGIN = "path";
    public static final String    PARKING_ORIGIN_LAST_PARKING = "last_parking";
    public static final String    PARKING_ORIGIN_LAST_PARKING_PROLONG = "last_parking_prolongation";
    public static final String    PARKING_ORIGIN_MAP_LIST = "map_list";
    public static final String    PARKING_ORIGIN_MAP_CLICK = "map_click";
    public static final String    PARKING_ORIGIN_MAP_CURRENT_PARKING = "map_current_parking";
    public static final String    PARKING_ORIGIN_TRANSACTION_LIST = "transaction_list";
    public static final String    PARKING_ORIGIN_REMINDER_NOTIFICATION = "reminder_notification";

    /**
     * With SOURCE retention the annotation exists only for lint at compile time; nothing checks
     * the value at runtime, so any String still passes when lint is not run.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({PARKING_ORIGIN_LAST_PARKING, PARKING_ORIGIN_LAST_PARKING_PROLONG,
            PARKING_ORIGIN_MAP_LIST, PARKING_ORIGIN_MAP_CLICK,
            PARKING_ORIGIN_MAP_CURRENT_PARKING, PARKING_ORIGIN_TRANSACTION_LIST,
            PARKING_ORIGIN_REMINDER_NOTIFICATION})
    public @interface ParkingOrigin {
    }

    /**
     * Key whose allowed values are the three SESSION_TYPE_* constants below, which the SessionType
     * annotation also lists.
     */
    public static final String SESSION_TYPE = "session_type";

    public static final String SESSION_TYPE_START_STOP = "start_stop";
    public static final String SESSION_TYPE_IN_ADVANCE = "in_advance";
    public static final String SESSION_TYPE_GARAGE_TICKET_CODE = "garage_ticket_code";

    /**
     * Lists the values allowed wherever a parameter is annotated with SessionType; like
     * ParkingOrigin it is checked only by lint.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({SESSION_TYPE_START_STOP, SESSION_TYPE_IN_ADVANCE,
            SESSION_TYPE_GARAGE_TICKET_CODE})
    public @interface SessionType {
    }


    //region Google Play Services

    public static final String GOOGLE_PLAY_SERVICES_AVAILABILITY = "service_availability";
    /**
     * Values describing why Google Play services is unavailable, sent with
     * GOOGLE_PLAY_SERVICES_ERROR under the key "service_availability".
     */
    public static final String GOOGLE_PLAY_SERVICES_DISABLED = "service_disabled";
    public static final String GOOGLE_PLAY_SERVICES_INVALID = "service_invalid";
    public static final String GOOGLE_PLAY_SERVICES_MISSING = "service_missing";
    public static final String GOOGLE_PLAY_SERVICES_UPDATING = "service_updating";
    public static final String GOOGLE_PLAY_SERVICES_UPDATE_REQUIRED = "service_update_required";

    //endregion

    //region New Subscription Screen

    // type param value:
    public static final String NEW_SUBSCRIPTION_SCREEN_TYPE = "type";
    /**
     * Tier values for the "type" key on the subscription-screen events; they are lower case,
     * unlike the SUBSCRIPTION_* values above.
     */
    public static final String NEW_SUBSCRIPTION_SCREEN_BASIC = "basic";
    public static final String NEW_SUBSCRIPTION_SCREEN_PREMIUM = "premium";
    public static final String NEW_SUBSCRIPTION_SCREEN_PREMIUM_PLUS = "premium_plus";
    public static final String NEW_SUBSCRIPTION_SCREEN_PRO = "pro";

    // slider_count param value:
    public static final String NEW_SUBSCRIPTION_SCREEN_SLIDER_COUNT = "slider_count";

    //endregion
}
