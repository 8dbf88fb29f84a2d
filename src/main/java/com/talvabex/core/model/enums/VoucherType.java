/*
 * Lists the three voucher kinds lint accepts for @VoucherType; PREMIUM and PREMIUM_PLUS match
 * SubscriptionType's strings of the same names.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({VoucherType.PARKING, VoucherType.PREMIUM, VoucherType.PREMIUM_PLUS})
public @interface VoucherType {

    String PARKING = "PARKING";
    String PREMIUM = "PREMIUM";
    String PREMIUM_PLUS = "PREMIUM_PLUS";

}
