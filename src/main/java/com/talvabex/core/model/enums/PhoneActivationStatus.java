/*
 * Lists the phone activation states lint accepts for @PhoneActivationStatus strings.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({PhoneActivationStatus.ACTIVATED, PhoneActivationStatus.PENDING, PhoneActivationStatus.UNREGISTERED, PhoneActivationStatus.WRONG_SIM})
@Retention(RetentionPolicy.SOURCE)
public @interface PhoneActivationStatus {

    String PENDING = "PENDING";

    String ACTIVATED = "ACTIVATED";

    String UNREGISTERED = "UNREGISTERED";

    // Deprecated but still named in the @StringDef, so lint accepts the value while flagging uses
    // of the deprecated constant.
    @Deprecated
    String WRONG_SIM = "WRONG_SIM";


}
