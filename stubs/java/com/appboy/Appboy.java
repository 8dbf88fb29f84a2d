// Stand-in for com.appboy.Appboy (Braze/Appboy SDK): not served on these machines.
// Keeps the current user, its attributes and the device id in memory and writes events, purchases
// and flushes to the log (tag "Appboy") while the SDK is enabled; there is no Braze server here.
package com.appboy;

import android.content.Context;
import android.util.Log;

import com.appboy.configuration.AppboyConfig;
import com.appboy.models.outgoing.AppboyProperties;

import java.math.BigDecimal;
import java.util.UUID;

public final class Appboy {
    static final String TAG = "Appboy";
    private static Appboy instance;
    private static boolean enabled = true;

    private final String deviceId = UUID.randomUUID().toString();
    private AppboyUser currentUser = new AppboyUser("");

    private Appboy() {
    }

    public static synchronized boolean configure(Context context, AppboyConfig config) {
        return true;
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) instance = new Appboy();
        return instance;
    }

    public static synchronized void enableSdk(Context context) {
        enabled = true;
    }

    public static synchronized void disableSdk(Context context) {
        enabled = false;
    }

    static synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized AppboyUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void changeUser(String userId) {
        if (!currentUser.getUserId().equals(userId)) currentUser = new AppboyUser(userId);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void requestImmediateDataFlush() {
        log("flush");
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        log("event " + eventName + " " + properties);
    }

    public void logPurchase(String productId, String currencyCode, BigDecimal price, AppboyProperties properties) {
        log("purchase " + productId + " " + price + " " + currencyCode + " " + properties);
    }

    public void registerAppboyPushMessages(String registrationId) {
        log("push token " + registrationId);
    }

    static void log(String message) {
        if (isEnabled()) Log.d(TAG, message);
    }
}
