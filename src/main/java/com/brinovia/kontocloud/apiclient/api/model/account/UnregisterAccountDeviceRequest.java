/*
 * Builds the parameters for removing a device from an account, taking the same three values as
 * registration.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class UnregisterAccountDeviceRequest extends RequestBase {

    public UnregisterAccountDeviceRequest(String accnoType, Integer deviceType, String clientId) {
        put("accnoType", accnoType);
        // Only the numeric device type is passed through convert.
        put("deviceType",convert(deviceType));
        put("clientId", clientId);
    }
}
