/*
 * Lists the two ownership codes lint accepts for @TransactionOwnershipType; BUSINESS is the same
 * string as SubscriptionType.BUSINESS.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({TransactionOwnershipType.PRIVATE, TransactionOwnershipType.BUSINESS})
public @interface TransactionOwnershipType {
    String PRIVATE = "PRIVATE";
    String BUSINESS = "BUSINESS";
}
