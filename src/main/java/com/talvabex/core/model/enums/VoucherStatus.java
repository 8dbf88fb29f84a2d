/*
 * Lists the four voucher states lint accepts for @VoucherStatus strings; with SOURCE retention the
 * restriction vanishes after compilation, so runtime values go unchecked.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({VoucherStatus.AVAILABLE, VoucherStatus.USED, VoucherStatus.EXPIRED, VoucherStatus.DELETED})
public @interface VoucherStatus {

    String AVAILABLE = "AVAILABLE";
    String USED = "USED";
    String DELETED = "DELETED";
    String EXPIRED = "EXPIRED";

}
