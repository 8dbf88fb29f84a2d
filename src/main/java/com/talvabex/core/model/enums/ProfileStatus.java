/*
 * Lists the three registration states lint accepts for @ProfileStatus; an unconfirmed mail has its
 * own code rather than sharing REGISTERED.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({ProfileStatus.REGISTERED, ProfileStatus.REGISTERED_MAIL_NOT_CONFIRMED, ProfileStatus.ANONYMOUS})
public @interface ProfileStatus {
    String REGISTERED = "REGISTERED";
    String REGISTERED_MAIL_NOT_CONFIRMED = "REGISTERED_MAIL_NOT_CONFIRMED";
    String ANONYMOUS = "ANONYMOUS";
}
