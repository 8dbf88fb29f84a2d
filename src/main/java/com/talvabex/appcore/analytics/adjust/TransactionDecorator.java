/*
 * Adds parking prolongation, revenue, currency and transaction id as Adjust callback parameters,
 * with values read once from an AdjustParamsCache in the constructor. Revenue and currency come
 * from the same cache getters the premium decorator uses, but this decorator serves the
 * transaction event.
 */
package com.talvabex.appcore.analytics.adjust;

import com.adjust.sdk.AdjustEvent;

public class TransactionDecorator implements IEventDecorator {

    private final String parkingSessionProlongation;

    private final String revenue;

    private final String currency;

    private final String transactionId;

    /**
     * The fields are final and set only here, so the decorator reflects the cache at the moment it
     * was created.
     */
    TransactionDecorator(AdjustParamsCache cache) {
        parkingSessionProlongation = cache.getParkingSessionProlongation();
        revenue = cache.getRevenue();
        currency = cache.getCurrency();
        transactionId = cache.getTransactionId();
    }

    @Override
    public void addParams(AdjustEvent adjustEvent) {
        adjustEvent.addCallbackParameter("parking_session_prolongation",
                parkingSessionProlongation);

        adjustEvent.addCallbackParameter("revenue",
                revenue);

        adjustEvent.addCallbackParameter("currency",
                currency);

        adjustEvent.addCallbackParameter("transaction_id",
                transactionId);
    }

    @Override
    public String toString() {
        return
                "parkingSessionProlongation=" + parkingSessionProlongation
                        + "; revenue=" + revenue
                        + "; currency=" + currency
                        + "; transactionId=" + transactionId;
    }
}
