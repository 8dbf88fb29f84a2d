package com.talvabex.shared.ws.charge;

/**
 * The backend's answer to the start of a charging payment (api/v2/ChargingPaymentInit). The older
 * app declares the call but reads no field of its answer.
 */
public class ChargePaymentInitResponse {
}
