/*
 * Three named constants identifying an app type.
 */
package com.talvabex.shared;

public enum AppType {
    TRAVIPAY,
    TRAVIPAY_VODAFONE,
    CHARGE
}
