/*
 * Keeps one simulated start/stop parking transaction in a static field shared by all callers. init
 * creates and stores it as pending, and info returns that same object marked active, or a default
 * one if init never ran. stop marks the result finished, and createTransactionMocked turns the
 * stored transaction into a history Transaction. Because the stored object is changed in place,
 * the status later calls see depends on which method ran last.
 */
package com.talvabex.travipay.mock;

import android.support.annotation.Nullable;

import com.talvabex.shared.entity.StartStopInfo;
import com.talvabex.shared.entity.Transaction;
import com.talvabex.shared.ws.WsResponseWrapper;
import com.talvabex.shared.ws.parkpayment.StartStopTransaction;

import java.util.Calendar;
import java.util.Date;

public class StartStopMock {

    /**
     * Only init assigns this field. info and stop change the status of the stored object when one
     * exists, but never replace it.
     */
    private static StartStopTransaction mock;

    public static WsResponseWrapper<StartStopTransaction> init(Integer timeInMinutes){
        StartStopTransaction t=new StartStopTransaction();
        t.transactionID= Calendar.getInstance().getTimeInMillis();
        t.discount=0.5f;
        t.price=4f;
        t.parkingStart= Calendar.getInstance().getTime();
        // Null or non-positive durations fall back to six minutes. The 1000L literal keeps the
        // product in long arithmetic: 40000 minutes is 2,400,000,000 ms, which is beyond int
        // range.
        t.parkingEnd=new Date(t.parkingStart.getTime()+1000L*60*(timeInMinutes!=null&&timeInMinutes>0? timeInMinutes :6));
        t.pin="AK3434";
        t.lpn="HR343";
        t.serviceFee=0.2f;
        t.transactionStatus=StartStopTransaction.STATUS_PENDING;
        mock=t;
        WsResponseWrapper<StartStopTransaction> response=new WsResponseWrapper<>(t);
        response.statusCode=1;
        return response;
    }

    /**
     * When nothing is stored, the default built here is not saved, so each such call builds a new
     * one with a five-minute window.
     */
    public static WsResponseWrapper<StartStopTransaction> info(long transactionId){
        StartStopTransaction t;
        if (mock==null) {
            t=new StartStopTransaction();
            t.transactionID=transactionId;
            t.discount=0.5f;
            t.price=4f;
            t.lpn="HR343";
            t.parkingStart= Calendar.getInstance().getTime();
            t.parkingEnd=new Date(t.parkingStart.getTime()+1000*60*5);
            t.pin="AK3434";
            t.serviceFee=0.2f;
        } else {
            t=mock;
        }
        t.transactionStatus=StartStopTransaction.STATUS_ACTIVE;

        WsResponseWrapper<StartStopTransaction> response=new WsResponseWrapper<>(t);
        response.statusCode=1;
        return response;
    }

    public static WsResponseWrapper<StartStopTransaction> stop(long transactionId){
        WsResponseWrapper<StartStopTransaction> info=info(transactionId);
        info.result.transactionStatus=StartStopTransaction.STATUS_FINISHED;
        return info;
    }

    public static @Nullable
    Transaction createTransactionMocked(int poiLocationId){
        if (mock==null) {
            return null;
        }
        Transaction t=new Transaction();
        t.poiLocationID=poiLocationId;
        t.poiLocationName="Berlinstrasse";
        t.cityName="Berlin";
        t.latitude=10;
        t.longitude=10;
        t.lpn=mock.lpn;
        t.paymentValidityStart=mock.parkingStart;
        t.paymentValidityEnd=mock.parkingEnd;
        t.price=mock.price;
        t.type=Transaction.TYPE_PARK_START_STOP;
        // Maps an active transaction to status 7, and anything else, including pending or
        // finished, to 2.
        t.status=mock.transactionStatus.equals(StartStopTransaction.STATUS_ACTIVE)? 7 : 2;
        return t;
    }

    public static StartStopInfo mockStartStopInfo(){
        StartStopInfo t=new StartStopInfo();
        t.pricePerIncrement=1f;
        t.defaultDuration = 60;
        t.incrementDuration=2;
        return t;
    }
}
