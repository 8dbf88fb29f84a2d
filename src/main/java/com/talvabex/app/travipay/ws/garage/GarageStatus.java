package com.talvabex.app.travipay.ws.garage;

import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.core.model.ActiveParking;
import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.model.GarageTransaction;

import java.util.Calendar;
import java.util.Date;

public class GarageStatus {

    /**
     * Stores a new active garage parking when the transaction status reports success.
     */
    public static void processGarageTransaction(final GaragePoiInfo apiData, final GarageTransaction res, final String userId) {
        // Only success stores a parking, that is an activated or finished ticket. Pending and
        // failed transactions store nothing.
        if (res.isActivatedOrFinished()) {
            Date start = Calendar.getInstance().getTime();
            Date end = null;
            // Start falls back to the current time when the entry time is missing or not after the
            // epoch. End stays null under the same conditions for the exit time.
            if (res.startTime() != null && res.startTime().getTime() > 0)
                start = res.startTime();

            if (res.endTime() != null && res.endTime().getTime() > 0)
                end = res.endTime();


            ActiveParking ap = ActiveParking.createNewGarage(res.id(), apiData.id(), apiData.parkingObjectId(), apiData.poiName(),
                    apiData.parkingObjectName(), apiData.cityName(), start, end, apiData.latitude(), apiData.longitude(), userId);
            PreferenceProvider.getUserPrefs().setActiveParking(ap);
        }
    }

}
