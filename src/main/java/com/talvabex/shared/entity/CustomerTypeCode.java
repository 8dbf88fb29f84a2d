/*
 * String constants for customer type codes; the ExtendedProfile factories set PHYSICAL.
 */
package com.talvabex.shared.entity;

public class CustomerTypeCode {

    public static final String PHYSICAL = "PHYSICAL";
    public static final String LEGAL = "LEGAL";
    public static final String PUBLIC = "PUBLIC";
    public static final String SUNHILL = "SUNHILL";
}
