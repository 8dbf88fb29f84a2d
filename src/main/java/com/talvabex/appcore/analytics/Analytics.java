package com.talvabex.appcore.analytics;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.MainThread;

import com.talvabex.core.model.TravipayProfile;

/**
 * App-wide analytics entry point. The two is*Enabled getters report the last value set, not
 * whatever state the backends hold themselves.
 */
public interface Analytics {

    void profile(TravipayProfile profile);

    void linkEvent(Intent intent);

    void revenueEvent(RevenueEvent event);

    void anonymousEvent(Event eventType);

    @MainThread
    void anonymousEvent(Event eventType, Bundle params);

    @MainThread void setAnonymousReportingEnabled(boolean enabled);

    /** This method returns the latest value passed to {@link #setAnonymousReportingEnabled(boolean)}. */
    boolean isAnonymousReportingEnabled();

    @MainThread void setMarketingEnabled(boolean enabled);

    /** This method returns the latest value passed to {@link #setMarketingEnabled(boolean)}. */
    boolean isMarketingEnabled();

    TimeTracker getTimeTracker();

    void setPushToken(String pushToken);
}
