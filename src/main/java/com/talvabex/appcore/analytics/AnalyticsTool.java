/*
 * One analytics backend driven by the controller: initialized with the application, then given the
 * consent flags and sent events, profiles, revenue and links.
 */
package com.talvabex.appcore.analytics;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

public interface AnalyticsTool {

    void initialize(Application application);

    void enableAnonymousReporting(boolean enabled);

    void enableMarketing(boolean enabled);

    void anonymousEvent(Event eventType, Bundle params);

    void profile(ProfileMetaInfo metaInfo);

    void revenueEvent(RevenueEvent revenueEvent);

    void linkEvent(Intent intent);
}
