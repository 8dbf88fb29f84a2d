/*
 * Host-side contract for the in-advance and parking disc payment steps: initialization with a
 * transaction, the start of SCA with a token, cancellation, success with a ui model, and a switch
 * to the start-stop flow.
 */
package com.talvabex.app.travipay.park_payment.ui;

import com.talvabex.core.model.ParkingTransaction;

/**
 * A set of callbacks used during the "In Advance" part of the flow.
 */
public interface InAdvanceCallbacks {
    /**
     * Implementation that ignores every call; the confirm fragment holds it before attach and
     * after detach, so callbacks need no null check.
     */
    InAdvanceCallbacks STUB = new InAdvanceCallbacks() {
        @Override
        public void onInAdvanceTransactionInitialized(ParkingTransaction transaction) {}

        @Override
        public void onScaInvoked(String token) {}

        @Override
        public void onInAdvanceTransactionCancelled() {}

        @Override
        public void onInAdvanceTransactionSuccess(InAdvanceSuccessUiModel success) {}

        @Override
        public void onParkingDiscTransactionInitialized(ParkingTransaction transaction) {}

        @Override
        public void onParkingDiscTransactionCancelled() {}

        @Override
        public void onParkingDiscTransactionSuccess(InAdvanceSuccessUiModel success) {}

        @Override
        public void switchToStartStop() {}
    };


    void onInAdvanceTransactionInitialized(ParkingTransaction transaction);

    /**
     * Receives the SCA token; the confirm fragment calls this instead of confirming directly when
     * the view model has a token.
     */
    void onScaInvoked(String token);

    void onInAdvanceTransactionCancelled();

    void onInAdvanceTransactionSuccess(InAdvanceSuccessUiModel model);


    void onParkingDiscTransactionInitialized(ParkingTransaction transaction);

    void onParkingDiscTransactionCancelled();

    void onParkingDiscTransactionSuccess(InAdvanceSuccessUiModel model);

    void switchToStartStop();
}
