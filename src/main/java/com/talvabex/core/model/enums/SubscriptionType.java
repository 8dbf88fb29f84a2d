/*
 * Lists the four subscription tiers lint accepts for @SubscriptionType; PREMIUM and PREMIUM_PLUS
 * share their strings with VoucherType's constants of the same names.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({SubscriptionType.FREE, SubscriptionType.PREMIUM, SubscriptionType.PREMIUM_PLUS, SubscriptionType.BUSINESS})
public @interface SubscriptionType {
    String FREE = "FREE";
    String PREMIUM = "PREMIUM";
    String PREMIUM_PLUS = "PREMIUM_PLUS";
    String BUSINESS = "BUSINESS";
}
