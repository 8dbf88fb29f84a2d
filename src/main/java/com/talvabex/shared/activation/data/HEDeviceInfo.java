/*
 * Device details; isValid accepts only a non-empty msisdn together with an operator id above zero.
 */
package com.talvabex.shared.activation.data;

import android.text.TextUtils;

public class HEDeviceInfo {

    public String msisdn;
    public String name;
    public String transactionId;
    public String countryIso;
    public int mobileOperatorId;

    public boolean isValid() {
        return !TextUtils.isEmpty(msisdn) && mobileOperatorId > 0;
    }
}
