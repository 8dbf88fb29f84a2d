/*
 * Fans analytics calls out to four tools, which are built and initialized in the constructor. Two
 * consent flags, stored in settings and pushed to every tool, shape the traffic: anonymous
 * reporting must be on for anonymous, revenue, profile and link events to reach any tool, while
 * the marketing flag is only forwarded. The constructor also restores both flags from settings and
 * hooks a foreground tracker that feeds the time tracker.
 */
package com.talvabex.appcore.analytics;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.managers.LpnManager;
import com.talvabex.appcore.storage.SettingsPreferences;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.AppConfig;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.utils.Reporting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class AnalyticsController implements Analytics {

    public AnalyticsController(Application application, TokenManager tokenManager, SettingsPreferences settingsPreferences,
                               AdjustParamsCache adjustParamsCache, LpnManager lpnManager) {
        this.tokenManager = tokenManager;
        this.settingsPreferences = settingsPreferences;

        ToolBraze brazeTool = new ToolBraze(lpnManager);
        ToolCrashlytics crashlyticsTool = new ToolCrashlytics();
        ToolFirebaseAnalytics firebaseTool = new ToolFirebaseAnalytics();
        // The attribution callback forwards each attribution to brazeTool and firebaseTool, which
        // is why those two are built before this tool.
        ToolAdjust adjustTool = new ToolAdjust(this, adjustParamsCache, attribution -> {
            brazeTool.setAttribution(attribution);
            firebaseTool.setAttribution(attribution);
        });

        // List order fixes the order of initialization and of every later dispatch.
        tools.addAll(Arrays.asList(new AnalyticsTool[]{brazeTool, crashlyticsTool, firebaseTool, adjustTool}));
        for (AnalyticsTool tool : tools) {
            tool.initialize(application);
        }

        // Runs after the tools are initialized so each one receives the stored flags; the setters
        // also write the same values back into settings.
        setAnonymousReportingEnabled(settingsPreferences.isAnalyticsEnabled());
        setMarketingEnabled(settingsPreferences.isMarketingEnabled());

        application.registerActivityLifecycleCallbacks(ForegroundTracker.getInstance());
        // Registers setStartTime to be called on each foreground event the tracker reports.
        ForegroundTracker.getInstance().addOnForeground(timeTracker::setStartTime);
    }

    @Override public void setPushToken(String pushToken) {
        Timber.v("setPushToken -> '%s'", pushToken);
        // Only the first ToolBraze in the list receives the token; the loop returns as soon as it
        // finds one.
        for (AnalyticsTool tool : tools) {
            if (tool instanceof ToolBraze) {
                ((ToolBraze) tool).setPushToken(pushToken);
                return;
            }
        }
    }

    /**
     * Synchronized together with anonymousEvent, so a flag change cannot happen halfway through
     * dispatching an event.
     */
    @Override public synchronized void setAnonymousReportingEnabled(boolean enabled) {
        Timber.v("setAnonymousReportingEnabled -> '%b'", enabled);
        isAnonymousEnabled = enabled;
        settingsPreferences.setAnalyticsEnabled(enabled);

        for (AnalyticsTool tool : tools) {
            tool.enableAnonymousReporting(enabled);
        }
    }

    @Override public boolean isAnonymousReportingEnabled() {return isAnonymousEnabled;}

    /**
     * Unlike the anonymous flag, this setter is not synchronized and the flag gates no event here;
     * it is only stored and forwarded.
     */
    @Override public void setMarketingEnabled(boolean enabled) {
        Timber.v("setMarketingEnabled -> '%b'", enabled);
        isMarketingEnabled = enabled;
        settingsPreferences.setMarketingEnabled(enabled);

        for (AnalyticsTool tool : tools) {
            tool.enableMarketing(enabled);
        }
    }

    @Override public boolean isMarketingEnabled() {return isMarketingEnabled;}

    @Override public void anonymousEvent(Event eventType) {
        // Null params means the event carries no parameters, and logEvent then logs only the event
        // name.
        anonymousEvent(eventType, null);
    }

    @Override public synchronized void anonymousEvent(Event eventType, Bundle params) {
        if (isAnonymousEnabled) {
            logEvent(eventType, params);

            for (AnalyticsTool tool : tools) {
                tool.anonymousEvent(eventType, params);
            }
        }
    }

    @Override public void revenueEvent(RevenueEvent revenueEvent) {
        // Revenue events are gated by the anonymous flag, not by the marketing flag.
        if (isAnonymousEnabled) {
            Timber.v("Revenue event -> '%s'", revenueEvent);

            for (AnalyticsTool tool : tools) {
                tool.revenueEvent(revenueEvent);
            }
        }
    }

    @Override public void profile(TravipayProfile profile) {
        if (isAnonymousEnabled) {
            Timber.v("logging profile data...");
            String userId = tokenManager.activeAccountToken().userId();
            Timber.d("userId -> %s", userId);
            if (userId == null) {
                // A missing userId is reported, but the profile is still sent on with a null id.
                Reporting.error(new IllegalStateException("No available userId when receiving Profile instance in Analytics!"));
            }
            ProfileMetaInfo metaInfo = new ProfileMetaInfo(profile, userId);
            for (AnalyticsTool tool : tools) {
                tool.profile(metaInfo);
            }
        }
    }

    @Override public void linkEvent(Intent intent) {
        if (isAnonymousEnabled) {
            Timber.v("Link event -> '%s'", intent);
            for (AnalyticsTool tool : tools) {
                tool.linkEvent(intent);
            }
        }
    }

    @Override public TimeTracker getTimeTracker() {
        return timeTracker;
    }

    private void logEvent(Event eventType, Bundle params) {
        // Parameters are dumped only in debuggable builds; for event X with params a=1 the log
        // reads anonymousEvent -> 'X' params => {"a":"1", }, trailing separator included.
        if (AppConfig.debuggable() && params != null) {
            StringBuilder logBuilder = new StringBuilder()
                    .append("anonymousEvent -> '")
                    .append(eventType.name())
                    .append("' params => {");

            for (String key : params.keySet()) {
                logBuilder.append("\"").append(key).append("\":\"").append(params.get(key)).append("\", ");
            }

            Timber.v(logBuilder.append("}").toString());
        } else {
            Timber.v("anonymousEvent -> '%s'", eventType.name());
        }
    }

    private final TokenManager tokenManager;
    private final SettingsPreferences settingsPreferences;

    private final TimeTracker timeTracker = new TimeTracker();
    private final List<AnalyticsTool> tools = new ArrayList<>();

    /**
     * Both flags start false until the constructor loads them from settings.
     */
    private boolean isAnonymousEnabled;
    private boolean isMarketingEnabled;
}
