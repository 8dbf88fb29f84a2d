/*
 * Builds fake park-payment responses for MockTravipayService, where init makes a new transaction
 * and confirm wraps an existing one. Both set status code 1.
 */
package com.talvabex.travipay.mock;

import com.talvabex.shared.ws.WsResponseWrapper;
import com.talvabex.shared.ws.parkpayment.ParkPayTransaction;

import java.util.Calendar;
import java.util.Date;

public class ParkPayMock {
    /**
     * The ID comes from the current time in milliseconds. The price is always 4 and the window
     * always ends five minutes from now, whatever timeInMinutes is, and lpn is not stored.
     */
    public static WsResponseWrapper<ParkPayTransaction> init(int poiLocationID, int timeInMinutes, String lpn){
        ParkPayTransaction transaction=new ParkPayTransaction();
        transaction.poiLocationID=poiLocationID;
        transaction.transactionID= Calendar.getInstance().getTimeInMillis();
        transaction.price=4f;
        transaction.parkingStart= Calendar.getInstance().getTime();
        transaction.parkingEnd=new Date(transaction.parkingStart.getTime()+1000*60*5);
        transaction.pin="AK3434";
        WsResponseWrapper<ParkPayTransaction> response=new WsResponseWrapper<>(transaction);
        response.statusCode=1;
        return response;
    }

    public static WsResponseWrapper<ParkPayTransaction> confirm(ParkPayTransaction transaction){
        WsResponseWrapper<ParkPayTransaction> response=new WsResponseWrapper<>(transaction);
        response.statusCode=1;
        return response;
    }
}
