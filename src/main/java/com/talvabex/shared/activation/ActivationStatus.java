package com.talvabex.shared.activation;

/**
 * Represents required activation status
 *
 */
public enum ActivationStatus {
    /** Inactive state */
    UNREGISTERED,

    /** Waiting for network confirmation */
    PENDING,

    /** Activated and ready to be used */
    REGISTERED,

    /** Activated with different SIM card number */
    WRONG_SIM
}
