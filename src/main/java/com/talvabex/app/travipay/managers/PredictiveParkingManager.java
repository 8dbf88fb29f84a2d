/*
 * Loads parking availability predictions for a list of locations and keeps the last successful
 * result in memory for per-location lookups. Loading goes ahead only when the remote-config flag
 * and the user's parking-prediction filter are both on, and the current time is inside the
 * configured working hours. getPoiAvailability can answer anything other than UNKNOWN only after a
 * subscribed loadPredictions call has succeeded. clearPredictions drops the cached list.
 */
package com.talvabex.app.travipay.managers;

import com.talvabex.app.travipay.providers.PredictiveParkingProvider;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.model.PredictionItem;
import com.talvabex.core.model.PredictionLocation;
import com.talvabex.core.model.PredictiveParkingWorkingHours;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class PredictiveParkingManager {

    private final PredictiveParkingProvider predictiveParkingProvider;
    private final RemoteConfigManager remoteConfigManager;
    /**
     * Last successful prediction list; it is written on the io thread and read by
     * getPoiAvailability.
     */
    private List<PredictionItem> predictions;

    @Inject
    public PredictiveParkingManager(PredictiveParkingProvider predictiveParkingProvider,
                                    RemoteConfigManager remoteConfigManager) {
        this.predictiveParkingProvider = predictiveParkingProvider;
        this.remoteConfigManager = remoteConfigManager;
    }

    /**
     * Nothing is fetched until the Maybe is subscribed. A missing working-hours config counts as
     * open. The cache is stored in doOnSuccess before the result moves to the main thread. An
     * empty result leaves any earlier cached list in place.
     */
    public Maybe<List<PredictionItem>> loadPredictions(List<PredictionLocation> poiIds) {
        if (!isPredictiveParkingEnabled()) {
            return Maybe.empty();
        }

        PredictiveParkingWorkingHours predictiveParkingWorkingHours =
                remoteConfigManager.getObject("predictive_parking_working_hours", PredictiveParkingWorkingHours.class);
        if (predictiveParkingWorkingHours == null || predictiveParkingWorkingHours.isNowInWorkingHours()) {
            Timber.d("Predictive parking enabled by remote config and within working hours - loading");
            return predictiveParkingProvider.getPredictions(poiIds)
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(predictionItems -> predictions = predictionItems)
                    .toMaybe()
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return Maybe.empty();
        }
    }

    public void clearPredictions() {
        predictions = null;
    }

    /**
     * Returns UNKNOWN for an empty id, for no cached predictions, or for an id not in the cache;
     * otherwise it returns the prediction's own availability.
     */
    public PredictionItem.Availability getPoiAvailability(String poiId) {
        if (TextUtils.isEmpty(poiId)) {
            Timber.i("Null poiId, unknown availability");
            return PredictionItem.Availability.UNKNOWN;
        }

        if (predictions == null) {
            Timber.i("No predictions available, unknown availability");
            return PredictionItem.Availability.UNKNOWN;
        }

        PredictionItem predictionByPoi = getPredictionById(poiId);
        if (predictionByPoi == null) {
            Timber.i("Unknown location, unknown availability");
            return PredictionItem.Availability.UNKNOWN;
        }

        return predictionByPoi.predictiveAvailability();
    }

    /**
     * Both the remote flag and the user's filter setting must be true.
     */
    public boolean isPredictiveParkingEnabled() {
        return remoteConfigManager.getBoolean("predictive_parking_enabled") &&
                PreferenceProvider.getUserPrefs().getFilterSettings().isParkingPredictionOn();
    }

    /**
     * Linear scan in which the first item whose location id matches wins.
     */
    private PredictionItem getPredictionById(final String locationId) {
        if (predictions == null) return null;

        for (PredictionItem item : predictions) {
            if (locationId.equals(item.locationPoiId())) {
                return item;
            }
        }

        return null;
    }
}
