package com.talvabex.travipay.ws.garage;

import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.ws.garagepayment.GarageStatusResponse;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.model.ActiveParking;
import com.talvabex.travipay.ws.ApiStatus;

import java.util.Calendar;
import java.util.Date;

public class GarageStatus {

    /**
     * Stores a new active garage parking when the transaction status reports success.
     */
    public static void processGarageTransaction(final PoiInfo apiData, final long transactionId, final GarageStatusResponse res) {
        final ApiStatus.GarageStatusResult status = ApiStatus.processGarageStatusForInit(res.apiReturnStatus);
        // Only success stores a parking, that is an activated or obsolete ticket. Pending and
        // error results store nothing.
        if (status.isSuccess()) {
            Date start = Calendar.getInstance().getTime();
            Date end = null;
            // Start falls back to the current time when the entry time is missing or not after the
            // epoch. End stays null under the same conditions for the exit time.
            if (res.timeEntry != null && res.timeEntry.getTime() > 0)
                start = res.timeEntry;

            if (res.timeExit != null && res.timeExit.getTime() > 0)
                end = res.timeExit;


            ActiveParking ap = ActiveParking.createNewGarage(apiData.poiLocationId, transactionId, apiData.name, apiData.cityName, start, end, apiData.position());
            ap.save(MyApplication.getInstance());
        }
    }

}
