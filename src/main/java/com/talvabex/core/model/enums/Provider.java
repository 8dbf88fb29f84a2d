/*
 * Holds the one provider code lint accepts for @Provider, the same SH string as
 * PoiProviderType.SUNHILL.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({Provider.SUNHILL})
@Retention(RetentionPolicy.SOURCE)
public @interface Provider {
    String SUNHILL = "SH";
}
