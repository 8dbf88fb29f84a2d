/*
 * Lists the fine-processing status codes lint accepts for @FineStatus strings: three codes that
 * are not failures and eleven failure codes, all fourteen named in the @StringDef.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({FineStatus.NEW_FINE, FineStatus.IN_PROCESS, FineStatus.FAIL, FineStatus.FAIL_INPUT, FineStatus.FAIL_FINE_PROVIDER_ERROR, FineStatus.FAIL_PAYMENT_INIT_ERROR, FineStatus.FAIL_PAYMENT_CONFIRM_ERROR, FineStatus.FAIL_FINE_PROVIDER_CONFIRM_ERROR, FineStatus.FAIL_FINE_PROVIDER_AUTH_ERROR, FineStatus.FAIL_FINE_PROVIDER_ALREADY_PAID, FineStatus.FINE_TRANS_DONE, FineStatus.FAIL_FINE_PROVIDER_CANNOT_BE_CANCELED, FineStatus.FAIL_FINE_PROVIDER_FINE_EXTERNAL_CODE_DOES_NOT_EXIST, FineStatus.FAIL_FINE_PROVIDER_OUTSIDE_OF_THE_CANCELLATION_PERIOD})
public @interface FineStatus {
    String NEW_FINE = "NEW_FINE";
    String IN_PROCESS = "IN_PROCESS";
    String FINE_TRANS_DONE = "FINE_TRANS_DONE";
    // Every failure code's string begins with FAIL and no other code's does, so a
    // startsWith("FAIL") test picks out exactly the eleven failures.
    String FAIL = "FAIL";
    String FAIL_INPUT = "FAIL_INPUT";
    String FAIL_FINE_PROVIDER_ERROR = "FAIL_FINE_PROVIDER_ERROR";
    String FAIL_PAYMENT_INIT_ERROR = "FAIL_PAYMENT_INIT_ERROR";
    String FAIL_PAYMENT_CONFIRM_ERROR = "FAIL_PAYMENT_CONFIRM_ERROR";
    String FAIL_FINE_PROVIDER_CONFIRM_ERROR = "FAIL_FINE_PROVIDER_CONFIRM_ERROR";
    String FAIL_FINE_PROVIDER_AUTH_ERROR = "FAIL_FINE_PROVIDER_AUTH_ERROR";
    String FAIL_FINE_PROVIDER_ALREADY_PAID = "FAIL_FINE_PROVIDER_ALREADY_PAID";
    String FAIL_FINE_PROVIDER_CANNOT_BE_CANCELED = "FAIL_FINE_PROVIDER_CANNOT_BE_CANCELED";
    String FAIL_FINE_PROVIDER_FINE_EXTERNAL_CODE_DOES_NOT_EXIST = "FAIL_FINE_PROVIDER_FINE_EXTERNAL_CODE_DOES_NOT_EXIST";
    // The string spells CANCELATION with one L while the constant name uses two, so matching
    // server values must go through this constant and not text rebuilt from the name.
    String FAIL_FINE_PROVIDER_OUTSIDE_OF_THE_CANCELLATION_PERIOD = "FAIL_FINE_PROVIDER_OUTSIDE_OF_THE_CANCELATION_PERIOD";
}
