/*
 * Contract for an analytics backend: an on/off switch, screen and event logging, a numbered custom
 * dimension, and a bundle of user properties.
 */
package com.talvabex.travipay.analytics;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface AnalyticsBase {
    void setEnabled(boolean enabled);
    boolean isEnabled();
    void logScreen(String screenName);
    void logEvent(@Nullable String category, @NonNull String action, @Nullable String label, long value);
    void logCustomGaDimension(int dimension, @NonNull String value);
    void fbUserProperty(Bundle value);
}
