/*
 * Collects optional account settings on top of AccountRequest. Each setter adds one parameter, and
 * only the Boolean notify flag goes through convert.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

public class UpdateAccountInformationRequest extends AccountRequest {

    public void setAccnoType(String accnoType) {
        put("accnoType", accnoType);
    }
    public void setCulture(String culture) {
        put("culture", culture);
    }
    public void setTimeZone(String timeZone) {
        put("timeZone", timeZone);
    }
    public void setNotifyUser(Boolean notifyUser) {
        put("notifyUser",convert(notifyUser));
    }

}
