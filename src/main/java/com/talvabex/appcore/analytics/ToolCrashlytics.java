/*
 * Connects the analytics tool interface to Firebase Crashlytics; only the reporting switch has an
 * effect, and every event, profile and link call is ignored.
 */
package com.talvabex.appcore.analytics;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class ToolCrashlytics implements AnalyticsTool {

    /**
     * Null until initialize, so enableAnonymousReporting depends on initialize having run.
     */
    private FirebaseCrashlytics crashlytics;

    @Override
    public void initialize(Application context) {
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    @Override public void enableMarketing(boolean isMarketingEnabled) {
        //nothing
    }

    @Override
    public void enableAnonymousReporting(boolean isSdkEnabled) {
        // Follows the user's reporting choice by turning crash report collection on or off.
        crashlytics.setCrashlyticsCollectionEnabled(isSdkEnabled);
    }

    @Override
    public void anonymousEvent(Event event, @Nullable Bundle params) {
        //nothing
    }

    @Override
    public void revenueEvent(@Nonnull RevenueEvent event) {
        //nothing
    }

    @Override
    public void profile(@Nonnull ProfileMetaInfo metaInfo) {
        //nothing
    }

    @Override
    public void linkEvent(@Nullable Intent intent) {
        //nothing
    }
}
