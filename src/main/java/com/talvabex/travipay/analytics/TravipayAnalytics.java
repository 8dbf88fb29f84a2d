/*
 * Sends the app's analytics to three libraries at once: Google Analytics through a shared Tracker,
 * Facebook app events through an AppEventsLogger, and Appboy through the client configured in the
 * constructor. Generic events and screens go through logEvent and logScreen. The profile and
 * parking-purchase methods turn domain objects into user attributes, custom dimensions and
 * ecommerce hits. The Google Analytics app opt-out flag is the common on/off switch: isEnabled
 * reads it, and setEnabled writes it while also attaching or detaching the Appboy activity
 * lifecycle listener. Custom dimensions 1 to 4 carry pricing type, registration state and the two
 * lock settings.
 */
package com.talvabex.travipay.analytics;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.appboy.Appboy;
import com.appboy.AppboyLifecycleCallbackListener;
import com.appboy.AppboyUser;
import com.appboy.configuration.AppboyConfig;
import com.appboy.models.outgoing.AppboyProperties;
import com.appboy.support.AppboyLogger;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.talvabex.shared.AppConfigShared;
import com.talvabex.shared.entity.ServerSettings;
import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.travipay.lpn.LpnManager;
import com.talvabex.travipay.park_payment.ParkTransactionSummary;

import java.math.BigDecimal;

import timber.log.Timber;

public class TravipayAnalytics implements AnalyticsBase {
    private final Application application;
    private final GoogleAnalytics analytics;
    private final Tracker tracker;
    private final AppEventsLogger fbLogger;
    /**
     * Kept as one instance so that setEnabled unregisters the same object it registered.
     */
    private final AppboyLifecycleCallbackListener appboyLifecycleCallbackListener = new AppboyLifecycleCallbackListener();
    private final Appboy appboy;

    public TravipayAnalytics(Application application, @NonNull GoogleAnalytics analytics, @NonNull Tracker tracker) {
        this.application = application;
        this.analytics = analytics;
        this.tracker = tracker;
        fbLogger = AppEventsLogger.newLogger(application);
        // Debug builds log everything from the Appboy SDK. Release builds set the level to
        // Integer.MAX_VALUE, which is above every android.util.Log priority, so nothing is logged.
        if (AppConfigShared.DEBUGGABLE) {
            AppboyLogger.setLogLevel(Log.VERBOSE);
        } else {
            AppboyLogger.setLogLevel(Integer.MAX_VALUE);
        }

        // Uses a custom REST endpoint and lets the SDK open push deep links itself. The config is
        // applied before getInstance so that the returned instance uses it.
        AppboyConfig appboyConfig = new AppboyConfig.Builder()
                .setCustomEndpoint("rest.fra-01.braze.eu")
                .setDefaultNotificationChannelName("Appboy")
                .setHandlePushDeepLinksAutomatically(true)
                .build();
        Appboy.configure(application, appboyConfig);

        appboy = Appboy.getInstance(application);
    }

    /**
     * The screen name is stored on the tracker, so later hits sent through it, including custom
     * dimension hits, carry the same name until another screen is set.
     */
    @Override
    public void logScreen(String screen) {
        tracker.setScreenName(screen);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Always sends to Google Analytics and Facebook, and to Appboy only when the action is listed
     * in GAEvent.APPBOY_EVENTS. Long.MAX_VALUE marks "no value": a value of 5 is sent as 5, while
     * Long.MAX_VALUE leaves the value unset.
     */
    @Override
    public void logEvent(@Nullable String category, @NonNull String action, @Nullable String label, long value) {

        HitBuilders.EventBuilder build = new HitBuilders.EventBuilder()
                .setAction(action);
        if (category != null) {
            build = build.setCategory(category);
        }
        if (label != null) {
            build = build.setLabel(label);
        }
        if (Long.MAX_VALUE != value) {
            build = build.setValue(value);
        }
        tracker.send(build.build());

        fbLogger.logEvent(action);
        // Appboy gets a single property named after the category, with the label as its value. For
        // example, category "payment" and label "card" give {payment: card}. If either is null,
        // the event is logged with null properties.
        if (GAEvent.APPBOY_EVENTS.contains(action)) {
            AppboyProperties appboyProperties = null;
            if (category != null && label != null) {
                appboyProperties = new AppboyProperties();
                appboyProperties.addProperty(category, label);
            }

            appboy.logCustomEvent(action, appboyProperties);
        }


    }

    /**
     * Each call sends its own screen view hit carrying dimension i, so logServerSettings produces
     * two hits: one for index 3 and one for index 4.
     */
    @Override
    public void logCustomGaDimension(int i, @NonNull String dimension) {
        tracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(i, dimension)
                .build());
    }

