/*
 * String keys under which values are attached as callback parameters to Adjust events.
 * LocationDecorator passes the tenant, user id, coordinate, country, city and zip code keys to
 * AdjustEvent.addCallbackParameter, each paired with a value read from AdjustParamsCache.
 */
package com.talvabex.appcore.analytics.adjust;

final class AdjustParams {
    static final String TENANT = "tenant";
    static final String USER_ID = "user_id";
    static final String USER_LATITUDE = "user_latitude";
    static final String USER_LONGITUDE = "user_longitude";
    static final String USER_COUNTRY = "user_country";
    static final String USER_CITY = "user_city";
    /**
     * The constant name has an underscore between ZIP and CODE, but the key text sent is
     * "user_zipcode".
     */
    static final String USER_ZIP_CODE = "user_zipcode";
    static final String ACCOUNT_TYPE = "account_type";
    static final String REGISTRATION_STATUS = "registration_status";
    static final String SUBSCRIPTION_TYPE = "subscription_type";
    static final String PAYMENT_TYPE = "payment_type";
    static final String PARKING_SESSION_TYPE = "parking_session_type";
    static final String PARKING_SESSION_TIME_MODEL = "parking_session_time_model";
    static final String PARKING_SESSION_ZONE = "parking_session_zone";
    /**
     * The value sent under this key is an empty string when the cache's duration was set to zero.
     */
    static final String PARKING_SESSION_DURATION = "parking_session_duration";
    static final String PARKING_SESSION_PROLONGATION = "parking_session_prolongation";
    static final String REVENUE = "revenue";
    static final String CURRENCY = "currency";
    static final String TRANSACTION_ID = "transaction_id";
    static final String VOUCHER_EXPIRY_DATE = "voucher_expiry_date";
    static final String VOUCHER_TYPE = "voucher_type";
    static final String VOUCHER_VALUE = "voucher_value";
    static final String VOUCHER_CAMPAIGN_ID = "voucher_campaign_id";

    /**
     * Private constructor, so the class is never instantiated and only its static constants are
     * used.
     */
    private AdjustParams() {
    }
}
