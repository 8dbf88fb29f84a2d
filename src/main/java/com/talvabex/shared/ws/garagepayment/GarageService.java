package com.talvabex.shared.ws.garagepayment;

import rx.Observable;

/**
 * The garage payment calls: init starts the payment of a ticket at a garage, status follows the
 * transaction it started.
 */
public interface GarageService {

    Observable<GarageInitResponse> garageInit(String ticketCode, int garageId);

    Observable<GarageStatusResponse> garageStatus(long transactionID);
}
