/*
 * Lists the three message states lint accepts for @UserMessageStatus; DELETED is the same string
 * PoiStatus and VoucherStatus use for deletion.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({UserMessageStatus.DELETED, UserMessageStatus.NOT_READ, UserMessageStatus.READ})
public @interface UserMessageStatus {
    String NOT_READ = "NOT_READ";
    String READ = "READ";
    String DELETED = "DELETED";
}
