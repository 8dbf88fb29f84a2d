/*
 * Captures account type, registration status, subscription type and payment type from an
 * AdjustParamsCache at construction and writes them as callback parameters onto the Adjust event
 * passed to addParams. Every Params class here includes this decorator, placed second after the
 * location one.
 */
package com.talvabex.appcore.analytics.adjust;

import com.adjust.sdk.AdjustEvent;

public class ProfileDecorator implements IEventDecorator {

    private final String accountType;

    private final String registrationStatus;

    private final String subscriptionType;

    private final String paymentType;

    /**
     * The cache is snapshotted here, so the same instance writes identical values however often
     * addParams runs.
     */
    ProfileDecorator(AdjustParamsCache cache) {
        accountType = cache.getAccountType();
        registrationStatus = cache.getRegistrationStatus();
        subscriptionType = cache.getSubscriptionType();
        paymentType = cache.getPaymentType();
    }

    @Override
    public void addParams(AdjustEvent adjustEvent) {
        adjustEvent.addCallbackParameter("account_type",
                accountType);

        adjustEvent.addCallbackParameter("registration_status",
                registrationStatus);

        adjustEvent.addCallbackParameter("subscription_type",
                subscriptionType);

        adjustEvent.addCallbackParameter("payment_type",
                paymentType);
    }

    @Override
    public String toString() {
        return
                "accountType=" + accountType
                        + "; registrationStatus=" + registrationStatus
                        + "; subscriptionType=" + subscriptionType
                        + "; paymentType=" + paymentType;
    }
}