    /**
     * Sends only while enabled, and flushes so the event is uploaded at once instead of waiting
     * for the next batch.
     */
    public void logFbPremium() {
        if (isEnabled()) {
            Timber.d("logFbPremium");
            fbLogger.logEvent("fb_mobile_achievement_unlocked");
            fbLogger.flush();
        }
    }

    /**
     * Booleans become the strings "1" or "0": dimension 3 holds the profile settings lock and
     * dimension 4 the app lock.
     */
    public void logServerSettings(ServerSettings settings) {
        logCustomGaDimension(3, settings.profileSettingsLockEnabled ? "1" : "0");
        logCustomGaDimension(4, settings.appLockEnabled ? "1" : "0");
    }

    @Override
    public void fbUserProperty(Bundle bundle){
        // The response of the user-property update is ignored; the callback body is empty.
        AppEventsLogger.updateUserProperties(bundle, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
            }
        });

    }

    /**
     * Enabled means the Google Analytics app opt-out is off. logFbPremium, logTravipayProfile and
     * logParkingTicketEvent check it.
     */
    @Override
    public boolean isEnabled() {
        return !analytics.getAppOptOut();
    }

    /**
     * Stores the inverse in the opt-out flag and activates Facebook app event logging on every
     * call, whatever the value. It then adds or removes the Appboy listener. An exception from
     * that last step is only logged, and by then the opt-out flag has already changed.
     */
    @Override
    public void setEnabled(boolean enabled) {
        analytics.setAppOptOut(!enabled);
        AppEventsLogger.activateApp(application);
        try {
            if (enabled) {
                application.registerActivityLifecycleCallbacks(appboyLifecycleCallbackListener);
            } else {
                application.unregisterActivityLifecycleCallbacks(appboyLifecycleCallbackListener);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @NonNull
    public Tracker getTracker() {
        return tracker;
    }

    /**
     * Set at the end of each full run of logTravipayProfile; together with isEnabled, it decides
     * whether later calls return early.
     */
    private boolean profileLogged;

    public void logTravipayProfile(@NonNull TravipayProfile profile) {
        // Returns early only when analytics are disabled and a profile was logged before, so the
        // first call pushes the profile even while disabled.
        if (!isEnabled() && profileLogged) {
            return;
        }
        // Only non-null profile fields are written, so a null field leaves the earlier Appboy
        // value unchanged.
        AppboyUser appboyUser = appboy.getCurrentUser();

        if (profile.firstName != null) {
            appboyUser.setFirstName(profile.firstName);
        }
        if (profile.lastName != null) {
            appboyUser.setLastName(profile.lastName);
        }
        if (profile.email != null) {
            appboyUser.setEmail(profile.email);
        }
        if (profile.city != null) {
            appboyUser.setHomeCity(profile.city);
        }
        if (profile.msisdn != null) {
            appboyUser.setPhoneNumber(profile.msisdn);
        }
        if (profile.operaterName != null) {
            appboyUser.setCustomUserAttribute("mobileOperator", profile.operaterName);
        }

        // BANKINV maps to DIRECT_DEBIT, CARD to TOKEN_CREDIT_CARD and OPERATOR to MOBILE_OPERATOR.
        // Any other code, including null, sets no attribute.
        String paymentType = null;
        if ("BANKINV".equals(profile.paymentTypeCode)) {
            paymentType = "DIRECT_DEBIT";
        } else if ("CARD".equals(profile.paymentTypeCode)) {
            paymentType = "TOKEN_CREDIT_CARD";
        } else if ("OPERATOR".equals(profile.paymentTypeCode)) {
            paymentType = "MOBILE_OPERATOR";
        }
        if (paymentType != null) {
            appboyUser.setCustomUserAttribute("defaultPaymentType", paymentType);
        }
        // Recounted on every call from the LPN history read through a new LpnManager.
        appboyUser.setCustomUserAttribute("lpnCount", new LpnManager(application).getLpnHistory().size());

        // Collects the pricing and registration values that are finally sent as Facebook user
        // properties.
        Bundle bundle = new Bundle();

        // FREE, PREMIUM and PREMIUM_PLUS reach all three libraries through logPricingType. A
        // business profile with any other code only sets the Appboy subscription attribute, adding
        // nothing to the bundle or to dimension 1. A null code skips both.
        if (profile.pricingTypeCode != null) {
            if (profile.pricingTypeCode.equals("FREE")) {
                logPricingType(bundle, "Freemium");
            } else if (profile.pricingTypeCode.equals("PREMIUM")) {
                logPricingType(bundle, "Premium");
            } else if (profile.pricingTypeCode.equals("PREMIUM_PLUS")) {
                logPricingType(bundle, "PremiumPlus");
            } else if (profile.isBusinsess()) {
                appboy.getCurrentUser().setCustomUserAttribute("subscription", "Business");
            }
        }

        logRegistered(bundle, profile.isRegistered());

        fbUserProperty(bundle);
        profileLogged = true;
    }

    /**
     * pt is written to dimension 1, to the bundle key "pricing" and to the Appboy "subscription"
     * attribute; PREMIUM, for example, appears as "Premium" in all three.
     */
    private void logPricingType(Bundle bundle, String pt) {
        logCustomGaDimension(1, pt);
        bundle.putString("pricing", pt);
        appboy.getCurrentUser().setCustomUserAttribute("subscription", pt);
    }

    /**
     * true gives "REGISTERED" and false gives "NOT_REGISTERED". The value goes to dimension 2, the
     * bundle key "isUserRegistered" and the Appboy "userStatus" attribute.
     */
    private void logRegistered(Bundle bundle, boolean registered) {
        String value = registered ? "REGISTERED" : "NOT_REGISTERED";
        logCustomGaDimension(2, value);
        bundle.putString("isUserRegistered", value);
        appboy.getCurrentUser().setCustomUserAttribute("userStatus", value);
    }

    /**
     * Records one paid on-street ticket twice: as a Google Analytics ecommerce purchase with
     * quantity 1, and as an Appboy purchase in EUR with duration, city, zone and booking type as
     * properties.
     */
    public void logParkingTicketEvent(ParkTransactionSummary transactionSummary) {

        if (!isEnabled()) {
            return;
        }

        // Concatenating with "" turns the id and name into strings; a null value becomes the text
        // "null" rather than throwing.
        Product product = new Product()
                .setId("" + transactionSummary.poiLocationId)
                .setName("" + transactionSummary.poiLocationName)
                .setCategory("onstreet")
                .setBrand(transactionSummary.cityName)
                .setVariant("standard")
                .setPrice(transactionSummary.price.floatValue())
                .setQuantity(1);
        ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                .setTransactionId(Long.toString(transactionSummary.transactionID));

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                .addProduct(product)
                .setProductAction(productAction);
        tracker.setScreenName("ParkticketOnstreetPaymentSuccess");
        tracker.send(builder.build());

        AppboyProperties p = new AppboyProperties();
        p.addProperty("durationInMin", transactionSummary.durationInMinutes);
        p.addProperty("city", transactionSummary.cityName + "");
        p.addProperty("zone", transactionSummary.poiLocationName + "");
        // true is recorded as "startStop", false as "prebooking".
        p.addProperty("paymentType", transactionSummary.isStartStop ? "startStop" : "prebooking");

        // The Appboy product id is the location id, the same value used as the Google Analytics
        // product id.
        appboy.logPurchase(
                String.valueOf(transactionSummary.poiLocationId),
                "EUR",
                new BigDecimal(transactionSummary.price.doubleValue()),
                p);
    }
}
