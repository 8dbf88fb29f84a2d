// Stand-in for com.google.android.gms.common.GooglePlayServicesNotAvailableException
// (play-services-basement, not on these machines).
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    public GooglePlayServicesNotAvailableException(int errorCode) {
        super("Google Play services not available: " + errorCode);
    }
}
