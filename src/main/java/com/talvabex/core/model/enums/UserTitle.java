/*
 * Lists the two title codes, MR and MS, lint accepts for @UserTitle strings.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({UserTitle.MR, UserTitle.MS})
public @interface UserTitle {
    String MR = "MR";
    String MS = "MS";
}
