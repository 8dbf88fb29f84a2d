package com.talvabex.app.travipay.park_payment.ui;

import androidx.annotation.NonNull;

/**
 * Implemented by the host of the start/stop parking flow. STUB does nothing in every method, so it
 * can be held whenever no host is attached.
 */
public interface StartStopCallbacks {

    /**
     * Fallback callback implementation.
     */
    StartStopCallbacks STUB = new StartStopCallbacks() {
        @Override
        public void onBroetchentasteInitialized() {
        }

        @Override
        public void onStartStopSuccess(@NonNull StartStopSuccessUiModel uiModel) {
        }

        @Override
        public void onErrorExit() {
        }

        @Override
        public void switchToInAdvance() {
        }

        @Override
        public void showLoading(@NonNull String message) {
        }

        @Override
        public void dismissLoading() {
        }
    };

    /**
     * Called when the broetchentaste has been initialized.
     */
    void onBroetchentasteInitialized();

    /**
     * Called when starting or stopping a parking payment was successful.
     *
     * @param uiModel contains information about start/stopping/stopped parking payment
     */
    void onStartStopSuccess(@NonNull StartStopSuccessUiModel uiModel);

    /**
     * Called when an exit is required from the flow.
     */
    void onErrorExit();

    /**
     * Called when switching to the "pay in advance" flow is wished.
     */
    void switchToInAdvance();

    /**
     * Shows the loading
     */
    void showLoading(@NonNull String message);

    /**
     * Hides the loading
     */
    void dismissLoading();
}
