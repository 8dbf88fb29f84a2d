package com.talvabex.shared.ws.charge;

/**
 * The state of a charging transaction (api/v2/ChargingPaymentInfo). The older app declares the
 * call but reads no field of its answer.
 */
public class ChargeTransactionStatusResponse {
}
