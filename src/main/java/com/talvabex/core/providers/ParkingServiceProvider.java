package com.talvabex.core.providers;

import android.app.Application;

import com.talvabex.core.model.ParkingStartStopInitArgs;
import com.talvabex.core.model.ParkingTimeAmountInitArgs;
import com.talvabex.core.model.ParkingTransaction;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.services.UserService;
import com.talvabex.core.utils.transformers.ResponseTransformers;
import com.talvabex.core.utils.transformers.ResponseWrapperTransformers;

import io.reactivex.Single;

/**
 * Every method composes ResponseTransformers.single() and then singleResponseDataTransformer(), so
 * callers get a ParkingTransaction rather than the wrapper.
 */
public class ParkingServiceProvider {

    /**
     * Application pointer
     */
    public final Application application;

    /**
     * User service pointer
     */
    public final UserService userService;


    /**
     * Fields are final, so the service used for every call is fixed at construction.
     */
    public ParkingServiceProvider(Application application, UserService userService) {
        this.application = application;
        this.userService = userService;
    }

    /**
     * Create a parking transaction Id using the api call ssStart, user needs to check for errors by themselves.
     * If the start is pending, the transaction info is requested.
     *
     * @param parkingStartStopInitArgs {@link ParkingStartStopInitArgs}
     * @return Single with response as an ParkingTransaction
     */
    public Single<ParkingTransaction> parkingTransactionStart(ParkingStartStopInitArgs parkingStartStopInitArgs) {
        // Only one follow-up info call is made for a pending start; there is no polling loop here.
        return
                userService.ssStart(parkingStartStopInitArgs)
                        .compose(ResponseTransformers.single())
                        .flatMap(parkingTransactionResponseWrapper -> {
                            // The null check on data comes before isOkForStartStopPending() so
                            // that call is never made on null.
                            if (parkingTransactionResponseWrapper.isOkAndHasData() && parkingTransactionResponseWrapper.data != null
                                    && parkingTransactionResponseWrapper.data.isOkForStartStopPending()) {
                                // The start response is dropped, and the caller receives the info
                                // response for the same id instead.
                                return parkingTransactionInfo(parkingTransactionResponseWrapper.data.id());
                            } else {
                                // Non-pending and failed starts go through the same data
                                // transformer, so both branches have the same type.
                                return Single.just(parkingTransactionResponseWrapper)
                                        .compose(ResponseWrapperTransformers.singleResponseDataTransformer());
                            }
                        });
    }

    /**
     * Get the parking transaction info
     *
     * @param id parking id
     * @return {@link ParkingTransaction}
     */
    public Single<ParkingTransaction> parkingTransactionInfo(String id) {
        return userService.ssActiveTransactionInfo(id)
                .compose(ResponseTransformers.single())
                .compose(ResponseWrapperTransformers.singleResponseDataTransformer());
    }

    /**
     * To call to understand the price before a start action
     *
     * @param parkingStartStopInitArgs {@link ParkingStartStopInitArgs}, it contains the start parking data
     * @return {@link ParkingTransaction}
     */
    public Single<ParkingTransaction> exactPriceInfo(ParkingStartStopInitArgs parkingStartStopInitArgs) {
        // Price lookup only; it takes the same arguments as parkingTransactionStart so a quote
        // matches the later start request.
        return userService.ssPrice(parkingStartStopInitArgs)
                .compose(ResponseTransformers.single())
                .compose(ResponseWrapperTransformers.singleResponseDataTransformer());
    }

    /**
     * Stop a parking transaction using the api call ssStop, user needs to check for errors by themselves
     * It needs the parkingTransactionId
     *
     * @param parkingTransactionId parkingTransactionId from start call
     * @return ParkingTransaction
     */
    public Single<ParkingTransaction> parkingTransactionStop(String parkingTransactionId) {
        // The id must be the one returned by parkingTransactionStart.
        return userService.ssStop(parkingTransactionId)
                .compose(ResponseTransformers.single())
                .compose(ResponseWrapperTransformers.singleResponseDataTransformer());
    }

    /**
     * Use this for initialize a parking for a certain amount of time
     *
     * @param parkingTimeAmountInitArgs {@link ParkingTimeAmountInitArgs}
     * @return ParkingTransaction
     */
    public Single<ParkingTransaction> parkingAmountInit(ParkingTimeAmountInitArgs parkingTimeAmountInitArgs) {
        // Prepaid flow; the resulting transaction id is what parkingAmountConfirm and
        // parkingAmountCancel take.
        return userService.inAdvanceInit(parkingTimeAmountInitArgs)
                .compose(ResponseTransformers.single())
                .compose(ResponseWrapperTransformers.singleResponseDataTransformer());
    }

    /**
     * Use this for know the exact price of that amount of time (prepaid)
     *
     * @param parkingTimeAmountInitArgs {@link ParkingTimeAmountInitArgs}
     * @return ParkingTransaction
     */
    public Single<ParkingTransaction> inAdvanceExactPrice(ParkingTimeAmountInitArgs parkingTimeAmountInitArgs) {
        // Price lookup only; it takes the same arguments as parkingAmountInit.
        return userService.inAdvanceExactPrice(parkingTimeAmountInitArgs)
                .compose(ResponseTransformers.single())
                .compose(ResponseWrapperTransformers.singleResponseDataTransformer());
    }

    /**
     * Confirm a prepaid parking for that particular transactionId
     *
     * @param id transaction id
     * @return ParkingTransaction
     */
    public Single<ParkingTransaction> parkingAmountConfirm(String id) {
        return userService.inAdvanceConfirm(id)
                .compose(ResponseTransformers.single())
                .compose(ResponseWrapperTransformers.singleResponseDataTransformer());
    }

    /**
     * Cancel the prepaid transaction for that particular transactionId
     *
     * @param id transaction id
     * @return ParkingTransaction
     */
    public Single<ParkingTransaction> parkingAmountCancel(String id) {
        return userService.inAdvanceCancel(id)
                .compose(ResponseTransformers.single())
                .compose(ResponseWrapperTransformers.singleResponseDataTransformer());
    }

}
