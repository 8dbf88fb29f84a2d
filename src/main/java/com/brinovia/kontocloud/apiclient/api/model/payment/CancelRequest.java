/*
 * Request for a cancel call that adds only three custom string entries, each handed to the
 * inherited put under its own key.
 */
package com.brinovia.kontocloud.apiclient.api.model.payment;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class CancelRequest extends RequestBase {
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
