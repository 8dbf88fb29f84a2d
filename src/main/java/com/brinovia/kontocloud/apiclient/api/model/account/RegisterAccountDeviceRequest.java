/*
 * Builds the parameters for registering a device to an account from the account number type, a
 * numeric device type and a client id.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class RegisterAccountDeviceRequest extends RequestBase {

    public RegisterAccountDeviceRequest(String accnoType, Integer deviceType, String clientId) {
        put("accnoType", accnoType);
        // The device type is the only non-string value here, so it alone goes through convert.
        put("deviceType", convert(deviceType));
        put("clientId", clientId);
    }
}
