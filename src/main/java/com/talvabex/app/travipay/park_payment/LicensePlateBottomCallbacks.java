/*
 * Host hook for starting a new plate entry; STUB is a no-op used while no host is attached.
 */
package com.talvabex.app.travipay.park_payment;

public interface LicensePlateBottomCallbacks {

    LicensePlateBottomCallbacks STUB = () -> {};

    void onAddNewLpn();
}
