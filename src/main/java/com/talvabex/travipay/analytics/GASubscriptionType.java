/*
 * Subscription tier names for analytics, kept as constants in a final class.
 */
package com.talvabex.travipay.analytics;

public final class GASubscriptionType {
    public static final String Freemium = "Freemium";
    public static final String Premium = "Premium";
    public static final String PremiumPlus = "PremiumPlus";

    /**
     * Throwing also stops instances being created through reflection.
     */
    private GASubscriptionType() {
        // can't be instantiated
        throw new AssertionError(GASubscriptionType.class.getSimpleName() + " cannot be " +
                "instantiated.");
    }
}
