/*
 * Lists the banner status codes; the @StringDef lets lint flag any other String passed where
 * @BannerStatus is declared, and SOURCE retention means the check exists only at compile time.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({BannerStatus.NO_STATUS, BannerStatus.USER_NOT_LOGGED_IN, BannerStatus.PROFILE_DATA_MISSING, BannerStatus.NO_DEFAULT_PAYMENT_METHOD, BannerStatus.MNO_NOT_BILLABLE, BannerStatus.MNO_MSISDN_NOT_ACTIVATED, BannerStatus.SEPA_MANDATE_EXPIRED})
@Retention(RetentionPolicy.SOURCE)
public @interface BannerStatus {
    // NO_STATUS is a code of its own, distinct from a null String.
    String NO_STATUS = "no_status";
    String USER_NOT_LOGGED_IN = "user_not_logged_in";
    String PROFILE_DATA_MISSING = "profile_data_missing";
    String NO_DEFAULT_PAYMENT_METHOD = "no_default_payment_method";
    String MNO_NOT_BILLABLE = "MNO_not_billable";
    String MNO_MSISDN_NOT_ACTIVATED = "MNO_MSISDN_not_activated";
    String SEPA_MANDATE_EXPIRED = "SEPA_mandate_expired";
}
