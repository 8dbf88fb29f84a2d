package com.talvabex.core.providers;

import android.app.Application;

import com.talvabex.core.model.GarageTransaction;
import com.talvabex.core.model.GarageTransactionInitArgs;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.Transaction;
import com.talvabex.core.services.UserService;
import com.talvabex.core.utils.transformers.DelayFunctions;
import com.talvabex.core.utils.transformers.ResponseTransformers;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Provider for garage transactions.
 * We check if data and response is OK to start the transaction process
 */
public class GarageServiceProvider {

    /**
     * Application pointer
     */
    public Application application;

    /**
     * User service pointer
     */
    public UserService userService;

    /**
     * Both collaborators are stored as given; every call in this class goes through userService.
     */
    public GarageServiceProvider(Application application, UserService userService) {
        this.application = application;
        this.userService = userService;
    }

    /**
     * Single lookup of a transaction by id, with no polling; use statusLoop to wait for a final
     * state.
     */
    public Single<ResponseWrapper<Transaction>> garageTransaction(String id) {
        return userService.getTransaction(id).compose(ResponseTransformers.single());
    }

    public Observable<ResponseWrapper<GarageTransaction>> startTransactionProcess(GarageTransactionInitArgs transactionInitArgs) {
        // Polling starts only if the init response is OK, has data and that data passes
        // isOkForInit().
        return createTransaction(transactionInitArgs).flatMap(responseWrapper -> {
            if (responseWrapper.isOkAndHasData() && responseWrapper.data.isOkForInit()) {
                Timber.d("Init successful");
                // statusLoop is a Single, so it is converted here to match the Observable returned
                // by the failure branch.
                return statusLoop(responseWrapper.data.id()).toObservable();
            }
            Timber.d("Init failed...");
            // A failed init is passed through unchanged so the caller can inspect the wrapper's
            // error itself.
            return Observable.just(responseWrapper);
        });
    }

    /**
     * Create a transactionId using the api call garageTransactionInit, user needs to check for errors by themselves
     * This api cannot be used by itself, it always needs to check the status transaction loop too
     *
     * @param transactionInitArgs transactionInitArgs
     * @return Observable with response as an GarageTransaction
     */
    public Observable<ResponseWrapper<GarageTransaction>> createTransaction(GarageTransactionInitArgs transactionInitArgs) {
        return userService.garageTransactionInit(transactionInitArgs).compose(ResponseTransformers.observable());
    }

    /**
     * Returns transaction info, used for polling the current transaction
     *
     * @param id transaction id
     * @return Observable with response as an GarageTransaction
     */
    public Observable<ResponseWrapper<GarageTransaction>> status(String id) {
        return userService.garageTransaction(id).compose(ResponseTransformers.observable());
    }

    /**
     * Creates an observable that check the current status and polls while the transaction is pending.
     * - a non-pending status is emitted without delay, otherwise the next poll waits 2 seconds
     * - the status call is repeated up to 20 times
     * - a response without data is turned into an error, retried through
     *   DelayFunctions.fixedRetryObservable (5, 2000 ms)
     *
     * @param id it is the transaction id
     * @return GarageTransaction in final state
     */
    public Single<ResponseWrapper<GarageTransaction>> statusLoop(String id) {
        // Each repeat resubscribes to status(id). If all 20 responses are pending, the filter
        // passes nothing and firstOrError signals NoSuchElementException. That takes about 20 × 2
        // s = 40 s plus request time. A retry resubscribes the repeated chain, so the repeat count
        // starts again from zero.
        return status(id)
                .flatMap(responseWrapper -> {
                    if (responseWrapper.isOkAndHasData()) {
                        return Observable.just(responseWrapper);
                    }
                    // Turning a missing body into an error routes it to retryWhen instead of the
                    // filter.
                    return Observable.error(new IOException("Error"));
                })
                .delay(responseWrapper -> {
                    if (responseWrapper.isOkAndHasData()) {
                        if (!responseWrapper.data.isPending()) {
                            return Observable.timer(0, TimeUnit.SECONDS);
                        }
                    }
                    // Pending responses are held for 2 s before being emitted, and that spaces out
                    // the next poll.
                    return Observable.timer(2, TimeUnit.SECONDS);
                })
                .repeat(20)
                .retryWhen(DelayFunctions.fixedRetryObservable(5, 2000, TimeUnit.MILLISECONDS))
                .filter(responseWrapper -> responseWrapper.isOkAndHasData() && !responseWrapper.data.isPending())
                .firstOrError();
    }
}
