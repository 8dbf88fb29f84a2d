// Stand-in for com.google.android.gms.common.GooglePlayServicesRepairableException
// (play-services-basement, not on these machines).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
