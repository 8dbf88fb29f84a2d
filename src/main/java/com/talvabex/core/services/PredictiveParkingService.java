/*
 * Retrofit declaration of the prediction endpoint: getPredictions posts a PredictionArgs body to
 * predict and emits the decoded PredictionItem list once.
 */
package com.talvabex.core.services;

import com.talvabex.core.model.PredictionArgs;
import com.talvabex.core.model.PredictionItem;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PredictiveParkingService {

    @POST("predict")
    Single<List<PredictionItem>> getPredictions(@Body PredictionArgs predictionArgs);
}
