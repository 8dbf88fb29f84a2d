/*
 * Category names for analytics events, one String constant each, with every value spelled exactly
 * like its field name.
 */
package com.talvabex.travipay.analytics;

public class GACategory {
    /**
     * The same kind of constant as those below, but set apart from that group.
     */
    public static final String Marketing = "Marketing";

    // Analytics categories
    public static final String PhoneActivation = "PhoneActivation";
    public static final String Registration = "Registration";
    public static final String Subscription = "Subscription";
    public static final String Transaction = "Transaction";
    public static final String POI = "POI";
    public static final String Map = "Map";
    public static final String Navigation = "Navigation";
    public static final String Preferences = "Preferences";
    public static final String Misc = "Misc";
}
