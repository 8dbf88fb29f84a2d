/*
 * Signs the garage payment calls and forwards them to TraviPayService. Each call reads the current
 * activation and formats the device's local time. It then hashes the user ID, the time and the
 * secret together, and passes the time, user ID and signature as query parameters beside the
 * call's own arguments. The one static formatter is shared by every instance, so each use locks on
 * it.
 */
package com.talvabex.shared.ws;

import com.talvabex.shared.activation.Activation;
import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.utils.Hashing;
import com.talvabex.shared.ws.garagepayment.GarageInitResponse;
import com.talvabex.shared.ws.garagepayment.GarageService;
import com.talvabex.shared.ws.garagepayment.GarageStatusResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import rx.Observable;

public class GarageServiceBase implements GarageService {

    /**
     * The pattern has no zone, so the value is local wall-clock time to the second, with no
     * offset.
     */
    private static final DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    ActivationProvider activationProvider;
    TraviPayService traviPayService;

    public GarageServiceBase(ActivationProvider activationProvider, TraviPayService traviPayService) {
        this.activationProvider = activationProvider;
        this.traviPayService = traviPayService;
    }

    @Override
    public Observable<GarageInitResponse> garageInit(String ticketCode, int garageId) {
        Activation activation = activationProvider.getActivation();
        String userId = activation.userID();
        String localTime;
        synchronized (df) { localTime = df.format(Calendar.getInstance().getTime()); }
        // The signature covers exactly the localTime string sent with the request, so both must
        // come from this single format call.
        String signature = computeHash(userId, localTime, activation.secret());
        return traviPayService.garageInit(ticketCode, garageId, localTime, userId, signature);
    }

    @Override
    public Observable<GarageStatusResponse> garageStatus(long transactionID) {
        Activation activation = activationProvider.getActivation();
        String userId = activation.userID();
        String localTime;
        synchronized (df) { localTime = df.format(Calendar.getInstance().getTime()); }
        String signature = computeHash(userId, localTime, activation.secret());
        return traviPayService.garageStatus(transactionID, localTime, userId, signature);
    }

    /**
     * This is plain concatenation with no separator: userID "ab", a time string and secret "s" are
     * hashed as the one string "ab<time>s". TravipayServiceInterceptor.computeHash uses the same
     * formula.
     */
    public static String computeHash(String userID, String localTime, String secret) {
        return Hashing.hashSHA256(userID + localTime + secret);
    }
}
