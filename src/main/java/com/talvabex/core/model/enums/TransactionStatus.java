/*
 * Lists the five transaction states lint accepts for @TransactionStatus; the PENDING string also
 * appears in PhoneActivationStatus, so a bare string doesn't reveal its kind.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({TransactionStatus.INIT, TransactionStatus.PENDING, TransactionStatus.ACTIVE, TransactionStatus.FINISHED, TransactionStatus.FAILED})
public @interface TransactionStatus {
    String INIT = "INIT";

    String PENDING = "PENDING";

    String ACTIVE = "ACTIVE";

    String FINISHED = "FINISHED";

    String FAILED = "FAILED";
}
