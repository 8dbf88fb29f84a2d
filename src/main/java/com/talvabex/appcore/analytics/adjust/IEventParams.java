/*
 * Builds a named AdjustEvent from the cached analytics values.
 */
package com.talvabex.appcore.analytics.adjust;

import com.adjust.sdk.AdjustEvent;

public interface IEventParams {
    AdjustEvent getEvent(String event, AdjustParamsCache cache);
}
