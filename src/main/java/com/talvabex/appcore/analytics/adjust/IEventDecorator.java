/*
 * Adds one group of callback parameters to an AdjustEvent.
 */
package com.talvabex.appcore.analytics.adjust;

import com.adjust.sdk.AdjustEvent;

public interface IEventDecorator {
    void addParams(AdjustEvent adjustEvent);
}
