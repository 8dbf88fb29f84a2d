/*
 * Holds the device info, which may be null, together with the country and operator list so both
 * arrive in one emission.
 */
package com.talvabex.shared.activation.data;

import android.support.annotation.Nullable;

public class ActivationUserBundle {

    public ActivationUserBundle(@Nullable HEDeviceInfo heDeviceInfo, OperatorCountry[] countryInfo) {
        this.deviceInfo = heDeviceInfo;
        this.countryData = countryInfo;
    }

    public OperatorCountry[] countryData;
    @Nullable
    public HEDeviceInfo deviceInfo;
}
