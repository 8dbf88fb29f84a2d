/*
 * Holds a single transaction ID value and has no logic.
 */
package com.talvabex.shared.activation.data;

public class HEInfoResponse {
    public String transactionID;
}
