/*
 * Builds fake start/stop parking responses in memory, with no network call. init creates a pending
 * transaction and stores it in a static field that info, stop and createTransactionMocked then
 * read, so calling init first makes the later calls describe that same transaction. info switches
 * the shared object to active and stop switches it to finished, so its status depends on call
 * order. Every wrapper returned here carries status code 1.
 */
package com.talvabex.travipay.park_payment.di;

import android.support.annotation.Nullable;

import com.talvabex.shared.entity.StartStopInfo;
import com.talvabex.shared.entity.Transaction;
import com.talvabex.shared.ws.WsResponseWrapper;
import com.talvabex.shared.ws.parkpayment.StartStopTransaction;

import java.util.Calendar;
import java.util.Date;

public class StartStopMock {
    /**
     * Last transaction built by init; null until init runs, read by the other methods and changed
     * in place by info and stop.
     */
    private static StartStopTransaction mock;

    public static WsResponseWrapper<StartStopTransaction> init(Integer timeInMinutes) {
        StartStopTransaction t = new StartStopTransaction();
        // The current epoch milliseconds serve as the transaction id, so two inits within the same
        // millisecond get the same id.
        t.transactionID = Calendar.getInstance().getTime().getTime();
        t.discount = 0.5F;
        t.price = 4f;
        t.parkingStart = Calendar.getInstance().getTime();
        // The duration falls back to 6 minutes when timeInMinutes is null or not positive; for
        // example 15 puts the end 15 * 60 * 1000 = 900000 ms after the start.
        t.parkingEnd = new Date(t.parkingStart.getTime() + ((timeInMinutes != null && timeInMinutes > 0 ? timeInMinutes : 6) * 60 * 1000));
        t.pin = "AK3434";
        t.lpn = "HR343";
        t.serviceFee = 0.2f;
        t.transactionStatus = StartStopTransaction.STATUS_PENDING;
        mock = t;
        WsResponseWrapper<StartStopTransaction> response = new WsResponseWrapper<StartStopTransaction>(t);
        response.statusCode = 1;
        return response;
    }

    public static WsResponseWrapper<StartStopTransaction> info(long transactionId) {
        StartStopTransaction t;
        // Without a prior init, a new transaction with the caller's id and a fixed 5-minute window
        // is built and not stored; otherwise the stored mock is returned and transactionId is
        // ignored.
        if (mock == null) {
            t = new StartStopTransaction();
            t.transactionID = transactionId;
            t.discount = 0.5F;
            t.price = 4f;
            t.lpn = "HR343";
            t.parkingStart = Calendar.getInstance().getTime();
            t.parkingEnd = new Date(t.parkingStart.getTime() + 5 * 60 * 1000);
            t.pin = "AK3434";
            t.serviceFee = 0.2f;
        } else {
            t = mock;
        }
        // When the stored mock is returned this also changes the shared object, so a later
        // createTransactionMocked sees it as active.
        t.transactionStatus = StartStopTransaction.STATUS_ACTIVE;
        WsResponseWrapper<StartStopTransaction> response = new WsResponseWrapper<StartStopTransaction>(t);
        response.statusCode = 1;
        return response;
    }

    public static WsResponseWrapper<StartStopTransaction> stop(long transactionId) {
        // Reuses info and then overwrites its active status, so the stored mock, if any, ends up
        // finished.
        WsResponseWrapper<StartStopTransaction> info = info(transactionId);
        info.result.transactionStatus = StartStopTransaction.STATUS_FINISHED;
        return info;
    }

    @Nullable
    public static Transaction createTransactionMocked(int poiLocationId) {
        // Returns null until init has been called at least once.
        if (mock == null) return null;
        Transaction t = new Transaction();
        t.poiLocationID = poiLocationId;
        t.poiLocationName = "Berlinstrasse";
        t.cityName = "Berlin";
        t.latitude = 10.0;
        t.longitude = 10.0;
        t.lpn = mock.lpn;
        t.paymentValidityStart = mock.parkingStart;
        t.paymentValidityEnd = mock.parkingEnd;
        t.price = mock.price;
        t.type = Transaction.TYPE_PARK_START_STOP;
        // The stored status maps to 7 when active and to 2 in every other case, including pending
        // and finished.
        t.status = mock.transactionStatus.equals(StartStopTransaction.STATUS_ACTIVE) ? 7 : 2;
        return t;
    }

    public static StartStopInfo mockStartStopInfo() {
        StartStopInfo t = new StartStopInfo();
        t.pricePerIncrement = 1;
        t.defaultDuration = 60;
        t.incrementDuration = 2;
        return t;
    }
}
