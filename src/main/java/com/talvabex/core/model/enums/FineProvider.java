/*
 * Lists the two fine-provider codes lint accepts for @FineProvider strings; SOURCE retention means
 * the check exists only at compile time.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({FineProvider.BARCELONA, FineProvider.MADRID})
@Retention(RetentionPolicy.SOURCE)
public @interface FineProvider {
    String BARCELONA = "barcelona_fine_provider";
    String MADRID = "madrid_fine_provider";
}
