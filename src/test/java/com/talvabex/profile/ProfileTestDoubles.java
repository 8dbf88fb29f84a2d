package com.talvabex.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.analytics.RevenueEvent;
import com.talvabex.appcore.analytics.TimeTracker;
import com.talvabex.core.model.TravipayProfile;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test doubles for the profile tests. */
public final class ProfileTestDoubles {

    /** A service whose every call fails the test: the code under test must not reach it. */
    public static <T> T noCalls(Class<T> service) {
        return answering(service, null, null);
    }

    /** A service that answers one method (as the server would) and fails the test on any other. */
    public static <T> T answering(Class<T> service, String methodName, Object answer) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getName().equals(methodName)) {
                        return answer;
                    }
                    throw new AssertionError("unexpected call " + service.getSimpleName() + "." + method.getName());
                }));
    }

    /** The value a screen observing the LiveData sees, once the main thread has run. */
    public static <T> T observed(LiveData<T> data) {
        data.observeForever(value -> { });
        shadowOf(Looper.getMainLooper()).idle();
        return data.getValue();
    }

    /** Keeps the anonymous events sent. */
    public static final class RecordingAnalytics implements Analytics {
        public final List<Event> events = new ArrayList<>();

        @Override public void profile(TravipayProfile profile) { }
        @Override public void linkEvent(Intent intent) { }
        @Override public void revenueEvent(RevenueEvent event) { }
        @Override public void anonymousEvent(Event eventType) { events.add(eventType); }
        @Override public void anonymousEvent(Event eventType, Bundle params) { events.add(eventType); }
        @Override public void setAnonymousReportingEnabled(boolean enabled) { }
        @Override public boolean isAnonymousReportingEnabled() { return true; }
        @Override public void setMarketingEnabled(boolean enabled) { }
        @Override public boolean isMarketingEnabled() { return false; }
        @Override public TimeTracker getTimeTracker() { return null; }
        @Override public void setPushToken(String pushToken) { }
    }

    private ProfileTestDoubles() {
    }
}
