/*
 * Collects and sends the analytics events and revenue events for the on-street parking payment
 * screen. It also fills AdjustParamsCache with parking values. Every instance method except the
 * time-model switch reads the origin and POI from the shared OnStreetDataRepo at the moment it is
 * called, so dataRepo.poiInfo must be set before those methods run; only the static detailsParams
 * tolerates a missing POI. The success flows write duration, price and transaction id to the cache
 * before they send events, so the cache already holds that transaction's values when the events go
 * out. Transaction events also read the time tracker's elapsed time and then override its start
 * time.
 */
package com.talvabex.app.travipay.park_payment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.analytics.RevenueEvent;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.DateUtils;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.ParkingTransaction;
import com.talvabex.core.model.Price;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.model.enums.ParkPaymentType;
import com.talvabex.core.utils.Reporting;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class ParkPaymentAnalyticsHelper {

    /**
     * Bundle keys and fixed values; every bundle built by detailsParams, openParams, attemptParams
     * and the two success builders carries poi_type set to ON_STREET.
     */
    private static final String PARAM_POI_TYPE = "poi_type";
    private static final String PARAM_PATH = "path";
    private static final String PARAM_CITY = "city";
    private static final String PARAM_ZONE = "zone";
    private static final String PARAM_SESSION_TYPE = "session_type";
    private static final String PARAM_TIME = "timeInMillis";
    private static final String PARAM_SESSION_TIME_MODEL = "parking_session_time_model";
    private static final String STR_ON_STREET_POI_TYPE = "ON_STREET";
    /**
     * These session_type values are the only difference between the in-advance and start-stop
     * attempt and success bundles.
     */
    private static final String STR_TYPE_IN_ADVANCE = "in_advance";
    private static final String STR_TYPE_START_STOP = "start_stop";

    private final Analytics analytics;
    private final AdjustParamsCache adjustParamsCache;
    /**
     * Read on each call rather than copied, so events report the repo's current origin and POI,
     * not the values present at construction.
     */
    private final OnStreetDataRepo dataRepo;

    public ParkPaymentAnalyticsHelper(Analytics analytics,
                               AdjustParamsCache adjustParamsCache,
                               OnStreetDataRepo dataRepo) {
        this.analytics = analytics;
        this.adjustParamsCache = adjustParamsCache;
        this.dataRepo = dataRepo;
    }

    /**
     * The bundle is built first, then the cache gets the same poiInfo, and only then is the open
     * event sent, so cached parking params are in place when the event is logged.
     */
    public void openEvent() {
        Bundle eventParams = openParams();
        adjustParamsCache.setParkingParams(dataRepo.poiInfo);
        analytics.anonymousEvent(Event.PARKING_PAYMENT_OPEN, eventParams);
    }

    /**
     * Static, so it can be used without an instance and without the repo; a null poiInfo does not
     * throw: it is reported as a warning and the bundle is returned with only poi_type and path.
     */
    public static Bundle detailsParams(@Nullable ParkingPoiInfo poiInfo, String origin) {
        Bundle eventParams = new Bundle();
        eventParams.putString(PARAM_POI_TYPE, STR_ON_STREET_POI_TYPE);
        eventParams.putString(PARAM_PATH, origin);
        if (poiInfo != null) {
            eventParams.putString(PARAM_CITY, poiInfo.cityName());
            eventParams.putString(PARAM_ZONE, poiInfo.poiName());
        } else {
            Reporting.warning(new NullPointerException("ParkingPoiInfo is 'null' on details!"));
        }
        return eventParams;
    }

    public void switchToPaymentType(ParkPaymentType ssTimeModel) {
        // cache switched ParkingType
        adjustParamsCache.setParkingSessionTimeModel(ssTimeModel);
        // send custom event
        sendTimeModelSwitchedEvent(ssTimeModel);
    }

    public void circleSecondLevelEvent() {
        analytics.anonymousEvent(Event.ONSTREET_PAYMENT_CIRCLE_2ND_LEVEL);
    }

    /**
     * Both attempt methods send the same event and differ only in the session_type value passed to
     * attemptParams.
     */
    public void inAdvanceTransactionAttempt() {
        Bundle eventParams = attemptParams(STR_TYPE_IN_ADVANCE);
        analytics.anonymousEvent(Event.PARKING_TRANSACTION_ATTEMPT, eventParams);
    }

    public void startStopTransactionAttempt() {
        Bundle eventParams = attemptParams(STR_TYPE_START_STOP);
        analytics.anonymousEvent(Event.PARKING_TRANSACTION_ATTEMPT, eventParams);
    }

    /**
     * The cache is updated before any event. When the stored transaction counter is exactly 1, the
     * same bundle is also sent as FIRST_PARKING_TRANSACTION, so a counter of 1 yields two events
     * and a counter of 2 yields one. The bundle's elapsed time is read before overrideStartTime is
     * called.
     */
    public void logStartSuccess(ParkingTransaction transaction) {
        Price price = transaction.price();
        adjustParamsCache.setParkingSessionDuration(transaction.getDuration(TimeUnit.MINUTES));
        adjustParamsCache.setRevenueParams(price);
        adjustParamsCache.setTransactionId(transaction.id());
        Bundle eventParams = successStartStopParams();
        if (PreferenceProvider.getUserPrefs().getTransactionCounter() == 1) {
            analytics.anonymousEvent(Event.FIRST_PARKING_TRANSACTION, eventParams);
        }
        analytics.anonymousEvent(Event.PARKING_TRANSACTION, eventParams);
        analytics.getTimeTracker().overrideStartTime();
    }

    /**
     * Sends only a revenue event and leaves the cache untouched. A null price gives amount 0 and a
     * null currency, and missing start or end dates are passed as null strings. The duration in
     * minutes is narrowed to int, and profile and dataRepo.poiInfo are dereferenced without null
     * checks.
     */
    public void logStartStopPaymentSuccess(ParkingTransaction transaction,
                                    TravipayProfile profile) {
        Price price = transaction.price();
        Date parkingStart = transaction.parkingStart();
        Date parkingEnd = transaction.parkingEnd();
        RevenueEvent revenueEvent = new RevenueEvent.Builder()
                .buildStartStopRevenueEvent()
                .amount(price == null ? 0 : price.amount())
                .currency(price == null ? null : price.currency())
                .userPaymentMethod(profile.defaultPaymentType())
                .city(dataRepo.poiInfo.cityName())
                .durationInMinutes((int) transaction.getDuration(TimeUnit.MINUTES))
                .poiId(dataRepo.poiInfo.id())
                .zone(dataRepo.poiInfo.poiName())
                .transactionId(transaction.id())
                .startDate(parkingStart == null ? null : DateUtils.formatISODateLocalTZ(parkingStart))
                .endDate(parkingEnd == null ? null : DateUtils.formatISODateLocalTZ(parkingEnd))
                .build();
        analytics.revenueEvent(revenueEvent);
    }

    /**
     * Combines what logStartSuccess and logStartStopPaymentSuccess do for the in-advance flow: it
     * updates the cache, sends the transaction events, then sends a revenue event built with the
     * preselected builder variant.
     */
    public void logInAdvancePaymentSuccess(ParkingTransaction transaction, TravipayProfile profile) {
        Price price = transaction.price();
        Date parkingStart = transaction.parkingStart();
        Date parkingEnd = transaction.parkingEnd();
        adjustParamsCache.setParkingSessionDuration(transaction.getDuration(TimeUnit.MINUTES));
        adjustParamsCache.setRevenueParams(price);
        adjustParamsCache.setTransactionId(transaction.id());
        // Runs before the revenue event, so the transaction events use the time tracker before its
        // start time is overridden and before revenue is logged.
        sentTransactionEvent();
        RevenueEvent revenueEvent = new RevenueEvent.Builder()
                .buildPreselectedRevenueEvent()
                .amount(price == null ? 0 : price.amount())
                .currency(price == null ? null : price.currency())
                .userPaymentMethod(profile.defaultPaymentType())
                .city(dataRepo.poiInfo.cityName())
                .durationInMinutes((int) transaction.getDuration(TimeUnit.MINUTES))
                .poiId(dataRepo.poiInfo.id())
                .zone(dataRepo.poiInfo.poiName())
                .transactionId(transaction.id())
                .startDate(parkingStart == null ? null : DateUtils.formatISODateLocalTZ(parkingStart))
                .endDate(parkingEnd == null ? null : DateUtils.formatISODateLocalTZ(parkingEnd))
                .build();
        analytics.revenueEvent(revenueEvent);
    }

    /*
     *
     * Private
     *
     */

    private void sendTimeModelSwitchedEvent(ParkPaymentType ssTimeModel) {
        Bundle eventParams = new Bundle();
        // The enum constant name is lowercased, so a constant named FOO_BAR is sent as foo_bar.
        eventParams.putString(PARAM_SESSION_TIME_MODEL, ssTimeModel.name().toLowerCase());
        analytics.anonymousEvent(Event.TIME_MODEL_SWITCHED, eventParams);
    }

    /**
     * Same as attemptParams but without session_type, since the screen-open event is not tied to a
     * payment flow.
     */
    private Bundle openParams() {
        Bundle eventParams = new Bundle();
        eventParams.putString(PARAM_POI_TYPE, STR_ON_STREET_POI_TYPE);
        eventParams.putString(PARAM_PATH, dataRepo.origin);
        eventParams.putString(PARAM_CITY, dataRepo.poiInfo.cityName());
        eventParams.putString(PARAM_ZONE, dataRepo.poiInfo.poiName());
        return eventParams;
    }

    private Bundle attemptParams(String type) {
        Bundle eventParams = new Bundle();
        eventParams.putString(PARAM_POI_TYPE, STR_ON_STREET_POI_TYPE);
        eventParams.putString(PARAM_PATH, dataRepo.origin);
        eventParams.putString(PARAM_SESSION_TYPE, type);
        eventParams.putString(PARAM_CITY, dataRepo.poiInfo.cityName());
        eventParams.putString(PARAM_ZONE, dataRepo.poiInfo.poiName());
        return eventParams;
    }

    /**
     * Mirrors the event part of logStartSuccess, but uses the in-advance success bundle.
     */
    private void sentTransactionEvent() {
        Bundle eventParams = successInAdvanceParams();
        if (PreferenceProvider.getUserPrefs().getTransactionCounter() == 1) {
            analytics.anonymousEvent(Event.FIRST_PARKING_TRANSACTION, eventParams);
        }
        analytics.anonymousEvent(Event.PARKING_TRANSACTION, eventParams);
        analytics.getTimeTracker().overrideStartTime();
    }

    private Bundle successStartStopParams() {
        Bundle eventParams = new Bundle();
        eventParams.putString(PARAM_POI_TYPE, STR_ON_STREET_POI_TYPE);
        eventParams.putString(PARAM_PATH, dataRepo.origin);
        eventParams.putString(PARAM_SESSION_TYPE, STR_TYPE_START_STOP);
        // Elapsed milliseconds are taken when the bundle is built; callers call overrideStartTime
        // only after sending, so this value covers the time before the transaction.
        eventParams.putLong(PARAM_TIME, analytics.getTimeTracker().getElapsedMillis());
        eventParams.putString(PARAM_CITY, dataRepo.poiInfo.cityName());
        eventParams.putString(PARAM_ZONE, dataRepo.poiInfo.poiName());
        return eventParams;
    }

    private Bundle successInAdvanceParams() {
        Bundle eventParams = new Bundle();
        eventParams.putString(PARAM_POI_TYPE, STR_ON_STREET_POI_TYPE);
        eventParams.putString(PARAM_PATH, dataRepo.origin);
        eventParams.putString(PARAM_SESSION_TYPE, STR_TYPE_IN_ADVANCE);
        eventParams.putLong(PARAM_TIME, analytics.getTimeTracker().getElapsedMillis());
        eventParams.putString(PARAM_CITY, dataRepo.poiInfo.cityName());
        eventParams.putString(PARAM_ZONE, dataRepo.poiInfo.poiName());
        return eventParams;
    }

}
