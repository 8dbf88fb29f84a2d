/*
 * Builds the parameters for a transfer. The constructor sets the account number type, carrier
 * number, amount, currency code, usage text and fee payer. Two optional setters add the program
 * account number and the client IP address.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

import java.math.BigDecimal;

public class TransferAmountRequest extends RequestBase {

    public TransferAmountRequest(String accnoType, String carrierNumber, BigDecimal transferAmount, String transferCurrCode, String transferUsage, Integer feePayer) {
        put("accnoType", accnoType);
        put("carrierNumber", carrierNumber);
        // The amount and the fee payer are the non-string values, so they pass through convert;
        // the strings are put directly.
        put("transferAmount", convert(transferAmount));
        put("transferCurrCode", transferCurrCode);
        put("transferUsage", transferUsage);
        put("feePayer", convert(feePayer));
    }

    public void setProgramAccno(String programAccno) {
        put("programAccno", programAccno);
    }

    public void setClientIpAddress(String clientIpAddress) {
        put("clientIpAddress", clientIpAddress);
    }
}
