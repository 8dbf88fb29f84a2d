/*
 * Forwards events, purchases, profile attributes, attribution and push tokens to Braze. initialize
 * configures and fetches the shared Appboy instance and registers the lifecycle listener; the
 * other methods use appboy or application, so it must be called first. Event params from a Bundle
 * are copied into AppboyProperties by their runtime type, and profile sets user attributes
 * including the license plate count, the active tenant and the Adjust campaign id that ToolAdjust
 * saved in AnalyticsStore. enableAnonymousReporting switches the whole SDK on or off.
 */
package com.talvabex.appcore.analytics;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.appboy.Appboy;
import com.appboy.AppboyLifecycleCallbackListener;
import com.appboy.AppboyUser;
import com.appboy.configuration.AppboyConfig;
import com.appboy.models.outgoing.AppboyProperties;
import com.appboy.models.outgoing.AttributionData;
import com.appboy.support.AppboyLogger;
import com.talvabex.appcore.managers.LpnManager;
import com.talvabex.appcore.managers.TenantManager;
import com.talvabex.appcore.storage.AnalyticsStore;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.core.AppConfig;

import java.math.BigDecimal;
import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import timber.log.Timber;

/**
 * Activity logging happens automatically. i.e `Appboy.getInstance(context).openSession(activity)` is called automatically
 * by the registered lifecycle listener.
 */
class ToolBraze implements AnalyticsTool {

    private static final boolean PRIVATE_TRACKING_ENABLED = false;

    private final LpnManager lpnManager;
    private final AnalyticsStore analyticsStore;
    /**
     * Set by initialize, together with appboy; both are null until then.
     */
    private Application application;
    private Appboy appboy;
    private boolean isSdkEnabled;

    ToolBraze(LpnManager lpnManager) {
        this.lpnManager = lpnManager;
        analyticsStore = PreferenceProvider.getAnalyticsStore();
    }

    @Override
    public void initialize(Application application) {
        this.application = application;

        AppboyConfig appboyConfig = new AppboyConfig.Builder()
            .setDefaultNotificationChannelName("Appboy")
            .setHandlePushDeepLinksAutomatically(true)
            .build();
        // configure runs before getInstance so the instance is built with this config.
        Appboy.configure(application, appboyConfig);

        appboy = Appboy.getInstance(application);

        // A failed registration is logged rather than thrown, so the rest of the Braze setup still
        // runs.
        try {
            application.registerActivityLifecycleCallbacks(new AppboyLifecycleCallbackListener());
        } catch (Exception e) {
            Timber.i(e);
        }

        if (AppConfig.debuggable()) {
            AppboyLogger.setLogLevel(Log.VERBOSE);
        } else {
            // A level above every android.util.Log priority, so release builds get no Braze log
            // output.
            AppboyLogger.setLogLevel(Integer.MAX_VALUE);
        }
    }

    @Override public void enableMarketing(boolean isMarketingEnabled) {
        //nothing
    }

    @Override
    public void enableAnonymousReporting(boolean isSdkEnabled) {
        this.isSdkEnabled = isSdkEnabled;
        if (isSdkEnabled) {
            Appboy.enableSdk(application);
        } else {
            // Queued data is flushed first so events logged before the opt-out are sent before the
            // SDK stops.
            appboy.requestImmediateDataFlush();
            Appboy.disableSdk(application);
        }
    }

    @Override
    public void anonymousEvent(Event event, @Nullable Bundle params) {
        // Stays null when there are no params, so the event is logged without properties.
        AppboyProperties properties = null;
        if (params != null) {
            properties = new AppboyProperties();
            for (String key : params.keySet()) {
                addProperty(properties, key, params.get(key));
            }
        }
        appboy.logCustomEvent(event.identifier(), properties);
    }

    @Override
    public void revenueEvent(@Nonnull RevenueEvent event) {
        AppboyProperties properties = new AppboyProperties();
        properties.addProperty("durationInMin", event.getDurationInMinutes());
        // Concatenating with "" always gives a string, so a null city or zone is sent as the text
        // "null".
        properties.addProperty("city", "" + event.getCity());
        properties.addProperty("zone", "" + event.getZone());
        properties.addProperty("paymentType", event.getBrazePaymentType());
        properties.addProperty("userPaymentMethod", event.getUserPaymentMethod());
        // BigDecimal.valueOf goes through Double.toString, so an amount of 1.1 is passed as 1.1
        // rather than its long binary expansion.
        appboy.logPurchase(event.getPoiId(), event.getCurrency(), BigDecimal.valueOf(event.getAmount()), properties);
    }

