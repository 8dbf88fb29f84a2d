/*
 * Lists the provider codes lint accepts for @PoiProviderType; SUNHILL's code SH is the same string
 * as Provider.SUNHILL.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Provides the possible providers of Pois.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({PoiProviderType.SUNHILL, PoiProviderType.BARCELONA_PLATFORM})
public @interface PoiProviderType {
    String SUNHILL = "SH";
    String BARCELONA_PLATFORM = "barcelona_platform";
}
