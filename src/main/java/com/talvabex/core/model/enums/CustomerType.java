/*
 * Lists the two customer kinds lint accepts for @CustomerType; note that PHYSICAL carries the code
 * NATURAL, so the constant name and stored string differ.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({CustomerType.PHYSICAL, CustomerType.LEGAL})
@Retention(RetentionPolicy.SOURCE)
public @interface CustomerType {
    String PHYSICAL = "NATURAL";
    String LEGAL = "LEGAL";
}
