/*
 * Lists the three operation names lint accepts for @PatchOperationType; the lowercase spelling
 * follows JSON Patch, whose operations are named add, replace and remove.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Operations used by PATCH requests on the API
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({PatchOperationType.ADD, PatchOperationType.REPLACE, PatchOperationType.REMOVE})
public @interface PatchOperationType {
    String ADD = "add";
    String REPLACE = "replace";
    String REMOVE = "remove";
}
