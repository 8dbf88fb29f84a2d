/*
 * Request for a capture call whose entries are modified amounts, currency codes and usage, plus
 * three custom strings. The two amounts pass through the inherited convert, and the rest go to put
 * as given.
 */
package com.brinovia.kontocloud.apiclient.api.model.payment;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

import java.math.BigDecimal;

public class CaptureRequest extends RequestBase {
    /**
     * modifiedAmount and modifiedAmountCurrCode are independent keys, set by separate calls.
     */
    public void setModifiedAmount(BigDecimal value) {
        put("modifiedAmount", convert(value));
    }
    public void setModifiedAmountCurrCode(String value) {
        put("modifiedAmountCurrCode", value);
    }
    public void setModifiedUsage(String value) {
        put("modifiedUsage", value);
    }
    public void setModifiedFeeAmount(BigDecimal value) {
        put("modifiedFeeAmount", convert(value));
    }
    public void setModifiedFeeCurrCode(String value) {
        put("modifiedFeeCurrCode", value);
    }
    public void setCustom1(String value) {
        put("custom1", value);
    }
    public void setCustom2(String value) {
        put("custom2", value);
    }
    public void setCustom3(String value) {
        put("custom3", value);
    }
}
