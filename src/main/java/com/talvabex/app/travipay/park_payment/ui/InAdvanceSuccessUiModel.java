/*
 * Immutable bundle that InAdvanceViewModel posts after a transaction confirmation succeeds,
 * combining the booked time with the poi, transaction and profile.
 */
package com.talvabex.app.travipay.park_payment.ui;

import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.ParkingTransaction;
import com.talvabex.core.model.TravipayProfile;

public final class InAdvanceSuccessUiModel {

    /**
     * Time of the step at the last time index, or 0 when no step exists at that index.
     */
    public final int time;
    public final ParkingPoiInfo info;
    public final ParkingTransaction transaction;
    public final TravipayProfile profile;

    InAdvanceSuccessUiModel(int time, ParkingPoiInfo info, ParkingTransaction transaction, TravipayProfile profile) {
        this.time = time;
        this.info = info;
        this.transaction = transaction;
        this.profile = profile;
    }
}
