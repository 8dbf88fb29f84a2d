/*
 * Lists the three template kinds lint accepts for @TemplateType strings; the check runs at compile
 * time only, since retention is SOURCE.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({TemplateType.TERMS_CONDITIONS, TemplateType.DATA_PRIVACY, TemplateType.MARKETING})
@Retention(RetentionPolicy.SOURCE)
public @interface TemplateType {
    String TERMS_CONDITIONS = "TERMS_CONDITIONS";
    String DATA_PRIVACY = "DATA_PRIVACY";
    String MARKETING = "MARKETING";
}