    @Override
    public void profile(@Nonnull ProfileMetaInfo metaInfo) {
        // Without a current user no attributes are written and changeUser is not called either.
        final AppboyUser appboyUser = appboy.getCurrentUser();
        if (appboyUser == null) {
            Timber.i("AppboyUser is null, cannot update profile data.");
            return;
        }

        appboy.changeUser(metaInfo.userId);
        appboyUser.setCustomUserAttribute("userStatus", metaInfo.profile.isRegistered() ? "REGISTERED" : "NOT_REGISTERED");
        appboyUser.setCustomUserAttribute("mobileOperator", metaInfo.profile.mobileNetworkOperatorName());

        String subscriptionType = metaInfo.profile.subscriptionType();
        if (subscriptionType != null) {
            // Unknown subscription names end up as Freemium, the same label as FREE.
            appboyUser.setCustomUserAttribute("subscription", mapSubscriptionType(subscriptionType));
        }
        if (metaInfo.profile.defaultPaymentType() != null) {
            appboyUser.setCustomUserAttribute("defaultPaymentType", metaInfo.profile.defaultPaymentType());
        }

        // Sends the current size of the LpnManager license plate cache.
        appboyUser.setCustomUserAttribute("lpnCount", lpnManager.getLicensePlateCache().size());
        appboyUser.setCustomUserAttribute("tenant", TenantManager.getActiveTenant().name());

        final String campaignId = analyticsStore.getAdjustCampaignId();
        // Present only once ToolAdjust has saved a campaign id from a deep link.
        if (campaignId != null) {
            appboyUser.addToCustomAttributeArray("campaign_id", campaignId);
        }
    }

    @Override
    public void linkEvent(@Nullable Intent intent) {
        // nothing
    }

    /**
     * Copies the four Adjust attribution fields to the current Braze user; without a current user
     * nothing is set.
     */
    void setAttribution(AdjustAttribution adjustAttribution) {
        AppboyUser appboyUser = appboy.getCurrentUser();
        if (appboyUser != null) {
            appboyUser.setAttributionData(new AttributionData(
                    adjustAttribution.network,
                    adjustAttribution.campaign,
                    adjustAttribution.adgroup,
                    adjustAttribution.creative));
        }
    }

    /**
     * Registers the push token with Braze.
     */
    void setPushToken(String token) {
        appboy.registerAppboyPushMessages(token);
    }

    /**
     * Adds the value to the properties with its actual type; unsupported types are logged and skipped.
     */
    private void addProperty(AppboyProperties appboyProperties, String key, Object value) {
        // Null values are dropped, so a Bundle key mapped to null adds no property.
        if (value == null) {
            return;
        }

        if (value instanceof Boolean) {
            appboyProperties.addProperty(key, (Boolean)value);
        } else if (value instanceof Integer) {
            appboyProperties.addProperty(key, (int)value);
        } else if (value instanceof Long) {
            // Longs are narrowed through covertToInt; e.g. 42L stays 42 and 3000000000L becomes
            // -1.
            appboyProperties.addProperty(key, covertToInt((long)value));
        } else if (value instanceof Double) {
            appboyProperties.addProperty(key, (double)value);
        } else if (value instanceof String) {
            appboyProperties.addProperty(key, (String)value);
        } else if (value instanceof Date) {
            appboyProperties.addProperty(key, (Date)value);
        } else {
            // Any other type, e.g. Float or a nested Bundle, is logged and left out of the
            // properties.
            Timber.w("Unrecognized type of object [%s] for key '%s'", value.getClass().getName(), key);
        }
    }

    /**
     * Turns backend subscription names into Braze labels, e.g. PREMIUM_PLUS to PremiumPlus; any
     * other value, including an empty string, gives Freemium. A null argument would throw in the
     * switch, so profile checks for null first.
     */
    private String mapSubscriptionType(String userSubscription) {
        switch (userSubscription) {
            case "FREE":
                return "Freemium";
            case "PREMIUM":
                return "Premium";
            case "PREMIUM_PLUS":
                return "PremiumPlus";
            case "BUSINESS":
                return "Business";
            default:
                return "Freemium";
        }
    }

    private int covertToInt(long value) {
        // Values above Integer.MAX_VALUE give -1 instead of a truncated cast.
        return value > Integer.MAX_VALUE ? -1 : (int)value;
    }
}
