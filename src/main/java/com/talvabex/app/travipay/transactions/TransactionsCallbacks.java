/*
 * Declares five actions on a transaction: garage info, park again, prolong, show on map and stop.
 * STUB implements each of them with an empty body, giving an instance that ignores every call.
 */
package com.talvabex.app.travipay.transactions;

import androidx.annotation.NonNull;

import com.talvabex.core.model.Transaction;

public interface TransactionsCallbacks {

    TransactionsCallbacks STUB = new TransactionsCallbacks() {
        @Override
        public void onGarageInfo(@NonNull Transaction transaction) {
        }

        @Override
        public void onParkAgain(@NonNull Transaction transaction) {
        }

        @Override
        public void onProlongParking(@NonNull Transaction transaction) {
        }

        @Override
        public void onShowOnMap(@NonNull Transaction transaction) {
        }

        @Override
        public void onStopParking(@NonNull Transaction transaction) {
        }
    };

    void onGarageInfo(@NonNull Transaction transaction);

    void onParkAgain(@NonNull Transaction transaction);

    void onProlongParking(@NonNull Transaction transaction);

    void onShowOnMap(@NonNull Transaction transaction);

    void onStopParking(@NonNull Transaction transaction);
}
