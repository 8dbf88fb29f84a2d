package com.talvabex.shared.entity;

/**
 * Bus event of a change of the device's internet connection.
 */
public class NetworkStateChanged {

    private final boolean internetConnected;

    public NetworkStateChanged(boolean internetConnected) {
        this.internetConnected = internetConnected;
    }

    public boolean isInternetConnected() {
        return internetConnected;
    }
}
