/*
 * Gives the two reason codes lint accepts for @BlockedReasonType strings; each value is identical
 * to its constant name.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({BlockedReasonType.INVALID_SEPA_MANDATE, BlockedReasonType.INVALID_SEPA_MANDATE_ON_DEFAULT_PAYMENT})
public @interface BlockedReasonType {

    String INVALID_SEPA_MANDATE = "INVALID_SEPA_MANDATE";

    String INVALID_SEPA_MANDATE_ON_DEFAULT_PAYMENT = "INVALID_SEPA_MANDATE_ON_DEFAULT_PAYMENT";

}
