/*
 * Reports events, purchases, user properties and Adjust attribution to Firebase Analytics.
 * initialize fetches the FirebaseAnalytics instance that the other methods use, so it must run
 * first. Events pass their params Bundle through unchanged, revenue goes out as the standard
 * ecommerce purchase event with extra custom keys, and profile writes user properties such as
 * status, subscription label and tenant.
 */
package com.talvabex.appcore.analytics;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.adjust.sdk.AdjustAttribution;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvabex.appcore.managers.TenantManager;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class ToolFirebaseAnalytics implements AnalyticsTool {

    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public void initialize(Application context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void enableAnonymousReporting(boolean isSdkEnabled) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(isSdkEnabled);
    }

    @Override
    public void anonymousEvent(Event event, @Nullable Bundle params) {
        // Keys and values reach Firebase exactly as the caller put them in the Bundle; a null
        // Bundle logs the event without params.
        firebaseAnalytics.logEvent(event.identifier(), params);
    }

    @Override
    public void revenueEvent(@Nonnull RevenueEvent event) {
        Bundle params = new Bundle();
        // Currency and value use the standard Firebase keys so the amount is read as the purchase
        // value; the remaining keys are custom.
        params.putString(FirebaseAnalytics.Param.CURRENCY, event.getCurrency());
        params.putDouble(FirebaseAnalytics.Param.VALUE, event.getAmount());
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, event.getTransactionId());
        params.putString("start_date", event.getStartDate());
        params.putString("end_date", event.getEndDate());
        params.putInt("duration_in_min", event.getDurationInMinutes());
        params.putString("city", event.getCity());
        params.putString("zone", event.getZone());
        params.putString("poi_id", event.getPoiId());
        params.putString("payment_type", event.getFirebasePaymentType());
        params.putString("user_payment_method", event.getUserPaymentMethod());
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, params);
    }

    @Override
    public void profile(@Nonnull ProfileMetaInfo metaInfo) {
        firebaseAnalytics.setUserProperty("default_payment_type", metaInfo.profile.defaultPaymentType());
        // Unregistered users are reported as "shadow", whereas ToolBraze uses NOT_REGISTERED for
        // the same case.
        String status = metaInfo.profile.isRegistered() ? "registered" : "shadow";
        firebaseAnalytics.setUserProperty("user_status", status);
        String subscriptionType = metaInfo.profile.subscriptionType();
        if (subscriptionType != null) {
            // A null subscription skips this call, so user_subscription keeps whatever value was
            // set before.
            String userSubscriptionStatus = mapSubscriptionType(subscriptionType);
            firebaseAnalytics.setUserProperty("user_subscription", userSubscriptionStatus);
        }
        firebaseAnalytics.setUserProperty("tenant", TenantManager.getActiveTenant().name());
    }

    @Override
    public void enableMarketing(boolean isMarketingEnabled) {
        //nothing
    }

    @Override
    public void linkEvent(@Nullable Intent intent) {
        //nothing
    }

    void setAttribution(AdjustAttribution adjustAttribution) {
        // Each attribution field becomes its own user property, so reports can be split by
        // network, campaign, ad group and creative.
        firebaseAnalytics.setUserProperty("adjust_network", adjustAttribution.network);
        firebaseAnalytics.setUserProperty("adjust_campaign", adjustAttribution.campaign);
        firebaseAnalytics.setUserProperty("adjust_adgroup", adjustAttribution.adgroup);
        firebaseAnalytics.setUserProperty("adjust_creative", adjustAttribution.creative);
    }

    /**
     * Same mapping as in ToolBraze, so both tools label subscriptions alike; unknown values give
     * Freemium.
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
}
