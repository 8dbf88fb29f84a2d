/*
 * String pricing codes that TravipayProfile.isPremium compares against its current and pending
 * pricing fields.
 */
package com.talvabex.shared.entity;

public class PricingTypeCode {
    public static final String FREE = "FREE";

    public static final String PREMIUM = "PREMIUM";

    public static final String PREMIUM_PLUS = "PREMIUM_PLUS";
}
