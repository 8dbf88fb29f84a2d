/*
 * Holds the POI info, transaction and profile of a parking start/stop as public final fields. The
 * package-private constructor means only this package creates instances.
 */
package com.talvabex.app.travipay.park_payment.ui;

import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.ParkingTransaction;
import com.talvabex.core.model.TravipayProfile;

public class StartStopSuccessUiModel {
    public final ParkingPoiInfo info;
    public final ParkingTransaction transaction;
    public final TravipayProfile profile;

    StartStopSuccessUiModel(ParkingPoiInfo info, ParkingTransaction transaction, TravipayProfile profile) {
        this.info = info;
        this.transaction = transaction;
        this.profile = profile;
    }
}
