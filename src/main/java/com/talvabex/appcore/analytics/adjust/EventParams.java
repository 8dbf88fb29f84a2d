/*
 * Base for event-parameter builders. A subclass fills decorators, then getEvent creates an
 * AdjustEvent under the given name and lets each decorator add its parameters in list order.
 */
package com.talvabex.appcore.analytics.adjust;

import com.adjust.sdk.AdjustEvent;

import java.util.ArrayList;

public abstract class EventParams implements IEventParams {
    /**
     * Kept per instance; LocationParams clears and refills it before every event.
     */
    final ArrayList<IEventDecorator> decorators = new ArrayList<>();

    AdjustEvent getEvent(final String eventName) {
        final AdjustEvent adjustEvent = new AdjustEvent(eventName);
        for (IEventDecorator decorator : decorators) {
            decorator.addParams(adjustEvent);
        }
        return adjustEvent;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        for (IEventDecorator decorator : decorators) {
            builder.append(decorator.toString());
            builder.append("; ");
        }
        return builder.toString();
    }
}
