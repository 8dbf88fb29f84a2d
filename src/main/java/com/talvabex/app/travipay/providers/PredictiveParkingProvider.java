/*
 * Turns a list of prediction locations into PredictionArgs and hands them to the injected
 * PredictiveParkingService, returning its Single of prediction items. The class keeps no state
 * besides that service.
 */
package com.talvabex.app.travipay.providers;

import com.talvabex.core.model.PredictionArgs;
import com.talvabex.core.model.PredictionItem;
import com.talvabex.core.model.PredictionLocation;
import com.talvabex.core.services.PredictiveParkingService;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class PredictiveParkingProvider {

    private final PredictiveParkingService predictiveParkingService;

    @Inject
    public PredictiveParkingProvider(PredictiveParkingService predictiveParkingService) {
        this.predictiveParkingService = predictiveParkingService;
    }

    /**
     * Wraps the locations with PredictionArgs.create and passes the service's Single through
     * unchanged, so its errors and threading are the service's own.
     */
    public Single<List<PredictionItem>> getPredictions(List<PredictionLocation> predictionLocations) {
        return predictiveParkingService.getPredictions((PredictionArgs.create(predictionLocations)));
    }

}
